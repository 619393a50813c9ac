/*
 * Callbacks shared by single and batch loads: an error code or a click.
 */
package com.nd.android.launcherbussinesssdk.ads;

public interface AdListener {

	void onErrorCallBack(int error);

	void onClickCallBack();
}
