/*
 * Reports whether any network known to ConnectivityManager is in the CONNECTED state. Connecting
 * networks don't count, unlike AppConfig.isNetworkAvailable, and a missing service or network list
 * gives false.
 */
package dorvonia;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChecker {

    private Context context;

    public NetworkChecker(Context context) {
        this.context = context;
    }

    public boolean isConnected() {

        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {
            NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();

            if (networkInfos != null) {
                // Returns on the first connected entry; when no entry is connected, the loop ends
                // and the method returns false.
                for (int i = 0; i < networkInfos.length; i++) {
                    if (networkInfos[i].getState() == NetworkInfo.State.CONNECTED)
                        return true;
                }
            }

        }// Check null
        return false;
    }

}
