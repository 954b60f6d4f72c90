/*
 * Shows a picture for editing, places image and text stickers over it, and erases parts of a
 * background layer with a finger brush. Erasing uses two bitmaps. baseBitmap holds the committed
 * pixels, and eraseLayerBitmap is what the touch view shows. DrawTouchListener maps each touch
 * into bitmap coordinates through startStroke and addStrokePoint, and paints transparent strokes
 * with drawCurrentStroke. saveStroke files each finished path on an undo list, which undoStroke,
 * redoStroke and redrawStrokes replay on top of baseBitmap. setupControls must set the screen
 * sizes and touch listener, and resetDrawingLayer must build the layers, before any stroke is
 * drawn; two AsyncTasks fetch JSON lists and append them to shared lists on the UI thread.
 */
package com.valvolix.gogo.autocut.photo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.valvolix.gogo.autocut.photo.Class.AppItem;
import com.valvolix.gogo.autocut.photo.Class.BackgroundImage;
import com.valvolix.gogo.autocut.photo.Class.BackgroundItem;
import com.valvolix.gogo.autocut.photo.Class.GoGo_AutoCut_Palladium_BrushImageView;
import com.valvolix.gogo.autocut.photo.Class.GoGo_AutoCut_Palladium_NetworkChangeReceiver;
import com.valvolix.gogo.autocut.photo.Class.GoGo_AutoCut_Palladium_TouchImageView;
import com.valvolix.gogo.autocut.photo.Class.ServerClient;
import com.valvolix.gogo.autocut.photo.touch.NoOpTouchListener;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dorvonia.AppConfig;

/**
 * The nested listener, adapter and task classes read and write this activity's fields directly
 * through the outer instance.
 */
public class GoGo_AutoCut_Palladium_EditActivity extends AppCompatActivity {
    /**
     * Static, so these views and bitmaps are shared by every instance of the activity and keep the
     * last value stored in them; viewToBitmap overwrites snapshotBitmap and snapshotCanvas on each
     * call.
     */
    public static ImageView selectedFrameView;
    public static GridView backgroundGrid;
    public static Bitmap pickedBitmap;
    public static Bitmap snapshotBitmap;
    public static Bitmap textStickerBitmap;
    private static Canvas snapshotCanvas;
    com.valvolix.gogo.autocut.photo.adapter.BackgroundAdapter backgroundAdapter;
    ImageView verticalFlipIcon;
    FrameLayout frameLayout;
    ImageView sizeIcon;
    SeekBar blurBar;
    ImageView opacityIcon;
    ImageView doneIcon;
    ImageView onlineStickerIcon;
    ImageView galleryIcon;
    ImageView onlineBgIcon;
    com.valvolix.gogo.autocut.photo.adapter.FrameAdapter frameAdapter;
    ImageView eraserIcon;
    RecyclerView frameRecycler;
    ImageView horizontalFlipIcon;
    LinearLayout verticalFlipLayout;
    LinearLayout horizontalFlipLayout;
    RecyclerView stickerRecycler;
    RelativeLayout frameContainer;
    /**
     * Set once a stroke reaches pointLimit points. From then on DrawTouchListener keeps treating
     * events as drawing even when more than one pointer is down.
     */
    boolean strokeLimitReached;
    Uri selectedImageUri;
    GoGo_AutoCut_Palladium_TouchImageView touchImageView;
    GoGo_AutoCut_Palladium_BrushImageView brushImageView;
    LinearLayout bottomBar;
    ImageView undoIcon;
    ImageView textStickerIcon;
    ImageView redoIcon;
    Bitmap backgroundBitmap;
    ImageView textEditorIcon;
    LinearLayout backLayout;
    com.valvolix.gogo.autocut.photo.adapter.OnlineStickerAdapter stickerAdapter;
    LinearLayout nextLayout;
    LinearLayout galleryLayout;
    /**
     * True once any point of the current stroke lands strictly inside eraseLayerBitmap; a stroke
     * that never does is not saved on release.
     */
    boolean strokeInBounds;
    float touchX;
    LinearLayout eraserLayout;
    Point screenSize;
    SeekBar offsetBar;
    TextView toolbarText;
    TextView displayText;
    TextView galleryLabel;
    TextView onlineStickerLabel;
    ImageView displayImage;
    TextView onlineBgLabel;
    TextView textStickerLabel;
    TextView textEditorLabel;
    TextView opacityLabel;
    TextView verticalFlipLabel;
    TextView horizontalFlipLabel;
    TextView eraserLabel;
    LinearLayout textStickerLayout;
    boolean isBackgroundScaled;
    com.valvolix.gogo.autocut.photo.Class.StickerView activeTextSticker;
    LinearLayout opacityLayout;
    LinearLayout onlineStickerLayout;
    Typeface selectedTypeface;
    LinearLayout onlineBgLayout;
    RecyclerView textStickerRecycler;
    RecyclerView onlineStickerRecycler;
    SeekBar strokeWidthBar;
    int screenWidth;
    /**
     * Width, in bitmap pixels, of the stroke being drawn; startStroke sets it and saveStroke
     * stores it beside the path.
     */
    int currentStrokeWidth;
    int screenHeight;
    Button backToOfflineButton;
    com.valvolix.gogo.autocut.photo.Class.StickerImageView activeSticker;
    float touchY;
    private android.content.BroadcastReceiver networkChangeReceiver;
    SeekBar opacityBar;
    /**
     * Canvas over eraseLayerBitmap; every live stroke and every replay draws through it.
     */
    Canvas eraseCanvas;
    /**
     * Path of the stroke in progress, in bitmap coordinates. saveStroke hands it to undoPaths and
     * replaces it, so a stored path is never extended again.
     */
    Path currentPath;
    /**
     * Points added to the current stroke, counted up to pointLimit and reset on each touch-down
     * and release.
     */
    int strokePointCount;
    Bitmap previousBitmap;
    /**
     * Committed pixels: the fitted background plus any strokes pushed out of the undo list by
     * commitFirstStroke. redrawStrokes starts every replay from it.
     */
    Bitmap baseBitmap;
    /**
     * The bitmap shown by touchImageView; redrawStrokes rebuilds it from baseBitmap and the undo
     * paths.
     */
    Bitmap eraseLayerBitmap;
    final ArrayList<String> demoFileNames = new ArrayList<String>();
    ArrayList<BackgroundItem> backgroundCategories = new ArrayList<BackgroundItem>();
    ArrayList<View> stickerViews = new ArrayList<View>();
    /**
     * Defaults: 20 points before strokeLimitReached, a brush 250 screen pixels above the finger,
     * 10 undoable strokes and a 70-pixel brush diameter.
     */
    int pointLimit = 20;
    int brushOffset = 250;
    int undoDepthLimit = 10;
    float brushDiameter = 70.0f;
    ArrayList<AppItem> onlineStickers = new ArrayList<AppItem>();
    /**
     * Registered in onCreate for the "networkStatus" broadcast and unregistered in onDestroy.
     */
    BroadcastReceiver statusReceiver = new EditMediaReceiver(this);
    /**
     * undoPaths and undoStrokeWidths are parallel lists: index i of one belongs to index i of the
     * other, so every add or remove touches both. The redo pair works the same way.
     */
    ArrayList<Path> undoPaths = new ArrayList<Path>();
    ArrayList<Path> redoPaths = new ArrayList<Path>();
    Vector<Integer> undoStrokeWidths = new Vector<Integer>();
    Vector<Integer> redoStrokeWidths = new Vector<Integer>();
    /**
     * 0 when idle, 1 while a one-finger stroke is being drawn, 2 while a multi-touch gesture is
     * handed to the image view.
     */
    int touchMode = 0;

