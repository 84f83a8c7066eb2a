/*
 * Holds the app's Retrofit clients. init builds an OkHttp client that persists cookies and stamps
 * each request with platform, mobile and token headers, and real then creates the main Retrofit
 * instance from it. init or real must run before getService or getRequest, since both call create
 * on the static retrofit field. getRongYunService builds a separate client whose interceptor signs
 * each request with a SHA-1 hash over secret, nonce and timestamp, and returns a service bound to
 * that client.
 */
package com.norrolix.jianyouquan.http;

import android.content.Context;

import com.norrolix.jianyouquan.api.HttpGetService;
import com.norrolix.jianyouquan.utils.SpUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetWorkManager {

    /**
     * The Retrofit fields are static, so they are shared no matter which instance is used.
     */
    private static NetWorkManager mInstance;
    private static Retrofit retrofit;
    private static Retrofit RYretrofit;
    private static volatile Request request;

    /**
     * Creates the instance on the first call; later calls return the same object.
     */
    public static NetWorkManager getInstance() {
        if (mInstance == null) {
            synchronized (NetWorkManager.class) {
                if (mInstance == null) {
                    mInstance = new NetWorkManager();
                }
            }
        }

        return mInstance;
    }



    public void init(final Context context) {
        CookieJarImpl cookieJar = new CookieJarImpl(new PersistentCookieStore(context));
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(chain -> {
            // The headers are read from SpUtils on every request inside the interceptor, so a
            // token saved after init is still sent.
            String token = SpUtils.getValue(context,"token");
            String mobile = SpUtils.getValue(context,"mobile");
            Request request = chain.request()
                    .newBuilder()
                    .header("platform", "android")
                    .header("mobile", mobile)
                    .header("token", token)
                    .build();
            return chain.proceed(request);
        });
        // Cookies go through CookieJarImpl, backed by a PersistentCookieStore for this context.
        builder.cookieJar(cookieJar);
        OkHttpClient client = builder.build();
        real(client);
    }

    /**
     * Replaces the static retrofit; the jianyouquan.baseUrl system property overrides the base
     * URL, otherwise the built-in default applies.
     */
    public static void real(OkHttpClient client) {
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(System.getProperty("jianyouquan.baseUrl", "https://api.backend.example/app-api/"))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Creates the value on first use and returns the cached one afterwards.
     */
    public static Request getRequest() {
        if (request == null) {
            synchronized (Request.class) {
                request = retrofit.create(Request.class);
            }
        }
        return request;
    }

    /**
     * Creates a new service proxy on each call.
     */
    public HttpGetService getService() {
        return retrofit.create(HttpGetService.class);
    }

    /**
     * Each call builds a new OkHttpClient and Retrofit and overwrites RYretrofit.
     */
    public static HttpGetService getRongYunService() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(chain -> {
            Request request = chain.request();
            String appKey = "YOUR_APP_KEY";
            String appSecret = "YOUR_APP_SECRET";
            // The nonce is a random int written in decimal and may be negative; the timestamp is
            // epoch milliseconds as text.
            String format = "" + new Random().nextInt();
            String time = System.currentTimeMillis() + "";
            // The concatenation order must match what the server recomputes from its App Secret
            // and the Nonce and Timestamp headers.
            String signature = appSecret + format + time;
            // SHA1加密 AppSecret+Nonce+Timestamp
            MessageDigest md = null;
            try {
                md = MessageDigest.getInstance("SHA1");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            md.update(signature.getBytes());
            StringBuffer sb = new StringBuffer();
            byte[] b = md.digest();
            // Maps each signed byte to 0 to 255 and pads it to two hex digits, e.g. byte -1
            // becomes 255 and then "ff", and byte 10 becomes "0a"; the 20 SHA-1 bytes give 40
            // characters.
            for (int i = 0; i < b.length; i++) {
                int value = b[i];
                if (value < 0) {
                    value += 256;
                }
                if (value < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(value));
            }
            // SHA1后转换成16进制 Signature
            String str = sb.toString();
            // 使用加密后的数据发送请求
            request = request.newBuilder()
                    .header("App-Key", appKey)
                    .header("Nonce", format)
                    .header("Timestamp", time)
                    .header("Content-Type", "application/x-www-form-urlencoded")
                    .header("Signature", str)
                    .build();
            return chain.proceed(request);
        });
        OkHttpClient client = builder.build();


        RYretrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl("https://api-cn.ronghub.com/user/")
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // HttpGetService paths resolve against this client's base URL, not the main one.
        return RYretrofit.create(HttpGetService.class);
    }

}
