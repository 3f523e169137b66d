/*
 * Shows the details of one word. initData reads a word id and a state code from the launching
 * Intent, and getGengDuo posts a signed request for that word. The callback then fills the bound
 * views with the word, its two readings, its meaning, the example-sentence list and the deform
 * text, and it wires the two state icons and the two speech buttons, all closing over the parsed
 * data list. The textToSpeech field is shared by both speech buttons and by onDestroy, which shuts
 * down whichever engine is current.
 */
package com.peltetra.wordclock.activity;

import android.content.Context;
import android.content.Intent;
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
import com.peltetra.utils.MD5Util;
import com.peltetra.utils.SPhelper;
import com.peltetra.wordclock.bean.DanCiXiangQingBean;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;
import java.util.Locale;

/**
 * 生词本详情页面
 */
public class ShengCiBenActivity extends BaseActivity {
    /**
     * Word id taken from the "ids" extra, 0 if absent, and sent to the server as wordIDS.
     */
    private int ids;
    /**
     * Taken from the "shoucang" extra, 0 if absent; only the value 6 makes the callback show
     * yishoucang first, and any other value shows weishoucang first.
     */
    private int shoucang;
    /**
     * The annotated view fields below are filled by ShengCiBenActivity_ViewBinding, which looks
     * each one up by the id in its annotation, and its unbind sets them back to null.
     */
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
     * Gets the word's id and a comma appended each time weishoucang is tapped; tapping yishoucang
     * does not remove anything from it.
     */
    private String yishoucangss;
    /**
     * The current speech engine, replaced on every speech-button tap; it stays null until the
     * first tap, which is why both the taps and onDestroy check it before calling shutdown.
     */
    private TextToSpeech textToSpeech;

