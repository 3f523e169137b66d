/*
 * Runs a word quiz over a comma-separated list of word IDs passed in the "bookcnt" extra. It shows
 * one word at a time with its reading, meaning and speech, and sorts each word into a mastered or
 * not-mastered list as the user moves on. initData loads the IDs and the saved lists, then makes
 * two requests: getData fetches the current word, and getGengDuo fetches every word's details at
 * once into yujiazai, which getYuJiaZai reads for the fuller detail panel. getData leaves the
 * current word's ID in the "cuowuid" preference, and the detail buttons use it to find the
 * matching preloaded entry. After the last word, getPop offers a restart or exit, and onDestroy
 * saves the lists and posts them to the server.
 */
package com.peltetra.wordclock.activity;

import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.util.Log;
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
import com.peltetra.widget.CommonPopupWindow;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AuditionActivity extends BaseActivity {

    @BindView(R.id.customToolBar)
    CustomToolBar customToolBar;
    @BindView(R.id.du)
    TextView du;
    @BindView(R.id.danci)
    TextView danci;
    @BindView(R.id.duying)
    TextView duying;
    @BindView(R.id.dumei)
    TextView dumei;
    @BindView(R.id.shiyi)
    TextView shiyi;
    @BindView(R.id.liju_tv)
    TextView lijuTv;
    @BindView(R.id.liju_recycle)
    RecyclerView lijuRecycle;
    @BindView(R.id.weizhangwo_iv)
    ImageView weizhangwoIv;
    @BindView(R.id.weizhangwo_tv)
    TextView weizhangwoTv;
    @BindView(R.id.fanyizhangwo_iv)
    ImageView fanyizhangwoIv;
    @BindView(R.id.fanyizhangwo_tv)
    TextView fanyizhangwoTv;
    @BindView(R.id.zheng)
    LinearLayout zheng;
    @BindView(R.id.weizhangwo_ivss)
    ImageView weizhangwoIvss;
    @BindView(R.id.weizhangwo_tvss)
    TextView weizhangwoTvss;
    @BindView(R.id.fanweizhangwo_tvss)
    TextView fanweizhangwoTvss;
    @BindView(R.id.fanyizhangwo_ivss)
    ImageView fanyizhangwoIvss;
    @BindView(R.id.fanyizhangwo_tvss)
    TextView fanyizhangwoTvss;
    @BindView(R.id.zhengss)
    LinearLayout zhengss;
    @BindView(R.id.fan)
    LinearLayout fan;
    @BindView(R.id.fanss)
    LinearLayout fanss;
    @BindView(R.id.fanweizhangwo_iv)
    ImageView fanweizhangwoIv;
    @BindView(R.id.fanweizhangwo_ivss)
    ImageView fanweizhangwoIvss;
    @BindView(R.id.fanweizhangwo_tv)
    TextView fanweizhangwoTv;
    @BindView(R.id.yizhangwo_tv)
    TextView yizhangwoTv;
    @BindView(R.id.danciss)
    TextView danciss;
    @BindView(R.id.duss)
    LinearLayout duss;
    @BindView(R.id.duyinsssssss)
    ImageView duyinsssssss;
    @BindView(R.id.shiyiss)
    TextView shiyiss;
    @BindView(R.id.xiayige)
    TextView xiayige;
    @BindView(R.id.xiayigess)
    TextView xiayigess;
    @BindView(R.id.linss1)
    LinearLayout linss1;
    @BindView(R.id.linss2)
    LinearLayout linss2;
    @BindView(R.id.yizhangwo_iv)
    ImageView yizhangwoIv;
    @BindView(R.id.yizhangwo_ivss)
    ImageView yizhangwoIvss;
    @BindView(R.id.yizhangwo_tvss)
    TextView yizhangwoTvss;
    @BindView(R.id.shoulian)
    LinearLayout shoulian;
    @BindView(R.id.shoulianzhangwo)
    TextView shoulianzhangwo;
    @BindView(R.id.chakangengduoshiyi)
    TextView chakangengduoshiyi;
    @BindView(R.id.chakangengduoshiyi2)
    TextView chakangengduoshiyi2;
    @BindView(R.id.shiyi_lin)
    RelativeLayout shiyiLin;
    @BindView(R.id.jindubeijing)
    LinearLayout jindubeijing;
    @BindView(R.id.pb_progressbar)
    ProgressBar pbProgressbar;
    @BindView(R.id.bianxing)
    TextView bianxing;
    @BindView(R.id.kuozhan)
    TextView kuozhan;
    @BindView(R.id.weishoucang)
    ImageView weishoucang;
    @BindView(R.id.yishoucang)
    ImageView yishoucang;
    @BindView(R.id.fuduying)
    ImageView fuduying;
    @BindView(R.id.fudumei)
    ImageView fudumei;
    @BindView(R.id.shoulianzhanwo)
    LinearLayout shoulianzhanwo;
    /**
     * Shared by getData, the replay button and the accent buttons. Each new engine replaces this
     * reference, and onDestroy stops and shuts down whichever one it holds last.
     */
    private TextToSpeech textToSpeech = null;
    /**
     * Favourite word IDs, each followed by a comma, e.g. "5,7,". It starts from the saved
     * "yishoucanges" value.
     */
    private String shoucang = "";

    /**
     * Decides which list the current word joins when a next button is pressed: 1 adds it to
     * yizhangwo, 2 to weizhangwo. It is not reset on moving on, so the next word keeps the last
     * choice until a toggle changes it.
     */
    private int zw = 1;
    /**
     * Comma-terminated ID lists. initData prepends the saved copies, so IDs build up across
     * sessions, and a retake appends the same IDs again.
     */
    private String yizhangwo = "";
    private String weizhangwo = "";
    /**
     * 1-based position of the current word. It is moved and reset together with pail, so it always
     * equals pail + 1, and passing the last word makes it exceed mSplit1.length.
     */
    private int xianzhi = 1;
    /**
     * Every word ID joined with a trailing comma, sent as wordIDS in the batch preload.
     */
    private String xiangqingid;

    /**
     * Word IDs in quiz order, split from the bookcnt extra.
     */
    private String[] mSplit1;
    /**
     * 0-based index into mSplit1 of the word on screen.
     */
    private int pail;
    /**
     * Details of every quiz word from the batch request, filled asynchronously. It stays empty
     * until that response arrives.
     */
    private List<DanCiXiangQingBean.DataBean> yujiazai = new ArrayList<>();

    @Override
    public int getLayoutID() {
        return R.layout.activity_audition;
    }

    @Override
    public void initView() {
        setImmBar(false);
    }

    /**
     * Reads the IDs, sets the first progress value, restores the saved lists, starts both requests
     * and wires the buttons. The bookcnt extra must be present, or split throws. Progress is (pail
     * + 1) / count * 100 truncated: with 4 IDs the first word shows 25.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        String bookcnt = intent.getStringExtra("bookcnt");
        mSplit1 = bookcnt.split(",");

        float v = (float) (pail + 1) / mSplit1.length * 100;
        pbProgressbar.setProgress((int) v);


        // The saved lists are appended to the empty in-memory strings, so they are what onDestroy
        // saves back, with this session's IDs added.
        String yizhangwoes = SPhelper.getString("yizhangwoes");
        yizhangwo = yizhangwo + yizhangwoes;
        String weizhangwoes = SPhelper.getString("weizhangwoes");
        weizhangwo = weizhangwo + weizhangwoes;

        String yishoucanges = SPhelper.getString("yishoucanges");
        shoucang = shoucang + yishoucanges;

        getData(pail);

        SPhelper.getInt("daynumbe");
        // Built before getGengDuo runs below, because that request sends this string; IDs 3 and 9
        // give "3,9,".
        xiangqingid = "";
        for (int i = 0; i < mSplit1.length; i++) {
            xiangqingid += mSplit1[i] + ",";
        }

        // Reveals the shoulianzhanwo panel and swaps linss1 for linss2, setting the choice to
        // mastered.
        shoulianzhangwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shoulianzhanwo.setVisibility(View.VISIBLE);
                linss1.setVisibility(View.GONE);
                linss2.setVisibility(View.VISIBLE);
                zw = 1;
            }
        });

        // The zheng/fan pair and the zhengss/fanss pair are two copies of the same toggle for the
        // two panels. Showing fan or fanss marks the word not mastered (zw = 2); showing zheng or
        // zhengss marks it mastered (zw = 1).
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

        getGengDuo();
        // Opens the detail panel with the not-mastered toggle shown, then finds the preloaded
        // entry whose ID matches cuowuid, which getData saved for the word on screen. If the batch
        // preload has not returned yet, or holds no such ID, the loop finds nothing and the panel
        // keeps its previous content.
        chakangengduoshiyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shoulian.setVisibility(View.GONE);
                shiyiLin.setVisibility(View.VISIBLE);
                fanss.setVisibility(View.VISIBLE);
                zhengss.setVisibility(View.GONE);
                zw = 2;
                int cuowuid = SPhelper.getInt("cuowuid");
                for (int i = 0; i < yujiazai.size(); i++) {
                    if (cuowuid == yujiazai.get(i).getId()) {
                        getYuJiaZai(i);
                        return;
                    }
                }
            }
        });
        // Same as the handler above, but it shows the mastered toggle and sets zw = 1.
        chakangengduoshiyi2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shoulian.setVisibility(View.GONE);
                shiyiLin.setVisibility(View.VISIBLE);
                zheng.setVisibility(View.VISIBLE);
                fan.setVisibility(View.GONE);
                zw = 1;
                int cuowuid = SPhelper.getInt("cuowuid");
                for (int i = 0; i < yujiazai.size(); i++) {
                    if (cuowuid == yujiazai.get(i).getId()) {
                        getYuJiaZai(i);
                        return;
                    }
                }

            }
        });

        // Records the current word under the chosen list, then advances. With 3 IDs, the third
        // press makes xianzhi 4 > 3 and opens the end popup instead of loading. pail is then 3,
        // past the last index, until a restart resets it.
        xiayige.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linss2.setVisibility(View.GONE);
                linss1.setVisibility(View.VISIBLE);
                shoulianzhanwo.setVisibility(View.GONE);
                if (zw == 1) {
                    yizhangwo += mSplit1[pail] + ",";
                } else if (zw == 2) {
                    weizhangwo += mSplit1[pail] + ",";
                }
                pail += 1;
                xianzhi += 1;
                if (xianzhi > mSplit1.length) {
                    getPop();
                } else {
                    // The old engine is stopped and shut down here because getData creates a new
                    // one for the next word without releasing the previous one.
                    if (textToSpeech != null) {
                        textToSpeech.stop();
                        textToSpeech.shutdown();
                    }
                    shoulian.setVisibility(View.VISIBLE);
                    shiyiLin.setVisibility(View.GONE);
                    getData(pail);

                    float progress = (float) (pail + 1) / mSplit1.length * 100;
                    pbProgressbar.setProgress((int) progress);
                }
            }
        });
        // Duplicate of the xiayige handler for the second panel's next button; keep the two in
        // step when changing either.
        xiayigess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linss2.setVisibility(View.GONE);
                linss1.setVisibility(View.VISIBLE);
                shoulianzhanwo.setVisibility(View.GONE);
                if (zw == 1) {
                    yizhangwo += mSplit1[pail] + ",";
                } else if (zw == 2) {
                    weizhangwo += mSplit1[pail] + ",";
                }
                pail += 1;
                xianzhi += 1;
                if (xianzhi > mSplit1.length) {
                    getPop();
                } else {
                    if (textToSpeech != null) {
                        textToSpeech.stop();
                        textToSpeech.shutdown();
                    }
                    shoulian.setVisibility(View.VISIBLE);
                    shiyiLin.setVisibility(View.GONE);
                    getData(pail);

                    float progress = (float) (pail + 1) / mSplit1.length * 100;
                    pbProgressbar.setProgress((int) progress);
                }
            }
        });

    }

    /**
     * Shows the end-of-quiz popup. tuichu closes it and finishes the activity, which runs
     * onDestroy and its submission. zaice restarts at the first word without clearing yizhangwo or
     * weizhangwo, so a second round appends the IDs again.
     */
    private void getPop() {

        View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_biance, null);
        CommonPopupWindow popupWindow = new CommonPopupWindow(mContext, inflate, customToolBar);
        popupWindow.showPop();
        TextView tuichu = inflate.findViewById(R.id.tuichu);
        TextView zaice = inflate.findViewById(R.id.zaice);
        tuichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismissPop();
                finish();
            }
        });
        zaice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pail = 0;
                xianzhi = 1;
                shoulian.setVisibility(View.VISIBLE);
                shiyiLin.setVisibility(View.GONE);
                // With 3 IDs this gives 33, the same value initData gets from (0 + 1) / 3 * 100
                // truncated.
                int i = 100 / mSplit1.length;
                pbProgressbar.setProgress(i);
                getData(pail);
                popupWindow.dismissPop();
            }
        });
    }

    /**
     * 预加载
     */
    private void getYuJiaZai(int i) {
        // Fills the detail panel from preloaded entry i and rebinds the favourite and accent
        // buttons to it. Each call replaces the listeners set by the previous call, and those
        // listeners read yujiazai.get(i) when clicked.
        List<DanCiXiangQingBean.DataBean.SentenceBean> sentence = yujiazai.get(i).getSentence();
        danciss.setText(yujiazai.get(i).getWord());
        String reading = yujiazai.get(i).getReading();
        // The reading must contain "|", or indexOf returns -1 and substring(0, -1) throws. For
        // "A|B", duying gets "A" and dumei gets "|B", since the second substring starts at the bar
        // itself.
        int i1 = reading.indexOf("|");
        String substring = reading.substring(0, i1);
        duying.setText(substring);
        String substring1 = reading.substring(i1, reading.length());
        dumei.setText(substring1);


        shiyiss.setText(yujiazai.get(i).getMean());

        // Examples are hidden when the list is null or empty; otherwise a new adapter is built for
        // this word's list.
        if (sentence == null || sentence.size() == 0) {
            lijuTv.setVisibility(View.GONE);
            lijuRecycle.setVisibility(View.GONE);
        } else {
            lijuTv.setVisibility(View.VISIBLE);
            lijuRecycle.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            LiJuAdapter adapter = new LiJuAdapter(mContext, sentence, R.layout.liju_recycleview);
            lijuRecycle.setLayoutManager(layoutManager);
            lijuRecycle.setAdapter(adapter);
        }


        // Each "|" in the deform text becomes a line break, e.g. "a|b" shows "a" and "b" on two
        // lines. A null or empty value hides both the label and the text.
        if (yujiazai.get(i).getDeform() == null || yujiazai.get(i).getDeform().length() == 0) {
            kuozhan.setVisibility(View.GONE);
            bianxing.setVisibility(View.GONE);
        } else {
            String deform = yujiazai.get(i).getDeform();
            String bianhua = "";
            for (int j = 0; j < deform.length(); j++) {
                String s = deform.substring(j, j + 1);
                if (s.equals("|")) {
                    bianhua += "\n";
                    continue;
                }
                bianhua += s;
            }
            kuozhan.setVisibility(View.VISIBLE);
            bianxing.setVisibility(View.VISIBLE);
            kuozhan.setText(bianhua);
        }


        // The panel always opens as not favourited, even if this word's ID is already in shoucang,
        // and pressing the button then appends the ID a second time.
        weishoucang.setVisibility(View.VISIBLE);
        yishoucang.setVisibility(View.GONE);

        weishoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weishoucang.setVisibility(View.GONE);
                yishoucang.setVisibility(View.VISIBLE);
                shoucang += yujiazai.get(i).getId() + ",";

            }
        });
        yishoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weishoucang.setVisibility(View.VISIBLE);
                yishoucang.setVisibility(View.GONE);
                // The loop body runs only at the last index, so it acts once when shoucang is
                // non-empty and not at all when it is empty. The leading comma lets the first ID
                // match too: removing 7 from "5,7," goes ",5,7," to ",5," to "5,". replace drops
                // every copy of the ID.
                for (int j = 0; j < shoucang.length(); j++) {
                    if (j == shoucang.length() - 1) {
                        shoucang = ("," + shoucang).replace("," + yujiazai.get(i).getId() + ",", ",").substring(1);
                        break;
                    }
                }
            }
        });

        // Each accent button shuts down the current engine and builds a new one, which speaks the
        // word once it is ready: British English for fuduying, American English for fudumei.
        fuduying.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (textToSpeech != null) {
                    textToSpeech.shutdown();
                }
                textToSpeech = new TextToSpeech(mContext, new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int i1) {
                        // The init status is not checked before setLanguage. A result other than
                        // LANG_COUNTRY_AVAILABLE or LANG_AVAILABLE shows the unsupported-language
                        // toast, yet speak still runs; QUEUE_ADD queues the word after anything
                        // pending on this engine.
                        int result = textToSpeech.setLanguage(Locale.UK);
                        textToSpeech.setPitch(0.6f);// 音调
                        textToSpeech.setSpeechRate(1.0f);
                        if (result != TextToSpeech.LANG_COUNTRY_AVAILABLE
                                && result != TextToSpeech.LANG_AVAILABLE) {
                            Toast.makeText(mContext, "暂时不支持这种语言的朗读", Toast.LENGTH_SHORT).show();
                        }
                        textToSpeech.speak(yujiazai.get(i).getWord(), TextToSpeech.QUEUE_ADD, null);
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
                textToSpeech = new TextToSpeech(mContext, new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int i1) {
                        int result = textToSpeech.setLanguage(Locale.US);

                        textToSpeech.setPitch(0.6f);// 音调
                        textToSpeech.setSpeechRate(1.0f);
                        if (result != TextToSpeech.LANG_COUNTRY_AVAILABLE
                                && result != TextToSpeech.LANG_AVAILABLE) {
                            Toast.makeText(mContext, "暂时不支持这种语言的朗读", Toast.LENGTH_SHORT).show();
                        }
                        textToSpeech.speak(yujiazai.get(i).getWord(), TextToSpeech.QUEUE_ADD, null);
                    }
                });

            }
        });
    }

    /**
     * Requests details for every quiz word at once and appends them to yujiazai. JSCODE is MD5 of
     * (MD5 of the saved phone, a fixed salt and the timestamp), and the same timestamp is sent as
     * "time", so both must come from the one value l. The call is asynchronous, and calling it
     * twice would append the words twice.
     */
    private void getGengDuo() {

        String phone = SPhelper.getString("phone");
        long l = System.currentTimeMillis();

        String jscode = MD5Util.getMD5Str(MD5Util.getMD5Str(phone) + "YOUR_API_SALT" + l);

        OkHttpUtils.post()
                .url(ApiUrl.DANCIXIANGQING)
                .addParams("mobile", "" + phone)
                .addParams("JSCODE", "" + jscode)
                .addParams("time", "" + l)
                .addParams("wordIDS", xiangqingid)
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String varJson) {
                        Log.d("ReciteWordsFragment11", varJson);
                        DanCiXiangQingBean bean = JSON.parseObject(varJson, DanCiXiangQingBean.class);
                        List<DanCiXiangQingBean.DataBean> data = bean.getData();
                        yujiazai.addAll(data);

                    }
                });
    }

    /**
     * 从网络加载单词详情
     *
     * @param pail
     */
    private void getData(int pail) {
        // Fetches the single word at index pail and fills the main card, signing the request the
        // same way as getGengDuo; the parameter hides the field. The callback reads only the first
        // entry of the response's data list, so the response must hold at least one.
        String phone = SPhelper.getString("phone");
        long l = System.currentTimeMillis();

        String jscode = MD5Util.getMD5Str(MD5Util.getMD5Str(phone) + "YOUR_API_SALT" + l);

        OkHttpUtils.post()
                .url(ApiUrl.DANCIXIANGQING)
                .addParams("mobile", "" + phone)
                .addParams("JSCODE", "" + jscode)
                .addParams("time", "" + l)
                .addParams("wordIDS", mSplit1[pail])
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String varJson) {
                        Log.d("ReciteWordsFragment11", varJson);
                        DanCiXiangQingBean bean = JSON.parseObject(varJson, DanCiXiangQingBean.class);
                        List<DanCiXiangQingBean.DataBean> data = bean.getData();

                        danci.setText(data.get(0).getWord());
                        String reading = data.get(0).getReading();

                        // "meiying" picks which part of the reading du shows. 1 gives the text
                        // before "|"; 2 gives the text from "|" up to but not including the last
                        // character, e.g. "A|BC" shows "|B"; any other value leaves du unchanged.
                        if (SPhelper.getInt("meiying") == 1) {
                            int i1 = reading.indexOf("|");
                            String substring = reading.substring(0, i1);
                            du.setText(substring);
                        } else if (SPhelper.getInt("meiying") == 2) {
                            int i2 = reading.indexOf("|");
                            String substring1 = reading.substring(i2, reading.length() - 1);
                            du.setText(substring1);
                        }

                        // The chakangengduoshiyi handlers read this back to find the word in
                        // yujiazai, so it must match the word currently on screen.
                        SPhelper.save("cuowuid", data.get(0).getId());

                        shiyi.setText(data.get(0).getMean());
                        // The word is spoken once on init. The replay button is bound only after
                        // init and reuses this engine.
                        textToSpeech = new TextToSpeech(mContext, new TextToSpeech.OnInitListener() {
                            @Override
                            public void onInit(int i1) {
                                int result = textToSpeech.setLanguage(Locale.UK);
                                textToSpeech.setPitch(0.6f);// 音调
                                textToSpeech.setSpeechRate(1.0f);
                                if (result != TextToSpeech.LANG_COUNTRY_AVAILABLE
                                        && result != TextToSpeech.LANG_AVAILABLE) {
                                    Toast.makeText(mContext, "暂时不支持这种语言的朗读", Toast.LENGTH_SHORT).show();
                                }
                                textToSpeech.speak(data.get(0).getWord(), TextToSpeech.QUEUE_ADD, null);

                                duyinsssssss.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        textToSpeech.speak(data.get(0).getWord(), TextToSpeech.QUEUE_ADD, null);
                                    }
                                });
                            }
                        });
                    }
                });
    }

    /**
     * 适配例句
     */
    class LiJuAdapter extends BaseRecyclerAdapter<DanCiXiangQingBean.DataBean.SentenceBean> {

        /**
         * Passes the list and row layout straight to BaseRecyclerAdapter; bindData fills each row.
         */
        public LiJuAdapter(Context context, List<DanCiXiangQingBean.DataBean.SentenceBean> listDatas, int layoutId) {
            super(context, listDatas, layoutId);
        }

        @Override
        protected void bindData(CommonViewHolder commonViewHolder, DanCiXiangQingBean.DataBean.SentenceBean dataBean, int i) {
            // Each row shows the example's type in yongzuo and its sentence in yuju.
            TextView yongzuo = commonViewHolder.getView(R.id.yongzuo);
            TextView yuju = commonViewHolder.getView(R.id.yuju);
            yongzuo.setText(dataBean.getType());
            yuju.setText(dataBean.getSentence());
        }
    }

    /**
     * Releases the speech engine, then submits the session. The addtime value is today's date
     * formatted as yyyy-MM-dd and converted by DensityUtil.getStringToDate.
     */
    @Override
    protected void onDestroy() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
        String date = "" + DensityUtil.getStringToDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), "yyyy-MM-dd");
        getTiJiaoShuJu("" + date);
    }

    /**
     * Posts the session results using the saved all-learned list and the in-memory mastered,
     * not-mastered and favourite strings. todayNum is sent empty: a quiz learns no new word, so
     * the day's count stays as it stands.
     */
    private void getTiJiaoShuJu(String time) {

        // The all-learned list is read and saved back unchanged. Its split is used only for the
        // logged count, and an empty saved string still splits into one element, so it logs 1.
        String quanbuyixuees = SPhelper.getString("quanbuyixuees");
        String[] split = quanbuyixuees.split(",");
        Log.d("WordStudyActivityssss", "全部已学：" + quanbuyixuees +
                "已掌握：" + yizhangwo +
                "未掌握：" + weizhangwo +
                "收藏：" + shoucang +
                "已学词数：" + split.length +
                "时间戳：" + time +
                "bookid：" + SPhelper.getInt("bookid") +
                "book_plan：" + SPhelper.getInt("bookplan")
        );

        // What is sent becomes the learner's lists, the copies the next quiz starts from.
        SPhelper.save("quanbuyixuees", quanbuyixuees);
        SPhelper.save("yizhangwoes", yizhangwo);
        SPhelper.save("weizhangwoes", weizhangwo);
        SPhelper.save("yishoucanges", shoucang);
        // Sends the three in-memory lists as wordsA, wordsB and wordsFav, with todayTime fixed at
        // "0" and the book ID, plan and openId read from preferences. The response is only logged.
        OkHttpUtils.post().
                url(ApiUrl.TIJIAOSHUJU)
                .addParams("words", quanbuyixuees) //全部已学单词
                .addParams("wordsA", yizhangwo)
                .addParams("wordsB", weizhangwo)
                .addParams("wordsFav", shoucang)
                .addParams("newWords", "") //今日新词
                .addParams("todayNum", "")  // a quiz learns no new word: "" leaves the day's count as it stands
                .addParams("todayTime", "0")
                .addParams("addtime", time)
                .addParams("bookId", SPhelper.getInt("bookid") + "")
                .addParams("book_plan", SPhelper.getInt("bookplan") + "")
                .addParams("openId", SPhelper.getString("openid") + "")
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String varJson) {
                Log.d("ReciteWordsFragment11", varJson);
            }
        });
    }

    @Override
    public void initListener() {

    }

}
