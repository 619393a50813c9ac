/*
 * Lists AppSearchItem entries. setItems supplies the list, and getView inflates a row per position
 * and fills its icon view by item type. onItemClick plays a short scale-up whose
 * LaunchAnimationListener starts the app when it ends. Types 1 and 2 show their own icon and
 * label. Type 3 looks up a launch intent and shows a default icon when there is none.
 */
package com.nd.hilauncherdev.launcher.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.nd.hilauncherdev.kitset.Analytics.HiAnalytics;
import com.nd.hilauncherdev.kitset.util.AppInstallUtils;
import com.nd.hilauncherdev.launcher.R;
import com.nd.hilauncherdev.launcher.model.LaunchInfo;
import com.nd.hilauncherdev.launcher.search.model.AppSearchItem;
import com.nd.hilauncherdev.launcher.view.icon.ui.impl.AppMaskTextView;

import java.util.List;

/**
 * 应用列表适配器
 * 
 */
public class AppListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
	private LayoutInflater inflater;

	/**
	 * Raw list of AppSearchItem objects. getCount, getItemAt and getView size or cast it, so
	 * setItems must supply a non-null list before the adapter is attached.
	 */
	private List items;
	
	Context context;

	public AppListAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}
	
	public void setItems(List items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}
	
	public AppSearchItem getItemAt(int position) {
		return (AppSearchItem) items.get(position);
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is not used, so each row starts from a freshly inflated layout and carries
		// no state from another item.
		View view = inflater.inflate(R.layout.search_app_list_item, null);
		AppSearchItem item = (AppSearchItem) items.get(position);
		
		switch (item.type) {
		case 1:
			AppMaskTextView ivapp = (AppMaskTextView) view.findViewById(R.id.appicon);
			ivapp.setIconBitmap(item.icon);
			ivapp.setLabel(item.label);
			ivapp.setMaskVisible(false);
			break;
		case 2:
			AppMaskTextView recordicon = (AppMaskTextView) view.findViewById(R.id.appicon);
			recordicon.setIconBitmap(item.icon);
			recordicon.setLabel(item.label);
			recordicon.setMaskVisible(false);
			break;
		case 3:
			LaunchInfo t = new LaunchInfo();
			AppMaskTextView newappicon = (AppMaskTextView) view.findViewById(R.id.appicon);
			Intent intent = AppInstallUtils.getLaunchIntent(context, item.packageName);
			// With a launch intent, the row's tag holds a LaunchInfo built from it. Without one,
			// the default icon is shown and no label is set.
			if (intent != null) {
				t.itemType = 0;
				t.intent = intent;
				t.componentName = intent.getComponent();
				newappicon.setTag(t);
				newappicon.setIconBitmap(item.icon);
				newappicon.setLabel(item.label);
			} else {		
				newappicon.setIconBitmap(BitmapFactory.decodeResource(context.getResources(),
	    				R.drawable.def_tmp_icon_app));
				newappicon.setMaskVisible(false);
			}
			break;
		default:
			break;
		}
		
		return view;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		final AppSearchItem res = getItemAt(position);
		// Scales from 90% to 100% about the view's centre over 100 ms. The app starts only when
		// the animation ends.
		ScaleAnimation sa = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		sa.setDuration(100);
		sa.setAnimationListener(new LaunchAnimationListener(this, res)); 
		view.startAnimation(sa);
		
		HiAnalytics.submitEvent(context, 61700202, "2");

	}
}
