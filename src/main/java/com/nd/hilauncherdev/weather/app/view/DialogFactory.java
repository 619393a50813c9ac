/*
 * Dialog class plus a chain of static createDialog overloads. Each overload fills in one default
 * and passes on to the next, until the full overload configures a DialogBuilder and builds the
 * dialog. The defaults are: no icon (-1), the confirm and cancel strings from resources as button
 * captions, and no custom view.
 */
package com.nd.hilauncherdev.weather.app.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.bd.android.mobolauncher.R;
import com.nd.hilauncherdev.kitset.commonview.SimpleDialog;

public class DialogFactory extends SimpleDialog {

    /**
     * DialogBuilder.build() constructs this with its dialog theme; this class adds only the static
     * factories to SimpleDialog.
     */
    public DialogFactory(Context context, int theme) {
        super(context, theme);
    }

    public static SimpleDialog createDialog(Context context, CharSequence message,
                                            CharSequence title,
                                            DialogInterface.OnClickListener positiveListener,
                                            DialogInterface.OnClickListener negativeListener) {
        // -1 means no icon; the full overload checks for it.
        return createDialog(context, -1, message, title, positiveListener, negativeListener);
    }

    public static SimpleDialog createDialog(
            Context context,
            int icon,
            CharSequence message,
            CharSequence title,
            DialogInterface.OnClickListener positiveListener,
            DialogInterface.OnClickListener negativeListener) {
        // Button captions default to the confirm and cancel strings from resources.
        return createDialog(
                context,
                icon,
                message,
                title,
                context.getText(R.string.common_button_confirm),
                context.getText(R.string.common_button_cancel),
                positiveListener,
                negativeListener);
    }

    public static SimpleDialog createDialog(
            Context context,
            int icon,
            CharSequence message,
            CharSequence title,
            CharSequence positiveText,
            CharSequence negativeText,
            DialogInterface.OnClickListener positiveListener,
            DialogInterface.OnClickListener negativeListener) {
        // Passes a null custom view, so build() hides the custom view area.
        return createDialog(
                context,
                icon,
                message,
                title,
                null,
                positiveText,
                negativeText,
                positiveListener,
                negativeListener);
    }

    public static SimpleDialog createDialog(
            Context context,
            int icon,
            CharSequence message,
            CharSequence title,
            View view,
            CharSequence positiveText,
            CharSequence negativeText,
            DialogInterface.OnClickListener positiveListener,
            DialogInterface.OnClickListener negativeListener) {
        DialogBuilder builder = new DialogBuilder(context);
        // Every other value, including 0, is passed to setIcon; only -1 skips it.
        if (icon != -1) {
            builder.setIcon(icon);
        }
        builder.setMessage(message)
                .setTitle(title)
                .setView(view)
                .setPositiveButton(positiveText,
                        positiveListener != null ? positiveListener : new EmptyClickListener());
        // A null negative listener is replaced by EmptyClickListener, because the builder attaches
        // the dismissing handler only when a listener exists. A null positive listener is replaced
        // the same way.
        if (negativeListener != null) {
            builder.setNegativeButton(
                    negativeText,
                    negativeListener);
        } else {
            builder.setNegativeButton(
                    negativeText,
                    new EmptyClickListener());
        }
        // The dialog is built but not shown.
        return builder.build();
    }

}
