package dorvonia;

import java.util.HashMap;
import java.util.Map;

/**
 * POST form for the registration call. AppConfig.registerUser sets deviceId before queuing, since
 * it is sent as a field.
 */
final class RegisterRequest extends b.a.a.a.m {
    RegisterRequest(int method, String url, b.a.a.r.b_2 listener, b.a.a.r.a_2 errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    protected Map<String, String> l() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("fcmRegId", "");
        hashMap.put("accountCode", "11");
        hashMap.put("applicationCode", "617");
        hashMap.put("deviceId", AppConfig.deviceId);
        return hashMap;
    }
}
