/*
 * On click, reloads the tag list using its current filters field, repeating the last tag request.
 */
package com.nd.hilauncherdev.shop.shop6.themelist;

import android.view.View;

class TagClickListener implements View.OnClickListener
{
    final ThemeShopV6TagList tagList;

    TagClickListener(final ThemeShopV6TagList tagList)
    {
        this.tagList = tagList;
    }

    @Override
    public void onClick(final View view)
    {
        this.tagList.loadTags(this.tagList.filters);
    }
}
