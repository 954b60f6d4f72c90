/*
 * Drives the store screen against a local content server that is started fresh for every test and
 * stopped after it. The tests cover sticker packs, background categories, and their download and
 * retry flows. setUp also fetches the ConnectivityManager, and online() flips its shadow so a test
 * can fail or allow the next load. The helpers find the snackbar's RETRY action, compare an
 * ImageView's drawable with a resource, and perform a pull-to-refresh. Loading and saving finish
 * after the triggering call, so each step is polled with waitFor until the expected view state
 * holds. Static fields of StickerFragment and BackgroundFragment are read directly to reach their
 * views and lists.
 */
package com.valvolix.gogo.autocut.photo;

import static org.junit.Assert.*;
import static com.valvolix.gogo.autocut.photo.OnlineContentTest.tap;
import static com.valvolix.gogo.autocut.photo.OnlineContentTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvolix.gogo.autocut.photo.Class.AppPaths;
import com.valvolix.gogo.autocut.photo.fragment.BackgroundFragment;
import com.valvolix.gogo.autocut.photo.fragment.StickerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    /**
     * A new server per test, so counts seen by one test never carry into the next.
     */
    ContentServer server;
    ConnectivityManager cm;

    @Before
    public void setUp() throws Exception {
        server = OnlineContentTest.startServer();
        // Taken from the application, so the shadow that online() changes is the one every
        // activity of the test sees.
        cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    void online(boolean on) {
        // Sets only the shadow's default-network flag, so call it before the action whose offline
        // or online branch is under test.
        shadowOf(cm).setDefaultNetworkActive(on);
    }

    /**
     * Returns the snackbar action only when its label is exactly "RETRY". With no snackbar
     * attached, or with another action, it returns null, so retry(root) != null means the retry
     * bar is up.
     */
    static TextView retry(View root) {
        TextView action = root.findViewById(R.id.snackbar_action);
        return action != null && action.getText().toString().equals("RETRY") ? action : null;
    }

    /**
     * getDrawable hands out a new Drawable on each call, so comparing objects would never match.
     * Drawables loaded from one resource share their constant state, so that is what is compared.
     */
    static boolean shows(ImageView view, int drawable) {
        return view.getDrawable().getConstantState()
                .equals(view.getResources().getDrawable(drawable).getConstantState());
    }


    // A finger pulling the layout down from the top; views are not drawn here, so the spinner's
    // animation is ended by hand, which is where the layout calls its refresh listener
    static void pull(SwipeRefreshLayout layout) throws Exception {
        // All events share down time t. The finger goes down at y=10, and the 20 moves step y by
        // 20 up to 400, a 390 px pull at fixed x=50, enough for the layout to report refreshing.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        for (int y = 20; y <= 400; y += 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 420, MotionEvent.ACTION_UP, 50, 400, 0));
        assertTrue(layout.isRefreshing());
        // Reads the private field mRefreshListener by reflection. If the support library names
        // that field differently, this throws NoSuchFieldException.
        Field spinnerEnd = SwipeRefreshLayout.class.getDeclaredField("mRefreshListener");
        spinnerEnd.setAccessible(true);
        ((Animation.AnimationListener) spinnerEnd.get(layout)).onAnimationEnd(null);
    }

    GoGo_AutoCut_Palladium_StoreActivity openStore() {
        // setup() takes the activity through create, start and resume, so its fragments begin
        // loading right away.
        return Robolectric.buildActivity(GoGo_AutoCut_Palladium_StoreActivity.class).setup().get();
    }

    @Test
    public void stickerPackDownloadsThenOpensItsGridAndAPickedStickerGoesToTheEditor() throws Exception {
        GoGo_AutoCut_Palladium_StoreActivity store = openStore();
        // Expects two pack cells once the sticker feed has loaded.
        waitFor(() -> StickerFragment.gridView.getChildCount() == 2);

        // tab icons follow the page, whether tapped or swiped
        ViewPager pager = store.findViewById(R.id.mainPager);
        ImageView stickerIcon = store.findViewById(R.id.sticker_imgview), bgIcon = store.findViewById(R.id.bg_imgview);
        // A tap on the right tab must move the pager to page 1 and swap both icons.
        store.findViewById(R.id.Right_Tab).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(shows(bgIcon, R.drawable.gogoautocut_palladium_bg_selected));
        assertTrue(shows(stickerIcon, R.drawable.gogoautocut_palladium_sticker_not_selceted));
        // Changing the page in code, as a swipe does, must update the icons too, not only a tab
        // tap.
        pager.setCurrentItem(0);
        assertTrue(shows(stickerIcon, R.drawable.gogoautocut_palladium_sticker_selected));
        assertTrue(shows(bgIcon, R.drawable.gogoautocut_palladium_bg_not_selected));

        // a pack not yet saved shows its preview with Download
        View cell = StickerFragment.gridView.getChildAt(0);
        assertEquals("Circles", ((TextView) cell.findViewById(R.id.video_nm)).getText().toString());
        cell.findViewById(R.id.homeimage).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertEquals("Circles", ((TextView) preview.findViewById(R.id.txt)).getText().toString());
        preview.findViewById(R.id.btn_download).performClick();
        // Built by plain concatenation, so AppPaths.root must already end with a separator for the
        // pack to land inside it.
        File pack = new File(AppPaths.root + "Circles");
        // Download replaces the preview's button with the sticker grid in the same dialog, which
        // must still be showing.
        waitFor(() -> preview.findViewById(R.id.recycler) != null && preview.isShowing());
        String[] saved = pack.list();
        // File.list gives no order, so the names are sorted before comparing.
        java.util.Arrays.sort(saved);
        assertArrayEquals(new String[]{"circle1.png", "circle2.png"}, saved);
        // Besides the stickers, a thumbnail named after the pack is written under Demo on external
        // storage.
        waitFor(() -> new File(Environment.getExternalStorageDirectory(), "Demo/Circles.png").exists());

        // a sticker picked opens the edit screen with it
        RecyclerView grid = preview.findViewById(R.id.recycler);
        assertEquals(2, grid.getAdapter().getItemCount());
        // Grid position 1 must map to circle2.png, as the extra checked below shows.
        tap(grid, 1);
        // getNextStartedActivity pops the oldest queued intent, so each started screen is seen
        // once.
        Intent edit = shadowOf(store).getNextStartedActivity();
        assertEquals(GoGo_AutoCut_Palladium_EditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(pack.getAbsolutePath() + "/circle2.png", edit.getStringExtra("sticker"));
        assertFalse(preview.isShowing());

        // a saved pack opens its grid at once
        cell.findViewById(R.id.homeimage).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotNull(again.findViewById(R.id.recycler));
        assertNull(again.findViewById(R.id.btn_download));
    }

    @Test
    public void offlineStickersShowTryAgainAndRetryLoadsOnceOnline() throws Exception {
        // Turned off before the store opens, so the very first sticker load fails.
        online(false);
        GoGo_AutoCut_Palladium_StoreActivity store = openStore();
        View root = store.getWindow().getDecorView();
        // At this point the latest dialog is the loading dialog. It must be dismissed when the
        // retry bar appears.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> retry(root) != null && !loading.isShowing());
        assertEquals("Try again!", ((TextView) root.findViewById(R.id.snackbar_text)).getText().toString());
        // The static sticker list stays empty after a failed load.
        assertEquals(0, StickerFragment.stickers.size());

        // RETRY while still offline only shows the bar again
        retry(root).performClick();
        waitFor(() -> retry(root) != null);
        assertEquals(0, StickerFragment.stickers.size());

        online(true);
        retry(root).performClick();
        // Once online, one RETRY fills the grid with both packs.
        waitFor(() -> StickerFragment.gridView.getChildCount() == 2);
    }

    @Test
    public void backgroundPullOfflineShowsTryAgainAndRetryLoadsOnceOnline() throws Exception {
        GoGo_AutoCut_Palladium_StoreActivity store = openStore();
        store.findViewById(R.id.Right_Tab).performClick();
        GridView categories = store.findViewById(R.id.background_recyclerMain);
        waitFor(() -> categories.getChildCount() == 2);

        // Goes offline only after the categories have loaded, so the failing request is the one
        // the refresh makes.
        online(false);
        pull(BackgroundFragment.refreshLayout);
        View root = store.getWindow().getDecorView();
        waitFor(() -> retry(root) != null);
        // The spinner must stop on failure, not keep spinning behind the retry bar.
        assertFalse(BackgroundFragment.refreshLayout.isRefreshing());

        online(true);
        retry(root).performClick();
        // The adapter count is checked as well as the child count. A reload that appended instead
        // of replacing would give 4 and fail here.
        waitFor(() -> categories.getChildCount() == 2 && categories.getAdapter().getCount() == 2);
    }

    @Test
    public void backgroundDownloadsToItsCategoryAndASavedOneOpensWithUseNow() throws Exception {
        GoGo_AutoCut_Palladium_StoreActivity store = openStore();
        store.findViewById(R.id.Right_Tab).performClick();
        GridView categories = store.findViewById(R.id.background_recyclerMain);
        waitFor(() -> categories.getChildCount() == 2);
        View row = categories.getChildAt(0);
        assertEquals("Nature", ((TextView) row.findViewById(R.id.category_name)).getText().toString());
        RecyclerView strip = row.findViewById(R.id.sub_category_recycler);
        waitFor(() -> strip.getChildCount() == 2);

        // a tap on the strip opens the download screen
        strip.getChildAt(0).findViewById(R.id.sub_category_img).performClick();
        Intent open = shadowOf(store).getNextStartedActivity();
        // The download screen gets the image URL on the server's files path plus the category
        // name.
        assertEquals(server.base() + "/files/backgrounds/Nature/bg1.png", open.getStringExtra("image"));
        assertEquals("Nature", open.getStringExtra("name"));
        GoGo_AutoCut_Palladium_DownloadBackgroundActivity download =
                Robolectric.buildActivity(GoGo_AutoCut_Palladium_DownloadBackgroundActivity.class, open).setup().get();
        assertEquals(View.VISIBLE, download.downloadButton.getVisibility());
        assertEquals(View.GONE, download.useNowButton.getVisibility());
        // a save that cannot be written says so and keeps Download
        File blocked = new File(Environment.getExternalStorageDirectory(), "Background/Nature");
        // mkdirs creates Background, then createNewFile puts the file Nature in it. Both must
        // succeed for the blocking case to be real.
        assertTrue(blocked.getParentFile().mkdirs() && blocked.createNewFile());
        download.downloadButton.performClick();
        waitFor(() -> "Image Download Failed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, download.downloadButton.getVisibility());
        // With the blocking file gone, the same button is tried again and must now save.
        blocked.delete();
        download.downloadButton.performClick();
        File saved = new File(Environment.getExternalStorageDirectory(), "Background/Nature/bg1.png");
        waitFor(() -> saved.exists() && download.useNowButton.getVisibility() == View.VISIBLE);
        // The toast text is compared exactly as the app spells it.
        assertEquals("Image Download Succesfully", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, download.downloadButton.getVisibility());
        // a row re-used for an image not yet saved loses the saved mark
        RecyclerView.ViewHolder first = strip.getChildViewHolder(strip.getChildAt(0));
        ImageView mark = first.itemView.findViewById(R.id.btn_download);
        strip.getAdapter().bindViewHolder(first, 0);
        assertTrue(shows(mark, R.drawable.gogoautocut_palladium_ic_downloaded));
        strip.getAdapter().bindViewHolder(first, 1);
        assertTrue(shows(mark, R.drawable.gogoautocut_palladium_ic_not_download));
        download.useNowButton.performClick();
        Intent edit = shadowOf(download).getNextStartedActivity();
        assertEquals(GoGo_AutoCut_Palladium_EditActivity.class.getName(), edit.getComponent().getClassName());
        // Use Now passes the same image URL on under bg_pass and closes the download screen.
        assertEquals(open.getStringExtra("image"), edit.getStringExtra("bg_pass"));
        assertTrue(download.isFinishing());

        // show-more opens the category's full grid; the saved image opens with Use Now
        row.findViewById(R.id.show_more).performClick();
        Intent more = shadowOf(store).getNextStartedActivity();
        assertEquals("Nature", more.getStringExtra("categoryName"));
        // The category's full list travels as a serializable extra holding both images.
        assertEquals(2, ((ArrayList<?>) more.getSerializableExtra("Seemore")).size());
        GoGo_AutoCut_Palladium_MoreCategoryListActivity list =
                Robolectric.buildActivity(GoGo_AutoCut_Palladium_MoreCategoryListActivity.class, more).setup().get();
        assertEquals("Nature", list.titleText.getText().toString());
        // the refresh stops its own spinner after a second
        pull(list.swipeRefresh);
        // Advances main-looper time past the one-second delayed stop of the spinner.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertFalse(list.swipeRefresh.isRefreshing());
        assertEquals(2, list.gridView.getChildCount());
        // Position 0 is bg1.png, already saved above, so its screen must open with Use Now and no
        // Download.
        list.gridView.performItemClick(list.gridView.getChildAt(0), 0, 0);
        Intent reopen = shadowOf(list).getNextStartedActivity();
        GoGo_AutoCut_Palladium_DownloadBackgroundActivity savedScreen =
                Robolectric.buildActivity(GoGo_AutoCut_Palladium_DownloadBackgroundActivity.class, reopen).setup().get();
        assertEquals(View.VISIBLE, savedScreen.useNowButton.getVisibility());
        assertEquals(View.GONE, savedScreen.downloadButton.getVisibility());
    }
}
