/*
 * Shows SearchResultItem rows, recycling views through ViewHolder and reshaping each row by type.
 * addItems and addItem append items, and clearItems or clearAndRefresh remove them. getView binds
 * the title and subtitle as HTML and shows or hides the content, collapse row and buttons. It also
 * attaches click listeners per type. Type 19 is a collapse row whose click reaches the
 * ItemActionListener. Types 1 and 2 get call and SMS buttons, and types 3 and 10 a pick button
 * that returns the item to the activity.
 */
package com.nd.hilauncherdev.launcher.search.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.hilauncherdev.kitset.commonview.MaterialLinearLayout;
import com.nd.hilauncherdev.launcher.R;
import com.nd.hilauncherdev.launcher.search.data.SearchDataSource;
import com.nd.hilauncherdev.launcher.search.model.SearchResultItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果显示适配器
 */

public class ResultAdapter extends BaseAdapter {
	
	/**
	 * Made empty in the constructor and later only appended to or cleared, so getCount works
	 * before any data arrives.
	 */
	private List items;
	
    Context context;   //应用上下文
    
    Activity activity; // 调用的Activity，设置返回结果时优先使用它的intent
    
    /**
     * May stay null; ResultCollapseListener checks it before calling.
     */
    ItemActionListener listener; 
    
    /**
     * activity 设置返回结果时从这个activity取intent
     */
    public ResultAdapter(Context context, SearchDataSource lastKey, Activity activity) {
        this.context = context;
        items = new ArrayList();
        this.activity = activity;
    }
    
    public void setListener(ItemActionListener listener) {
		this.listener = listener;
	}

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
    	Log.i("ResultItem", "getView position:" + position);
    			
        // A recycled view brings its ViewHolder from the tag. So each visibility and listener
        // below is set again for every item rather than only once.
        View view = convertView;
        ViewHolder viewHolder = null;
        
