/*
 * Shows the details of one word, fetched from the server by the id passed in the intent, and lets
 * the learner add or remove that word from a favourites list and hear it spoken. initData reads
 * four comma-separated lists from SPhelper, splits the favourites into mListcollection and then
 * calls getGengDuo. The response callback fills the views, shows the icon that matches the word's
 * favourite state and wires the favourite and pronunciation taps. Each favourite tap rebuilds
 * collect. onDestroy passes collect to getTiJiaoShuJu, which saves all four lists and posts them
 * back. EventBus is registered in onResume and unregistered in onDestroy, after a refresh event is
 * posted.
 */
package com.peltetra.wordclock.activity;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.peltetra.wordclock.util.MessageEvent;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YiXueDanCiActivity extends BaseActivity {

    @BindView(R.id.customToolBar)
    CustomToolBar customToolBar;
    @BindView(R.id.danci)
    TextView danci;
    @BindView(R.id.duying)
    TextView duying;
    @BindView(R.id.dumei)
    TextView dumei;
    @BindView(R.id.du)
    LinearLayout du;
    @BindView(R.id.shiyi)
    TextView shiyi;
    @BindView(R.id.weishoucang)
    ImageView weishoucang;
    @BindView(R.id.yishoucang)
    ImageView yishoucang;
    @BindView(R.id.liju_tv)
    TextView lijuTv;
    @BindView(R.id.liju_recycle)
    RecyclerView lijuRecycle;
    @BindView(R.id.bianxing)
    TextView bianxing;
    @BindView(R.id.kuozhan)
    TextView kuozhan;
    @BindView(R.id.shiyi_lin)
    RelativeLayout shiyiLin;
    @BindView(R.id.du_ying)
    ImageView duYing;
    @BindView(R.id.du_mei)
    ImageView duMei;
    /**
     * Holds the engine from the latest pronunciation tap; each new tap shuts down the previous
     * one, and onDestroy shuts down the last.
     */
    private TextToSpeech textToSpeech;
    /**
     * Word id from the intent extra "ids", 0 when the extra is absent; sent as wordIDS.
     */
    private int ids;

    @Override
    public int getLayoutID() {
        return R.layout.activity_yi_xue_dan_ci;
    }

    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    public void initListener() {

    }

    /**
     * Only used in the log line of getTiJiaoShuJu; the request itself sends todayNum as an empty
     * string.
     */
    private int xianzhi = 0;                                //限制学习单词数量
    /**
     * These four start empty and get the stored value appended once in initData, so they hold what
     * SPhelper returned; only the favourites are edited later, through collect.
     */
    private String yishoucangss = "";
    private String quanbuyixue = "";
    private String yizhangwo = "";
    private String weizhangwo = "";
    /**
     * The favourites string split on ',', filled in initData.
     */
    private String[] mSplitCollection;                  //"，"：分离
    /**
     * Favourite word ids as strings; the working copy that the two favourite handlers edit and
     * onDestroy empties.
     */
    private List<String> mListcollection = new ArrayList<>();
    /**
     * The favourites string that onDestroy submits and saves.
     */
    String collect="";

    /**
     * The four lists must be loaded here before getGengDuo, because its callback checks the word
     * id against mListcollection.
     */
    @Override
    public void initData() {
        String strquanbuyixuess = SPhelper.getString("quanbuyixuees");        //全部已学
        quanbuyixue = quanbuyixue + strquanbuyixuess;

        String stryishoucangss = SPhelper.getString("yizhangwoes");          //已掌握
        yizhangwo = yizhangwo + stryishoucangss;
        String strweizhangwo = SPhelper.getString("weizhangwoes");          //未掌握
        weizhangwo = weizhangwo + strweizhangwo;
        String wordsfav = SPhelper.getString("yishoucanges");
        Log.d("YiXueDanCiActivityES", "wordsfav:" + wordsfav);
        yishoucangss = yishoucangss + wordsfav;
        collect = yishoucangss;
        Log.d("YiXueDanCiActivityES", "yishoucangss:" + yishoucangss);


        //"，"：分离
        mSplitCollection = yishoucangss.split(",");
        // An empty stored string is skipped here, so its single empty piece never enters
        // mListcollection as an id.
        if (yishoucangss.length() != 0 && yishoucangss != null) {
            for (int e = 0; e < mSplitCollection.length; e++) {
                mListcollection.add(mSplitCollection[e]);
                Log.d("YiXueDanCiActivityES", "mListcollection:" + mListcollection.get(e));
            }

        }

        ids = getIntent().getIntExtra("ids", 0);
        getGengDuo(ids);
    }

    /**
     * Sends mobile, a JSCODE hash, time and wordIDS. The parsed result drives every view on the
     * screen.
     */
    private void getGengDuo(int ids ) {
        String phone = SPhelper.getString("phone");
        // The same timees value goes into the hash and into the time parameter, so it is read once
        // and used for both.
        long timees = System.currentTimeMillis();

        // JSCODE is the MD5 of the phone's MD5 followed by a fixed string and the millisecond
        // time.
        String sss = MD5Util.getMD5Str(phone) + "YOUR_SIGN_SALT" + timees;
        String CODE = MD5Util.getMD5Str(sss);
        OkHttpUtils
                .post()
                .url(ApiUrl.DANCIXIANGQING)
                .addParams("mobile", phone + "")
                .addParams("JSCODE", CODE + "")
                .addParams("time", timees + "")
                .addParams("wordIDS",ids + "")
                .build()
                .execute(new MyCallback(mContext) {
                    // Only the first element of data is used for the word, its readings, its
                    // meaning, its examples and its id.
                    @Override
                    public void paseData(String response) {
                        Log.d("shengciben", response);
                        DanCiXiangQingBean cailiao = JSON.parseObject(response, DanCiXiangQingBean.class);
                        List<DanCiXiangQingBean.DataBean> datas = cailiao.getData();


                        List<DanCiXiangQingBean.DataBean.SentenceBean> sentence = datas.get(0).getSentence();


                        danci.setText(datas.get(0).getWord());

                        // reading is split at its first '|'. For "a|b", duying shows "a" and dumei
                        // shows "|b", because the second substring starts at the bar itself.
                        String reading = datas.get(0).getReading();
                        int i = reading.indexOf("|");


                        String substring = reading.substring(0, i);
                        duying.setText(substring);


                        int ss = reading.indexOf("|");
                        int length = reading.length();
                        String substring1 = reading.substring(ss, length);
                        dumei.setText(substring1);

                        shiyi.setText(datas.get(0).getMean());

                        // With no sentences, the example header and list are hidden; otherwise a
                        // new layout manager and LiJuAdapter are attached each time a response
                        // arrives.
                        if (sentence == null || sentence.size() == 0) {
                            lijuTv.setVisibility(View.GONE);
                            lijuRecycle.setVisibility(View.GONE);
                        } else {
                            lijuTv.setVisibility(View.VISIBLE);
                            lijuRecycle.setVisibility(View.VISIBLE);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                            LiJuAdapter adapter2 = new LiJuAdapter(mContext, sentence, R.layout.liju_recycleview);
                            lijuRecycle.setLayoutManager(layoutManager);
                            lijuRecycle.setAdapter(adapter2);
                        }

                        // Each '|' in the deform string becomes a line break, so "x|y" displays as
                        // two lines. This loop runs before the empty check below and skips a null
                        // deform.
                        String deform = datas.get(0).getDeform();
                        String stringBuffer = "";
                        for (int j = 0; deform != null && j < deform.length(); j++) {
                            substring1 = deform.substring(j, j + 1);
                            if (substring1.equals("|")) {
                                stringBuffer = stringBuffer + "\n";
                            } else {
                                stringBuffer = stringBuffer + substring1;
                            }
                        }
                        // Visibility follows the raw deform, and kuozhan gets the converted text
                        // only when deform is non-empty.
                        if (datas.get(0).getDeform() == null || datas.get(0).getDeform().length() == 0) {
                            bianxing.setVisibility(View.GONE);
                            kuozhan.setVisibility(View.GONE);
                        } else {
                            bianxing.setVisibility(View.VISIBLE);
                            kuozhan.setVisibility(View.VISIBLE);
                            kuozhan.setText(stringBuffer);
                        }
                        Log.d("YiXueDanCiActivityES", "datas.get(0).getId():" + datas.get(0).getId());

                        //收藏
                        for (int k = 0; k < mListcollection.size(); k++) {
                            // Shows the filled icon if any stored id equals the word id as a
                            // string; with no match, the icons keep the visibility the layout
                            // gives them.
                            if (mListcollection.get(k).equals(String.valueOf(datas.get(0).getId()))) {
                                yishoucang.setVisibility(View.VISIBLE);
                                weishoucang.setVisibility(View.GONE);
                            }
                        }

                        //未收藏点击事件
                        weishoucang.setOnClickListener(new View.OnClickListener() {
                            // Adding a favourite appends this word's id, removes duplicates,
                            // rebuilds collect and swaps the icons.
                            @Override
                            public void onClick(View v) {
                                //添加单词id，应该添加的是每条单词的id
                                mListcollection.add(String.valueOf(datas.get(0).getId()));

                                //去重
                                for (int h = 0; h < mListcollection.size(); h++) {
                                    // The inner loop runs from the end down to h+1, so a removal
                                    // at g does not shift any index still to be visited, and the
                                    // first copy is the one kept. For example, ["3","7","3"]
                                    // becomes ["3","7"].
                                    for (int g = mListcollection.size() - 1; g > h; g--) {
                                        if (mListcollection.get(h).equals(mListcollection.get(g))) {
                                            mListcollection.remove(g);
                                        }
                                    }
                                }

                                // collect starts as the favourites read, so a visit with no toggle
                                // resends them unchanged. Each id is followed by a trailing
                                // comma, so ids 3 and 7 give "3,7,".
                                collect = "";
                                for (int f = 0; f < mListcollection.size(); f++) {
                                    collect = collect + mListcollection.get(f) + ",";
                                    Log.d("YiXueDanCiActivityES", "收藏：" + mListcollection.get(f));
                                }

                                // The swap mirrors the one at load time, so the icon shown always
                                // matches the last action.
                                yishoucang.setVisibility(View.VISIBLE);
                                weishoucang.setVisibility(View.GONE);
                            }
                        });

                        // Removing a favourite drops entries equal to this word's id and rebuilds
                        // collect in the same way; an empty list leaves collect as "".
                        yishoucang.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                for (int y = 0; y < mListcollection.size(); y++) {
                                    if (mListcollection.get(y).equals(String.valueOf(datas.get(0).getId()))) {
                                        mListcollection.remove(y);
                                    }
                                }

                                collect = "";
                                for (int z = 0; z < mListcollection.size(); z++) {
                                    collect = collect + mListcollection.get(z) + ",";
                                    Log.d("YiXueDanCiActivityES", "取消收藏：" + mListcollection.get(z));
                                }

                                // Restores the unfilled icon so the word can be added again.
                                yishoucang.setVisibility(View.GONE);
                                weishoucang.setVisibility(View.VISIBLE);
                            }
                        });

                        // duYing speaks the word with Locale.UK, and duMei below does the same
                        // with Locale.US; the two handlers are otherwise the same.
                        duYing.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A new engine is created on every tap and speaks in onInit. The
                                // earlier engine in textToSpeech is shut down first, and status is
                                // not checked before setLanguage.
                                if (textToSpeech != null) {
                                    textToSpeech.shutdown();
                                }
                                textToSpeech = new TextToSpeech(mContext, new TextToSpeech.OnInitListener() {
                                    //自动初始化之后，就可以设置参数了
                                    @Override
                                    public void onInit(int status) {
                                        //设置语言朗读
                                        int resultus = textToSpeech.setLanguage(Locale.UK);
                                        //设置播音调
                                        textToSpeech.setPitch(0.6f);
                                        //设置音速
                                        textToSpeech.setSpeechRate(1.0f);

                                        // A toast appears when the locale is neither country- nor
                                        // language-available, and speak is still called
                                        // afterwards.
                                        if (resultus != TextToSpeech.LANG_COUNTRY_AVAILABLE && resultus != TextToSpeech.LANG_AVAILABLE) {
                                            Toast.makeText(mContext, "暂时不支持这种语言的朗读", Toast.LENGTH_SHORT).show();
                                        }
                                        // QUEUE_ADD appends to the engine's queue; this engine is
                                        // new for each tap, so in practice it holds just this
                                        // word.
                                        textToSpeech.speak(datas.get(0).getWord(), TextToSpeech.QUEUE_ADD, null);
                                    }
                                });
                            }
                        });
                        // Same steps as duYing, with Locale.US for the reading shown in dumei.
                        duMei.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Shuts down the previous engine, whichever button created it,
                                // before the shared field is replaced.
                                if (textToSpeech != null) {
                                    textToSpeech.shutdown();
                                }
                                textToSpeech = new TextToSpeech(mContext, new TextToSpeech.OnInitListener() {
                                    @Override
                                    public void onInit(int status) {
                                        //设置语言朗读
                                        int result = textToSpeech.setLanguage(Locale.US);
                                        //设置播音调
                                        textToSpeech.setPitch(0.6f);
                                        //设置音速
                                        textToSpeech.setSpeechRate(1.0f);

                                        if (result != TextToSpeech.LANG_COUNTRY_AVAILABLE && result != TextToSpeech.LANG_AVAILABLE) {
                                            Toast.makeText(mContext, "暂时不支持这种语言的朗读", Toast.LENGTH_SHORT).show();
                                        }
                                        textToSpeech.speak(datas.get(0).getWord(), TextToSpeech.QUEUE_ADD, null);
                                    }
                                });
                            }
                        });
                    }
                });
    }

    /**
     * Binds each example sentence: getType goes into yongzuo and getSentence into yuju, inside the
     * row layout the caller passes in.
     */
    class LiJuAdapter extends BaseRecyclerAdapter<DanCiXiangQingBean.DataBean.SentenceBean> {
        public LiJuAdapter(Context context, List<DanCiXiangQingBean.DataBean.SentenceBean> dataList, int layoutId) {
            super(context, dataList, layoutId);
        }

        @Override
        protected void bindData(CommonViewHolder holder, DanCiXiangQingBean.DataBean.SentenceBean datasBean, int Position) {
            final DanCiXiangQingBean.DataBean.SentenceBean SentenceBean = datasBean;

            TextView yongzuo = holder.getView(R.id.yongzuo);
            TextView yuju = holder.getView(R.id.yuju);

            yongzuo.setText(SentenceBean.getType());
            yuju.setText(SentenceBean.getSentence());
        }
    }

    /**
     * The isRegistered check makes repeated resumes safe, since EventBus throws when the same
     * subscriber registers twice.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Today is formatted as yyyy-MM-dd, and that string and pattern go to
     * DensityUtil.getStringToDate; its long result is sent as addtime.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String s = format.format(new Date());
        long stringToDate = DensityUtil.getStringToDate(s, "yyyy-MM-dd");

        //释放内存
        Iterator<String> it = mListcollection.iterator();
        while (it.hasNext()) {
            it.next();
            it.remove();
        }



        // Submits the favourites as they stand after the last toggle; with no toggle they are the
        // string read in initData.
        getTiJiaoShuJu(stringToDate+"",collect);
        // Other subscribers receive this "yearQuestionRefresh" event before this activity
        // unregisters.
        EventBus.getDefault().post(new MessageEvent("yearQuestionRefresh","",7));
        EventBus.getDefault().unregister(this);
        // Shuts down the engine from the last pronunciation tap, if any.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
    }

    //提交数据
    private void getTiJiaoShuJu(String addtime,  String wordsfavs) {
        // The three study lists are saved and sent exactly as initData read them; only the
        // favourites come from the caller.
        Log.d("WordStudyActivityssss", "https://sys.example/api/xcx/Aword?action=QDUpdateStudyInfo&words=" + quanbuyixue + "&wordsA=" + yizhangwo + "&wordsB=" +weizhangwo  + "&wordsFav=" + wordsfavs + "&newWords=&todayNum=" + xianzhi + "&todayTime=0&addtime=" + addtime + "&bookId=" + SPhelper.getInt("bookid") + "&book_plan=" + SPhelper.getInt("bookplan") + "&openId=" + SPhelper.getString("openid"));
        // What is sent becomes the learner's lists, the copies the next quiz starts from.
        SPhelper.save("quanbuyixuees", quanbuyixue);
        SPhelper.save("yizhangwoes", yizhangwo);
        SPhelper.save("weizhangwoes", weizhangwo);
        SPhelper.save("yishoucanges", wordsfavs);
        // The local save above happens before the request, whether or not the request succeeds.
        OkHttpUtils
                .post()
                .url(ApiUrl.TIJIAOSHUJU)
                .addParams("words", quanbuyixue + "")           //全部已学
                .addParams("wordsA", yizhangwo + "")
                .addParams("wordsB", weizhangwo + "")
                .addParams("wordsFav", wordsfavs)           //全部收藏
                .addParams("newWords", "")
                .addParams("todayNum", "")                  //今日新词数量
                .addParams("todayTime", "0")
                .addParams("addtime", addtime)         //时间戳处理过之
                .addParams("bookId", SPhelper.getInt("bookid") + "")
                .addParams("book_plan", SPhelper.getInt("bookplan") + "")
                .addParams("openId", SPhelper.getString("openid") + "")

                .build()
                .execute(new MyCallback(mContext) {
                    // The response is only logged, because the activity is being destroyed and has
                    // no view to update.
                    @Override
                    public void paseData(String response) {

                        Log.d("ReciteWordsFragment11", response);
                    }
                });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEvent(MessageEvent event) {

    }

}
