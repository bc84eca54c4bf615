package com.cyrebex.selftestplatfrom.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Encodes a request value before it is sent: the server reads its values URL-encoded (UTF-8).
 */
public class ParamEncoder {

    /**
     * A null value stays null, so Retrofit leaves that query out.
     */
    public static String encode(String value) {
        if (value == null) {
            return null;
        }
        try {
            // This is form encoding, so a space becomes "+", not "%20": "a b&c" gives "a+b%26c".
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8.
            throw new IllegalStateException(e);
        }
    }
}
