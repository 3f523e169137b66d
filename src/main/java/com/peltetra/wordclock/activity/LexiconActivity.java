/*
 * Lets the user pick a word book. It fetches the books for the stored openid, shows one row with a
 * radio button per book, and on confirm saves the chosen book id and sends it to the server. The
 * response in initData builds MyAdapter, whose bindData uses its index field to keep the radios
 * and the 确认 button in step with the tapped row. The confirm listener writes "bookid" to SPhelper
 * before calling getreplace(), which sends that stored id, and then the activity finishes.
 */
package com.peltetra.wordclock.activity;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.BaseRecyclerAdapter;
import com.peltetra.base.CommonViewHolder;
import com.peltetra.base.MyCallback;
import com.peltetra.utils.CustomToolBar;
import com.peltetra.utils.SPhelper;
import com.peltetra.wordclock.bean.ChangeBookBean;
import com.peltetra.wordclock.bean.DanCiKuLieBiaoBean;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

public class LexiconActivity extends BaseActivity {


    @BindView(R.id.customToolBar)
    CustomToolBar customToolBar;
    /**
     * The layout manager and adapter for this list are attached only when the list response
     * arrives.
     */
    @BindView(R.id.sses)
    RecyclerView sses;
    /**
     * This button has no listener until a checked row has been bound.
     */
    @BindView(R.id.queren)
    TextView queren;
    @BindView(R.id.dangqianciku)
    TextView dangqianciku;

    @Override
    public int getLayoutID() {
        return R.layout.activity_lexicon;
    }

    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    public void initData() {
        Log.d("LexiconActivityES", SPhelper.getString("openid"));
        // The response is parsed with fastjson into DanCiKuLieBiaoBean, and its data list becomes
        // the adapter's rows.
        OkHttpUtils
                .post()
                .url(ApiUrl.DANCIKULIEBIAO)
                .addParams("openId", SPhelper.getString("openid") + "")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        Log.d("LexiconActivityES", s);
                        DanCiKuLieBiaoBean danCiKuLieBiaoBean = JSON.parseObject(s, DanCiKuLieBiaoBean.class);
                        List<DanCiKuLieBiaoBean.DataBean> data = danCiKuLieBiaoBean.getData();
                            // A new layout manager and adapter are created for each response, so
                            // every successful load replaces the whole list.
                            LinearLayoutManager layoutManager = new LinearLayoutManager(LexiconActivity.this.mContext);
                            MyAdapter myAdapter = new MyAdapter(LexiconActivity.this.mContext, data, R.layout.lexicon_recycle);
                            sses.setLayoutManager(layoutManager);
                            sses.setAdapter(myAdapter);
                    }
                });
    }

    @Override
    public void initListener() {
    }
    /**
     * Reads "bookid" from SPhelper when called, so it must run after the new id is saved. Only a
     * response whose code is 0 shows the success toast; any other code gives no feedback.
     */
    private void getreplace() {
        OkHttpUtils
                .post()
                .url(ApiUrl.GENGHUANDANCIKU)
                .addParams("openId", SPhelper.getString("openid") + "")
                .addParams("bookId", SPhelper.getInt("bookid") + "")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        Log.d("LexiconActivityES", s);
                        ChangeBookBean changeBookBean = JSON.parseObject(s, ChangeBookBean.class);
                        if (changeBookBean.getCode() == 0) {
                            Toast.makeText(LexiconActivity.this.mContext, "词库更换成功", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    class MyAdapter extends BaseRecyclerAdapter<DanCiKuLieBiaoBean.DataBean> {

        /**
         * Holds -1 until a row is tapped, then the tapped position.
         */
        private int index = -1;

        public MyAdapter(Context context, List<DanCiKuLieBiaoBean.DataBean> dataList, int layoutId) {
            super(context, dataList, layoutId);
        }


        @Override
        protected void bindData(CommonViewHolder holder, DanCiKuLieBiaoBean.DataBean data, int position) {
            RelativeLayout leibiao2 = holder.getView(R.id.leibiao2);
            TextView changgui = holder.getView(R.id.changgui);
            RadioButton danradio = holder.getView(R.id.danradio);
            changgui.setText(data.getBook_name() + "(" + data.getBook_num() + ")");
            leibiao2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rebinding every row unchecks the old radio, checks the tapped one and lets
                    // that row replace the confirm listener. Example: the saved book is at
                    // position 2 and the user taps position 4, so index becomes 4. After rebinding
                    // only row 4 is checked, and 确认 saves row 4's book_id.
                    index = position;
                    notifyDataSetChanged();
                }
            });

            // The header shows the saved book; until a row is tapped, its radio is the checked one.
            if (SPhelper.getInt("bookid") == data.getBook_id()) {
                // This is set during binding, so the header text changes only when the saved
                // book's row is bound.
                dangqianciku.setText(data.getBook_name() + "(" + data.getBook_num() + ")");
            }
            danradio.setChecked(index == -1 ? SPhelper.getInt("bookid") == data.getBook_id() : index == position);
            // The checked row sets the confirm listener, so a tap on 确认 acts on that row's book.
            if (danradio.isChecked()) queren.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same test is repeated at tap time, so a listener left by a row that is
                    // no longer selected does nothing.
                    if (index == -1 ? SPhelper.getInt("bookid") == data.getBook_id() : index == position) {
                        // Saving before getreplace() matters, because that call reads "bookid"
                        // back from SPhelper.
                        SPhelper.save("bookid", data.getBook_id());
                        getreplace();
                        finish();
                    }
                }
            });
        }
    }




}
