/*
 * Click handler for a sticker category row. It records the category name in the adapter's
 * folderName, then asks the adapter to show its download dialog for that name and position.
 */
package com.valvolix.gogo.autocut.photo.adapter;

import android.view.View;

//  Show download dialog on click
class CategorySelectClickListener implements View.OnClickListener {
    final int position;
    final StickerAdapter2 owner;

    CategorySelectClickListener(StickerAdapter2 outer, int position){
        this.owner = outer;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.folderName = owner.stickers.get(position).getName();
        owner.showDownloadDialog(owner.folderName, position);
    }
}
