/*
 * Robolectric tests for the saved-creations list and the single-creation preview. Before each
 * test, three small blue JPEGs are written into a folder named after the app under external
 * storage. The tests then press the list's share, delete and image buttons and the preview's save,
 * share, edit, back and delete buttons. They check the intents started, the files left on disk and
 * whether each screen finished. Native graphics mode gives real JPEG encoding and decoding, so the
 * files read back with their true size.
 */
package com.valvolix.gogo.autocut.photo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreationsTest {

    File folder;

    @Before
    public void saveThreeImages() throws Exception {
        // The first test expects exactly three rows, one for each file written here.
        folder = new File(Environment.getExternalStorageDirectory(), RuntimeEnvironment.getApplication().getString(R.string.app_name));
        folder.mkdirs();
        for (String name : new String[]{"a.jpeg", "b.jpeg", "c.jpeg"}) {
            // 60 by 40 pixels, so a later width of 60 shows that the preview and the edit screen
            // decoded this actual file.
            Bitmap b = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
            b.eraseColor(Color.BLUE);
            FileOutputStream out = new FileOutputStream(new File(folder, name));
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        }
    }

    GoGo_AutoCut_Palladium_MyCreationActivity openList() {
        GoGo_AutoCut_Palladium_MyCreationActivity list = Robolectric.buildActivity(GoGo_AutoCut_Palladium_MyCreationActivity.class).setup().get();
        // Idling the main looper runs work posted during setup before the test reads the list.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    @Test
    public void listSharesDeletesAfterYesAndOpensThePreview() {
        GoGo_AutoCut_Palladium_MyCreationActivity list = openList();
        RecyclerView recycler = list.findViewById(R.id.recycler);
        assertEquals(3, recycler.getAdapter().getItemCount());

        // The chooser wraps the real SEND intent in EXTRA_INTENT, so the stream is read from that
        // inner intent.
        recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sharecreation).performClick();
        Intent chooser = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertNotNull(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));

        // deleting the middle of three leaves the other two
        ArrayList<String> names = new ArrayList<>(list.creationPaths);
        // names was copied before this tap, so it still holds the deleted entry for the checks
        // below.
        recycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.deletecreation).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The file goes only after the confirm dialog's positive button; idling lets the delete
        // and the list update finish.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(folder, names.get(1)).exists());
        names.remove(1);
        // Removing index 1 from the copy must give exactly creationPaths, so the two kept entries
        // keep their order.
        assertEquals(names, list.creationPaths);
        assertEquals(2, recycler.getAdapter().getItemCount());
        assertEquals(names.size(), folder.list().length);
        assertTrue(new ArrayList<>(Arrays.asList(folder.list())).containsAll(names));

        // After the delete, row 1 holds the third file; tapping its image passes its full path
        // under "path" and closes the list.
        recycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.creationimage).performClick();
        Intent preview = shadowOf(list).getNextStartedActivity();
        assertEquals(GoGo_AutoCut_Palladium_Creation_Preview.class.getName(), preview.getComponent().getClassName());
        assertEquals(new File(folder, names.get(1)).getPath(), preview.getStringExtra("path"));
        assertTrue(list.isFinishing());
    }

    @Test
    public void emptyFolderShowsCreateNewWhichClosesTheList() {
        // Empties the folder filled in setup before the list opens.
        for (File f : folder.listFiles()) f.delete();
        GoGo_AutoCut_Palladium_MyCreationActivity list = openList();
        assertEquals(android.view.View.VISIBLE, list.findViewById(R.id.noimage).getVisibility());
        list.findViewById(R.id.txtcreatenew).performClick();
        assertTrue(list.isFinishing());
    }

    GoGo_AutoCut_Palladium_Creation_Preview openPreview(File file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoGo_AutoCut_Palladium_Creation_Preview.class).putExtra("path", file.getPath());
        return Robolectric.buildActivity(GoGo_AutoCut_Palladium_Creation_Preview.class, intent).setup().get();
    }

    /**
     * Checks the class of the next started activity, then that the screen which started it is
     * finishing.
     */
    static void assertOpened(android.app.Activity from, Class<?> cls) {
        assertEquals(cls.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        assertTrue(from.isFinishing());
    }

    @Test
    public void previewShowsEditsSavesSharesDeletesAndGoesBack() {
        File file = new File(folder, "b.jpeg");
        GoGo_AutoCut_Palladium_Creation_Preview preview = openPreview(file);
        Bitmap shown = ((BitmapDrawable) ((ImageView) preview.findViewById(R.id.preview_img)).getDrawable()).getBitmap();
        assertEquals(60, shown.getWidth());

        preview.findViewById(R.id.btn_save_image).performClick();
        File pictures = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), preview.getString(R.string.app_name));
        // The Pictures folder holds exactly one file after this single save.
        assertEquals(1, pictures.list().length);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Image saved"));

        preview.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

        preview.findViewById(R.id.btn_edit).performClick();
        // Edit hands the decoded bitmap over through the crop screen's static sharedBitmap before
        // opening the edit screen.
        assertEquals(60, GoGo_AutoCut_Palladium_CropActivity.sharedBitmap.getWidth());
        assertOpened(preview, GoGo_AutoCut_Palladium_EditActivity.class);

        // Each button finishes the preview, so a new one is built for the next check.
        preview = openPreview(file);
        preview.findViewById(R.id.btn_back).performClick();
        assertOpened(preview, GoGo_AutoCut_Palladium_MyCreationActivity.class);
        // Back leaves the file on disk; only the delete button below removes it.
        assertTrue(file.exists());

        preview = openPreview(file);
        preview.findViewById(R.id.btn_delete).performClick();
        assertFalse(file.exists());
        assertOpened(preview, GoGo_AutoCut_Palladium_MyCreationActivity.class);
    }
}
