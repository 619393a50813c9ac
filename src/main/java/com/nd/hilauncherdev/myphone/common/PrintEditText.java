/*
 * An EditText that holds delay values, a character index, a timer, a text buffer and a
 * TypewriterHandler for a printing effect; its constructor only forwards to EditText.
 */
package com.nd.hilauncherdev.myphone.common;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.Timer;

/**可显示连续打印效果的EditText组件*/
public class PrintEditText extends EditText {
	
	int restartDelay = 2000;
	
	int charDelay = 80;
	
	int pauseDelay = 1000;
	
	int charIndex;
	
	Timer timer;
	
	/**打印内容缓存*/
	StringBuilder textBuffer;
	
	Handler printHandler = new TypewriterHandler(this);
	
	AnimationEndListener printTask;
	
	public PrintEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
