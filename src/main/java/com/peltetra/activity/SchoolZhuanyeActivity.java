/*
 * Shows one school's score lines for a major. The specialty, major, school and plannum come from
 * Intent extras. initData shows or hides the mTingzhao image based on plannum, then POSTs to
 * ApiUrl.MYMASUMOTOALL with the school as the schoolname filter and empty sort, order and page.
 * The response is parsed into SchoolScoreBeans. Its first entry fills the school name, the
 * mLeixing level image and the major label, and its scoreline list feeds SchoolScoreAdapter in
 * mZhuzhuantu. The back icon finishes the activity.
 */
package com.peltetra.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.adapter.SchoolScoreAdapter;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.beans.SchoolScoreBeans;
import com.peltetra.utils.CustomToolBar;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

public class SchoolZhuanyeActivity extends BaseActivity {


    @BindView(R.id.zhuzhuantu)
    RecyclerView mZhuzhuantu;
    @BindView(R.id.schoolnames)
    TextView mSchoolnames;
    @BindView(R.id.leixing)
    ImageView mLeixing;
    @BindView(R.id.baokaozhuanye)
    TextView mBaokaozhuanye;
    @BindView(R.id.titlebar)
    CustomToolBar mTitlebar;
    @BindView(R.id.tingzhao)
    ImageView mTingzhao;
    /**
     * Specialty name from the "zhuanye" extra, sent as specialtyname.
     */
    private String mZhuanye;
    private String mMajorname;
    private String mSchoolname;
    /**
     * Kept only for the visibility check in initData.
     */
    private String mPlannum;

    public int getLayoutID() {

        return R.layout.activity_school_zhuanye;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        mZhuanye = intent.getStringExtra("zhuanye");
        mMajorname = intent.getStringExtra("majorname");
        mSchoolname = intent.getStringExtra("schoolname");
        mPlannum = intent.getStringExtra("plannum");
        mTitlebar.setTitle(mSchoolname);
        // The ASCII hyphen and the em dash are checked separately. Any other value, such as "120",
        // hides the image.
        if (mPlannum.equals("0") || mPlannum.equals("-") || mPlannum.equals("—")){
           mTingzhao.setVisibility(View.VISIBLE);
        }else {
            mTingzhao.setVisibility(View.GONE);
        }
        // Runs after the extras are stored, because the request reads these fields.
        getData();
    }

    /**
     * A missing extra is sent as the text "null", because each value is appended to "".
     */
    private void getData() {
        OkHttpUtils.post().url(ApiUrl.MYMASUMOTOALL)
                .addParams("specialtyname", mZhuanye + "")
                .addParams("majorname", mMajorname + "")
                .addParams("schoolname", mSchoolname + "")
                .addParams("sort", "" + "")
                .addParams("order", "" + "")
                .addParams("page", "" + "")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String json) {
                        // Logs the three request values joined with no separator.
                        Log.d("SchoolZhuanyeEs", mZhuanye + mMajorname + mSchoolname);
                        Log.d("SchoolZhuanyeEs", json);
                        Gson gson = new Gson();
                        SchoolScoreBeans schoolScoreBeans = gson.fromJson(json, SchoolScoreBeans.class);
                        List<SchoolScoreBeans.DataBean> data = schoolScoreBeans.getData();
                        if (data.isEmpty()) {
                            return;
                        }
                        // Only the first element is read; an empty data list leaves the views empty.
                        List scoreline = data.get(0).getScoreline();
                        mSchoolnames.setText(data.get(0).getSchoolname());
                        // Only "民办" and "公办" change the icon. Any other level leaves whatever
                        // image the layout set.
                        if (data.get(0).getSchoollevel().equals("民办")) {

                            mLeixing.setImageResource(R.mipmap.minban);

                        } else if (data.get(0).getSchoollevel().equals("公办")) {
                            mLeixing.setImageResource(R.mipmap.gongban);

                        }
                        Log.d("SchoolZhuanyeESsize", "scoreline.size():" + scoreline.size());
                        // Fixed label text followed by the major from the Intent.
                        mBaokaozhuanye.setText("可报考本科专业：" + mMajorname);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                        SchoolScoreAdapter schoolScoreAdapter = new SchoolScoreAdapter(mContext, scoreline, R.layout.schoolzhu_recycleview);
                        mZhuzhuantu.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
                        mZhuzhuantu.setLayoutManager(linearLayoutManager);
                        mZhuzhuantu.setAdapter(schoolScoreAdapter);
                    }
                });
    }

    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    public void initListener() {

    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
