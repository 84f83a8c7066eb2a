/*
 * Contract for keeping OkHttp cookies per HttpUrl: add and look up by URL, list them all, and
 * remove one or all.
 */
package com.norrolix.jianyouquan.http;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface CookieStore {

    void add(HttpUrl uri, List<Cookie> cookie);

    List<Cookie> get(HttpUrl uri);

    List<Cookie> getCookies();

    boolean remove(HttpUrl uri, Cookie cookie);

    boolean removeAll();

}
