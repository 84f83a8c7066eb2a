// Stand-in for the AMap search SDK's InputtipsQuery (not served by any registry): only the members the app calls.
package com.amap.api.services.help;

/** What to search for. The stand-in service finds nothing, so the query is not kept. */
public class InputtipsQuery {

    public InputtipsQuery(String keyword, String city) {
    }

    public void setCityLimit(boolean cityLimit) {
    }
}
