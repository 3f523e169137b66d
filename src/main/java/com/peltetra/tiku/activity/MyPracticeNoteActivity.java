/*
 * Loads the practice records for one question bank and shows them in a list. initData reads the
 * user id from preferences and tiku_id from the launching intent, resets the page, then calls
 * getPracticeNote. That method shows a progress dialog and posts the request. Its callback parses
 * the JSON with fastjson, updates mList and installs a fresh adapter. Tapping a row opens
 * MyPracticeNoteDetailActivity with that record's id and name and the bank id.
 */
package com.peltetra.tiku.activity;

import android.content.Context;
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
import com.peltetra.tiku.utils.SPKeyValuesUtils;
import com.peltetra.tiku.utils.SPUtils;
import com.peltetra.utils.CustomToolBar;
import com.peltetra.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyPracticeNoteActivity extends BaseActivity {

    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.course_no_data)
    LinearLayout mCourseNoData;
    /**
     * The callback compares mPageNum with "1" to decide between replacing mList and copying into
     * it. mPageNum and mPageSize reach only the logged map, not the request parameters.
     */
    private String mPageNum = "1";
    private String mPageSize = "10";
    private int mPage = 1;
    /**
     * Rows given to the adapter; after a first-page response this is the response's own list
     * object.
     */
    private List<MyPracticeNoteResponse.mData> mList;
    private Context mContext;
    @BindView(R.id.titlebar)
    CustomToolBar mTitlebar;
    private String user_id;
    private String mTiku_id;
    /**
     * Gets the same value as mTiku_id in initData. The request and the row click handler both read
     * this field.
     */
    private String tiku_id;

    @Override
    public void initView() {
        setImmBar(true);
    }

    @Override
    public void initData() {
        mTitlebar.setTitle("练习记录");
        mContext = this;
        mList = new ArrayList<>();
        // The cast assumes the stored value is a String and throws ClassCastException otherwise.
        user_id = (String) SPUtils.getSpValues(SPKeyValuesUtils.SP_USER_ID, 1);
        // This is null if the intent has no tiku_id extra, and the request's tiku_id+"" then sends
        // the text "null".
        mTiku_id = getIntent().getStringExtra("tiku_id");
        // Resetting to "1" makes the callback take the replace branch, so earlier rows are not
        // kept.
        mPageNum = "1";
        this.tiku_id = mTiku_id;
        getPracticeNote();
    }


    private void getPracticeNote() {
        // This map is only logged; the request below builds its own parameters with addParams.
        Map map = new HashMap();
        map.put("user_id", user_id);
        map.put("tiku_id", tiku_id);
        map.put("page", mPageNum);
        map.put("page_size", mPageSize);
        Log.d("**************map", map.toString());
        // The dialog opened here is closed in paseData once the response has been parsed.
        GloableConstant.getInstance().startProgressDialog(mContext);
        OkHttpUtils.post()
                .url(ApiUrl.PRACTICENOTE)
                .addParams("user_id",SPhelper.getString("tiku_id")+"")
                .addParams("tiku_id",tiku_id+"")
                .addParams("page","1")
                .addParams("page_size","10")
                .addHeader("Authorization","Bearer no")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        Log.d("MyPracticeNoteES",response);
                        MyPracticeNoteResponse myPracticeNoteResponse = JSON.parseObject(response, MyPracticeNoteResponse.class);
                        // getData may return null, and the check below handles that case.
                        List<MyPracticeNoteResponse.mData> list = myPracticeNoteResponse.getData();
                        // The dialog is closed before the emptiness check, so it also closes when
                        // no records come back.
                        GloableConstant.getInstance().stopProgressDialog1();
                        // On a null or empty list nothing on screen changes: the previous adapter
                        // and rows stay as they were.
                        if (list != null && list.size() > 0) {
                            // Example: 10 rows are shown and a response brings 3. With page "1"
                            // the old list is emptied and replaced by the response list; on any
                            // other page the existing list is emptied and the 3 entries are copied
                            // in. The result is 3 rows either way.
                            if (mPageNum.equals("1")) {
                                mList.clear();
                                mList = list;
                            } else {
                                if (mList == null) {
                                    mList = list;
                                } else {
                                    mList.clear();
                                    mList.addAll(list);
                                }
                            }
                            // Setting a new layout manager and adapter rebuilds the list, so the
                            // scroll position goes back to the top.
                            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                            mRecyclerView.setAdapter(new CommRecyclerViewAdapter<MyPracticeNoteResponse.mData>(mContext, R.layout.item_practice_note_layout, mList) {

                                @Override
                                protected void convert(ViewHolderZhy holder, final MyPracticeNoteResponse.mData item, int position) {
                                    holder.setText(R.id.name, item.getName());
                                    holder.setText(R.id.time, item.getCreated_at());
                                    holder.setText(R.id.total_num, item.getTotal_score());
                                    holder.setText(R.id.do_num, item.getPass_score());
                                    holder.setOnClickListener(R.id.item, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent();
                                            intent.setClass(MyPracticeNoteActivity.this, MyPracticeNoteDetailActivity.class);
                                            intent.putExtra("id", item.getId());
                                            intent.putExtra("name", item.getName());
                                            // tiku_id is read from the activity field when the row
                                            // is tapped, not when the row is bound.
                                            intent.putExtra("tiku_id", tiku_id);
                                            startActivity(intent);
                                        }
                                    });
                                }
                            });
                        }
                    }


                });
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_my_practice_note;
    }

    @Override
    public void initListener() {

    }
}
