/*
 * Holds one banner's image string and link string, readable only through its two getters.
 */
package com.norrolix.jianyouquan.bean;

public class BannerBean {

    private String bannerImg;
    private String bannerUrl;

    public String getBannerImg() {
        return bannerImg;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }
}
