/*
 * Describes one record as an id, a name, a double amount, a full name and two more text fields,
 * all through plain get/set pairs with no checks, so unset Strings stay null and carveMoney stays
 * 0.0.
 */
package com.norrolix.jianyouquan.bean;

public class ListAgentEarningBean {

    private String carveId;
    private String carveName;
    /**
     * The only numeric field here; ListAgentEarningDetailBean.EarningsBean repeats these six
     * fields and adds allMoney and key.
     */
    private double carveMoney;
    private String fullName;
    private String carveUserype;
    private String carveTime;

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
