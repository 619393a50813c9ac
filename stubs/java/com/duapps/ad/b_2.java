package com.duapps.ad;

/**
 * Stand-in for the DU ad SDK's per-ad callback (an ad service that can't be had).
 */
public interface b_2 {
    void a(com.duapps.ad.entity.a.a_2 ad);

    void a(a_2 error);

    /** The registered view was clicked. */
    void a();
}
