/*
 * Keeps OkHttp cookies grouped by request host and writes every change through to a private
 * preferences file. The constructor rebuilds the in-memory map from that file; add and remove keep
 * memory and file in step, while get filters out expired cookies and deletes them as it goes.
 * Cookies are keyed by name and domain, so a new cookie with the same name and domain replaces the
 * older one.
 */
package com.norrolix.jianyouquan.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * CookieStore kept in memory per host and copied to SharedPreferences, so cookies survive a
 * restart. Each host stores the comma-joined keys of its cookies; each cookie is stored as the
 * hex text of its SerializableHttpCookie form. Expired cookies are dropped when read.
 */
public class PersistentCookieStore implements CookieStore {

    /**
     * Preferences file name; it holds one entry per host plus one entry per cookie.
     */
    private static final String COOKIE_PREFS = "CookiePrefsFile";
    /**
     * Marks cookie entries; the constructor tells them apart from host entries only by this
     * prefix, so a host name must never start with it.
     */
    private static final String COOKIE_NAME_PREFIX = "cookie_";

    /**
     * Host name to cookie key to cookie; the inner maps are ConcurrentHashMap, so get can remove
     * entries while it iterates without a ConcurrentModificationException.
     */
    private final Map<String, ConcurrentHashMap<String, Cookie>> cookies = new HashMap<>();
    private final SharedPreferences cookiePrefs;

    public PersistentCookieStore(Context context) {
        cookiePrefs = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
        // Every stored entry without the cookie prefix that holds a String is taken as a host
        // entry whose value lists that host's cookie keys.
        for (Map.Entry<String, ?> entry : cookiePrefs.getAll().entrySet()) {
            if (entry.getKey().startsWith(COOKIE_NAME_PREFIX) || !(entry.getValue() instanceof String)) {
                continue;
            }
            // Example: a host entry holding "sid@h,lang@h" splits into two keys, read back from
            // cookie_sid@h and cookie_lang@h.
            String[] cookieKeys = TextUtils.split((String) entry.getValue(), ",");
            for (String key : cookieKeys) {
                String encoded = cookiePrefs.getString(COOKIE_NAME_PREFIX + key, null);
                // A key listed for a host but with no stored cookie is skipped.
                if (encoded == null) {
                    continue;
                }
                // decodeCookie returns null on bad data, so unreadable entries are skipped and a
                // host whose cookies all fail gets no map; expired cookies are loaded here and
                // only dropped later by get.
                Cookie cookie = decodeCookie(encoded);
                if (cookie != null) {
                    if (!cookies.containsKey(entry.getKey())) {
                        cookies.put(entry.getKey(), new ConcurrentHashMap<String, Cookie>());
                    }
                    cookies.get(entry.getKey()).put(key, cookie);
                }
            }
        }
    }

    /**
     * Key is name@domain, so cookies that differ only in path share a key and overwrite each
     * other.
     */
    private String getCookieToken(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain();
    }

    /**
     * expiresAt is milliseconds since the epoch, compared against the current clock.
     */
    private static boolean isExpired(Cookie cookie) {
        return cookie.expiresAt() < System.currentTimeMillis();
    }

    /**
     * A cookie that arrives already expired is treated as a delete: it is removed from memory and
     * from the file instead of being stored.
     */
    private void add(HttpUrl uri, Cookie cookie) {
        String host = uri.host();
        String name = getCookieToken(cookie);
        // The host map is created even for an expired cookie, so the host entry below can be
        // written, possibly as an empty list.
        if (!cookies.containsKey(host)) {
            cookies.put(host, new ConcurrentHashMap<String, Cookie>());
        }
        SharedPreferences.Editor editor = cookiePrefs.edit();
        if (isExpired(cookie)) {
            cookies.get(host).remove(name);
            editor.remove(COOKIE_NAME_PREFIX + name);
        } else {
            cookies.get(host).put(name, cookie);
            editor.putString(COOKIE_NAME_PREFIX + name, encodeCookie(new SerializableHttpCookie(cookie)));
        }
        // The host entry is rewritten from the current key set on every call, so the stored list
        // follows the in-memory map.
        editor.putString(host, TextUtils.join(",", cookies.get(host).keySet()));
        // apply writes in the background and reports no failure to the caller.
        editor.apply();
    }

