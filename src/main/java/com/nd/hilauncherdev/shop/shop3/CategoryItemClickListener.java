/*
 * Opens the theme list screen for a tapped category. It builds a RankingRequest from the
 * category's name and its joined item names, adds it with a place id and a preference value as
 * intent extras, and starts ThemeShopV6ThemeListActivity from the category view's context.
 */
package com.nd.hilauncherdev.shop.shop3;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.nd.hilauncherdev.config.AppConstants;
import com.nd.hilauncherdev.shop.remote.model.ThemeCategory;
import com.nd.hilauncherdev.shop.remote.model.ResourceType;
import com.nd.hilauncherdev.shop.shop6.RankingRequest;
import com.nd.hilauncherdev.shop.shop6.themelist.ThemeShopV6ThemeListActivity;

class CategoryItemClickListener
  implements AdapterView.OnItemClickListener
{
  final ThemeShopV2ForCategoryViewNew categoryView;

  CategoryItemClickListener(ThemeShopV2ForCategoryViewNew categoryView)
  {
    this.categoryView = categoryView;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    try
    {
      // Position indexes the adapter's list directly; an out-of-range position or an element of
      // another type throws and is caught below.
      ThemeCategory category = (ThemeCategory)this.categoryView.adapter.getItem(position);
      if (category != null)
      {
        // tag carries the display name, keyword carries the joined item names, and category
        // selects the tag-id resource type.
        RankingRequest request = new RankingRequest();
        request.tag = category.name;
        request.category = ResourceType.THEME_TAGIDS;
        request.keyword = this.categoryView.joinItemNames(category);
        Intent intent = new Intent(this.categoryView.context, ThemeShopV6ThemeListActivity.class);
        intent.putExtra("activity_para_obj", request);
        intent.putExtra("placeId", 50000140);
        intent.putExtra("themesp", AppConstants.THEME_SP);
        this.categoryView.context.startActivity(intent);
      }
      return;
    }
    catch (Exception e)
    {
      // Any failure, startActivity included, is only logged, so the tap then has no visible
      // effect.
      e.printStackTrace();
    }
  }
}
