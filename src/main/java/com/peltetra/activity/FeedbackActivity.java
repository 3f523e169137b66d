/*
 * Sends user feedback when the OK button is tapped. It trims the text and rejects it with a toast
 * if it is empty. Otherwise it posts user_id and content, with the stored token header, to
 * MYFEEDBACKADD. The server's message is always shown, and the screen closes only when status_code
 * is 200, so otherwise the user can edit and resend.
 */
package com.peltetra.activity;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.beans.StatusBean;
import com.peltetra.utils.SPhelper;
import com.peltetra.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 意见反馈：填写内容后提交
 */
public class FeedbackActivity extends BaseActivity {

    /**
     * Assigned by FeedbackActivity_ViewBinding, which also wires btn_ok to onViewClicked.
     */
    @BindView(R.id.et_suggest)
    EditText mEtSuggest;

    @Override
    public int getLayoutID() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked() {
        String content = mEtSuggest.getText().toString().trim();
        // Input made only of whitespace trims to empty and is refused without sending a request.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShortToast(mContext, "请输入反馈内容");
            return;
        }
        OkHttpUtils.post().url(ApiUrl.MYFEEDBACKADD)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("content", content)
                .addHeader("token", SPhelper.getString("token"))
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String json) {
                StatusBean mBean = JSON.parseObject(json, StatusBean.class);
                ToastUtil.showShortToast(mContext, mBean.getMessage());
                if (mBean.getStatus_code() == 200) {
                    finish();
                }
            }
        });
    }
}