    /**
     * Files the finished stroke for undo. When the list already holds undoDepthLimit strokes,
     * commitFirstStroke first burns the oldest into baseBitmap, and then it is dropped, so the
     * picture keeps it but only the last 10 can be undone. With 10 stored, an 11th stroke still
     * leaves 10: the old first one baked in, and strokes 2 to 11 undoable.
     */
    private void saveStroke() {
        if (undoPaths.size() >= undoDepthLimit) {
            commitFirstStroke();
            undoPaths.remove(0);
            undoStrokeWidths.remove(0);
        }

        // The first stored stroke turns undo on. Redo was already emptied by startStroke when this
        // stroke began, so it is switched off.
        if (undoPaths.size() == 0) {
            undoIcon.setEnabled(true);
            redoIcon.setEnabled(false);
        }

        undoStrokeWidths.add(currentStrokeWidth);
        undoPaths.add(currentPath);
        // A fresh Path is needed because the stored object is replayed later; drawing on with the
        // same one would change the saved stroke.
        currentPath = new Path();
    }

    /**
     * Paints the whole current path with a transparent colour in SRC mode, which writes
     * transparent pixels instead of blending, so the brush erases. The full path is repainted on
     * each move, and painting the same segments transparent again changes nothing.
     */
    private void drawCurrentStroke() {
        Paint strokePaint = new Paint();
        strokePaint.setStrokeWidth(currentStrokeWidth);
        strokePaint.setColor(Color.TRANSPARENT);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        eraseCanvas.drawPath(currentPath, strokePaint);
        touchImageView.invalidate();
    }

    /**
     * Renders a view into a new ARGB_8888 bitmap. A view with no measured height yet is first
     * measured and laid out at the origin at its measured size. Otherwise its current bounds are
     * kept and its width and height set the bitmap size. The result is also left in the static
     * snapshotBitmap.
     */
    public static Bitmap viewToBitmap(View view) {
        if (view.getMeasuredHeight() <= 0) {
            view.measure(-2, -2);
            snapshotBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            snapshotCanvas = new Canvas(snapshotBitmap);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        } else {
            snapshotBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            snapshotCanvas = new Canvas(snapshotBitmap);
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        }
        view.draw(snapshotCanvas);
        return snapshotBitmap;
    }

    /**
     * Extends the current stroke to the mapped touch point. It also tracks two things for
     * DrawTouchListener: the point count up to pointLimit, which sets strokeLimitReached on the
     * 20th point, and whether any point falls inside the bitmap.
     */
    private void addStrokePoint(Bitmap bitmap, float touchX, float touchY) {
        if (strokePointCount < pointLimit) {
            strokePointCount++;
            if (strokePointCount == pointLimit) {
                strokeLimitReached = true;
            }
        }
        float zoom = getImageZoom();
        // The stroke point sits brushOffset screen pixels above the finger. The screen point is
        // mapped into bitmap pixels by removing the view's translation and dividing by zoom. With
        // touch (500, 900), brushOffset 250, translation (100, 50) and zoom 2, the point is (200,
        // 300).
        float offsetY = touchY - brushOffset;
        PointF translation = getImageTranslation();
        int x = (int) (float) (((double) (touchX - translation.x)) / ((double) zoom));
        int y = (int) (float) (((double) (offsetY - translation.y)) / ((double) zoom));
        // The bounds test is strict, so a point on row 0 or column 0 does not count as inside.
        if (!strokeInBounds && x > 0 && x < bitmap.getWidth() && y > 0 && y < bitmap.getHeight()) {
            strokeInBounds = true;
        }
        currentPath.lineTo(x, y);
    }

    /**
     * Keeps at most one image sticker in edit mode: the previous one is switched off before the
     * new one is switched on.
     */
    private void selectSticker(com.valvolix.gogo.autocut.photo.Class.StickerImageView stickerImageView) {
        if (activeSticker != null) {
            activeSticker.setInEdit(false);
        }
        activeSticker = stickerImageView;
        activeSticker.setInEdit(true);
    }

    /**
     * Same single-selection rule for text stickers, tracked apart from image stickers.
     */
    void selectTextSticker(com.valvolix.gogo.autocut.photo.Class.StickerView stickerView) {
        if (activeTextSticker != null) {
            activeTextSticker.setInEdit(false);
        }
        activeTextSticker = stickerView;
        activeTextSticker.setInEdit(true);
    }

    /**
     * Begins a stroke at the mapped touch point, using the same offset and mapping as
     * addStrokePoint. A new stroke discards any redo history, because redone strokes would no
     * longer follow the current state.
     */
    private void startStroke(float touchX, float touchY) {
        float scale = getImageZoom();
        float offsetY = touchY - brushOffset;
        if (redoPaths.size() > 0) {
            clearRedoHistory();
        }
        PointF imageTranslation = getImageTranslation();
        int x = (int) (float) (((double) (touchX - imageTranslation.x)) / ((double) scale));
        int y = (int) (float) (((double) (offsetY - imageTranslation.y)) / ((double) scale));

        currentPath.moveTo(x, y);
        // The brush width is divided by zoom so the erased band keeps the on-screen brush size. A
        // 70-pixel brush at zoom 2 erases 35 bitmap pixels, which show as 70 screen pixels. The
        // int cast truncates, so at zoom 3 the width is 23.
        currentStrokeWidth = (int) (brushDiameter / scale);
    }

