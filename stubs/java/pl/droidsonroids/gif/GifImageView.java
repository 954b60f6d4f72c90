// Stand-in for pl.droidsonroids.gif.GifImageView (android-gif-drawable): its native decoder cannot
// load here, so the view shows its android:src as a GifDrawable holding the first frame.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int src = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", 0);
        if (src != 0) {
            setImageDrawable(new GifDrawable(context.getResources(), src));
        }
    }
}