    @Override
    public void add(HttpUrl uri, List<Cookie> cookies) {
        // Each cookie gets its own preferences edit, so a list of n cookies means n separate apply
        // calls.
        for (Cookie cookie : cookies) {
            add(uri, cookie);
        }
    }

    @Override
    public List<Cookie> get(HttpUrl uri) {
        List<Cookie> result = new ArrayList<>();
        // Lookup is by exact host, so cookies stored under another host are never returned for
        // this one, even for a shared parent domain.
        ConcurrentHashMap<String, Cookie> hostCookies = cookies.get(uri.host());
        if (hostCookies != null) {
            for (Cookie cookie : hostCookies.values()) {
                if (isExpired(cookie)) {
                    // Removing during the loop works because ConcurrentHashMap iteration tolerates
                    // changes; this also rewrites the host entry in the file.
                    remove(uri, cookie);
                } else {
                    result.add(cookie);
                }
            }
        }
        return result;
    }

    @Override
    public List<Cookie> getCookies() {
        // Returns every host's cookies without an expiry check, so expired cookies can appear
        // here.
        List<Cookie> result = new ArrayList<>();
        for (ConcurrentHashMap<String, Cookie> hostCookies : cookies.values()) {
            result.addAll(hostCookies.values());
        }
        return result;
    }

    @Override
    public boolean remove(HttpUrl uri, Cookie cookie) {
        String host = uri.host();
        String name = getCookieToken(cookie);
        ConcurrentHashMap<String, Cookie> hostCookies = cookies.get(host);
        // Returns false when the host or key is unknown, leaving the file untouched.
        if (hostCookies == null || hostCookies.remove(name) == null) {
            return false;
        }
        // Drops the cookie entry and rewrites the host's key list in a single edit.
        cookiePrefs.edit()
                .remove(COOKIE_NAME_PREFIX + name)
                .putString(host, TextUtils.join(",", hostCookies.keySet()))
                .apply();
        return true;
    }

    @Override
    public boolean removeAll() {
        // Clearing the whole preferences file removes host and cookie entries alike.
        cookiePrefs.edit().clear().apply();
        cookies.clear();
        return true;
    }

    private String encodeCookie(SerializableHttpCookie cookie) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // try-with-resources closes and flushes the object stream before os is read below; reading
        // it earlier could miss buffered bytes.
        try (ObjectOutputStream outputStream = new ObjectOutputStream(os)) {
            outputStream.writeObject(cookie);
        } catch (IOException e) {
            return null;
        }
        return byteArrayToHexString(os.toByteArray());
    }

    private Cookie decodeCookie(String cookieString) {
        byte[] bytes = hexStringToByteArray(cookieString);
        try (ObjectInputStream objectInputStream = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            // The stored object must be a SerializableHttpCookie; getCookie turns it back into an
            // OkHttp Cookie.
            return ((SerializableHttpCookie) objectInputStream.readObject()).getCookie();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    private String byteArrayToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte element : bytes) {
            // Masks to 0..255 so a negative byte becomes its unsigned value, and values under 16
            // get a leading 0 so each byte takes two digits. Example: byte -1 gives 255, written
            // ff; byte 10 gives a, written 0a.
            int v = element & 0xff;
            if (v < 16) {
                sb.append('0');
            }
            sb.append(Integer.toHexString(v));
        }
        return sb.toString();
    }

    private byte[] hexStringToByteArray(String hexString) {
        int len = hexString.length();
        // Each pair of hex digits becomes one byte: the high digit shifted left by 4 plus the low
        // digit. Example: "0a" gives 0*16+10 = 10, and "ff" gives 15*16+15 = 255, cast to byte -1.
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
                    + Character.digit(hexString.charAt(i + 1), 16));
        }
        return data;
    }
}
