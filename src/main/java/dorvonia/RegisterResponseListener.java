/*
 * Parses the registration server's JSON reply, updates AppConfig's static fields and the
 * MyPREFERENCES file, then picks the next screen. The background and sticker URLs and both app
 * lists are read whatever the success flag says. The other settings, the ad IDs and the navigation
 * apply only when success is true. Malformed JSON or a missing key shows a toast and stops
 * parsing, and the finally block still commits the edits made so far.
 */
package dorvonia;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class RegisterResponseListener implements Response.Listener<String> {
    final Context context;

    RegisterResponseListener(Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(String string) {
        int i = 0;
        while (i < string.length()) {
            i += 2048;
        }
        // Mode 0 is MODE_PRIVATE, the same file and mode loadSettings reads.
        SharedPreferences.Editor editor = this.context.getSharedPreferences("MyPREFERENCES",
                0).edit();
        try {
            JSONObject jsonObject = new JSONObject(string);
            // status first holds success; once that is true it is reused for adsStatus.
            boolean status = jsonObject.getBoolean("success");
            AppConfig.backgroundUrl = jsonObject.getString("gogo_background_url");
            editor.putString("background", AppConfig.backgroundUrl);
            AppConfig.stickerUrl = jsonObject.getString("gogo_sticker_url");
            editor.putString("sticker", AppConfig.stickerUrl);
            JSONArray appArray = jsonObject.getJSONArray("applist");
            // Each list is cleared first, so a second launch in the same process lists each app once.
            AppConfig.appList.clear();
            for (int i2 = 0; i2 < appArray.length(); i2++) {
                JSONObject appObject = appArray.getJSONObject(i2);
                AppConfig.appList.add(AppConfig.parseAppItem(appObject));
            }
            JSONArray specialAppArray = jsonObject
                    .getJSONArray("specialapplist");
            AppConfig.specialAppList.clear();
            for (int i3 = 0; i3 < specialAppArray.length(); i3++) {
                AppConfig.specialAppList.add(AppConfig.parseAppItem(specialAppArray
                        .getJSONObject(i3)));
            }
            if (!status) {
            } else {
                String sharingText = jsonObject.getString("sharingText");
                boolean changeAdsStatus = jsonObject
                        .getBoolean("changeAdsStatus");
                status = jsonObject.getBoolean("adsStatus");
                String accountPrivacyUrl = jsonObject.getString("privacyurl");
                boolean appStatus = jsonObject.getBoolean("status");
                String appLink = jsonObject.getString("newApplink");
                editor.putString("accountPrivacyUrl", accountPrivacyUrl);
                editor.putBoolean("adsStatus", status);
                editor.putBoolean("appStatus", appStatus);
                editor.putString("newAppLink", appLink);
                editor.putBoolean("changeAdsStatus", changeAdsStatus);
                // An empty sharingText keeps the previously stored one.
                if (!sharingText.isEmpty()) {
                    editor.putString("sharingText", sharingText);
                    AppConfig.sharingText = sharingText;
                }
                if (changeAdsStatus) {
                    // Errors are swallowed here, so a missing ad key skips only the ad IDs: fields
                    // assigned before the failure keep their new values, but none are written to
                    // preferences.
                    try {
                        AppConfig.bannerAdId = jsonObject.getString("adsBanner");
                        AppConfig.fullAdId = jsonObject.getString("adsFull");
                        AppConfig.nativeAdId = jsonObject.getString("adsNative");
                        AppConfig.accountIdAds = jsonObject
                                .getString("adsAccountId");

                        editor.putString("bannerAds", AppConfig.bannerAdId);
                        editor.putString("fullAds", AppConfig.fullAdId);
                        editor.putString("nativeAds", AppConfig.nativeAdId);
                        editor.putString("accountIdAds", AppConfig.accountIdAds);
                    } catch (Exception e) {
                    }
                }
                // accountLink is required; if it is missing, parsing stops before navigation and
                // only the finally commit runs.
                AppConfig.accountLink = jsonObject.getString("accountLink");
                editor.putString("accountLink", AppConfig.accountLink);
                AppConfig.adsEnabled = status;
                // Committed before navigating so that loadSettings below reads the new values.
                editor.commit();
                // appEnabled is set false only here; when true, loadSettings reloads it from the
                // appStatus just saved.
                if (!appStatus) {
                    AppConfig.appEnabled = appStatus;
                    AppConfig.newAppLink = appLink;
                    AppConfig.showUpgradeDialog(this.context, AppConfig.sharingText,
                            AppConfig.newAppLink);
                } else {
                    AppConfig.loadSettings(this.context);
                }
            }
        } catch (JSONException  e) {
            e.printStackTrace();
            // Duration 1 is Toast.LENGTH_LONG.
            Toast.makeText(this.context, "Database Problem!", 1).show();
        } finally {
            // Keeps whatever was put before an exception, such as the background and sticker URLs;
            // on success this repeats the earlier commit.
            editor.commit();
        }
    }
}