    /**
     * Stores the view's drawing cache as a bitmap in pickedBitmap. Any Throwable, including
     * running out of memory, is printed and swallowed, and pickedBitmap then keeps its previous
     * value.
     */
    void captureDrawingCache(View view) {
        DateFormat.format("yyyy-MM-dd_hh:mms", new Date());
        try {
            view.setDrawingCacheEnabled(true);
            pickedBitmap = Bitmap.createBitmap(view.getDrawingCache());
            view.setDrawingCacheEnabled(false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors left to right. The matrix scales x by -1, and createBitmap with filtering returns a
     * new bitmap of the same size.
     */
    final Bitmap flipBitmapHorizontal(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.preScale(-1.0f, 1.0f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Mirrors top to bottom with a y scale of -1; otherwise it works like flipBitmapHorizontal.
     */
    final Bitmap flipBitmapVertical(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.preScale(1.0f, -1.0f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Opens a full-window dialog for entering sticker text. Each call also installs new touch
     * listeners on the edit area, the displayed image, the display text and the frame view. The
     * font and colour lists both act on the same EditText and preview TextView through their
     * item-click listeners. The done button's listener receives the dialog so it can close it.
     */
    void showTextInputDialog() {
        Dialog dialog = new Dialog(this);
        View dialogView = getLayoutInflater().inflate(R.layout.gogoautocut_palladium_edit_text_dialog, null, false);
        dialog.setContentView(dialogView);
        // The dialog fills the window. The transparent background lets the layout's own background
        // show instead of the default dialog frame.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        frameLayout.setOnTouchListener(new EditTouchListener2(this));
        displayImage.setOnTouchListener(new EditTouchDismissListener(this));
        displayText.setOnTouchListener(new EditTouchListener(this));
        selectedFrameView.setOnTouchListener(new EditCanvasTouchListener(this));
        EditText edt_txt = (EditText) dialogView.findViewById(R.id.edt_txt);
        Button btn_txt = (Button) dialogView.findViewById(R.id.done_btn);
        TextView sticker_text_txt = (TextView) dialogView.findViewById(R.id.sticker_txt);
        RecyclerView styleRecyclerView = (RecyclerView) dialogView.findViewById(R.id.style_recyclerview);
        RecyclerView colorRecyclerView = (RecyclerView) dialogView.findViewById(R.id.color_recyclerview);
        LinearLayoutManager styleLayoutManager = new LinearLayoutManager(this.getApplicationContext());
        styleLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        styleRecyclerView.setAdapter(new FontAdapter());
        styleRecyclerView.setLayoutManager(styleLayoutManager);
        styleRecyclerView.addOnItemTouchListener(new com.valvolix.gogo.autocut.photo.Class.RecyclerItemClickListener(this, styleRecyclerView, new FontSelectListener(this, edt_txt, sticker_text_txt)));
        LinearLayoutManager colorLayoutManager = new LinearLayoutManager(this.getApplicationContext());
        colorLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        colorRecyclerView.setAdapter(new ColorAdapter());
        colorRecyclerView.setLayoutManager(colorLayoutManager);
        colorRecyclerView.addOnItemTouchListener(new com.valvolix.gogo.autocut.photo.Class.RecyclerItemClickListener(this, colorRecyclerView, new ColorSelectListener(this, edt_txt, sticker_text_txt)));
        dialog.show();
        btn_txt.setOnClickListener(new TextStickerConfirmListener(this, sticker_text_txt, edt_txt, dialog));
    }

    /**
     * Moves the most recently undone stroke back to the undo list and replays the layer. The path
     * and its width leave their lists at the same index, so the pairs stay aligned. Redo turns off
     * when its last entry is taken, and undo turns on if it was off. An empty redo list does
     * nothing.
     */
    public void redoStroke() {
        int redoCount = redoPaths.size();
        if (redoCount != 0) {
            if (redoCount == 1) {
                redoIcon.setEnabled(false);
            }
            undoPaths.add(redoPaths.remove(redoCount - 1));
            undoStrokeWidths.add(redoStrokeWidths.remove(redoCount - 1));
            if (!undoIcon.isEnabled()) {
                undoIcon.setEnabled(true);
            }
            redrawStrokes();
        }
    }

    /**
     * Forgets all strokes without touching the bitmaps. Anything already drawn on eraseLayerBitmap
     * stays until the next redrawStrokes or resetDrawingLayer.
     */
    public void clearAllStrokes() {
        undoIcon.setEnabled(false);
        redoIcon.setEnabled(false);
        undoPaths.clear();
        undoStrokeWidths.clear();
        redoPaths.clear();
        redoStrokeWidths.clear();
    }

    /**
     * startStroke calls this, so a new stroke can never be followed by an older redo.
     */
    public void clearRedoHistory() {
        redoIcon.setEnabled(false);
        redoPaths.clear();
        redoStrokeWidths.clear();
    }

    /**
     * Fits the background into the edit area and keeps its aspect ratio. An image wider than it is
     * tall is fitted to screenWidth; any other is fitted to screenHeight. Example: 2000 by 1000
     * with screenWidth 1080 gives 1080 by 540 at scale 0.54. 1000 by 2000 with screenHeight 1600
     * gives 800 by 1600 at scale 0.8.
     */
    public Bitmap scaleBackgroundToFit() {
        float originalWidth = backgroundBitmap.getWidth();
        float originalHeight = backgroundBitmap.getHeight();
        float targetHeight;
        float targetWidth;

        if (originalWidth > originalHeight) {
            targetHeight = screenWidth * originalHeight / originalWidth;
            targetWidth = screenWidth;
        } else {
            targetHeight = screenHeight;
            targetWidth = screenHeight * originalWidth / originalHeight;
        }

        // The image is only ever shrunk. If the fitted size exceeds the original in either
        // dimension, a mutable copy of the original is returned and isBackgroundScaled stays false.
        // screenWidth and screenHeight come from setupControls; while they are 0 the target is 0
        // by 0, and createBitmap below throws.
        if (targetWidth > originalWidth || targetHeight > originalHeight) {
            return backgroundBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }

        Bitmap scaledBitmap = Bitmap.createBitmap((int) targetWidth, (int) targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaledBitmap);
        float scaleFactor = targetWidth / originalWidth;
        Matrix matrix = new Matrix();
        // Calling postTranslate and then preScale scales each pixel first and then shifts it down
        // by the vertical gap. In the 2000 by 1000 example the shift is (540 - 1000 × 0.54) / 2 =
        // 0.
        matrix.postTranslate(0.0F, (targetHeight - originalHeight * scaleFactor) / 2.0F);
        matrix.preScale(scaleFactor, scaleFactor);
        Paint paint = new Paint();
        // Filtering smooths the downscaled pixels.
        paint.setFilterBitmap(true);
        canvas.drawBitmap(backgroundBitmap, matrix, paint);
        isBackgroundScaled = true;
        return scaledBitmap;
    }

    /**
     * Rebuilds the erasing layers from backgroundBitmap. It frees the old layer bitmaps, fits the
     * background into baseBitmap, and copies it into a fresh eraseLayerBitmap with its own canvas.
     * It then shows that bitmap in the touch view and empties undo and redo. backgroundBitmap,
     * screenWidth, screenHeight and both image views must be set before calling.
     */
    public void resetDrawingLayer() {
        isBackgroundScaled = false;

        if (previousBitmap != null) {
            previousBitmap.recycle();
            previousBitmap = null;
        }

        if (eraseLayerBitmap != null) {
            eraseLayerBitmap.recycle();
            eraseLayerBitmap = null;
        }

        // eraseCanvas still points at the recycled bitmap, so it is dropped before the new one is
        // built.
        eraseCanvas = null;
        // commitFirstStroke later draws into baseBitmap, so scaleBackgroundToFit hands back a
        // mutable bitmap.
        baseBitmap = scaleBackgroundToFit();
        eraseLayerBitmap = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        eraseCanvas = new Canvas(eraseLayerBitmap);
        eraseCanvas.drawBitmap(baseBitmap, 0.0F, 0.0F, null);
        touchImageView.setImageBitmap(eraseLayerBitmap);
        clearAllStrokes();
        touchImageView.setPan(false);
        brushImageView.invalidate();
    }

    /**
     * The mirror of redoStroke: moves the newest stroke to redo and replays the layer without it.
     * Undo turns off when its last stroke is taken, and redo turns on. Strokes already committed
     * into baseBitmap cannot be undone, and an empty undo list does nothing.
     */
    public void undoStroke() {
        int undoCount = undoPaths.size();
        if (undoCount != 0) {
            if (undoCount == 1) {
                undoIcon.setEnabled(false);
            }
            redoPaths.add(undoPaths.remove(undoCount - 1));
            redoStrokeWidths.add(undoStrokeWidths.remove(undoCount - 1));
            if (!redoIcon.isEnabled()) {
                redoIcon.setEnabled(true);
            }
            redrawStrokes();
        }
    }

    /**
     * Unregisters the two receivers registered in onCreate. unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered; that exception is printed
     * instead of ending onDestroy.
     */
    protected void unregisterStatusReceiver() {
        try {
            unregisterReceiver(statusReceiver);
            unregisterReceiver(networkChangeReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shifts the brush preview's fingerY by the change in offset, then stores the new offset.
     * Going from 250 to 300 with fingerY 600 gives fingerY 650.
     */
    public void applyBrushOffset() {
        // brushOffset is the vertical offset used by startStroke and addStrokePoint, so
        // changing it moves where later strokes land relative to the finger.
        brushImageView.fingerY += brushOffset - brushImageView.offset;
        brushImageView.offset = brushOffset;
        brushImageView.invalidate();
    }

    /**
     * The radius is half the diameter. The slider range of 20 to 170 gives a radius of 10 to 85.
     */
    public void applyStrokeRadius() {
        brushImageView.radius = brushDiameter / 2.0F;
        brushImageView.invalidate();
    }

    /**
     * Trims a bitmap to the smallest rectangle holding every pixel with nonzero alpha. The bounds
     * start inverted, with left at the width and right at -1, so the first visible pixel sets all
     * four. Example: a 100 by 100 bitmap with visible pixels only at (10, 20) and (30, 40) gives
     * the 21 by 21 region starting at (10, 20). A fully transparent or zero-size bitmap leaves the
     * bounds inverted and returns null. The scan makes one getPixel call per pixel.
     */
    Bitmap cropToVisiblePixels(Bitmap bitmap) {
        int left = bitmap.getWidth();
        int top = bitmap.getHeight();
        int right = -1;
        int bottom = -1;

        for (int y = 0; y < bitmap.getHeight(); ++y) {
            for (int x = 0; x < bitmap.getWidth(); ++x) {
                // Alpha is the top byte of the ARGB int. The mask removes the sign bits that the
                // arithmetic shift carries down.
                int alpha = bitmap.getPixel(x, y) >> 24 & 255;
                if (alpha > 0) {
                    if (x < left) left = x;
                    if (x > right) right = x;
                    if (y < top) top = y;
                    if (y > bottom) bottom = y;
                }
            }
        }

        if (right < left || bottom < top) {
            return null;
        }

        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }

    public void setBrushPosition(float x, float y) {
        // The raw finger position is passed here. The brushOffset for the stroke itself is
        // applied in startStroke and addStrokePoint.
        brushImageView.offset = brushOffset;
        brushImageView.fingerX = x;
        brushImageView.fingerY = y;
        // The radius is refreshed here as well as in applyStrokeRadius, so each touch draws the
        // brush preview at the current size.
        brushImageView.radius = brushDiameter / 2.0F;
        brushImageView.invalidate();
    }

    /**
     * Adds an image sticker from a drawable resource as a full-size overlay in frameLayout,
     * records it in stickerViews and makes it the one in edit mode. It differs from
     * addStickerBitmap only in its image source and the listener class it attaches.
     */
    public void addStickerResource(int resId) {
        displayImage.setOnTouchListener(new NoOpTouchListener());
        com.valvolix.gogo.autocut.photo.Class.StickerImageView stickerView = new com.valvolix.gogo.autocut.photo.Class.StickerImageView(this);
        stickerView.setImageResource(resId);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        frameLayout.addView(stickerView, layoutParams);
        stickerViews.add(stickerView);
        selectSticker(stickerView);
        stickerView.setOperationListener(new StickerSelectionListener(this, stickerView));
    }

    /**
     * Same steps as addStickerResource for a bitmap. onCreate uses it for the file named by the
     * "sticker" intent extra.
     */
    public void addStickerBitmap(Bitmap bitmap) {
        displayImage.setOnTouchListener(new NoOpTouchListener());
        com.valvolix.gogo.autocut.photo.Class.StickerImageView stickerView = new com.valvolix.gogo.autocut.photo.Class.StickerImageView(this);
        stickerView.setBitmap(bitmap);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        frameLayout.addView(stickerView, layoutParams);
        stickerViews.add(stickerView);
        selectSticker(stickerView);
        stickerView.setOperationListener(new StickerActionListener(this, stickerView));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            selectedImageUri = data.getData();
            try {
                pickedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (requestCode == 12 && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            pickedBitmap = (Bitmap) data.getExtras().get("data");
        } else {
            Toast.makeText(this, "Image Not Selected", Toast.LENGTH_SHORT).show();
            return;
        }
        displayImage.setImageBitmap(pickedBitmap);
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setMessage("Are you sure to exit?");
        alertBuilder.setCancelable(false);

        alertBuilder.setPositiveButton("Yes", new EditExitDialogListener(this));
        alertBuilder.setNegativeButton("No", new EditCancelDialogListener(this));

        alertBuilder.create().show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gogoautocut_palladium_activity_edit);
        bindViews();

        toolbarText.setText("Edit Image");
        float textSize = this.getResources().getDimension(R.dimen.txt_size);
        toolbarText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        nextLayout.setBackgroundResource(R.drawable.gogoautocut_palladium_btn_next);
        networkChangeReceiver = new GoGo_AutoCut_Palladium_NetworkChangeReceiver();
        registerReceiver(networkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        registerReceiver(statusReceiver, new IntentFilter("networkStatus"));
        String stickerPath = getIntent().getStringExtra("sticker");
        if (stickerPath == null) {
            displayImage.setOnTouchListener(new NoOpTouchListener());

        } else {
            addStickerBitmap(BitmapFactory.decodeFile(stickerPath));
            displayImage.setOnTouchListener(new NoOpTouchListener());
        }
        String bgPath = getIntent().getStringExtra("bg_pass");
        if (bgPath == null) {
            displayImage.setOnTouchListener(new NoOpTouchListener());

        } else {
            displayImage.setOnTouchListener(new NoOpTouchListener());
            // Picasso loads the "bg_pass" image into the frame view asynchronously, so it may
            // appear after onCreate returns.
            Picasso.with(this).load(bgPath).into(selectedFrameView);
        }
        // This overwrites whatever pickedBitmap held before, including a value left in the static
        // field by an earlier instance.
        pickedBitmap = GoGo_AutoCut_Palladium_CropActivity.sharedBitmap;
        displayImage.setImageBitmap(pickedBitmap);
        displayImage.setOnTouchListener(new NoOpTouchListener());
        galleryLayout.setOnClickListener(new EditStickerTabClickListener(this));
        onlineStickerLayout.setOnClickListener(new EditGalleryTabClickListener(this));
        onlineBgLayout.setOnClickListener(new EditOnlineTabClickListener(this));
        backToOfflineButton.setOnClickListener(new EditTextTabClickListener(this));
        textStickerLayout.setOnClickListener(new StickerTabClickListener(this));
        textEditorIcon.setOnClickListener(new TextTabClickListener(this));
        opacityLayout.setOnClickListener(new OpacityTabClickListener(this));
        opacityBar.setOnSeekBarChangeListener(new OpacitySeekBarListener(this));
        verticalFlipLayout.setOnClickListener(new EditGalleryModeListener(this));
        horizontalFlipLayout.setOnClickListener(new EditCropModeListener(this));
        eraserLayout.setOnClickListener(new EditEraseModeListener(this));
        backLayout.setOnClickListener(new BackClickListener(this));
        nextLayout.setOnClickListener(new EditFilterListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterStatusReceiver();
    }

    /**
     * Rebuilds the visible layer from scratch. CLEAR wipes it to transparent, baseBitmap is copied
     * back, and each stored path is replayed at its own width with the same erasing paint as
     * drawCurrentStroke. Undo, redo and cancelling a multi-touch stroke all rely on this replay.
     */
    public void redrawStrokes() {
        eraseCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        eraseCanvas.drawBitmap(baseBitmap, 0.0F, 0.0F, null);
        for (int i = 0; i < undoPaths.size(); i++) {
            int strokeWidth = undoStrokeWidths.get(i);
            Paint strokePaint = new Paint();
            strokePaint.setColor(Color.TRANSPARENT);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setAntiAlias(true);
            strokePaint.setStrokeJoin(Paint.Join.ROUND);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            strokePaint.setStrokeWidth(strokeWidth);
            eraseCanvas.drawPath(undoPaths.get(i), strokePaint);
        }
        touchImageView.invalidate();
    }

    /**
     * Burns the oldest undoable stroke, index 0, permanently into baseBitmap so saveStroke can
     * drop it from the list. The loop body runs once. undoPaths must not be empty, and baseBitmap
     * must be mutable, which scaleBackgroundToFit provides.
     */
    public void commitFirstStroke() {
        Canvas bitmapCanvas = new Canvas(baseBitmap);
        for (int i = 0; i < 1; i++) {
            int strokeWidth = undoStrokeWidths.get(i);
            Paint strokePaint = new Paint();
            strokePaint.setColor(Color.TRANSPARENT);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setAntiAlias(true);
            strokePaint.setStrokeJoin(Paint.Join.ROUND);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            strokePaint.setStrokeWidth(strokeWidth);
            bitmapCanvas.drawPath(undoPaths.get(i), strokePaint);
        }
    }

    /**
     * Looks up the layout's views by id. It must run after setContentView, and onCreate calls it
     * before using any of these fields.
     */
    public void bindViews() {
        displayImage = (ImageView) findViewById(R.id.display_img);
        selectedFrameView = (ImageView) findViewById(R.id.selected_frame);
        backLayout = (LinearLayout) findViewById(R.id.btn_back);
        nextLayout = (LinearLayout) findViewById(R.id.btn_next);
        textEditorIcon = (ImageView) findViewById(R.id.text_editor);
        textStickerIcon = (ImageView) findViewById(R.id.text_sticker);
        verticalFlipIcon = (ImageView) findViewById(R.id.v_flip);
        horizontalFlipIcon = (ImageView) findViewById(R.id.h_flip);
        eraserIcon = (ImageView) findViewById(R.id.eraser);
        galleryIcon = (ImageView) findViewById(R.id.gallery_img);
        opacityIcon = (ImageView) findViewById(R.id.img_opacity);
        onlineBgIcon = (ImageView) findViewById(R.id.online_bg);
        onlineStickerIcon = (ImageView) findViewById(R.id.online_sticker);
        galleryLabel = (TextView) findViewById(R.id.txtview2);
        onlineStickerLabel = (TextView) findViewById(R.id.txtview3);
        onlineBgLabel = (TextView) findViewById(R.id.txtview4);
        textStickerLabel = (TextView) findViewById(R.id.txtview5);
        textEditorLabel = (TextView) findViewById(R.id.txtview6);
        opacityLabel = (TextView) findViewById(R.id.txtview7);
        verticalFlipLabel = (TextView) findViewById(R.id.txtview8);
        horizontalFlipLabel = (TextView) findViewById(R.id.txtview9);
        eraserLabel = (TextView) findViewById(R.id.txtview10);
        displayText = (TextView) findViewById(R.id.display_txt);
        toolbarText = (TextView) findViewById(R.id.toolbar_txt);
        opacityBar = (SeekBar) findViewById(R.id.seekbar);
        blurBar = (SeekBar) findViewById(R.id.blurBar);
        backToOfflineButton = (Button) findViewById(R.id.btn_back_to_offline);
        frameRecycler = (RecyclerView) findViewById(R.id.recycler_frame);
        stickerRecycler = (RecyclerView) findViewById(R.id.recycler_sticker);
        textStickerRecycler = (RecyclerView) findViewById(R.id.recycler_text_sticker);
        onlineStickerRecycler = (RecyclerView) findViewById(R.id.online_sticker_recycler);
        backgroundGrid = (GridView) findViewById(R.id.background_recyclerMain);
        frameLayout = (FrameLayout) findViewById(R.id.frame_img);
        textStickerLayout = (LinearLayout) findViewById(R.id.text_sticker_layout);
        horizontalFlipLayout = (LinearLayout) findViewById(R.id.horizontal_flip_layout);
        eraserLayout = (LinearLayout) findViewById(R.id.eraser_layout);
        verticalFlipLayout = (LinearLayout) findViewById(R.id.verticle_flip_layout);
        opacityLayout = (LinearLayout) findViewById(R.id.opacity_layout);
        onlineStickerLayout = (LinearLayout) findViewById(R.id.online_sticker_layout);
        galleryLayout = (LinearLayout) findViewById(R.id.gallery_layout);
        onlineBgLayout = (LinearLayout) findViewById(R.id.online_bg_layout);
        frameContainer = (RelativeLayout) findViewById(R.id.rlImageViewContainer);
    }

    /**
     * The touch image view's current pan offset. It is subtracted from the touch point before
     * dividing by zoom when mapping to bitmap pixels.
     */
    public PointF getImageTranslation() {
        return touchImageView.getTransForm();
    }

    /**
     * The touch image view's current zoom. startStroke and addStrokePoint divide by it, and the
     * stroke width depends on it.
     */
    public float getImageZoom() {
        return touchImageView.getCurrentZoom();
    }

    /**
     * Builds a chooser over every activity that handles ACTION_GET_CONTENT for images, with one
     * intent pinned to each package. The last intent becomes the chooser's main target and the
     * rest go in EXTRA_INITIAL_INTENTS, so each app is listed once. At least one handler is
     * required; with none, get(-1) throws IndexOutOfBoundsException.
     */
    public Intent createImagePickerIntent() {
        List<Intent> intents = new ArrayList<>();
        PackageManager packageManager = getPackageManager();
        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.setType("image/*");
        List<ResolveInfo> resolvers = packageManager.queryIntentActivities(galleryIntent, 0);
        for (ResolveInfo resolver : resolvers) {
            Intent copy = new Intent(galleryIntent);
            copy.setPackage(resolver.activityInfo.packageName);
            intents.add(copy);
        }
        Intent lastIntent = intents.get(intents.size() - 1);
        intents.remove(lastIntent);
        Intent chooser = Intent.createChooser(lastIntent, "Select Picture");
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toArray(new Parcelable[intents.size()]));
        return chooser;
    }


    /**
     * Sizes the edit area to the screen height minus the bottom bar, and records the width and
     * height that scaleBackgroundToFit fits into. It also wires undo, redo, drawing and both
     * sliders. Example: a 1080 by 1920 screen with a 200-pixel bar gives a 1080 by 1720 area. It
     * must run before resetDrawingLayer.
     */
    public void setupControls() {
        ViewGroup.LayoutParams params = frameContainer.getLayoutParams();
        params.height = screenSize.y - bottomBar.getLayoutParams().height;
        screenWidth = screenSize.x;
        screenHeight = frameContainer.getLayoutParams().height;
        undoIcon.setOnClickListener(new EditCropClickListener(this));
        redoIcon.setOnClickListener(new EditFilterClickListener(this));
        touchImageView.setOnTouchListener(new DrawTouchListener());
        // The width slider runs from 0 to 150, and StrokeWidthListener adds 20, so the diameter
        // spans 20 to 170. The starting progress of 50 gives the default of 70.
        strokeWidthBar.setMax(150);
        strokeWidthBar.setProgress((int) (brushDiameter - 20));
        strokeWidthBar.setOnSeekBarChangeListener(new StrokeWidthListener());
        // The offset slider runs from 0 to 350 and starts at brushOffset's default of 250.
        offsetBar.setMax(350);
        offsetBar.setProgress(brushOffset);
        offsetBar.setOnSeekBarChangeListener(new BrushSizeListener());
    }

    /**
     * True if any network reported by the connectivity service is CONNECTED. False when the
     * service or its list is null, or when none is connected.
     */
    public final boolean isNetworkConnected() {
        boolean connected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
        if (networkInfos == null) {
            return connected;
        }
        for (int i = 0; i < networkInfos.length; ++i) {
            if (networkInfos[i].getState() == NetworkInfo.State.CONNECTED) {
                connected = true;
            }
        }
        return connected;
    }

    /**
     * Lists font previews, one row for each bundled asset font, with the row count fixed at 23.
     */
    private class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {
        @Override
        public int getItemCount() {
            return 23;
        }

        @Override
        public void onBindViewHolder(FontViewHolder viewHolder, int position) {
            // Positions 0 to 22 map to fonts/font1 to fonts/font23, as in FontSelectListener.
            // Asset paths are case-sensitive, so the .TTF and .ttf endings must match the
            // files. selectedTypeface is overwritten on every bind, so it holds the face of the
            // last row bound.
            switch (position) {
                case 0:
                    selectedTypeface = Typeface.createFromAsset(GoGo_AutoCut_Palladium_EditActivity.this.getAssets(), "fonts/font1.ttf");
                    break;
                case 1:
                    selectedTypeface = Typeface.createFromAsset(GoGo_AutoCut_Palladium_EditActivity.this.getAssets(), "fonts/font2.ttf");
                    break;
                case 2:
                    selectedTypeface = Typeface.createFromAsset(GoGo_AutoCut_Palladium_EditActivity.this.getAssets(), "fonts/font3.ttf");
                    break;
                case 3:
                    selectedTypeface = Typeface.createFromAsset(GoGo_AutoCut_Palladium_EditActivity.this.getAssets(), "fonts/font4.ttf");
                    break;
                case 4:
                    selectedTypeface = Typeface.createFromAsset(GoGo_AutoCut_Palladium_EditActivity.this.getAssets(), "fonts/font5.TTF");
                    break;
                case 5:
                    selectedTypeface = Typeface.createFromAsset(GoGo_AutoCut_Palladium_EditActivity.this.getAssets(), "fonts/font6.TTF");
                    break;
                case 6:
                    selectedTypeface = Typeface.createFromAsset(GoGo_AutoCut_Palladium_EditActivity.this.getAssets(), "fonts/font7.otf");
                    break;
                case 7:
                    selectedTypeface = Typeface.createFromAsset(GoGo_AutoCut_Palladium_EditActivity.this.getAssets(), "fonts/font8.ttf");
                    break;
                case 8:
                    selectedTypeface = Typeface.createFromAsset(GoGo_AutoCut_Palladium_EditActivity.this.getAssets(), "fonts/font9.ttf");
                    break;
                case 9:
                    selectedTypeface = Typeface.createFromAsset(GoGo_AutoCut_Palladium_EditActivity.this.getAssets(), "fonts/font10.TTF");
                    break;
                case 10:
                    selectedTypeface = Typeface.createFromAsset(GoGo_AutoCut_Palladium_EditActivity.this.getAssets(), "fonts/font11.ttf");
                    break;
                case 11:
                    selectedTypeface = Typeface.createFromAsset(GoGo_AutoCut_Palladium_EditActivity.this.getAssets(), "fonts/font12.ttf");
                    break;
                case 12:
                    selectedTypeface = Typeface.createFromAsset(GoGo_AutoCut_Palladium_EditActivity.this.getAssets(), "fonts/font13.ttf");
                    break;
                case 13:
                    selectedTypeface = Typeface.createFromAsset(GoGo_AutoCut_Palladium_EditActivity.this.getAssets(), "fonts/font14.ttf");
                    break;
                case 14:
                    selectedTypeface = Typeface.createFromAsset(GoGo_AutoCut_Palladium_EditActivity.this.getAssets(), "fonts/font15.TTF");
                    break;
                case 15:
                    selectedTypeface = Typeface.createFromAsset(GoGo_AutoCut_Palladium_EditActivity.this.getAssets(), "fonts/font16.ttf");
                    break;
                case 16:
                    selectedTypeface = Typeface.createFromAsset(GoGo_AutoCut_Palladium_EditActivity.this.getAssets(), "fonts/font17.TTF");
                    break;
                case 17:
                    selectedTypeface = Typeface.createFromAsset(GoGo_AutoCut_Palladium_EditActivity.this.getAssets(), "fonts/font18.ttf");
                    break;
                case 18:
                    selectedTypeface = Typeface.createFromAsset(GoGo_AutoCut_Palladium_EditActivity.this.getAssets(), "fonts/font19.ttf");
                    break;
                case 19:
                    selectedTypeface = Typeface.createFromAsset(GoGo_AutoCut_Palladium_EditActivity.this.getAssets(), "fonts/font20.ttf");
                    break;
                case 20:
                    selectedTypeface = Typeface.createFromAsset(GoGo_AutoCut_Palladium_EditActivity.this.getAssets(), "fonts/font21.TTF");
                    break;
                case 21:
                    selectedTypeface = Typeface.createFromAsset(GoGo_AutoCut_Palladium_EditActivity.this.getAssets(), "fonts/font22.ttf");
                    break;
                case 22:
                    selectedTypeface = Typeface.createFromAsset(GoGo_AutoCut_Palladium_EditActivity.this.getAssets(), "fonts/font23.ttf");
                    break;
                default:
                    return;
            }
            // Every position from 0 to 22 sets selectedTypeface before this line, and the default
            // branch returns first.
            viewHolder.fontPreview.setTypeface(selectedTypeface);
        }

        @Override
        public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gogoautocut_palladium_text_style, parent, false);
            return new FontViewHolder(view);
        }

        public class FontViewHolder extends RecyclerView.ViewHolder {
            TextView fontPreview;

            public FontViewHolder(View view) {
                super(view);
                fontPreview = (TextView) view.findViewById(R.id.text);
            }
        }

    }

    /**
     * One swatch for each entry of AppPaths.colors, in array order.
     */
    private class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {
        @Override
        public int getItemCount() {
            return com.valvolix.gogo.autocut.photo.Class.AppPaths.colors.length;
        }

        @Override
        public void onBindViewHolder(ColorViewHolder viewHolder, int position) {
            // Entries are hex strings without the '#': an entry 00FF00 is parsed as #00FF00.
            // parseColor throws IllegalArgumentException for an entry it cannot read.
            viewHolder.colorSwatch.setBackgroundColor(Color.parseColor("#" + com.valvolix.gogo.autocut.photo.Class.AppPaths.colors[position]));
        }

        @Override
        public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gogoautocut_palladium_color_img, parent, false);
            return new ColorViewHolder(view);
        }

        public class ColorViewHolder extends RecyclerView.ViewHolder {
            ImageView colorSwatch;

            public ColorViewHolder(View view) {
                super(view);
                colorSwatch = (ImageView) view.findViewById(R.id.img1);
            }
        }

    }

    /**
     * Downloads the background catalogue from AppConfig.backgroundUrl. The JSON needs a "data"
     * array of categories, each with a "name" and an "img_data" array of objects carrying
     * "img_banner" and "img_thumb". Each category becomes one BackgroundItem. Parsing fills a
     * private list on the worker thread, and onPostExecute appends it to backgroundCategories and
     * notifies stickerAdapter.
     */
    public class OnlineStickerLoadTask extends AsyncTask<Void, Void, Void> {
        // Outer activity, read by the toast runnables
        final GoGo_AutoCut_Palladium_EditActivity activity = GoGo_AutoCut_Palladium_EditActivity.this;
        // Filled on the worker thread, then added to backgroundCategories on the UI thread
        final ArrayList<BackgroundItem> loaded = new ArrayList<>();

        @Override
        protected Void doInBackground(Void... params) {
            ServerClient client = new ServerClient();
            String response = client.fetch(AppConfig.backgroundUrl);
            // A null response means the fetch failed. A network error toast is posted and nothing
            // is added.
            if (response != null){
                try {
                    JSONObject json = new JSONObject(response);
                    JSONArray dataArray = json.getJSONArray("data");

                    for (int i = 0; i < dataArray.length(); i++){
                        JSONObject categoryObj = dataArray.getJSONObject(i);
                        String categoryName = categoryObj.getString("name");
                        JSONArray imgArray = categoryObj.getJSONArray("img_data");
                        ArrayList<BackgroundImage> bgImages = new ArrayList<BackgroundImage>();

                        for (int j = 0; j < imgArray.length(); j++){
                            JSONObject imgObj = imgArray.getJSONObject(j);
                            String bannerPath = imgObj.getString("img_banner");
                            String thumbPath = imgObj.getString("img_thumb");

                            bgImages.add(new BackgroundImage(bannerPath, thumbPath));
                        }

                        loaded.add(new BackgroundItem(categoryName, bgImages));
                    }
                } catch (JSONException e){
                    runOnUiThread(new ServerBusyRetryToast(this));
                }
            }
            else runOnUiThread(new NetworkErrorToast(this));

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // onPostExecute runs on the UI thread, where the list may change and the adapter may be
            // notified.
            backgroundCategories.addAll(loaded);
            stickerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Downloads the online sticker list from AppConfig.stickerUrl: a "data" array whose objects
     * each carry "zip_url", "img_thumb", "img_banner" and "name". onPostExecute appends the parsed
     * items to onlineStickers and notifies backgroundAdapter.
     */
    class OnlineBackgroundLoadTask extends AsyncTask<Void, Void, Void> {
        // Outer activity, read by the toast runnables
        final GoGo_AutoCut_Palladium_EditActivity activity = GoGo_AutoCut_Palladium_EditActivity.this;
        // Filled on the worker thread, then added to onlineStickers on the UI thread
        final ArrayList<AppItem> loaded = new ArrayList<>();

        @Override
        protected Void doInBackground(Void... params) {
            ServerClient client = new ServerClient();
            String responseData = client.fetch(AppConfig.stickerUrl);
            if (responseData != null) {
                try {
                    JSONObject jsonResponse = new JSONObject(responseData);
                    JSONArray dataArray = jsonResponse.getJSONArray("data");
                    for (int i = 0; i < dataArray.length(); ++i) {
                        JSONObject item = dataArray.getJSONObject(i);
                        String zipUrl = item.getString("zip_url");
                        String imgThumb = item.getString("img_thumb");
                        String imgBanner = item.getString("img_banner");
                        String name = item.getString("name");

                        // AppItem takes the name third and the banner fourth, not in the order the
                        // fields are read.
                        loaded.add(new AppItem(zipUrl, imgThumb, name, imgBanner));
                    }
                } catch (JSONException ex) {
                    runOnUiThread(new ServerBusyToast(this));
                }
            } else {
                runOnUiThread(new ServerOfflineToast(this));
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            onlineStickers.addAll(loaded);
            backgroundAdapter.notifyDataSetChanged();
        }
    }

    private class BrushSizeListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // brushOffset follows the slider directly, from 0 to 350, starting at 250.
            brushOffset = progress;
            applyBrushOffset();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    /**
     * Maps slider progress to brushDiameter = progress + 20, so the brush never drops below 20
     * pixels, and then resizes the preview circle.
     */
    public class StrokeWidthListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            brushDiameter = progress + 20;
            applyStrokeRadius();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    /**
     * Drives the erasing gesture. One pointer, or a stroke that already reached pointLimit, draws.
     * Down starts a path at the offset point, each move extends and paints it, and release saves
     * it if any point landed on the bitmap. A second finger on a shorter stroke cancels it and
     * hands events to the image view for zoom and pan. Every event is consumed.
     */
    class DrawTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int action = event.getAction();
            if (event.getPointerCount() == 1 || strokeLimitReached) {
                if (action == MotionEvent.ACTION_DOWN) {
                    strokeInBounds = false;
                    // The down event is the only single-pointer event that is also passed to the
                    // image view.
                    touchImageView.onTouchEvent(event);
                    touchMode = 1;
                    strokePointCount = 0;
                    strokeLimitReached = false;
                    startStroke(event.getX(), event.getY());
                    setBrushPosition(event.getX(), event.getY());
                } else if (action == MotionEvent.ACTION_MOVE) {
                    if (touchMode == 1) {
                        touchX = event.getX();
                        touchY = event.getY();
                        setBrushPosition(touchX, touchY);
                        // The point is tested against eraseLayerBitmap, whose size matches
                        // baseBitmap.
                        addStrokePoint(eraseLayerBitmap, touchX, touchY);
                        drawCurrentStroke();
                    }
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
                    // touchMode must be 1, so a release that ends a multi-touch gesture saves
                    // nothing.
                    if (touchMode == 1 && strokeInBounds) {
                        saveStroke();
                    }
                    strokeLimitReached = false;
                    strokePointCount = 0;
                    touchMode = 0;
                }
            } else {
                // Multi-touch: drop the stroke in progress and let the image view zoom/pan
                if (strokePointCount > 0) {
                    // Replaying the saved strokes removes the partial stroke's pixels from the
                    // layer, and resetting the path drops its points.
                    redrawStrokes();
                    currentPath.reset();
                    strokePointCount = 0;
                }
                touchImageView.onTouchEvent(event);
                touchMode = 2;
            }
            // Any release leaves touchMode idle, whichever branch handled it.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
                touchMode = 0;
            }
            return true;
        }
    }

    /**
     * Clears onlineStickers behind a progress dialog that cannot be cancelled. It clears once on
     * the UI thread before the work, and again on the worker thread if a network is connected. The
     * dialog closes in onPostExecute.
     */
    class OnlineStickerResetTask extends AsyncTask<Void, Void, Void> {
        ProgressDialog progressDialog;
        @Override
        protected Void doInBackground(Void... params) {
            if (isNetworkConnected()) {
                onlineStickers.clear();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(GoGo_AutoCut_Palladium_EditActivity.this);
            progressDialog.setMessage("Data Are Loading...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            onlineStickers.clear();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            progressDialog.dismiss();
        }
    }

    /**
     * Does the same for backgroundCategories. When a network is connected it also starts
     * OnlineStickerLoadTask, which refills that list. The dialog closes when this task ends, which
     * can be before the loader finishes.
     */
    class OnlineBackgroundResetTask extends AsyncTask<Void, Void, Void>{
        ProgressDialog progressDialog;
        @Override
        protected Void doInBackground(Void... params) {
            if (isNetworkConnected()){
                backgroundCategories.clear();
                new OnlineStickerLoadTask().execute();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(GoGo_AutoCut_Palladium_EditActivity.this);
            progressDialog.setMessage("Data Are Loading...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            backgroundCategories.clear();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            progressDialog.dismiss();
        }
    }
}
