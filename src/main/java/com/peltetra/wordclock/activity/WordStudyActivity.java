/*
 * Steps a learner through word IDs one at a time and records how each one went. initData reads a
 * comma-separated ID list and counters from SPhelper and the learner's lists from the launching
 * Intent, then picks a start index pail. getData fills the front card from ApiUrl.DANCIXIANGQING
 * and speaks the word, while getGengDuo fetches the same word into the yujiazai cache that
 * getYuJiaZai reads for the detail panel. Each "next" tap files the current ID under yizhangwo or
 * weizhangwo according to zw and advances pail and xianzhi; once xianzhi passes daybumber, getPop
 * shows the share dialog. onDestroy then saves and posts all four lists through getTiJiaoShuJu and
 * posts an EventBus "recite" message.
 */
package com.peltetra.wordclock.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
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
import com.peltetra.utils.GlideUtils;
import com.peltetra.utils.MD5Util;
import com.peltetra.utils.MsgEvent;
import com.peltetra.utils.SPhelper;
import com.peltetra.wordclock.bean.DanCiXiangQingBean;
import com.peltetra.wordclock.bean.ShuJuFanHuiBean;
import com.peltetra.utils.SharePopWindow;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:学习单词界面
 */
public class WordStudyActivity extends BaseActivity {


    /**
     * Front-card reading: getData fills it with one half of the word's reading, chosen by the
     * "meiying" setting.
     */
    @BindView(R.id.du)
    TextView du;
    @BindView(R.id.danci)
    TextView danci;
    @BindView(R.id.shiyi)
    TextView shiyi;
    @BindView(R.id.dumei)//美式
    TextView dumei;
    @BindView(R.id.duying)
    TextView duying;
    @BindView(R.id.duss)
    LinearLayout duss;
    @BindView(R.id.kuozhan)
    TextView kuozhan;
    @BindView(R.id.bianxing)
    TextView bianxing;
    @BindView(R.id.shoulian)
    LinearLayout shoulian;
    @BindView(R.id.shoulianzhanwo)
    LinearLayout shoulianzhanwo;
    @BindView(R.id.jindubeijing)
    LinearLayout jindubeijing;
    @BindView(R.id.zheng)
    LinearLayout zheng;
    @BindView(R.id.fan)
    LinearLayout fan;
    /**
     * Reveals the detail area under the front card; its click handler is set in initData.
     */
    @BindView(R.id.shoulianzhangwo)
    TextView shoulianzhangwo;
    @BindView(R.id.fanyizhangwo_iv)
    ImageView fanyizhangwoIv;
    @BindView(R.id.fanyizhangwo_tv)
    TextView fanyizhangwoTv;
    @BindView(R.id.weizhangwo_iv)
    ImageView weizhangwoIv;
    @BindView(R.id.weizhangwo_tv)
    TextView weizhangwoTv;
    @BindView(R.id.yizhangwo_iv)
    ImageView yizhangwoIv;
    @BindView(R.id.yizhangwo_tv)
    TextView yizhangwoTv;
    @BindView(R.id.customToolBar)
    CustomToolBar customToolBar;
    @BindView(R.id.pb_progressbar)
    ProgressBar pbProgressbar;
    @BindView(R.id.danciss)
    TextView danciss;
    @BindView(R.id.shiyiss)
    TextView shiyiss;
    @BindView(R.id.fudumei)//美式
            ImageView fudumei;//美式
    @BindView(R.id.fuduying)//英式
            ImageView fuduying;
    @BindView(R.id.zhengss)
    LinearLayout zhengss;
    @BindView(R.id.fanss)
    LinearLayout fanss;
    @BindView(R.id.fanyizhangwo_ivss)
    ImageView fanyizhangwoIvss;
    @BindView(R.id.fanyizhangwo_tvss)
    TextView fanyizhangwoTvss;
    @BindView(R.id.weizhangwo_ivss)
    ImageView weizhangwoIvss;
    @BindView(R.id.weizhangwo_tvss)
    TextView weizhangwoTvss;
    @BindView(R.id.yizhangwo_ivss)
    ImageView yizhangwoIvss;
    @BindView(R.id.yizhangwo_tvss)
    TextView yizhangwoTvss;
    @BindView(R.id.linss1)
    LinearLayout linss1;
    @BindView(R.id.linss2)
    LinearLayout linss2;
    /**
     * Next button on the front layout; xiayigess does the same job on the detail layout, and both
     * handlers must stay identical.
     */
    @BindView(R.id.xiayige)
    TextView xiayige;
    @BindView(R.id.xiayigess)
    TextView xiayigess;
    @BindView(R.id.liju_tv)
    TextView lijuTv;
    @BindView(R.id.liju_recycle)
    RecyclerView lijuRecycle;
    @BindView(R.id.weishoucang)
    ImageView weishoucang;
    @BindView(R.id.fudus)
    ImageView fudus;
    @BindView(R.id.yishoucang)
    ImageView yishoucang;
    @BindView(R.id.chakangengduoshiyi)
    TextView chakangengduoshiyi; // 查看更多释义
    @BindView(R.id.chakangengduoshiyi2)
    TextView chakangengduoshiyi2; // 查看更多释义
    @BindView(R.id.shiyi_lin)
    RelativeLayout shiyiLin;
    @BindView(R.id.ssssss)
    LinearLayout ssssss;
    @BindView(R.id.fanweizhangwo_tv)
    TextView fanweizhangwoTv;
    @BindView(R.id.fanweizhangwo_iv)
    ImageView fanweizhangwoIv;
    @BindView(R.id.fanweizhangwo_tvss)
    TextView fanweizhangwoTvss;
    @BindView(R.id.fanweizhangwo_ivss)
    ImageView fanweizhangwoIvss;