    @Override
    public int getLayoutID() {
        return R.layout.activity_sheng_ci_ben;
    }

    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Both extras default to 0 when missing, so a launch without "ids" still sends a request,
        // with wordIDS=0.
        ids = intent.getIntExtra("ids", 0);
        shoucang = intent.getIntExtra("shoucang", 0);
        getGengDuo(ids);


    }

    /**
     * Signs the request as JSCODE = MD5(MD5(phone) + a fixed string + time), and sends the same
     * phone and millisecond time as plain fields. The time changes on each call, so the code
     * differs per request. The parameter is the word id and shadows the field of the same name.
     */
    private void getGengDuo(int ids) {
        // The phone + "" below turns a null phone into the text "null" instead of throwing.
        String phone = SPhelper.getString("phone");
        long time = System.currentTimeMillis();
        String s = MD5Util.getMD5Str(phone);
        String s2 = MD5Util.getMD5Str(s + "zgwk@#.8899" + time);
        OkHttpUtils.post()
                .url(ApiUrl.DANCIXIANGQING)
                .addParams("mobile", phone + "")
                .addParams("JSCODE", s2 + "")
                .addParams("time", time + "")
                .addParams("wordIDS", ids + "")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        Log.d("shengciben", s);
                        DanCiXiangQingBean danCiXiangQingBean =
                                JSON.parseObject(s, DanCiXiangQingBean.class);
                        List<DanCiXiangQingBean.DataBean> data = danCiXiangQingBean.getData();
                        List<DanCiXiangQingBean.DataBean.SentenceBean> sentence = data.get(0).getSentence();
                        danci.setText(data.get(0).getWord());
                        String reading = data.get(0).getReading();
                        // Reading must contain '|'. The part before the first '|' goes to duying,
                        // and the rest, starting with the '|' itself, goes to dumei; for "a|b"
                        // that gives "a" and "|b".
                        String naYing = reading.substring(0, reading.indexOf("|"));
                        duying.setText(naYing);
                        String naMei = reading.substring(reading.indexOf("|"), reading.length());
                        dumei.setText(naMei);
                        shiyi.setText(data.get(0).getMean());
                        // A null or empty sentence list hides both the label and the list, so no
                        // empty section is shown.
                        if (sentence == null || sentence.size() == 0) {
                            lijuTv.setVisibility(View.GONE);
                            lijuRecycle.setVisibility(View.GONE);
                        } else {
                            lijuTv.setVisibility(View.VISIBLE);
                            lijuRecycle.setVisibility(View.VISIBLE);
                            LinearLayoutManager manager = new LinearLayoutManager(mContext);
                            // The adapter and layout manager are created here, once per response,
                            // with the sentence list and the row layout liju_recycleview.
                            LiJuAdapter liJuAdapter = new LiJuAdapter(mContext
                                    , sentence, R.layout.liju_recycleview);
                            lijuRecycle.setLayoutManager(manager);
                            lijuRecycle.setAdapter(liJuAdapter);
                        }
                        String deform = data.get(0).getDeform();
                        // 变形中的 "|" 换成换行
                        String a = "";
                        // Copies deform one character at a time and turns each '|' into a newline,
                        // so "x|y|z" becomes three lines; a null deform skips the loop and leaves
                        // a empty.
                        for (int i = 0; deform != null && i < deform.length(); i++) {
                            String substring = deform.substring(i, i + 1);
                            if (substring.equals("|")) {
                                a = a + "\n";
                            } else {
                                a = a + substring;
                            }
                        }
                        // Both deform views are hidden when deform is null or empty, so the empty
                        // a from the loop is never displayed.
                        if (data.get(0).getDeform() == null || data.get(0).getDeform().length() == 0) {
                            kuozhan.setVisibility(View.GONE);
                            bianxing.setVisibility(View.GONE);
                        } else {
                            kuozhan.setVisibility(View.VISIBLE);
                            bianxing.setVisibility(View.VISIBLE);
                            kuozhan.setText(a);
                        }
                        if (shoucang == 6) {
                            yishoucang.setVisibility(View.VISIBLE);
                            weishoucang.setVisibility(View.GONE);
                        } else {
                            yishoucang.setVisibility(View.GONE);
                            weishoucang.setVisibility(View.VISIBLE);
                        }
                        // The two icon listeners together act as a toggle, each hiding itself and
                        // showing the other; only this one also appends to yishoucangss.
                        weishoucang.setOnClickListener(new View.OnClickListener() {//点击收藏
                            @Override
                            public void onClick(View view) {
                                yishoucang.setVisibility(View.VISIBLE);
                                weishoucang.setVisibility(View.GONE);
                                yishoucangss = yishoucangss + data.get(0).getId() + ",";

                            }
                        });
                        yishoucang.setOnClickListener(new View.OnClickListener() {//已收藏
                            @Override
                            public void onClick(View view) {

                                yishoucang.setVisibility(View.GONE);
                                weishoucang.setVisibility(View.VISIBLE);
                            }
                        });


                        // Each tap shuts down the previous engine, builds a new TextToSpeech and
                        // replaces the field. Speaking happens only in onInit, after the engine is
                        // ready. The UK and US buttons differ only in Locale.
                        duYing.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (textToSpeech != null) {
                                    textToSpeech.shutdown();
                                }
                                textToSpeech = new TextToSpeech(mContext, new TextToSpeech.OnInitListener() {
                                    @Override
                                    public void onInit(int i) {
                                        // The settings are applied in onInit because the engine
                                        // can only take them once it has finished starting.
                                        int supported = textToSpeech.setLanguage(Locale.UK);
                                        textToSpeech.setPitch(0.6f);//调整音调
                                        textToSpeech.setSpeechRate(1.0f);//设置语速

                                        // Only LANG_AVAILABLE and LANG_COUNTRY_AVAILABLE count as
                                        // supported; any other result shows the toast, and speak
                                        // runs either way.
                                        if ((supported != TextToSpeech.LANG_AVAILABLE)
                                                && (supported != TextToSpeech.LANG_COUNTRY_AVAILABLE)) {
                                            Toast.makeText(mContext, "暂时不支持这种语言的朗读",
                                                    Toast.LENGTH_SHORT).show();
                                        }
                                        // QUEUE_ADD places the word after anything already queued
                                        // on this engine; because the engine was just created, the
                                        // word is the only item.
                                        textToSpeech.speak(data.get(0).getWord(), TextToSpeech.QUEUE_ADD, null);//朗读

                                    }
                                });
                            }
                        });

                        // Same flow as duYing, except that the engine is set to Locale.US.
                        duMei.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (textToSpeech != null) {
                                    textToSpeech.shutdown();
                                }
                                textToSpeech = new TextToSpeech(mContext, new TextToSpeech.OnInitListener() {
                                    @Override
                                    public void onInit(int i) {
                                        int supported = textToSpeech.setLanguage(Locale.US);
                                        textToSpeech.setPitch(0.6f);//调整音调
                                        textToSpeech.setSpeechRate(1.0f);//设置语速

                                        if ((supported != TextToSpeech.LANG_AVAILABLE)
                                                && (supported != TextToSpeech.LANG_COUNTRY_AVAILABLE)) {
                                            Toast.makeText(mContext, "暂时不支持这种语言的朗读",
                                                    Toast.LENGTH_SHORT).show();
                                        }
                                        textToSpeech.speak(data.get(0).getWord(), TextToSpeech.QUEUE_ADD, null);//朗读

                                    }
                                });
                            }
                        });


                    }
                });

    }

    @Override
    protected void onDestroy() {
        // Shuts down the last engine before the activity goes so that it does not keep running;
        // the field is null if no speech button was ever tapped.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    /**
     * Binds one SentenceBean per row in list order, putting its type into yongzuo and its sentence
     * text into yuju.
     */
    class LiJuAdapter extends BaseRecyclerAdapter<DanCiXiangQingBean.DataBean.SentenceBean> {

        /**
         * The last argument is the row layout resource id, passed straight to BaseRecyclerAdapter.
         */
        public LiJuAdapter(Context context, List<DanCiXiangQingBean.DataBean.SentenceBean> datas, int recycleviewHomework) {
            super(context, datas, recycleviewHomework);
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
