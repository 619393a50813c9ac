/*
 * Ranking page that builds its content on demand. loadView, which the pager calls while needsLoad
 * is true, reads the colors, inflates the layout and places one ThemeShopV6ThemeRankingList in
 * contentFrame. The list is configured through a RankingRequest, and a checked-state change
 * rebuilds it the same way.
 */
package com.nd.hilauncherdev.shop.shop6;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.framework.view.commonview.CommonAppView;
import com.nd.hilauncherdev.shop.remote.model.ResourceType;
import com.nd.hilauncherdev.shop.shop6.themelist.ThemeShopV6ThemeRankingList;

public class ThemeShopV6RankingView extends CommonAppView implements CompoundButton.OnCheckedChangeListener {


    int backgroundColor;
    int titleColor;

    ThemeShopV6ThemeRankingList rankingList;
    FrameLayout contentFrame;

    public ThemeShopV6RankingView(Context context) {
        super(context);
    }


    public void loadView() {
        needLoadData = false;
        loadColors();
        // setupLayout must run before addRankingList, which needs contentFrame from the inflated
        // layout.
        setupLayout();

        addRankingList();
    }

    public void loadColors() {
        backgroundColor = getContext().getResources().getColor(R.color.white);
        titleColor = getContext().getResources().getColor(R.color.theme_shop_v6_headview_title);
    }


    public void setupLayout() {

        inflateLayout(R.layout.theme_shop_v6_ranking_view);

        contentFrame = (FrameLayout) findViewById(R.id.contentFrame);
    }

    public void addRankingList() {
        // Old children are removed so the frame holds only one ranking list.
        contentFrame.removeAllViews();

        rankingList = createRankingList(ResourceType.RANKING_FREE, "免费排行", 34);
        contentFrame.addView(rankingList);
    }

    @Override
    public void inflateLayout(int resid) {
        LayoutInflater.from(getContext()).inflate(resid, this);
    }

    public ThemeShopV6ThemeRankingList createRankingList(ResourceType category, String tag, int placeId) {
        RankingRequest rankingRequest = new RankingRequest();
        rankingRequest.tag = tag;
        rankingRequest.category = category;
        // The placeId argument goes into the request's page field, while the list itself always
        // gets placeId 50000120.
        rankingRequest.page = placeId;
        ThemeShopV6ThemeRankingList list = new ThemeShopV6ThemeRankingList(getContext());
        list.setPlaceId(50000120);
        list.setShopParams(rankingRequest);
        return list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // rankingList stays null until loadView or a checked change has built it.
        if (null != rankingList) {
            rankingList.onDestroy();
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Ignores which button changed and its new state, and always rebuilds the same list as
        // addRankingList.
        contentFrame.removeAllViews();

        rankingList = createRankingList(ResourceType.RANKING_FREE, "免费排行", 34);
        contentFrame.addView(rankingList);
    }

}
