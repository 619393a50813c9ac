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

  CategoryItemClickListener(ThemeShopV2ForCategoryViewNew paramThemeShopV2ForCategoryViewNew)
  {
    this.categoryView = paramThemeShopV2ForCategoryViewNew;
  }

  /**
   * Opens the theme list for the tapped category. A null item does nothing, and any exception is
   * only logged, so a bad position never escapes the grid.
   */
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    try
    {
      ThemeCategory localCategoryItem = (ThemeCategory)this.categoryView.adapter.getItem(paramInt);
      if (localCategoryItem != null)
      {
        RankingRequest localRankingRequest = new RankingRequest();
        // The category name is the tag and its joined item names form the keyword, under
        // THEME_TAGIDS.
        localRankingRequest.tag = localCategoryItem.name;
        localRankingRequest.category = ResourceType.THEME_TAGIDS;
        localRankingRequest.keyword = this.categoryView.joinItemNames(localCategoryItem);
        Intent localIntent = new Intent(this.categoryView.context, ThemeShopV6ThemeListActivity.class);
        localIntent.putExtra("activity_para_obj", localRankingRequest);
        // placeId 50000140 and the theme preference name travel as extras beside the request.
        localIntent.putExtra("placeId", 50000140);
        localIntent.putExtra("themesp", AppConstants.THEME_SP);
        this.categoryView.context.startActivity(localIntent);
      }
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
