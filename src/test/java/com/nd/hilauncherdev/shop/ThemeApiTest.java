/*
 * Calls the theme API directly against the replacement server and checks its paging and icon URLs.
 * Tag 11 is fetched as two pages of three, so the test can check the total record count, the page
 * size, and that page two starts after page one ends. A second call asks for tags 11 and 12
 * together with a page of 50, which is large enough for the whole result, so the record count must
 * equal the number of themes returned.
 */
package com.nd.hilauncherdev.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.nd.hilauncherdev.net.ReplacementServerRule;
import com.nd.hilauncherdev.shop.remote.api.ShopServerResult;
import com.nd.hilauncherdev.shop.remote.api.ThemeApi;
import com.nd.hilauncherdev.shop.remote.model.ShopThemeItem;
import com.nd.hilauncherdev.shop.shop3.net.ShopNetResult;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shop's server client against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class ThemeApiTest {
    @Rule
    public ReplacementServerRule server = new ReplacementServerRule();

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void listsPageAndResolveTheirIconsAgainstTheImagePrefix() {
        ShopServerResult first = ThemeApi.getThemesByTag(context, 11, 1, 3);
        ShopServerResult second = ThemeApi.getThemesByTag(context, 11, 2, 3);
        assertTrue(first.getStatus().isSuccess());
        assertEquals(8, first.getPageInfo().recordCount);
        assertEquals(3, first.itemList.size());
        ShopThemeItem item = (ShopThemeItem) second.itemList.get(0);
        // Icons come back as full URLs: the image prefix, then "t", the theme id and ".png".
        assertEquals("http://theme.api.example/files/shop/t" + item.getThemeId() + ".png", item.getIconUrl());
        // Page 2 must not begin with the third item of page 1, so the pages do not overlap.
        assertFalse(item.getThemeId().equals(((ShopThemeItem) first.itemList.get(2)).getThemeId()));

        ShopNetResult tags = ThemeApi.getThemesByTags(context, "11,12", 1, 50);
        assertEquals(tags.getPageInfo().recordCount, tags.getThemes().size());
        // More than the 8 themes of tag 11 alone, so tag 12 adds themes.
        assertTrue(tags.getThemes().size() > 8);
    }
}
