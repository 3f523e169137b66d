/*
 * Shows the wrong-answer practice list for the tiku_id passed in the launching intent. initData
 * sets the title and calls getErrorTopic, which posts the stored user id and that tiku_id, parses
 * the reply into ErrorTopicResponse and gives its data to a new ErrorTopicAdapter on the
 * expandable list.
 */
package com.peltetra.tiku.activity;

import android.util.Log;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.tiku.base.GloableConstant;
import com.peltetra.tiku.bean.ErrorTopicAdapter;
import com.peltetra.tiku.bean.ErrorTopicResponse;
import com.peltetra.tiku.weight.CustomExpandableListView;
import com.peltetra.utils.CustomToolBar;
import com.peltetra.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

public class ErrorTopicActivity extends BaseActivity {
    @BindView(R.id.customexpandablelistView)
    CustomExpandableListView mListView;
    @BindView(R.id.titlebar)
    CustomToolBar mTitlebar;
    private ErrorTopicAdapter mAdapter;
    private String mTiku_id;

    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    public void initData() {
        mTitlebar.setTitle("错题练习");
        // Sent in the request as tiku_id, whereas user_id comes from the stored "tiku_id"
        // preference.
        mTiku_id=getIntent().getStringExtra("tiku_id");
        getErrorTopic();
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_error_topic;
    }

    /**
     * Opens the shared progress dialog before posting; paseData closes it after parsing and before
     * the adapter is set.
     */
    private void getErrorTopic(){
        GloableConstant.getInstance().startProgressDialog(mContext);
               OkHttpUtils.post().url(ApiUrl.ERRORTOPIC)
                    .addParams("user_id",""+SPhelper.getString("tiku_id"))
                    .addParams("tiku_id",""+mTiku_id)
                    .addHeader("Authorization","Bearer no")
                    .build().execute(new MyCallback(mContext) {
                @Override
                public void paseData(final String s) {
                        Log.d("ErrorTopicES",s);
                        ErrorTopicResponse errorTopicResponse = JSON.parseObject(s, ErrorTopicResponse.class);
                        GloableConstant.getInstance().stopProgressDialog1();
                        List<ErrorTopicResponse.mData> data = errorTopicResponse.getData();
                        // Each reply builds a fresh adapter instead of updating the old one.
                        mAdapter=new ErrorTopicAdapter(data,mContext);
                        mListView.setAdapter(mAdapter);
                }
            });
    }

}
