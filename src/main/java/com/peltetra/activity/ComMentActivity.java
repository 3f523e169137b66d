/*
 * Collects a two-part star rating and an optional written comment for a class and subject, then
 * submits them. The rating bars store their values in grade and grade2 as the user taps, and the
 * toolbar's right button submits only when both are at least 1. A tap on either anonymity icon or
 * their row flips the anonymous flag and swaps which icon shows. On a 200 reply it posts a "CLOCK"
 * MessageEvent on the default EventBus and closes.
 */
package com.peltetra.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.beans.ClockBan;
import com.peltetra.kecheng.utils.RatingBar;
import com.peltetra.tiku.utils.MessageEvent;
import com.peltetra.utils.CustomToolBar2;
import com.peltetra.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;

public class ComMentActivity extends BaseActivity {


    @BindView(R.id.customToolBar)
    CustomToolBar2 mCustomToolBar;
    @BindView(R.id.content_rank)
    RatingBar mContentRank;
    @BindView(R.id.service_rank)
    RatingBar mServiceRank;
    @BindView(R.id.et_suggest)
    EditText mEtSuggest;
    @BindView(R.id.tv_limit)
    TextView mTvLimit;
    /**
     * classid and subjectid come from intent extras, default to 0, and are sent unchanged.
     */
    private int mClassid;
    private int mSubjectid;
    /**
     * Content rating (grade) and service rating (grade2) as last reported by their bars; both stay
     * 0 until the user rates.
     */
    private float grade = 0;
    private float grade2 = 0;
    @BindView(R.id.anonymous)
    ImageView mAnonymous;
    @BindView(R.id.anonymous2)
    ImageView mAnonymous2;
    @BindView(R.id.rela_anoy)
    RelativeLayout mRelaAnoy;
    /**
     * Sent as is_anonymous. It starts at 1, and the toggle below only moves it between 1 and 0.
     */
    private int anonymous = 1;

    @Override
    public int getLayoutID() {
        return R.layout.activity_com_ment;
    }

    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        mClassid = intent.getIntExtra("classid", 0);
        mSubjectid = intent.getIntExtra("subjectid", 0);
        mContentRank.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                grade = RatingCount;
                Log.e("****111******", "" + grade);

            }

        });
        mServiceRank.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                grade2 = RatingCount;
                Log.e("****111******", "" + grade2);

            }

        });


        mCustomToolBar.setOnRightClickListener(new CustomToolBar2.OnRightClickListener() {
            @Override
            public void onRight() {
                // Both bars must reach one star. For example, content 3 with service 0 shows the
                // toast and sends nothing.
                if (grade>=1 && grade2>=1){
                    getData();
                }else {
                    Toast.makeText(mContext, "最少评价一颗星", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    private void getData() {
        Log.d("ComMentActivityES", "mClassid:" + mClassid +":mSubjectid:" +
                mSubjectid+":grade:" +(int)grade+":grade2:" +(int)grade2+":mEtSuggest:" +
                mEtSuggest.getText().toString()+":anonymous:" + anonymous);

        // Ratings are sent as ints, so a fractional value is cut down: 3.5 becomes 3. The comment
        // text is sent as typed and may be empty.
        OkHttpUtils.post()
                .url(ApiUrl.CLOCKADDCOMMENT)
                .addParams("classid",""+mClassid)
                .addParams("subjectid",""+mSubjectid)
                .addParams("user_id",""+ SPhelper.getString("userid"))
                .addParams("service_rank",""+(int)grade2)
                .addParams("content_rank",""+(int)grade)
                .addParams("content",mEtSuggest.getText().toString())
                .addParams("is_anonymous",""+anonymous)
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        Log.d("ComMentActivityES", s);
                        ClockBan clockBan = JSON.parseObject(s, ClockBan.class);
                        // On success the event is posted before finish(). On failure the server's
                        // message is shown and the screen stays open for another try.
                        if (clockBan.getStatus_code()==200){
                            Toast.makeText(mContext, "评价提交成功", Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post(new MessageEvent("CLOCK"));
                            finish();
                        }else {
                            Toast.makeText(mContext, clockBan.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void initListener() {
        mEtSuggest.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 300, e.g. "42/300"; nothing in this listener
                // stops input beyond 300.
                mTvLimit.setText(s.length()+"/300");
            }
        });
    }



    /**
     * All three views share one toggle. anonymous 1 shows mAnonymous and 0 shows mAnonymous2;
     * because of the else-if, any other value would be left unchanged.
     */
    @OnClick({R.id.anonymous, R.id.anonymous2, R.id.rela_anoy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.anonymous:
            case R.id.anonymous2:
            case R.id.rela_anoy:
                if (anonymous==1){
                    anonymous=0;
                    mAnonymous2.setVisibility(View.VISIBLE);
                    mAnonymous.setVisibility(View.GONE);
                }else if (anonymous==0){
                    anonymous=1;
                    mAnonymous.setVisibility(View.VISIBLE);
                    mAnonymous2.setVisibility(View.GONE);
                }
                break;
        }
    }
}