    /**
     * Word IDs from SPhelper "bookcnt" split on commas; pail indexes it, and its entries are sent
     * as wordIDS. An empty "bookcnt" still gives a one-element array holding "".
     */
    private String[] danciku;
    /**
     * Daily target read from "daynumbe"; used as the progress denominator and as the xianzhi
     * limit.
     */
    private int daybumber;
    /**
     * Index into danciku of the word on screen. It starts at 0 and moves forward one step per
     * "next" tap.
     */
    private int pail;
    /**
     * Read from "fulltime". It chooses the start branch in initData and scales jisuan.
     */
    private int filltime;


    /**
     * Verdict for the current word: 1 files its ID in yizhangwo, 2 in weizhangwo. The toggle icons
     * and the two "more meanings" buttons set it, and a "next" tap reads it.
     */
    private int zw = 1;
    /**
     * Count of words done today. It is compared with daybumber after each "next" tap and sent as
     * todayNum.
     */
    private int xianzhi = 0; //限制完成总数
    /**
     * Comma-separated ID lists. Each one starts from its Intent extra and grows by "id," per word;
     * getTiJiaoShuJu saves and posts all four.
     */
    private String shoucang = "";
    private String quanbuyixue = "";
    private String yizhangwo = "";
    private String weizhangwo = "";
    private String mUserwordsa;
    private String mUserwordsb;
    private String mUserwordsfav;
    /**
     * Starts at daybumber and is decremented once for each word advanced.
     */
    private int sss;
    /**
     * Holds one engine at a time. Every path that creates a new engine shuts the previous one down
     * first, except getData, whose callers shut it down before calling it.
     */
    private TextToSpeech textToSpeech;

    /**
     * Offset of today's first word in danciku: daybumber * filltime, e.g. 10 * 2 = 20.
     */
    private int jisuan = 0;

