/*
 * Shows one question with its answers, lets the user switch the answer order between time and
 * popularity, and posts new answers. askDetail is the single loader. It runs from initData, from
 * pull-to-refresh, after each sort switch and after a successful answer, and each run rewrites the
 * header views and refills mList, which the adapter reads directly. mAskId, read once from the
 * intent, and mSortByHot are the state every request sends. The @BindView fields must already be
 * bound when initData runs, since it uses them at once.
 */
package com.peltetra.kecheng.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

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

// 问答详情：问题、回答列表（按时间或热度排序）和回答输入
public class QuestionDetialActivity extends BaseActivity {

    @BindView(R.id.question_subject)
    TextView mQuestionSubject;
    @BindView(R.id.question_photo)
    ImageView mQuestionPhoto;
    @BindView(R.id.nickname)
    TextView mNickName;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.answer_num)
    TextView mAnswerNum;
    @BindView(R.id.sort_type)
    TextView mSortType;
    @BindView(R.id.sort_switch)
    LinearLayout mSortSwitch;
    @BindView(R.id.answer_list)
    RecyclerView mAnswerList;
    @BindView(R.id.reply_content)
    EditText mReplyContent;
    @BindView(R.id.reply)
    Button mReply;
    @BindView(R.id.sort_ly)
    LinearLayout mSortLy;
    @BindView(R.id.pulltorefresh)
    PullToRefreshLayoutRewrite mPullToRefresh;
    @BindView(R.id.sort_tgb)
    ToggleButton mSortTgb;
    @BindView(R.id.titlebar)
    CustomToolBar mTitlebar;

    /**
     * Question id sent with every request, held as text whatever type the intent extra had.
     */
    private String mAskId;
    /**
     * false means time order, sent as sort "1"; true means popularity, sent as sort "2". It starts
     * false, matching the "按时间" label set in initData.
     */
    private boolean mSortByHot;
    /**
     * The adapter keeps this exact list object, so it is only cleared and refilled, never
     * replaced.
     */
    private List<JSONObject> mList = new ArrayList<>();

    @Override
    public int getLayoutID() {
        return R.layout.activity_question_detial;
    }

    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    public void initData() {
        mTitlebar.setTitle("问答详情");
        // Going through get(...) + "" accepts either a number or a string extra. An absent key
        // gives the text "null".
        mAskId = getIntent().getExtras().get("ask_id") + "";
        mSortType.setText("按时间");
        mAnswerList.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows nick_name, content and created_at of one reply object from the server.
        mAnswerList.setAdapter(new CommonAdapter<JSONObject>(this, R.layout.item_reply, mList) {
            @Override
            protected void convert(ViewHolder holder, JSONObject item, int position) {
                holder.setText(R.id.nickname, item.getString("nick_name"));
                holder.setText(R.id.content, item.getString("content"));
                holder.setText(R.id.time, item.getString("created_at"));
            }
        });
        mPullToRefresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                askDetail();
            }

            @Override
            public void loadMore() {
                // There is no paging: load-more ends at once, because askDetail always brings the
                // full reply list.
                mPullToRefresh.finishLoadMore();
            }
        });
        askDetail();
    }

    @Override
    public void initListener() {

    }

    /**
     * Bound to both the row and the toggle, so either one flips the order. setChecked then forces
     * the toggle to match mSortByHot, even if a click on the toggle already changed it.
     */
    @OnClick({R.id.sort_switch, R.id.sort_tgb})
    public void onSortSwitchClick() {
        mSortByHot = !mSortByHot;
        mSortTgb.setChecked(mSortByHot);
        mSortType.setText(mSortByHot ? "按热度" : "按时间");
        // The new order comes from the server on reload. Nothing is sorted on the device.
        askDetail();
    }

    @OnClick(R.id.reply)
    public void onClick() {
        // Empty input only shows a toast, and no request is sent.
        if (TextUtils.isEmpty(mReplyContent.getText())) {
            Toast.makeText(mContext, "请输入回答内容", Toast.LENGTH_SHORT).show();
            return;
        }
        OkHttpUtils.post().url(ApiUrl.MYCOURSEASKREPLYADD)
                .addParams("user_id", SPhelper.getString("userid") + "")
                .addParams("ask_id", mAskId)
                .addParams("content", mReplyContent.getText().toString())
                .addHeader("token", SPhelper.getString("token"))
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String s) {
                if ("200".equals(JSON.parseObject(s).getString("status_code"))) {
                    // The input is cleared only on success, so a failed answer stays in the box to
                    // send again. The reload then shows the new answer in the list.
                    mReplyContent.setText("");
                    askDetail();
                } else {
                    Toast.makeText(mContext, "回答失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void askDetail() {
        OkHttpUtils.post().url(ApiUrl.MYCOURSEASKDETAIL)
                .addParams("user_id", SPhelper.getString("userid") + "")
                .addParams("ask_id", mAskId)
                .addParams("sort", mSortByHot ? "2" : "1")
                .addHeader("token", SPhelper.getString("token"))
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String s) {
                // The spinner is stopped and the content view restored before any check, so a
                // refresh ends even when the reply has no data.
                mPullToRefresh.finishRefresh();
                mPullToRefresh.showView(ViewStatus.CONTENT_STATUS);
                JSONObject data = JSON.parseObject(s).getJSONObject("data");
                // With no data object the empty view replaces the content. The header and list
                // keep whatever they showed before.
                if (data == null) {
                    mPullToRefresh.showView(ViewStatus.EMPTY_STATUS);
                    return;
                }
                mQuestionSubject.setText(data.getString("content"));
                mNickName.setText(data.getString("nick_name"));
                mTime.setText(data.getString("created_at"));
                // The image is optional. A null or empty url hides the ImageView, so no picture
                // from an earlier load stays on screen.
                if (TextUtils.isEmpty(data.getString("image"))) {
                    mQuestionPhoto.setVisibility(View.GONE);
                } else {
                    mQuestionPhoto.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(data.getString("image")).into(mQuestionPhoto);
                }
                mList.clear();
                // With no reply array the list stays empty, so the count reads "0个回答".
                if (data.getJSONArray("reply") != null) {
                    mList.addAll(data.getJSONArray("reply").toJavaList(JSONObject.class));
                }
                // For example, 3 replies give "3个回答". The sort row is hidden when there are no
                // replies, since there is nothing to order.
                mAnswerNum.setText(mList.size() + "个回答");
                mSortLy.setVisibility(mList.isEmpty() ? View.GONE : View.VISIBLE);
                mAnswerList.getAdapter().notifyDataSetChanged();
            }
        });
    }
}
