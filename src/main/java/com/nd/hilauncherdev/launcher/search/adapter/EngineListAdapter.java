/*
 * Shows a list of EngineOption entries as rows, each with the option's icon and name in one text
 * color chosen at construction. Rows are recycled through a LabelViewHolder stored as the view's
 * tag, so child views are looked up only when a row is first inflated.
 */
package com.nd.hilauncherdev.launcher.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.hilauncherdev.launcher.R;
import com.nd.hilauncherdev.launcher.search.model.EngineOption;

import java.util.ArrayList;
import java.util.List;

public class EngineListAdapter extends BaseAdapter {
	/**
	 * The constructor replaces this initial list with its argument, kept by reference; a null
	 * argument makes getCount fail.
	 */
	private List items = new ArrayList();

	/**
	 * Used only to get a LayoutInflater for new rows.
	 */
	private Context context;
	
	private int textColor = Color.BLACK;

	public EngineListAdapter(Context context, List items, int textColor) {
		this.context = context;
		this.items = items;
		this.textColor = textColor;
	}

	@Override
	public int getCount() {
		return items.size();
	}
	
	/**
	 * List elements are cast to EngineOption, so the list must hold only that type.
	 */
	public EngineOption getItemAt(int position) {
		// Positions at or past getCount() return null, and getView then leaves that row unchanged.
		if(position < getCount()) {
			return (EngineOption) items.get(position);
		}
		return null;
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		LabelViewHolder viewHolder = null;
		if (null == view) {
			// Inflated without a parent, so the root layout parameters from the row XML are not
			// applied.
			view = LayoutInflater.from(context).inflate(R.layout.popularwords_search_list_item, null);
			viewHolder = new LabelViewHolder();
			viewHolder.image = (ImageView) view.findViewById(R.id.hotwords_list_item_img);
			viewHolder.text = (TextView) view.findViewById(R.id.hotwords_list_item_text);
			// Text color is applied only at inflation; recycled rows keep it because all rows
			// share one color.
			viewHolder.text.setTextColor(textColor);
			// The holder travels with the view, so a recycled row skips findViewById.
			view.setTag(viewHolder);
		} else {
			viewHolder = (LabelViewHolder) view.getTag();
		}
		
		EngineOption item = getItemAt(position);
		if(item != null) {
			// The option's icon is used as a drawable resource id.
			viewHolder.image.setImageResource(item.icon);
			viewHolder.text.setText(item.name);
		}

		return view;
	}
}
