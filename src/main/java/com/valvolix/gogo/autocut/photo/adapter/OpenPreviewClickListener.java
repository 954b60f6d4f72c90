/*
 * Opens the preview screen for one creation. The path extra is built from the adapter's directory
 * and the file name at the position captured at bind time. It then finishes the adapter's
 * activity, so the list screen closes while the preview shows.
 */
package com.valvolix.gogo.autocut.photo.adapter;

import android.content.Intent;
import android.view.View;

import com.valvolix.gogo.autocut.photo.GoGo_AutoCut_Palladium_Creation_Preview;

//  Listen click on creation and open activity to show preview of image
//  OnClickListener For R.id.creationimage ( Open CreationPreview activity )
class OpenPreviewClickListener implements View.OnClickListener {
    private final int position;
    private final CreationAdapter.CreationViewHolder holder;
    private final CreationAdapter owner;

    OpenPreviewClickListener(CreationAdapter owner, CreationAdapter.CreationViewHolder holder, int position) {

        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }


    @Override
    public void onClick(View view) {
        Intent intent = new Intent(holder.itemView.getContext(), GoGo_AutoCut_Palladium_Creation_Preview.class);
        intent.putExtra("path", owner.directory + '/' + owner.paths.get(position));
        holder.itemView.getContext().startActivity(intent);
        owner.activity.finish();
    }
}
