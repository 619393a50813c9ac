/*
 * Installs launcher apps, then reads the desktop rows back from LauncherProvider as a map keyed by
 * "screen:x,y", so the tests can name cells directly. The tests check that free cells are filled
 * with system apps while user and excluded apps are skipped, that too few system apps leave the
 * cells empty, that the camera (found by role) and preset apps take their own cells, and that a
 * sw600dp screen uses the five-column layout.
 */
package com.nd.hilauncherdev.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

/** The rules that place the default desktop, read back from the provider. */
@RunWith(RobolectricTestRunner.class)
public class DefaultLayoutTest {

    /** "screen:x,y" → title of the desktop rows. */
    private static Map<String, String> desktop() {
        Map<String, String> cells = new HashMap<String, String>();
        // The selection keeps only desktop-container rows; rows in other containers are left out.
        Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(LauncherProvider.CONTENT_URI,
                null, "container = -100", null, null);
        while (c.moveToNext()) {
            // Screen 1 with cellX 2 and cellY 3 gives the key "1:2,3". Two rows in the same cell
            // would leave only the later title.
            cells.put(c.getInt(c.getColumnIndex("screen")) + ":" + c.getInt(c.getColumnIndex("cellX")) + ","
                    + c.getInt(c.getColumnIndex("cellY")), c.getString(c.getColumnIndex("title")));
        }
        c.close();
        return cells;
    }

    @Test
    public void freeCellsAreFilledWithSystemAppsSkippingUserAndExcludedOnes() {
        // SIM Toolkit and the user app are installed only to be skipped; the four system apps
        // Alpha to Delta are meant for the four free cells.
        Apps.installLauncherApp("com.android.stk", "SIM Toolkit", true);
        Apps.installLauncherApp("com.example.user", "User App", false);
        Apps.installLauncherApp("com.example.a", "Alpha", true);
        Apps.installLauncherApp("com.example.b", "Beta", true);
        Apps.installLauncherApp("com.example.c", "Gamma", true);
        Apps.installLauncherApp("com.example.d", "Delta", true);

        Map<String, String> cells = desktop();
        // camera, gallery and the two preset slots were free
        String[] free = {"1:1,2", "1:2,2", "1:1,3", "1:2,3"};
        for (String cell : free) {
            assertTrue(cell + " " + cells, cells.containsKey(cell));
            // Which of the four apps lands in which cell is not fixed, only that each cell holds
            // one of them.
            assertTrue(cells.get(cell), cells.get(cell).matches("Alpha|Beta|Gamma|Delta"));
        }
    }

    @Test
    public void tooFewSystemAppsLeaveTheFreeCellsEmpty() {
        Apps.installLauncherApp("com.example.a", "Alpha", true);
        // A single system app is not enough, so Alpha is placed nowhere.
        assertTrue(desktop().toString(), !desktop().containsValue("Alpha"));
    }

    @Test
    public void cameraByItsRoleAndPresetAppsTakeTheirOwnCells() {
        // Found by its still-image camera action rather than a launcher entry; it takes the camera
        // cell even though it is not a system app.
        Apps.install("com.example.cam", "com.example.cam.Shoot", "Shoot", false,
                MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA, Intent.CATEGORY_DEFAULT);
        // This package is one of the preset slots and is placed even as a user app.
        Apps.installLauncherApp("com.android.vending", "Play Store", false);

        Map<String, String> cells = desktop();
        assertEquals("Shoot", cells.get("1:1,2"));
        assertEquals("Play Store", cells.get("1:1,3"));
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void fiveColumnDesktopUsesTheWiderLayout() {
        Map<String, String> cells = desktop();
        assertEquals("Theme Shop", cells.get("1:4,2"));
        assertEquals("App Manager", cells.get("0:3,3"));
    }
}
