/*
 * Settings screen whose list shows the labels in menuItems through SettingsAdapter and sends item
 * clicks to a listener built with this activity. fetchLatestVersion reads the installed
 * versionName, then starts LatestVersionTask. That task scrapes the store page with Jsoup off the
 * main thread and toasts the result of comparing the two on the main thread. versionName must be
 * set before the task runs, because onPostExecute reads it.
 */
package com.valvolix.gogo.autocut.photo;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.valvolix.gogo.autocut.photo.adapter.SettingsAdapter;

import org.jsoup.Jsoup;

import dorvonia.AppConfig;

public class GoGo_AutoCut_Palladium_Setting_Activity extends AppCompatActivity
{
    ListView listView;
    LinearLayout backLayout;
    /**
     * The five labels shown by SettingsAdapter, in this order.
     */
    String[] menuItems = {"About", "App Tutorial", "Check Update", "Rate Us", "Share App"};
    TextView titleText;
    public Dialog settingsDialog;
    /**
     * Written by fetchLatestVersion before the task starts, and read in onPostExecute on the main
     * thread.
     */
    String versionName;

    private void initViews()
    {
        backLayout = (LinearLayout) findViewById(R.id.btn_back);
        listView = (ListView) findViewById(R.id.listview);
        titleText = (TextView) findViewById(R.id.toolbar_txt);
    }

    final void fetchLatestVersion()
    {
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo;
        try
        {
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
            packageInfo = null;
        }
        versionName = packageInfo.versionName;
        // A new task instance is needed on each call, since an AsyncTask can run only once.
        new LatestVersionTask().execute();
    }

    @Override
    public void onBackPressed()
    {
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.gogoautocut_palldium_activity_setting);
        initViews();
        titleText.setText("Setting");
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_size));
        SettingsAdapter settingsAdapter = new SettingsAdapter(getApplicationContext(), menuItems);
        listView.setAdapter(settingsAdapter);
        listView.setOnItemClickListener(new SettingItemClickListener(this));
        backLayout.setOnClickListener(new SettingBackListener(this));
    }

    // Reads the published version from the app's store page
    private class LatestVersionTask extends AsyncTask<String, String, String>
    {
        /**
         * Stays null when the fetch fails, which onPostExecute turns into the "could not check"
         * message.
         */
        String latestVersion;

        @Override
        protected String doInBackground(String... params)
        {
            try
            {
                // The URL is AppConfig.storeUrl followed by the package name. The version is the
                // own text of the first element whose itemprop is "softwareVersion". A network
                // error or a missing element lands in the catch.
                latestVersion = Jsoup.connect(AppConfig.storeUrl + GoGo_AutoCut_Palladium_Setting_Activity.this.getPackageName()).get().getElementsByAttributeValue("itemprop", "softwareVersion").first().ownText();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return latestVersion;
        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        // Tells whether the installed version is the one the store page publishes
        @Override
        protected void onPostExecute(String latest)
        {
            // Comparison is exact string equality: installed "1.2" against page "1.3" gives
            // "Version 1.3 is available on the store", and "1.2" against "1.2.0" also counts as
            // different.
            String message;
            if (latest == null)
            {
                message = "Could not check for updates";
            }
            else if (latest.equals(versionName))
            {
                message = "You have the latest version (" + versionName + ")";
            }
            else
            {
                message = "Version " + latest + " is available on the store";
            }
            Toast.makeText(GoGo_AutoCut_Palladium_Setting_Activity.this, message, Toast.LENGTH_LONG).show();
        }
    }
}
