/*
 * Runs a listening quiz over the word ids passed in the intent extra "bookcnt" as a
 * comma-separated string. For each id, getData fetches the word's details, speaks the word with
 * Android text-to-speech and fills four shuffled meaning options, while the learner types the word
 * they heard. The check button compares the typed text and the chosen meaning with values getData
 * left in SPhelper. A correct answer advances through the handler after one second, or shows the
 * end-of-round popup. getGengDuo preloads details for all ids into yujiazai, which getYuJiaZai
 * reads to fill the details panel. Mastered, unmastered and favourite ids are held as
 * comma-terminated strings, seeded from SPhelper in initData and saved and posted in onDestroy.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public class ListenActivity extends BaseActivity {
    @BindView(R.id.customToolBar)
    CustomToolBar customToolBar;
    @BindView(R.id.danciss)
    TextView danciss;
    @BindView(R.id.duying)
    TextView duying;
    @BindView(R.id.dumei)
    TextView dumei;
    @BindView(R.id.fudumei)
    ImageView fudumei;
    @BindView(R.id.fuduying)
    ImageView fuduying;
    @BindView(R.id.dui)
    TextView dui;
    @BindView(R.id.cuo)
    TextView cuo;
    @BindView(R.id.hanyu)
    EditText hanyu;
    @BindView(R.id.xiayigess)
    TextView xiayigess;
    @BindView(R.id.chakangengduo)
    TextView chakangengduo;
    @BindView(R.id.chakangengduoshiyi)
    TextView chakangengduoshiyi;
    @BindView(R.id.shiyi_lin)
    RelativeLayout shiyiLin;
    @BindView(R.id.shiyiss)
    TextView shiyiss;
    @BindView(R.id.weishoucang)
    ImageView weishoucang;
    @BindView(R.id.yishoucang)
    ImageView yishoucang;
    @BindView(R.id.pb_progressbar)
    ProgressBar pbProgressbar;
    @BindView(R.id.zhengss)
    LinearLayout zhengss;
    @BindView(R.id.weizhangwo_tvss)
    TextView weizhangwoTvss;
    @BindView(R.id.fanweizhangwo_ivss)
    ImageView fanweizhangwoIvss;
    @BindView(R.id.yizhangwo_tvss)
    TextView yizhangwoTvss;
    @BindView(R.id.fanyizhangwo_ivss)
    ImageView fanyizhangwoIvss;
    @BindView(R.id.fanss)
    LinearLayout fanss;
    @BindView(R.id.yizhangwo_ivss)
    ImageView yizhangwoIvss;
    @BindView(R.id.weizhangwo_ivss)
    ImageView weizhangwoIvss;
    @BindView(R.id.fanweizhangwo_tvss)
    TextView fanweizhangwoTvss;
    @BindView(R.id.shoulianzhangwo)
    RelativeLayout shoulianzhangwo;
    @BindView(R.id.duss)
    LinearLayout duss;
    /**
     * Raw "bookcnt" extra; initData splits it on commas into split1, so it must be present or the
     * split fails.
     */
    private String boo_kcnt;
    /**
     * Index into split1 of the word being quizzed; the next button and the handler increment it
     * before calling getData, and the retry button in getPop resets it to 0.
     */
    private int kaishi;
    private String[] split1;
    /**
     * Selects which list getYuJiaZai appends the shown word's id to: 1 adds it to yizhangwo
     * (mastered), 2 to weizhangwo (unmastered).
     */
    private int zw = 1;
    /**
     * Count of word-detail responses received this round; getData saves it as "dancizongshu", and
     * that value is compared with split1.length to decide whether the round is over.
     */
    private int zongshu = 0;
    /**
     * Id lists in the form "12,34,", each id followed by a comma. Removal prefixes a comma,
     * replaces ",id," with ",", then drops the first character: removing 12 from "12,34," gives
     * ",12,34," then ",34," then "34,".
     */
    private String shoucang = "";
    private String yizhangwo = "";
    private String weizhangwo = "";
    private String xiangqingid;
    private TextToSpeech textToSpeech;
    /**
     * Correct answers this round, saved as "danciduishu" and shown in the end popup.
     */
    private int zhengque = 0;
    /**
     * Filled asynchronously by getGengDuo's response, so it stays empty until that request
     * answers; getYuJiaZai indexes into it by position, not by id.
     */
    private List<DanCiXiangQingBean.DataBean> yujiazai = new ArrayList<>();
    /**
     * Message 0 is posted one second after a correct answer and moves to the next word. The
     * progress uses integer division over the words loaded so far: with 3 ids and zongshu 2 it is
     * (100 / 3) * 2 = 33 * 2 = 66. getData has not answered yet at that point, so zongshu still
     * excludes the new word.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    kaishi++;
                    getData();
                    pbProgressbar.setProgress((100 / split1.length) * zongshu);
                    hanyu.setText("");
                    break;
            }
        }
    };
    @BindView(R.id.fanyizhangwo_tvss)
    TextView fanyizhangwoTvss;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.xuanbutton1)
    RadioButton xuanbutton1;
    @BindView(R.id.xuanbutton2)
    RadioButton xuanbutton2;
    @BindView(R.id.xuanbutton3)
    RadioButton xuanbutton3;
    @BindView(R.id.xuanbutton4)
    RadioButton xuanbutton4;
    @BindView(R.id.xuanxiangss)
    LinearLayout xuanxiangss;
    @BindView(R.id.liju_tv)
    TextView lijuTv;
    @BindView(R.id.kuozhan)
    TextView kuozhan;
    @BindView(R.id.bianxing)
    TextView bianxing;

    @BindView(R.id.liju_recycle)
    RecyclerView lijuRecycle;

    @Override
    public void initView() {

        setImmBar(false);
    }

    @Override
    public void initData() {
        // Precondition: the starting intent carries "bookcnt"; without it, split is called on
        // null.
        boo_kcnt = getIntent().getStringExtra("bookcnt");
        split1 = boo_kcnt.split(",");
        // Progress counts the current word as reached: with 4 ids and kaishi 0 it is 1 / 4 * 100 =
        // 25.
        float bb = (float) (kaishi+1) / (float) split1.length * 100;
        int cc1 = (int) bb;

        pbProgressbar.setProgress(cc1);
        // getData starts its requests before the lists below are seeded; the requests answer
        // later, so the seeding is done by the time getYuJiaZai can append to the lists.
        getData();
        String yizhangwo = SPhelper.getString("yizhangwoes");
        // The fields start empty, so each list becomes whatever onDestroy saved last time, and ids
        // found in this round are appended after it.
        this.yizhangwo = this.yizhangwo + yizhangwo;
        String weizhangwo = SPhelper.getString("weizhangwoes");
        this.weizhangwo = this.weizhangwo + weizhangwo;
        String shoucang = SPhelper.getString("yishoucanges");
        this.shoucang = this.shoucang + shoucang;

        xiangqingid = "";
        // Joins every id back with a trailing comma, for example ids 5 and 9 give "5,9,", so
        // getGengDuo can fetch all details in one request.
        for (int i = 0; i < split1.length; i++) {
            xiangqingid += split1[i] + ",";

        }
        getGengDuo();

        //查看更多
        chakangengduo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the options for the details panel and sets zw to 2, so a word whose
                // details are opened is recorded as unmastered by getYuJiaZai.
                xuanxiangss.setVisibility(View.GONE);
                shiyiLin.setVisibility(View.VISIBLE);
                fanss.setVisibility(View.VISIBLE);
                zhengss.setVisibility(View.GONE);
                zw = 2;
                int cuoid = SPhelper.getInt("cuowuid");
                for (int i = 0; i < yujiazai.size(); i++) {
                    // Looks up the preloaded entry whose id matches the one the last word request
                    // saved as "cuowuid". It only looks at the entries yujiazai already holds.
                    // The loop stops at the first match. If
                    // nothing matches, the details view stays blank.
                    if (cuoid == yujiazai.get(i).getId()) {
                        getYuJiaZai(i);
                        return;
                    }

                }
            }
        });
        //下一个
        xiayigess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "dancizongshu" reaching the number of ids means the last word has already been
                // loaded, so the round ends with the popup instead of indexing past split1.
                if (SPhelper.getInt("dancizongshu") == split1.length) {
                    getPop();
                } else {
                    chakangengduo.setVisibility(View.GONE);
                    xuanxiangss.setVisibility(View.VISIBLE);
                    shiyiLin.setVisibility(View.GONE);
                    kaishi++;
                    getData();
                    hanyu.setText("");
                    // Same progress formula as initData: with 4 ids, moving to kaishi 1 gives 2 /
                    // 4 * 100 = 50.
                    float bb = (float) (kaishi+1) / (float) split1.length * 100;
                    int cc1 = (int) bb;
                    pbProgressbar.setProgress(cc1);
                }
            }
        });


        //未掌握
        weizhangwoIvss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //未掌握的点击方法
                fanss.setVisibility(View.VISIBLE);
                zhengss.setVisibility(View.GONE);

                // Moves the current word ("cuowuid", saved by getData) from the mastered list to
                // the unmastered one, using the comma-wrapping removal described at the list
                // fields.
                zw = 2;
                ListenActivity.this.yizhangwo = ("," + ListenActivity.this.yizhangwo).replace("," + SPhelper.getInt("cuowuid") + ",", ",").substring(1);
                ListenActivity.this.weizhangwo = ListenActivity.this.weizhangwo + SPhelper.getInt("cuowuid") + ",";

            }
        });
        //已掌握
        fanyizhangwoIvss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //已掌握的点击方法
                zhengss.setVisibility(View.VISIBLE);
                fanss.setVisibility(View.GONE);
                // Mirror of the unmastered toggle: restores zw to 1 and moves the current id from
                // weizhangwo back to yizhangwo.
                zw = 1;
                ListenActivity.this.weizhangwo = ("," + ListenActivity.this.weizhangwo).replace("," + SPhelper.getInt("cuowuid") + ",", ",").substring(1);
                ListenActivity.this.yizhangwo = ListenActivity.this.yizhangwo + SPhelper.getInt("cuowuid") + ",";


            }
        });

        hanyu.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The hint is cleared while the field has focus and put back when focus leaves.
                if (b) {
                    hanyu.setHint("");
                }else {
                    hanyu.setHint("点此默写出听到的单词（需打开手机声音）");
                }
            }
        });

    }

    /**
     * Fills the details panel from the preloaded entry at position page, re-binds the favourite
     * and pronunciation buttons to that entry, and records the entry's id in one list according to
     * zw.
     */
    private void getYuJiaZai(int page) {
        List<DanCiXiangQingBean.DataBean.SentenceBean> sentence = yujiazai.get(page).getSentence();
        danciss.setText(yujiazai.get(page).getWord());
        String reading2 = yujiazai.get(page).getReading();
        // The reading string must contain "|": the British part is everything before the first
        // bar, and the American part starts at the bar itself, so "ab|cd" shows "ab" and "|cd".
        String ying = reading2.substring(0, reading2.indexOf("|"));
        duying.setText(ying);
        String mei = reading2.substring(reading2.indexOf("|"), reading2.length());
        dumei.setText(mei);
        shiyiss.setText(yujiazai.get(page).getMean());
        // With no example sentences, both the heading and the list are hidden rather than showing
        // an empty list.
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

        if (yujiazai.get(page).getDeform() == null || yujiazai.get(page).getDeform().length() == 0) {
            kuozhan.setVisibility(View.GONE);
            bianxing.setVisibility(View.GONE);
        } else {
            String deform = yujiazai.get(page).getDeform();
            String hongzi2 = "";

            // Rebuilds the word-forms text character by character, turning each "|" into a line
            // break, so "a|b" is shown as "a" and "b" on two lines.
            for (int i = 0; i < deform.length(); i++) {
                String substring = deform.substring(i, i + 1);
                if (substring.equals("|")) {
                    hongzi2 = hongzi2 + "\n";
                } else {
                    hongzi2 = hongzi2 + substring;
                }
            }
            kuozhan.setVisibility(View.VISIBLE);
            bianxing.setVisibility(View.VISIBLE);
            kuozhan.setText(hongzi2);
        }

        // The favourite icons are reset to the unfavourited state on each call, whether or not the
        // id is already in shoucang.
        weishoucang.setVisibility(View.VISIBLE);
        yishoucang.setVisibility(View.GONE);
        weishoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                weishoucang.setVisibility(View.GONE);
                yishoucang.setVisibility(View.VISIBLE);
                shoucang = shoucang + yujiazai.get(page).getId() + ",";
            }
        });

        yishoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                weishoucang.setVisibility(View.VISIBLE);
                yishoucang.setVisibility(View.GONE);
                // The loop body only acts when i reaches the last index, so the removal runs once
                // when shoucang is non-empty; when shoucang is empty, nothing runs.
                for (int i = 0; i < shoucang.length(); i++) {
                    if (i == shoucang.length() - 1) {
                        String substring = ("," + shoucang).replace("," + yujiazai.get(page).getId() + ",", ",");
                        shoucang = substring.substring(1);
                        return;
                    }
                }
            }
        });

        // Each call appends the id again, so opening the details twice for one word lists it
        // twice.
        if (zw == 1) {
            yizhangwo = yizhangwo + yujiazai.get(page).getId() + ",";
        } else if (zw == 2) {

            weizhangwo = weizhangwo + yujiazai.get(page).getId() + ",";
        }


        fuduying.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap shuts down the previous engine and builds a new one; TextToSpeech
                // cannot speak until onInit runs, so setLanguage and speak happen inside the
                // callback. The British button uses Locale.UK, and the American one below uses
                // Locale.US.
                if (textToSpeech != null) {
                    textToSpeech.shutdown();
                }
                textToSpeech = new android.speech.tts.TextToSpeech(mContext, new android.speech.tts.TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        int result = textToSpeech.setLanguage(Locale.UK);
                        textToSpeech.setPitch(0.6f);// 设置音调，值越大声音越尖（女生），值越小则变成男声，1.0是常规
                        textToSpeech.setSpeechRate(1.0f);
                        // An unsupported locale shows a toast, but speak is still called
                        // afterwards.
                        if (result != TextToSpeech.LANG_COUNTRY_AVAILABLE && result != TextToSpeech.LANG_AVAILABLE) {
                            Toast.makeText(mContext, "暂时不支持这种语言的朗读", Toast.LENGTH_SHORT).show();
                        }
                        textToSpeech.speak(yujiazai.get(page).getWord(), TextToSpeech.QUEUE_ADD, null);
                    }
                });

            }
        });
        fudumei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textToSpeech != null) {
                    textToSpeech.shutdown();
                }
                textToSpeech = new android.speech.tts.TextToSpeech(mContext, new android.speech.tts.TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        int result = textToSpeech.setLanguage(Locale.US);
                        textToSpeech.setPitch(0.6f);// 设置音调，值越大声音越尖（女生），值越小则变成男声，1.0是常规
                        textToSpeech.setSpeechRate(1.0f);
                        if (result != TextToSpeech.LANG_COUNTRY_AVAILABLE && result != TextToSpeech.LANG_AVAILABLE) {
                            Toast.makeText(mContext, "暂时不支持这种语言的朗读", Toast.LENGTH_SHORT).show();
                        }
                        textToSpeech.speak(yujiazai.get(page).getWord(), TextToSpeech.QUEUE_ADD, null);
                    }
                });

            }
        });
    }

    private void getGengDuo() {

        String phone = SPhelper.getString("phone");
        long time = System.currentTimeMillis();
        String s = MD5Util.getMD5Str(phone);
        // Request signature: MD5 of the phone's MD5 concatenated with a fixed salt and the current
        // milliseconds; the same time value is sent as "time" so it can be recomputed on receipt.
        // getData builds the same signature.
        String jsoede = MD5Util.getMD5Str(s + "YOUR_API_SALT" + time);
        OkHttpUtils
                .post()
                .url(ApiUrl.DANCIXIANGQING)
                .addParams("mobile", phone + "")
                .addParams("JSCODE", jsoede + "")
                .addParams("time", time + "")
                .addParams("wordIDS", xiangqingid)
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        Log.d("ReciteWordsFragment11", s);
                        DanCiXiangQingBean danCiXiangQingBean = JSON.parseObject(s, DanCiXiangQingBean.class);
                        List<DanCiXiangQingBean.DataBean> danCiXiangQingBeanData = danCiXiangQingBean.getData();
                        // Responses are appended, not replacing earlier ones, so yujiazai keeps
                        // one entry per returned id for the whole activity.
                        yujiazai.addAll(danCiXiangQingBeanData);
                    }
                });


    }

    private void getData() {

        // The tick and cross are hidden while the next word loads, so the check button's "already
        // correct" guard is lifted for the new word.
        dui.setVisibility(View.INVISIBLE);
        cuo.setVisibility(View.INVISIBLE);


        String phone = SPhelper.getString("phone");
        long time = System.currentTimeMillis();
        String s = MD5Util.getMD5Str(phone);
        String jsoede = MD5Util.getMD5Str(s + "YOUR_API_SALT" + time);


        OkHttpUtils
                .post()
                .url(ApiUrl.DANCIXIANGQING)
                .addParams("mobile", phone + "")
                .addParams("JSCODE", jsoede + "")
                .addParams("time", time + "")
                .addParams("wordIDS", split1[kaishi])
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        Log.d("ReciteWordsFragment11", s);
                        DanCiXiangQingBean danCiXiangQingBean = JSON.parseObject(s, DanCiXiangQingBean.class);
                        List<DanCiXiangQingBean.DataBean> danCiXiangQingBeanData = danCiXiangQingBean.getData();
                        // Only the first returned entry is used; its word, meaning and id are
                        // saved so the check button, the mastery toggles and the details button
                        // can read them later.
                        String word = danCiXiangQingBeanData.get(0).getWord();
                        String mean = danCiXiangQingBeanData.get(0).getMean();
                        SPhelper.save("mean", word);
                        SPhelper.save("means", mean);
                        SPhelper.save("cuowuid", danCiXiangQingBeanData.get(0).getId());
                        Log.d("ListenActivityES", danCiXiangQingBeanData.get(0).getWord());
                        // zongshu counts loaded words, not answered ones, so it rises as soon as a
                        // word's details arrive.
                        zongshu++;
                        SPhelper.save("dancizongshu", zongshu);
                        SPhelper.save("danciduishu", zhengque);
                        if (textToSpeech != null) {
                            textToSpeech.shutdown();
                        }
                        // The old engine is shut down before a new one is built, so only one
                        // engine speaks at a time. The replay button is bound inside onInit, so it
                        // only works once this engine can speak.
                        textToSpeech = new android.speech.tts.TextToSpeech(mContext, new android.speech.tts.TextToSpeech.OnInitListener() {
                            @Override
                            public void onInit(int status) {
                                int result = textToSpeech.setLanguage(Locale.UK);
                                textToSpeech.setPitch(0.6f);// 设置音调，值越大声音越尖（女生），值越小则变成男声，1.0是常规
                                textToSpeech.setSpeechRate(1.0f);
                                if (result != TextToSpeech.LANG_COUNTRY_AVAILABLE && result != TextToSpeech.LANG_AVAILABLE) {
                                    Toast.makeText(mContext, "暂时不支持这种语言的朗读", Toast.LENGTH_SHORT).show();
                                }
                                textToSpeech.speak(danCiXiangQingBeanData.get(0).getWord(), TextToSpeech.QUEUE_ADD, null);
                                shoulianzhangwo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        textToSpeech.speak(danCiXiangQingBeanData.get(0).getWord(), TextToSpeech.QUEUE_ADD, null);
                                    }
                                });
                            }
                        });
                    }
                });


        OkHttpUtils
                .post()
                .url(ApiUrl.DANCI)
                .addParams("wordIDS", split1[kaishi])
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        Log.d("ReciteWordsFragment11", s);
                        XuanXiangBean xuanXiangBean = JSON.parseObject(s, XuanXiangBean.class);
                        List<XuanXiangBean.DataBean> dataBeanList = xuanXiangBean.getData();
                        // The DANCI response holds the current word's option; the nested XUANXIANG
                        // request supplies the other options, which are combined only after both
                        // have arrived.
                        OkHttpUtils
                                .post()
                                .url(ApiUrl.XUANXIANG)
                                .build()
                                .execute(new MyCallback(mContext) {
                                    @Override
                                    public void paseData(String s) {
                                        Log.d("ReciteWordsFragment11", s);
                                        XuanXiangBean xuanXiangBean = JSON.parseObject(s, XuanXiangBean.class);
                                        List<XuanXiangBean.DataBean> dataBeanList1 = xuanXiangBean.getData();
                                        // The correct option is appended after the others, and
                                        // subList(1, 5) takes positions 1 to 4. With four others
                                        // and one correct, that gives the last three others plus
                                        // the correct meaning. Fewer than five combined items make
                                        // subList throw.
                                        dataBeanList1.addAll(dataBeanList);
                                        Log.d("ListenActivityssss", "data.size():" + dataBeanList1.size());
                                        List<XuanXiangBean.DataBean> subList = dataBeanList1.subList(1, 5);
                                        // Shuffling the subList reorders those four items in
                                        // place, so the correct meaning's button varies between
                                        // words.
                                        Collections.shuffle(subList);
                                        // Clears the previous word's selection before the new
                                        // meanings are written.
                                        radiogroup.clearCheck();
                                        xuanbutton1.setText(subList.get(0).getMean());
                                        xuanbutton2.setText(subList.get(1).getMean());
                                        xuanbutton3.setText(subList.get(2).getMean());
                                        xuanbutton4.setText(subList.get(3).getMean());
                                        //查看释义
                                        chakangengduoshiyi.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Read when the check is tapped, after the word request
                                                // has answered: "mean" holds the word itself and "means"
                                                // holds its meaning.
                                                if (dui.getVisibility() == View.VISIBLE) {
                                                    // A visible tick means this word is already answered
                                                    // correctly; returning keeps zhengque from counting
                                                    // it twice and stops a second delayed advance from
                                                    // being queued.
                                                    return;
                                                }
                                                String mean = SPhelper.getString("mean");
                                                String means = SPhelper.getString("means");
                                                String s1 = "";
                                                // A RadioGroup keeps at most one button checked, so
                                                // at most one branch sets s1; with none checked it
                                                // stays empty.
                                                if (xuanbutton1.isChecked()) {

                                                    s1 = xuanbutton1.getText().toString();
                                                }
                                                if (xuanbutton2.isChecked()) {
                                                    s1 = xuanbutton2.getText().toString();
                                                }
                                                if (xuanbutton3.isChecked()) {
                                                    s1 = xuanbutton3.getText().toString();
                                                }
                                                if (xuanbutton4.isChecked()) {
                                                    s1 = xuanbutton4.getText().toString();
                                                }
                                                Log.d("ListenActivityES", s1);
                                                String s2 = hanyu.getText().toString();
                                                Log.d("ListenActivityES", s2);
                                                // Both parts must match exactly with String.equals:
                                                // the typed text must equal the saved word, case and
                                                // spaces included, and the chosen option must equal
                                                // the saved meaning.
                                                if (s2.equals(mean) && means.equals(s1)) {
                                                    dui.setVisibility(View.VISIBLE);
                                                    cuo.setVisibility(View.INVISIBLE);
                                                    chakangengduo.setVisibility(View.GONE);
                                                    zhengque++;
                                                    SPhelper.save("danciduishu", zhengque);
                                                    // After the last word, the popup is shown instead of
                                                    // posting the advance, so kaishi never moves past
                                                    // the end of split1.
                                                    if (SPhelper.getInt("dancizongshu") == split1.length) {
                                                        getPop();
                                                    } else {
                                                        handler.sendEmptyMessageDelayed(0, 1000);
                                                    }

                                                } else {
                                                    // A wrong answer leaves the word in place so the
                                                    // learner can try again, and reveals the details
                                                    // button.
                                                    dui.setVisibility(View.INVISIBLE);
                                                    cuo.setVisibility(View.VISIBLE);
                                                    chakangengduo.setVisibility(View.VISIBLE);
                                                }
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

    @Override
    public int getLayoutID() {
        return R.layout.activity_listen;
    }

    @Override
    protected void onDestroy() {

        // The engine is released before the activity is torn down, so no speech continues after
        // leaving.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
        // Today is formatted as yyyy-MM-dd and passed through DensityUtil.getStringToDate; its
        // result, turned into a string, is sent as "addtime".
        String date = "" + DensityUtil.getStringToDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), "yyyy-MM-dd");
        getTiJiaoShuJu("" + date);
    }


    private void getTiJiaoShuJu(String time) {

        // "quanbuyixuees" is read and written back unchanged; this round adds nothing to it.
        String quanbuyixue = SPhelper.getString("quanbuyixuees");
        // What is sent becomes the learner's lists, the copies the next quiz starts from.
        SPhelper.save("quanbuyixuees", quanbuyixue);
        SPhelper.save("yizhangwoes", yizhangwo);
        SPhelper.save("weizhangwoes", weizhangwo);
        SPhelper.save("yishoucanges", shoucang);
        // Posts all three lists with the book and plan ids; the response is only logged, and the
        // lists are saved locally above whether or not the post succeeds.
        OkHttpUtils
                .post()
                .url(ApiUrl.TIJIAOSHUJU)
                .addParams("words", quanbuyixue)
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
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        Log.d("ReciteWordsFragment11", s);

                    }
                });
    }

    /**
     * 该函数可以从max-min中产生n个不同的随机数,n也就是你想要产生的数量
     */
    public static int[] randomCommon(int min, int max, int n) {
        //如果数量超出范围或最大值小于最小值
        if (n > (max - min + 1) || max < min) {
            //也就是要产生5个数，你给了个范围是1到3，这是不符合常理的
            return null;
        }
        //产生结果数组
        int[] result = new int[n];
        int count = 0;
        //直到产生n个数为止
        while (count < n) {
            //先产生最小值到最大值范围内的某个数
            int num = (int) (Math.random() * (max - min)) + min;
            //是否重复的标志
            boolean flag = true;
            for (int j = 0; j < n; j++) {
                if (num == result[j]) {
                    //发现重复设置标志
                    flag = false;
                    break;
                }
            }
            if (flag) {
                //如果没有重复的赋予结果
                result[count] = num;
                //结果集合中又多了一个数
                count++;
            }
        }
        return result;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does not close the screen directly: it opens the end-of-round popup, whose exit
        // button finishes the activity. Returning true consumes the key; other keys return false
        // without calling the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getPop();
            return true;
        }

        return false;
    }

    /**
     * Shows the round summary, anchored on the toolbar, with an exit button that finishes the
     * activity and a retry button that restarts the round.
     */
    private void getPop() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_fuxijieshu, null);
        CommonPopupWindow commonPopupWindow = new CommonPopupWindow(mContext, inflate, customToolBar);
        commonPopupWindow.showPop();
        TextView tuichu = inflate.findViewById(R.id.tuichu);
        TextView zaice = inflate.findViewById(R.id.zaice);
        // This local TextView shadows the zongshu field, which is why the count is read through
        // ListenActivity.this.
        TextView zongshu = inflate.findViewById(R.id.zongshu);
        tuichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonPopupWindow.dismissPop();
                ListenActivity.this.finish();
            }
        });

        zaice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarts the round from the first id and resets the loaded and correct counts.
                kaishi = 0;
                ListenActivity.this.zongshu = 0;
                zhengque = 0;
                chakangengduo.setVisibility(View.GONE);
                xuanxiangss.setVisibility(View.VISIBLE);
                shiyiLin.setVisibility(View.GONE);
                getData();
                hanyu.setText("");
                // Progress for the first word: with 4 ids it is 100 / 4 = 25.
                pbProgressbar.setProgress(100 / split1.length);
                commonPopupWindow.dismissPop();
            }
        });
        // The counts are read when the popup is built, so they show the totals at the moment it
        // opened.
        zongshu.setText("本轮共测试单词数：" + ListenActivity.this.zongshu + "个\n" +
                "其中回答正确单词数：" + zhengque + "个");
    }

    /**
     * Binds each example sentence's type and its text into one row of the details panel's sentence
     * list, built in getYuJiaZai from the preloaded entry.
     */
    class LiJuAdapter extends BaseRecyclerAdapter<DanCiXiangQingBean.DataBean.SentenceBean> {

        public LiJuAdapter(Context context, List<DanCiXiangQingBean.DataBean.SentenceBean> data, int layoutResId) {
            super(context, data, layoutResId);
        }


        @Override
        protected void bindData(CommonViewHolder holder, DanCiXiangQingBean.DataBean.SentenceBean dataBean, int position) {
            TextView yongzuo = holder.getView(R.id.yongzuo);
            TextView yuju = holder.getView(R.id.yuju);
            yongzuo.setText(dataBean.getType());
            yuju.setText(dataBean.getSentence());
        }
    }
}
