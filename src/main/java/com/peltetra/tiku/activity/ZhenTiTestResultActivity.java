/*
 * Shows the score breakdown of a submitted practice paper. initData takes four ids from the
 * launching Intent and posts them, with a user value read from SPhelper, to ApiUrl.ZHENTIPOST
 * while a progress dialog is shown. The screen is filled only when the reply parses with status
 * code "200". In that case the per-type scores go into the list through a CommonAdapter, and the
 * parse button opens TestResultDetailActivity with the returned id and name plus the caller's
 * tiku_id.
 */
package com.peltetra.tiku.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.tiku.base.GloableConstant;
import com.peltetra.tiku.bean.TestResultResponse;
import com.peltetra.tiku.weight.NoScrollListView;
import com.peltetra.utils.SPhelper;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

public class ZhenTiTestResultActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.total_score)
    TextView mTotalScore;
    @BindView(R.id.user_score)
    TextView mUserScore;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.objective_score)
    TextView mObject;
    @BindView(R.id.subjective_score)
    TextView mSubject;
    @BindView(R.id.listView)
    NoScrollListView mListView;
    @BindView(R.id.prasing)
    TextView mPrasing;
    @BindView(R.id.back_im)
    TextView mBackIm;
    @BindView(R.id.toolbar_subtitle)
    TextView mToolbarSubtitle;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_submenu)
    TextView mToolbarSubmenu;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    private TestResultResponse.mData mData;


    /**
     * Only calls setImmBar with false; no view is filled here because the content depends on the
     * server reply requested in initData.
     */
    @Override
    public void initView() {
        setImmBar(false);

    }

    @Override
    public void initData() {
        // The toolbar labels are set before the request, so the screen already has a title while
        // the dialog is showing.
        mToolbarSubtitle.setText("");
        mToolbarTitle.setText("练习结果");

        Intent intent = getIntent();
        // A missing extra yields null, and the "" + concatenation below turns it into the text
        // "null" for shiti_id, tiku_id and time; zhenti_id is passed as it is.
        String shiti_id = intent.getStringExtra("shiti_id");
        String tiku_id = intent.getStringExtra("tiku_id");
        String time = intent.getStringExtra("time");
        String zhenti_id = intent.getStringExtra("zhenti_id");

        // The dialog is closed inside paseData once the reply has been parsed, whatever status
        // code it carries.
        GloableConstant.getInstance().startProgressDialog(this);
        OkHttpUtils.post().url(ApiUrl.ZHENTIPOST)
                .addParams("user_id", "" + SPhelper.getString("tiku_id"))
                .addParams("tiku_id", "" + tiku_id)
                .addParams("shiti_id", "" + shiti_id)
                .addParams("time", "" + time)
                .addParams("zhenti_id", zhenti_id)
                .addHeader("Authorization", "Bearer no")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String json) {

                        Log.d("QuestionBankES", json);

                        // A reply without a data object comes with another status and is read no
                        // further.
                        TestResultResponse response = JSON.parseObject(json, TestResultResponse.class);
                        // data is declared final so the click listener below can still read its id
                        // and name after this callback has returned.
                        final TestResultResponse.mData data = response.getData();


                        GloableConstant.getInstance().stopProgressDialog1();
                        // The status is compared as a string, so only the exact text "200" fills
                        // the views; any other code leaves them as the layout defines them and
                        // sets no click listener.
                        if (response.getStatus_code().equals("200")) {
                            List<TestResultResponse.mFenShu> fenshu = data.getFenshu();

                            mTitle.setText("练习类型: " + data.getName());
                            mTotalScore.setText("总分: " + data.getPaper_totle());
                            // The user's score is shown bare, while the two score parts below get
                            // a unit suffix appended.
                            mUserScore.setText(data.getMoni_totle());
                            mTime.setText("用时: " + data.getTime());
                            mObject.setText(data.getKeguan() + "分");
                            mSubject.setText(data.getZhuguan() + "分");

                                // CommonAdapter calls convert once for each mFenShu in fenshu,
                                // filling one item_test_result_layout row with the type, the
                                // points gained and the rate; the list comes straight from the
                                // reply.
                                mListView.setAdapter(new CommonAdapter<TestResultResponse.mFenShu>(mContext, R.layout.item_test_result_layout, fenshu) {
                                    @Override
                                    protected void convert(ViewHolder holder, TestResultResponse.mFenShu s, int position) {
                                        holder.setText(R.id.topic, s.getTixing());
                                        holder.setText(R.id.score, s.getDefen());
                                        holder.setText(R.id.score_average, s.getDefenlv());

                                    }
                                });

                            //解析
                            mPrasing.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // This local intent shadows the one read from getIntent;
                                    // tiku_id still comes from the launching Intent, captured here
                                    // as an effectively final local.
                                    Intent intent = new Intent();
                                    intent.setClass(ZhenTiTestResultActivity.this, TestResultDetailActivity.class);
                                    intent.putExtra("id", data.getId());
                                    intent.putExtra("name", data.getName());
                                    intent.putExtra("is_zhenti", "moni");
                                    intent.putExtra("tiku_id", tiku_id);
                                    startActivity(intent);
                                }
                            });

                        }
                    }
                });

    }

    /**
     * Every id bound by ZhenTiTestResultActivity_ViewBinding must exist in this layout, because
     * the binder uses required lookups that throw when an id is absent.
     */
    @Override
    public int getLayoutID() {
        return R.layout.activity_test_result;
    }

    @Override
    public void initListener() {

    }
}
