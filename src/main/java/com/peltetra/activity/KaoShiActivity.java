/*
 * Shows a list fetched from the MYSPECIALTYNAME endpoint and lets the user search it by keyword.
 * During data setup it requests the full list with an empty keyword into mZhuanyeRecycle. It also
 * attaches a text watcher that requests a filtered list into mZidongRecycle on every edit, then
 * opens a modal dialog. mLinearGson and mZidongRecycle swap visibility depending on whether the
 * search box holds text. The clear icon empties the box, which sends the watcher back to its
 * empty-text branch, and each response builds a fresh layout manager and adapter instead of
 * updating an existing one.
 */
package com.peltetra.activity;

import android.app.Dialog;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.adapter.ZhuanYeChaAdapter;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.beans.KaoShi2Bean;
import com.peltetra.beans.KaoShiBean;
import com.peltetra.utils.DensityUtil;
import com.peltetra.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class KaoShiActivity extends BaseActivity {
    @BindView(R.id.zhuanye_recycle)
    RecyclerView mZhuanyeRecycle;
    @BindView(R.id.edit_zhuanye)
    EditText mEditZhuanye;
    @BindView(R.id.zidong_recycle)
    RecyclerView mZidongRecycle;
    @BindView(R.id.linear_gson)
    LinearLayout mLinearGson;
    @BindView(R.id.vvvvvv)
    RelativeLayout mVvvvvv;
    @BindView(R.id.iv_quxiao)
    ImageView mIvQuxiao;
    private PopupWindow mPopupWindow;

    @Override
    public void initListener() {
    }

    @Override
    public void initView() {
        setImmBar(false);

        // Setting empty text fires afterTextChanged with a zero-length Editable, which hides this
        // icon and restores the default panel.
        mIvQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEditZhuanye.setText("");
            }
        });
    }

    @Override
    public void initData() {
        // Starts in the empty-search state, with the default panel visible before any text is
        // typed.
        mLinearGson.setVisibility(View.VISIBLE);
        // The request is answered through a callback, so the list fills in later while the watcher
        // is attached and the dialog is shown right away.
        getdata();
        initdatas();
        showChoose();
    }

    private void showChoose() {
        // Built fresh on each call; the only way to close it is its button, because
        // setCancelable(false) below ignores the back key.
        final Dialog dialog = new Dialog(mContext, R.style.MyDialog);

        View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_insert, null);
        dialog.setContentView(inflate);
        Button lijitiyan = inflate.findViewById(R.id.lijitiyan);

        lijitiyan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Below API 19 the dialog window goes fullscreen; from 19 on it makes the status and
        // navigation bars translucent, flags that need API 19.
        if (Build.VERSION.SDK_INT < 19) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // 设置弹出框的内边距为0
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();

        // The fixed 318 x 361 size is given in dp and converted to pixels by DensityUtil.dip2px.
        lp.width = DensityUtil.dip2px(mContext, 318);
        lp.height = DensityUtil.dip2px(mContext, 361);

        // The changed width and height take effect on the window only once the attributes are
        // written back here.
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.popwin_anim_style);
        dialog.show();
    }

    /**
     * Posts an empty "keywords" value to get the unfiltered list.
     */
    private void getdata() {
        OkHttpUtils.post().url(ApiUrl.MYSPECIALTYNAME).addParams("keywords", "").build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        Log.d("KaoShiES", response);
                        KaoShiBean kaoShiBean = new Gson().fromJson(response, KaoShiBean.class);
                        List<KaoShi2Bean> list = new ArrayList<>();
                        // Each data entry is wrapped with its index as a string, so a response of
                        // three entries yields ids "0", "1" and "2" in response order.
                        for (int i = 0; i < kaoShiBean.getData().size(); i++) {
                            list.add(new KaoShi2Bean(i + "", kaoShiBean.getData().get(i)));
                        }
                        LinearLayoutManager zhuanyeLayoutManager = new LinearLayoutManager(mContext);
                        ZhuanYeChaAdapter zhuanYeChaAdapter = new ZhuanYeChaAdapter(mContext, list, R.layout.zhuanyecha_recycleview);
                        mZhuanyeRecycle.setLayoutManager(zhuanyeLayoutManager);
                        // Stops the edge glow when the list is scrolled past its ends.
                        mZhuanyeRecycle.setOverScrollMode(View.OVER_SCROLL_NEVER);
                        mZhuanyeRecycle.setAdapter(zhuanYeChaAdapter);
                    }
                });
    }

    /**
     * EditText文本框输入监听
     */
    private void initdatas() {
        // Fires on every change, so each keystroke sends its own request; since responses can
        // arrive in any order, whichever arrives last sets the list.
        mEditZhuanye.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Captured as final so the callback can hand the exact searched text to the
                // adapter.
                final String edittext = mEditZhuanye.getText().toString();
                if (editable.length() > 0) {
                    mIvQuxiao.setVisibility(View.VISIBLE);
                    mLinearGson.setVisibility(View.GONE);
                    mZidongRecycle.setVisibility(View.VISIBLE);
                    // Typed text is shown at 14sp, while the empty box drops back to 10sp in the
                    // other branch.
                    mEditZhuanye.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    OkHttpUtils.post().url(ApiUrl.MYSPECIALTYNAME).addParams("keywords", edittext + "").build()
                            .execute(new MyCallback(mContext) {
                                @Override
                                public void paseData(String response) {
                                    KaoShiBean kaoShiBean = new Gson().fromJson(response, KaoShiBean.class);
                                    // On null or empty data only a toast is shown, and
                                    // mZidongRecycle keeps whatever adapter an earlier search gave
                                    // it.
                                    if (kaoShiBean.getData() == null || kaoShiBean.getData().size() <= 0) {
                                        ToastUtil.showShortToast(mContext, "未搜索到结果");
                                    } else {
                                        List<KaoShi2Bean> list = new ArrayList<>();
                                        for (int i = 0; i < kaoShiBean.getData().size(); i++) {
                                            list.add(new KaoShi2Bean(i + "", kaoShiBean.getData().get(i)));
                                        }
                                        LinearLayoutManager zhuanyeLayoutManager = new LinearLayoutManager(mContext);
                                        // Unlike the full list in getdata, this adapter also
                                        // receives the typed keyword.
                                        ZhuanYeChaAdapter zhuanYeChaAdapter = new ZhuanYeChaAdapter(mContext, list, R.layout.zhuanyecha_recycleview, edittext);
                                        mZidongRecycle.setLayoutManager(zhuanyeLayoutManager);
                                        mZidongRecycle.setAdapter(zhuanYeChaAdapter);
                                        if (list.size() == 0) {
                                            ToastUtil.showShortToast(mContext, "未搜索到结果");
                                        }
                                    }
                                }
                            });
                } else {
                    // Empty text sends no request: the default panel returns and the results list
                    // and clear icon are hidden.
                    mLinearGson.setVisibility(View.VISIBLE);
                    mZidongRecycle.setVisibility(View.GONE);
                    mEditZhuanye.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    mIvQuxiao.setVisibility(View.GONE);
                }
            }
        });
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // The back icon closes the screen.
        finish();
    }

    @Override
    public int getLayoutID() {
        // Layout whose ids the bound fields and the back icon refer to.
        return R.layout.activity_kao_shi;
    }

}
