/*
 * Turns a parameter map into a JSON object and Base64-encodes its UTF-8 bytes.
 */
package http;

import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * 第三方登录的请求体：参数的 JSON 再做 Base64
 */
public class RequestParamUtil {

    public static String getRequestParamString(Map<String, String> map) {
        String json = new JSONObject(map).toString();
        // NO_WRAP leaves out line breaks, so the result is one unbroken line.
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
