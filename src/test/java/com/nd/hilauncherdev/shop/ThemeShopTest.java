/*
 * Tests the theme shop's screens from a user's point of view: it opens the shop from a desktop
 * shortcut, switches tabs, scrolls, taps, searches, installs from a file and recovers from a
 * network error. The shop loads its data on background threads. waitFor idles the main looper
 * until a condition holds or 10 s pass, and most checks wait that way before they assert.
 * Activities started by a click are only recorded by Robolectric, so openStarted builds the next
 * screen from the recorded intent. Every request goes to the replacement server; one test points
 * the server setting at a dead address and later restores it.
 */
package com.nd.hilauncherdev.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.kitset.fileselector.FileSelectorDialog;
import com.nd.hilauncherdev.launcher.Launcher;
import com.nd.hilauncherdev.net.HttpRequest;
import com.nd.hilauncherdev.net.ReplacementServerRule;
import com.nd.hilauncherdev.shop.remote.model.ShopThemeItem;
import com.nd.hilauncherdev.shop.shop3.ThemeShopV2MainActivity;
import com.nd.hilauncherdev.shop.shop6.ThemeShopV6FuncThemeTabView;
import com.nd.hilauncherdev.shop.shop6.search.ThemeShopV6ClassifySearchActivity;
import com.nd.hilauncherdev.shop.shop6.themelist.ThemeShopV6TagListActivity;
import com.nd.hilauncherdev.shop.shop6.themelist.ThemeShopV6ThemeListActivity;
import com.nd.hilauncherdev.theme.ThemeManager;
import com.nd.hilauncherdev.theme.Themes;
import com.nd.hilauncherdev.webconnect.downloadmanage.model.BaseDownloadInfo;
import com.nd.hilauncherdev.webconnect.downloadmanage.model.DownloadServerService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import java.util.concurrent.Callable;

