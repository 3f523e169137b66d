/*
 * Runs a quiz over the word ids passed in the "bookcnt" extra, one word at a time: a detail
 * request shows the meaning, and a recycler lists four shuffled word options to pick from. A
 * correct pick counts toward the score and moves on to the next word after a delay. A wrong pick
 * offers "see more", which fills in reading, examples and forms from details preloaded for all ids
 * at start. Mastered, not-mastered and favourite ids build up in comma-separated strings held in
 * fields. They are saved and posted when the activity is destroyed, and the summary popup offers
 * exit or restart.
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

/**
 * Quiz screen for a comma-separated list of word ids; the progress, counters and id lists all live
 * in fields shared by the click listeners, the network callbacks and the delayed handler.
 */
public class HanYiYingActivity extends BaseActivity {
    @BindView(R.id.customToolBar)
    CustomToolBar customToolBar;
    @BindView(R.id.pb_progressbar)
    ProgressBar pbProgressbar;
    @BindView(R.id.du)
    LinearLayout du;
    @BindView(R.id.dumei)
    TextView dumei;
    @BindView(R.id.fudumei)
    ImageView fudumei;
    @BindView(R.id.duying)
    TextView duying;
    @BindView(R.id.fuduying)
    ImageView fuduying;
    @BindView(R.id.danci)
    TextView danci;
    @BindView(R.id.zheng)
    LinearLayout zheng;
    @BindView(R.id.hanyu)
    TextView hanyu;
    @BindView(R.id.weishoucang)
    ImageView weishoucang;
    @BindView(R.id.yishoucang)
    ImageView yishoucang;
    @BindView(R.id.liju_tv)
    TextView lijuTv;
    @BindView(R.id.liju_recycle)
    RecyclerView lijuRecycle;
    @BindView(R.id.shiyi)
    TextView shiyi;
    @BindView(R.id.kuozhan)
    TextView kuozhan;
    @BindView(R.id.xiayige)
    TextView xiayige;
    @BindView(R.id.weizhangwo_tv)
    TextView weizhangwoTv;
    @BindView(R.id.yizhangwo_tv)
    TextView yizhangwoTv;
    @BindView(R.id.weizhangwo_iv)
    ImageView weizhangwoIv;
    @BindView(R.id.yizhangwo_iv)
    ImageView yizhangwoIv;
    @BindView(R.id.recycle_suxue)
    RecyclerView recycleSuxue;
    @BindView(R.id.xuanxiangss)
    LinearLayout xuanxiangss;
    @BindView(R.id.fanyizhangwo_tv)
    TextView fanyizhangwoTv;
    @BindView(R.id.fanyizhangwo_iv)
    ImageView fanyizhangwoIv;
    @BindView(R.id.fanweizhangwo_tv)
    TextView fanweizhangwoTv;
    @BindView(R.id.fanweizhangwo_iv)
    ImageView fanweizhangwoIv;
    @BindView(R.id.shiyi_lin)
    RelativeLayout shiyiLin;
    @BindView(R.id.fan)
    LinearLayout fan;
    @BindView(R.id.dui)
    TextView dui;
    @BindView(R.id.cuo)
    TextView cuo;
    @BindView(R.id.chakangengduo)
    TextView chakangengduo;
    @BindView(R.id.bianxing)
    TextView bianxing;
    /**
     * Which list the word opened by "see more" joins: 1 adds its id to yizhangwo, 2 adds it to
     * weizhangwo; the mastered and not-mastered toggles also switch it.
     */
    private int zw = 1;
    private TextToSpeech textToSpeech;//语音合成对象
    /**
     * Incremented once per detail response in getData and stored as "dancizongshu"; comparing that
     * stored value with split1.length is how the end of the round is detected.
     */
    private int zongshu = 0;//总数
    /**
     * Word ids from the intent, in quiz order; getData requests the entry at index kaishi.
     */
    private String[] split1;
    private String boo_kcnt;
    /**
     * Zero-based index into split1 of the word being asked; raised by the "next" button and by the
     * handler, and reset to 0 on restart.
     */
    private int kaishi = 0;//记录第几个
    /**
     * Number of correct picks this round, stored as "danciduishu" and shown in the summary popup.
     */
    private int zhengque = 0;
    /**
     * Favourite ids as a comma-separated string with a trailing comma, e.g. "4,9,"; the removals
     * below rely on that trailing comma.
     */
    private String shoucang = "";//收藏
    private String yizhangwo = "";//已掌握
    private String weizhangwo = "";//未掌握
    /**
     * Details for every id in the round, filled by the single getGengDuo response; "see more"
     * searches it by id, so it stays empty until that response arrives.
     */
    private List<DanCiXiangQingBean.DataBean> yujiazai = new ArrayList<>();
    /**
     * All ids joined with a trailing comma, e.g. ids 12 and 15 give "12,15,", sent as one batch
     * request.
     */
    private String xiangqingid;

