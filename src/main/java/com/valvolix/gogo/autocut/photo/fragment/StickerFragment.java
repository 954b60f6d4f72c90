/*
 * Fragment that shows sticker packs in a grid, loaded from the JSON at AppConfig.stickerUrl. Its
 * view and data fields are static, so StickerRefreshListener and the runnables can reach them, and
 * each new view rebinds them. Opening the view runs StickerLoadTask, which shows a blocking
 * progress dialog and, when offline, a retry bar. When online, opening also runs StickerDataTask,
 * which parses the packs on a worker thread and adds them to stickers on the UI thread. Every
 * adapter assigned here wraps the same stickers list.
 */
package com.valvolix.gogo.autocut.photo.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.valvolix.gogo.autocut.photo.Class.AppItem;
import com.valvolix.gogo.autocut.photo.Class.ServerClient;
import com.valvolix.gogo.autocut.photo.R;
import com.valvolix.gogo.autocut.photo.adapter.StickerAdapter2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dorvonia.AppConfig;

public class StickerFragment extends android.support.v4.app.Fragment {
    public static SwipeRefreshLayout refreshLayout;
    public static GridView gridView;
    public static StickerAdapter2 adapter;

    /**
     * One list shared by every instance and read by each StickerAdapter2 by reference. It is
     * cleared before each load.
     */
    public static ArrayList<AppItem> stickers = new ArrayList<>();

    private void initViews(View view) {
        gridView = (GridView) view.findViewById(R.id.online_sticker_recycler);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gogoautocut_palladium_fragment_sticker, container, false);
        initViews(view);
        // Started before the network check, so its progress dialog and its own offline check run
        // on every open.
        new StickerLoadTask().execute();
        if (isNetworkConnected()) {
            stickers.clear();
            // adapter is assigned just after this on the UI thread. It is therefore set before
            // this task's onPostExecute, which also runs there and calls notifyDataSetChanged on
            // it.
            new StickerDataTask().execute();
            adapter = new StickerAdapter2(getActivity(), stickers);
            gridView.setAdapter(adapter);
            new Handler().postDelayed(new StickerHideRefreshRunnable(this), 1000);
        } else {
            refreshLayout.setRefreshing(false);
            // The page's view is not attached yet, so the bar is made from the pager holding it.
            Snackbar snackbar = Snackbar.make(container, "Try again!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new StickerRefreshClickListener(this));
            snackbar.setActionTextColor(Color.RED);
            View snackbarView = snackbar.getView();
            snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            snackbar.show();
            ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(Color.YELLOW);
            snackbar.show();
        }
        // Set in both branches, so a pull can retry after an offline open.
        refreshLayout.setOnRefreshListener(new StickerRefreshListener(this));
        return view;
    }

    /**
     * Blocking loader: it shows a dialog that cannot be cancelled, repeats the network check, and
     * ends by binding a fresh adapter to stickers.
     */
    class StickerLoadTask extends AsyncTask<Void, Void, Void> {
        ProgressDialog progressDialog;
        // Outer fragment, read by the retry listener
        final StickerFragment fragment = StickerFragment.this;

        private StickerLoadTask() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            this.progressDialog = new ProgressDialog(StickerFragment.this.getActivity());
            this.progressDialog.setMessage("Data Are Loading...");
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
            stickers.clear();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Only the offline branch does visible work; the online branch just clears the list
            // again.
            if (StickerFragment.this.isNetworkConnected()) {
                stickers.clear();
            } else {
                // Views are touched on the UI thread only.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.setRefreshing(false);
                        // Made from the screen's content view: this runs while the page's view may
                        // not be attached yet.
                        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), "Try again!", Snackbar.LENGTH_INDEFINITE);
                        snackbar.setAction("RETRY", new StickerListRetryClickListener(StickerLoadTask.this));
                        snackbar.setActionTextColor(Color.RED);
                        ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(Color.YELLOW);
                        snackbar.show();
                    }
                });
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            this.progressDialog.dismiss();
            // Replaces the adapter with a new one over the same list, so a StickerDataTask that
            // finishes later notifies this adapter.
            adapter = new StickerAdapter2(StickerFragment.this.getActivity(), stickers);
            StickerFragment.gridView.setAdapter(adapter);
        }
    }

    /**
     * Parses the sticker JSON off the UI thread into loaded. Expected shape: {"data":[{"zip_url",
     * "img_thumb", "img_banner", "name"}]}.
     */
    public class StickerDataTask extends AsyncTask<Void, Void, Void> {
        // Outer fragment, read by the toast runnables
        final StickerFragment fragment = StickerFragment.this;
        // Filled on the worker thread, then added to stickers on the UI thread
        final ArrayList<AppItem> loaded = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            String jsonStr = new ServerClient().fetch(AppConfig.stickerUrl);
            if (jsonStr != null) {
                try {
                    JSONArray jsonArray = new JSONObject(jsonStr).getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String file_url = jsonObject.getString("zip_url");
                        String icon_url = jsonObject.getString("img_thumb");
                        String banner_url = jsonObject.getString("img_banner");
                        String file_name = jsonObject.getString("name");
                        // AppItem takes the zip url, thumbnail url, name and banner url, in that
                        // order.
                        loaded.add(new AppItem(file_url,icon_url,file_name,banner_url));
                    }
                } catch (JSONException e) {
                    getActivity().runOnUiThread(new StickerServerBusyToast(this));
                }
            } else {
                getActivity().runOnUiThread(new StickerNotConnectedToast(this));
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the UI thread and notifies whichever static adapter is current at this
            // moment.
            stickers.addAll(loaded);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Same rule as the background screen: true when any listed network is CONNECTED, false if the
     * manager or its array is null. It calls getActivity, so the fragment must be attached.
     */
    public final boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] infos = cm.getAllNetworkInfo();
            if (infos != null) {
                for (int i = 0; i < infos.length; i++) {
                    if (infos[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
