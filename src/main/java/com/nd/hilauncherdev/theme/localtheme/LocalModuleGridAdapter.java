/*
 * Fills the grid of locally installed modules for the module type set on the owning
 * LocalModuleManagerView. Each cell shows a module's title, an in-use marker for the manager's
 * selected index, and a thumbnail. The key "0" gets a bundled default image chosen by module type,
 * and every other module's thumbnail comes from a file under the theme directory. File images load
 * through an AsyncImageLoader; until one arrives the cell shows a placeholder, and
 * ModuleGridThumbCallback later finds the cell by the path stored as its tag.
 */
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

class LocalModuleGridAdapter extends BaseAdapter
{
  /**
   * Read by ModuleGridThumbCallback to find the cell to update; while it is null, late thumbnails
   * are dropped.
   */
  GridView gridView;
  /**
   * Supplies the context, compactLayout, selectedIndex and moduleType that getView reads on every
   * call.
   */
  LocalModuleManagerView managerView;
  private AsyncImageLoader thumbLoader = new AsyncImageLoader();
  /**
   * Holds ModuleItem entries; getTheme casts each one it returns.
   */
  private List items = new ArrayList();

  @Override
  public int getCount()
  {
    return this.items.size();
  }

  @Override
  public Object getItem(int position)
  {
    return getTheme(position);
  }

  @Override
  public long getItemId(int position)
  {
    // Every row reports id 0, so ids cannot tell rows apart.
    return 0L;
  }

  public void clearItems()
  {
    this.items.clear();
  }

  /**
   * Returns null for a position past the end; a negative position is passed on to List.get, which
   * throws.
   */
  public ModuleItem getTheme(int position)
  {
    if (position >= this.items.size())
      return null;
    return (ModuleItem)this.items.get(position);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
      int layout = -1;
      ModuleGridItemHolder holder = null;
      // Layout and holder are only built for a fresh view, so a change to compactLayout reaches
      // only cells inflated after it.
      if (convertView == null) {
          if (managerView.compactLayout) {
              layout = R.layout.module_local_grid_item_compact;
          }
          else {
              layout = R.layout.module_local_grid_item;
          }

          convertView = View.inflate(managerView.context, layout, null);
          holder = new ModuleGridItemHolder(managerView);
          holder.thumbView = ((ImageView)convertView.findViewById(R.id.theme_thumb));
          holder.usingView = ((ImageView)convertView.findViewById(R.id.theme_using));
          holder.upgradeView = ((ImageView)convertView.findViewById(R.id.theme_upgradeable));
          holder.nameView = ((TextView)convertView.findViewById(R.id.theme_name));
          // The holder rides on the view's tag so a recycled view skips the findViewById lookups.
          convertView.setTag(holder);
      } else {
          holder = (ModuleGridItemHolder) convertView.getTag();
      }

      // If the position has no module, the recycled view is returned with whatever it showed
      // before.
      ModuleItem module = (ModuleItem) getTheme(position);
      if (module != null) {
          holder.nameView.setText(module.getTitle());
          if (this.managerView.selectedIndex == position) {
              // INVISIBLE, unlike GONE, keeps the marker's space.
              holder.usingView.setVisibility(View.VISIBLE);
          } else {
              holder.usingView.setVisibility(View.INVISIBLE);
          }

          String iconPath = null;
          // Key "0" is the built-in default module
          if ("0".equals(module.getKey())) {
              if ("icons".equals(managerView.moduleType)) {
                  holder.thumbView.setImageDrawable(managerView.context.getResources().getDrawable(R.drawable.module_shop_default_icon));
              } else if ("weather".equals(managerView.moduleType)) {
                  holder.thumbView.setImageDrawable(managerView.context.getResources().getDrawable(R.drawable.module_shop_default_weather));
              } else {
                  holder.thumbView.setImageDrawable(managerView.context.getResources().getDrawable(R.drawable.module_shop_default_preview));
              }
          } else {
              // Prefer the .b image, fall back to the .jpg one
              if ((!"widget@sms".equals(managerView.moduleType)) && (!"widget@lockscreen".equals(managerView.moduleType))) {
                  // Path is themeDir, the type with "@" as "/", the key with spaces as "_", then
                  // the type again, then the file; e.g. type "widget@weather" and key "My Clock"
                  // give themeDir + "widget/weather/My_Clock/widget/weather/thumbnail.b".
                  iconPath = LauncherConfig.themeDir + managerView.moduleType.replace("@", "/") + "/" + module.getKey().replace(" ", "_") + "/" + managerView.moduleType.replace("@", "/") + "/thumbnail.b";
                  File thumbFile = new File(iconPath);
                  if (!thumbFile.exists()) {
                      iconPath = LauncherConfig.themeDir + managerView.moduleType.replace("@", "/") + "/" + module.getKey().replace(" ", "_") + "/" + managerView.moduleType.replace("@", "/") + "/thumbnail.jpg";
                  }
              } else {
                  // The sms and lockscreen widget types use a preview image in place of a
                  // thumbnail.
                  iconPath = LauncherConfig.themeDir + managerView.moduleType.replace("@", "/") + "/" + module.getKey().replace(" ", "_") + "/" + managerView.moduleType.replace("@", "/") + "/preview.b";
                  File thumbFile = new File(iconPath);
                  if (!thumbFile.exists()) {
                      iconPath = LauncherConfig.themeDir + managerView.moduleType.replace("@", "/") + "/" + module.getKey().replace(" ", "_") + "/" + managerView.moduleType.replace("@", "/") + "/preview.jpg";
                  }
              }
              // The tag must be set before the load starts, since the callback finds this view by
              // the path.
              holder.thumbView.setTag(iconPath);
              Drawable thumbDrawable = thumbLoader.loadDrawableAsync(iconPath, module.getKey(), new ModuleGridThumbCallback(this));
              // A null result means the image is not ready yet; the placeholder stays until the
              // callback replaces it.
              if (thumbDrawable == null) {
                  holder.thumbView.setImageResource(R.drawable.theme_shop_v6_theme_no_find_small);
              } else {
                  holder.thumbView.setImageDrawable(thumbDrawable);
              }
          }
      }

      return convertView;
  }
}