    @Override
    public int getLayoutID() {
        return R.layout.activity_han_yi_ying;
    }

    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    public void initData() {
        // getStringExtra returns null when the extra is absent, and the split on the next line
        // then fails, so callers must pass "bookcnt".
        boo_kcnt = getIntent().getStringExtra("bookcnt");
        split1 = boo_kcnt.split(",");//总数
        // Progress for the first word, in percent: with 4 ids, (0 + 1) / 4 * 100 gives 25.
        float v = ((float) (kaishi + 1) /  (float)  split1.length) * (float) 100;
        pbProgressbar.setProgress((int) v);//进度条
        //请求单词详情
        getData();
        //已掌握
        String quanbuyixue = SPhelper.getString("yizhangwoes");
        // The lists start from the copies saved at the end of the previous session, so ids from
        // earlier rounds are carried over and sent again on submit.
        yizhangwo = yizhangwo + quanbuyixue;
        //未掌握
        String storedWeizhangwo = SPhelper.getString("weizhangwoes");//未掌握
        weizhangwo = weizhangwo + storedWeizhangwo;
        //收藏
        String storedShoucang = SPhelper.getString("yishoucanges");//收藏
        shoucang = shoucang + storedShoucang;


        xiangqingid = "";
        for (int i = 0; i < split1.length; i++) {
            xiangqingid = xiangqingid + split1[i] + ",";
        }

        // Preloads the details of all words at once, so "see more" can fill the detail panel
        // without another request.
        getGengDuo();
        chakangengduo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                xuanxiangss.setVisibility(View.GONE);
                shiyiLin.setVisibility(View.VISIBLE);
                fan.setVisibility(View.VISIBLE);
                zheng.setVisibility(View.GONE);
                zw = 2;//未掌握
                // "cuowuid" holds the id of the word currently asked, saved by the latest detail
                // response in getData.
                int cuowuid = SPhelper.getInt("cuowuid");
                for (int i = 0; i < yujiazai.size(); i++) {
                    // Matches the id saved by the last detail response against the preloaded list.
                    // The loop runs over the entries that have already arrived.
                    if (cuowuid == yujiazai.get(i).getId()) {
                        getYuJiaZai(i);
                        return;
                    }
                }
            }
        });
        // "Next" either ends the round or advances kaishi, reloads the question and updates
        // progress; the options and detail panel are reset to question mode first.
        xiayige.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored count equals the id count once every word has had its detail
                // response, so the summary shows instead of requesting past the end of split1.
                if (SPhelper.getInt("dancizongshu") == split1.length) {
                    getPop();
                } else {
                    chakangengduo.setVisibility(View.GONE);
                    xuanxiangss.setVisibility(View.VISIBLE);
                    shiyiLin.setVisibility(View.GONE);
                    kaishi = kaishi + 1;
                    getData();
                    // Progress after advancing: with 4 ids and kaishi now 2, (2 + 1) / 4 * 100
                    // gives 75.
                    float v = ((float) (kaishi + 1) / split1.length) * (float) 100;
                    pbProgressbar.setProgress((int) v);//进度条
                }
            }
        });
        // Marks the current word as not mastered: it is removed from yizhangwo and appended to
        // weizhangwo, and the panel flips to show the opposite toggle.
        weizhangwoIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fan.setVisibility(View.VISIBLE);
                zheng.setVisibility(View.GONE);
                zw = 2;//未掌握
                // Removing an id by wrapping the list in commas: with "3,7,9," and id 7, ",3,7,9,"
                // becomes ",3,9," and dropping the first character leaves "3,9,". The leading
                // comma lets the first id match too.
                yizhangwo = ("," + yizhangwo).replace("," + SPhelper.getInt("cuowuid") + ",", ",").substring(1);
                weizhangwo = weizhangwo + SPhelper.getInt("cuowuid") + ",";
            }
        });
        // Reverse of the toggle above: the current id leaves weizhangwo and joins yizhangwo.
        fanyizhangwoIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zheng.setVisibility(View.VISIBLE);
                fan.setVisibility(View.GONE);
                zw = 1;//已掌握
                // Same comma-wrapping removal as above, applied to the not-mastered list.
                weizhangwo = ("," + weizhangwo).replace("," + SPhelper.getInt("cuowuid") + ",", ",").substring(1);
                yizhangwo = yizhangwo + SPhelper.getInt("cuowuid") + ",";
            }
        });
    }

    /**
     * Fills the detail panel from the preloaded entry at position and wires the favourite and
     * speech buttons to that entry; it also appends the id to one list according to zw.
     */
    private void getYuJiaZai(int position) {
        List<DanCiXiangQingBean.DataBean.SentenceBean> sentence = yujiazai.get(position).getSentence();
        danci.setText(yujiazai.get(position).getWord());
        String reading = yujiazai.get(position).getReading();
        // The reading is split on the first "|"; with no "|", indexOf returns -1 and substring
        // throws, so every preloaded reading must contain it.
        String substring = reading.substring(0, reading.indexOf("|"));
        duying.setText(substring);
        // The second part starts at the "|" itself and runs to the end of the reading.
        String substring1 = reading.substring(reading.indexOf("|"), reading.length());
        dumei.setText(substring1);
        shiyi.setText(yujiazai.get(position).getMean());
        // The example heading and list are hidden when the entry has no sentences; otherwise a
        // fresh adapter is made for this word's sentences.
        if (sentence==null||sentence.size()==0){
            lijuTv.setVisibility(View.GONE);
            lijuRecycle.setVisibility(View.GONE);
        }else {
            lijuTv.setVisibility(View.VISIBLE);
            lijuRecycle.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            LiJuAdapter liJuAdapter = new LiJuAdapter(mContext, sentence, R.layout.liju_recycleview);
            lijuRecycle.setLayoutManager(linearLayoutManager);
            lijuRecycle.setAdapter(liJuAdapter);
        }


        // Forms are hidden when absent or empty; otherwise each "|" in them becomes a line break,
        // so "a|b" shows as two lines.
        if (yujiazai.get(position).getDeform()==null||yujiazai.get(position).getDeform().length()==0){
            kuozhan.setVisibility(View.GONE);
            bianxing.setVisibility(View.GONE);
        }else{
            String s2="";
            String deform = yujiazai.get(position).getDeform();
            for (int j = 0; j < deform.length(); j++) {
                String substring2 = deform.substring(j, j+1);
                if (substring2.equals("|")){
                    s2=s2+"\n";
                }else{
                    s2=s2+substring2;
                }
            }
            kuozhan.setVisibility(View.VISIBLE);
            bianxing.setVisibility(View.VISIBLE);
            kuozhan.setText(s2);
        }
        // The favourite button always starts as "not saved" here, even if the id is already in
        // shoucang.
        weishoucang.setVisibility(View.VISIBLE);
        yishoucang.setVisibility(View.GONE);
        // Listeners are replaced on each call, so the buttons act on the word shown last.
        weishoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                weishoucang.setVisibility(View.GONE);
                yishoucang.setVisibility(View.VISIBLE);
                shoucang = shoucang + yujiazai.get(position).getId() + ",";//收藏id
            }
        });
        // Un-favouriting removes the id with the same comma-wrapping step used for the mastered
        // lists.
        yishoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                weishoucang.setVisibility(View.VISIBLE);
                yishoucang.setVisibility(View.GONE);
                // The loop only reaches its body at the last character, so the removal runs once
                // when shoucang is non-empty and not at all when it is empty.
                for (int i = 0; i < shoucang.length(); i++) {
                    if (i == shoucang.length() - 1) {
                        String substring = ("," + shoucang).replace("," + yujiazai.get(position).getId() + ",", ",");
                        shoucang = substring.substring(1);
                        return;
                    }
                }

            }
        });
        // The only caller, the "see more" click, sets zw to 2 just before, so from there the id is
        // appended to weizhangwo.
        if (zw == 1) {
            //已掌握
            yizhangwo = yizhangwo + yujiazai.get(position).getId() + ",";
        } else if (zw == 2) {
            //未掌握
            weizhangwo = weizhangwo + yujiazai.get(position).getId() + ",";
        }
        // Each tap shuts down any earlier engine and builds a new one; speaking happens in onInit
        // because the engine cannot be used before it reports ready.
        fuduying.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //1.创建TextToSpeech对象
                if (textToSpeech != null) {
                    textToSpeech.shutdown();
                }
                // This button uses a UK English voice for the word; the other speaker uses US
                // English.
                textToSpeech = new TextToSpeech(mContext, new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int i) {
                        //2、设置朗读的语言
                        int language = textToSpeech.setLanguage(Locale.UK);//设置为英语
                        //3、设置声音(音调、语速)
                        textToSpeech.setPitch(0.6f);          //音调值越大，声音越尖（如女生），反之，音调值月底，声音越低沉（如男生） ，1.0是常规
                        textToSpeech.setSpeechRate(1.0f);     //设置读的快慢
                        //如果不支持所设置的语言
                        if (language != TextToSpeech.LANG_AVAILABLE && language != TextToSpeech.LANG_COUNTRY_AVAILABLE) {
                            Toast.makeText(mContext, "暂时不支持这种语言的朗读", Toast.LENGTH_SHORT).show();
                        }
                        // Speaks even after the unsupported-language toast, with the default voice
                        // the engine falls back to.
                        textToSpeech.speak(yujiazai.get(position).getWord(), TextToSpeech.QUEUE_ADD, null);
                    }
                });
            }
        });
        // Same flow as the button above, with Locale.US.
        fudumei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //1.创建TextToSpeech对象
                if (textToSpeech != null) {
                    textToSpeech.shutdown();
                }
                textToSpeech = new TextToSpeech(mContext, new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int i) {
                        int language = textToSpeech.setLanguage(Locale.US);//设置为美语
                        //3、设置声音(音调、语速)
                        textToSpeech.setPitch(0.6f);          //音调值越大，声音越尖（如女生），反之，音调值月底，声音越低沉（如男生） ，1.0是常规
                        textToSpeech.setSpeechRate(1.0f);     //设置读的快慢
                        //如果不支持所设置的语言
                        if (language != TextToSpeech.LANG_AVAILABLE && language != TextToSpeech.LANG_COUNTRY_AVAILABLE) {
                            Toast.makeText(mContext, "暂时不支持这种语言的朗读", Toast.LENGTH_SHORT).show();
                        }
                        //4、开始朗读
                        textToSpeech.speak(yujiazai.get(position).getWord(), TextToSpeech.QUEUE_ADD, null);
                    }
                });
            }
        });
    }

    /**
     * Sends one detail request for all ids in xiangqingid and appends the returned entries to
     * yujiazai.
     */
    private void getGengDuo() {
        String phone = SPhelper.getString("phone");
        long time = System.currentTimeMillis();
        // The signature is the MD5 of the phone's MD5, a fixed key and the current time; the same
        // time value is sent as "time" alongside it.
        String s = MD5Util.getMD5Str(phone) + "YOUR_API_SECRET" + time;
        String JSCODE = MD5Util.getMD5Str(s);
        OkHttpUtils.post().url(ApiUrl.DANCIXIANGQING)
                .addParams("mobile", "" + phone)//手机号
                .addParams("JSCODE", "" + JSCODE)//秘钥
                .addParams("time", "" + time)
                .addParams("wordIDS", xiangqingid)//单词id，以，隔开
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        Log.d("ReciteWordsFragment11", s);
                        DanCiXiangQingBean danCiXiangQingBean = JSON.parseObject(s, DanCiXiangQingBean.class);
                        List<DanCiXiangQingBean.DataBean> data = danCiXiangQingBean.getData();
                        // addAll appends, so the list holds the entries in the order the response
                        // gives them; lookups elsewhere go by id, not by position.
                        yujiazai.addAll(data);
                    }
                });
    }

    /**
     * Loads the question for split1[kaishi] with two independent requests: one for the word's
     * detail and score counters, and one for the four answer options.
     */
    private void getData() {
        // The right and wrong marks are hidden until a pick is made for the new word.
        dui.setVisibility(View.INVISIBLE);
        cuo.setVisibility(View.INVISIBLE);
        String phone = SPhelper.getString("phone");
        long time = System.currentTimeMillis();
        String s = MD5Util.getMD5Str(phone) + "YOUR_API_SECRET" + time;
        String JSCODE = MD5Util.getMD5Str(s);
        // Both callbacks arrive asynchronously and in no fixed order; the options adapter reads
        // "mean" only when a pick is made, which needs this response to have arrived.
        OkHttpUtils.post().url(ApiUrl.DANCIXIANGQING)
                .addParams("mobile", "" + phone)//手机号
                .addParams("JSCODE", "" + JSCODE)//秘钥
                .addParams("time", "" + time)
                .addParams("wordIDS", split1[kaishi])//单词id，以，隔开
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        Log.d("ReciteWordsFragment11", s);
                        DanCiXiangQingBean danCiXiangQingBean = JSON.parseObject(s, DanCiXiangQingBean.class);
                        List<DanCiXiangQingBean.DataBean> data = danCiXiangQingBean.getData();
                        // Only the first entry is used, since a single id is sent.
                        hanyu.setText(data.get(0).getMean());
                        String reading = data.get(0).getReading();
                        String substring = reading.substring(0, reading.indexOf("|"));
                        // The word is stored as "mean" because MyAdapter compares each option's
                        // word with this value to judge a pick.
                        SPhelper.save("mean", data.get(0).getWord());
                        // The current id is stored so "see more" and the mastered toggles know
                        // which word they act on.
                        SPhelper.save("cuowuid", data.get(0).getId());
                        // The count rises per response, so after the last word's detail arrives
                        // "dancizongshu" equals split1.length.
                        zongshu = zongshu + 1;
                        SPhelper.save("dancizongshu", zongshu);
                        SPhelper.save("danciduishu", zhengque);
                    }
                });
        // First request fetches the option entry for the asked word; its result is held until the
        // second request brings the other options.
        OkHttpUtils.post().url(ApiUrl.DANCI)
                .addParams("wordIDS", split1[kaishi])//单词ID。以逗号分隔
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        Log.d("ReciteWordsFragment11", s);
                        XuanXiangBean xuanXiangBean = JSON.parseObject(s, XuanXiangBean.class);
                        List<XuanXiangBean.DataBean> datadacni = xuanXiangBean.getData();
                        // Second request takes no parameters and returns candidate options, to
                        // which the asked word's entry is then added.
                        OkHttpUtils.post().url(ApiUrl.XUANXIANG).build().execute(new MyCallback(mContext) {
                            @Override
                            public void paseData(String s) {
                                Log.d("ReciteWordsFragment11", s);
                                XuanXiangBean xuanXiangBean1 = JSON.parseObject(s, XuanXiangBean.class);
                                List<XuanXiangBean.DataBean> data = xuanXiangBean1.getData();
                                // The asked word's entry goes after the candidates returned by the
                                // second request.
                                data.addAll(datadacni);
                                // Keeps positions 1 to 4 of the combined list, so it needs at
                                // least five entries or subList throws IndexOutOfBoundsException.
                                List<XuanXiangBean.DataBean> dataBeans = data.subList(1,5);
                                // Shuffling the sublist view reorders those four positions of the
                                // backing list as well.
                                Collections.shuffle(dataBeans);
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                                // A new adapter per question also resets its picked index to -1.
                                MyAdapter myAdapter = new MyAdapter(mContext, dataBeans, R.layout.suxue_recycle);
                                recycleSuxue.setLayoutManager(linearLayoutManager);
                                recycleSuxue.setAdapter(myAdapter);
                            }
                        });
                    }
                });
    }

    /**
     * Back opens the summary popup and is consumed by returning true; other keys return false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getPop();
            return true;
        }
        return false;
    }

    /**
     * Shows the end-of-round popup over the toolbar, with exit and restart choices and the current
     * totals.
     */
    private void getPop() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_fuxijieshu, null);
        CommonPopupWindow commonPopupWindow = new CommonPopupWindow(mContext, inflate, customToolBar);
        commonPopupWindow.showPop();
        TextView tuichu = inflate.findViewById(R.id.tuichu);
        TextView zaice = inflate.findViewById(R.id.zaice);
        TextView zongshuu = inflate.findViewById(R.id.zongshu);
        // Exit closes the popup and finishes, which leads to onDestroy and the submission of the
        // lists.
        tuichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commonPopupWindow.dismissPop();
                finish();
            }
        });
        // Restart keeps the id lists already built this session; only the position and score
        // counters return to 0.
        zaice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restarts from the first word with the loaded and correct counts at 0.
                kaishi = 0;
                zongshu = 0;
                zhengque = 0;
                chakangengduo.setVisibility(View.GONE);
                xuanxiangss.setVisibility(View.VISIBLE);
                shiyiLin.setVisibility(View.GONE);
                // Integer division: with 3 ids this sets progress to 33.
                pbProgressbar.setProgress(100 / split1.length);
                getData();
                commonPopupWindow.dismissPop();
            }
        });
        // The text is set once when the popup opens, from the counters at that moment.
        zongshuu.setText("本轮共测试单词数：" + zongshu + "个\n其中回答正确单词数：" + zhengque + "个");
    }

    @Override
    public void initListener() {

    }

    /**
     * Submits the lists on every destroy, whether reached by exit or another way, then releases
     * the speech engine.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Today's date is formatted as yyyy-MM-dd, converted by DensityUtil.getStringToDate, and
        // sent as a string.
        String date = "" + DensityUtil.getStringToDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), "yyyy-MM-dd");
        getTiJiaoShuJu("" + date);
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
    }

    /**
     * Sends the session lists to the server. A quiz learns no new word, so todayNum is sent empty
     * and the day's count stays as it stands.
     */
    private void getTiJiaoShuJu(String addtime) {//提交单词
        // The all-learned list is read from storage and written back unchanged; this screen never
        // adds to it.
        String quanbuyixue = SPhelper.getString("quanbuyixuees");//全部已学
        // An empty stored string still splits into one element, so the logged count is 1 then.
        String[] split = quanbuyixue.split(",");
        Log.d("WordStudyActivityssss", "全部已学：" + quanbuyixue + "已掌握：" + yizhangwo + "未掌握：" + weizhangwo + "收藏：" + shoucang + "已学词数：" + split.length + "时间戳：" + addtime + "bookid：" + SPhelper.getInt("bookid") + "book_plan：" + SPhelper.getInt("bookplan"));
        // What is sent becomes the learner's lists, the copies the next quiz starts from.
        SPhelper.save("quanbuyixuees", quanbuyixue);
        SPhelper.save("yizhangwoes", yizhangwo);
        SPhelper.save("weizhangwoes", weizhangwo);
        SPhelper.save("yishoucanges", shoucang);
        // The request carries the lists built this session; its response is only logged.
        OkHttpUtils.post().url(ApiUrl.TIJIAOSHUJU)
                .addParams("words", quanbuyixue)//全部已学
                .addParams("wordsA", yizhangwo)//已记住掌握的单词（A类）
                .addParams("wordsB", weizhangwo)//模糊不熟的单词（B类）
                .addParams("wordsFav", shoucang)//添加收藏单词
                .addParams("newWords", "")//新添加的单词
                .addParams("todayNum", "")//今日新学单词数量
                .addParams("todayTime", "0")//今日学习时长秒
                .addParams("addtime", addtime)//时间戳
                .addParams("bookId", "" + SPhelper.getInt("bookid"))//选择词书id
                .addParams("book_plan", "" + SPhelper.getInt("bookplan"))//选择计划
                .addParams("openId", "" + SPhelper.getString("openid"))//openID
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        Log.d("ReciteWordsFragment11", s);
                    }
                });
    }

    /**
     * Message 0 is sent one second after a correct pick; it advances to the next word just as the
     * "next" button does.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                kaishi = kaishi + 1;
                getData();
                // Progress here uses zongshu: with 3 ids and zongshu 2, 100 / 3 is 33, and 33 * 2
                // gives 66.
                pbProgressbar.setProgress(100 / split1.length * zongshu);//进度条
            }

        }
    };

    /**
     * Picks n distinct random ints for the range given, or returns null when n exceeds max - min +
     * 1 or max < min.
     */
    public static int[] randomCommon(int min, int max, int n) {
        // The guard is checked before allocation, so a bad request returns early with no array.
        if (n > (max - min + 1) || max < min) {
            return null;
        }
        int[] result = new int[n];
        int count = 0;
        // Draws until n values have been kept; each candidate that is already in the result array
        // is thrown away and drawn again.
        while (count < n) {
            // Math.random() is below 1, so with min 2 and max 6 the values run from 2 to 5.
            int num = (int) (Math.random() * (max - min)) + min;
            boolean flag = true;
            // Checks all n slots, including slots not yet filled, which still hold 0.
            for (int j = 0; j < n; j++) {
                if (num == result[j]) {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                result[count] = num;
                count++;
            }
        }
        return result;
    }

    /**
     * Shows the four options and judges a single pick per question against the word stored as
     * "mean".
     */
    class MyAdapter extends BaseRecyclerAdapter<XuanXiangBean.DataBean> {
        /**
         * Position of the picked option, or -1 before any pick; a pick rebinds every row so all of
         * them read the new value.
         */
        private int index = -1;

        public MyAdapter(Context mContext, List<XuanXiangBean.DataBean> mDatas, int mLayoutID) {
            super(mContext, mDatas, mLayoutID);
        }

        @Override
        protected void bindData(CommonViewHolder commonViewHolder, XuanXiangBean.DataBean dataBean, int position) {
            TextView xuan1 = commonViewHolder.getView(R.id.xuan1);
            xuan1.setText(dataBean.getWord());
            // Read at bind time, so it reflects the detail response that arrived last.
            String mean = SPhelper.getString("mean");
            ImageView pnasuan = commonViewHolder.getView(R.id.pansuan1);
            ImageView adui = commonViewHolder.getView(R.id.adui);
            ImageView acuo = commonViewHolder.getView(R.id.acuo);
            pnasuan.setVisibility(View.VISIBLE);
            adui.setVisibility(View.INVISIBLE);
            acuo.setVisibility(View.INVISIBLE);
            LinearLayout xuanzhong = commonViewHolder.getView(R.id.xuanzhongssss);
            // Tapping records the position and rebinds the list; the check on index below then
            // locks every row.
            xuanzhong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    index = position;
                    notifyDataSetChanged();
                }
            });
            // Once a pick exists every row becomes unclickable, so the first choice is final for
            // this adapter.
            if (index >= 0) {
                xuanzhong.setClickable(false);
            }
            // Only the picked row shows a verdict; the other rows keep the neutral icon.
            if (index == position) {
                // A pick is right when its word equals the stored one: with "mean" set to "apple",
                // only the "apple" row shows the tick.
                if (mean.equals(dataBean.getWord())) {
                    pnasuan.setVisibility(View.INVISIBLE);
                    adui.setVisibility(View.VISIBLE);
                    acuo.setVisibility(View.INVISIBLE);
                    dui.setVisibility(View.VISIBLE);
                    cuo.setVisibility(View.INVISIBLE);
                    chakangengduo.setVisibility(View.GONE);
                    // The correct count is raised first. If this was the last word, the summary
                    // opens at once; otherwise the next word loads after a delay.
                    zhengque = zhengque + 1;
                    SPhelper.save("danciduishu", zhengque);
                    if (SPhelper.getInt("dancizongshu") == split1.length) {
                        getPop();
                    } else {
                        handler.sendEmptyMessageDelayed(0, 1000);
                    }
                } else {
                    // A wrong pick shows the cross and reveals "see more", and no timer is set, so
                    // the user moves on with "next".
                    pnasuan.setVisibility(View.INVISIBLE);
                    adui.setVisibility(View.INVISIBLE);
                    acuo.setVisibility(View.VISIBLE);
                    dui.setVisibility(View.INVISIBLE);
                    cuo.setVisibility(View.VISIBLE);
                    chakangengduo.setVisibility(View.VISIBLE);
                }
            } else {
                pnasuan.setVisibility(View.VISIBLE);
                adui.setVisibility(View.INVISIBLE);
                acuo.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Lists a word's example sentences, each row showing the sentence's type beside its text.
     */
    class LiJuAdapter extends BaseRecyclerAdapter<DanCiXiangQingBean.DataBean.SentenceBean> {

        public LiJuAdapter(Context mContext, List<DanCiXiangQingBean.DataBean.SentenceBean> mDatas, int mLayoutID) {
            super(mContext, mDatas, mLayoutID);
        }

        /**
         * Binds the type and sentence text as given, with no formatting.
         */
        @Override
        protected void bindData(CommonViewHolder commonViewHolder, DanCiXiangQingBean.DataBean.SentenceBean sentenceBean, int position) {
            TextView yongzuo = commonViewHolder.getView(R.id.yongzuo);
            TextView yuju = commonViewHolder.getView(R.id.yuju);
            yongzuo.setText(sentenceBean.getType());
            yuju.setText(sentenceBean.getSentence());
        }
    }
}
