/*
 * Home screen. It may show an interstitial, shows a rate prompt dialog when RatePrompt says it is
 * enabled, and switches the window to full screen. It also fills a horizontal RecyclerView from
 * AppConfig.specialAppList through the inner AppAdapter and wires the buttons to listeners built
 * with this activity. Back opens GoGo_AutoCut_Palladium_ExitActivity instead of simply leaving,
 * and onDestroy frees the ad objects that AppConfig holds statically.
 */
package com.valvolix.gogo.autocut.photo;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.squareup.picasso.Picasso;
import com.valvolix.gogo.autocut.photo.Class.AppItem;
import com.valvolix.gogo.autocut.photo.Class.RatePrompt;

import java.util.ArrayList;
import java.util.Random;

import dorvonia.AdManager;
import dorvonia.AppConfig;
import dorvonia.GoGo_AutoCut_Palladium_ExitActivity;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class GoGo_AutoCut_Palladium_StartActivity extends AppCompatActivity
{
    GifImageView gifView;
    Button startButton;
    Button shareButton;
    ImageView storeButton;
    ImageView settingButton;
    public static ArrayList<AppItem> appList = new ArrayList();
    Button myCreationButton;
    Intent launchIntent;
    AdRequest adRequest = null;
    public Dialog startDialog;
    RecyclerView appRecycler;
    RatePrompt rateHelper;

    @Override
    public void onBackPressed()
    {
        // The exit screen is started before this activity finishes.
        startActivity(new Intent(this, GoGo_AutoCut_Palladium_ExitActivity.class));
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.gogoautocut_palladium_activity_start);
        initViews();
        try
        {
            // Show an ad most of the time, from one of the two providers at random
            if (Math.random() < 0.7d)
            {
                if (new Random().nextBoolean())
                {
                    AppConfig.loadInterstitialAd(this);
                }
                else
                {
                    AdManager.showInterstitial(this);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        rateHelper = new RatePrompt(this);
        rateHelper = new RatePrompt(this);
        // When the prompt is disabled it stays disabled; otherwise the dialog is built and shown.
        if (!rateHelper.isPromptEnabled())
        {
            rateHelper.setPromptEnabled(false);
        }
        else
        {
            startDialog = new Dialog(this);
            // A null root with attach false inflates the layout standalone, as setContentView
            // expects.
            View dialogView = getLayoutInflater().inflate(R.layout.gogoautocut_palladium_preference_dialog, null, false);
            startDialog.setContentView(dialogView);
            Button noThanksButton = (Button) dialogView.findViewById(R.id.btn_ok);
            Button rateUsButton = (Button) dialogView.findViewById(R.id.btn_rateus);
            // Transparent, so only the dialog layout's own background shows.
            startDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            noThanksButton.setOnClickListener(new StartExitClickListener(this));
            rateUsButton.setOnClickListener(new RateUsClickListener(this));
            startDialog.show();
        }
        MediaController mediaController = new MediaController(this);
        // The cast requires the gif view's drawable to be a GifDrawable, otherwise
        // ClassCastException is thrown.
        mediaController.setMediaPlayer((GifDrawable) gifView.getDrawable());
        mediaController.setAnchorView(gifView);
        // Full screen hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // false keeps items in normal order.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        appRecycler.setLayoutManager(manager);
        // The adapter is given this activity as the context for Picasso.
        GoGo_AutoCut_Palladium_StartActivity.AppAdapter appAdapter = new GoGo_AutoCut_Palladium_StartActivity.AppAdapter(this);
        appRecycler.setAdapter(appAdapter);
        AnimationUtils.loadAnimation(this, R.anim.button_animation);
        // Each listener is built with this activity.
        settingButton.setOnClickListener(new StartSettingsClickListener(this));
        gifView.setOnClickListener(new StartStoreClickListener(this));
        startButton.setOnClickListener(new StartMainClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));
        myCreationButton.setOnClickListener(new StartMyCreationClickListener(this));
    }

    @Override
    public void onDestroy()
    {
        // Same release of the static AppConfig ad objects as the other screens; they are nulled so
        // no later screen reaches a destroyed instance.
        InterstitialAd interstitial = AppConfig.interstitialAd;
        if (interstitial != null)
        {
            interstitial.destroy();
            AppConfig.interstitialAd = null;
        }
        AdView adView = AppConfig.adView;
        if (adView != null)
        {
            adView.destroy();
            AppConfig.adView = null;
        }
        super.onDestroy();
    }

    public void initViews()
    {
        myCreationButton = (Button) findViewById(R.id.btn_my_creation);
        startButton = (Button) findViewById(R.id.bnt_start);
        shareButton = (Button) findViewById(R.id.btn_share);
        storeButton = (ImageView) findViewById(R.id.btn_store);
        settingButton = (ImageView) findViewById(R.id.btn_setting);
        gifView = (GifImageView) findViewById(R.id.gif_store);
        appRecycler = (RecyclerView) findViewById(R.id.recycler_view);
    }

    /**
     * Binds rows straight from the static AppConfig.specialAppList, so the count and the items
     * always reflect that list's current contents.
     */
    public class AppAdapter extends RecyclerView.Adapter<GoGo_AutoCut_Palladium_StartActivity.AppAdapter.AppViewHolder>
    {
        private Context context;

        public AppAdapter(Context context)
        {
            this.context = context;
        }

        @Override
        public int getItemCount()
        {
            // Read live on each call. Changing the list without notifying the adapter can leave
            // the view out of step.
            return dorvonia.AppConfig.specialAppList.size();
        }

        @Override
        public void onBindViewHolder(GoGo_AutoCut_Palladium_StartActivity.AppAdapter.AppViewHolder appViewHolder, int position)
        {
            dorvonia.AppDetail detail = dorvonia.AppConfig.specialAppList.get(position);
            // The row's tag is the app's package name, set before the click listener, which is
            // built with this adapter.
            appViewHolder.itemView.setTag(detail.getPackageName());
            appViewHolder.itemView.setOnClickListener(new AppItemClickListener(this));
            appViewHolder.titleText.setText(detail.getTitle());
            // Picasso loads the image path asynchronously into iconView; a reused holder gets a
            // new request for its new row.
            Picasso.with(context).load(detail.getImagePath()).into(appViewHolder.iconView);
        }

        @Override
        public GoGo_AutoCut_Palladium_StartActivity.AppAdapter.AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            // Inflating with the parent but attach false gives correct layout params while leaving
            // attachment to the RecyclerView.
            return new AppViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.gogoautocut_palladium_helper_adaper_gridview, parent, false));
        }

        public class AppViewHolder extends RecyclerView.ViewHolder
        {
            ImageView iconView;
            TextView titleText;

            /**
             * Looks up the title and icon views once per holder so binding does not repeat
             * findViewById.
             */
            public AppViewHolder(View view)
            {
                super(view);
                titleText = (TextView) view.findViewById(R.id.txt_title);
                iconView = (ImageView) view.findViewById(R.id.iv);
            }
        }
    }
}
