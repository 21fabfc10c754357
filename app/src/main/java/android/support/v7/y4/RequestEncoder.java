package android.support.v7.y4;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Encodes the requests of the backend API: the parameters as one JSON object, the common headers
 * as they are. Null values are left out of both.
 */
public final class RequestEncoder {

    private static final Gson GSON = new Gson();

    private RequestEncoder() {
    }

    public static String encodeParams(Map<String, ?> params) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                map.put(entry.getKey(), entry.getValue());
            }
        }
        return GSON.toJson(map);
    }

    public static Map<String, String> encodeHeaders(Map<String, String> headers) {
        Map<String, String> map = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if (entry.getValue() != null) {
                map.put(entry.getKey(), entry.getValue());
            }
        }
        return map;
    }
}
