package com.duapps.ad;

/**
 * Stand-in for the DU ad SDK's single-ad listener (an ad service that can't be had).
 */
public interface c_2 {
    void a(e ad, a_2 error);

    /** The registered view was clicked. */
    void b(e ad);

    /** The ad has loaded. */
    void a(e ad);
}
