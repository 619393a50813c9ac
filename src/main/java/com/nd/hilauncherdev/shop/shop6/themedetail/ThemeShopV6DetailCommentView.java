/*
 * Comment tab of the theme detail screen. It inflates its layout on construction but binds nothing
 * until setThemeInfo receives a non-null ThemeInfo. bindViews links the inner SubScrollView with
 * the activity's static MainScrollView in both directions. Only when that static view exists does
 * it look up rating, input and list views and attach listeners built with this view. loadComments
 * shows the wait layout and runs CommentLoadTask on a new thread. showComments rebuilds the list
 * from a Message whose obj is an Object[] holding the comments and a show-more flag.
 */
package com.nd.hilauncherdev.shop.shop6.themedetail;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.framework.view.commonview.CommonAppView;
import com.nd.hilauncherdev.shop.remote.model.CommentData;
import com.nd.hilauncherdev.shop.remote.model.ThemeInfo;
import com.nd.hilauncherdev.shop.remote.api.CommentResult;
import com.nd.hilauncherdev.shop.util.ScoreUtils;

import java.util.List;

public class ThemeShopV6DetailCommentView extends CommonAppView {
    private Context context;
    private LayoutInflater layoutInflater;
    ThemeInfo themeInfo;
    /**
     * showComments reads its ratingCount, so it must be set before that runs.
     */
    CommentResult commentResult;
    private SubScrollView subScrollView;
    /**
     * Created with this view.
     */
    Handler handler = new CommentHandler(this);

    private RatingBar averageRatingBar, commentRatingBar;
    private TextView personText, scoreText, moreCommentText;
    private Button okButton, cancelButton, publishButton;
    EditText commentContent;

    LinearLayout commentAreaLayout;
    private LinearLayout waitLayout;
    private LinearLayout commentDetailLayout;

    //封装comment数据
    private CommentViewHolder commentItemHolder = null;


