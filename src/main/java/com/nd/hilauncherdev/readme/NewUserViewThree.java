package com.nd.hilauncherdev.readme;

import com.nd.android.launcher91.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.nd.hilauncherdev.kitset.util.SystemUtil;
import com.nd.hilauncherdev.kitset.util.DensityUtil;

/**
 * Third guide page: inflates activity_newuser_three, loads the readme strings from SystemUtil into
 * items, and sends confirm-button clicks to this view. The list stays empty until showList
 * attaches a NewUserListAdapter, which reads items through this owner. showList also sets a layout
 * animation in which rows fade in and slide from the right screen edge. A confirm press reaches
 * the page host only through the NewUserCallback given to setCallback.
 */
public class NewUserViewThree extends LinearLayout implements View.OnClickListener {

	private Context context;
	private View contentView;
	private LayoutInflater inflater;
	private ListView listView;
	private Button confirmButton;

	private NewUserCallback callback;

	/**
	 * Package-visible so the adapter can read it; when null, the adapter counts zero rows.
	 */
	String[] items = null;

	public NewUserViewThree(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public NewUserViewThree(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	private void initView() {
		inflater = LayoutInflater.from(context);
		// Inflated with no parent, so it is added below with addView's default layout params.
		contentView = inflater.inflate(R.layout.activity_newuser_three, null);
		addView(contentView);

		items = SystemUtil.getReadMeItems(context);
		listView = (ListView) contentView
				.findViewById(R.id.newuser_three_listview);
		confirmButton = (Button) contentView
				.findViewById(R.id.newuser_three_confirm);
		confirmButton.setOnClickListener(this);
	}

	public void showList() {
		NewUserListAdapter adapter = new NewUserListAdapter(this, context);
		listView.setAdapter(adapter);

		listView.setLayoutAnimation(createLayoutAnimation());
	}

	private LayoutAnimationController createLayoutAnimation() {
		// true makes both child animations share the set's interpolator.
		AnimationSet set = new AnimationSet(true);

		Animation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(300);
		set.addAnimation(animation);

		// Each row starts one full screen width to the right and slides into place over 500 ms,
		// while it fades in over the first 300 ms.
		animation = new TranslateAnimation(DensityUtil.getScreenWidth(context), 0f,
				0f, 0f);
		animation.setDuration(500);
		set.addAnimation(animation);

		// The set lasts as long as its longest child (500 ms), so a delay of 0.5 starts each row
		// 250 ms after the one before it.
		LayoutAnimationController controller = new LayoutAnimationController(
				set, 0.5f);
		return controller;
	}

	public void onClick(View view) {
		int viewId = view.getId();
		// Without a callback the click is ignored.
		if (viewId == R.id.newuser_three_confirm && callback != null) {
			callback.onConfirm();
		}
	}
	
	public void setCallback(NewUserCallback callback) {
		this.callback = callback;
	}

}
