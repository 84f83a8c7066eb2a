// Stand-in for the AMap search SDK's InputtipsQuery (not served by any registry): only the members the app calls.
package com.amap.api.services.help;

/** What to search for: a keyword, a city (short or full name) and whether tips stay within that city. */
public class InputtipsQuery {

    final String keyword;
    final String city;
    boolean cityLimit;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    public void setCityLimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
    }
}