    /**
     * Only the XML-inflation constructor exists; it inflates the layout immediately.
     */
    public ThemeShopV6DetailCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(this.context);
        inflateView(R.layout.theme_shop_v6_theme_detail_comment_view);
    }

    @Override
    public void inflateView(int resid) {
        // Inflates into this view as the parent.
        LayoutInflater.from(context).inflate(resid, this);
    }


    public void setThemeInfo(ThemeInfo themInfo) {
        if (themInfo != null) {
            // Clearing needLoadData makes the pager's needsLoad check bind this view only once. A
            // null info leaves it set, so a later page load tries again.
            needLoadData = false;
            this.themeInfo = themInfo;
            bindViews();
        }
    }

    private void bindViews() {
        subScrollView = (SubScrollView) findViewById(R.id.subScrollView);
        // Without the activity's scroll view, nothing else is bound, and the view fields stay
        // null.
        if (ThemeShopV6DetailActivity.mainScrollView != null) {
            // Links both ways: the main view learns its child, and the child gets the main view as
            // its scroll listener.
            ThemeShopV6DetailActivity.mainScrollView.setSubScrollView(subScrollView);
            setParentScrollView(ThemeShopV6DetailActivity.mainScrollView);
            averageRatingBar = (RatingBar) findViewById(R.id.average_theme_shop_comment_rating);
            personText = (TextView) findViewById(R.id.personTv);
            scoreText = (TextView) findViewById(R.id.scoreTv);
            // A null formatted score hides the average bar. A non-numeric one makes Float.valueOf
            // throw, which is printed and ignored.
            String score = ScoreUtils.formatScore(themeInfo.getScore() + "");//处理后的评论分数
            try {
                if (score == null) {
                    averageRatingBar.setVisibility(View.GONE);
                } else {
                    averageRatingBar.setRating(Float.valueOf(score));
                    scoreText.setText(String.valueOf(Float.valueOf(score)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            commentRatingBar = (RatingBar) findViewById(R.id.theme_shop_comment_rating);
            publishButton = (Button) findViewById(R.id.theme_shop_comment_publish);
            commentAreaLayout = (LinearLayout) findViewById(R.id.commentAreaLayout);
            // The comment input area starts hidden.
            commentAreaLayout.setVisibility(View.GONE);
            commentContent = (EditText) findViewById(R.id.theme_shop_comment_content);
            commentContent.setTag(Boolean.valueOf(true));
            okButton = (Button) findViewById(R.id.comment_ok);
            cancelButton = (Button) findViewById(R.id.comment_cancle);
            commentDetailLayout = (LinearLayout) findViewById(R.id.theme_shop_commentDetail);
            waitLayout = (LinearLayout) findViewById(R.id.wait_layout_comment);
            moreCommentText = (TextView) findViewById(R.id.theme_shop_view_morecomment);
            // Listeners are attached only after every view they use has been looked up.
            bindPublishClick();
            bindEditClick();
            bindOkClick();
            bindCancelClick();
            bindMoreCommentClick();
        }
    }


    private void bindMoreCommentClick() {
        moreCommentText.setOnClickListener(new CommentReloadListener(this));
    }

    private void showComments(Message msg) {
        waitLayout.setVisibility(View.GONE);
        // Needs commentResult to be non-null.
        personText.setText("(" + String.valueOf(commentResult.ratingCount) + "人评分)");
        // Expects objs[0] to be a List<CommentData> and objs[1] a Boolean. Other shapes throw
        // ClassCastException, and a null flag throws on unboxing.
        Object[] objs = (Object[]) msg.obj;
        List<CommentData> allComments = (List<CommentData>) objs[0];
        if ((Boolean) objs[1]) {
            moreCommentText.setVisibility(View.VISIBLE);
        } else {
            moreCommentText.setVisibility(View.GONE);
        }
        // Old rows are removed first, so a reload replaces rather than appends.
        commentDetailLayout.removeAllViews();
        // An empty list adds a single TextView, 14dp and black with 10px left padding, instead of
        // rows.
        if (allComments.isEmpty()) {
            TextView tv = new TextView(context);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tv.setTextColor(getResources().getColor(R.color.black));
            tv.setPadding(10, 0, 0, 0);
            commentDetailLayout.addView(tv);
        } else {
            for (int i = 0; i < allComments.size(); i++) {
                View view = createCommentView(allComments.get(i));
                commentDetailLayout.addView(view);
            }
        }
    }

    private View createCommentView(CommentData comment) {
        // Inflated without a parent; the caller adds it to the list.
        View view = layoutInflater.inflate(R.layout.theme_shop_v6_theme_detail_comment_list_item, null);
        // The holder field is overwritten per row, so after a full list it refers to the last row.
        commentItemHolder = new CommentViewHolder(this, view);
        commentItemHolder.setAuthor(comment.getAuthor());
        commentItemHolder.setDate(comment.getDate());
        commentItemHolder.setContent(comment.getContent());
        float score = Float.valueOf(comment.getScore());
        // A score of 0 is shown as 5 stars.
        if (score == 0) score = 5;
        commentItemHolder.setRating(score);
        return view;
    }

    private void loadComments(boolean isReload) {
        // Does nothing until bindViews has run; isReload is passed through to the task.
        if (waitLayout != null) {
            waitLayout.setVisibility(View.VISIBLE);
            // 启用线程请求评论信息

            new Thread(new CommentLoadTask(this, isReload)).start();
        }
    }

    private void bindCancelClick() {
        cancelButton.setOnClickListener(new CommentNoOpListener(this));
    }

    private void bindOkClick() {
        okButton.setOnClickListener(new CommentHideListener(this));
    }

    public void setParentScrollView(MainScrollView parentScrollView) {
        // A no-op until bindViews has looked up subScrollView.
        if (subScrollView != null) {
            subScrollView.setScrollListener(parentScrollView);
            // Allows ancestors to intercept again.
            subScrollView.requestDisallowInterceptTouchEvent(false);
        }
    }

    private void bindEditClick() {
        commentContent.setOnClickListener(new CommentInputClearListener(this));
    }

    private void bindPublishClick() {
        publishButton.setOnClickListener(new CommentToggleListener(this));
    }

}