        if (null == view) {
            view = View.inflate(context, R.layout.search_result_item, null);
            viewHolder = new ViewHolder();
            viewHolder.title = (TextView) view.findViewById(R.id.title);
            viewHolder.subTitle = (TextView) view.findViewById(R.id.subTitle);
            viewHolder.icon = (ImageView) view.findViewById(R.id.icon);
            viewHolder.callView = view.findViewById(R.id.call);
            viewHolder.addView = view.findViewById(R.id.addIcon);
            viewHolder.phoneImage = (ImageView) view.findViewById(R.id.phone);
            viewHolder.addImage = (ImageView) view.findViewById(R.id.addImage);
            viewHolder.contentLayout = (LinearLayout) view.findViewById(R.id.content);
            viewHolder.collapseLayout = (MaterialLinearLayout) view.findViewById(R.id.collapsLayout);
            viewHolder.resultLayout = (LinearLayout) view.findViewById(R.id.resultLayout);
            viewHolder.shortcutIcon = (ImageView) view.findViewById(R.id.shortCutIcon);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)view.getTag();
        }
        
        Bitmap img = null;

        final SearchResultItem item = (SearchResultItem) items.get(position);
        // A recycled view may have been either kind of row. So both branches set the content,
        // shortcut icon and collapse row visibility.
        if (item.type == 19) {
        	viewHolder.resultLayout.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        	viewHolder.contentLayout.setVisibility(View.GONE);
        	viewHolder.shortcutIcon.setVisibility(View.GONE);
        	viewHolder.collapseLayout.setVisibility(View.VISIBLE);
        	viewHolder.collapseLayout.setOnMaterialClickListener(new ResultCollapseListener(this));
        } else {
        	viewHolder.resultLayout.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        	viewHolder.contentLayout.setVisibility(View.VISIBLE);
        	viewHolder.shortcutIcon.setVisibility(View.VISIBLE);
        	viewHolder.collapseLayout.setVisibility(View.GONE);
        }
        
        // Title and subtitle are parsed as HTML, so tags in them show as formatting.
        viewHolder.title.setText(Html.fromHtml(item.getTitle()));
        if (!TextUtils.isEmpty(item.getSubTitle())) {
        	viewHolder.subTitle.setVisibility(View.VISIBLE);
        	viewHolder.subTitle.setText(Html.fromHtml(item.getSubTitle()));
        } else {
        	viewHolder.subTitle.setVisibility(View.GONE);
        }
        
        // Reset before the switch. Otherwise a row recycled from a type 1 item would keep its call
        // and SMS listeners when showing another type.
        viewHolder.addView.setVisibility(View.VISIBLE);
        viewHolder.callView.setVisibility(View.VISIBLE);
        viewHolder.icon.setVisibility(View.VISIBLE);
        viewHolder.addView.setOnClickListener(null);
        viewHolder.addView.setClickable(false);
        viewHolder.callView.setOnClickListener(null);
        viewHolder.callView.setClickable(false);
        
        switch (item.type) {
        case 1:
        case 2:
        	viewHolder.addImage.setImageDrawable(context.getResources().getDrawable(R.drawable.aboutbar_intent));
			viewHolder.phoneImage.setImageDrawable(context.getResources().getDrawable(R.drawable.shortcut_icon));
        	// For types 1 and 2, addView carries the CallClickListener and callView the
        	// SmsClickListener.
        	viewHolder.addView.setOnClickListener(new CallClickListener(context, item));
        	viewHolder.callView.setOnClickListener(new SmsClickListener(context, item));
        	break;
        case 3:
        case 10:
    		viewHolder.subTitle.setVisibility(View.VISIBLE);
    		viewHolder.callView.setVisibility(View.GONE);
        	viewHolder.subTitle.setText(context.getString(R.string.contacts));
        	viewHolder.addImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_dial));
        	viewHolder.addView.setOnClickListener(new PickClickListener(this, item));
        	// Only type 10 passes its own bitmap through img; type 3 gets its bitmap in the icon
        	// fallback below.
        	if(item.type == 10) {
        		if (item.icon != null) {
        			img = item.icon;
        		}
        	}
        	break;
        case 19:
        	viewHolder.addView.setVisibility(View.GONE);
        	viewHolder.callView.setVisibility(View.GONE);
        	viewHolder.icon.setVisibility(View.GONE);
        	break;
        case 18:
        	viewHolder.addImage.setImageResource(R.drawable.search_create_shotcut);
    		viewHolder.icon.setVisibility(View.VISIBLE);
    		viewHolder.callView.setVisibility(View.VISIBLE);
        	break;
        default:
        	break;
        }
        
        // Picks the icon when img is still null. For example, type 9 gets the create-shortcut
        // drawable and type 3 its own bitmap. Any unmatched type, including type 10 with no icon,
        // gets setImageBitmap(null), which clears a recycled icon.
        if (img == null) {
			if (item.type == 2
					|| item.type == 1) {
				viewHolder.icon.setImageResource(R.drawable.def_tmp_icon);
			} else if (item.type == 9) {
				viewHolder.icon.setImageResource(R.drawable.search_create_shotcut);
			} else if (item.type == 8) {
				viewHolder.icon.setImageResource(R.drawable.search_create_shotcut);
			} else if (item.type == 12) {
				viewHolder.icon.setImageResource(R.drawable.search_menu_shotcut);
			} else if (item.type == 3) {
				viewHolder.icon.setImageBitmap(item.icon);
			} else {
				viewHolder.icon.setImageBitmap(img);
			}
        } else {
        	viewHolder.icon.setImageBitmap(img);
        }
        return view;
    }

    /**
     * Appends rather than replaces, ignores a null list and does not notify, so callers refresh
     * the list themselves.
     */
    public void addItems(List list) {
        if (list != null) {
        	System.out.println(list.size() + "============================");
        	items.addAll(list);
        }
    }
    
    public void addItem(SearchResultItem item) {
    	if (item != null) {
    		items.add(item);
    	}
    }
    
    /**
     * Unlike clearItems, it also marks the adapter's data as invalidated for the list.
     */
    public void clearAndRefresh() {
    	items.clear();
    	this.notifyDataSetInvalidated();
    }
    
    public void clearItems() {
    	items.clear();
    }
    
    /**
     * Returns the live list, so changes made through it change the adapter directly.
     */
    public List getItems() {
    	return items;
    }
}
