/*
 * Tests the backup screens against a real backup folder: apk files copied from
 * src/test/data/backup into BackupState.backupDir, and packages installed into the shadow package
 * manager from the same files. Each screen is started through start, so it is destroyed after the
 * test. List loading runs in the background, so waitFor polls the lists and views while running
 * the main looper. Buttons are found by their shown text and clicked through their nearest
 * clickable ancestor.
 */
package com.nd.hilauncherdev.myphone.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.myphone.backup.model.BackupDataItem;
import com.nd.hilauncherdev.myphone.backup.model.BackupState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** The backup screens: the home, the list of backed-up apks, and the screen that backs apps up. */
@RunWith(RobolectricTestRunner.class)
public class BackupTest {
    /**
     * Relative to the directory the tests run in; holds notes.apk and clock.apk.
     */
    private static final String DATA = "src/test/data/backup/";
    /**
     * Controllers of every screen started in a test, in start order, for teardown.
     */
    private final List<ActivityController<?>> started = new ArrayList<ActivityController<?>>();
    private File dir;

    @Before
    public void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        dir = new File(BackupState.backupDir);
        dir.mkdirs();
        for (File old : dir.listFiles()) {
            old.delete();
        }
    }

    /** Destroyed after the test, so that their loading animations stop. */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    @After
    public void destroyScreens() {
        // Pausing, stopping and destroying in that order walks each screen through the end of its
        // lifecycle.
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Up to 500 rounds of a 10 ms sleep followed by a run of the main looper, about five seconds,
     * then a final assert.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly, checking a view
     * before its children; returns null if none matches.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The text must be shown under a clickable view: the search climbs from the label to its first
     * clickable ancestor, which gets the click, and then the looper runs its effects.
     */
    private static void click(Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the row at position afresh from the list's adapter and reads one TextView in it by
     * id.
     */
    private static String rowText(BackupAppMainActivity list, int position, int id) {
        View row = list.appListView.getAdapter().getView(position, null, list.appListView);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theHomeOpensTheListOfBackedUpApksWhichDeletesOneInEditMode() throws Exception {
        File notes = new File(dir, "com.example.notes.apk");
        File clock = new File(dir, "com.example.clock.apk");
        Files.copy(new File(DATA + "notes.apk").toPath(), notes.toPath());
        Files.copy(new File(DATA + "clock.apk").toPath(), clock.toPath());
        // Notes gets an old modification time while clock keeps its copy time, and the list shows
        // clock first; each row's second line starts with the version, then the size in MB.
        notes.setLastModified(1000000000000L);

        MyBackupActivity home = start(MyBackupActivity.class, null);
        home.findViewById(R.id.btnBackupApp).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        final BackupAppMainActivity list = start(BackupAppMainActivity.class, next);
        waitFor(() -> list.appList.size() == 2);
        assertEquals("Clock", rowText(list, 0, R.id.item_text1));
        assertTrue(rowText(list, 0, R.id.item_text2).startsWith("Version 2.0 · 0.00 MB · "));
        assertEquals("Notes", rowText(list, 1, R.id.item_text1));
        assertTrue(rowText(list, 1, R.id.item_text2).startsWith("Version 1.2 · "));

        // In edit mode, clicking position 1 selects notes and Delete asks for confirmation; after
        // the positive button only the notes file is gone.
        click(list, "Edit");
        list.appListView.performItemClick(null, 1, 1);
        click(list, "Delete");
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.appList.size() == 1);
        assertFalse(notes.exists());
        assertTrue(clock.exists());
        assertEquals("Clock", rowText(list, 0, R.id.item_text1));
    }

    @Test
    public void anEmptyBackupFolderShowsTheEmptyView() throws Exception {
        // With nothing in the folder the progress hides and the empty text shows, while the
        // storage warning stays hidden.
        final BackupAppMainActivity list = start(BackupAppMainActivity.class, null);
        waitFor(() -> list.progressView.getVisibility() == View.GONE);
        assertTrue(findText(list.getWindow().getDecorView(), "No backups").isShown());
        assertFalse(findText(list.getWindow().getDecorView(), "The storage card is not available.").isShown());
    }

    @Test
    public void theDataScreenCountsItsSelectionInTheButtonAndBacksTheSelectedAppsUp() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // Installs each test apk as a package whose sourceDir is the apk and whose label is its
        // capitalised name, so the backup screen has files to copy.
        for (String name : new String[] {"notes", "clock"}) {
            PackageInfo info = pm.getPackageArchiveInfo(DATA + name + ".apk", 0);
            info.applicationInfo.sourceDir = DATA + name + ".apk";
            info.applicationInfo.nonLocalizedLabel = name.substring(0, 1).toUpperCase() + name.substring(1);
            shadowOf(pm).installPackage(info);
        }
        // Notes arrives preselected through backupList, so the button reads Back up (1); clicking
        // position 0, clock, brings it to Back up (2).
        ArrayList<BackupDataItem> chosen = new ArrayList<BackupDataItem>();
        chosen.add(new BackupDataItem("com.example.notes", "Notes"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BackupDataActivity.class).putExtra("backupList", chosen);
        final BackupDataActivity data = start(BackupDataActivity.class, intent);
        waitFor(() -> data.titleView != null);
        assertTrue(findText(data.getWindow().getDecorView(), "Back up Apps").isShown());
        assertEquals("Back up (1)", data.titleView.getText().toString());
        data.listView.performItemClick(null, 0, 0);
        assertEquals("Back up (2)", data.titleView.getText().toString());

        // Backing up copies both apks into the folder under their package names and shows the
        // complete layout; clicking it returns RESULT_OK and finishes.
        click(data, "Back up (2)");
        final View complete = data.findViewById(R.id.completeLayout);
        waitFor(() -> complete.getVisibility() == View.VISIBLE);
        assertTrue(new File(dir, "com.example.notes.apk").exists());
        assertTrue(new File(dir, "com.example.clock.apk").exists());
        complete.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(data).getResultCode());
        assertTrue(data.isFinishing());
    }
}
