/*
 * Bundles five int values (sex, xl, minimum age, maximum age and sort), set together at
 * construction and changeable one by one afterward.
 */
package com.norrolix.jianyouquan.bean.EventBus;

public class ListRefreshBackBean {
    private int sex,xl,minAge,maxAge,sort;

    /**
     * No checks are made, so minAge may exceed maxAge or be negative; a reader must handle such
     * pairs itself.
     */
    public ListRefreshBackBean(int sex, int xl, int minAge, int maxAge, int sort) {
        this.sex = sex;
        this.xl = xl;
        this.minAge = minAge;
        this.maxAge = maxAge;
        this.sort = sort;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getXl() {
        return xl;
    }

    public void setXl(int xl) {
        this.xl = xl;
    }

    public int getMinAge() {
        return minAge;
    }

    public void setMinAge(int minAge) {
        this.minAge = minAge;
    }

    public int getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(int maxAge) {
        this.maxAge = maxAge;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
