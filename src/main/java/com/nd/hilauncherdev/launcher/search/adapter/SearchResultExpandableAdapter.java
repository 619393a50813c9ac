/*
 * Shows search results as expandable groups, each a SearchResultGroup whose items are
 * SearchResultItem children. Groups are appended with addGroup or addGroups and dropped with
 * clearGroups. Row views are recycled through a ResultViewHolder tag, so each bind resets buttons
 * and thumbnail and then sets them from the item type. Group headers show the title, item count
 * and an icon that follows the collapsed flag, except type 9 headers, which show a centered title
 * only.
 */
package com.nd.hilauncherdev.launcher.search.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.hilauncherdev.launcher.search.data.SearchDataSource;
import com.nd.hilauncherdev.launcher.search.model.SearchResultGroup;
import com.nd.hilauncherdev.launcher.search.model.SearchResultItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SearchResultExpandableAdapter extends BaseExpandableListAdapter {

    Context context;
    Activity activity;
    /**
     * Holds SearchResultGroup objects in display order; getGroups returns this same list, so
     * changes made through it change the adapter too.
     */
    private List items;
    private LayoutInflater inflater;

    public SearchResultExpandableAdapter(Context context, SearchDataSource dataSource, Activity activity) {
        this.context = context;
        this.items = new ArrayList(0);
        this.inflater = LayoutInflater.from(context);
        this.activity = activity;
    }

    public List getGroups() {
        return items;
    }

    public void addGroup(SearchResultGroup group) {
        // Null groups are skipped; unlike clearGroups, adding does not notify observers, so any
        // refresh has to come from the caller.
        if (group != null)
            items.add(group);
    }

    public void addGroups(List resultItems) {
        if (resultItems != null)
            items.addAll(resultItems);
    }

    public void clearGroups() {
        // Invalidating tells attached lists that the old rows are gone.
        items.clear();
        notifyDataSetInvalidated();
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public int getChildrenCount(int i) {
        return ((SearchResultGroup) items.get(i)).items.size();
    }

    @Override
    public Object getGroup(int i) {
        return items.get(i);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return ((SearchResultGroup) items.get(groupPosition)).items.get(childPosition);
    }

    @Override
    public long getGroupId(int i) {
        // A group's id is its type, and 0 when there are no groups; with hasStableIds false, lists
        // do not rely on these ids across changes.
        return items.size() == 0 ? 0: ((SearchResultGroup)items.get(i)).type;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        ResultViewHolder holder;
        if (view == null) {
            // New header rows are inflated without a parent; later binds reuse the view and its
            // holder.
            view = View.inflate(context, 2130903149, null);
            holder = new ResultViewHolder();
            holder.titleText = (TextView)view.findViewById(2131165673);
            holder.indicatorIcon = (ImageView)view.findViewById(2131165674);
            view.setTag(holder);
        }
        else {
            holder = (ResultViewHolder) view.getTag();
        }
        SearchResultGroup group = (SearchResultGroup)items.get(i);
        // Type 9 headers hide the indicator, center the title and show no count.
        if (group.type == 9) {
            holder.indicatorIcon.setVisibility(View.GONE);
            holder.titleText.setGravity(Gravity.CENTER);
            holder.titleText.setText(group.getTitle(context));
        }
        else {
            holder.indicatorIcon.setVisibility(View.VISIBLE);
            holder.titleText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            // The header shows the title followed by the count in parentheses, e.g. title(3) for a
            // group of three items.
            holder.titleText.setText(group.getTitle(context) + "(" + group.items.size() + ")");
            // Only headers other than type 9 set this grey; a type 9 header keeps whatever color
            // its view already has.
            holder.titleText.setTextColor(Color.parseColor("#ff989898"));
            // The indicator image switches with the group's collapsed flag.
            holder.indicatorIcon.setImageResource(group.collapsed ? 2130838266 : 2130838264);
        }
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        ResultViewHolder holder;
        if (view == null) {
            // Inflated against the parent with attachToRoot false, so the XML layout params apply
            // but the view is not added yet.
            view = inflater.inflate(2130903152,
                    viewGroup, false);
            holder = new ResultViewHolder();
            holder.titleText = (TextView) view.findViewById(2131165673);
            holder.subtitleText = (TextView) view.findViewById(2131165677);
            holder.thumbnail = (ImageView) view.findViewById(2131165417);
            holder.smsButton = view.findViewById(2131165678);
            holder.callButton = view
                    .findViewById(2131165680);
            holder.smsIcon = (ImageView) view.findViewById(2131165679);
            holder.indicatorIcon = (ImageView) view.findViewById(2131165681);
            view.setTag(holder);
        }
        else{
            holder = (ResultViewHolder) view.getTag();
        }

        // The lookup goes through the group's own item list, so both positions must be in range or
        // get throws.
        SearchResultItem item = (SearchResultItem) ((SearchResultGroup) items.get(groupPosition)).items.get(childPosition);
        // Title and subtitle are parsed as HTML, so markup in result text is rendered; an empty
        // subtitle hides its view.
        holder.titleText.setText(Html.fromHtml(item.getTitle()));
        if (!TextUtils.isEmpty(item.getSubTitle())) {
            holder.subtitleText.setVisibility(View.VISIBLE);
            holder.subtitleText.setText(Html.fromHtml(item.getSubTitle()));
        } else {
            holder.subtitleText.setVisibility(View.GONE);
        }

        holder.item = item;
        // These resets are needed because rows are recycled: without them, buttons or a hidden
        // thumbnail from an earlier item type would carry over.
        holder.callButton.setVisibility(View.GONE);
        holder.smsButton.setVisibility(View.GONE);
        holder.thumbnail.setVisibility(View.VISIBLE);

        // Bitmap chosen by the switch for the thumbnail; if it stays null, the fallback chain
        // below picks an image by type.
        Bitmap smsIcon = null;

        switch (item.type) {
            case 10:
            // Types 10 and 3 force the subtitle visible with a fixed string and show only the call
            // button; SearchDataSource gives app results type 3.
            case 3: {
                holder.subtitleText.setVisibility(View.VISIBLE);
                holder.callButton.setVisibility(View.VISIBLE);
                holder.subtitleText.setText(context
                        .getString(2131362669));
                holder.indicatorIcon.setImageDrawable(context.getResources().getDrawable(2130838278));
                holder.callButton.setOnClickListener(new PickResultClickListener(this, item));
                // Only type 10 takes its own icon here; type 3 leaves smsIcon null and gets
                // item.icon from the fallback below.
                if (item.type == 10 && item.icon != null)
                    smsIcon = item.icon;
                break;
            }
            case 2:
            // Types 1 and 2 are the contact and dial rows from SearchDataSource: both buttons
            // show, each with a listener bound to this item.
            case 1: {
                holder.callButton.setVisibility(View.VISIBLE);
                holder.smsButton.setVisibility(View.VISIBLE);
                holder.indicatorIcon.setImageDrawable(context.getResources().getDrawable(2130838270));
                holder.smsIcon.setImageDrawable(context.getResources().getDrawable(2130838271));
                holder.callButton.setOnClickListener(new CallClickListener(context, item));
                holder.smsButton.setOnClickListener(new SmsClickListener(context, item));
                break;
            }
            // Types 14, 13 and 15 replace the subtitle text but keep the visibility set from the
            // item's own subtitle, and decode a fixed bitmap on every bind.
            case 14: {
                holder.subtitleText
                        .setText(context
                                .getString(2131362672));
                smsIcon = BitmapFactory.decodeResource(context.getResources(),
                        2130838267);
                break;
            }
            // Type 4 shares one decoded bitmap through loadDefaultIcon instead of decoding it on
            // each bind.
            case 4: {
                smsIcon = loadDefaultIcon();
                break;
            }
            case 13: {
                holder.subtitleText
                        .setText(context.getString(2131362673));
                smsIcon = BitmapFactory.decodeResource(context.getResources(),
                        2130838263);
                break;
            }
            case 15: {
                holder.subtitleText
                        .setText(context.getString(2131362674));
                smsIcon = BitmapFactory.decodeResource(context.getResources(),
                        2130838269);
                break;
            }
            // Type 18 hides the thumbnail; smsIcon stays null, so the fallback also clears the
            // image.
            case 18: {
                holder.indicatorIcon.setImageResource(2130838242);
                holder.thumbnail.setVisibility(View.GONE);
                break;
            }
        }

        // Fallback by type when no bitmap was chosen: a type 3 app row shows item.icon, while a
        // type 10 row without an icon and every unlisted type get no image.
        if (smsIcon == null) {

            if (item.type == 2 || item.type == 1) {
                holder.thumbnail
                        .setImageResource(2130838265);
            }else if(item.type == 9){
                holder.thumbnail.setImageResource(2130838242);
            }else if(item.type == 8){
                holder.thumbnail.setImageResource(2130838242);
            } else if (item.type == 12) {
                holder.thumbnail.setImageResource(2130838268);
            } else if (item.type == 3) {
                holder.thumbnail.setImageBitmap(item.icon);
            } else {
                holder.thumbnail.setImageBitmap(null);
            }
        } else {
            holder.thumbnail.setImageBitmap(smsIcon);
        }
        return view;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row can be selected.
        return true;
    }

    // Shared default icon; decoded again once the cached bitmap has been collected
    private static WeakReference cachedIcon = null;
    /**
     * cachedIcon is static, so all adapters share the decoded bitmap; it is decoded again on first
     * use or after the reference has been cleared.
     */
    private Bitmap loadDefaultIcon() {
        if (cachedIcon == null || cachedIcon.get() == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                    2130838254);
            cachedIcon = new WeakReference(bitmap);
        }
        return (Bitmap) cachedIcon.get();
    }
}
