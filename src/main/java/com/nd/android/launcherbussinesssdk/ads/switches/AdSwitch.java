/*
 * Adds nothing, so setEnabled stays the empty AdSwitchBase version.
 */
package com.nd.android.launcherbussinesssdk.ads.switches;

public class AdSwitch extends AdSwitchBase {}
