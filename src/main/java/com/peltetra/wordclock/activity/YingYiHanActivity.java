/*
 * Runs a word-meaning quiz over the word ids passed in the "bookcnt" extra. For the word at
 * position kaishi it fetches details and meaning options, speaks the word, and lists four options
 * whose picks are checked against a saved meaning. A right pick moves on after one second through
 * the handler; a wrong pick offers a detail panel built from details preloaded for every id.
 * Callbacks and the option adapter share "mean", "cuowuid" and "dancizongshu" through SPhelper.
 * Three comma-terminated id lists are loaded from SPhelper at start and saved and posted in
 * onDestroy; back or the last word opens a summary popup.
 */
package com.peltetra.wordclock.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.peltetra.utils.DensityUtil;
import com.peltetra.utils.MD5Util;
import com.peltetra.utils.SPhelper;
import com.peltetra.wordclock.bean.DanCiXiangQingBean;
import com.peltetra.wordclock.bean.XuanXiangBean;
import com.peltetra.widget.CommonPopupWindow;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class YingYiHanActivity extends BaseActivity {

    @BindView(R.id.danci)
    TextView danci;
    @BindView(R.id.dui)
    TextView dui;
    @BindView(R.id.cuo)
    TextView cuo;
    @BindView(R.id.du)
    TextView du;
    @BindView(R.id.duying)
    TextView duying;
    @BindView(R.id.dumei)
    TextView dumei;
    @BindView(R.id.chakangengduo)
    TextView chakangengduo;
    @BindView(R.id.xiayige)
    TextView xiayige;
    @BindView(R.id.pb_progressbar)
    ProgressBar pbProgressbar;
    @BindView(R.id.xuanxiangss)
    LinearLayout xuanxiangss;
    @BindView(R.id.duss)
    LinearLayout duss;
    @BindView(R.id.shiyi)
    TextView shiyi;
    @BindView(R.id.liju_tv)
    TextView lijuTv;
    @BindView(R.id.liju_recycle)
    RecyclerView lijuRecycle;
    @BindView(R.id.danciss)
    TextView danciss;
    @BindView(R.id.fudumei)
    ImageView fudumei;
    @BindView(R.id.fuduying)
    ImageView fuduying;
    @BindView(R.id.duyinsssssss)
    ImageView duyinsssssss;
    @BindView(R.id.bianxing)
    TextView bianxing;
    @BindView(R.id.kuozhan)
    TextView kuozhan;
    @BindView(R.id.shiyi_lin)
    RelativeLayout shiyiLin;

    @BindView(R.id.customToolBar)
    CustomToolBar customToolBar;
    @BindView(R.id.recycle_suxue)
    RecyclerView recycleSuxue;
    @BindView(R.id.weizhangwo_iv)
    ImageView weizhangwoIv;
    @BindView(R.id.weizhangwo_tv)
    TextView weizhangwoTv;
    @BindView(R.id.fanweizhangwo_iv)
    ImageView fanweizhangwoIv;
    @BindView(R.id.fanweizhangwo_tv)
    TextView fanweizhangwoTv;
    @BindView(R.id.yizhangwo_tv)
    TextView yizhangwoTv;
    @BindView(R.id.yizhangwo_iv)
    ImageView yizhangwoIv;
    @BindView(R.id.fanyizhangwo_tv)
    TextView fanyizhangwoTv;
    @BindView(R.id.fanyizhangwo_iv)
    ImageView fanyizhangwoIv;
    @BindView(R.id.zheng)
    LinearLayout zheng;
    @BindView(R.id.fan)
    LinearLayout fan;
    @BindView(R.id.weishoucang)
    ImageView weishoucang;
    @BindView(R.id.yishoucang)
    ImageView yishoucang;
    /**
     * One speech engine at a time: every site that makes a new one shuts the previous one down
     * first, and onDestroy shuts the last.
     */
    private TextToSpeech textToSpeech;
    private String boo_kcnt;
    /**
     * All ids of split1 joined with a trailing comma, e.g. ids 3 and 7 give "3,7,", sent in one
     * request to preload every word's details.
     */
    private String xiangqingid;
    /**
     * Word ids in quiz order; kaishi indexes into it.
     */
    private String[] split1;
    /**
     * Chooses which list getYuJiaZai appends the shown word to: 1 for yizhangwo, 2 for weizhangwo;
     * the mastery toggles and the see-more handler switch it.
     */
    private int zw = 1;

    /**
     * Words whose details have loaded this round; saved as "dancizongshu" and compared with
     * split1.length to tell when the last word is reached.
     */
    private int zongshu = 0;
    /**
     * Index of the current word in split1; it only grows until a new round resets it to 0.
     */
    private int kaishi = 0;
    private int zhengque = 0;
    /**
     * Favourite, mastered and unmastered ids, each id followed by a comma, e.g. "5,12,", so that
     * ",id," can be removed by plain string replacement.
     */
    private String shoucang = "";
    private String yizhangwo = "";
    private String weizhangwo = "";

    /**
     * Details of every word in the round, filled by getGengDuo's callback and searched by id for
     * the detail panel.
     */
    private List<DanCiXiangQingBean.DataBean> yujiazai = new ArrayList<>();


    @Override
    public int getLayoutID() {
        return R.layout.activity_ying_yi_han;
    }

    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    public void initData() {

        // Needs the "bookcnt" extra, a comma-separated list of word ids; split drops a trailing
        // empty part, so "3,7," gives two ids.
        boo_kcnt = getIntent().getStringExtra("bookcnt");
        split1 = boo_kcnt.split(",");

        // The float cast keeps the division from truncating: with 4 ids and kaishi 0, 1/4*100
        // gives 25 rather than 0.
        float v = (float) (kaishi + 1) / split1.length * 100.0F;
        pbProgressbar.setProgress((int) v);
        // Its response saves the "mean" and "cuowuid" that the options and the panels rely on.
        getData();

        // Starts from the lists saved by the last onDestroy, so this round adds to them.
        String yizhangwoes = SPhelper.getString("yizhangwoes");
        yizhangwo = yizhangwo + yizhangwoes;
        String weizhangwoes = SPhelper.getString("weizhangwoes");
        weizhangwo = weizhangwo + weizhangwoes;
        String yishoucanges = SPhelper.getString("yishoucanges");
        shoucang = shoucang + yishoucanges;

        xiangqingid = "";
        for (int i = 0; i < split1.length; i++) {
            xiangqingid = xiangqingid + split1[i] + ",";
        }


        // Preloads the details of all ids so the see-more panel needs no further request.
        getGengDuo();
        chakangengduo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Swaps the options for the detail panel in its unmastered state, and zw 2 makes
                // getYuJiaZai record the word as not mastered.
                xuanxiangss.setVisibility(View.GONE);
                shiyiLin.setVisibility(View.VISIBLE);
                fan.setVisibility(View.VISIBLE);
                zheng.setVisibility(View.GONE);
                zw = 2;
                // "cuowuid" is the id of the word whose details getData loaded last.
                int cuowuid = SPhelper.getInt("cuowuid");
                for (int i = 0; i < yujiazai.size(); i++) {
                    // The preloaded details are searched by id. Nothing is shown if they have not
                    // arrived yet.
                    if (cuowuid == yujiazai.get(i).getId()) {
                        getYuJiaZai(i);
                        return;
                    }

                }

            }
        });

        xiayige.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int dancizongshu = SPhelper.getInt("dancizongshu");
                // Once as many words have loaded as there are ids the round is over and the
                // summary shows; otherwise the panel is hidden and the next word loads.
                if (dancizongshu == split1.length) {
                    getPop();
                } else {
                    chakangengduo.setVisibility(View.GONE);
                    xuanxiangss.setVisibility(View.VISIBLE);
                    shiyiLin.setVisibility(View.GONE);
                    kaishi++;
                    getData();

                    // With 4 ids, moving to kaishi 1 gives 2/4*100 = 50.
                    float v = (float) (kaishi + 1) / split1.length * 100.0F;
                    pbProgressbar.setProgress((int) v);
                }

            }
        });

        weizhangwoIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fan.setVisibility(View.VISIBLE);
                zheng.setVisibility(View.GONE);
                zw = 2;
                // Removes the id from the mastered list by matching ",id," after adding a leading
                // comma: "5,12," with id 12 becomes ",5,12,", then ",5,", then "5,". The added
                // comma lets the first entry match as well.
                yizhangwo = ("," + yizhangwo).replace("," + SPhelper.getInt("cuowuid") + ",", ",").substring(1);
                // The id is appended without checking for an existing entry.
                weizhangwo = weizhangwo + SPhelper.getInt("cuowuid") + ",";
            }
        });
        fanyizhangwoIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zheng.setVisibility(View.VISIBLE);
                fan.setVisibility(View.GONE);
                zw = 1;
                // Mirror of the unmastered toggle: drops the id from weizhangwo, appends it to
                // yizhangwo and sets zw back to 1.
                weizhangwo = ("," + weizhangwo).replace("," + SPhelper.getInt("cuowuid") + ",", ",").substring(1);
                yizhangwo = yizhangwo + SPhelper.getInt("cuowuid") + ",";


            }
        });


    }

    /**
     * Fills the detail panel from yujiazai entry iis and rebinds the favourite and pronunciation
     * buttons to that entry, replacing the listeners of any earlier call.
     */
    private void getYuJiaZai(int iis) {

        List<DanCiXiangQingBean.DataBean.SentenceBean> sentence = yujiazai.get(iis).getSentence();

        danciss.setText(yujiazai.get(iis).getWord());
        String reading = yujiazai.get(iis).getReading();
        // The reading must contain "|": indexOf would return -1 and substring(0, -1) would throw.
        // Text before the bar goes to duying, the rest, bar included, to dumei.
        int contains = reading.indexOf("|");
        String substring1 = reading.substring(0, contains);
        duying.setText(substring1);


        String substring = reading.substring(contains, reading.length());
        dumei.setText(substring);
        shiyi.setText(yujiazai.get(iis).getMean());
        // With no sentences the examples title and list are both hidden; otherwise a new adapter
        // is built for this word.
        if (sentence == null || sentence.size() == 0) {
            lijuTv.setVisibility(View.GONE);
            lijuRecycle.setVisibility(View.GONE);
        } else {
            lijuTv.setVisibility(View.VISIBLE);
            lijuRecycle.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            LiJuAdapter liJuAdapter = new LiJuAdapter(mContext, sentence, R.layout.liju_recycleview);
            lijuRecycle.setLayoutManager(linearLayoutManager);
            lijuRecycle.setAdapter(liJuAdapter);
        }
        if (yujiazai.get(iis).getDeform() == null
                || yujiazai.get(iis).getDeform().length() == 0) {
            kuozhan.setVisibility(View.GONE);
            bianxing.setVisibility(View.GONE);
        } else {
            String deform = yujiazai.get(iis).getDeform();
            String str = "";

            // 变形之间以 | 分隔，逐行显示
            for (int i = 0; i < deform.length(); i++) {
                String substring2 = deform.substring(i, i + 1);
                if (substring2.equals("|")) {
                    str = str + "\n";
                } else {
                    str = str + substring2;
                }
            }
            kuozhan.setVisibility(View.VISIBLE);
            bianxing.setVisibility(View.VISIBLE);
            kuozhan.setText(str);
        }


        // The star is reset to unfavourited on every call, whatever shoucang already holds.
        weishoucang.setVisibility(View.VISIBLE);
        yishoucang.setVisibility(View.GONE);
        weishoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                weishoucang.setVisibility(View.GONE);
                yishoucang.setVisibility(View.VISIBLE);
                // Appends the id on each tap, without checking for an existing entry.
                shoucang = shoucang + yujiazai.get(iis).getId() + ",";
            }
        });

        yishoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                weishoucang.setVisibility(View.VISIBLE);
                yishoucang.setVisibility(View.GONE);
                // The body acts only at the last index, so the id is removed once when shoucang is
                // non-empty; with an empty shoucang the loop never runs and nothing changes.
                for (int i=0;i<shoucang.length();i++){
                    if (i==shoucang.length()-1){
                        String substring = yujiazai.get(iis).getId() + ",";
                        shoucang = ("," + shoucang).replace("," + substring, ",").substring(1);
                        return;
                    }
                }

            }
        });
        // The see-more handler sets zw to 2 before calling here, so from there the shown word is
        // appended to weizhangwo.
        if (zw == 1) {
            yizhangwo = yizhangwo + yujiazai.get(iis).getId() + ",";
        } else if (zw == 2) {
            weizhangwo = weizhangwo + yujiazai.get(iis).getId() + ",";
        }


        fuduying.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shutting the old engine down first stops any speech still playing before the
                // field takes a new engine.
                if (textToSpeech != null) textToSpeech.shutdown();
                textToSpeech = new TextToSpeech(mContext, new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        // onInit ignores status; the word is spoken with Locale.UK, and if that
                        // language is unavailable a toast shows but speak is still called.
                        int result = textToSpeech.setLanguage(Locale.UK);
                        textToSpeech.setPitch(0.6F);// 设置音调，值越大声音越尖（女生），值越小则变成男声,1.0是常规
                        textToSpeech.setSpeechRate(1.0f);
                        if (result != TextToSpeech.LANG_AVAILABLE && result != TextToSpeech.LANG_COUNTRY_AVAILABLE) {
                            Toast.makeText(mContext, "暂时不支持这种语言的朗读", Toast.LENGTH_SHORT).show();
                        }
                        textToSpeech.speak(yujiazai.get(iis).getWord(), TextToSpeech.QUEUE_ADD, null);

                    }
                });

            }
        });
        fudumei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (textToSpeech != null) textToSpeech.shutdown();
                textToSpeech = new TextToSpeech(mContext, new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        // Same as the other pronunciation button but with Locale.US.
                        int result = textToSpeech.setLanguage(Locale.US);
                        textToSpeech.setPitch(0.6F);// 设置音调，值越大声音越尖（女生），值越小则变成男声,1.0是常规
                        textToSpeech.setSpeechRate(1.0f);
                        if (result != TextToSpeech.LANG_AVAILABLE && result != TextToSpeech.LANG_COUNTRY_AVAILABLE) {
                            Toast.makeText(mContext, "暂时不支持这种语言的朗读", Toast.LENGTH_SHORT).show();
                        }
                        textToSpeech.speak(yujiazai.get(iis).getWord(), TextToSpeech.QUEUE_ADD, null);
                    }
                });


            }
        });
    }

    /**
     * The callback only appends to yujiazai and updates no view.
     */
    private void getGengDuo() {
        String phone = SPhelper.getString("phone");
        long l = System.currentTimeMillis();
        String s = MD5Util.getMD5Str(phone);
        // JSCODE is the MD5 of the phone's MD5 joined with a fixed salt and the current time in
        // milliseconds; the same time goes in the time parameter.
        String md5Str = MD5Util.getMD5Str(s + "YOUR_API_SALT" + l);
        OkHttpUtils.post().url(ApiUrl.DANCIXIANGQING)
                .addParams("mobile", "" + phone)
                .addParams("JSCODE", "" + md5Str)
                .addParams("time", "" + l)
                .addParams("wordIDS", xiangqingid)
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String s) {
                Log.d("ReciteWordsFragment11", s);
                DanCiXiangQingBean danCiXiangQingBean = JSON.parseObject(s, DanCiXiangQingBean.class);
                List<DanCiXiangQingBean.DataBean> data = danCiXiangQingBean.getData();
                // Each call adds to yujiazai; nothing in this screen clears it.
                yujiazai.addAll(data);


            }
        });


    }


    /**
     * Loads word split1[kaishi] with two independent requests, one for its details and one for its
     * options; the right and wrong marks stay hidden until a pick is made.
     */
    private void getData() {
        dui.setVisibility(View.INVISIBLE);
        cuo.setVisibility(View.INVISIBLE);
        String phone = SPhelper.getString("phone");
        long l = System.currentTimeMillis();
        String s = MD5Util.getMD5Str(phone);
        String md5Str = MD5Util.getMD5Str(s + "YOUR_API_SALT" + l);
        OkHttpUtils.post().url(ApiUrl.DANCIXIANGQING)
                .addParams("mobile", "" + phone)
                .addParams("JSCODE", "" + md5Str)
                .addParams("time", "" + l)
                .addParams("wordIDS", split1[kaishi])
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String s) {
                Log.d("ReciteWordsFragment11", s);
                DanCiXiangQingBean danCiXiangQingBean = JSON.parseObject(s, DanCiXiangQingBean.class);
                List<DanCiXiangQingBean.DataBean> data1 = danCiXiangQingBean.getData();
                // Only the first entry of data is used; an empty data list would throw here.
                danci.setText(data1.get(0).getWord());
                String reading1 = data1.get(0).getReading();
                int contains1 = reading1.indexOf("|");
                String substring2 = reading1.substring(0, contains1);
                // MyAdapter compares each option's meaning with "mean"; see-more and the mastery
                // toggles read "cuowuid".
                SPhelper.save("mean", data1.get(0).getMean());
                SPhelper.save("cuowuid", data1.get(0).getId());
                // zongshu counts loaded words, so it reaches split1.length when the last word's
                // details arrive.
                zongshu++;
                SPhelper.save("dancizongshu", zongshu);
                SPhelper.save("danciduishu", zhengque);


                // Each loaded word gets a fresh engine that speaks it once ready.
                if (textToSpeech != null) textToSpeech.shutdown();
                textToSpeech = new TextToSpeech(mContext, new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        int result = textToSpeech.setLanguage(Locale.UK);
                        textToSpeech.setPitch(0.6F);// 设置音调，值越大声音越尖（女生），值越小则变成男声,1.0是常规
                        textToSpeech.setSpeechRate(1.0f);
                        if (result != TextToSpeech.LANG_AVAILABLE && result != TextToSpeech.LANG_COUNTRY_AVAILABLE) {
                            Toast.makeText(mContext, "暂时不支持这种语言的朗读", Toast.LENGTH_SHORT).show();
                        }
                        textToSpeech.speak(data1.get(0).getWord(), TextToSpeech.QUEUE_ADD, null);

                        // The replay button is wired only after the engine is initialised, and
                        // speaks the word of this response.
                        duyinsssssss.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                textToSpeech.speak(data1.get(0).getWord(), TextToSpeech.QUEUE_ADD, null);
                            }
                        });


                    }
                });


            }
        });


        // The word's own option entry is fetched first and then joined with the entries from
        // XUANXIANG, so both replies are needed before options show.
        OkHttpUtils.post().url(ApiUrl.DANCI)
                .addParams("wordIDS", split1[kaishi]).build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String s) {
                Log.d("ReciteWordsFragment11", s);
                XuanXiangBean xuanXiangBeans = JSON.parseObject(s, XuanXiangBean.class);
                List<XuanXiangBean.DataBean> datadacni = xuanXiangBeans.getData();

                OkHttpUtils.post().url(ApiUrl.XUANXIANG)
                        .build().execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        Log.d("ReciteWordsFragment11", s);
                        XuanXiangBean xuanXiangBean = JSON.parseObject(s, XuanXiangBean.class);
                        List<XuanXiangBean.DataBean> data = xuanXiangBean.getData();


                        // The word's own entry goes at the end of data.
                        data.addAll(datadacni);
                        // subList keeps indices 1 to 4, four options, and shuffle reorders them in
                        // place; data needs at least five entries or subList throws. With four
                        // entries from XUANXIANG plus the word's own, the list holds three of them
                        // and the word's entry.
                        List<XuanXiangBean.DataBean> suan = data.subList(1, 5);
                        Collections.shuffle(suan);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                        MyAdapter myAdapter = new MyAdapter(mContext, suan, R.layout.suxue_recycle);
                        recycleSuxue.setLayoutManager(linearLayoutManager);
                        recycleSuxue.setAdapter(myAdapter);

                    }
                });
            }
        });

    }

    class MyAdapter extends BaseRecyclerAdapter<XuanXiangBean.DataBean> {

        public MyAdapter(Context context, List<XuanXiangBean.DataBean> list, int layoutId) {
            super(context, list, layoutId);
        }

        /**
         * Position of the picked row, -1 for none; a new adapter per word starts each option list
         * unpicked.
         */
        private int index = -1;

        @Override
        protected void bindData(CommonViewHolder holder, XuanXiangBean.DataBean bean, int position) {
            TextView xuan1 = holder.getView(R.id.xuan1);
            xuan1.setText(bean.getMean());
            // Read at each bind, so the comparison uses the "mean" saved by the latest details
            // response.
            String mean = SPhelper.getString("mean");
            ImageView pansuan1 = holder.getView(R.id.pansuan1);
            ImageView adui = holder.getView(R.id.adui);
            ImageView acuo = holder.getView(R.id.acuo);
            LinearLayout xuanzhongssss = holder.getView(R.id.xuanzhongssss);

            pansuan1.setVisibility(View.VISIBLE);
            adui.setVisibility(View.INVISIBLE);
            acuo.setVisibility(View.INVISIBLE);
            // A tap stores the row's position and rebinds every row so each one sees the new
            // index.
            xuanzhongssss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    index = position;
                    notifyDataSetChanged();
                }
            });
            // After a pick every row turns unclickable; this must follow setOnClickListener, which
            // makes the view clickable again.
            if (index >= 0) {
                xuanzhongssss.setClickable(false);
            }
            // Only the picked row shows a verdict; the others keep the neutral mark.
            if (index == position) {

                if (mean.equals(bean.getMean())) {
                    pansuan1.setVisibility(View.INVISIBLE);
                    adui.setVisibility(View.VISIBLE);
                    acuo.setVisibility(View.INVISIBLE);
                    dui.setVisibility(View.VISIBLE);
                    cuo.setVisibility(View.INVISIBLE);
                    chakangengduo.setVisibility(View.GONE);
                    int dancizongshu = SPhelper.getInt("dancizongshu");
                    // zhengque counts every right answer and feeds the summary text in getPop.
                    zhengque++;
                    SPhelper.save("danciduishu", zhengque);
                    // On the last word the summary shows at once; otherwise message 0 advances
                    // after 1000 ms.
                    if (dancizongshu == split1.length) {
                        getPop();
                    } else {
                        handler.sendEmptyMessageDelayed(0, 1000);
                    }


                } else {
                    // A wrong pick reveals see-more while every row stays locked.
                    pansuan1.setVisibility(View.INVISIBLE);
                    adui.setVisibility(View.INVISIBLE);
                    acuo.setVisibility(View.VISIBLE);
                    dui.setVisibility(View.INVISIBLE);
                    cuo.setVisibility(View.VISIBLE);
                    chakangengduo.setVisibility(View.VISIBLE);
                }
            } else {
                pansuan1.setVisibility(View.VISIBLE);
                adui.setVisibility(View.INVISIBLE);
                acuo.setVisibility(View.INVISIBLE);
            }

        }
    }

    /**
     * Lists a word's example sentences, each with its type and its text.
     */
    class LiJuAdapter extends BaseRecyclerAdapter<DanCiXiangQingBean.DataBean.SentenceBean> {


        public LiJuAdapter(Context context, List<DanCiXiangQingBean.DataBean.SentenceBean> list, int layoutId) {
            super(context, list, layoutId);

        }

        @Override
        protected void bindData(CommonViewHolder holder, DanCiXiangQingBean.DataBean.SentenceBean bean, int position) {
            TextView yongzuo = holder.getView(R.id.yongzuo);
            TextView yuju = holder.getView(R.id.yuju);

            yongzuo.setText(bean.getType());
            yuju.setText(bean.getSentence());
        }


    }

    // 答对后延时切换到下一个单词
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // Handler() with no looper binds to the thread that builds the activity, so this
                // runs on the UI thread.
                kaishi++;

                getData();
                // Integer arithmetic: with 3 ids and zongshu 1, 100/3 is 33 and the bar shows 33;
                // zongshu still counts the words loaded before this getData replies.
                float v = 100 / split1.length * zongshu;
                pbProgressbar.setProgress((int) v);

            }

        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // 4 is KeyEvent.KEYCODE_BACK; returning true consumes it, so back shows the summary
        // instead of closing the screen. Other keys return false without reaching super.
        if (keyCode == 4) {
            getPop();
            return true;
        }

        return false;
    }

    @Override
    public void initListener() {
    }

    /**
     * Shows the summary popup anchored on the toolbar; its counts are written once, as zongshu and
     * zhengque stand when it opens.
     */
    private void getPop() {

        View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_fuxijieshu, null);
        CommonPopupWindow commonPopupWindow = new CommonPopupWindow(mContext, inflate, customToolBar);
        commonPopupWindow.showPop();
        TextView tuichu = inflate.findViewById(R.id.tuichu);
        TextView zaice = inflate.findViewById(R.id.zaice);
        TextView zongshu1 = inflate.findViewById(R.id.zongshu);
        tuichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commonPopupWindow.dismissPop();
                // finish leads to onDestroy, which saves and posts the lists.
                finish();
            }
        });
        zaice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trying again resets the position, loaded count and right answers.
                kaishi = 0;
                zongshu = 0;
                zhengque = 0;
                // With 4 ids this is 25, the first word's share.
                pbProgressbar.setProgress(100 / split1.length);
                chakangengduo.setVisibility(View.GONE);
                xuanxiangss.setVisibility(View.VISIBLE);
                shiyiLin.setVisibility(View.GONE);
                getData();
                commonPopupWindow.dismissPop();
            }
        });
        zongshu1.setText("本轮共测试单词数：" + zongshu + "个\n其中回答正确单词数：" + zhengque + "个");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (textToSpeech != null) textToSpeech.shutdown();
        // Today's date is formatted as yyyy-MM-dd and passed to DensityUtil.getStringToDate; its
        // result is sent as addtime.
        String date = "" + DensityUtil.getStringToDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), "yyyy-MM-dd");
        // The lists are saved and posted on every destroy, however the screen closes.
        getTiJiaoShuJu("" + date);
    }

    /**
     * Posts the learner's lists with the book settings from SPhelper; the reply is only logged.
     */
    private void getTiJiaoShuJu(String time) {
        String quanbuyixuees = SPhelper.getString("quanbuyixuees");
        // Split only for the word count in the log line.
        String[] split = quanbuyixuees.split(",");
        Log.d("WordStudyActivityssss", "全部已学：" + quanbuyixuees + "已掌握：" + yizhangwo + "未掌握：" + weizhangwo + "收藏：" + shoucang + "已学词数：" + split.length + "时间戳：" + time + "bookid：" + SPhelper.getInt("bookid") + "book_plan：" + SPhelper.getInt("bookplan"));
        // What is sent becomes the learner's lists, the copies the next quiz starts from.
        SPhelper.save("quanbuyixuees", quanbuyixuees);
        SPhelper.save("yizhangwoes", yizhangwo);
        SPhelper.save("weizhangwoes", weizhangwo);
        SPhelper.save("yishoucanges", shoucang);
        // "words" resends the stored all-learned list unchanged, "newWords" is empty and
        // "todayTime" is 0.
        OkHttpUtils.post().url(ApiUrl.TIJIAOSHUJU).
                addParams("words", quanbuyixuees)
                .addParams("wordsA", yizhangwo)
                .addParams("wordsB", weizhangwo)
                .addParams("wordsFav", shoucang)
                .addParams("newWords", "")
                .addParams("todayNum", "")  // a quiz learns no new word: "" leaves the day's count as it stands
                .addParams("todayTime", "0")
                .addParams("addtime", time)
                .addParams("bookId", SPhelper.getInt("bookid") + "")
                .addParams("book_plan", SPhelper.getInt("bookplan") + "")
                .addParams("openId", SPhelper.getString("openid") + "")
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String s) {
                Log.d("ReciteWordsFragment11", s);


            }
        });

    }

    /**
     * 生成count个从min（含）到max（不含）之间的不重复随机数，参数不合法时返回null
     * @param min
     * @param max
     * @param count 生成个数
     * @return
     */
    public static int[] randomCommon(int min, int max, int count) {
        if (count > (max - min + 1) || max < min) {
            return null;
        }
        int[] result = new int[count];
        int i = 0;
        while (i < count) {
            // Draws in [min, max): with min 2 and max 6, Math.random() times 4 truncates to 0..3,
            // giving 2..5.
            int num = (int) (Math.random() * (max - min)) + min;
            boolean flag = true;
            // A draw already in result is rejected and drawn again, so the loop ends only when
            // count distinct values are stored.
            for (int j = 0; j < result.length; j++) {
                if (num == result[j]) {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                result[i] = num;
                i++;
            }
        }
        return result;
    }
}
