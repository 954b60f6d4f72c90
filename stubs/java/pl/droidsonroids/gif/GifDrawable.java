// Stand-in for pl.droidsonroids.gif.GifDrawable (android-gif-drawable): its native decoder cannot
// load here, so it holds the first frame of the resource and is a MediaPlayerControl over it.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.MediaController;

public class GifDrawable extends BitmapDrawable implements MediaController.MediaPlayerControl {
    private boolean playing = true;

    public GifDrawable(Resources res, int id) {
        super(res, firstFrame(res.getDrawable(id)));
    }

    // Android decodes a GIF resource to its first frame; any other drawable is drawn once.
    private static Bitmap firstFrame(Drawable d) {
        if (d instanceof BitmapDrawable) {
            return ((BitmapDrawable) d).getBitmap();
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(d.getIntrinsicWidth(), 1),
                Math.max(d.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        d.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override public void start() { playing = true; }
    @Override public void pause() { playing = false; }
    @Override public int getDuration() { return 0; }
    @Override public int getCurrentPosition() { return 0; }
    @Override public void seekTo(int pos) { }
    @Override public boolean isPlaying() { return playing; }
    @Override public int getBufferPercentage() { return 100; }
    @Override public boolean canPause() { return true; }
    @Override public boolean canSeekBackward() { return false; }
    @Override public boolean canSeekForward() { return false; }
    @Override public int getAudioSessionId() { return 0; }
}
