/*
 * A RelativeLayout wrapper that, after inflation, finds its inner ExpandableListView with id
 * search_results. It forwards the adapter, click listeners and layout animation to that list and
 * exposes it through getListView. Every forwarding method needs onFinishInflate to have run, since
 * the field is set there.
 */
package com.nd.hilauncherdev.launcher.search.view;

import com.nd.android.launcher91.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LayoutAnimationController;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

public class SearchResultExpandableListView extends RelativeLayout {

    private ExpandableListView expandableListView;

    private Context context;

    public SearchResultExpandableListView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        this.context = ctx;
    }

    @Override
    protected void onFinishInflate() {
        // The children are already inflated at this point, so the lookup works before the super
        // call.
        expandableListView = (ExpandableListView) findViewById(R.id.search_results);

        super.onFinishInflate();
    }

    public void setAdapter(ExpandableListAdapter adapter) {
        expandableListView.setAdapter(adapter);
    }

    public void setChildClickListener(ExpandableListView.OnChildClickListener listener) {
        expandableListView.setOnChildClickListener(listener);
    }

    public void setGroupClickListener(ExpandableListView.OnGroupClickListener listener) {
        expandableListView.setOnGroupClickListener(listener);
    }

    public ExpandableListView getListView() {
        return expandableListView;
    }

    @Override
    public void setLayoutAnimation(LayoutAnimationController animationController) {
        expandableListView.setLayoutAnimation(animationController);
    }

}