    private String xiangqingid;
    /**
     * Word details gathered by getGengDuo. Entries are only ever added, and lookups match by ID
     * rather than position.
     */
    private List<DanCiXiangQingBean.DataBean> yujiazai = new ArrayList<>();

    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    public void initData() {

        // Both "daynumbe" and "fulltime" must already be stored; a daybumber of 0 would make every
        // progress value below infinite.
        danciku = SPhelper.getString("bookcnt").split(",");
        daybumber = SPhelper.getInt("daynumbe");
        filltime = SPhelper.getInt("fulltime");
        // The float cast comes before the division, so e.g. (0 + 1) / 20 * 100 gives 5 rather than
        // the 0 integer division would give. ProgressBar clamps anything outside its range.
        float v = (float) (xianzhi + 1) / daybumber * 100;
        pbProgressbar.setProgress((int) (v));


        Intent intent = getIntent();
        // IDs already learned, used to work out where today's session resumes.
        String userwordss = intent.getStringExtra("userwords");
        String[] user = userwordss.split(",");
        // Each list begins as the full value received, so the IDs added in this session are
        // appended after it.
        quanbuyixue = quanbuyixue + userwordss;
        mUserwordsa = intent.getStringExtra("userwordsa");
        yizhangwo = yizhangwo + mUserwordsa;
        mUserwordsb = intent.getStringExtra("userwordsb");
        weizhangwo = weizhangwo + mUserwordsb;
        mUserwordsfav = intent.getStringExtra("userwordsfav");
        shoucang = shoucang + mUserwordsfav;

        // A todaynum of 0 means nothing has been done today, so xianzhi starts at 1. Otherwise the
        // passed count is resumed as is.
        int todaynum = intent.getIntExtra("todaynum", 0);
        if (todaynum == 0) {
            xianzhi++;
        } else {
            xianzhi = todaynum;
        }


        // Picks the resume point. With learned words and filltime > 0, the next unseen ID is at
        // user.length. Example: "5,9,12," splits to 3 entries (split drops the trailing empty
        // string), so pail = 3 and that ID is added to quanbuyixue. With filltime 0, the last
        // learned entry is shown again and is not re-added.
        if (userwordss.length() != 0 && userwordss != null) {
            if (filltime > 0) {
                pail = user.length;
                getData(pail);
                quanbuyixue = quanbuyixue + danciku[pail] + ',';
                float v1 = (float) (xianzhi + 1) / daybumber * 100;
                pbProgressbar.setProgress((int) (v1));
            } else {
                pail = user.length - 1;
                getData(pail);
                float v1 = (float) (xianzhi + 1) / daybumber * 100;
                pbProgressbar.setProgress((int) (v1));
            }

        } else {
            // No learned words: pail keeps its default 0, so the first ID is shown and recorded.
            getData(pail);
            quanbuyixue = quanbuyixue + danciku[pail] + ',';
        }

        // Opens the detail area and switches to the linss2 button row. It also marks the word as
        // mastered (zw = 1) until a toggle changes it.
        shoulianzhangwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shoulianzhanwo.setVisibility(View.VISIBLE);
                linss1.setVisibility(View.GONE);
                linss2.setVisibility(View.VISIBLE);
                zw = 1;
            }
        });

        sss = daybumber;
        // The front (zheng/fan) and detail (zhengss/fanss) toggle pairs all write the same zw.
        // Whichever was tapped last decides how the word is filed.
        weizhangwoIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fan.setVisibility(View.VISIBLE);
                zheng.setVisibility(View.GONE);
                zw = 2;
            }
        });
        fanyizhangwoIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zheng.setVisibility(View.VISIBLE);
                fan.setVisibility(View.GONE);
                zw = 1;
            }
        });

        weizhangwoIvss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fanss.setVisibility(View.VISIBLE);
                zhengss.setVisibility(View.GONE);
                zw = 2;
            }
        });
        fanyizhangwoIvss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhengss.setVisibility(View.VISIBLE);
                fanss.setVisibility(View.GONE);
                zw = 1;
            }
        });


        // Collects up to daynumbe IDs starting at jisuan, stopping at the end of danciku. Example:
        // jisuan 20 and daynumbe 10 give danciku[20] through danciku[29], each followed by a
        // comma.
        int daynumbe = SPhelper.getInt("daynumbe");
        xiangqingid = "";
        jisuan = daybumber * filltime;
        for (int i = 0; i < daynumbe && jisuan + i < danciku.length; i++) {
            if (i == 0) {
                xiangqingid = xiangqingid + danciku[jisuan] + ",";
            } else {
                xiangqingid = xiangqingid + danciku[jisuan + i] + ",";
            }

        }
        // Starts loading the current word's details into yujiazai so the detail panel can read
        // them later.
        getGengDuo(pail);


        // Opens the full detail panel with the "not mastered" toggle shown (zw = 2). It then looks
        // up the cached entry whose ID matches the "cuowuid" saved by getData. If that entry has
        // not arrived yet, nothing matches and the panel keeps its earlier content.
        chakangengduoshiyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shoulian.setVisibility(View.GONE);
                shiyiLin.setVisibility(View.VISIBLE);

                fanss.setVisibility(View.VISIBLE);
                zhengss.setVisibility(View.GONE);
                zw = 2;

                int anInt = SPhelper.getInt("cuowuid");
                Log.d("WordStudyES", "anInt:" + anInt);
                Log.d("WordStudyES", "yujiazai.size:" + yujiazai.size());
                for (int i = 0; i < yujiazai.size(); i++) {

                    int id = yujiazai.get(i).getId();
                    Log.d("WordStudyES", "id.size:" + yujiazai.get(i).getId());
                    if (anInt == id) {
                        getYuJiaZai(i);
                        break;
                    }
                }


            }
        });
        // Same lookup as the other "more meanings" button, but it presets the verdict to mastered
        // (zw = 1) and shows the front toggle.
        chakangengduoshiyi2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shoulian.setVisibility(View.GONE);
                shiyiLin.setVisibility(View.VISIBLE);

                zheng.setVisibility(View.VISIBLE);
                fan.setVisibility(View.GONE);
                zw = 1;

                int anInt = SPhelper.getInt("cuowuid");
                for (int i = 0; i < yujiazai.size(); i++) {

                    int id = yujiazai.get(i).getId();
                    if (anInt == id) {
                        getYuJiaZai(i);
                        break;
                    }

                }

            }
        });


        // The check runs after the increment. With daybumber 10, the tap that moves xianzhi from
        // 10 to 11 files the current word and ends the session via getPop without loading another
        // word.
        xiayige.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linss2.setVisibility(View.GONE);
                linss1.setVisibility(View.VISIBLE);
                shoulianzhanwo.setVisibility(View.GONE);

                // Both branches file danciku[pail] before pail moves, so the verdict always
                // applies to the word that was on screen.
                xianzhi = xianzhi + 1;
                if (xianzhi > daybumber) {
                    if (zw == 1) {
                        yizhangwo = yizhangwo + danciku[pail] + ",";
                    } else if (zw == 2) {
                        weizhangwo = weizhangwo + danciku[pail] + ",";
                    }
                    pbProgressbar.setProgress(100);
                    getPop();
                } else {
                    if (zw == 1) {
                        yizhangwo = yizhangwo + danciku[pail] + ",";
                    } else if (zw == 2) {
                        weizhangwo = weizhangwo + danciku[pail] + ",";
                    }
                    // The engine is shut down here because getData creates a new one for the next
                    // word, and the old one would otherwise keep speaking.
                    if (textToSpeech != null) {
                        textToSpeech.stop();
                        textToSpeech.shutdown();
                    }


                    shoulian.setVisibility(View.VISIBLE);
                    shiyiLin.setVisibility(View.GONE);
                    // Requires danciku to hold an entry at the new pail, since getData and the
                    // next line index it straight away.
                    pail = pail + 1;


                    getData(pail);
                    quanbuyixue = quanbuyixue + danciku[pail] + ",";
                    sss = sss - 1;
                    // Example: xianzhi 4 and daybumber 10 give (4 + 1) / 10 * 100 = 50.
                    float v1 = (float) (xianzhi + 1) / daybumber * 100;
                    pbProgressbar.setProgress((int) (v1));
                    getGengDuo(pail);
                }
            }
        });
        // Twin of the xiayige handler for the detail layout's next button; any change to one must
        // be made to the other.
        xiayigess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linss2.setVisibility(View.GONE);
                linss1.setVisibility(View.VISIBLE);
                shoulianzhanwo.setVisibility(View.GONE);

                xianzhi = xianzhi + 1;
                if (xianzhi > daybumber) {
                    if (zw == 1) {
                        yizhangwo = yizhangwo + danciku[pail] + ",";
                    } else if (zw == 2) {
                        weizhangwo = weizhangwo + danciku[pail] + ",";
                    }
                    pbProgressbar.setProgress(100);
                    getPop();
                } else {
                    if (zw == 1) {
                        yizhangwo = yizhangwo + danciku[pail] + ",";
                    } else if (zw == 2) {
                        weizhangwo = weizhangwo + danciku[pail] + ",";
                    }

                    if (textToSpeech != null) {
                        textToSpeech.stop();
                        textToSpeech.shutdown();
                    }


                    shoulian.setVisibility(View.VISIBLE);
                    shiyiLin.setVisibility(View.GONE);
                    pail = pail + 1;
                    getData(pail);
                    quanbuyixue = quanbuyixue + danciku[pail] + ",";
                    sss = sss - 1;
                    float v1 = (float) (xianzhi + 1) / daybumber * 100;
                    pbProgressbar.setProgress((int) (v1));


                    getGengDuo(pail);
                }


            }
        });
    }

    /**
     * Fills the detail panel from yujiazai[s1]. It also rebinds the favourite and pronunciation
     * buttons so they refer to that entry.
     */
    private void getYuJiaZai(int s1) {
        List<DanCiXiangQingBean.DataBean.SentenceBean> sentence = yujiazai.get(s1).getSentence();
        danciss.setText(yujiazai.get(s1).getWord());
        Log.d("WordStudyES", yujiazai.get(s1).getWord());
        String reading = yujiazai.get(s1).getReading();
        // The reading must contain "|". The left part goes to duying and the right part to dumei,
        // e.g. "ab|cd" gives "ab" and "cd". Without a "|", indexOf returns -1 and substring
        // throws.
        String substring = reading.substring(0, reading.indexOf("|"));
        duying.setText(substring);
        String substring1 = reading.substring(reading.indexOf("|") + 1, reading.length());
        dumei.setText(substring1);
        shiyiss.setText(yujiazai.get(s1).getMean());
        // Hides the example-sentence heading and list when the entry has no sentences.
        if (sentence == null || sentence.size() == 0) {
            lijuTv.setVisibility(View.GONE);
            lijuRecycle.setVisibility(View.GONE);
        } else {
            lijuTv.setVisibility(View.VISIBLE);
            lijuRecycle.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            // A new adapter and layout manager are attached on every call, replacing the previous
            // word's sentences.
            LiJuAdapter leadingActorAdapter = new LiJuAdapter(mContext, sentence, R.layout.liju_recycleview);
            lijuRecycle.setLayoutManager(linearLayoutManager);
            lijuRecycle.setAdapter(leadingActorAdapter);
        }

        // The word forms are shown only when present. Each "|" becomes a line break, e.g. "a|b"
        // becomes "a\nb".
        if (yujiazai.get(s1).getDeform() == null || yujiazai.get(s1).getDeform().length() == 0) {
            kuozhan.setVisibility(View.GONE);
            bianxing.setVisibility(View.GONE);
        } else {
            String deform = yujiazai.get(s1).getDeform();
            String zt = "";
            // 把 "|" 分隔符换成换行
            for (int i = 0; i < deform.length(); i++) {
                String substring2 = deform.substring(i, i + 1);
                if (substring2.equals("|")) {
                    zt = zt + "\n";
                } else {
                    zt = zt + substring2;
                }
            }
            kuozhan.setVisibility(View.VISIBLE);
            bianxing.setVisibility(View.VISIBLE);
            kuozhan.setText(zt);
        }
        // The favourite icon is always reset to "not favourited", whatever shoucang holds.
        weishoucang.setVisibility(View.VISIBLE);
        yishoucang.setVisibility(View.GONE);


        // These listeners are replaced on each call and capture s1, so they act on the entry shown
        // most recently.
        weishoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weishoucang.setVisibility(View.GONE);
                yishoucang.setVisibility(View.VISIBLE);
                shoucang = shoucang + yujiazai.get(s1).getId() + ",";

            }
        });


        yishoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weishoucang.setVisibility(View.VISIBLE);
                yishoucang.setVisibility(View.GONE);


                // The loop body only acts at the last index, so the replace runs once when
                // shoucang is non-empty and never when it is empty.
                for (int i = 0; i < shoucang.length(); i++) {

                    if (i == shoucang.length() - 1) {
                        // A leading comma is added so the first ID also matches ",id,". Example:
                        // removing 3 from "3,7," gives ",3,7," then ",7," then, after
                        // substring(1), "7,".
                        shoucang = ("," + shoucang).replace("," + yujiazai.get(s1).getId() + ",", ",").substring(1);
                        break;
                    }
                }


            }
        });


        // Both pronunciation buttons build a fresh engine and speak only once onInit runs. This
        // one uses Locale.UK and fudumei uses Locale.US, both at pitch 0.6.
        fuduying.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (textToSpeech != null) {
                    textToSpeech.shutdown();
                }
                textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int i) {
                        int result = textToSpeech.setLanguage(Locale.UK);
                        textToSpeech.setPitch(0.6f);

                        // Unsupported language only raises a toast; speak is still called
                        // afterwards.
                        if (result != TextToSpeech.LANG_COUNTRY_AVAILABLE && result != TextToSpeech.LANG_AVAILABLE) {
                            Toast.makeText(mContext, "暂时不支持这种语言的朗读", Toast.LENGTH_SHORT).show();
                        }
                        textToSpeech.speak(yujiazai.get(s1).getWord(), TextToSpeech.QUEUE_ADD, null);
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
                textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int i) {
                        int result = textToSpeech.setLanguage(Locale.US);
                        textToSpeech.setPitch(0.6f);

                        if (result != TextToSpeech.LANG_COUNTRY_AVAILABLE && result != TextToSpeech.LANG_AVAILABLE) {
                            Toast.makeText(mContext, "暂时不支持这种语言的朗读", Toast.LENGTH_SHORT).show();
                        }
                        textToSpeech.speak(yujiazai.get(s1).getWord(), TextToSpeech.QUEUE_ADD, null);
                    }
                });

            }
        });

    }

    /**
     * Posts a signed detail request for danciku[i] and adds every returned entry to yujiazai.
     * Nothing is shown here; the detail buttons read the cache later.
     */
    private void getGengDuo(final int i) {
        String phone = SPhelper.getString("phone");
        final long timeStamp = System.currentTimeMillis();
        String mCurrentMD5 = MD5Util.getMD5Str(phone);//先MD5手机号
        // The signature is MD5(MD5(phone) + salt + timeStamp). The same timeStamp goes in the time
        // parameter, so the two match.
        String md5js = MD5Util.getMD5Str(mCurrentMD5 + "YOUR_SIGN_SALT" + timeStamp);
        OkHttpUtils
                .post()
                .url(ApiUrl.DANCIXIANGQING)
                .addParams("mobile", "" + phone)
                .addParams("JSCODE", "" + md5js)
                .addParams("time", "" + timeStamp)
                .addParams("wordIDS", "" + danciku[i])
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String data) {
                        Log.d("ReciteWordsFragment11SS", data);

                        DanCiXiangQingBean danCiXiangQingBean = JSON.parseObject(data, DanCiXiangQingBean.class);
                        List<DanCiXiangQingBean.DataBean> datas = danCiXiangQingBean.getData();

                        // Nothing is removed from yujiazai, so repeat visits to a word leave
                        // several entries; the ID search takes the first match.
                        yujiazai.addAll(datas);

                    }
                });
    }


    /**
     * Loads danciku[pail] and fills the front card. It saves the word's ID as "cuowuid" for the
     * detail lookup, then creates a TextToSpeech engine that reads the word aloud once it is
     * ready.
     */
    private void getData(final int pail) {


        String phone = SPhelper.getString("phone");
        final long timeStamp = System.currentTimeMillis();
        String mCurrentMD5 = MD5Util.getMD5Str(phone);//先MD5手机号
        String md5js = MD5Util.getMD5Str(mCurrentMD5 + "YOUR_SIGN_SALT" + timeStamp);


        Log.d("WordStudyES", "phone:" + phone);
        Log.d("WordStudyES", "timeStamp:" + timeStamp);

        Log.d("WordStudyES", "danciku[pail]:" + danciku[pail]);

        OkHttpUtils
                .post()
                .url(ApiUrl.DANCIXIANGQING)
                .addParams("mobile", "" + phone)
                .addParams("JSCODE", "" + md5js)
                .addParams("time", "" + timeStamp)
                .addParams("wordIDS", "" + danciku[pail])
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String data) {
                        Log.d("ReciteWordsFragment11ss", data);
                        DanCiXiangQingBean danCiXiangQingBean = JSON.parseObject(data, DanCiXiangQingBean.class);
                        final List<DanCiXiangQingBean.DataBean> datas = danCiXiangQingBean.getData();
                        // Only the first returned entry is used, so the response must contain at
                        // least one.
                        danci.setText(datas.get(0).getWord());
                        String reading = datas.get(0).getReading();
                        // "meiying" 1 shows the part before "|" and 2 the part after. Any other
                        // value leaves du showing the previous word's reading.
                        if (SPhelper.getInt("meiying") == 1) {
                            String substring = reading.substring(0, reading.indexOf("|"));
                            du.setText(substring);
                        } else if (SPhelper.getInt("meiying") == 2) {
                            String substring = reading.substring(reading.indexOf("|") + 1, reading.length());
                            du.setText(substring);
                        }

                        // This saved ID is what both "more meanings" buttons search yujiazai for.
                        SPhelper.save("cuowuid", datas.get(0).getId());
                        Log.d("WordStudyES", "getId:" + datas.get(0).getId());
                        shiyi.setText(datas.get(0).getMean());
                        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                            @Override
                            public void onInit(int i) {
                                int result = textToSpeech.setLanguage(Locale.UK);
                                textToSpeech.setPitch(0.6f);

                                if (result != TextToSpeech.LANG_COUNTRY_AVAILABLE && result != TextToSpeech.LANG_AVAILABLE) {
                                    Toast.makeText(mContext, "暂时不支持这种语言的朗读", Toast.LENGTH_SHORT).show();
                                }
                                textToSpeech.speak(datas.get(0).getWord(), TextToSpeech.QUEUE_ADD, null);
                                // The replay listener is attached only inside onInit, so it always
                                // speaks through an engine that has finished starting.
                                fudus.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        textToSpeech.speak(datas.get(0).getWord(), TextToSpeech.QUEUE_ADD, null);
                                    }
                                });

                            }
                        });

                    }
                });
    }


    @Override
    public int getLayoutID() {
        return R.layout.activity_word_study;
    }

    //获取学习数据并弹出分享弹窗
    private void getPop() {
        // Pins xianzhi to the target so that onDestroy reports exactly daybumber as todayNum.
        xianzhi = daybumber;
        String phone = SPhelper.getString("phone");
        final long timeStamp = System.currentTimeMillis();
        String mCurrentMD5 = MD5Util.getMD5Str(phone);//先MD5手机号
        String md5js = MD5Util.getMD5Str(mCurrentMD5 + "YOUR_SIGN_SALT" + timeStamp);


        OkHttpUtils
                .post()
                .url(ApiUrl.YONGHUFANHUIDESHUJU)
                .addParams("mobile", "" + phone)
                .addParams("JSCODE", "" + md5js)
                .addParams("time", "" + timeStamp)
                .addParams("bookId", SPhelper.getInt("bookid") + "")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String data) {
                        Log.d("ReciteWordsFragmentsses", data);
                        ShuJuFanHuiBean shuJuFanHuiBean = JSON.parseObject(data, ShuJuFanHuiBean.class);
                        // The response is only used for a log line below, which reads datas.get(0)
                        // and so needs a non-empty list.
                        List<ShuJuFanHuiBean.DataBean> datas = shuJuFanHuiBean.getData();

                        final Dialog dialog = new Dialog(mContext, R.style.MyDialog);
                        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_share, null);
                        dialog.setContentView(contentView);

                        final LinearLayout shareLayout = contentView.findViewById(R.id.shares);
                        ImageView closess = contentView.findViewById(R.id.closess);
                        TextView qiandaotime = contentView.findViewById(R.id.qiandaotime);
                        TextView names = contentView.findViewById(R.id.namees);
                        ImageView name_iv = contentView.findViewById(R.id.name_iv);

                        String avatar = SPhelper.getString("avatar");

                        if (!TextUtils.isEmpty(avatar)) {
                            GlideUtils.showUrlCircle(mContext, avatar, name_iv, R.mipmap.default_avatar);
                        } else {
                            name_iv.setImageResource(R.mipmap.default_avatar);
                        }

                        Log.d("WordStudyActivityES", "datas.get(0).getUser_fulltime():" + datas.get(0).getUser_fulltime());
                        // The day count shown is the stored "fulltime" plus one.
                        qiandaotime.setText("" + (SPhelper.getInt("fulltime") + 1));


                        String nick = SPhelper.getString("nick");
                        if (!TextUtils.isEmpty(nick)) {
                            names.setText(nick);
                        } else {
                            names.setText("游客");
                        }
                        // If either storage permission is missing, both are requested with code 1
                        // and the dialog stays open. Otherwise the share window opens and the
                        // dialog closes.
                        shareLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)
                                        != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(mContext,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(WordStudyActivity.this,
                                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                            1);
                                } else {
                                    //有权限时，直接默认第三方分享
                                    new SharePopWindow((Activity) mContext,"","","","",R.mipmap.ic_launcher);
                                    dialog.dismiss();
                                }


                            }
                        });

                        // Closing also finishes the activity, which triggers onDestroy and the
                        // submission of the lists.
                        closess.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                finish();
                            }
                        });

                        // Below API 19 the dialog window is made fullscreen; from API 19 on, the
                        // status and navigation bars are made translucent instead.
                        if (Build.VERSION.SDK_INT < 19)
                            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        else {
                            //after Kitkat
                            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                                    , WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                        }
                        // The dialog cannot be cancelled with Back, so the close and share buttons
                        // are the only ways out of it.
                        dialog.setCancelable(false);
                        Window window = dialog.getWindow();
                        window.setGravity(Gravity.CENTER);
                        window.getDecorView().setPadding(0, 0, 0, 0);
                        WindowManager.LayoutParams lp = window.getAttributes();
                        // A fixed 350 x 564 dp size, converted to pixels for the current screen
                        // density.
                        lp.width = DensityUtil.dip2px(mContext, 350);
                        lp.height = DensityUtil.dip2px(mContext, 564);
                        window.setAttributes(lp);

                        window.setWindowAnimations(R.style.popwin_anim_style);
                        dialog.show();
                    }
                });
    }



    /**
     * Every exit from the screen submits progress, whether the session finished or not.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        // xianzhi can exceed daybumber after the last "next" tap, so it is capped before being
        // sent as todayNum.
        if (xianzhi > daybumber) {
            xianzhi = daybumber;
        }
        // Today's date is formatted as yyyy-MM-dd and then passed through
        // DensityUtil.getStringToDate; the result is sent as addtime.
        String date = "" + DensityUtil.getStringToDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), "yyyy-MM-dd");
        getTiJiaoShuJu("" + date);

        // Posted straight after the submit request starts, without waiting for its response.
        EventBus.getDefault().post(new MsgEvent("recite"));
    }

    /**
     * Saves the four session lists to SPhelper and posts them with today's count, date, book and
     * plan to ApiUrl.TIJIAOSHUJU. The response is only logged.
     */
    private void getTiJiaoShuJu(String date) {
        Log.d("WordStudyActivityssss", "https://api.example/api/xcx/Aword?action=QDUpdateStudyInfo&words=" + quanbuyixue + "&wordsA="
                + yizhangwo + "&wordsB="
                + weizhangwo + "&wordsFav="
                + shoucang
                + "&newWords=&todayNum=" + xianzhi
                + "&todayTime=0&addtime=" + date + "&bookId=" + SPhelper.getInt("bookid"));
        Log.d("WordStudyActivityssss", "&book_plan=" + SPhelper.getInt("bookplan") + "&openId=" + SPhelper.getString("openid"));




        // What is sent becomes the learner's lists, the copies the next quiz starts from.
        SPhelper.save("quanbuyixuees", quanbuyixue);
        SPhelper.save("yizhangwoes", yizhangwo);
        SPhelper.save("weizhangwoes", weizhangwo);
        SPhelper.save("yishoucanges", shoucang);
                // newWords is always sent empty and todayTime always "0"; only the lists, count,
                // date and stored IDs vary.
                OkHttpUtils
                .post()
                .url(ApiUrl.TIJIAOSHUJU)
                .addParams("words", "" + quanbuyixue)
                .addParams("wordsA", "" + yizhangwo)
                .addParams("wordsB", "" + weizhangwo)
                .addParams("wordsFav", "" + shoucang)
                .addParams("newWords", "")
                .addParams("todayNum", "" + xianzhi)
                .addParams("todayTime", "0")
                .addParams("addtime", "" + date)
                .addParams("bookId", "" + SPhelper.getInt("bookid"))
                .addParams("book_plan", "" + SPhelper.getInt("bookplan"))
                .addParams("openId", "" + SPhelper.getString("openid"))
                .build()

                .execute(new MyCallback(mContext) {
                             @Override
                             public void paseData(String data) {
                                 Log.d("ReciteWordsFragmentESSS", data + ":ss");
                             }
                         }

                );


    }

    /**
     * Left empty because every click handler is attached in initData and getYuJiaZai.
     */
    @Override
    public void initListener() {

    }
    /**
     * Binds each example sentence's type to yongzuo and its text to yuju, one row per sentence.
     */
    class LiJuAdapter extends BaseRecyclerAdapter<DanCiXiangQingBean.DataBean.SentenceBean> {
        public LiJuAdapter(Context context, List<DanCiXiangQingBean.DataBean.SentenceBean> datas, int itemLayoutRes) {
            super(context, datas, itemLayoutRes);
        }

        @Override
        protected void bindData(CommonViewHolder holder, DanCiXiangQingBean.DataBean.SentenceBean data, int position) {

            TextView yongzuo = holder.getView(R.id.yongzuo);
            TextView yuju = holder.getView(R.id.yuju);
            yongzuo.setText(data.getType());
            yuju.setText(data.getSentence());
        }
    }


}
