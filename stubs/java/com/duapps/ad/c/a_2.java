package com.duapps.ad.c;

import java.util.List;

/**
 * Stand-in for the DU ad SDK's list listener (an ad service that can't be had).
 */
public interface a_2 {
    void a(List list);

    void a(com.duapps.ad.a_2 error);
}