/** The theme shop's screens, served by the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class ThemeShopTest {
    @Rule
    public ReplacementServerRule server = new ReplacementServerRule();

    /** Runs the main looper until done holds (the shop loads on background threads). */
    static void waitFor(Callable<Boolean> done) throws Exception {
        // The deadline is 10 s, and the 20 ms sleep sits in the update clause. The first check
        // therefore comes right after one idle, and a timeout throws instead of returning.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }

    private static boolean shown(Activity activity, int id) {
        // isShown needs the view and all its ancestors to be visible, not just the view.
        return activity.findViewById(id).isShown();
    }

    private static ThemeShopV2MainActivity openShopFromTheDesktop() {
        // Opens the shop the way a user would: by tapping the shortcut at cell (3, 2) on desktop
        // screen 1.
        Launcher launcher = Robolectric.setupActivity(Launcher.class);
        ((TextView) launcher.getWorkspace().getScreenLayout(1).getViewAt(3, 2)).performClick();
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        // The shortcut names an alias, so the check compares the resolved activity's
        // targetActivity instead of the intent's component.
        assertEquals(ThemeShopV2MainActivity.class.getName(),
                launcher.getPackageManager().resolveActivity(intent, 0).activityInfo.targetActivity);
        // Builds the shop from the shortcut's own intent, so it starts with whatever extras the
        // shortcut sets.
        return Robolectric.buildActivity(ThemeShopV2MainActivity.class, intent).setup().get();
    }

    private static <T extends Activity> T openStarted(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void theDesktopShortcutOpensTheShopOnTheDailyPicks() throws Exception {
        ThemeShopV2MainActivity shop = openShopFromTheDesktop();
        final ListView daily = (ListView) shop.findViewById(R.id.theme_shop_theme_list_daily);
        // Two daily rows once loading finishes; an adapter that exists but is still empty keeps
        // the wait going.
        waitFor(() -> daily.getAdapter().getCount() == 2);
        // getView with a null convertView binds a fresh row to the first item.
        View today = daily.getAdapter().getView(0, null, daily);
        // day 0 shows the first six themes of the data file
        assertEquals("Blue Ocean", ((TextView) today.findViewById(R.id.theme_shop_item_title_1)).getText());
        assertEquals("Teal Forest", ((TextView) today.findViewById(R.id.theme_shop_item_title_6)).getText());
        // The shop opens on the theme section, whose button is selected.
        assertTrue(shop.findViewById(R.id.themeButton).isSelected());
    }

    @Test
    public void theRankingLoadsTheNextPageWhenScrolledToItsEnd() throws Exception {
        ThemeShopV2MainActivity shop = openShopFromTheDesktop();
        ((ThemeShopV6FuncThemeTabView) shop.getCurrentView()).selectTab(1);
        final ListView ranking = (ListView) shop.findViewById(R.id.theme_shop_theme_list_list);
        // The ranking list has no adapter until its first page loads, hence the null check.
        waitFor(() -> ranking.getAdapter() != null && ranking.getAdapter().getCount() == 4);
        View top = ranking.getAdapter().getView(0, null, ranking);
        assertEquals("Golden Anime", ((TextView) top.findViewById(R.id.theme_shop_item_title)).getText());

        // Drives the list's own scroll listener by hand. With 4 rows visible out of 4 the end is
        // in view, and the switch to idle is what the test expects to trigger loading the next
        // page.
        AbsListView.OnScrollListener scroll = shadowOf(ranking).getOnScrollListener();
        scroll.onScroll(ranking, 0, 4, 4);
        scroll.onScrollStateChanged(ranking, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // 29 free themes, 10 a page: the rows of the adapter grow from 4 to 8 with the second page
        waitFor(() -> ranking.getAdapter().getCount() == 8);
    }

    @Test
    public void theRankingsDownloadAreaStartsTheDownloadAndShowsItsProgress() throws Exception {
        ThemeShopV2MainActivity shop = openShopFromTheDesktop();
        ((ThemeShopV6FuncThemeTabView) shop.getCurrentView()).selectTab(1);
        final ListView ranking = (ListView) shop.findViewById(R.id.theme_shop_theme_list_list);
        waitFor(() -> ranking.getAdapter() != null && ranking.getAdapter().getCount() == 4);
        // Second row, first cell: the title is read before tapping so it can be matched against
        // the download task.
        View row = ranking.getAdapter().getView(1, null, ranking);
        View cell = row.findViewById(R.id.grid_item_one);
        String title = ((TextView) cell.findViewById(R.id.theme_shop_item_title)).getText().toString();
        // Taps the cell's download area, which should hand a download task to the service.
        cell.findViewById(R.id.downrl).performClick();
        BaseDownloadInfo info = null;
        // Polls the recorded services for up to 10 s. Each getNextStartedService call takes one
        // intent off the list. An intent without "download_info" gives null and the loop goes on,
        // so only the task's intent ends it.
        for (long end = System.currentTimeMillis() + 10000; info == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            info = started == null ? null : (BaseDownloadInfo) started.getSerializableExtra("download_info");
        }
        assertEquals(title, info.getTitle());
        // The download URL ends in "/files/shop/<id>.apt"; the URL itself is the failure message.
        assertTrue(info.getDownloadUrl(), info.getDownloadUrl().endsWith("/files/shop/" + info.getId() + ".apt"));

        // A state-0 broadcast with progress 40 for that id, which the list should show in place of
        // the price.
        shop.sendBroadcast(new Intent(DownloadServerService.ACTION_DOWNLOAD_STATE)
                .putExtra("identification", info.getId()).putExtra("state", 0).putExtra("progress", 40));
        shadowOf(Looper.getMainLooper()).idle();
        // The row is rebuilt after the broadcast, so it shows the state the adapter holds now.
        row = ranking.getAdapter().getView(1, null, ranking);
        assertEquals("40%", ((TextView) row.findViewById(R.id.grid_item_one)
                .findViewById(R.id.theme_shop_item_price)).getText().toString());
    }

    @Test
    public void theMenuInstallsAThemeFileFromStorage() throws Exception {
        // Builds a theme package and moves it to the external storage root as "From File.apt",
        // where the file selector should list it.
        File apt = Themes.makeApt("fromfile", "From File");
        File stored = new File(Environment.getExternalStorageDirectory(), "From File.apt");
        stored.getParentFile().mkdirs();
        assertTrue(apt.renameTo(stored));
        ThemeShopV2MainActivity shop = openShopFromTheDesktop();
        // The add-theme menu item opens the file selector dialog.
        shadowOf(shop).clickMenuItem(R.id.action_addapt);
        // The file list is the first child of the dialog's content view.
        ListView files = (ListView) ((ViewGroup) ((FileSelectorDialog) ShadowDialog.getLatestDialog())
                .findViewById(android.R.id.content)).getChildAt(0);
        int position = 0;
        // Walks the list until the entry named "From File.apt".
        while (!"From File.apt".equals(files.getAdapter().getItem(position))) {
            position++;
        }
        files.performItemClick(files.getAdapter().getView(position, null, files), position, position);
        // Installing from the chosen file is asynchronous; the new theme info appears once it is
        // done.
        waitFor(() -> ThemeManager.getInstance().getThemeInfo("fromfile") != null);
    }

    @Test
    public void theTagListShowsTheServersTags() throws Exception {
        ThemeShopV6TagListActivity screen = Robolectric.setupActivity(ThemeShopV6TagListActivity.class);
        final GridView tags = (GridView) screen.findViewById(R.id.theme_shop_theme_list_grid);
        // The server's tags fill 9 entries; the first entry's first title is "Forest".
        waitFor(() -> tags.getAdapter().getCount() == 9);
        View first = tags.getAdapter().getView(0, null, tags);
        assertEquals("Forest", ((TextView) first.findViewById(R.id.tag_title_1)).getText().toString());
    }

    @Test
    public void aCategoryOpensTheListOfItsThemes() throws Exception {
        ThemeShopV2MainActivity shop = openShopFromTheDesktop();
        ((ThemeShopV6FuncThemeTabView) shop.getCurrentView()).selectTab(2);
        final GridView categories = (GridView) shop.findViewById(R.id.theme_shop_category_grid);
        // Switching tabs starts the category load, and 4 categories come back.
        waitFor(() -> categories.getAdapter().getCount() == 4);
        // One more idle runs anything still posted on the main looper before the grid is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(categories).performItemClick(1);

        ThemeShopV6ThemeListActivity list = openStarted(shop, ThemeShopV6ThemeListActivity.class);
        final GridView themes = (GridView) list.findViewById(R.id.theme_shop_theme_list_grid);
        // Waits for the first page of the category's themes to arrive.
        waitFor(() -> themes.getAdapter().getCount() > 0);
        // Cartoon holds the tags Cute (21) and Anime (22): 16 themes, the first page of 15 shown
        assertEquals(15, themes.getAdapter().getCount());
        // Items in the list's adapter are ShopThemeItem objects, so their names can be read
        // directly.
        assertEquals("Blue Ocean", ((ShopThemeItem) themes.getAdapter().getItem(0)).getName());
    }

    @Test
    public void aHotWordOpensItsSearchResults() throws Exception {
        ThemeShopV2MainActivity shop = openShopFromTheDesktop();
        // The search button shows the search panel with its hot words.
        shop.findViewById(R.id.searchButton).performClick();
        final TextView hotWord = (TextView) shop.findViewById(R.id.shop_theme_hot_1);
        // Hot words arrive from the server, so the wait ends once the first one has text.
        waitFor(() -> hotWord.getText().length() > 0);
        assertEquals("Blue", hotWord.getText());
        hotWord.performClick();

        ThemeShopV6ClassifySearchActivity results = openStarted(shop, ThemeShopV6ClassifySearchActivity.class);
        final ListAdapter themes = ((GridView) results.findViewById(R.id.theme_shop_theme_list_grid)).getAdapter();
        waitFor(() -> themes.getCount() > 0);
        // "Blue" matches four themes, and every one of them has a name starting with "Blue ".
        assertEquals(4, themes.getCount());
        for (int i = 0; i < themes.getCount(); i++) {
            assertTrue(((ShopThemeItem) themes.getItem(i)).getName().startsWith("Blue "));
        }
    }

    @Test
    public void aSearchWithoutMatchShowsTheNoDataView() throws Exception {
        ThemeShopV2MainActivity shop = openShopFromTheDesktop();
        shop.findViewById(R.id.searchButton).performClick();
        ((TextView) shop.findViewById(R.id.txtSearchInput)).setText("nothing like it");
        // The typed query goes to the search results screen that this click starts.
        shop.findViewById(R.id.search).performClick();

        final ThemeShopV6ClassifySearchActivity results = openStarted(shop, ThemeShopV6ClassifySearchActivity.class);
        // With no match the screen shows its no-data view and hides the waiting view.
        waitFor(() -> shown(results, R.id.nodata_layout));
        assertTrue(!shown(results, R.id.wait_layout));
    }

    @Test
    public void offlineTheListShowsTheErrorViewAndItsRetryLoads() throws Exception {
        // Saved first so the real server address can be restored for the retry.
        String address = System.getProperty(HttpRequest.SERVER_SETTING);
        // Sends requests to port 1 on the loopback address, so the daily list's load is expected
        // to fail and show the network-error view.
        System.setProperty(HttpRequest.SERVER_SETTING, "127.0.0.1:1");
        ThemeShopV2MainActivity shop = openShopFromTheDesktop();
        final ListView daily = (ListView) shop.findViewById(R.id.theme_shop_theme_list_daily);
        waitFor(() -> shown(shop, R.id.neterror_layout));

        // Restores the address before the retry, so the retry reaches the replacement server.
        System.setProperty(HttpRequest.SERVER_SETTING, address);
        shop.findViewById(R.id.framework_viewfactory_refresh_btn).performClick();
        // The retry is done once both daily rows load and the list is shown again in place of the
        // error view.
        waitFor(() -> daily.getAdapter().getCount() == 2 && daily.isShown());
    }
}
