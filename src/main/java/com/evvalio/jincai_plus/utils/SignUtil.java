package com.evvalio.jincai_plus.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 接口签名
 */
public class SignUtil {

    /**
     * The string to sign, before MD5: the non-null params sorted by key, as key=value joined
     * with "&", then URL-encoded (UTF-8) as a whole. Null values are left out, because Retrofit
     * does not send null params. The result is also put unhashed into export URLs as the sign
     * query value, so the encoding keeps its "&" and "=" from splitting that query.
     * For example {timestamp=1, order_ids=3,4} gives "order_ids%3D3%2C4%26timestamp%3D1".
     */
    public static String getSign(Map<String, Object> params) {
        List<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            Object value = params.get(key);
            if (value == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(key).append("=").append(String.valueOf(value));
        }
        try {
            return URLEncoder.encode(sb.toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported.
            throw new IllegalStateException(e);
        }
    }
}
