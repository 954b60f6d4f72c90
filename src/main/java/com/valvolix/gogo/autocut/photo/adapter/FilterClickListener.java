package com.valvolix.gogo.autocut.photo.adapter;

import android.view.View;

import com.valvolix.gogo.autocut.photo.GoGo_AutoCut_Palladium_FilterActivity;

//  onclick listen on Filter Item view in Filter Activity list and it is called applyFilter Method in filter activity
// This class is used for apply Filter
class FilterClickListener implements View.OnClickListener {
    private final FilterAdapter owner;
    private final int position;

    /**
     * The adapter's context must be the filter activity. Any other context makes the cast throw
     * ClassCastException on click.
     */
    FilterClickListener(FilterAdapter outer,int position){
        this.owner =  outer;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ((GoGo_AutoCut_Palladium_FilterActivity)owner.context).applyFilter(position);  // Apply Filter
    }
}
