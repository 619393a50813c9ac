/*
 * Checks the launcher activity as a user meets it: the default layout read from the provider, taps
 * on shortcuts and folders, a theme named in the start intent, and an app picked through search
 * that must still be there after a restart. Each test builds its own Launcher with Robolectric.
 * Screen 1 is home and screen 0 is the screen beside it, and cells are read by screen and cell
 * coordinates.
 */
package com.nd.hilauncherdev.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.hilauncherdev.launcher.model.LauncherItemInfo;
import com.nd.hilauncherdev.theme.ThemeManager;
import com.nd.hilauncherdev.theme.data.ThemeActions;
import com.nd.hilauncherdev.widget.baidu.WidgetView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /**
     * Returns null for an empty cell. It throws ClassCastException when the cell holds a widget
     * rather than a TextView.
     */
    private static TextView cell(Launcher launcher, int screen, int x, int y) {
        return (TextView) launcher.getWorkspace().getScreenLayout(screen).getViewAt(x, y);
    }

    @Test
    public void startsOnTheHomeScreenWithTheDefaultLayoutFromTheProvider() {
        Launcher launcher = Robolectric.setupActivity(Launcher.class);
        assertEquals(1, launcher.getWorkspace().getCurrentScreen());
        assertEquals("Theme Shop", cell(launcher, 1, 3, 2).getText().toString());
        assertEquals("Communication", cell(launcher, 1, 3, 3).getText().toString());
        assertEquals("Recommended", cell(launcher, 0, 0, 3).getText().toString());
        assertEquals("Cleaner", cell(launcher, 0, 2, 3).getText().toString());
        assertEquals("Tools", cell(launcher, 0, 3, 3).getText().toString());
        // the desktop search bar takes the first free row beside home
        assertTrue(launcher.getWorkspace().getScreenLayout(0).getViewAt(0, 0) instanceof WidgetView);
        // Home cell (0,0) is expected to be free in the default layout, which is why the
        // search-pick test expects its app to land there.
        assertNull(cell(launcher, 1, 0, 0));
    }

    @Test
    public void tapOnAShortcutStartsItsIntentAndAMissingAppToasts() {
        Launcher launcher = Robolectric.setupActivity(Launcher.class);
        // With checkActivities on, startActivity throws when no activity resolves the intent. This
        // makes the launcher take its not-found path, which shows the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // the cleaner is another program's screen
        cell(launcher, 0, 2, 3).performClick();
        assertEquals("Application not found", ShadowToast.getTextOfLatestToast());

        cell(launcher, 1, 3, 2).performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals("com.nd.android.pandahome2.manage.shop.ThemeShopMainActivity",
                started.getComponent().getClassName());
    }

    @Test
    public void folderShowsItsInstalledItemsAndTheyLaunch() {
        // The app is installed before the launcher is set up, so the folder lists it when it
        // loads.
        ComponentName calculator = Apps.installLauncherApp("com.example.calc", "Calculator", true);
        Launcher launcher = Robolectric.setupActivity(Launcher.class);
        cell(launcher, 0, 3, 3).performClick();

        AlertDialog folder = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = folder.getListView();
        // Exactly one entry means the folder shows only the installed app.
        assertEquals(1, list.getAdapter().getCount());
        LauncherItemInfo item = (LauncherItemInfo) list.getAdapter().getItem(0);
        assertEquals("Calculator", item.title.toString());

        TextView view = (TextView) list.getAdapter().getView(0, null, list);
        view.performClick();
        assertEquals(calculator, shadowOf(launcher).getNextStartedActivity().getComponent());
    }

    @Test
    public void startedFromAnInstalledThemeAppliesThatTheme() {
        // The "from" extra names theme 42. Setting up the launcher must make that the current
        // theme, apply it, and leave the theme-apply action as the last broadcast sent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Launcher.class)
                .putExtra("from", "pandatheme:42");
        Robolectric.buildActivity(Launcher.class, intent).setup();
        assertEquals("42", ThemeManager.getInstance().getCurrentTheme().getThemeId());
        assertTrue(ThemeManager.getInstance().isThemeApplied());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(ThemeActions.ACTION_APPLY_THEME, sent.get(sent.size() - 1).getAction());
    }

    @Test
    public void searchPickAddsTheChosenAppToTheFirstFreeCellAndKeepsIt() {
        ComponentName app = Apps.installLauncherApp("com.example.notes", "Notes", false);
        Launcher launcher = Robolectric.setupActivity(Launcher.class);
        Intent search = new Intent();
        // The result is delivered for request code 11005, which is the code the launcher answers
        // as a search pick. The app must land in the first free cell of home, (0,0), and the
        // restarted launcher must show it there too, which proves the item was written to the
        // provider.
        launcher.startActivityForResult(search, 11005);
        Intent data = new Intent().putExtra("ComponentName", app.flattenToString()).putExtra("itemType", 3);
        shadowOf(launcher).receiveResult(search, Activity.RESULT_OK, data);

        assertEquals("Notes", cell(launcher, 1, 0, 0).getText().toString());
        Launcher restarted = Robolectric.setupActivity(Launcher.class);
        assertEquals("Notes", cell(restarted, 1, 0, 0).getText().toString());
    }
}
