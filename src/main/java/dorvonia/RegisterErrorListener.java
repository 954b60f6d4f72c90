package dorvonia;

import android.content.Context;

import b.a.a.w;

/**
 * On a request error, settings come from saved preferences and the start screen opens.
 */
final class RegisterErrorListener implements b.a.a.r.a_2 {
    final Context context;

    RegisterErrorListener(Context context) {
        this.context = context;
    }

    @Override
    public void a(w volleyError) {
        AppConfig.loadSettings(this.context);
    }
}
