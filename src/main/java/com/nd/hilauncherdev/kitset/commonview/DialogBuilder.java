/*
 * Collects the settings for a dialog in protected fields: icon, title, message, content view,
 * layout params, a cancel flag, and two buttons with their listeners. Every setter except
 * setLayoutParams returns this, so calls can be chained. Nothing in this class reads the fields
 * back or builds a dialog from them.
 */
package com.nd.hilauncherdev.kitset.commonview;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Dialog的builder
 */
public class DialogBuilder {

    protected Context context;

    protected Drawable icon;

    protected CharSequence title;

    protected CharSequence message;

    protected CharSequence positiveText;

    protected DialogInterface.OnClickListener positiveListener;

    protected CharSequence negativeText;

    /**
     * Starts true, and no setter in this class changes it.
     */
    protected boolean cancelable = true;

    protected DialogInterface.OnClickListener negativeListener;

    protected ViewGroup.LayoutParams layoutParams;

    protected View contentView;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * Returns void, so unlike the other setters it cannot sit inside a call chain.
     */
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams){
        this.layoutParams = layoutParams;
    }

    public DialogBuilder setTitle(CharSequence title){
        this.title = title;
        return this;
    }

    public DialogBuilder setView(View view){
        this.contentView = view;
        return this;
    }

    public DialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener){
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public DialogBuilder setNegativeButton(CharSequence rtext, DialogInterface.OnClickListener rlistener){
        this.negativeText = rtext;
        this.negativeListener = rlistener;
        return this;
    }

    public DialogBuilder setIcon(int icon){
        // The resource id is turned into a Drawable at once through context, so context must be
        // non-null before this is called.
        this.icon = context.getResources().getDrawable(icon);
        return this;
    }

    public DialogBuilder setMessage(CharSequence message){
        this.message = message;
        return this;
    }


}
