/*
 * Serializable set of ranking query parameters, defaulting to the free ranking category, an empty
 * extras map, page 0 and null tag and keyword.
 */
package com.nd.hilauncherdev.shop.shop6;

import com.nd.hilauncherdev.shop.remote.model.ResourceType;

import java.io.Serializable;
import java.util.HashMap;

public class RankingRequest implements Serializable {

    public HashMap extras;

    public ResourceType category;
    public int page;
    public String tag;

    public String keyword;

    public RankingRequest() {
        category = ResourceType.RANKING_FREE;
        extras = new HashMap();
    }
}
