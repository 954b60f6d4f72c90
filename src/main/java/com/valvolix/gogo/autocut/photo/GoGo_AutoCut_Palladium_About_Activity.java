/*
 * Shows the About screen. It binds the views, sets the toolbar title and size, and puts the
 * installed package's versionName into versionText. The privacy text and the back button are wired
 * to listeners that receive this activity.
 */
package com.valvolix.gogo.autocut.photo;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GoGo_AutoCut_Palladium_About_Activity extends AppCompatActivity {
  TextView versionText;
  TextView privacyText;
  TextView titleText;
  LinearLayout backButton;

  /**
   * Must run after setContentView, because findViewById searches the inflated layout.
   */
  private void bindViews() {

    versionText = (TextView) findViewById(R.id.version_txt);
    privacyText = (TextView) findViewById(R.id.privacy_policy);
    titleText = (TextView) findViewById(R.id.toolbar_txt);
    backButton = (LinearLayout) findViewById(R.id.btn_back);
  }

  @Override
  public void onBackPressed() {
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.gogoautocut_palldium_activity_about);
    bindViews();

    titleText.setText("About");
    // getDimension already returns pixels, so COMPLEX_UNIT_PX avoids scaling the size a second
    // time as sp.
    titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_size));



    try {
      String verName = getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
      versionText.setText(verName);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }

    privacyText.setOnClickListener(new PrivacyClickListener(this));

    backButton.setOnClickListener(new FinishActivityClickListener(this));
  }
}
