package com.nd.hilauncherdev.theme.localtheme;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.launcher91.themeshop.R;
import com.nd.hilauncherdev.launcher.config.LauncherConfig;
import com.nd.hilauncherdev.shop.shop3.AsyncImageLoader;
import com.nd.hilauncherdev.theme.module.ModuleItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of local modules of managerView.moduleType. The item at selectedIndex shows the using
 * marker.
 */
class LocalModuleGridAdapter extends BaseAdapter
{
  GridView gridView;
  LocalModuleManagerView managerView;
  private AsyncImageLoader thumbLoader;
  private List items = new ArrayList();

  @Override
  public int getCount()
  {
    return this.items.size();
  }

  @Override
  public Object getItem(int paramInt)
  {
    return getTheme(paramInt);
  }

  @Override
  public long getItemId(int paramInt)
  {
    return 0L;
  }

  public void clearItems()
  {
    this.items.clear();
  }

  public ModuleItem getTheme(int paramInt)
  {
    if (paramInt >= this.items.size())
      return null;
    return (ModuleItem)this.items.get(paramInt);
  }

  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
      int layout = -1;
      ModuleGridItemHolder localModuleGridItemHolder = null;
      if (paramView == null) {
          // The layout is chosen only at inflation. Recycled cells keep the compact or normal
          // layout they were built with.
          if (managerView.compactLayout) {
              layout = R.layout.module_local_grid_item_compact;
          }
          else {
              layout = R.layout.module_local_grid_item;
          }

          paramView = View.inflate(managerView.context, layout, null);
          localModuleGridItemHolder = new ModuleGridItemHolder(managerView);
          localModuleGridItemHolder.thumbView = ((ImageView)paramView.findViewById(R.id.theme_thumb));
          localModuleGridItemHolder.usingView = ((ImageView)paramView.findViewById(R.id.theme_using));
          localModuleGridItemHolder.upgradeView = ((ImageView)paramView.findViewById(R.id.theme_upgradeable));
          localModuleGridItemHolder.nameView = ((TextView)paramView.findViewById(R.id.theme_name));
          paramView.setTag(localModuleGridItemHolder);
      } else {
          localModuleGridItemHolder = (ModuleGridItemHolder) paramView.getTag();
      }

      ModuleItem localThemeShopSimpleTheme = (ModuleItem) getTheme(paramInt);
      if (localThemeShopSimpleTheme != null) {
          localModuleGridItemHolder.nameView.setText(localThemeShopSimpleTheme.getTitle());
          if (this.managerView.selectedIndex == paramInt) {
              // INVISIBLE, unlike GONE, keeps the marker's space.
              localModuleGridItemHolder.usingView.setVisibility(View.VISIBLE);
          } else {
              localModuleGridItemHolder.usingView.setVisibility(View.INVISIBLE);
          }

          String iconPath = null;
          // Key "0" is the built-in default module
          if ("0".equals(localThemeShopSimpleTheme.getKey())) {
              // The default thumbnail depends on the module type: icons, weather, or a general
              // preview.
              if ("icons".equals(managerView.moduleType)) {
                  localModuleGridItemHolder.thumbView.setImageDrawable(managerView.context.getResources().getDrawable(R.drawable.module_shop_default_icon));
              } else if ("weather".equals(managerView.moduleType)) {
                  localModuleGridItemHolder.thumbView.setImageDrawable(managerView.context.getResources().getDrawable(R.drawable.module_shop_default_weather));
              } else {
                  localModuleGridItemHolder.thumbView.setImageDrawable(managerView.context.getResources().getDrawable(R.drawable.module_shop_default_preview));
              }
          } else {
              // Prefer the .b image, fall back to the .jpg one
              if ((!"widget@sms".equals(managerView.moduleType)) && (!"widget@lockscreen".equals(managerView.moduleType))) {
                  // "@" in the type becomes a folder level, and spaces in the key become
                  // underscores. Type "icons" with key "Blue Sky" gives themeDir +
                  // "icons/Blue_Sky/icons/thumbnail.b".
                  iconPath = LauncherConfig.themeDir + managerView.moduleType.replace("@", "/") + "/" + localThemeShopSimpleTheme.getKey().replace(" ", "_") + "/" + managerView.moduleType.replace("@", "/") + "/thumbnail.b";
                  File thumbFile = new File(iconPath);
                  if (!thumbFile.exists()) {
                      // The .jpg path is taken without an existence check.
                      iconPath = LauncherConfig.themeDir + managerView.moduleType.replace("@", "/") + "/" + localThemeShopSimpleTheme.getKey().replace(" ", "_") + "/" + managerView.moduleType.replace("@", "/") + "/thumbnail.jpg";
                  }
              } else {
                  // SMS and lock-screen widgets use preview images. Type "widget@sms" with key "A
                  // B" gives themeDir + "widget/sms/A_B/widget/sms/preview.b".
                  iconPath = LauncherConfig.themeDir + managerView.moduleType.replace("@", "/") + "/" + localThemeShopSimpleTheme.getKey().replace(" ", "_") + "/" + managerView.moduleType.replace("@", "/") + "/preview.b";
                  File thumbFile = new File(iconPath);
                  if (!thumbFile.exists()) {
                      iconPath = LauncherConfig.themeDir + managerView.moduleType.replace("@", "/") + "/" + localThemeShopSimpleTheme.getKey().replace(" ", "_") + "/" + managerView.moduleType.replace("@", "/") + "/preview.jpg";
                  }
              }
              // The path is the tag ModuleGridThumbCallback looks for, so a reused cell with a new
              // path ignores the older image.
              localModuleGridItemHolder.thumbView.setTag(iconPath);
              Drawable thumbDrawable = thumbLoader.loadDrawableAsync(iconPath, localThemeShopSimpleTheme.getKey(), new ModuleGridThumbCallback(this));
              if (thumbDrawable == null) {
                  localModuleGridItemHolder.thumbView.setImageResource(R.drawable.theme_shop_v6_theme_no_find_small);
              } else {
                  localModuleGridItemHolder.thumbView.setImageDrawable(thumbDrawable);
              }
          }
      }

      return paramView;
  }
}
