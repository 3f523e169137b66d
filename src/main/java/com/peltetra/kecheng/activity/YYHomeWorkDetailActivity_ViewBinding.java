/*
 * Binds the views of a YYHomeWorkDetailActivity to its fields, and later releases them, through
 * ButterKnife's Unbinder contract. The constructor looks up each view by resource id under a
 * source view and writes it into the matching activity field. It also gives the do_homework and
 * replay views debounced click listeners that forward to the activity's onClick. unbind nulls
 * those fields, detaches both listeners and may run only once per binding.
 */
package com.peltetra.kecheng.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.tiku.utils.PullToRefreshLayoutRewrite;
import com.peltetra.utils.CustomToolBar;

/**
 * Built once per bound activity; the activity keeps it to call unbind when its views go away.
 */
public class YYHomeWorkDetailActivity_ViewBinding implements Unbinder {
    /**
     * Points at the bound activity until unbind; null afterwards marks this binding as already
     * cleared.
     */
    private YYHomeWorkDetailActivity target;

    /**
     * The two clickable views are kept here only so unbind can remove their listeners after the
     * activity's fields are nulled.
     */
    private View doHomeWorkClickView;
    private View replayClickView;

    /**
     * Uses the window's decor view as the lookup root, so the activity's layout must already be
     * set, or the required lookups below throw.
     */
    public YYHomeWorkDetailActivity_ViewBinding(YYHomeWorkDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public YYHomeWorkDetailActivity_ViewBinding(final YYHomeWorkDetailActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType finds the id under source and casts it to the given class;
        // the quoted text names the field in the error thrown when the view is missing or of
        // another type.
        target.mWorkTitle = Utils.findRequiredViewAsType(source, R.id.work_title, "field 'mWorkTitle'", TextView.class);
        target.mTeacherIcon = Utils.findRequiredViewAsType(source, R.id.teacher_icon, "field 'mTeacherIcon'", ImageView.class);
        target.mTeacherName = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'mTeacherName'", TextView.class);
        target.mTeacherType = Utils.findRequiredViewAsType(source, R.id.teacher_type, "field 'mTeacherType'", TextView.class);
        target.mCreatTime = Utils.findRequiredViewAsType(source, R.id.creat_time, "field 'mCreatTime'", TextView.class);
        target.mWorkContent = Utils.findRequiredViewAsType(source, R.id.work_content, "field 'mWorkContent'", WebView.class);
        target.mMinePhoto = Utils.findRequiredViewAsType(source, R.id.mine_photo, "field 'mMinePhoto'", ImageView.class);
        target.mMineNickName = Utils.findRequiredViewAsType(source, R.id.mine_nickname, "field 'mMineNickName'", TextView.class);
        target.mAnswerTime = Utils.findRequiredViewAsType(source, R.id.answer_time, "field 'mAnswerTime'", TextView.class);
        target.mDoHomeWorkLy = Utils.findRequiredViewAsType(source, R.id.do_homework_ly, "field 'mDoHomeWorkLy'", LinearLayout.class);
        // Shared scratch variable: each clickable view is looked up once as a plain View, then
        // cast into its field and also remembered for unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.do_homework, "field 'mDoHomeWork' and method 'onClick'");
        target.mDoHomeWork = Utils.castView(view, R.id.do_homework, "field 'mDoHomeWork'", TextView.class);
        doHomeWorkClickView = view;
        // ButterKnife's debouncing listener collapses rapid repeated taps, so onClick is not
        // re-entered by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous listener captures the activity, so the view holds a reference to
                // it until unbind removes the listener.
                target.onClick(v);
            }
        });
        target.mMineHomeWork = Utils.findRequiredViewAsType(source, R.id.mine_honework, "field 'mMineHomeWork'", LinearLayout.class);
        target.mVioceRt = Utils.findRequiredViewAsType(source, R.id.vioce_rt, "field 'mVioceRt'", RelativeLayout.class);
        target.mVioceLength = Utils.findRequiredViewAsType(source, R.id.vioce_length, "field 'mVioceLength'", TextView.class);
        target.mAnswerContent = Utils.findRequiredViewAsType(source, R.id.answer_content, "field 'mAnswerContent'", TextView.class);
        target.mMineAddPicLy = Utils.findRequiredViewAsType(source, R.id.add_pic, "field 'mMineAddPicLy'", LinearLayout.class);
        target.mDelAnswer = Utils.findRequiredViewAsType(source, R.id.del_answer, "field 'mDelAnswer'", TextView.class);
        target.mSchoolWork = Utils.findRequiredViewAsType(source, R.id.school_work, "field 'mSchoolWork'", RecyclerView.class);
        target.mTeacherReplyLy = Utils.findRequiredViewAsType(source, R.id.teacher_reply_ly, "field 'mTeacherReplyLy'", LinearLayout.class);
        target.mTeacherReplyName = Utils.findRequiredViewAsType(source, R.id.reply_teacher_name, "field 'mTeacherReplyName'", TextView.class);
        // Bound as ImageView, unlike mTeacherType, which is a TextView; the cast throws if the
        // layout's reply_teacher_type view is of another class.
        target.mTeacherReplyType = Utils.findRequiredViewAsType(source, R.id.reply_teacher_type, "field 'mTeacherReplyType'", ImageView.class);
        target.mTeacherReplyContent = Utils.findRequiredViewAsType(source, R.id.teacher_reply_content, "field 'mTeacherReplyContent'", TextView.class);
        target.mClassMateReplayLy = Utils.findRequiredViewAsType(source, R.id.classmate_reply_ly, "field 'mClassMateReplayLy'", LinearLayout.class);
        target.mReplayContentEd = Utils.findRequiredViewAsType(source, R.id.replay_content, "field 'mReplayContentEd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.replay, "field 'mReplay' and method 'onClick'");
        target.mReplay = Utils.castView(view, R.id.replay, "field 'mReplay'", Button.class);
        replayClickView = view;
        // Wired the same way as do_homework; both views reach the same onClick, which receives the
        // clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mWorkDetialLy = Utils.findRequiredViewAsType(source, R.id.work_detial_ly, "field 'mWorkDetialLy'", NestedScrollView.class);
        // Cast to the project's own PullToRefreshLayoutRewrite class, so the layout must use that
        // exact view type.
        target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pulltorefresh, "field 'mPullToRefresh'", PullToRefreshLayoutRewrite.class);
        target.mCheck = Utils.findRequiredViewAsType(source, R.id.check_answer, "field 'mCheck'", TextView.class);
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CustomToolBar.class);
    }

    @Override
    public void unbind() {
        YYHomeWorkDetailActivity target = this.target;
        // A second unbind call fails here instead of silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets so that this binding counts as released even if a later
        // step throws.
        this.target = null;

        target.mWorkTitle = null;
        target.mTeacherIcon = null;
        target.mTeacherName = null;
        target.mTeacherType = null;
        target.mCreatTime = null;
        target.mWorkContent = null;
        target.mMinePhoto = null;
        target.mMineNickName = null;
        target.mAnswerTime = null;
        target.mDoHomeWorkLy = null;
        target.mDoHomeWork = null;
        target.mMineHomeWork = null;
        target.mVioceRt = null;
        target.mVioceLength = null;
        target.mAnswerContent = null;
        target.mMineAddPicLy = null;
        target.mDelAnswer = null;
        target.mSchoolWork = null;
        target.mTeacherReplyLy = null;
        target.mTeacherReplyName = null;
        target.mTeacherReplyType = null;
        target.mTeacherReplyContent = null;
        target.mClassMateReplayLy = null;
        target.mReplayContentEd = null;
        target.mReplay = null;
        target.mWorkDetialLy = null;
        target.mPullToRefresh = null;
        target.mCheck = null;
        target.mTitlebar = null;

        // Removing the listeners drops the views' captured references to the activity; the stored
        // views are then nulled as well.
        doHomeWorkClickView.setOnClickListener(null);
        doHomeWorkClickView = null;
        replayClickView.setOnClickListener(null);
        replayClickView = null;
    }
}
