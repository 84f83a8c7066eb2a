/*
 * Holds the agent earnings home response in four parts: the agent's own profile and totals,
 * earnings and ratios per source, invitation counts, and figures about the agent's juniors. The
 * classes have only getters, with no setters or constructors, so whatever fills them must write
 * the fields directly. Any field left unset reads as 0 or null.
 */
package com.norrolix.jianyouquan.bean;

public class AgentEarningsHomeBean {

    /**
     * Any of these four parts is null when unset, and calling a getter through a null part throws
     * NullPointerException.
     */
    private AgentMsgBean agentMsg;
    private EarningsRatioBean earningsRatio;
    private InviteDataBean inviteData;
    private JuniorDataBean juniorData;

    public AgentMsgBean getAgentMsg() {
        return agentMsg;
    }

    public EarningsRatioBean getEarningsRatio() {
        return earningsRatio;
    }

    public InviteDataBean getInviteData() {
        return inviteData;
    }

    public JuniorDataBean getJuniorData() {
        return juniorData;
    }

    public static class AgentMsgBean {
        /**
         * agentLevel and agentRank are int, so an absent value reads as 0 rather than null.
         */
        private int agentLevel;
        private int agentRank;
        private String expScope;
        private double experience;
        private String fullName;
        private double sumEarnings;
        private String userImg;

        public int getAgentLevel() {
            return agentLevel;
        }

        public int getAgentRank() {
            return agentRank;
        }

        public String getExpScope() {
            return expScope;
        }

        public double getExperience() {
            return experience;
        }

        public String getFullName() {
            return fullName;
        }

        public double getSumEarnings() {
            return sumEarnings;
        }

        public String getUserImg() {
            return userImg;
        }
    }

    /**
     * Each source has a paired amount and ratio: facilitator, part-time, promote and vip.
     */
    public static class EarningsRatioBean {
        private double facilitatorEarnings;
        private double facilitatorRatio;
        private double partTimeEarnings;
        private double partTimeRatio;
        private double promoteEarnings;
        private double promoteRatio;
        private double vipEarnings;
        private double vipRatio;

        public double getFacilitatorEarnings() {
            return facilitatorEarnings;
        }

        public double getFacilitatorRatio() {
            return facilitatorRatio;
        }

        public double getPartTimeEarnings() {
            return partTimeEarnings;
        }

        public double getPartTimeRatio() {
            return partTimeRatio;
        }

        public double getPromoteEarnings() {
            return promoteEarnings;
        }

        public double getPromoteRatio() {
            return promoteRatio;
        }

        public double getVipEarnings() {
            return vipEarnings;
        }

        public double getVipRatio() {
            return vipRatio;
        }
    }

    /**
     * Both invitation counts are int, so a missing one reads as 0.
     */
    public static class InviteDataBean {
        private int inviteSuccess;
        private int inviteing;

        public int getInviteSuccess() {
            return inviteSuccess;
        }

        public int getInviteing() {
            return inviteing;
        }
    }

    public static class JuniorDataBean {
        private int ppNum;
        /**
         * sumMoney is a String while ppNum and the money fields in the other parts are numbers, so
         * it must be parsed before any arithmetic.
         */
        private String sumMoney;

        public int getPpNum() {
            return ppNum;
        }

        public String getSumMoney() {
            return sumMoney;
        }
    }
}
