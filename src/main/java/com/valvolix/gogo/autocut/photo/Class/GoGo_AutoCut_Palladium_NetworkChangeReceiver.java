package com.valvolix.gogo.autocut.photo.Class;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * On a connectivity change, broadcasts "networkStatus" with the extra "msg" set to "Online" or
 * "Offline", for the edit screen to rebuild its sticker strip.
 */
public class GoGo_AutoCut_Palladium_NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        Intent status = new Intent("networkStatus");
        status.putExtra("msg", networkInfo != null && networkInfo.isConnected() ? "Online" : "Offline");
        context.sendBroadcast(status);
    }
}
