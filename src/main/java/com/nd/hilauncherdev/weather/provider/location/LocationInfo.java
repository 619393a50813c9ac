package com.nd.hilauncherdev.weather.provider.location;

public class LocationInfo {
    /**
     * 0 no network,
     * 1 location from gps,
     * 2 location from network provider,
     * 3 location from ip lookup request,
     * 4 no location found.
     */
    public int source;
    public double latitude;
    public double longitude;
    public String country;

    /**
     * True only for sources 1 to 3, the ones that supplied coordinates; 0 and 4 mean no position.
     */
    public boolean isResolved() {
        return source == 1 || source == 2 || source == 3;
    }
}
