/*
 * Fragment that shows background categories in a grid, filled from the JSON at
 * AppConfig.backgroundUrl. At creation, and later through BackgroundRefreshListener on a pull, it
 * clears the shared items list, binds a new CategoryAdapter to it and starts LoadBackgroundTask.
 * That task parses the JSON on a worker thread and adds the results to items on the UI thread. A
 * runnable stops the refresh spinner one second after each start, whether or not the load has
 * finished. refreshLayout is static so that those runnables and the listener can reach it.
 */
package com.valvolix.gogo.autocut.photo.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.valvolix.gogo.autocut.photo.Class.BackgroundItem;
import com.valvolix.gogo.autocut.photo.Class.BackgroundImage;
import com.valvolix.gogo.autocut.photo.Class.ServerClient;
import com.valvolix.gogo.autocut.photo.R;
import com.valvolix.gogo.autocut.photo.adapter.CategoryAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dorvonia.AppConfig;

public class BackgroundFragment extends android.support.v4.app.Fragment {
    CategoryAdapter adapter;
    GridView gridView;
    /**
     * Static, so it refers to the layout of the most recently created view.
     */
    public static SwipeRefreshLayout refreshLayout;

    /**
     * Shared by reference with the adapter. It is changed on the UI thread, before a load starts
     * and in onPostExecute.
     */
    ArrayList<BackgroundItem> items = new ArrayList<>();

    private void initViews(View view) {
        this.gridView = (GridView) view.findViewById(R.id.background_recyclerMain);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refersh);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.gogoautocut_palladium_fragment_background, container, false);
        initViews(inflate);
        // When offline at creation, the grid gets no adapter and no load starts. A later pull goes
        // through the listener's own network check.
        if (isNetworkConnected()) {
            this.items.clear();
            this.adapter = new CategoryAdapter(getActivity(), this.items);
            this.gridView.setAdapter(this.adapter);
            new LoadBackgroundTask().execute();
            new Handler().postDelayed(new HideRefreshRunnable(this), 1000);
        }
        refreshLayout.setOnRefreshListener(new BackgroundRefreshListener(this));
        return inflate;
    }

    /**
     * True when any network reported by getAllNetworkInfo is CONNECTED. False when the manager or
     * its array is null. It calls getActivity, so the fragment must be attached.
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

    public class LoadBackgroundTask extends AsyncTask<Void, Void, Void> {
        // Outer fragment, read by the toast runnables
        final BackgroundFragment fragment = BackgroundFragment.this;
        // Filled on the worker thread, then added to items on the UI thread
        final ArrayList<BackgroundItem> loaded = new ArrayList<>();

        public LoadBackgroundTask() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Expected shape: {"data":[{"name":..., "img_data":[{"img_banner":...,
            // "img_thumb":...}]}]}.
            String jsonStr = new ServerClient().fetch(AppConfig.backgroundUrl);
            if (jsonStr != null) {
                try {
                    JSONArray categories = new JSONObject(jsonStr).getJSONArray("data");
                    for (int i = 0; i < categories.length(); i++) {
                        JSONObject category = categories.getJSONObject(i);
                        String item_name = category.getString("name");
                        JSONArray jsonArrayChild = category.getJSONArray("img_data");
                        ArrayList<BackgroundImage> images = new ArrayList<>();
                        for (int j = 0; j < jsonArrayChild.length(); j++) {
                            JSONObject background = jsonArrayChild.getJSONObject(j);
                            String url = background.getString("img_banner");
                            String thumb_url = background.getString("img_thumb");
                            images.add(new BackgroundImage(url, thumb_url));
                        }
                        loaded.add(new BackgroundItem(item_name, images));
                    }
                } catch (JSONException e) {
                    getActivity().runOnUiThread(new ServerBusyToast(this));
                }
            } else {
                getActivity().runOnUiThread(new NetworkErrorToast(this));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The adapter notified here is whichever one the fragment holds at this moment.
            items.addAll(loaded);
            BackgroundFragment.this.adapter.notifyDataSetChanged();
        }
    }
}
