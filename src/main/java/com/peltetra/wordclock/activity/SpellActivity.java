/*
 * Runs a spelling quiz over the comma-separated word ids passed in the "bookcnt" intent extra, one
 * word at a time, indexed by kaishi. For each id, getData fetches the word's details, shuffles its
 * letters into tappable tiles and builds an equal number of empty answer boxes. A tap fills the
 * first empty box and posts a "panduan" event, and MessageEvent compares the filled boxes with the
 * word saved in SPhelper. A right answer raises zhengque and, after a one-second Handler delay,
 * moves to the next id; once the loaded-word count equals the id count, a summary popup offers
 * exit or restart. In parallel, getGengDuo preloads details for every id so the reveal panel
 * (getYuJiaZai) can show meaning, examples and forms, while the mastered, unmastered and favorite
 * id lists are saved and posted to the server in onDestroy.
 */
package com.peltetra.wordclock.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Gravity;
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
import com.google.gson.Gson;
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
import com.peltetra.wordclock.util.MessageEvent;
import com.peltetra.wordclock.util.WarpLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpellActivity extends BaseActivity {
    @BindView(R.id.danci)
    TextView danci;
    @BindView(R.id.du)
    LinearLayout du;
    @BindView(R.id.duying)
    TextView duying;
    @BindView(R.id.dumei)
    TextView dumei;
    @BindView(R.id.fudumei)
    ImageView fudumei;
    @BindView(R.id.fuduying)
    ImageView fuduying;
    @BindView(R.id.shiyi)
    TextView shiyi;
    @BindView(R.id.shiyisss)
    TextView shiyisss;
    @BindView(R.id.liju_tv)
    TextView lijuTv;
    @BindView(R.id.liju_recycle)
    RecyclerView lijuRecycle;
    @BindView(R.id.kuozhan)
    TextView kuozhan;
    @BindView(R.id.bianxing)
    TextView bianxing;
    @BindView(R.id.jindubeijing)
    LinearLayout jindubeijing;
    @BindView(R.id.xiayige)
    TextView xiayige;
    @BindView(R.id.customToolBar)
    CustomToolBar customToolBar;
    @BindView(R.id.shiyi_lin)
    RelativeLayout shiyiLin;
    @BindView(R.id.xuanxiangss)
    LinearLayout xuanxiangss;
    @BindView(R.id.chankan)
    TextView chankan;
    @BindView(R.id.fan)
    LinearLayout fan;
    @BindView(R.id.qingkong)
    TextView qingkong;
    @BindView(R.id.zheng)
    LinearLayout zheng;
    @BindView(R.id.yishoucang)
    ImageView yishoucang;
    @BindView(R.id.weishoucang)
    ImageView weishoucang;
    @BindView(R.id.cuo)
    TextView cuo;
    @BindView(R.id.dui)
    TextView dui;
    @BindView(R.id.pb_progressbar)
    ProgressBar pbProgressbar;
    @BindView(R.id.wenzi)
    LinearLayout wenzi;
    /**
     * Row of answer boxes for the current word, created in getData and removed from wenzi before
     * the next word is built.
     */
    private WarpLinearLayout linearwenzi;
    /**
     * Row of shuffled letter tiles for the current word, created in getData and removed from
     * zimuchafen before the next word is built.
     */
    private WarpLinearLayout linearzimu;
    private TextView textViewwen;
    private TextView textViewwenzimu;
    /**
     * Either 1 or 2: revealing a word or marking it unmastered sets 2, the reverse control sets 1,
     * and getYuJiaZai uses it to choose whether the shown id goes into yizhangwo (1) or weizhangwo
     * (2).
     */
    private int zw = 1;
    /**
     * Number of words whose details have arrived this round; the getData callback increments it
     * and mirrors it to "dancizongshu", which the end-of-round checks compare with split1.length.
     */
    private int zongshu = 0;
    /**
     * Correct answers this round, mirrored to "danciduishu" and shown in the summary popup.
     */
    private int zhengque = 0;
    /**
     * Answer boxes in left-to-right order, one per letter; MessageEvent concatenates their texts
     * in this order to build the attempt.
     */
    private List<TextView> textvshuruzifu = new ArrayList<>();
    /**
     * Letter tiles, index-aligned with addss; each tile's click handler finds itself by its index
     * in this list, so the list must be emptied before a new word is added.
     */
    private List<TextView> textvchaifenzifu = new ArrayList<>();
    /**
     * Id lists kept as comma-terminated strings such as "12,34,"; removals prepend a comma so that
     * even the first id matches the ",id," pattern.
     */
    private String shoucang = "";
    private String yizhangwo = "";//已掌握
    private String weizhangwo = "";//未掌握
    @BindView(R.id.yizhangwo_tv)
    TextView yizhangwoTv;
    @BindView(R.id.yizhangwo_iv)
    ImageView yizhangwoIv;
    @BindView(R.id.weizhangwo_tv)
    TextView weizhangwoTv;
    @BindView(R.id.weizhangwo_iv)
    ImageView weizhangwoIv;
    @BindView(R.id.zimuchafen)
    LinearLayout zimuchafen;
    @BindView(R.id.fanyizhangwo_iv)
    ImageView fanyizhangwoIv;
    @BindView(R.id.fanyizhangwo_tv)
    TextView fanyizhangwoTv;
    @BindView(R.id.fanweizhangwo_tv)
    TextView fanweizhangwoTv;
    @BindView(R.id.fanweizhangwo_iv)
    ImageView fanweizhangwoIv;
    /**
     * Index into split1 of the word being quizzed; progress is (kaishi + 1) / split1.length.
     */
    private int kaishi = 0;
    private TextToSpeech textToSpeech;
    private String[] split1;
    private String boo_kcnt;
    /**
     * Single-letter strings of the current word in shuffled order; tile i shows addss.get(i).
     */
    private List<String> addss = new ArrayList<>();
    /**
     * Details for all ids from getGengDuo; empty until that response arrives, so the reveal shows
     * nothing before then.
     */
    private List<DanCiXiangQingBean.DataBean> yujiazai = new ArrayList<>();
    /**
     * All ids joined with a trailing comma, e.g. "5,9,13,", sent as wordIDS by getGengDuo.
     */
    private String xiangqingid;
    private List<DanCiXiangQingBean.DataBean> datas;

    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    public void initData() {
        // The extra is split on commas, so "5,9,13" gives three ids and the starting progress is
        // (0 + 1) / 3 * 100 = 33.3, cast to 33.
        boo_kcnt = getIntent().getStringExtra("bookcnt");
        split1 = boo_kcnt.split(",");
        float v = ((float) (kaishi + 1) / (float) split1.length) * 100;
        pbProgressbar.setProgress((int) v);
        // Each stored list is appended to an empty string, so the session starts from the values
        // that getTiJiaoShuJu saved last time.
        String string = SPhelper.getString("yizhangwoes");
        yizhangwo = yizhangwo + string;//已掌握
        String string1 = SPhelper.getString("weizhangwoes");
        weizhangwo = weizhangwo + string1;//未掌握
        String string2 = SPhelper.getString("yishoucanges");
        shoucang = shoucang + string2;//收藏
        // Requests the first word; the call is asynchronous, so the views and zongshu change only
        // when the response arrives.
        getData();
        // Reset before the loop so that the concatenation starts from an empty string.
        xiangqingid = "";
        for (int i = 0; i < split1.length; i++) {
            xiangqingid = xiangqingid + split1[i] + ",";
        }
        getGengDuo();//预加载
        //查看
        chankan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reveal swaps the option row for the detail panel and shows the "fan" controls;
                // setting zw to 2 makes getYuJiaZai record this word as unmastered.
                xuanxiangss.setVisibility(View.GONE);
                shiyiLin.setVisibility(View.VISIBLE);
                fan.setVisibility(View.VISIBLE);
                zheng.setVisibility(View.GONE);
                zw = 2;
                // "cuowuid" is saved by the getData callback, so it holds the id of the most
                // recently loaded word; if the preload has not arrived or lacks that id, the loop
                // finds nothing and the panel stays empty.
                int cuowuid = SPhelper.getInt("cuowuid");
                for (int i = 0; i < yujiazai.size(); i++) {
                    // This walks the preloaded details that have arrived so far. Only the entry
                    // whose id matches the stored "cuowuid" of the current word is shown.
                    if (cuowuid == yujiazai.get(i).getId()) {
                        getYuJiaZai(i);
                        return;
                    }
                }
            }
        });
        //下一个
        xiayige.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops a queued auto-advance from a right answer so that a manual "next" does not
                // also trigger the Handler's advance.
                handler.removeMessages(0);
                // The stored loaded count reaching the id count means the last word is on screen,
                // so the summary popup opens instead of another fetch.
                if (SPhelper.getInt("dancizongshu") == split1.length) {
                    getPop();
                } else if (zongshu == kaishi + 1) {
                    // Runs only when the current word has finished loading (zongshu == kaishi +
                    // 1), so taps during a pending fetch cannot skip an id; the old rows are
                    // detached before getData builds new ones.
                    wenzi.removeView(linearwenzi);
                    zimuchafen.removeView(linearzimu);
                    // All three lists are emptied because getData appends to them and the tile
                    // listeners and MessageEvent index them from 0.
                    for (Iterator<TextView> sds = textvshuruzifu.iterator(); sds.hasNext(); ) {
                        sds.next();
                        sds.remove();
                    }
                    for (Iterator<TextView> sds = textvchaifenzifu.iterator(); sds.hasNext(); ) {
                        sds.next();
                        sds.remove();
                    }
                    for (Iterator<String> sds = addss.iterator(); sds.hasNext(); ) {
                        sds.next();
                        sds.remove();
                    }

                    xuanxiangss.setVisibility(View.VISIBLE);
                    shiyiLin.setVisibility(View.GONE);
                    // Advance first, then fetch split1[kaishi]; with 3 ids, kaishi 1 gives (1 + 1)
                    // / 3 * 100 = 66.
                    kaishi = kaishi + 1;
                    getData();
                    float v1 = ((float) (kaishi + 1) / (float) split1.length) * 100;
                    pbProgressbar.setProgress((int) v1);
                }
            }
        });
        //未掌握
        weizhangwoIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marking unmastered switches to the "fan" controls and sets zw to 2 for later
                // reveals.
                fan.setVisibility(View.VISIBLE);
                zheng.setVisibility(View.GONE);
                zw = 2;
                // Moves the current id from yizhangwo to weizhangwo: with yizhangwo "5,9," and
                // cuowuid 9, ",5,9," becomes ",5," and substring(1) leaves "5,", then "9," is
                // appended to weizhangwo.
                yizhangwo = ("," + yizhangwo).replace("," + SPhelper.getInt("cuowuid") + ",", ",").substring(1);
                weizhangwo = weizhangwo + SPhelper.getInt("cuowuid") + ",";
            }
        });
        //反已掌握
        fanyizhangwoIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the unmastered handler: shows the "zheng" controls, sets zw to 1 and
                // moves the current id from weizhangwo back to yizhangwo.
                zheng.setVisibility(View.VISIBLE);
                fan.setVisibility(View.GONE);
                zw = 1;
                weizhangwo = ("," + weizhangwo).replace("," + SPhelper.getInt("cuowuid") + ",", ",").substring(1);
                yizhangwo = yizhangwo + SPhelper.getInt("cuowuid") + ",";
            }
        });
        //清空
        qingkong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An event with anInt 1 makes MessageEvent blank every answer box; both result
                // marks are hidden so the learner can try again.
                EventBus.getDefault().post(new MessageEvent("panduan", "", 1));
                dui.setVisibility(View.INVISIBLE);
                cuo.setVisibility(View.INVISIBLE);
            }
        });
    }

    // 显示预加载的单词详情
    private void getYuJiaZai(int finalI) {
        // Fills the detail panel from yujiazai[finalI], records the id in a list chosen by zw, and
        // rebinds the favorite and speech listeners so they act on this entry.
        List<DanCiXiangQingBean.DataBean.SentenceBean> sentence = yujiazai.get(finalI).getSentence();
        danci.setText(yujiazai.get(finalI).getWord());
        String reading = yujiazai.get(finalI).getReading();
        // The reading is split at its first "|": duying gets the text before it and dumei gets the
        // rest including the bar, so "a|b" yields "a" and "|b".
        String substring = reading.substring(0, reading.indexOf("|"));
        duying.setText(substring);
        String substring1 = reading.substring(reading.indexOf("|"), reading.length());
        dumei.setText(substring1);
        // The id is appended on every reveal, so showing the same word twice adds it twice to the
        // chosen list.
        if (zw == 1) {
            yizhangwo = yizhangwo + yujiazai.get(finalI).getId() + ",";//已掌握
        } else if (zw == 2) {
            weizhangwo = weizhangwo + yujiazai.get(finalI).getId() + ",";//未掌握
        }
        shiyisss.setText(yujiazai.get(finalI).getMean());
        // Examples are hidden when the list is null or empty; otherwise a new layout manager and
        // LiJuAdapter are attached on each reveal.
        if (sentence == null || sentence.size() == 0) {
            lijuTv.setVisibility(View.GONE);
            lijuRecycle.setVisibility(View.GONE);
        } else {
            lijuTv.setVisibility(View.VISIBLE);
            lijuRecycle.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            LiJuAdapter liJuAdapter = new LiJuAdapter(mContext, sentence, R.layout.liju_recycleview);
            lijuRecycle.setLayoutManager(manager);
            lijuRecycle.setAdapter(liJuAdapter);
        }
        // Forms are hidden when deform is null or empty; otherwise each "|" becomes a line break,
        // e.g. "ran|run" shows as two lines.
        if (yujiazai.get(finalI).getDeform() == null || yujiazai.get(finalI).getDeform().length() == 0) {
            kuozhan.setVisibility(View.GONE);
            bianxing.setVisibility(View.GONE);
        } else {
            String leixing = yujiazai.get(finalI).getDeform();
            String sfg = "";
            for (int i = 0; i < leixing.length(); i++) {
                String substring2 = leixing.substring(i, i + 1);
                if (substring2.equals("|")) {
                    sfg = sfg + "\n";
                } else {
                    sfg = sfg + substring2;
                }
            }
            kuozhan.setVisibility(View.VISIBLE);
            bianxing.setVisibility(View.VISIBLE);
            kuozhan.setText(sfg);
        }
        // The favorite control always starts in the not-favorited state on a reveal, whatever
        // shoucang already holds.
        weishoucang.setVisibility(View.VISIBLE);
        yishoucang.setVisibility(View.GONE);

        weishoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weishoucang.setVisibility(View.GONE);
                yishoucang.setVisibility(View.VISIBLE);
                // Each tap on the empty star appends the id again, so repeated toggling can add
                // duplicates that a single removal only partly clears.
                shoucang = shoucang + yujiazai.get(finalI).getId() + ",";//收藏
            }
        });
        yishoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weishoucang.setVisibility(View.VISIBLE);
                yishoucang.setVisibility(View.GONE);
                // The loop acts only at the last index, so the removal runs once when shoucang is
                // non-empty and not at all when it is empty; the replace drops the first ",id,"
                // occurrence pattern everywhere it matches.
                for (int i = 0; i < shoucang.length(); i++) {
                    if (i == shoucang.length() - 1) {
                        shoucang = ("," + shoucang).replace("," + yujiazai.get(finalI).getId() + ",", ",").substring(1);
                        return;
                    }
                }
            }
        });
        //发音
        fuduying.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any previous engine is shut down before a new one is created; each tap builds a
                // fresh TextToSpeech and speaks from onInit once it is ready.
                if (textToSpeech != null) {
                    textToSpeech.shutdown();
                }
                textToSpeech = new TextToSpeech(mContext, new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        // UK English for this button; if the language is unavailable a toast is
                        // shown, but speak is still called.
                        int result = textToSpeech.setLanguage(Locale.UK);
                        float pitch = 0.6f;
                        textToSpeech.setPitch(pitch);
                        textToSpeech.setSpeechRate(1.0f);                    //语速
                        if (result != TextToSpeech.LANG_COUNTRY_AVAILABLE && result != TextToSpeech.LANG_AVAILABLE) {
                            Toast.makeText(mContext, "暂时不支持这种语言的朗读", Toast.LENGTH_SHORT).show();
                        }
                        textToSpeech.speak(yujiazai.get(finalI).getWord(),
                                TextToSpeech.QUEUE_ADD, null);
                    }
                });
            }
        });
        //发音
        fudumei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textToSpeech != null) {
                    textToSpeech.shutdown();
                }
                textToSpeech = new TextToSpeech(mContext, new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        // Same flow as the other speech button but with US English.
                        int result = textToSpeech.setLanguage(Locale.US);
                        float pitch = 0.6f;
                        textToSpeech.setPitch(pitch);
                        textToSpeech.setSpeechRate(1.0f);                    //语速
                        if (result != TextToSpeech.LANG_COUNTRY_AVAILABLE && result != TextToSpeech.LANG_AVAILABLE) {
                            Toast.makeText(mContext, "暂时不支持这种语言的朗读", Toast.LENGTH_SHORT).show();
                        }
                        textToSpeech.speak(yujiazai.get(finalI).getWord(),
                                TextToSpeech.QUEUE_ADD, null);
                    }
                });
            }
        });
    }

    /**
     * Requests details for every id at once; the request is signed with JSCODE = MD5(MD5(phone) +
     * constant + time), and the same time is sent so that the server can check it.
     */
    private void getGengDuo() {
        String phone = SPhelper.getString("phone");
        long time = System.currentTimeMillis();
        String userpwd = MD5Util.getMD5Str(MD5Util.getMD5Str(phone) + "YOUR_SALT" + time);
        OkHttpUtils
                .post()
                .url(ApiUrl.DANCIXIANGQING)
                .addParams("mobile", phone + "")
                .addParams("JSCODE", userpwd + "")
                .addParams("time", time + "")
                .addParams("wordIDS", xiangqingid)
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String data) {
                        Log.d("ReciteWordsFragment11", data);
                        // This response is parsed with fastjson and appended, so yujiazai fills
                        // only after the reply and grows again if the method runs more than once.
                        DanCiXiangQingBean danCiXiangQingBean = JSON.parseObject(data, DanCiXiangQingBean.class);
                        List<DanCiXiangQingBean.DataBean> data1 = danCiXiangQingBean.getData();
                        yujiazai.addAll(data1);
                    }
                });

    }

    /**
     * Loads one word, split1[kaishi], with the same signed parameters as getGengDuo, then builds
     * the quiz views for it in the callback.
     */
    private void getData() {
        String phone = SPhelper.getString("phone");
        long time = System.currentTimeMillis();
        String userpwd = MD5Util.getMD5Str(MD5Util.getMD5Str(phone) + "YOUR_SALT" + time);
        OkHttpUtils.post()
                .url(ApiUrl.DANCIXIANGQING)
                .addParams("mobile", phone + "")
                .addParams("JSCODE", userpwd + "")
                .addParams("time", time + "")
                .addParams("wordIDS", split1[kaishi])
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String data) {
                        Log.d("ReciteWordsFragment11", data);
                        DanCiXiangQingBean danCiXiangQingBean = new Gson().fromJson(data, DanCiXiangQingBean.class);
                        datas = danCiXiangQingBean.getData();
                        // Only the first entry of the response is used.
                        shiyi.setText(datas.get(0).getMean());
                        String word = datas.get(0).getWord();
                        // Splits the word into single letters and shuffles them, e.g. "cat" may
                        // become t, c, a.
                        for (int j = 0; j < word.length(); j++) {
                            addss.add(word.substring(j, j + 1));
                        }
                        Collections.shuffle(addss);
                        // The word, its id and its letter count are stored so that MessageEvent
                        // and the reveal and mastery handlers can read the current word.
                        SPhelper.save("danci", word);
                        SPhelper.save("cuowuid", datas.get(0).getId());
                        SPhelper.save("zimushu", word.length());
                        dui.setVisibility(View.INVISIBLE);
                        cuo.setVisibility(View.INVISIBLE);
                        // Both rows are new wrapping layouts, centered, with 10 spacing, and are
                        // added to their parents on each load.
                        linearwenzi = new WarpLinearLayout(mContext);
                        LinearLayout.LayoutParams linearLayoutParamwenzi = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        linearwenzi.setGrivate(WarpLinearLayout.GRAVITY_CENTER);
                        linearwenzi.setHorizontal_Space(10);
                        linearwenzi.setVertical_Space(10);
                        linearwenzi.setLayoutParams(linearLayoutParamwenzi);
                        wenzi.addView(linearwenzi);

                        linearzimu = new WarpLinearLayout(mContext);
                        LinearLayout.LayoutParams linearLayoutParama = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        linearzimu.setGrivate(WarpLinearLayout.GRAVITY_CENTER);
                        linearzimu.setHorizontal_Space(10);
                        linearzimu.setVertical_Space(10);
                        linearzimu.setLayoutParams(linearLayoutParama);
                        zimuchafen.addView(linearzimu);
                        // One answer box and one tile per letter; the box starts empty and the
                        // tile shows the shuffled letter at the same index.
                        for (int i = 0; i < word.length(); i++) {
                            textViewwen = new TextView(mContext);
                            // LayoutParams sizes are in pixels: 55 x 85 for boxes and 100 x 100
                            // for tiles.
                            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(55, 85);
                            textvshuruzifu.add(textViewwen);
                            textViewwen.setId(i);
                            linearLayoutParams.setMargins(10, 0, 0, 0);
                            textViewwen.setTextColor(Color.parseColor("#000000"));
                            textViewwen.setTextSize(22);
                            textViewwen.setBackgroundResource(R.drawable.textviewwenshape);
                            textViewwen.setGravity(Gravity.CENTER);
                            textViewwen.setPadding(0, 0, 0, 0);
                            textViewwen.setLayoutParams(linearLayoutParams);
                            linearwenzi.addView(textViewwen);

                            textViewwenzimu = new TextView(mContext);
                            textViewwenzimu.setId(i);
                            textvchaifenzifu.add(textViewwenzimu);
                            textViewwenzimu.setBackgroundColor(Color.parseColor("#FFFFFF"));
                            textViewwenzimu.setGravity(Gravity.CENTER);

                            LinearLayout.LayoutParams linearLayoutzimu = new LinearLayout.LayoutParams(100, 100);
                            int finalI = i;
                            // A tap copies the tile's letter into the first empty box and stops;
                            // tiles stay enabled, so a letter can be used more than once, and the
                            // check event fires on each fill while MessageEvent ignores it until
                            // every box has text.
                            textvchaifenzifu.get(finalI).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String s = textvchaifenzifu.get(finalI).getText().toString();
                                    for (int j = 0; j < textvshuruzifu.size(); j++) {
                                        String s1 = textvshuruzifu.get(j).getText().toString();
                                        if (s1 == null || s1.length() == 0) {
                                            textvshuruzifu.get(j).setText(s);
                                            if (word.length() == textvshuruzifu.size()) {
                                                EventBus.getDefault().post(new MessageEvent("panduan", "", 0));
                                            }
                                            break;
                                        }
                                    }
                                }
                            });
                            linearLayoutzimu.setMargins(10, 0, 0, 0);
                            textViewwenzimu.setTextColor(Color.parseColor("#000000"));
                            textViewwenzimu.setTextSize(22);
                            textViewwenzimu.setPadding(0, 0, 0, 0);
                            textViewwenzimu.setText(addss.get(i));
                            textViewwenzimu.setLayoutParams(linearLayoutzimu);
                            linearzimu.addView(textViewwenzimu);
                        }
                        // Counted only after the views are built, which is what lets the "next"
                        // handler tell that the current word has loaded.
                        zongshu = zongshu + 1;
                        SPhelper.save("dancizongshu", zongshu);
                        SPhelper.save("danciduishu", zhengque);
                    }
                });
    }

    @Override
    public void initListener() {
        // Subscribes this activity to the "panduan" events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    /**
     * 复习结束的时候的Pop
     */
    private void getPop() {
        // Summary popup anchored to the toolbar: "tuichu" closes it and finishes the activity, and
        // "zaice" restarts the round from the first id.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_fuxijieshu, null);
        CommonPopupWindow commonPopupWindow = new CommonPopupWindow(mContext, inflate, customToolBar);
        commonPopupWindow.showPop();
        TextView tuichu = inflate.findViewById(R.id.tuichu);
        TextView zaice = inflate.findViewById(R.id.zaice);
        // This local TextView shadows the field, which is why the counts are read through
        // SpellActivity.this.
        TextView zongshu = inflate.findViewById(R.id.zongshu);
        tuichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonPopupWindow.dismissPop();
                finish();
            }
        });
        zaice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wenzi.removeView(linearwenzi);
                zimuchafen.removeView(linearzimu);
                xuanxiangss.setVisibility(View.VISIBLE);
                shiyiLin.setVisibility(View.GONE);
                // Integer division gives the first-word progress, e.g. 100 / 3 = 33.
                pbProgressbar.setProgress(100 / split1.length);
                for (Iterator<TextView> sds = textvshuruzifu.iterator(); sds.hasNext(); ) {
                    sds.next();
                    sds.remove();
                }
                for (Iterator<TextView> sds = textvchaifenzifu.iterator(); sds.hasNext(); ) {
                    sds.next();
                    sds.remove();
                }
                for (Iterator<String> sds = addss.iterator(); sds.hasNext(); ) {
                    sds.next();
                    sds.remove();
                }
                // Restarting goes back to the first id with the zongshu and zhengque totals at 0.
                kaishi = 0;
                SpellActivity.this.zongshu = 0;
                zhengque = 0;
                getData();
                commonPopupWindow.dismissPop();
            }
        });
        // The totals are read when the popup opens, before any restart resets them.
        zongshu.setText("本轮共测试单词数：" + SpellActivity.this.zongshu + "个\n其中回答正确单词数：" + SpellActivity.this.zhengque + "个");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEvent(MessageEvent event) {
        if (event.name.equals("panduan")) {
            if (event.getAnInt() == 0) {
                // Builds the attempt from the boxes in order; any empty box returns at once
                // without showing a mark.
                String danci = SPhelper.getString("danci");
                String pandua = "";
                for (int i = 0; i < textvshuruzifu.size(); i++) {
                    String s2 = textvshuruzifu.get(i).getText().toString();
                    if (s2 == null || s2.length() == 0) {
                        return;
                    } else {
                        pandua = pandua + s2;
                    }
                }
                // A match such as "cat" against boxes c, a, t shows the tick, blanks the boxes and
                // counts the answer, then either ends the round or advances after 1000 ms.
                if (danci.equals(pandua)) {
                    dui.setVisibility(View.VISIBLE);
                    cuo.setVisibility(View.INVISIBLE);
                    for (int i = 0; i < textvshuruzifu.size(); i++) {
                        textvshuruzifu.get(i).setText("");
                    }
                    zhengque = zhengque + 1;
                    SPhelper.save("danciduishu", zhengque);
                    if (SPhelper.getInt("dancizongshu") == split1.length) {
                        getPop();
                    } else {
                        handler.sendEmptyMessageDelayed(0, 1000);
                    }
                } else {
                    // A wrong answer keeps the letters in the boxes until the clear control
                    // empties them.
                    dui.setVisibility(View.INVISIBLE);
                    cuo.setVisibility(View.VISIBLE);
                }
            } else if (event.getAnInt() == 1) {
                for (int i = 0; i < textvshuruzifu.size(); i++) {
                    textvshuruzifu.get(i).setText("");
                }
            }
        }
    }

    /**
     * Message 0 advances like the "next" handler but without the loaded check; the progress uses
     * the old zongshu because getData has not returned yet, and 100 / split1.length is an integer
     * division, so 4 ids with zongshu 2 give 25 * 2 = 50.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                wenzi.removeView(linearwenzi);
                zimuchafen.removeView(linearzimu);
                for (Iterator<TextView> sds = textvshuruzifu.iterator(); sds.hasNext(); ) {
                    sds.next();
                    sds.remove();
                }
                for (Iterator<TextView> sds = textvchaifenzifu.iterator(); sds.hasNext(); ) {
                    sds.next();
                    sds.remove();
                }
                for (Iterator<String> sds = addss.iterator(); sds.hasNext(); ) {
                    sds.next();
                    sds.remove();
                }
                kaishi = kaishi + 1;
                getData();
                pbProgressbar.setProgress(100 / split1.length * zongshu);
            }
        }
    };

    @Override
    public int getLayoutID() {
        return R.layout.activity_spell;
    }

    /**
     * 重写back事件：显示复习结束的Pop
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the summary popup instead of closing the screen; other keys return false.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            getPop();
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the speech engine, clears the saved word and letter count, unregisters from
        // EventBus and submits the session's lists with today's date as the time.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
        SPhelper.save("zimushu", 0);
        SPhelper.save("danci", "");
        EventBus.getDefault().unregister(this);
        // Today is formatted as yyyy-MM-dd, passed through DensityUtil.getStringToDate, and turned
        // into a string.
        String date = "" + DensityUtil.getStringToDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), "yyyy-MM-dd");
        getTiJiaoShuJu("" + date);
    }

    /**
     * 提交学习的数据
     */
    private void getTiJiaoShuJu(String time) {
        // The all-learned list is read and saved back unchanged; the saves happen before the
        // network post, so the next session starts from them whatever the reply is.
        String quanbuyixue = SPhelper.getString("quanbuyixuees");
        String[] split = quanbuyixue.split(",");
        Log.d("WordStudyActivityssss", "全部已学：" + quanbuyixue + "已掌握：" + yizhangwo + "未掌握：" + weizhangwo + "收藏：" + shoucang + "已学词数：" + split.length + "时间戳：" + time + "bookid：" + SPhelper.getInt("bookid") + "book_plan：" + SPhelper.getInt("bookplan"));
        // What is sent becomes the learner's lists, the copies the next quiz starts from.
        SPhelper.save("quanbuyixuees", quanbuyixue);
        SPhelper.save("yizhangwoes", yizhangwo);
        SPhelper.save("weizhangwoes", weizhangwo);
        SPhelper.save("yishoucanges", shoucang);
        OkHttpUtils
                .post()
                .url(ApiUrl.TIJIAOSHUJU)
                .addParams("words", quanbuyixue)//全部已学
                .addParams("wordsA", yizhangwo)//已掌握
                .addParams("wordsB", weizhangwo)//未掌握
                .addParams("wordsFav", shoucang)//收藏
                .addParams("newWords", "")//学习新词
                .addParams("todayNum", "")//学习词数: a quiz learns no new word, the day's count stays
                .addParams("todayTime", 0 + "")//学习时长
                .addParams("addtime", time)//时间
                .addParams("bookId", SPhelper.getInt("bookid") + "")//bookid
                .addParams("book_plan", SPhelper.getInt("bookplan") + "")//book_plan
                .addParams("openId", SPhelper.getString("openid") + "")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String data) {
                        Log.d("ReciteWordsFragment11", data);
                    }
                });
    }

    /**
     * 生成指定区间内的不重复随机数数组
     *
     * @param min    区间小值
     * @param max    区间大值
     * @param number 随机数个数
     * @return 随机数数组
     */
    public static int[] randomCommon(int min, int max, int number) {
        // Returns null when more numbers are asked for than the range holds or when max < min;
        // otherwise it draws candidates until count distinct values are stored.
        int pan = max - min;
        if (number > (pan + 1) || max < min) {
            return null;
        }
        int[] result = new int[number];
        int count = 0;
        while (count < number) {
            // Candidates fall in [min, max): with min 0 and max 5, (int)(random * 5) gives 0 to 4.
            double num = Math.random() * (max - min);
            int num1 = (int) num + min;
            boolean flag = true;
            for (int j = 0; j < number; j++) {
                if (num1 == result[j]) {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                result[count] = num1;
                count++;
            }
        }
        return result;
    }

    /**
     * Binds each example sentence: the type goes to yongzuo and the sentence text to yuju.
     */
    class LiJuAdapter extends BaseRecyclerAdapter<DanCiXiangQingBean.DataBean.SentenceBean> {

        public LiJuAdapter(Context context, List<DanCiXiangQingBean.DataBean.SentenceBean> datas, int itemLayoutId) {
            super(context, datas, itemLayoutId);
        }

        @Override
        protected void bindData(CommonViewHolder holder, DanCiXiangQingBean.DataBean.SentenceBean item, int position) {
            TextView yongzuo = holder.getView(R.id.yongzuo);
            TextView yuju = holder.getView(R.id.yuju);
            yongzuo.setText(item.getType());
            yuju.setText(item.getSentence());
        }
    }
}
