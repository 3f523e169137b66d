/*
 * Shows one homework assignment: the prompt as HTML, the user's own answer or a button to write
 * one, the teacher's comment and classmates' answers. workDetail is the loader. It runs on start,
 * on pull-to-refresh and after every successful post, and it sets mAnswerId from my_answer, which
 * the delete, check, submit and reply paths then use. post is the shared writer: it sends the
 * user, work and answer ids plus one extra key/value, shows the action word with 成功 or 失败, and
 * reloads on success. Tapping a classmate's answer or the check link opens ReplayDetialActivity.
 */
package com.peltetra.kecheng.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.ViewStatus;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.tiku.utils.PullToRefreshLayoutRewrite;
import com.peltetra.utils.CustomToolBar;
import com.peltetra.utils.SPhelper;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

// 作业详情：题目、我的作答、老师点评、同学的作业
public class YYHomeWorkDetailActivity extends BaseActivity {

    @BindView(R.id.work_title)
    TextView mWorkTitle;
    @BindView(R.id.teacher_icon)
    ImageView mTeacherIcon;
    @BindView(R.id.teacher_name)
    TextView mTeacherName;
    @BindView(R.id.teacher_type)
    TextView mTeacherType;
    @BindView(R.id.creat_time)
    TextView mCreatTime;
    @BindView(R.id.work_content)
    WebView mWorkContent;
    @BindView(R.id.mine_photo)
    ImageView mMinePhoto;
    @BindView(R.id.mine_nickname)
    TextView mMineNickName;
    @BindView(R.id.answer_time)
    TextView mAnswerTime;
    @BindView(R.id.do_homework_ly)
    LinearLayout mDoHomeWorkLy;
    @BindView(R.id.do_homework)
    TextView mDoHomeWork;
    @BindView(R.id.mine_honework)
    LinearLayout mMineHomeWork;
    @BindView(R.id.vioce_rt)
    RelativeLayout mVioceRt;
    @BindView(R.id.vioce_length)
    TextView mVioceLength;
    @BindView(R.id.answer_content)
    TextView mAnswerContent;
    @BindView(R.id.add_pic)
    LinearLayout mMineAddPicLy;
    @BindView(R.id.del_answer)
    TextView mDelAnswer;
    @BindView(R.id.school_work)
    RecyclerView mSchoolWork;
    @BindView(R.id.teacher_reply_ly)
    LinearLayout mTeacherReplyLy;
    @BindView(R.id.reply_teacher_name)
    TextView mTeacherReplyName;
    @BindView(R.id.reply_teacher_type)
    ImageView mTeacherReplyType;
    @BindView(R.id.teacher_reply_content)
    TextView mTeacherReplyContent;
    @BindView(R.id.classmate_reply_ly)
    LinearLayout mClassMateReplayLy;
    @BindView(R.id.replay_content)
    EditText mReplayContentEd;
    @BindView(R.id.replay)
    Button mReplay;
    @BindView(R.id.work_detial_ly)
    NestedScrollView mWorkDetialLy;
    @BindView(R.id.pulltorefresh)
    PullToRefreshLayoutRewrite mPullToRefresh;
    @BindView(R.id.check_answer)
    TextView mCheck;
    @BindView(R.id.titlebar)
    CustomToolBar mTitlebar;

    /**
     * Assignment id, sent with every request and passed on to ReplayDetialActivity.
     */
    private String mWorkId;
    /**
     * Only workDetail sends it.
     */
    private String mCourseId;
    /**
     * Id of the user's own answer, or null when there is none. Only workDetail sets it, so any
     * action before the first load sends null.
     */
    private String mAnswerId;
    /**
     * Same list object the adapter reads, so it is only cleared and refilled.
     */
    private List<JSONObject> mList = new ArrayList<>();

