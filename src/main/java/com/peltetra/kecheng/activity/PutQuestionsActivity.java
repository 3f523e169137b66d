/*
 * Lets the user type a question about a course and post it. initView looks up the title bar, text
 * box and button, initData sets the title, and initListener wires the button to askAdd. askAdd
 * turns away empty text with a toast. Otherwise it sends the user id, the course_id intent extra
 * and the text with the stored token. On status "200" it hands RESULT_OK back to the caller and
 * closes the screen.
 */
package com.peltetra.kecheng.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.utils.CustomToolBar;
import com.peltetra.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;

// 提问
public class PutQuestionsActivity extends BaseActivity {

    /**
     * Found by id in initView, so initData and initListener must run after it.
     */
    private CustomToolBar mTitlebar;
    private EditText mContent;
    private Button mCommit;

    @Override
    public int getLayoutID() {
        return R.layout.activity_put_questions;
    }

    @Override
    public void initView() {
        setImmBar(false);
        mTitlebar = findViewById(R.id.titlebar);
        mContent = findViewById(R.id.content);
        mCommit = findViewById(R.id.btn_commit);
    }

    @Override
    public void initData() {
        mTitlebar.setTitle("提问");
    }

    @Override
    public void initListener() {
        mCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                askAdd();
            }
        });
    }

    private void askAdd() {
        // TextUtils.isEmpty treats null and zero-length text alike, while text made only of spaces
        // passes and is sent.
        if (TextUtils.isEmpty(mContent.getText())) {
            Toast.makeText(mContext, "请输入问题内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // Appending "" to the user id and the course_id extra turns a missing value into the text
        // "null" instead of leaving the parameter null.
        OkHttpUtils.post().url(ApiUrl.MYCOURSEASKADD)
                .addParams("user_id", SPhelper.getString("userid") + "")
                .addParams("course_id", getIntent().getStringExtra("course_id") + "")
                .addParams("content", mContent.getText().toString())
                .addHeader("token", SPhelper.getString("token"))
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String s) {
                // Only the status_code text "200" counts as success. Any other reply keeps the
                // screen open with its text, so the user can send it again.
                if ("200".equals(JSON.parseObject(s).getString("status_code"))) {
                    Toast.makeText(mContext, "提问成功", Toast.LENGTH_SHORT).show();
                    // RESULT_OK tells the screen that started this one that a question was added.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(mContext, "提问失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
