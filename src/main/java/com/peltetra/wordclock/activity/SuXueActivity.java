/*
 * Runs a word quiz: it takes a comma-separated list of word ids from the "bookcnt" intent extra,
 * fetches each word in turn with getData, speaks it, and shows four shuffled meanings through
 * MyAdapter. A right pick is counted and the handler moves on to the next word after one second. A
 * wrong pick reveals a button that opens the word's details from the list getGengDuo preloaded,
 * where the learner can mark the word as mastered, not mastered or favourite. Per-word state
 * passes between the network callbacks, the adapter and the buttons through SPhelper keys ("mean",
 * "cuowuid", "dancizongshu"), while the mastered, not-mastered and favourite id lists are seeded
 * from SPhelper in initData and saved back and posted to the server in onDestroy.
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
 * The screen switches between the options list (xuanxiangss) and the details panel (shiyiLin), and
 * between the zheng and fan rows, which show whether the current word is filed as mastered (zw 1)
 * or not (zw 2).
 */
public class SuXueActivity extends BaseActivity {
    /**
     * Butter Knife assigns each of these fields from the view id in its annotation once the layout
     * is bound; until then they are null.
     */
    @BindView(R.id.customToolBar)
    CustomToolBar customToolBar;
    @BindView(R.id.chakangengduo)
    TextView chakangengduo;
    @BindView(R.id.xiayige)
    TextView xiayige;
    @BindView(R.id.weizhangwo_iv)
    ImageView weizhangwoIv;
    @BindView(R.id.weizhangwo_tv)
    TextView weizhangwoTv;
    @BindView(R.id.xuanxiangss)
    LinearLayout xuanxiangss;
    @BindView(R.id.fan)
    LinearLayout fan;
    @BindView(R.id.fanyizhangwo_iv)
    ImageView fanyizhangwoIv;
    @BindView(R.id.fanyizhangwo_tv)
    TextView fanyizhangwoTv;
    @BindView(R.id.fanweizhangwo_iv)
    ImageView fanweizhangwoIv;
    @BindView(R.id.fanweizhangwo_tv)
    TextView fanweizhangwoTv;
    @BindView(R.id.zheng)
    LinearLayout zheng;
    @BindView(R.id.yizhangwo_tv)
    TextView yizhangwoTv;
    @BindView(R.id.yizhangwo_iv)
    ImageView yizhangwoIv;
    @BindView(R.id.recycle_suxue)
    RecyclerView recycleSuxue;
    @BindView(R.id.danciss)
    TextView danciss;
    @BindView(R.id.duying)
    TextView duying;
    @BindView(R.id.dui)
    TextView dui;
    @BindView(R.id.cuo)
    TextView cuo;
    @BindView(R.id.danci)
    TextView danci;
    @BindView(R.id.du)
    TextView du;
    @BindView(R.id.duss)
    LinearLayout duss;
    @BindView(R.id.dumei)
    TextView dumei;
    @BindView(R.id.fudumei)
    ImageView fudumei;
    @BindView(R.id.fuduying)
    ImageView fuduying;
    @BindView(R.id.bianxing)
    TextView bianxing;
    @BindView(R.id.kuozhan)
    TextView kuozhan;
    @BindView(R.id.shiyi)
    TextView shiyi;
    @BindView(R.id.weishoucang)
    ImageView weishoucang;
    @BindView(R.id.yishoucang)
    ImageView yishoucang;
    @BindView(R.id.shiyi_lin)
    RelativeLayout shiyiLin;
    @BindView(R.id.pb_progressbar)
    ProgressBar pbProgressbar;
    @BindView(R.id.liju_tv)
    TextView lijuTv;
    @BindView(R.id.liju_recycle)
    RecyclerView lijuRecycle;
    @BindView(R.id.duyinsssssss)
    ImageView duyinsssssss;
    /**
     * Raw "bookcnt" extra, for example "3,7,9"; initData splits it into split1.
     */
    private String boo_kcnt;
    /**
     * getYuJiaZai reads it to pick the list that receives the shown word's id; the details button
     * and the two toggle icons set it.
     */
    private int zw = 1;//已掌握 = 1 未掌握 = 2
    private TextToSpeech textToSpeech;
    /**
     * Raised by one in each getData response and saved as "dancizongshu", which the next button
     * and MyAdapter compare with split1.length to detect the last word.
     */
    private int zongshu = 0;//背诵总数
    private int zhengque = 0;//正确的
    /**
     * Word ids in quiz order; kaishi indexes it, so kaishi must stay below its length whenever
     * getData runs.
     */
    private String[] split1;
    /**
     * Index of the current word in split1, starting at 0.
     */
    private int kaishi = 0;
    /**
     * The three id lists are strings in which every id is followed by a comma, such as "3,7,"; the
     * removal code prefixes a comma and replaces ",id,", so it depends on that form.
     */
    private String shoucang = "";
    private String yizhangwo = "";
    private String weizhangwo = "";
    /**
     * All quiz ids joined with trailing commas, sent by getGengDuo in a single request.
     */
    private String xiangqingid;
    /**
     * Word details from getGengDuo in response order; empty until that request answers, and
     * getYuJiaZai takes an index into it.
     */
    private List<DanCiXiangQingBean.DataBean> yujiazai = new ArrayList<>();

