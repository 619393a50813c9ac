/*
 * Callback that ResultAdapter's collapse row fires through ResultCollapseListener.
 */
package com.nd.hilauncherdev.launcher.search.adapter;

public interface ItemActionListener {

	/* 折叠布局被点击时执行的额外动作 */
	public void onAction();
}
