/*
 * Feeds the guide list: each row inflates readme_listitem, keeps an ItemViewHolder in the row's
 * tag, and shows the matching entry of the owner's items with every "<br/>" removed. The row count
 * is read from the owner's items array on each call, so the adapter keeps no copy of the data.
 */
package com.nd.hilauncherdev.readme;

import com.nd.android.launcher91.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 新用户引导listview的适配器
 */
class NewUserListAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater = null;
	final NewUserViewThree owner;

	public NewUserListAdapter(NewUserViewThree parent, Context mContext) {
        owner = parent;
		context = mContext;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null or empty items array gives zero rows, so the list asks for no row views.
		if (owner.items != null && owner.items.length > 0)
			return owner.items.length;
		return 0;
	}

	@Override
	public Object getItem(int arg0) {
		// Rows are not looked up through getItem; getView reads owner.items directly by position.
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		// Only a fresh row inflates and builds a holder; a recycled row already carries its holder
		// in the tag. Both branches then set the same title text.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.readme_listitem, null);
			
			ItemViewHolder itemViewHolder = new ItemViewHolder(owner, convertView);

			// 设置显示标题
			if (owner.items.length > position) {
				itemViewHolder.titleView
						.setText(owner.items[position].replace("<br/>", ""));
			}
			convertView.setTag(itemViewHolder);
		} else {
			// 如果缓存里有就直接取出来，避免多次new对象
			ItemViewHolder itemViewHolder = (ItemViewHolder) convertView.getTag();
			if (owner.items.length > position) {
				itemViewHolder.titleView
						.setText(owner.items[position].replace("<br/>", ""));
			}
		}

		return convertView;
	}

}
