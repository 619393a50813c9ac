/*
 * Runs a typewriter effect on a PrintEditText from timer messages. Message 1 shows one more
 * character of the owner's text buffer, and message 0 tells the owner's print task that the
 * animation has ended. A '#' ends a segment, after which the timer restarts with a new delay.
 */
package com.nd.hilauncherdev.myphone.common;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Timer;

class TypewriterHandler extends Handler {
    TypewriterHandler(PrintEditText p) {
        owner = p;
    }

    @Override
    public void handleMessage(Message msg) {
        String temp;
        switch (msg.what) {
            case 0:
                if (owner.printTask != null) {
                    Log.e("asd","-- HANDLER_ANIM_END");
                    owner.printTask.onAnimationEnd();
                }
                break;
            case 1:
                if (owner.charIndex <= owner.textBuffer.length()) {
                    // The prefix length is charIndex before the increment, so a charIndex of 3
                    // shows three characters and the next tick will show four.
                    temp = owner.textBuffer.substring(0, owner.charIndex++);

                    // '#' marks a pause: drop the printed part and restart the timer for the next segment
                    if (temp.endsWith("#") && owner.charIndex - 1 < owner.textBuffer.length()) {
                        owner.textBuffer.delete(0, owner.charIndex - 1);
                        owner.charIndex = 0;
                        if (owner.textBuffer.indexOf("#") != -1) {
                            String s = owner.textBuffer
                                    .substring(0, owner.textBuffer.indexOf("#"));
                            // With restartDelay 1000 and a next segment of "abcd", each character
                            // takes 250; max covers a '#' right at the start.
                            owner.charDelay = owner.restartDelay / Math.max(1, s.length());
                        } else
                            owner.charDelay = owner.restartDelay / owner.textBuffer.length();
                        owner.timer.cancel();
                        owner.timer = new Timer();
                        owner.timer.scheduleAtFixedRate(new TypewriterTimerTask(owner), owner.pauseDelay, owner.charDelay);
                    } else {
                        owner.setText(temp);
                    }
                } else {
                    // The whole text is printed: stop the timer and report the end once
                    owner.timer.cancel();
                    // Drops ticks the timer has already queued.
                    removeMessages(1);
                    sendEmptyMessage(0);
                }
                break;
        }
    }

    final PrintEditText owner;
}
