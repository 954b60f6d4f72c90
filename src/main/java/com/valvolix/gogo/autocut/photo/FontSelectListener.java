/*
 * Switches the font of the text-sticker editor when an item in the font list is tapped. The tapped
 * position picks one bundled asset font, which is loaded into the activity's shared
 * selectedTypeface field. That typeface is then applied to both the EditText and the TextView.
 * Long presses are ignored.
 */
package com.valvolix.gogo.autocut.photo;

import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valvolix.gogo.autocut.photo.Class.RecyclerItemClickListener;

class FontSelectListener implements RecyclerItemClickListener.OnItemClickListener {

    final GoGo_AutoCut_Palladium_EditActivity activity;
    final EditText text;
    final TextView label;

    FontSelectListener(GoGo_AutoCut_Palladium_EditActivity editActivity, EditText editText, TextView textView) {
        this.activity = editActivity;
        this.text = editText;
        this.label = textView;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position n loads fonts/font(n+1) with that file's own extension; for example, position 6
        // loads fonts/font7.otf and position 4 loads fonts/font5.TTF. Asset paths are
        // case-sensitive, so each extension here must match the file name exactly.
        switch (position) {
            case 0:
                // Each tap creates a new Typeface from the asset; nothing is cached between taps.
                this.activity.selectedTypeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/font1.ttf");
                break;
            case 1:
                this.activity.selectedTypeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/font2.ttf");
                break;
            case 2:
                this.activity.selectedTypeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/font3.ttf");
                break;
            case 3:
                this.activity.selectedTypeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/font4.ttf");
                break;
            case 4:
                // Upper-case extension; writing it as ".ttf" would not find this asset.
                this.activity.selectedTypeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/font5.TTF");
                break;
            case 5:
                this.activity.selectedTypeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/font6.TTF");
                break;
            case 6:
                // The only OpenType file in the list; the extension here is .otf, not .ttf.
                this.activity.selectedTypeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/font7.otf");
                break;
            case 7:
                this.activity.selectedTypeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/font8.ttf");
                break;
            case 8:
                this.activity.selectedTypeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/font9.ttf");
                break;
            case 9:
                this.activity.selectedTypeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/font10.TTF");
                break;
            case 10:
                this.activity.selectedTypeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/font11.ttf");
                break;
            case 11:
                this.activity.selectedTypeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/font12.ttf");
                break;
            case 12:
                this.activity.selectedTypeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/font13.ttf");
                break;
            case 13:
                this.activity.selectedTypeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/font14.ttf");
                break;
            case 14:
                this.activity.selectedTypeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/font15.TTF");
                break;
            case 15:
                this.activity.selectedTypeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/font16.ttf");
                break;
            case 16:
                this.activity.selectedTypeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/font17.TTF");
                break;
            case 17:
                this.activity.selectedTypeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/font18.ttf");
                break;
            case 18:
                this.activity.selectedTypeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/font19.ttf");
                break;
            case 19:
                this.activity.selectedTypeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/font20.ttf");
                break;
            case 20:
                this.activity.selectedTypeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/font21.TTF");
                break;
            case 21:
                this.activity.selectedTypeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/font22.ttf");
                break;
            case 22:
                this.activity.selectedTypeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/font23.ttf");
                break;
            // Positions outside 0 to 22 return before the setters below, so both views and
            // selectedTypeface keep their previous font.
            default:
                return;
        }
        // The typeface is read back from the activity field, which keeps the last choice after
        // this call ends.
        this.text.setTypeface(this.activity.selectedTypeface);
        this.label.setTypeface(this.activity.selectedTypeface);
    }

    @Override
    public void onItemLongClick(View v, int position) {
    }
}
