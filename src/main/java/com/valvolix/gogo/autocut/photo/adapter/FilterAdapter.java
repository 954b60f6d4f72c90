/*
 * Shows one preview per entry of imageIds and runs the FilterEffects method chosen by that index
 * on it, so index and effect are tied: 0 is greyscale and 12 is purple tint. A tap passes the same
 * index to FilterClickListener. That listener casts context to the filter activity and calls
 * applyFilter, so context has to be that activity and applyFilter has to follow the same index
 * order.
 */
package com.valvolix.gogo.autocut.photo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valvolix.gogo.autocut.photo.Class.FilterEffects;
import com.valvolix.gogo.autocut.photo.R;

//   Adapter is used for effect
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    Context context;
    /**
     * Drawable resource ids, one per row. The array length sets the row count.
     */
    int[] imageIds ;

    public FilterAdapter(Context context,int[] detailList) {
        this.context = context;
        imageIds = detailList;
    }

    @Override
    public int getItemCount() {
        return imageIds.length;
    }

    @Override
    public void onBindViewHolder(FilterViewHolder viewHolder, int position) {

        //Show the preview image of this item
        viewHolder.image.setImageResource(imageIds[position]);

        //Apply the filter of this position to the preview ( Filters available in FilterEffects class )
        switch (position)
        {
            // Each case applies its effect to the image view whose drawable was just set. An index
            // of 13 or more matches no case, so that row gets no effect from this switch.
            case 0:
                FilterEffects.applyGreyScale(viewHolder.image);
                break;
            case 1:
                FilterEffects.applySepia(viewHolder.image);
                break;
            case 2:
                FilterEffects.applyNegative(viewHolder.image);
                break;
            case 3:
                FilterEffects.applyVivid(viewHolder.image);
                break;

            case 4:
                FilterEffects.applyBrighter(viewHolder.image);
                break;
            case 5:
                FilterEffects.applyDarker(viewHolder.image);
                break;
            case 6:
                FilterEffects.applyWarm(viewHolder.image);
                break;
            case 7:
                FilterEffects.applyCool(viewHolder.image);
                break;
            case 8:
                FilterEffects.applyHighContrast(viewHolder.image);
                break;
            case 9:
                FilterEffects.applyFadedVintage(viewHolder.image);
                break;
            case 10:
                FilterEffects.applyRedBlueSwap(viewHolder.image);
                break;
            case 11:
                FilterEffects.applyGreenTint(viewHolder.image);
                break;
            case 12:
                FilterEffects.applyPurpleTint(viewHolder.image);
                break;

        }

        //Set onClick on that Item
        viewHolder.image.setOnClickListener(new FilterClickListener(this, position));
    }

//    Inflate View holder
    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i){

        // Inflates with the parent's context rather than the stored one, with attachToRoot false
        // so that RecyclerView adds the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gogoautocut_palladium_adapter_item_snapy,viewGroup,false);
        return new FilterViewHolder(view);
    }


    //  View holder for a filter preview
    public class FilterViewHolder extends RecyclerView.ViewHolder {

        ImageView image;

            public FilterViewHolder(View itemView) {

                super(itemView);

                image = itemView.findViewById(R.id.img1);

            }
        }



}