    /**
     * Created on the main thread, so handleMessage runs there and may touch views; MyAdapter posts
     * message 0 one second after a right answer.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // kaishi must advance before getData, which reads split1[kaishi].
                kaishi = kaishi + 1;
                getData();
                // Integer division comes first: with 3 words each step is 100 / 3 = 33, so the bar
                // reads 33 times zongshu. getData answers asynchronously, so zongshu here still
                // counts only the words shown before the new one.
                pbProgressbar.setProgress(100 / split1.length * zongshu);
            }
        }
    };

    @Override
    public int getLayoutID() {
        return R.layout.activity_ying_yi_han;
    }

    @Override
    public void initView() {
        setImmBar(false);
        customToolBar.setTitle("开始测试");
    }

    @Override
    public void initData() {
        // The "bookcnt" extra must be present, as the split on the next line dereferences it.
        boo_kcnt = getIntent().getStringExtra("bookcnt");
        split1 = boo_kcnt.split(",");
        // Progress counts the current word: with 4 ids and kaishi 0 it is 1 / 4 * 100 = 25.
        float v = ((float) (kaishi + 1) / (float) split1.length) * 100;
        pbProgressbar.setProgress((int) v);
        getData();
        // The saved lists are appended to the empty field values, so after this the fields equal
        // what the last onDestroy stored.
        String yizhangwoes = SPhelper.getString("yizhangwoes");
        yizhangwo += yizhangwoes;
        String weizhangwoes = SPhelper.getString("weizhangwoes");
        weizhangwo += weizhangwoes;
        String yishoucanges = SPhelper.getString("yishoucanges");
        shoucang += yishoucanges;
        xiangqingid = "";
        // For ids "3,7,9" this builds "3,7,9,".
        for (int i = 0; i < split1.length; i++) {
            xiangqingid += split1[i] + ",";
        }
        // Preloads details for every id at once, so the details panel can open without a further
        // request.
        getGengDuo();
        chakangengduo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xuanxiangss.setVisibility(View.GONE);
                shiyiLin.setVisibility(View.VISIBLE);
                fan.setVisibility(View.VISIBLE);
                zheng.setVisibility(View.GONE);
                // zw is set to 2 before getYuJiaZai runs, so opening the details files the word as
                // not mastered.
                zw = 2;
                int cuowuid = SPhelper.getInt("cuowuid");
                for (int i = 0; i < yujiazai.size(); i++) {
                    // Finds the preloaded details for the word last fetched by getData, whose id
                    // was stored as "cuowuid". The loop only covers the details that have already
                    // arrived from getGengDuo.
                    if (cuowuid == yujiazai.get(i).getId()) {
                        getYuJiaZai(i);
                        break;
                    }
                }
            }
        });
        xiayige.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local shadows the field and reads the saved count, which getData's response
                // keeps equal to the field.
                int zongshu = SPhelper.getInt("dancizongshu");
                // Equal counts mean the last word has been shown, so the summary pop-up opens
                // instead of another fetch.
                if (zongshu == split1.length) {
                    getPop();
                } else {
                    chakangengduo.setVisibility(View.GONE);
                    xuanxiangss.setVisibility(View.VISIBLE);
                    shiyiLin.setVisibility(View.GONE);
                    // Same steps as the handler: advance, fetch, then update progress, here with
                    // the (kaishi + 1) formula.
                    kaishi = kaishi + 1;
                    getData();
                    float v1 = ((float) (kaishi + 1) / (float) split1.length) * 100;
                    pbProgressbar.setProgress((int) v1);
                }
            }
        });

        weizhangwoIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fan.setVisibility(View.VISIBLE);
                zheng.setVisibility(View.GONE);
                zw = 2;
                // Removing an id: with yizhangwo "3,7,9," and id 7, ",3,7,9," becomes ",3,9,", and
                // dropping the first character leaves "3,9,".
                yizhangwo = ("," + yizhangwo).replace("," + SPhelper.getInt("cuowuid") + ",", ",").substring(1);
                // The id is appended without checking whether weizhangwo already holds it.
                weizhangwo = weizhangwo + SPhelper.getInt("cuowuid") + ",";
            }
        });
        fanyizhangwoIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zheng.setVisibility(View.VISIBLE);
                fan.setVisibility(View.GONE);
                zw = 1;
                // Mirror of the toggle above: the id leaves weizhangwo and is appended to
                // yizhangwo.
                weizhangwo = ("," + weizhangwo).replace("," + SPhelper.getInt("cuowuid") + ",", ",").substring(1);
                yizhangwo = yizhangwo + SPhelper.getInt("cuowuid") + ",";
            }
        });
    }

    /**
     * 获取更多单词
     */

