/*
 * Clickable span for a single hot key. It draws in the highlight colour while pressed and in the
 * view's hot key colour otherwise, with no underline. A click opens the search activity with this
 * key as a hot-key search.
 */
package com.nd.hilauncherdev.widget.baidu;

import com.nd.android.launcher91.R;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.nd.hilauncherdev.datamodel.AppEnvironment;
import com.nd.hilauncherdev.kitset.util.ActivityUtil;
import com.nd.hilauncherdev.launcher.Launcher;
import com.nd.hilauncherdev.launcher.search.SearchActivity;

class HotKeyClickSpan extends ClickableSpan {
    final WidgetHotView hotView;

    /**
     * Toggled by HotKeyMovementMethod on press, slide-off and release; the change shows on the
     * next redraw.
     */
    private boolean selected;

    private int highlightColor;

    private String hotKey;

    public HotKeyClickSpan(WidgetHotView widgethotview, String hotKey) {
        super();
        hotView = widgethotview;
        // The highlight colour is read once, at construction.
        highlightColor = widgethotview.getResources().getColor(
                R.color.promote_link);
        this.hotKey = hotKey;
    }

    public void setHighlighted(boolean flag) {
        selected = flag;
    }

    public void updateDrawState(TextPaint textpaint) {
        super.updateDrawState(textpaint);
        // textColor is read at every draw, so setHotKeyColor plus invalidate recolours spans that
        // already exist.
        textpaint.setColor(selected ? highlightColor : hotView.textColor);
        textpaint.setUnderlineText(false);
    }

    public void onClick(View view) {
        Intent searchEntryIntent = new Intent(hotView.context,
                SearchActivity.class);
        // The extras flag this as a hot-key search and pass the key as the word to search.
        searchEntryIntent.putExtra("from", 1);
        searchEntryIntent.putExtra("searchHotKey", true);
        searchEntryIntent.putExtra("hotKey", hotKey);
        // The same request code as the search box click.
        ActivityUtil.startActivityForResultSafely(AppEnvironment.getLauncher(), searchEntryIntent, Launcher.REQUEST_PICK_SEARCH);
    }
}
