/*
 * Rebuilds the activity's horizontal onlineStickerRecycler when a broadcast arrives. One branch
 * clears onlineStickers, attaches a new BackgroundAdapter over that list and starts a load task.
 * The other branch fills demoFileNames from a folder on external storage and shows them through a
 * FrameAdapter. Both branches replace adapters and lists that the activity holds and shares with
 * its other code.
 */
package com.valvolix.gogo.autocut.photo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;

import com.valvolix.gogo.autocut.photo.adapter.BackgroundAdapter;
import com.valvolix.gogo.autocut.photo.adapter.FrameAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class EditMediaReceiver extends BroadcastReceiver {

    final GoGo_AutoCut_Palladium_EditActivity activity;

    EditMediaReceiver(GoGo_AutoCut_Palladium_EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The broadcast must carry extras with a "msg" string. "Online" reloads through
        // OnlineBackgroundLoadTask, and any other value lists files under the Demo folder on
        // external storage.
        if (intent.getExtras().getString("msg").equals("Online")) {
            // The list is emptied before the new adapter is built on it, so the adapter starts
            // with no items and the task is started only after it is attached.
            this.activity.onlineStickers.clear();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity.getApplicationContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            this.activity.backgroundAdapter = new BackgroundAdapter(this.activity, this.activity.onlineStickers);
            this.activity.onlineStickerRecycler.setAdapter(this.activity.backgroundAdapter);
            this.activity.onlineStickerRecycler.setLayoutManager(linearLayoutManager);
            // The qualified "activity.new" form creates the inner task bound to this activity
            // instance, which gives it access to that activity's fields.
            this.activity.new OnlineBackgroundLoadTask().execute();
        } else {
            // The list is cleared even when the folder is missing; in that case the recycler keeps
            // whatever adapter it had, now backed by an empty list.
            this.activity.demoFileNames.clear();
            File demoFolder = new File(Environment.getExternalStorageDirectory().toString() + "/Demo/");
            if (demoFolder.exists()) {
                List arrayList = new ArrayList();
                for (String fileName : demoFolder.list()) {
                    this.activity.demoFileNames.add(fileName);
                }
                for (int i = 0; i < arrayList.size(); i++) {
                    arrayList.add(i);
                }
                // FrameAdapter gets the bare file names from demoFolder.list() together with the folder
                // path.
                this.activity.frameAdapter = new FrameAdapter(this.activity, this.activity.demoFileNames, demoFolder.getAbsolutePath());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity.getApplicationContext());
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                this.activity.onlineStickerRecycler.setAdapter(this.activity.frameAdapter);
                this.activity.onlineStickerRecycler.setLayoutManager(linearLayoutManager);
            }
        }
    }
}
