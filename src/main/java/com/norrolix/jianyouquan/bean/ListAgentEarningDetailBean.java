/*
 * Groups a list of EarningsBean records under years, moons and a total held as text. The outer
 * bean holds the list by reference, and nothing here computes sumMoney from the list, so the total
 * and the records agree only if whoever fills them keeps them so.
 */
package com.norrolix.jianyouquan.bean;

import java.util.List;

public class ListAgentEarningDetailBean {

    private String years;
    private String moons;
    private String sumMoney;
    /**
     * Starts as null, not as an empty list, so callers must check before iterating; setEarnings
     * keeps the given list itself, so later changes to that list show through getEarnings.
     */
    private List<EarningsBean> earnings;

    public String getYears() {
        return years;
    }

    public void setYears(String years) {
        this.years = years;
    }

    public String getMoons() {
        return moons;
    }

    public void setMoons(String moons) {
        this.moons = moons;
    }

    public String getSumMoney() {
        return sumMoney;
    }

    public void setSumMoney(String sumMoney) {
        this.sumMoney = sumMoney;
    }

    public List<EarningsBean> getEarnings() {
        return earnings;
    }

    public void setEarnings(List<EarningsBean> earnings) {
        this.earnings = earnings;
    }

    /**
     * Static nested, so it can be created without an outer instance; it has the same fields as
     * ListAgentEarningBean plus allMoney and key.
     */
    public static class EarningsBean {

        private String carveId;
        private String carveName;
        /**
         * Text, while carveMoney is a double; nothing here ties the two values together.
         */
        private String allMoney;
        private double carveMoney;
        private String fullName;
        private String carveUserype;
        private String carveTime;

        /**
         * Set and read only through getKey and setKey; no method here derives it from the other
         * fields.
         */
        private String key;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getAllMoney() {
            return allMoney;
        }

        public void setAllMoney(String allMoney) {
            this.allMoney = allMoney;
        }


        public String getCarveId() {
            return carveId;
        }

        public void setCarveId(String carveId) {
            this.carveId = carveId;
        }

        public String getCarveName() {
            return carveName;
        }

        public void setCarveName(String carveName) {
            this.carveName = carveName;
        }

        public double getCarveMoney() {
            return carveMoney;
        }

        public void setCarveMoney(double carveMoney) {
            this.carveMoney = carveMoney;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getCarveUserype() {
            return carveUserype;
        }

        public void setCarveUserype(String carveUserype) {
            this.carveUserype = carveUserype;
        }

        public String getCarveTime() {
            return carveTime;
        }

        public void setCarveTime(String carveTime) {
            this.carveTime = carveTime;
        }
    }
}
