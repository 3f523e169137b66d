/*
 * Order review form: a star rating, server-supplied tags toggled in a flow layout, free text, and
 * up to four pictures. initData fills the name and rating and requests the tag list through
 * commentLabel. Rating changes update mRank, a tap on the grid's add cell opens the picture
 * selector, and onActivityResult appends the chosen paths. commit requires text, then posts all
 * fields plus each picture as a multipart file. On status "200" it posts BusRefreshClass on
 * EventBus and closes.
 */
package com.peltetra.kecheng.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.nex3z.flowlayout.FlowLayout;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.kecheng.adapter.SelectPicGridViewAdapter;
import com.peltetra.kecheng.utils.BusRefreshClass;
import com.peltetra.kecheng.utils.PictureSelectorConfig;
import com.peltetra.kecheng.utils.RatingBar;
import com.peltetra.utils.CustomToolBar;
import com.peltetra.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

// 订单评价：星级、标签、文字和最多四张图片
public class MyOrderCommentActivity extends BaseActivity {

    @BindView(R.id.flow_layout)
    FlowLayout mFlowLayout;
    @BindView(R.id.add_photo)
    GridView mGridView;
    @BindView(R.id.ratingBar)
    RatingBar mRatingBar;
    @BindView(R.id.content)
    EditText mContent;
    @BindView(R.id.btn_commit)
    Button mCommit;
    @BindView(R.id.course_name)
    TextView mName;
    @BindView(R.id.titlebar)
    CustomToolBar mTitlebar;

    private String mOrderId;
    /**
     * The "flag" extra is sent to the server as the "type" parameter.
     */
    private String mFlag;
    /**
     * Defaults to 5 stars. It is truncated on submit, so a rating of 4.5 is sent as 4.
     */
    private float mRank = 5;
    /**
     * Holds local file paths of the chosen pictures. The selector is only opened for 4 minus the
     * current count.
     */
    private List<String> mPicList = new ArrayList<>();
    /**
     * Holds the ids of the selected tags, joined with commas on submit: "3" and "7" become "3,7".
     * Because toggling adds an id only on select and removes it on deselect, ids never repeat.
     */
    private List<String> mLabelIds = new ArrayList<>();
    private SelectPicGridViewAdapter mPicAdapter;

    @Override
    public int getLayoutID() {
        return R.layout.activity_my_order_comment;
    }

    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    public void initData() {
        mTitlebar.setTitle("评价");
        mOrderId = getIntent().getStringExtra("order_id");
        mFlag = getIntent().getStringExtra("flag");
        mName.setText(getIntent().getStringExtra("name"));
        mRatingBar.setStar(mRank);
        mPicAdapter = new SelectPicGridViewAdapter(this, mPicList);
        mGridView.setAdapter(mPicAdapter);
        commentLabel();
    }

    @Override
    public void initListener() {
        mRatingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                mRank = ratingCount;
            }
        });
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // the cell after the last picture is the add cell
                if (i == mPicList.size() && mPicList.size() < 4) {
                    // The selector is limited to the remaining slots, so with one picture already
                    // chosen it allows at most three more.
                    PictureSelectorConfig.initMultiConfig(MyOrderCommentActivity.this, 4 - mPicList.size());
                }
            }
        });
        mCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commit();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                // The compressed file is used when one was produced; otherwise the original path
                // is used.
                mPicList.add(media.isCompressed() ? media.getCompressPath() : media.getPath());
            }
            mPicAdapter.notifyDataSetChanged();
        }
    }

    private void commentLabel() {
        OkHttpUtils.post().url(ApiUrl.MYCOMMENTRLABEL)
                .addParams("user_id", SPhelper.getString("userid") + "")
                .addHeader("token", SPhelper.getString("token"))
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String s) {
                JSONArray data = JSON.parseObject(s).getJSONArray("data");
                // A reply with no "data" array leaves the current tags unchanged.
                if (data == null) {
                    return;
                }
                // Old tags are removed before rebuilding, so a repeated load does not duplicate
                // them.
                mFlowLayout.removeAllViews();
                for (int i = 0; i < data.size(); i++) {
                    final JSONObject label = data.getJSONObject(i);
                    final TextView textView = new TextView(mContext);
                    textView.setText(label.getString("name"));
                    textView.setPadding(20, 10, 20, 10);
                    textView.setBackgroundResource(R.drawable.shape_comment_label);
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The view's selected state drives mLabelIds. remove takes the String
                            // as an object and drops the matching id.
                            textView.setSelected(!textView.isSelected());
                            if (textView.isSelected()) {
                                mLabelIds.add(label.getString("id"));
                            } else {
                                mLabelIds.remove(label.getString("id"));
                            }
                        }
                    });
                    mFlowLayout.addView(textView);
                }
            }
        });
    }

    private void commit() {
        // Only the text is required; rating, tags and pictures are optional.
        if (TextUtils.isEmpty(mContent.getText())) {
            Toast.makeText(mContext, "请输入评价内容", Toast.LENGTH_SHORT).show();
            return;
        }
        PostFormBuilder builder = OkHttpUtils.post().url(ApiUrl.MYCOMMENTRADD)
                .addParams("user_id", SPhelper.getString("userid") + "")
                .addParams("order_id", mOrderId + "")
                .addParams("type", mFlag + "")
                .addParams("rank", String.valueOf((int) mRank))
                .addParams("label", TextUtils.join(",", mLabelIds))
                .addParams("content", mContent.getText().toString())
                .addHeader("token", SPhelper.getString("token"));
        // The pictures are sent as parts named image0, image1 and so on, in the order they were
        // chosen.
        for (int i = 0; i < mPicList.size(); i++) {
            File file = new File(mPicList.get(i));
            builder.addFile("image" + i, file.getName(), file);
        }
        builder.build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String s) {
                // Only status_code "200" counts as success. The EventBus event lets subscribers
                // refresh before this screen closes.
                if ("200".equals(JSON.parseObject(s).getString("status_code"))) {
                    Toast.makeText(mContext, "评价成功", Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new BusRefreshClass());
                    finish();
                } else {
                    Toast.makeText(mContext, "评价失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
