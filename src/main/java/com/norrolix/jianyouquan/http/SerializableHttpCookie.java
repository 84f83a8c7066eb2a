/*
 * Makes an OkHttp Cookie serializable by writing its fields by hand, since both Cookie fields are
 * transient. writeObject records name, value, expiry, domain, path and four flags in a fixed
 * order, and readObject must read them back in that same order to rebuild a Cookie into
 * clientCookie. getCookie returns the rebuilt cookie when there is one, otherwise the cookie
 * passed to the constructor.
 */
package com.norrolix.jianyouquan.http;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

public class SerializableHttpCookie implements Serializable {
    private static final long serialVersionUID = 6374381323722046732L;
    /**
     * Because it is transient and deserialization runs no constructor here, this stays null in a
     * deserialized copy; the rebuilt value lives in clientCookie.
     */
    private transient final Cookie cookie;
    private transient Cookie clientCookie;

    public SerializableHttpCookie(Cookie cookie) {
        this.cookie = cookie;
    }

    public Cookie getCookie() {
        Cookie bestCookie = cookie;
        if (clientCookie != null) {
            bestCookie = clientCookie;
        }
        return bestCookie;
    }

    /**
     * The field order here is the stream format; changing an entry's order or type breaks reading
     * cookies that were saved earlier.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookie.name());
        out.writeObject(cookie.value());
        out.writeLong(cookie.expiresAt());
        out.writeObject(cookie.domain());
        out.writeObject(cookie.path());
        out.writeBoolean(cookie.secure());
        out.writeBoolean(cookie.httpOnly());
        out.writeBoolean(cookie.hostOnly());
        out.writeBoolean(cookie.persistent());
    }

    /**
     * 反序列化 Cookie，需要针对每种类型进行分别赋值解析
     *
     * @param in
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        boolean persistent = in.readBoolean();  // Ignore because persistent requires expiresAt.

        Cookie.Builder builder = new Cookie.Builder()
                .name(name)
                .value(value)
                .expiresAt(expiresAt);
        // hostOnly picks hostOnlyDomain so that after the round trip the cookie still matches only
        // its exact host, not subdomains.
        builder = hostOnly ? builder.hostOnlyDomain(domain) : builder.domain(domain);
        builder = builder.path(path);
        // Builder flags can only be set, so a false value just skips the call.
        builder = secure ? builder.secure() : builder;
        builder = httpOnly ? builder.httpOnly() : builder;

        // Example: a stored cookie with hostOnly and secure true and httpOnly false comes back
        // host-only and secure, without httpOnly.
        clientCookie = builder.build();
    }
}
