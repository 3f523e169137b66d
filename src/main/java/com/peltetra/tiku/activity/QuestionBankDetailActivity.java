/*
 * Shows one question bank's summary and its list of sub-entries. initData reads the bank name and
 * id from the launching Intent and saves the id in preferences under "tiku_sid". It then starts a
 * POST whose callback parses the JSON, fills the three progress labels from the first totals entry
 * and builds the row list. Each row opens CheckPointListActivity for its entry. Six panels open
 * other screens, and five of them do so only while a network is connected. The mTotle field is
 * shared state: the response callback sets it and the test-data click forwards it.
 */
package com.peltetra.tiku.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.tiku.base.CommRecyclerViewAdapter;
import com.peltetra.tiku.base.GloableConstant;
import com.peltetra.tiku.base.ViewHolderZhy;
import com.peltetra.tiku.bean.QuestionBankDetailResponse;
import com.peltetra.tiku.utils.NetworkUtils;
import com.peltetra.utils.CustomToolBar;
import com.peltetra.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

/*
 * 题库详情页
 * */
public class QuestionBankDetailActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Every view field below is assigned by QuestionBankDetailActivity_ViewBinding from the layout
     * and is set back to null when those bindings are cleared.
     */
    @BindView(R.id.titlebar)
   CustomToolBar mTitlebar;
    @BindView(R.id.progress)
    TextView mProgress;
    @BindView(R.id.breakthrough_progress)
    TextView mBreakthroughProgress;
    @BindView(R.id.crown_num)
    TextView mCrownNum;
    @BindView(R.id.test_data)
    LinearLayout mTestData;
    @BindView(R.id.all_questions)
    RelativeLayout mAllQuestions;
    @BindView(R.id.simulation_questions)
    RelativeLayout mSimulationQuestions;
    @BindView(R.id.error_topic)
    RelativeLayout mErrorTopic;
    @BindView(R.id.my_collection)
    RelativeLayout mMyCollection;
    @BindView(R.id.my_practice)
    RelativeLayout mMyPractice;
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    /**
     * Bank id from the Intent extra "id". It is sent as the tiku_id request parameter and passed
     * on as "tiku_id" to four of the child screens.
     */
    private String mId;
    /**
     * Bank name from the Intent extra "name". It is shown as the toolbar title and forwarded to
     * the test-data and simulation screens.
     */
    private String mName;

    @Override
    public int getLayoutID() {
        return R.layout.activity_question_bank_detail;
    }

    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    public void initData() {
        Intent intent=getIntent();
        mName = intent.getStringExtra("name");
        mId = intent.getStringExtra("id");
        // The id is written to preferences here and is never read back by this class.
        SPhelper.save("tiku_sid",mId);
        mTitlebar.setTitle(mName);
        // The request is asynchronous, so the labels and list stay empty until the callback's
        // paseData runs.
        getquestiondetial();
        mTestData.setOnClickListener(this);
        mMyPractice.setOnClickListener(this);
        mMyCollection.setOnClickListener(this);
        mErrorTopic.setOnClickListener(this);
        mSimulationQuestions.setOnClickListener(this);
        mAllQuestions.setOnClickListener(this);
    }

    @Override
    public void initListener() {

    }

    //获取题库详情列表
    private void getquestiondetial(){
        // The dialog opened here is closed inside paseData, after the response has been parsed.
        GloableConstant.getInstance().startProgressDialog(mContext);
        // user_id comes from the preference key "tiku_id", not from mId. Only page 1 with
        // page_size 10 is requested, and no later pages are loaded by this screen.
        OkHttpUtils.post().url(ApiUrl.QUESTIONBANKDETAIL)
                .addParams("user_id", "" + SPhelper.getString("tiku_id"))
                .addParams("tiku_id", "" + mId)
                .addParams("page", "1")
                .addParams("page_size", "10")
                .addHeader("Authorization", "Bearer no")
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String response) {
                Log.d("QuestionBankES", response);
                // The whole response is mapped onto QuestionBankDetailResponse. The rows come from
                // data.kaodian_list and the header figures from element 0 of data.totle.
                QuestionBankDetailResponse questionBankDetailResponse = JSON.parseObject(response, QuestionBankDetailResponse.class);
                List<QuestionBankDetailResponse.mKaoDianList> data=questionBankDetailResponse.getData().getKaodian_list();
                GloableConstant.getInstance().stopProgressDialog1();

                // The first totals entry is kept so the test-data click can hand it to
                // TestDataActivity.
                mTotle = questionBankDetailResponse.getData().getTotle().get(0);

                //测评进度
                mProgress.setText(questionBankDetailResponse.getData().getTotle().get(0).getPercent());
                //闯关进度
                mBreakthroughProgress.setText(questionBankDetailResponse.getData().getTotle().get(0).getGuanqia_totle_pass_num()+"/"+questionBankDetailResponse.getData().getTotle().get(0).getGuanqia_totle_num());
                //获得皇冠数
                mCrownNum.setText(questionBankDetailResponse.getData().getTotle().get(0).getHuangguan_have_totle_num()+"/"+questionBankDetailResponse.getData().getTotle().get(0).getHuangguan_totle_num());

                // A new layout manager and adapter are installed on each response, which replaces
                // any earlier list.
                mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
                mRecycleView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                CommRecyclerViewAdapter<QuestionBankDetailResponse.mKaoDianList> commRecyclerViewAdapter = new CommRecyclerViewAdapter<QuestionBankDetailResponse.mKaoDianList>(mContext, R.layout.item_question_bank_detail, data) {
                    @Override
                    protected void convert(ViewHolderZhy holder, QuestionBankDetailResponse.mKaoDianList item, int position) {
                        //顺序编号
                        if (position+1 < 10){
                            // Positions are 1-based and padded to two digits. Position 0 gives "01
                            // name", while position 9 falls to the else branch and gives "10
                            // name".
                            holder.setText(R.id.serial_number,"0"+(position+1)+" "+item.getName());
                        }else {
                            holder.setText(R.id.serial_number,  (position+1) + " " + item.getName());
                        }

                        //判断是否过关
                        if (item.getIs_pass().equals("1")){
                            // Only the exact string "1" shows the lit icon; any other value shows
                            // the default icon.
                            holder.setImageResource(R.id.iv_pass,R.mipmap.jb_icon_lightup);
                        }else {
                            holder.setImageResource(R.id.iv_pass,R.mipmap.jb_icon_default);
                        }

                        //闯关进度
                        holder.setText(R.id.to_confirm_progress,item.getGuanqia_totle_pass_num());
                        // The passed count and "/total" go into two separate views. For example, 4
                        // and 12 display as "4" and "/12".
                        holder.setText(R.id.all_to_confirm,"/"+item.getGuanqia_totle_num());

                        //获得皇冠数
                        holder.setText(R.id.crown_progress,item.getHuangguan_have_totle_num());
                        // The crown figures are split the same way: the earned count is in
                        // crown_progress and "/total" is in all_crown.
                        holder.setText(R.id.all_crown,"/"+item.getHuangguan_totle_num());

                        //点击事件:跳转至闯关页面
                        holder.setOnClickListener(R.id.item, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Clicking a row hands that entry's own id and name to
                                // CheckPointListActivity, which reuses the same extra keys this
                                // screen reads.
                                Intent intent = new Intent();
                                intent.setClass(QuestionBankDetailActivity.this,CheckPointListActivity.class);
                                intent.putExtra("id",item.getId());
                                intent.putExtra("name",item.getName());
                                startActivity(intent);
                            }
                        });
                    }
                };
                mRecycleView.setAdapter(commRecyclerViewAdapter);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // One Intent is built per click, and the switch gives it a target class and extras.
        Intent intent = new Intent();
        switch (view.getId()){
            case R.id.test_data://测评数据
                // When there is no connection the click does nothing, and this method shows no
                // message.
                if (NetworkUtils.isNetworkConnected(this)){
                    intent.setClass(QuestionBankDetailActivity.this,TestDataActivity.class);
                    // mTotle holds whatever the last response stored; it is null if no response
                    // has arrived yet.
                    intent.putExtra("mTotle",mTotle);
                    intent.putExtra("name",mName);
                    startActivity(intent);
                }
                break;

            case R.id.my_practice://我的练习笔记
                if (NetworkUtils.isNetworkConnected(this)){
                    intent.setClass(QuestionBankDetailActivity.this,MyPracticeNoteActivity.class);
                    intent.putExtra("tiku_id",mId);
                    startActivity(intent);
                }
                break;

            case R.id.my_collection://我的收藏
                if (NetworkUtils.isNetworkConnected(this)){
                    intent.setClass(QuestionBankDetailActivity.this,MyQuestionBankCollectionActivity.class);
                    intent.putExtra("tiku_id",mId);
                    startActivity(intent);
                }
                break;

            case R.id.error_topic://错题本
                if (NetworkUtils.isNetworkConnected(this)){
                    intent.setClass(QuestionBankDetailActivity.this,ErrorTopicActivity.class);
                    intent.putExtra("tiku_id",mId);
                    startActivity(intent);
                }
                break;

            case R.id.simulation_questions://模拟组卷
                if (NetworkUtils.isNetworkConnected(this)){
                    intent.setClass(QuestionBankDetailActivity.this,SimulationQuestionActivity.class);
                    intent.putExtra("tiku_id",mId);
                    intent.putExtra("name",mName);
                    startActivity(intent);
                }
                break;

            // This is the only branch that skips the network check, and it sends no extras.
            case R.id.all_questions://题库全卷
                intent.setClass(QuestionBankDetailActivity.this,AllQuestionsActivity.class);
                startActivity(intent);
                break;
        }

    }

    /**
     * The first element of the response's totle list, assigned in paseData and read in onClick.
     */
    private QuestionBankDetailResponse.mTotle mTotle;


}
