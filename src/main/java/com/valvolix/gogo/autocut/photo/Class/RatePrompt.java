package com.valvolix.gogo.autocut.photo.Class;

import android.content.Context;
import android.content.SharedPreferences;

// The saved "show the rate dialog again" flag; it stays on until the user turns it off
public class RatePrompt {

    private SharedPreferences preferences;

    public RatePrompt(Context context) {
        preferences = context.getSharedPreferences("RatePrompt", Context.MODE_PRIVATE);
    }

    public boolean isPromptEnabled() {
        return preferences.getBoolean("showAgain", true);
    }

    public void setPromptEnabled(boolean enabled) {
        preferences.edit().putBoolean("showAgain", enabled).apply();
    }
}
