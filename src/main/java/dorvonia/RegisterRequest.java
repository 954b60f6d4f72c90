/*
 * Volley string request for device registration whose form body carries fixed account and
 * application codes, an empty fcmRegId and AppConfig.deviceId. getParams runs when Volley builds
 * the body, so deviceId must be set before sending, as registerUser does.
 */
package dorvonia;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class RegisterRequest extends StringRequest {
    RegisterRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("fcmRegId", "");
        hashMap.put("accountCode", "11");
        hashMap.put("applicationCode", "617");
        hashMap.put("deviceId", AppConfig.deviceId);
        return hashMap;
    }
}
