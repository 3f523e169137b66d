/*
 * Lists the current book's newly added words with each meaning under a cover that can be shown or
 * hidden, and opens practice screens for those words. initData resets the cover mode, then posts a
 * signed request for the user's word lists. Its callback caches the lists in preferences and shows
 * the new-word count. Only when there are new words does it post their ids to a second endpoint,
 * whose reply fills the RecyclerView through MyAdapter. The "quanbuyixue" preference is shared
 * between the two header toggles and every row bind: 1 shows each row's cover view, 2 hides it.
 */
package com.peltetra.wordclock.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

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
import com.peltetra.utils.MD5Util;
import com.peltetra.utils.SPhelper;
import com.peltetra.wordclock.bean.DanCiBean;
import com.peltetra.wordclock.bean.ShuJuFanHuiBean;
import com.peltetra.widget.CommonPopupWindow;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

public class NewWordActivity extends BaseActivity {

    @BindView(R.id.customToolBar)
    CustomToolBar customToolBar;
    @BindView(R.id.gongy)
    TextView gongy;
    @BindView(R.id.learn_recy)
    RecyclerView learnRecy;
    @BindView(R.id.yuedu)
    TextView yuedu;
    @BindView(R.id.xianshishiyi)
    TextView xianshishiyi;
    @BindView(R.id.yincangshiyi)
    TextView yincangshiyi;
    @BindView(R.id.ceshi)
    TextView ceshi;

    /**
     * Stays null until the second request returns, so both toggle handlers check it before
     * refreshing the list.
     */
    private MyAdapter myAdapter;
    private int isis;

    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    public void initData() {
        // Each start resets the cover mode to 1, so covers begin visible whatever mode the toggles
        // left before.
        SPhelper.save("quanbuyixue", 1);

        String phone = SPhelper.getString("phone");
        // The same timestamp is hashed into JSCODE and also posted as "time", so the server can
        // recompute the signature from the posted values.
        long timeStamp = System.currentTimeMillis();
        // request signature: md5(md5(phone) + salt + time)
        String jscode = MD5Util.getMD5Str(MD5Util.getMD5Str(phone) + "SIGN_SALT_PLACEHOLDER" + timeStamp);
        OkHttpUtils.post().url(ApiUrl.YONGHUFANHUIDESHUJU)
                .addParams("mobile", "" + phone)
                .addParams("JSCODE", "" + jscode)
                .addParams("time", "" + timeStamp)
                .addParams("bookId", "" + SPhelper.getInt("bookid"))
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String data) {
                        ShuJuFanHuiBean bean = JSON.parseObject(data, ShuJuFanHuiBean.class);

                        // Only the first element of data is read; it carries all the user's lists
                        // for the book.
                        List<ShuJuFanHuiBean.DataBean> datas = bean.getData();
                        //1.字符串转数组
                        SPhelper.save("openid", bean.getExplain());
                        // These lists are cached in preferences under their own keys; this screen
                        // itself only goes on to use user_newWords.
                        SPhelper.save("quanbuyixuees", datas.get(0).getUser_words());
                        SPhelper.save("yizhangwoes", datas.get(0).getUser_wordsA());
                        SPhelper.save("weizhangwoes", datas.get(0).getUser_wordsB());
                        SPhelper.save("yishoucanges", datas.get(0).getUser_wordsFav());
                        String user_newWords = datas.get(0).getUser_newWords();
                        // The word ids arrive as one comma-separated string. String.split never
                        // returns an empty array for an empty input, so "" yields one element; the
                        // empty string is checked on its own below.
                        String[] shul = user_newWords.split(",");

                        Log.d("NewWordActivity", user_newWords);
                        Log.d("NewWordActivity", "shul.length:" + shul.length);
                        Log.d("NewWordActivity", shul[0]);
                        if (shul.length > 1) {
                            Log.d("NewWordActivity", shul[1]);
                        }

                        // This branch is reached for the empty string and for inputs made only of
                        // commas, e.g. ",," gives length 0.
                        if (shul.length <= 0 || user_newWords.isEmpty()) {
                            gongy.setText("共有词汇0个");
                        } else {
                            //2.词汇显示
                            gongy.setText("共有词汇" + shul.length + "个");

                            // The whole comma-separated string is posted unchanged as wordIDS, and
                            // the reply holds one entry per word to list.
                            OkHttpUtils.post().url(ApiUrl.DANCI)
                                    .addParams("wordIDS", user_newWords)
                                    .build()
                                    .execute(new MyCallback(mContext) {
                                        @Override
                                        public void paseData(String data) {
                                            Log.d("ReciteWordsFragment11",data);

                                            // Parsed with fastjson into DanCiBean; each DataBean
                                            // in its data list becomes one row.
                                            DanCiBean danCiBean = JSON.parseObject(data, DanCiBean.class);
                                            List<DanCiBean.DataBean> dancidata = danCiBean.getData();

                                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);

                                            // A new adapter is built from every reply, replacing
                                            // whatever myAdapter held before.
                                            myAdapter = new MyAdapter(mContext, dancidata, R.layout.learn_recycle);

                                            learnRecy.setLayoutManager(linearLayoutManager);
                                            learnRecy.setAdapter(myAdapter);
                                        }
                                    });
                        }

