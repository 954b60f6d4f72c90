/*
 * On any registration error, falls back to AppConfig.loadSettings, which applies the last saved
 * settings and moves to the next screen.
 */
package dorvonia;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class RegisterErrorListener implements Response.ErrorListener {
    final Context context;

    RegisterErrorListener(Context context) {
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        AppConfig.loadSettings(this.context);
    }
}