    @Override
    public int getLayoutID() {
        return R.layout.activity_yy_home_work_detail;
    }

    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    public void initData() {
        mTitlebar.setTitle("作业详情");
        // get(...) + "" accepts a number or string extra. An absent key gives the text "null".
        mWorkId = getIntent().getExtras().get("work_id") + "";
        mCourseId = getIntent().getStringExtra("course_id");
        mSchoolWork.setLayoutManager(new LinearLayoutManager(this));
        mSchoolWork.setAdapter(new CommonAdapter<JSONObject>(this, R.layout.item_reply, mList) {
            @Override
            protected void convert(ViewHolder holder, final JSONObject item, int position) {
                holder.setText(R.id.nickname, item.getString("nick_name"));
                holder.setText(R.id.content, item.getString("content"));
                holder.setText(R.id.time, item.getString("created_at"));
                // The row click opens the comment page for that classmate's answer by its id. item
                // is final, so each listener keeps its own row's object.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toReplayDetial(item.getString("id"));
                    }
                });
            }
        });
        mPullToRefresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                workDetail();
            }

            @Override
            public void loadMore() {
                // There is no paging. workDetail always brings every classmate answer.
                mPullToRefresh.finishLoadMore();
            }
        });
        workDetail();
    }

    @Override
    public void initListener() {
        mDelAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends answer_id under its own key as well as the usual parameters. After a
                // successful delete the reload finds no my_answer and shows the write button
                // again.
                post(ApiUrl.MYCOURSEMYWORKDELETE, "answer_id", mAnswerId, "删除");
            }
        });
        mCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the comment page for the user's own answer. The check link is visible only
                // while mAnswerId is set.
                toReplayDetial(mAnswerId);
            }
        });
    }

    /**
     * ReplayDetialActivity needs both ids, because its reply request sends both work_id and
     * answer_id.
     */
    private void toReplayDetial(String answerId) {
        Intent intent = new Intent(this, ReplayDetialActivity.class);
        intent.putExtra("answer_id", answerId);
        intent.putExtra("work_id", mWorkId);
        startActivity(intent);
    }

    @OnClick({R.id.do_homework, R.id.replay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.do_homework:
                // The dialog's box is filled with the current answer text, so an edit resends the
                // whole text. With no answer loaded that text is empty.
                final EditText editText = new EditText(this);
                editText.setHint("请输入作答内容");
                editText.setText(mAnswerContent.getText());
                new AlertDialog.Builder(this).setTitle("写作业").setView(editText)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("提交", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Empty input closes the dialog without a request or any message.
                                if (!TextUtils.isEmpty(editText.getText())) {
                                    // Posted as "content" to the answer url. post also adds the
                                    // current mAnswerId, which is "null" before the user has
                                    // answered.
                                    post(ApiUrl.MYCOURSEWORKANSWER, "content", editText.getText().toString(), "提交");
                                }
                            }
                        }).show();
                break;
            case R.id.replay:
                if (TextUtils.isEmpty(mReplayContentEd.getText())) {
                    Toast.makeText(mContext, "请输入回复内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The reply box is cleared right after the request is sent, whatever the outcome.
                post(ApiUrl.MYCOURSEWORKREPLY, "content", mReplayContentEd.getText().toString(), "回复");
                mReplayContentEd.setText("");
                break;
        }
    }

    private void post(String url, String key, String value, final String action) {
        // Every action posts the same base parameters. Appending "" turns a null answer id or
        // value into the text "null".
        OkHttpUtils.post().url(url)
                .addParams("user_id", SPhelper.getString("userid") + "")
                .addParams("work_id", mWorkId)
                .addParams("answer_id", mAnswerId + "")
                .addParams(key, value + "")
                .addHeader("token", SPhelper.getString("token"))
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String s) {
                // The action word builds the message, for example "删除" becomes "删除成功" or "删除失败".
                boolean ok = "200".equals(JSON.parseObject(s).getString("status_code"));
                Toast.makeText(mContext, action + (ok ? "成功" : "失败"), Toast.LENGTH_SHORT).show();
                if (ok) {
                    // Reloading on success redraws the answer state, the teacher block and the
                    // classmate list from the server.
                    workDetail();
                }
            }
        });
    }

    private void workDetail() {
        OkHttpUtils.post().url(ApiUrl.MYCOURSEWORKDETAIL)
                .addParams("user_id", SPhelper.getString("userid") + "")
                .addParams("work_id", mWorkId)
                .addParams("course_id", mCourseId + "")
                .addHeader("token", SPhelper.getString("token"))
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String s) {
                // The spinner is stopped and content restored first, so a refresh ends even when
                // the reply has no data.
                mPullToRefresh.finishRefresh();
                mPullToRefresh.showView(ViewStatus.CONTENT_STATUS);
                JSONObject data = JSON.parseObject(s).getJSONObject("data");
                // With no data object the empty view is shown, and mAnswerId keeps its previous
                // value.
                if (data == null) {
                    mPullToRefresh.showView(ViewStatus.EMPTY_STATUS);
                    return;
                }
                mWorkTitle.setText(data.getString("title"));
                mTeacherName.setText(data.getString("teacher_name"));
                mTeacherType.setText(data.getString("teacher_type"));
                mCreatTime.setText(data.getString("created_at"));
                Glide.with(mContext).load(data.getString("teacher_avatar")).into(mTeacherIcon);
                String content = data.getString("content");
                // The prompt is rendered as HTML with no base url. Null content becomes an empty
                // string, so a blank page is shown.
                mWorkContent.loadDataWithBaseURL(null, content == null ? "" : content, "text/html", "utf-8", null);
                JSONObject answer = data.getJSONObject("my_answer");
                // The voice and picture panes are hidden on every load. Nothing in this class
                // shows them.
                mVioceRt.setVisibility(View.GONE);
                mMineAddPicLy.setVisibility(View.GONE);
                // Without my_answer the id is cleared, the write button shows, and the own-answer
                // block and check link hide. With an answer, the reverse happens and its id is
                // stored for delete, check and reply.
                if (answer == null) {
                    mAnswerId = null;
                    mDoHomeWorkLy.setVisibility(View.VISIBLE);
                    mMineHomeWork.setVisibility(View.GONE);
                    mCheck.setVisibility(View.GONE);
                } else {
                    mAnswerId = answer.getString("id");
                    mDoHomeWorkLy.setVisibility(View.GONE);
                    mMineHomeWork.setVisibility(View.VISIBLE);
                    mCheck.setVisibility(View.VISIBLE);
                    mMineNickName.setText(answer.getString("nick_name"));
                    mAnswerTime.setText(answer.getString("created_at"));
                    mAnswerContent.setText(answer.getString("content"));
                    Glide.with(mContext).load(answer.getString("avatar")).into(mMinePhoto);
                }
                JSONObject teacherReply = data.getJSONObject("teacher_reply");
                // The teacher block is shown only when teacher_reply exists. Its text views are
                // written only then.
                mTeacherReplyLy.setVisibility(teacherReply == null ? View.GONE : View.VISIBLE);
                if (teacherReply != null) {
                    mTeacherReplyName.setText(teacherReply.getString("name"));
                    mTeacherReplyContent.setText(teacherReply.getString("content"));
                }
                mList.clear();
                // With no reply array the list stays empty.
                if (data.getJSONArray("reply") != null) {
                    mList.addAll(data.getJSONArray("reply").toJavaList(JSONObject.class));
                }
                // The classmates section is hidden when the list is empty, then the adapter
                // redraws from mList.
                mClassMateReplayLy.setVisibility(mList.isEmpty() ? View.GONE : View.VISIBLE);
                mSchoolWork.getAdapter().notifyDataSetChanged();
            }
        });
    }
}
