/*
 * Dialog subclass that only passes its context and theme to Dialog's constructor.
 */
package com.nd.hilauncherdev.kitset.commonview;

import android.app.Dialog;
import android.content.Context;

public class SimpleDialog extends Dialog {
    public SimpleDialog(Context context, int theme) {
        super(context, theme);
    }
}
