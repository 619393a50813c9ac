/*
 * A selector's host context implements this to receive the chosen file.
 */
package com.nd.hilauncherdev.kitset.fileselector;

import android.view.View;

/** 文件选择框的结果：选中的文件（其路径） */
public interface FileSelectCallback {
    Object onFileSelected(View view, Object tag);
}
