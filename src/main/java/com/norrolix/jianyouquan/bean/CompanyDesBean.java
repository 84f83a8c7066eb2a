package com.norrolix.jianyouquan.bean;

/**
 * Same payload as CompanyDesMsgBean (evaluation summary of a business), under the name the api uses.
 */
public class CompanyDesBean extends CompanyDesMsgBean {

    public CompanyDesBean(String evalAveScore, int evalPeopleNum, int satisfaction) {
        super(evalAveScore, evalPeopleNum, satisfaction);
    }
}
