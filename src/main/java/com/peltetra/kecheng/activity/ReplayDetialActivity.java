/*
 * Shows one homework answer with the teacher's comment and classmates' replies, and lets the user
 * post a reply to it. initData reads answer_id and work_id from the intent, sets up the reply list
 * and calls replyDetail. replyDetail fetches by answer id and redraws the header, the teacher
 * block and the list. A successful reply calls replyDetail again, so the new reply appears. mList
 * is shared with the adapter and refilled in place.
 */
package com.peltetra.kecheng.activity;

import android.text.TextUtils;
import android.view.View;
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
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.utils.CustomToolBar;
import com.peltetra.utils.SPhelper;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

// 点评详情：一份作答、老师点评和同学回复
public class ReplayDetialActivity extends BaseActivity {

    @BindView(R.id.landlord_photo)
    ImageView mLandLordPhoto;
    @BindView(R.id.landlord_name)
    TextView mLandLordName;
    @BindView(R.id.landlord_answer_time)
    TextView mLandLordAnswerTime;
    @BindView(R.id.landlord_answer_content)
    TextView mLandLordAnswerContent;
    @BindView(R.id.landlord_answer_pic)
    LinearLayout mLandLordAnswerPic;
    @BindView(R.id.landlord_vioce_rt)
    RelativeLayout mLandLordVioceRt;
    @BindView(R.id.landlord_vioce_length)
    TextView mLandLordVioceLength;
    @BindView(R.id.bo_vioce)
    View mBoVioce;
    @BindView(R.id.teacher_reply_ly)
    LinearLayout mTeacherReplyLy;
    @BindView(R.id.reply_teacher_name)
    TextView mReplayTeacherName;
    @BindView(R.id.reply_teacher_type)
    ImageView mReplayTeacherType;
    @BindView(R.id.teacher_reply_content)
    TextView mTeacherreplayContent;
    @BindView(R.id.teacher_reply_time)
    TextView mTeacherreplayTime;
    @BindView(R.id.replay_landlord)
    RecyclerView mReplayLandLord;
    @BindView(R.id.classmate_reply_ly)
    LinearLayout mClassmateReplayLy;
    @BindView(R.id.replay_content)
    EditText mReplayContent;
    @BindView(R.id.replay)
    Button mReplay;
    @BindView(R.id.titlebar)
    CustomToolBar mTitlebar;
    @BindView(R.id.work_detial_ly)
    NestedScrollView mWorkDetialLy;
    @BindView(R.id.btn_replay)
    ImageView mBtnReplay;

    /**
     * Id of the answer shown here. It keys both the detail request and every posted reply.
     */
    private String mAnswerId;
    /**
     * Only sent with posted replies. The detail request does not use it.
     */
    private String mWorkId;
    /**
     * Same list object the adapter reads, so it is only cleared and refilled.
     */
    private List<JSONObject> mList = new ArrayList<>();

    @Override
    public int getLayoutID() {
        return R.layout.activity_replay_detial;
    }

    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    public void initData() {
        mTitlebar.setTitle("点评详情");
        mAnswerId = getIntent().getStringExtra("answer_id");
        mWorkId = getIntent().getStringExtra("work_id");
        // The voice and picture panes are hidden before loading, and nothing in this class makes
        // them visible again.
        mLandLordVioceRt.setVisibility(View.GONE);
        mLandLordAnswerPic.setVisibility(View.GONE);
        mReplayLandLord.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows a reply's nick_name, content and created_at.
        mReplayLandLord.setAdapter(new CommonAdapter<JSONObject>(this, R.layout.item_reply, mList) {
            @Override
            protected void convert(ViewHolder holder, JSONObject item, int position) {
                holder.setText(R.id.nickname, item.getString("nick_name"));
                holder.setText(R.id.content, item.getString("content"));
                holder.setText(R.id.time, item.getString("created_at"));
            }
        });
        replyDetail();
    }

    @Override
    public void initListener() {

    }

    /**
     * One handler serves both views and tells them apart by view id.
     */
    @OnClick({R.id.replay, R.id.btn_replay})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_replay:
                // The reply icon only moves focus to the input. Posting happens from the replay
                // button.
                mReplayContent.requestFocus();
                break;
            case R.id.replay:
                // Empty input only shows a toast, and no request is sent.
                if (TextUtils.isEmpty(mReplayContent.getText())) {
                    Toast.makeText(mContext, "请输入回复内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // work_id and answer_id are appended to "", so a missing intent extra is sent as
                // the text "null".
                OkHttpUtils.post().url(ApiUrl.MYCOURSEWORKREPLY)
                        .addParams("user_id", SPhelper.getString("userid") + "")
                        .addParams("work_id", mWorkId + "")
                        .addParams("answer_id", mAnswerId + "")
                        .addParams("content", mReplayContent.getText().toString())
                        .addHeader("token", SPhelper.getString("token"))
                        .build().execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        if ("200".equals(JSON.parseObject(s).getString("status_code"))) {
                            // The input is cleared only on status "200", so a failed reply can be
                            // sent again.
                            mReplayContent.setText("");
                            replyDetail();
                        } else {
                            Toast.makeText(mContext, "回复失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
        }
    }

    private void replyDetail() {
        OkHttpUtils.post().url(ApiUrl.MYCOURSEWORKREPLYDETAIL)
                .addParams("user_id", SPhelper.getString("userid") + "")
                .addParams("answer_id", mAnswerId + "")
                .addHeader("token", SPhelper.getString("token"))
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String s) {
                JSONObject data = JSON.parseObject(s).getJSONObject("data");
                // With no data object it returns without any message. This screen has no empty
                // view, so whatever was shown before stays.
                if (data == null) {
                    return;
                }
                mLandLordName.setText(data.getString("nick_name"));
                mLandLordAnswerTime.setText(data.getString("created_at"));
                mLandLordAnswerContent.setText(data.getString("content"));
                // Glide loads the avatar in the background and fills mLandLordPhoto when it
                // arrives.
                Glide.with(mContext).load(data.getString("avatar")).into(mLandLordPhoto);
                JSONObject teacherReply = data.getJSONObject("teacher_reply");
                // The teacher block is shown only when a teacher_reply object exists. Its text
                // views are written only then, so a hidden block may still hold older text.
                mTeacherReplyLy.setVisibility(teacherReply == null ? View.GONE : View.VISIBLE);
                if (teacherReply != null) {
                    mReplayTeacherName.setText(teacherReply.getString("name"));
                    mTeacherreplayContent.setText(teacherReply.getString("content"));
                    mTeacherreplayTime.setText(teacherReply.getString("created_at"));
                }
                mList.clear();
                // With no reply array the list stays empty.
                if (data.getJSONArray("reply") != null) {
                    mList.addAll(data.getJSONArray("reply").toJavaList(JSONObject.class));
                }
                // The classmates section is hidden when there are no replies, and the adapter is
                // then told to redraw from mList.
                mClassmateReplayLy.setVisibility(mList.isEmpty() ? View.GONE : View.VISIBLE);
                mReplayLandLord.getAdapter().notifyDataSetChanged();
            }
        });
    }
}
