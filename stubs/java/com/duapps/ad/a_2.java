package com.duapps.ad;

/**
 * Stand-in for the DU ad SDK's error (an ad service that can't be had): carries its code.
 */
public class a_2 {
    private final int code;

    public a_2(int code) {
        this.code = code;
    }

    public int a() {
        return code;
    }
}
