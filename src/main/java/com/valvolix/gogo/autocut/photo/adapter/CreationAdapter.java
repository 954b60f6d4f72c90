/*
 * Lists saved creation images, decoding each name in paths from directory + "/" + name. Each row
 * gets preview, share and delete listeners that capture the adapter, the holder and the bound
 * position. Delete goes through DeleteClickListener's confirmation dialog to
 * DeleteConfirmListener, which calls removeItem. The view fields and currentBitmap are shared by
 * all rows and overwritten at each holder creation and each bind, so they only describe the most
 * recent one.
 */
package com.valvolix.gogo.autocut.photo.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valvolix.gogo.autocut.photo.GoGo_AutoCut_Palladium_MyCreationActivity;
import com.valvolix.gogo.autocut.photo.R;

import java.io.File;
import java.util.ArrayList;

//  ( Show creation in MyCreation activity )
public class CreationAdapter extends RecyclerView.Adapter<CreationAdapter.CreationViewHolder> {

    ImageView creationImage;
    ImageView deleteButton;
    ImageView shareButton;
    public ArrayList<String> paths;
    String directory;
    Bitmap currentBitmap;
    Activity activity;
    LayoutInflater inflater;

    public CreationAdapter(GoGo_AutoCut_Palladium_MyCreationActivity activity, ArrayList<String> creationdata, String path) {

        this.activity = activity;
        paths = creationdata;
        this.directory = path;
        inflater = LayoutInflater.from(this.activity);

    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public void onBindViewHolder(final CreationViewHolder creationViewHolder, final int i) {
        // take the views of the holder being bound, not of the last one created
        creationImage = (ImageView) creationViewHolder.itemView.findViewById(R.id.creationimage);
        deleteButton = (ImageView) creationViewHolder.itemView.findViewById(R.id.deletecreation);
        shareButton = (ImageView) creationViewHolder.itemView.findViewById(R.id.sharecreation);
        // decodeFile returns null when the file is missing or unreadable, which leaves the image
        // view empty. The bitmap is decoded at full size on every bind.
        currentBitmap = BitmapFactory.decodeFile(directory + "/" + paths.get(i));
        creationImage.setImageBitmap(currentBitmap);
        creationImage.setOnClickListener(new OpenPreviewClickListener(this,creationViewHolder,i));

        shareButton.setOnClickListener(new ShareClickListener(this, i, creationViewHolder));

        deleteButton.setOnClickListener(new DeleteClickListener(this, creationViewHolder, i));


    }


    @Override
    public CreationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.gogoautocut_palladium_creation_item, viewGroup, false);
        return new CreationViewHolder(view);
    }


    public class CreationViewHolder extends RecyclerView.ViewHolder {

        public CreationViewHolder(View itemView) {
            super(itemView);

            creationImage = (ImageView) itemView.findViewById(R.id.creationimage);
            deleteButton = (ImageView) itemView.findViewById(R.id.deletecreation);
            shareButton = (ImageView) itemView.findViewById(R.id.sharecreation);

        }
    }

    /**
     * Builds the file path from external storage plus the app_name string resource, deletes the
     * file if it exists, then drops the name from paths.
     */
    public void removeItem(int position) {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + activity.getString(R.string.app_name) + "/";
        File file = new File(path + paths.get(position));
        if (file.exists())
            file.delete();
        paths.remove(position);
        notifyItemRemoved(position);
        // Rebinding the rows from the removed position onward gives their listeners fresh
        // positions. For example, with 5 items, removing index 2 leaves 4, so rows are notified
        // from 2 with count 4, and the old index 3 is rebound as 2.
        notifyItemRangeChanged(position, paths.size());
    }


}
