/*
 * Shows one note fetched by note_id and lets the user toggle a like on it. initData reads the id
 * from the intent extras and calls noteDetail, which fills the text and sets mIsLike from is_like.
 * The like button posts to the like endpoint and, on status 200, flips mIsLike locally instead of
 * re-reading it. The icon therefore stays correct only if the detail response arrived before the
 * first tap.
 */
package com.peltetra.kecheng.activity;

import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.utils.CustomToolBar;
import com.peltetra.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;

// 笔记详情
public class CoursesNoteDetialActivity extends BaseActivity {

    @BindView(R.id.note_type)
    TextView mNoteType;
    @BindView(R.id.note_time)
    TextView mNoteTime;
    @BindView(R.id.note_content)
    TextView mNoteContent;
    @BindView(R.id.give_zan)
    ImageView mGiveZza;
    @BindView(R.id.titlebar)
    CustomToolBar mTitlebar;

    private String mNoteId;
    private boolean mIsLike;

    @Override
    public int getLayoutID() {
        return R.layout.activity_courses_note_detial;
    }

    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    public void initData() {
        mTitlebar.setTitle("笔记详情");
        // Appending "" turns the extra into text whether the caller passed a number or a string.
        mNoteId = getIntent().getExtras().get("note_id") + "";
        noteDetail();
    }

    @Override
    public void initListener() {

    }

    private void noteDetail() {
        OkHttpUtils.post().url(ApiUrl.MYCOURSENOTEDETAIL)
                .addParams("user_id", SPhelper.getString("userid") + "")
                .addParams("note_id", mNoteId)
                .addHeader("token", SPhelper.getString("token"))
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String s) {
                JSONObject result = JSON.parseObject(s);
                JSONObject data = result.getJSONObject("data");
                if ("200".equals(result.getString("status_code")) && data != null) {
                    mNoteType.setText(data.getString("title"));
                    mNoteTime.setText(data.getString("created_at"));
                    mNoteContent.setText(data.getString("content"));
                    // is_like of 1 means liked; any other value, including a missing one
                    // (getIntValue gives 0), means not liked.
                    mIsLike = data.getIntValue("is_like") == 1;
                    mGiveZza.setSelected(mIsLike);
                }
            }
        });
    }

    @OnClick(R.id.give_zan)
    public void onClick() {
        // One endpoint with type "note" both likes and unlikes; the local flag decides which
        // message to show afterwards.
        OkHttpUtils.post().url(ApiUrl.MYCOURSELIKE)
                .addParams("user_id", SPhelper.getString("userid") + "")
                .addParams("id", mNoteId)
                .addParams("type", "note")
                .addHeader("token", SPhelper.getString("token"))
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String s) {
                if ("200".equals(JSON.parseObject(s).getString("status_code"))) {
                    // The flip happens before the toast, so a note that was not liked shows 点赞成功
                    // and one that was liked shows 已取消点赞.
                    mIsLike = !mIsLike;
                    mGiveZza.setSelected(mIsLike);
                    Toast.makeText(mContext, mIsLike ? "点赞成功" : "已取消点赞", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
