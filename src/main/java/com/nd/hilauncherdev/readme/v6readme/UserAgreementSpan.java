/*
 * Clickable text span drawn underlined in the readme_user_agreement colour. A click opens
 * UserAgreementActivity, passing the agreement URL and title as the user_agreement_url and
 * user_agreement_title extras, with a vertical slide animation.
 */
package com.nd.hilauncherdev.readme.v6readme;

import com.nd.android.launcher91.R;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 负责设置用户使用协议的字体显示样式，并可以响应单击事件跳转到用户协议界面
 */
class UserAgreementSpan extends ClickableSpan {
    final ReadMeV6Avtivity act;

    UserAgreementSpan(ReadMeV6Avtivity act) {
        this.act = act;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        // The superclass sets the default link styling first; the colour and underline set next
        // override it.
        super.updateDrawState(tp);
        tp.setColor(act.getResources().getColor(R.color.readme_user_agreement));
        tp.setUnderlineText(true);
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(act, UserAgreementActivity.class);
        intent.putExtra("user_agreement_url"
                , "http://static.help.example/appsource/help/user-en.html?v=20160330");
        intent.putExtra("user_agreement_title"
                , act.getString(R.string.advice_set_default_launcher_chance_of_use_title));
        // setFlags replaces all flags on the intent rather than adding to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        act.startActivity(intent);
        // Must follow startActivity, since overridePendingTransition applies to the transition
        // just started.
        act.overridePendingTransition(R.anim.activity_in_from_up, R.anim.activity_out_to_down);
    }
}
