/*
 * Shows a grid of items for one category. The list and the category name arrive as intent extras,
 * and the same list feeds both the MoreCategoryAdapter and the item-click listener. The
 * swipe-refresh listener is handed the adapter.
 */
package com.valvolix.gogo.autocut.photo;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvolix.gogo.autocut.photo.adapter.MoreCategoryAdapter;

import java.util.ArrayList;

public class GoGo_AutoCut_Palladium_MoreCategoryListActivity extends AppCompatActivity
{
    GridView gridView;
    TextView titleText;
    LinearLayout backLayout;
    SwipeRefreshLayout swipeRefresh;

    private void initViews()
    {
        gridView = (GridView) findViewById(R.id.more_grid);
        backLayout = (LinearLayout) findViewById(R.id.btn_back);
        titleText = (TextView) findViewById(R.id.toolbar_txt);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refersh);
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
        setContentView(R.layout.gogoautocut_palladium_activity_more_category_list);
        initViews();
        // Requires the launching intent to carry extras; "Seemore" must hold an ArrayList.
        Bundle extras = getIntent().getExtras();
        ArrayList arrayList = (ArrayList) extras.getSerializable("Seemore");
        // String.valueOf turns a missing categoryName into the text "null", and that becomes the
        // title.
        String categoryName = String.valueOf(extras.getSerializable("categoryName"));
        titleText.setText(categoryName);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_size));
        backLayout.setOnClickListener(new CategoryCloseListener(this));
        // The adapter gets the application context rather than this activity.
        MoreCategoryAdapter categoryAdapter = new MoreCategoryAdapter(getApplicationContext(), arrayList, categoryName);
        gridView.setAdapter(categoryAdapter);
        swipeRefresh.setOnRefreshListener(new CategoryRefreshListener(this, categoryAdapter));
        gridView.setOnItemClickListener(new CategoryItemClickListener(this, arrayList, categoryName));
    }
}
