/*
 * Lists schools for a specialty name and offers name suggestions while the user types. initData
 * restores the last saved name into the field, adds the text watcher and then fetches the school
 * list for that name. Each non-empty edit saves the text, switches to the suggestion list and
 * requests MYSPECIALTYNAME with the text as keywords. Tapping a suggestion fetches schools for
 * that name and writes it back into the field. Clearing the field switches back to the school list
 * and sort row.
 */
package com.peltetra.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.adapter.KeMuAdapter;
import com.peltetra.adapter.ZhuanYeChaAdapter2;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.beans.KaoShi2Bean;
import com.peltetra.beans.KaoShiBean;
import com.peltetra.beans.YuanXiaoChaBean;
import com.peltetra.utils.SPhelper;
import com.peltetra.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class YuanXiaoChaActivity extends BaseActivity {
    @BindView(R.id.edit_zhuanye)
    EditText mEditZhuanye;
    @BindView(R.id.yuanxiaoxinxi)
    RecyclerView mYuanxiaoxinxi;
    @BindView(R.id.iv_quxiao)
    ImageView mIvQuxiao;
    @BindView(R.id.relassss)
    RelativeLayout mRelassss;
    @BindView(R.id.zidong_recycle)
    RecyclerView mZidongRecycle;
    @BindView(R.id.paixxxxu)
    LinearLayout mPaixxxxu;
    /**
     * Replaced by a new adapter on each successful school-list response, never updated in place.
     */
    private KeMuAdapter mKeMuAdapter;

    @Override
    public int getLayoutID() {
        return R.layout.activity_yuan_xiao_cha;
    }

    @Override
    public void initView() {
        setImmBar(false);
        mIvQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptying the field fires afterTextChanged's empty branch, which restores the
                // list view and hides this button.
                mEditZhuanye.setText("");
            }
        });

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        String zhuanye = SPhelper.getString("specialtyname");
        // The saved name is set before initdatas adds the watcher, so restoring it does not start
        // a suggestion search.
        mEditZhuanye.setText(zhuanye);
        initdatas();
        getidData();
    }


    private void getidData() {
        // Reads the field when called, which right after initData is the restored name.
        String zydata = mEditZhuanye.getText().toString();
        OkHttpUtils.post().url(ApiUrl.MYSPECIALTYLIST)
                .addParams("specialtyname", zydata).build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String data) {
                Log.d("YuanXiaoES", data);
                // These are shown before the status check, so they become visible whatever the
                // response contains.
                mYuanxiaoxinxi.setVisibility(View.VISIBLE);
                mPaixxxxu.setVisibility(View.VISIBLE);
                Gson gson = new Gson();
                YuanXiaoChaBean yuanxiao = gson.fromJson(data, YuanXiaoChaBean.class);
                List<YuanXiaoChaBean.DataBean> datas = yuanxiao.getData();
                // Only status 200 with a non-empty data list replaces the adapter. Any other
                // response leaves the list as it was.
                if (yuanxiao.getStatus_code() == 200) {
                    if (yuanxiao.getData() != null && yuanxiao.getData().size() > 0) {
                        mKeMuAdapter = new KeMuAdapter(mContext, datas, R.layout.yuanxiao_recycleview);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                        mYuanxiaoxinxi.setLayoutManager(linearLayoutManager);
                        mYuanxiaoxinxi.setOverScrollMode(View.OVER_SCROLL_NEVER);
                        mYuanxiaoxinxi.setAdapter(mKeMuAdapter);
                    }
                }

            }
        });
    }

    private void initdatas() {
        mEditZhuanye.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String toString = mEditZhuanye.getText().toString();
                // An empty field switches to list mode with 10sp text. Any text switches to
                // suggestion mode with 14sp text.
                if (editable.length() <= 0) {
                    mPaixxxxu.setVisibility(View.VISIBLE);
                    mZidongRecycle.setVisibility(View.GONE);
                    mEditZhuanye.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    mYuanxiaoxinxi.setVisibility(View.VISIBLE);
                    mIvQuxiao.setVisibility(View.GONE);
                } else {
                    // Saved on every keystroke, so a partly typed name is what initData restores
                    // next time.
                    SPhelper.save("specialtyname", toString);
                    mIvQuxiao.setVisibility(View.VISIBLE);
                    mPaixxxxu.setVisibility(View.GONE);
                    mZidongRecycle.setVisibility(View.VISIBLE);
                    mYuanxiaoxinxi.setVisibility(View.GONE);
                    mEditZhuanye.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    //搜索
                    OkHttpUtils.post().url(ApiUrl.MYSPECIALTYNAME).addParams("keywords", "" + toString).build().execute(new MyCallback(mContext) {
                        @Override
                        public void paseData(String data) {
                            // Each suggestion string is wrapped in a KaoShi2Bean with its index as
                            // a string id; the third entry, for example, gets "2".
                            KaoShiBean kaoShiBean = new Gson().fromJson(data, KaoShiBean.class);
                            if (kaoShiBean.getData() != null && kaoShiBean.getData().size() > 0) {
                                List<KaoShi2Bean> list = new ArrayList<>();
                                for (int i = 0; i < kaoShiBean.getData().size(); i++) {
                                    list.add(new KaoShi2Bean(i + "", kaoShiBean.getData().get(i)));
                                }
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                                ZhuanYeChaAdapter2 adapter = new ZhuanYeChaAdapter2(mContext, list, R.layout.zhuanyecha_recycleview, toString);

                                mZidongRecycle.setLayoutManager(linearLayoutManager);
                                mZidongRecycle.setAdapter(adapter);
                                //这个接口回调
                                adapter.getCallBack(new ZhuanYeChaAdapter2.AddFriendRequestCallBack() {
                                    @Override
                                    public void callBack(String namedata) {

                                        // The school request goes out first. The setText below
                                        // then fires afterTextChanged again, which switches back
                                        // to suggestion mode and sends a new keywords request.
                                        // When the school response arrives with data,
                                        // getschoolData switches the visibility back to the list,
                                        // which is why it sets visibility itself.
                                        getschoolData(namedata);

                                        mEditZhuanye.setText(namedata);
                                        // setText leaves the caret at the start, so it is moved to
                                        // the end of the chosen name.
                                        mEditZhuanye.setSelection(namedata.length());
                                    }
                                });
                                if (list.size() == 0) {
                                    ToastUtil.showShortToast(mContext, "未搜索到结果");
                                }
                            } else {
                                // Shown when the suggestion data is null or empty.
                                ToastUtil.showShortToast(mContext, "未搜索到结果");
                            }

                        }
                    });

                }
            }
        });
    }

    /**
     * Fetches schools for a chosen specialty name. Unlike getidData, it changes visibility only
     * when the response has status 200 and data, so a failed lookup leaves the suggestion list on
     * screen.
     */
    private void getschoolData(String namedata) {
        OkHttpUtils.post().url(ApiUrl.MYSPECIALTYLIST)
                .addParams("specialtyname", namedata).build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String data) {
                Log.d("YuanXiaoES", data);
                Gson gson = new Gson();
                YuanXiaoChaBean yuanxiao = gson.fromJson(data, YuanXiaoChaBean.class);
                if (yuanxiao.getStatus_code() == 200) {
                    if (yuanxiao.getData() != null && yuanxiao.getData().size() > 0) {
                        mYuanxiaoxinxi.setVisibility(View.VISIBLE);
                        mPaixxxxu.setVisibility(View.VISIBLE);
                        mZidongRecycle.setVisibility(View.GONE);
                        List<YuanXiaoChaBean.DataBean> datas = yuanxiao.getData();
                        mKeMuAdapter = new KeMuAdapter(mContext, datas, R.layout.yuanxiao_recycleview);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                        mYuanxiaoxinxi.setLayoutManager(linearLayoutManager);
                        mYuanxiaoxinxi.setAdapter(mKeMuAdapter);
                    }
                }
            }
        });
    }

    /**
     * The back icon closes the screen; the click is wired through the binding class with
     * debouncing.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
