/*
 * Touch handling for hot key text. A press finds the HotKeyClickSpan under the finger, then
 * highlights and selects it. Sliding onto other text cancels the press. Any other action clears
 * the highlight and, if a span is still pressed, passes the event to LinkMovementMethod, which
 * performs the click on ACTION_UP.
 */
package com.nd.hilauncherdev.widget.baidu;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

class HotKeyMovementMethod extends LinkMovementMethod {
    /**
     * The span pressed at ACTION_DOWN; it becomes null once the press is cancelled or the gesture
     * ends.
     */
    private HotKeyClickSpan pressedSpan;

    final WidgetHotView hotView;

    HotKeyMovementMethod(WidgetHotView widgethotview) {
        super();
        hotView = widgethotview;
    }

    public boolean onTouchEvent(TextView textview, Spannable spannable,
                                MotionEvent motionevent) {
        // A press highlights the span under the finger and selects its text.
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
            pressedSpan = findSpanAt(textview, spannable, motionevent);
            if (pressedSpan != null) {
                pressedSpan.setHighlighted(true);
                Selection.setSelection(spannable,
                        spannable.getSpanStart(pressedSpan),
                        spannable.getSpanEnd(pressedSpan));
            }
        } else if (motionevent.getAction() == MotionEvent.ACTION_MOVE) {
            HotKeyClickSpan hotkeyspan = findSpanAt(textview, spannable,
                    motionevent);
            // Sliding off the pressed span cancels it, so lifting elsewhere does
            // not click.
            if (pressedSpan != null && hotkeyspan != pressedSpan) {
                pressedSpan.setHighlighted(false);
                pressedSpan = null;
                Selection.removeSelection(spannable);
            }
        } else {
            if (pressedSpan != null) {
                pressedSpan.setHighlighted(false);
                // Only a span that is still pressed reaches the click logic in the superclass.
                super.onTouchEvent(textview, spannable, motionevent);
            }
            pressedSpan = null;
            Selection.removeSelection(spannable);
        }
        // Every branch returns true, so each touch event is consumed here.
        return true;
    }

    private HotKeyClickSpan findSpanAt(TextView textview,
                                       Spannable spannable, MotionEvent motionevent) {
        // Converts view coordinates into layout coordinates by subtracting total padding and
        // adding the scroll offset.
        int x = (int) motionevent.getX();
        int y = (int) motionevent.getY();
        x -= textview.getTotalPaddingLeft();
        y -= textview.getTotalPaddingTop();
        x += textview.getScrollX();
        y += textview.getScrollY();
        Layout layout = textview.getLayout();
        int line = layout.getLineForVertical(y);
        // Gives the nearest character offset on that line; a touch past a line's end maps to that
        // line's last offset.
        int offset = layout.getOffsetForHorizontal(line, x);
        // An empty query range also matches a span that starts or ends exactly at offset, so a
        // touch just beside a key can still hit it.
        HotKeyClickSpan[] aspan = spannable.getSpans(offset,
                offset, HotKeyClickSpan.class);
        // When two spans meet at the offset, only the first one returned is used.
        if (aspan.length > 0)
            return aspan[0];
        else
            return null;
    }
}