                        // The practice popup listener is attached only here, after the first
                        // response, so tapping ceshi before then does nothing; it is attached even
                        // when the count is zero.
                        ceshi.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //首先创建对象,拿到布局文件
                                View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_fuxiyixue, null);
                                //获得pop
                                final CommonPopupWindow commonPopupWindow = new CommonPopupWindow(mContext, popView, customToolBar);
                                // popView is the same view handed to the popup, so the
                                // findViewById calls below reach the buttons inside the shown
                                // popup.
                                commonPopupWindow.showPop();

                                TextView biancess = popView.findViewById(R.id.biancess);
                                TextView hanyiyingss = popView.findViewById(R.id.hanyiyingss);
                                TextView yingyihanss = popView.findViewById(R.id.yingyihanss);
                                TextView pinxuess = popView.findViewById(R.id.pinxuess);
                                TextView tingyinss = popView.findViewById(R.id.tingyinss);

                                // Each of the five buttons opens a different practice activity
                                // with the same "bookcnt" extra, the raw comma-separated new-word
                                // string, and then dismisses the popup.
                                biancess.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent=new Intent(mContext,AuditionActivity.class);
                                        intent.putExtra("bookcnt", datas.get(0).getUser_newWords());
                                        startActivity(intent);
                                        commonPopupWindow.dismissPop();
                                    }
                                });
                                hanyiyingss.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent=new Intent(mContext,HanYiYingActivity.class);
                                        intent.putExtra("bookcnt", datas.get(0).getUser_newWords());
                                        startActivity(intent);
                                        commonPopupWindow.dismissPop();
                                    }
                                });
                                yingyihanss.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent=new Intent(mContext,YingYiHanActivity.class);
                                        intent.putExtra("bookcnt", datas.get(0).getUser_newWords());
                                        startActivity(intent);
                                        commonPopupWindow.dismissPop();
                                    }
                                });
                                pinxuess.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent=new Intent(mContext,SpellActivity.class);
                                        intent.putExtra("bookcnt", datas.get(0).getUser_newWords());
                                        startActivity(intent);
                                        commonPopupWindow.dismissPop();
                                    }
                                });
                                tingyinss.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent=new Intent(mContext,ListenActivity.class);
                                        intent.putExtra("bookcnt", datas.get(0).getUser_newWords());
                                        startActivity(intent);
                                        commonPopupWindow.dismissPop();
                                    }
                                });
                            }
                        });
                    }

                });

        // Switches to mode 2: swaps which toggle button is visible, then rebinds every row so each
        // cover view becomes GONE.
        xianshishiyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                xianshishiyi.setVisibility(View.GONE);
                yincangshiyi.setVisibility(View.VISIBLE);
                SPhelper.save("quanbuyixue", 2);
                if (myAdapter != null) {
                    myAdapter.notifyDataSetChanged();
                }
            }
        });

        // Switches back to mode 1, so every row's cover is visible again after the rebind.
        yincangshiyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                xianshishiyi.setVisibility(View.VISIBLE);
                yincangshiyi.setVisibility(View.GONE);
                SPhelper.save("quanbuyixue", 1);
                if (myAdapter != null) {
                    myAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_new_word;
    }

    @Override
    public void initListener() {

    }

    //适配器
    class MyAdapter extends BaseRecyclerAdapter<DanCiBean.DataBean> {

        /**
         * datas and layoutId go straight to BaseRecyclerAdapter; each row is inflated from
         * learn_recycle.
         */
        public MyAdapter(Context context, List<DanCiBean.DataBean> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        /**
         * Binds one row: ying gets the word, han its meaning, and the cover view's visibility
         * follows the shared mode.
         */
        @Override
        protected void bindData(CommonViewHolder helper, final DanCiBean.DataBean data, int position) {
            TextView ying = helper.getView(R.id.ying);
            ying.setText(data.getWord());
            TextView han = helper.getView(R.id.han);
            han.setText(data.getMean());
            final View yincang = helper.getView(R.id.yincang);

            // Read on every bind, which is how notifyDataSetChanged from the header toggles
            // reaches each row; any value other than 1 or 2 leaves the recycled view's previous
            // visibility.
            int quanbu = SPhelper.getInt("quanbuyixue");

            if (quanbu == 1) {
                yincang.setVisibility(View.VISIBLE);
            } else if (quanbu == 2) {
                yincang.setVisibility(View.GONE);
            }

            // isis is one field shared by the whole activity, not per row, and each bind sets it
            // back to 1; the toggle itself reads the row's own sid, so rows do not affect each
            // other.
            isis = 1;
            // sid holds per-row state in the data item: 1 means the cover is up, 2 means it was
            // tapped away. Because it is reset here, a row rebound by scrolling or by a mode
            // toggle starts at 1 again.
            data.setSid(1);
            // Tapping the cover hides it for this row only, and only while sid is 1.
            yincang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (data.getSid() == 1) {
                        yincang.setVisibility(View.GONE);
                        isis = 2;
                        data.setSid(2);
                    }
                }
            });

            // Tapping the meaning restores the cover only after it was tapped away (sid 2); in
            // mode 2 sid stays 1, so this does nothing.
            han.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (data.getSid() == 2) {
                        yincang.setVisibility(View.VISIBLE);
                        isis = 1;
                        data.setSid(1);
                    }
                }
            });

            // Tapping the word opens ShengCiBenActivity with that word's id as "ids".
            ying.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, ShengCiBenActivity.class);
                    intent.putExtra("ids", data.getId());
                    startActivity(intent);
                }
            });

        }
    }
}
