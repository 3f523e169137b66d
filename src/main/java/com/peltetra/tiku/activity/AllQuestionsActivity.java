/*
 * Lists exam papers for the current question bank. initData posts the user and bank ids and shows
 * a progress dialog until the response arrives. It then parses the response into a list that fills
 * the recycler view, or reveals the empty-state layout when there is nothing. Each row shows a
 * paper's name and creation time, and tapping it opens SimulationQuestionActivity with the bank
 * id, the paper name and the paper id.
 */
package com.peltetra.tiku.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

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
import com.peltetra.tiku.bean.MyPracticeNoteResponse;
import com.peltetra.utils.CustomToolBar;
import com.peltetra.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

/**
 * 题库全卷：当前题库（"tiku_sid"）的真题试卷列表（zhenti_list），点一套开始作答
 */
public class AllQuestionsActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    CustomToolBar mTitlebar;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.course_no_data)
    LinearLayout mNoData;

    /**
     * Read once in initData from preferences and reused in every row's click, so every paper
     * opened from here carries this bank id.
     */
    private String mTikuId;

    @Override
    public int getLayoutID() {
        return R.layout.activity_all_questions;
    }

    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    public void initData() {
        mTitlebar.setTitle("题库全卷");
        mTikuId = SPhelper.getString("tiku_sid");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        GloableConstant.getInstance().startProgressDialog(mContext);
        // Note the keys: user_id is read from the preference "tiku_id", while the tiku_id
        // parameter comes from "tiku_sid". The "" + prefix turns a null value into the text
        // "null".
        OkHttpUtils.post().url(ApiUrl.ZHENTILIST)
                .addParams("user_id", "" + SPhelper.getString("tiku_id"))
                .addParams("tiku_id", "" + mTikuId)
                .addHeader("Authorization", "Bearer no")
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String s) {
                Log.d("AllQuestionsES", s);
                // The dialog is stopped before parsing, so it closes even if parsing then throws.
                GloableConstant.getInstance().stopProgressDialog1();
                List<MyPracticeNoteResponse.mData> data = JSON.parseObject(s, MyPracticeNoteResponse.class).getData();
                // Null or empty data shows the empty layout; otherwise it is hidden.
                mNoData.setVisibility(data == null || data.size() == 0 ? View.VISIBLE : View.GONE);
                mRecyclerView.setAdapter(new CommRecyclerViewAdapter<MyPracticeNoteResponse.mData>(mContext, R.layout.item_paper_layout, data) {
                    @Override
                    protected void convert(ViewHolderZhy holder, final MyPracticeNoteResponse.mData item, int position) {
                        holder.setText(R.id.name, item.getName());
                        holder.setText(R.id.time, item.getCreated_at());
                        holder.setOnClickListener(R.id.item, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, SimulationQuestionActivity.class);
                                intent.putExtra("tiku_id", mTikuId);
                                intent.putExtra("name", item.getName());
                                intent.putExtra("zhenti_id", item.getId());
                                startActivity(intent);
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    public void initListener() {

    }
}
