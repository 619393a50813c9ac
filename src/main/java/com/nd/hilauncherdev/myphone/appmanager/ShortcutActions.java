/*
 * Handles the shortcut actions for four kinds of default app: web browser, dialer, contacts and
 * messaging. Each kind has three operations: apply a theme chosen by a ThemeKeys constant, open
 * the matching intent, and list the names of apps that handle it. Every call passes the owning
 * service's context to AssistSettings, so the service must be set before any action runs. For each
 * kind, the open and name methods repeat the same intent string. Changing one string without the
 * other makes the two methods refer to different intents.
 */
package com.nd.hilauncherdev.myphone.appmanager;

import com.nd.hilauncherdev.settings.assit.AssistSettings;
import com.nd.hilauncherdev.theme.config.ThemeKeys;

class ShortcutActions extends ShortcutActionsBase {
    
    /**
     * Owning service; only its context field is read, by every action method.
     */
    final AppManagerService service;
    ShortcutActions(AppManagerService service) {
        this.service = service;
    }

    @Override
    public void applyWebBrowserTheme() {
        AssistSettings.applyTheme(service.context, ThemeKeys.BROWSER);
    }

    @Override
    public void openWebBrowser() {
        // Intent written in the text form that Intent.toString produces, with a VIEW action on a
        // web address; it is passed as-is to AssistSettings.openIntent.
        String uri = "Intent { act=android.intent.action.VIEW dat=http://www.google.com flg=0x10000000 cmp=com.nd.android.launcher91/com.nd.hilauncherdev.app.activity.AppResolverSelectActivity (has extras) }";
        AssistSettings.openIntent(service.context, uri);
    }

    @Override
    public String[] getWebBrowserNames() {
        // Must match the string in openWebBrowser so the names listed belong to the apps that the
        // open action targets.
        String uri = "Intent { act=android.intent.action.VIEW dat=http://www.google.com flg=0x10000000 cmp=com.nd.android.launcher91/com.nd.hilauncherdev.app.activity.AppResolverSelectActivity (has extras) }";
        return AssistSettings.getIntentAppNames(service.context, uri);
    }

    @Override
    public void applyDialerTheme() {
        AssistSettings.applyTheme(service.context, ThemeKeys.DIALER);
    }

    @Override
    public void openDialer() {
        // DIAL intent with no data; it is shared with getDialerNames.
        String uri = "Intent { act=android.intent.action.DIAL flg=0x10000000 cmp=com.nd.android.launcher91/com.nd.hilauncherdev.app.activity.AppResolverSelectActivity (has extras) }";
        AssistSettings.openIntent(service.context, uri);
    }

    @Override
    public String[] getDialerNames() {
        String uri = "Intent { act=android.intent.action.DIAL flg=0x10000000 cmp=com.nd.android.launcher91/com.nd.hilauncherdev.app.activity.AppResolverSelectActivity (has extras) }";
        return AssistSettings.getIntentAppNames(service.context, uri);
    }

    @Override
    public void applyContactsTheme() {
        AssistSettings.applyTheme(service.context, ThemeKeys.CONTACTS);
    }

    @Override
    public void openContacts() {
        // VIEW intent on the contacts content address; it is kept identical in getContactsNames.
        String uri = "Intent { act=android.intent.action.VIEW dat=content://com.android.contacts/contacts flg=0x10000000 cmp=com.nd.android.launcher91/com.nd.hilauncherdev.app.activity.AppResolverSelectActivity (has extras) }";
        AssistSettings.openIntent(service.context, uri);
    }

    @Override
    public String[] getContactsNames() {
        String uri = "Intent { act=android.intent.action.VIEW dat=content://com.android.contacts/contacts flg=0x10000000 cmp=com.nd.android.launcher91/com.nd.hilauncherdev.app.activity.AppResolverSelectActivity (has extras) }";
        return AssistSettings.getIntentAppNames(service.context, uri);
    }

    @Override
    public void applyMmsTheme() {
        AssistSettings.applyTheme(service.context, ThemeKeys.MMS);
    }

    @Override
    public void openMms() {
        // MAIN action with mms-sms content data; getMmsNames repeats it so both methods resolve
        // the same apps.
        String uri = "Intent { act=android.intent.action.MAIN dat=content://mms-sms/ flg=0x10000000 cmp=com.nd.android.launcher91/com.nd.hilauncherdev.app.activity.AppResolverSelectActivity (has extras) }";
        AssistSettings.openIntent(service.context, uri);
    }

    @Override
    public String[] getMmsNames() {
        String uri = "Intent { act=android.intent.action.MAIN dat=content://mms-sms/ flg=0x10000000 cmp=com.nd.android.launcher91/com.nd.hilauncherdev.app.activity.AppResolverSelectActivity (has extras) }";
        return AssistSettings.getIntentAppNames(service.context, uri);
    }
}