    private void getGengDuo() {
        String s = SPhelper.getString("phone");
        //毫秒
        long time = (System.currentTimeMillis());
        // JSCODE is the MD5 of the saved phone string's MD5 plus a constant plus the millisecond
        // time, and that same time is sent as "time".
        String jscode = MD5Util.getMD5Str(MD5Util.getMD5Str(s) + "YOUR_API_SALT" + time);
        OkHttpUtils.post()
                .url(ApiUrl.DANCIXIANGQING)
                .addParams("mobile", "" + s)
                .addParams("JSCODE", "" + jscode)
                .addParams("time", "" + time)
                .addParams("wordIDS", xiangqingid)
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        Log.d("ReciteWordsFragment11", s);
                        List<DanCiXiangQingBean.DataBean> data = JSON.parseObject(s, DanCiXiangQingBean.class).getData();
                        // Each response is added to the end of yujiazai; no shown code clears the
                        // list.
                        yujiazai.addAll(data);

                    }
                });
    }


    /**
     * 获取数据
     */
    private void getData() {
        // Hides the right and wrong markers left from the previous word before the new one loads.
        dui.setVisibility(View.INVISIBLE);
        cuo.setVisibility(View.INVISIBLE);
        String s = SPhelper.getString("phone");
        //毫秒
        long time = (System.currentTimeMillis());
        String jscode = MD5Util.getMD5Str(MD5Util.getMD5Str(s) + "YOUR_API_SALT" + time);
        OkHttpUtils.post()
                .url(ApiUrl.DANCIXIANGQING)
                .addParams("mobile", "" + s)
                .addParams("JSCODE", "" + jscode)
                .addParams("time", "" + time)
                .addParams("wordIDS", split1[kaishi])
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        Log.d("ReciteWordsFragment11", s);
                        List<DanCiXiangQingBean.DataBean> data = JSON.parseObject(s, DanCiXiangQingBean.class).getData();
                        // Expects the response to hold at least one entry; only the first is used.
                        danci.setText(data.get(0).getWord());
                        String reading = data.get(0).getReading();
                        String dumeis = reading.substring(0, reading.indexOf("|"));
                        // These keys carry the word to other code: MyAdapter checks picks against
                        // "mean", and the details button and the toggles use "cuowuid" as the
                        // word's id.
                        SPhelper.save("mean", data.get(0).getMean());
                        SPhelper.save("cuowuid",data.get(0).getId());
                        // The shown count and the saved right-answer count are written for every
                        // new word, so the saved copies stay in step with the fields.
                        zongshu = zongshu + 1;
                        SPhelper.save("dancizongshu", zongshu);
                        SPhelper.save("danciduishu", zhengque);
                        // The previous engine is shut down so each word gets a fresh instance; the
                        // pronunciation buttons repeat this pattern.
                        if (textToSpeech != null) {
                            textToSpeech.shutdown();
                        }
                        textToSpeech = new TextToSpeech(mContext, new TextToSpeech.OnInitListener() {
                            @Override
                            public void onInit(int i) {
                                // onInit runs once the engine finishes initialising; its status
                                // argument is not checked before setLanguage.
                                int result = textToSpeech.setLanguage(Locale.UK);
                                textToSpeech.setPitch(0.6f);//方法用来控制音调
                                textToSpeech.setSpeechRate(1.0f);//用来控制语速
                                // An unsupported language only shows a toast; speak is still
                                // called below.
                                if (result != TextToSpeech.LANG_COUNTRY_AVAILABLE && result != TextToSpeech.LANG_AVAILABLE) {
                                    Toast.makeText(mContext, "暂时不支持这种语言的朗读", Toast.LENGTH_SHORT).show();
                                }
                                textToSpeech.speak(data.get(0).getWord(), TextToSpeech.QUEUE_ADD, null);

                                // The replay icon is rebound for each word, capturing this
                                // response's data.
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
        // This second request runs alongside the details request, and the two responses can arrive
        // in either order.
        OkHttpUtils.post()
                .url(ApiUrl.DANCI)
                .addParams("wordIDS", split1[kaishi])
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        Log.d("ReciteWordsFragment11", s);

                        List<XuanXiangBean.DataBean> data2 = JSON.parseObject(s, XuanXiangBean.class).getData();

                        OkHttpUtils.post().url(ApiUrl.XUANXIANG).build().execute(new MyCallback(mContext) {
                            @Override
                            public void paseData(String s) {
                                Log.d("ReciteWordsFragment11", s);

                                // data2 comes from the word's own request and is appended after
                                // the generic options in data1; subList(1, 5) then keeps positions
                                // 1 to 4, so the combined list needs at least five entries. With
                                // four generic options and one word entry, the word's entry is the
                                // last of the four kept.
                                List<XuanXiangBean.DataBean> data1 = JSON.parseObject(s, XuanXiangBean.class).getData();
                                //添加
                                data1.addAll(data2);
                                //截取数据
                                data1 = data1.subList(1, 5);
                                // subList is a view, so the shuffle reorders that range of data1
                                // in place.
                                Collections.shuffle(data1);
                                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                                // A new adapter per word starts with no pick made, which makes the
                                // rows clickable again.
                                MyAdapter adapter = new MyAdapter(mContext, data1, R.layout.suxue_recycle);
                                recycleSuxue.setLayoutManager(manager);
                                recycleSuxue.setAdapter(adapter);
                            }
                        });
                    }
                });
    }

    @Override
    public void initListener() {

    }

    /**
     * 重写返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the same summary pop-up instead of closing the screen, and the event is
        // consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getPop();
            return true;
        }
        // Other keys return false without reaching the superclass handler.
        return false;
    }

    /**
     * 获取弹窗
     */
    private void getPop() {
        //1 拿到弹窗资源文件
        View popstudy = LayoutInflater.from(mContext).inflate(R.layout.pop_fuxijieshu, null);
        //3创建自定义弹出窗口的对象
        CommonPopupWindow popupstudy = new CommonPopupWindow(mContext, popstudy, customToolBar);
        //弹窗
        popupstudy.showPop();
        TextView tuichu = popstudy.findViewById(R.id.tuichu);
        TextView zaice = popstudy.findViewById(R.id.zaice);
        TextView zongshuss = popstudy.findViewById(R.id.zongshu);

        tuichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupstudy.dismissPop();
                // finish leads to onDestroy, which saves and posts the lists.
                finish();
            }
        });
        zaice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Restarting resets the position, the shown count and the right answers. The
                // first getData then persists a count of 1 again.
                kaishi = 0;
                zongshu = 0;
                zhengque = 0;
                // Resets the bar to one step, for example 100 / 4 = 25 with four ids.
                pbProgressbar.setProgress(100 / split1.length);
                chakangengduo.setVisibility(View.GONE);
                xuanxiangss.setVisibility(View.VISIBLE);
                shiyiLin.setVisibility(View.GONE);
                // The new first word is fetched before the pop-up closes.
                getData();
                popupstudy.dismissPop();
            }
        });
        // The counts are fixed into the text when the pop-up is built and don't update while it is
        // open.
        zongshuss.setText("本轮共测试单词数：" + zongshu + "个\n其中回答正确单词数：" + zhengque + "个");

    }

    /**
     * 显示预加载单词的详情
     */
    private void getYuJiaZai(final int k) {

        // k indexes yujiazai; the details button passes the position of the entry whose id matches
        // "cuowuid".
        List<DanCiXiangQingBean.DataBean.SentenceBean> sentence = yujiazai.get(k).getSentence();
        danciss.setText(yujiazai.get(k).getWord());
        String reading = yujiazai.get(k).getReading();
        // reading must contain "|": for "aa|bb" the part before the bar, "aa", goes to duying.
        String dumeis = reading.substring(0, reading.indexOf("|"));
        duying.setText(dumeis);
        // This slice starts at the bar itself, so for the same example dumei shows "|bb".
        String dumeiss = reading.substring(reading.indexOf("|"), reading.length());
        dumei.setText(dumeiss);
        shiyi.setText(yujiazai.get(k).getMean());
        // The examples section is hidden for a null or empty sentence list.
        if (sentence==null||sentence.size() == 0) {
            lijuTv.setVisibility(View.GONE);
            lijuRecycle.setVisibility(View.GONE);
        } else {
            lijuTv.setVisibility(View.VISIBLE);
            lijuRecycle.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            LiJuAdapter gaopinAdapter = new LiJuAdapter(mContext, sentence, R.layout.liju_recycleview);
            lijuRecycle.setLayoutManager(manager);
            lijuRecycle.setAdapter(gaopinAdapter);
        }
        if (yujiazai.get(k).getDeform() == null || yujiazai.get(k).getDeform().length() == 0) {
            kuozhan.setVisibility(View.GONE);
            bianxing.setVisibility(View.GONE);
        } else {
            String deform = yujiazai.get(k).getDeform();
            String yunxing = "";
            // Copies deform one character at a time, turning each "|" into a line break:
            // "went|gone" becomes "went\ngone".
            for (int i = 0; i < deform.length(); i++) {
                String substring = deform.substring(i, i + 1);
                if (substring.equals("|")) {
                    yunxing = yunxing + "\n";
                } else {
                    yunxing = yunxing + substring;
                }
            }
            kuozhan.setVisibility(View.VISIBLE);
            bianxing.setVisibility(View.VISIBLE);
            kuozhan.setText(yunxing);
        }

        // The star always starts as not collected, whether or not the id is already in shoucang.
        weishoucang.setVisibility(View.VISIBLE);
        yishoucang.setVisibility(View.GONE);

        weishoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weishoucang.setVisibility(View.GONE);
                yishoucang.setVisibility(View.VISIBLE);
                // Collecting appends the id, so collecting twice lists it twice.
                shoucang = shoucang + yujiazai.get(k).getId() + ",";
            }
        });
        yishoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weishoucang.setVisibility(View.VISIBLE);
                yishoucang.setVisibility(View.GONE);
                // The loop body acts only at its last index, so the removal runs once when
                // shoucang is non-empty and never when it is empty; it uses the same comma idiom
                // as the mastery toggles.
                for (int i = 0; i < shoucang.length(); i++) {
                    if (i == shoucang.length() - 1) {
                        String substring = "," + yujiazai.get(k).getId() + ",";
                        shoucang = ("," + shoucang).replace(substring, ",").substring(1);
                        break;
                    }
                }
            }
        });

        // Each call files the id again, so opening the details for one word twice lists it twice;
        // any other value of zw files nothing.
        if (zw == 1) {
            yizhangwo += yujiazai.get(k).getId() + ",";
        } else if (zw == 2) {
            weizhangwo += yujiazai.get(k).getId() + ",";
        }
        // The two pronunciation icons differ only in locale: this one speaks with Locale.UK and
        // the next with Locale.US, and each press replaces the engine.
        fuduying.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textToSpeech != null) {
                    textToSpeech.shutdown();
                }
                textToSpeech = new TextToSpeech(mContext, new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int i) {
                        int result = textToSpeech.setLanguage(Locale.UK);
                        textToSpeech.setPitch(0.6f);//方法用来控制音调
                        textToSpeech.setSpeechRate(1.0f);//用来控制语速
                        if (result != TextToSpeech.LANG_COUNTRY_AVAILABLE && result != TextToSpeech.LANG_AVAILABLE) {
                            Toast.makeText(mContext, "暂时不支持这种语言的朗读", Toast.LENGTH_SHORT).show();
                        }
                        textToSpeech.speak(yujiazai.get(k).getWord(), TextToSpeech.QUEUE_ADD, null);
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
                    public void onInit(int i) {
                        int result = textToSpeech.setLanguage(Locale.US);
                        textToSpeech.setPitch(0.6f);//方法用来控制音调
                        textToSpeech.setSpeechRate(1.0f);//用来控制语速
                        if (result != TextToSpeech.LANG_COUNTRY_AVAILABLE && result != TextToSpeech.LANG_AVAILABLE) {
                            Toast.makeText(mContext, "暂时不支持这种语言的朗读", Toast.LENGTH_SHORT).show();
                        }
                        textToSpeech.speak(yujiazai.get(k).getWord(), TextToSpeech.QUEUE_ADD, null);
                    }
                });
            }
        });
    }

    /**
     * 选项的适配器
     */
    class MyAdapter extends BaseRecyclerAdapter<XuanXiangBean.DataBean> {
        /**
         * Position of the picked option; -1 means nothing has been picked yet.
         */
        private int index = -1;

        public MyAdapter(Context mContext, List<XuanXiangBean.DataBean> mDatas, int mLayoutId) {
            super(mContext, mDatas, mLayoutId);
        }

        @Override
        protected void bindData(CommonViewHolder holder, XuanXiangBean.DataBean bean, final int position) {
            TextView textView = holder.getView(R.id.xuan1);
            textView.setText(bean.getMean());
            // Read on every bind, so the rebind after a click compares against the current word's
            // saved meaning.
            String mean = SPhelper.getString("mean");
            ImageView pansuan1 = holder.getView(R.id.pansuan1);
            ImageView adui = holder.getView(R.id.adui);
            ImageView acuo = holder.getView(R.id.acuo);
            pansuan1.setVisibility(View.VISIBLE);
            adui.setVisibility(View.INVISIBLE);
            acuo.setVisibility(View.INVISIBLE);
            final LinearLayout xuanzhongssss = holder.getView(R.id.xuanzhongssss);
            xuanzhongssss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records the pick and rebinds every row, so the marks and the lock below
                    // apply.
                    index = position;
                    notifyDataSetChanged();
                }
            });
            // Once a pick exists, every rebound row becomes unclickable, which allows one answer
            // per word.
            if (index >= 0) {
                xuanzhongssss.setClickable(false);
            }
            if (index == position) {
                // Options are matched by meaning text, so any option whose text equals the saved
                // meaning counts as right.
                if (mean.equals(bean.getMean())) {
                    pansuan1.setVisibility(View.INVISIBLE);
                    adui.setVisibility(View.VISIBLE);
                    acuo.setVisibility(View.INVISIBLE);
                    dui.setVisibility(View.VISIBLE);
                    cuo.setVisibility(View.INVISIBLE);
                    chakangengduo.setVisibility(View.GONE);


                    // Every right answer is counted; on the last word it opens the summary at once.
                    zhengque = zhengque + 1;
                    SPhelper.save("danciduishu", zhengque);
                    int zongshu = SPhelper.getInt("dancizongshu");
                    if (zongshu == split1.length) {
                        getPop();
                    } else {
                        // The delayed message 0 lets the right mark show for one second before the
                        // handler fetches the next word.
                        handler.sendEmptyMessageDelayed(0, 1000);
                    }

                } else {
                    pansuan1.setVisibility(View.INVISIBLE);
                    adui.setVisibility(View.INVISIBLE);
                    acuo.setVisibility(View.VISIBLE);
                    dui.setVisibility(View.INVISIBLE);
                    cuo.setVisibility(View.VISIBLE);
                    // A wrong pick does not advance; the learner moves on through the details
                    // button or the next button.
                    chakangengduo.setVisibility(View.VISIBLE);
                }
            } else {
                // Rows other than the pick keep the neutral icon.
                pansuan1.setVisibility(View.VISIBLE);
                adui.setVisibility(View.INVISIBLE);
                acuo.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 例句
     */
    class LiJuAdapter extends BaseRecyclerAdapter<DanCiXiangQingBean.DataBean.SentenceBean> {
        public LiJuAdapter(Context mContext, List<DanCiXiangQingBean.DataBean.SentenceBean> mDatas, int mLayoutId) {
            super(mContext, mDatas, mLayoutId);
        }

        @Override
        protected void bindData(CommonViewHolder holder, DanCiXiangQingBean.DataBean.SentenceBean bean, int position) {
            TextView yongzuo = holder.getView(R.id.yongzuo);
            TextView yuju = holder.getView(R.id.yuju);
            // Each example row shows its type beside the sentence text.
            yongzuo.setText(bean.getType());
            yuju.setText(bean.getSentence());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The speech engine is released before the lists are submitted.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        // Today's date, formatted as "yyyy-MM-dd" in the default time zone, is passed to
        // DensityUtil.getStringToDate, and the result becomes the addtime string.
        String date = "" + DensityUtil.getStringToDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), "yyyy-MM-dd");
        getTiJiaoShuJu("" + date);
    }

    private void getTiJiaoShuJu(String shijianchuo) {
        String quanbuyixuees = SPhelper.getString("quanbuyixuees");
        // The logged count is the number of comma-separated entries in the saved learned-words list.
        String[] split = quanbuyixuees.split(",");
        Log.d("WordStudyActivityssss", "全部已学：" + quanbuyixuees + "已掌握：" + yizhangwo + "未掌握：" + weizhangwo + "收藏：" +
                shoucang + "已学词数：" + split.length + "时间戳：" + shijianchuo + "bookid：" + SPhelper.getInt("bookid") + "book_plan：" + SPhelper.getInt("bookplan"));
        // What is sent becomes the learner's lists, the copies the next quiz starts from.
        SPhelper.save("quanbuyixuees", quanbuyixuees);
        SPhelper.save("yizhangwoes", yizhangwo);
        SPhelper.save("weizhangwoes", weizhangwo);
        SPhelper.save("yishoucanges", shoucang);
        // The response is only logged.
        OkHttpUtils.post()
                .url(ApiUrl.TIJIAOSHUJU)
                .addParams("words", quanbuyixuees)
                .addParams("wordsA", yizhangwo)
                .addParams("wordsB", weizhangwo)
                .addParams("wordsFav", shoucang)
                .addParams("newWords", "")
                .addParams("todayNum", "")  // a quiz learns no new word: "" leaves the day's count as it stands
                .addParams("todayTime", "0")
                .addParams("addtime", shijianchuo)
                .addParams("bookId", "" + SPhelper.getInt("bookid"))
                .addParams("book_plan", "" + SPhelper.getInt("bookplan"))
                .addParams("openId", "" + SPhelper.getString("openid"))
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {

                        Log.d("ReciteWordsFragment11", s);

                    }
                });

    }

    //生成x个不重复的随机数
    public static int[] randomCommon(int min, int max, int n) {
        // Returns null when more numbers are asked for than min..max holds, or when max is below
        // min.
        if (n > (max - min + 1) || max < min) {
            return null;
        }
        int[] result = new int[n];
        int count = 0;
        while (count < n) {
            // Draws run from min to max - 1: with min 0 and max 5, Math.random() * 5 truncates to
            // 0 through 4.
            int num = (int) (Math.random() * (max - min)) + min;
            boolean flag = true;
            // Scans all n slots of result, including ones not yet filled, which hold 0; a match
            // rejects the draw and the loop draws again.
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
}
