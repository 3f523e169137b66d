/*
 * Shows the words whose IDs come back in the user's user_wordsB list for the current book, lets
 * each meaning be covered or revealed, and can read the words aloud one after another. Loading
 * takes two requests. A signed user-data request yields an ID string, and a second request turns
 * that string into word beans, which are appended to datass. datass is the list shared by the
 * adapter and the read-aloud loop. EventBus "yearQuestionRefresh" events choose what happens next:
 * show or hide the covers, open a review dialog, or start, continue or stop reading. Reading
 * bounces message 1 between two Handlers, with xunhuan as the cursor into datass, while message 2
 * on handler ends the run.
 */
package com.peltetra.wordclock.fragment.wordbook;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseFragment;
import com.peltetra.base.BaseRecyclerAdapter;
import com.peltetra.base.CommonViewHolder;
import com.peltetra.base.MyCallback;
import com.peltetra.utils.DensityUtil;
import com.peltetra.utils.MD5Util;
import com.peltetra.utils.SPhelper;
import com.peltetra.wordclock.activity.AuditionActivity;
import com.peltetra.wordclock.activity.HanYiYingActivity;
import com.peltetra.wordclock.activity.ListenActivity;
import com.peltetra.wordclock.activity.SpellActivity;
import com.peltetra.wordclock.activity.YiXueDanCiActivity;
import com.peltetra.wordclock.activity.YingYiHanActivity;
import com.peltetra.wordclock.bean.DanCiBean;
import com.peltetra.wordclock.bean.ShuJuFanHuiBean;
import com.peltetra.wordclock.util.MessageEvent;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoMasterFragment extends BaseFragment {

    /**
     * Label that shows how many words the last load returned, or zero when the user-data response
     * held no IDs.
     */
    @BindView(R.id.gongy)
    TextView gongy;
    /**
     * Receives a new MyAdapter each time a load completes, and is scrolled to keep the word being
     * read in view.
     */
    @BindView(R.id.learn_recy)
    RecyclerView learnRecy;

    @Override
    public int getLayoutID() {
        return R.layout.nomastered_fragment;
    }

    @Override
    public void initListener() {

    }

    /**
     * Loading is started from setUserVisibleHint instead, each time the fragment becomes visible.
     */
    @Override
    public void initData() {

    }

    /**
     * Words on screen. Only getDatas' second callback fills it, using addAll, and it is emptied
     * when the fragment is hidden. The same list instance is handed to MyAdapter, so edits appear
     * after notifyDataSetChanged. Each bean's seid drives the reading highlight and its sid drives
     * the cover toggle.
     */
    List<DanCiBean.DataBean> datass = new ArrayList<>();

    /**
     * Null until the first load finishes, which is why cover-mode events 1 and 2 check it before
     * refreshing.
     */
    private MyAdapter myAdapter;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // On becoming visible the fragment subscribes and announces two "fanhui" values. It then
        // resets to covered mode and fetches the list. When hidden, it stops reading and drops the
        // list.
        if (isVisibleToUser) {
            EventBus.getDefault().register(this);
            int i = SPhelper.getInt("yizhangwo");
            // Posted in this order: first the stored "yizhangwo" int, then 3, which is the same
            // value handler message 2 posts after a completed run.
            EventBus.getDefault().post(new MessageEvent("fanhui", "", i));
            EventBus.getDefault().post(new MessageEvent("fanhui", "", 3));
            // Mode 1 makes every row bound from here on show its cover view.
            SPhelper.save("quanbuyixue", 1);
            getDatas();
        } else {
            // Cursor back to 1, because a new run speaks index 0 from event 4 and the loop
            // continues from index 1.
            xunhuan = 1;
            EventBus.getDefault().unregister(this);
            // Drops pending loop steps from both handlers, so no delayed message indexes into the
            // list after it is emptied below.
            handler.removeMessages(1);
            handlers.removeMessages(1);
            // Empties datass. getDatas appends rather than replaces, so without this every word
            // would appear twice after the next load.
            for (Iterator<DanCiBean.DataBean> iterator = datass.iterator(); iterator.hasNext(); ) {
                iterator.next();
                iterator.remove();
            }
        }
    }

    /**
     * Fragment重复操作
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            // Guards against a second registration, since setUserVisibleHint may already have
            // registered, and EventBus throws when the same subscriber registers twice.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    /**
     * Fragment pause执行的操作
     */
    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        // Message 2 halts any reading run and posts "fanhui" with 3 or 4, depending on whether the
        // cursor had reached the end.
        handler.sendEmptyMessage(2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (textToSpeech != null) {
            // Releases the current speech engine. Nulling the field lets later code see that no
            // engine is held.
            textToSpeech.shutdown();
            textToSpeech = null;
        }
    }

    /**
     * Fragment接收更新页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEvent(MessageEvent event) {
        // Only "yearQuestionRefresh" is handled, and anInt picks the action: 1 shows covers, 2
        // hides them, 3 opens the review dialog, 4 starts reading, 6 continues reading at xunhuan,
        // and 5 stops. Any other value does nothing.
        if (event.name.equals("yearQuestionRefresh")) {
            int anInt = event.getAnInt();
            if (anInt == 1) {
                // The mode must be saved before the refresh, because bindData reads "quanbuyixue"
                // from SPhelper for every row.
                SPhelper.save("quanbuyixue", 1);
                if (myAdapter != null) myAdapter.notifyDataSetChanged();
            } else if (anInt == 6) {
                // Resumes without resetting xunhuan, so a run stopped through event 5 picks up at
                // the word where it paused.
                handler.sendEmptyMessage(1);
            } else if (anInt == 2) {
                SPhelper.save("quanbuyixue", 2);
                if (myAdapter != null) myAdapter.notifyDataSetChanged();
            } else if (anInt == 3) {
                //获取最新
                getdata();
            } else if (anInt == 4) {
                // Starts a run by highlighting index 0 (seid 2) and speaking it. Three seconds
                // later, handler message 1 moves on to index xunhuan, which is 1.
                if (datass.size() > 0) {
                    datass.get(0).setSeid(2);
                    myAdapter.notifyDataSetChanged();
                    //这是听英文
                    final String word = datass.get(0).getWord();
                    // A fresh engine is built for every word. The old one is shut down first, so
                    // only one engine is ever held.
                    if (textToSpeech != null) textToSpeech.shutdown();
                    // speak is called from onInit because a TextToSpeech instance cannot be used
                    // until its initialization callback has run.
                    textToSpeech = new TextToSpeech(mContext, new TextToSpeech.OnInitListener() {
                        @Override
                        public void onInit(int status) {
                            // Uses UK English at pitch 0.6 and normal rate. If the language check
                            // reports neither language nor country availability, a toast is shown,
                            // but speaking is still attempted.
                            int result = textToSpeech.setLanguage(Locale.UK);
                            textToSpeech.setPitch(0.6f);
                            textToSpeech.setSpeechRate(1.0f);
                            if (result != TextToSpeech.LANG_AVAILABLE && result != TextToSpeech.LANG_COUNTRY_AVAILABLE) {
                                Toast.makeText(mContext, "暂时不支持这种语言的朗读", Toast.LENGTH_SHORT).show();
                            }
                            textToSpeech.speak(word, TextToSpeech.QUEUE_ADD, null);
                            Log.d("LearnFragmentES", word);
                        }
                    });

                    // After 3000 ms, handler message 1 runs with xunhuan still 1, so the second
                    // word becomes current.
                    handler.sendEmptyMessageDelayed(1, 3000);
                } else {
                    // With no words, the user is prompted and event 5 is posted. This subscriber
                    // receives that event itself and turns it into handler message 2, which closes
                    // the run.
                    Toast.makeText(mContext, "请学习单词", Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new MessageEvent("yearQuestionRefresh", "", 5));

                }


            } else if (anInt == 5) {
                handler.sendEmptyMessage(2);
            }
        }
    }


    /**
     * First request: the stored phone, the current time, the book id and a JSCODE. JSCODE is
     * MD5(MD5(phone) + fixed string + time), so a receiver holding the same string can recompute
     * it from the time sent alongside. The response's explain is stored as "openid".
     */
    private void getDatas() {
        String phone = SPhelper.getString("phone");
        long time = System.currentTimeMillis();
        String birthday = MD5Util.getMD5Str(phone);
        String jscode = MD5Util.getMD5Str(birthday + "JSCODE_SALT_PLACEHOLDER" + time);
        OkHttpUtils.post().url(ApiUrl.YONGHUFANHUIDESHUJU)
                .addParams("mobile", "" + phone)
                .addParams("JSCODE", "" + jscode)
                .addParams("time", "" + time)
                .addParams("bookId", "" + SPhelper.getInt("bookid"))
                .build()
                .execute(new MyCallback(mContext) {

                    @Override
                    public void paseData(String response) {
                        Log.d("NoMasterFragmentes", response);
                        ShuJuFanHuiBean shuJuFanHuiBean = JSON.parseObject(response, ShuJuFanHuiBean.class);
                        List<ShuJuFanHuiBean.DataBean> data = shuJuFanHuiBean.getData();
                        String explain = shuJuFanHuiBean.getExplain();
                        SPhelper.save("openid", explain);
                        // Only the first data entry is read, so the response must hold at least
                        // one entry.
                        String user_wordsB = data.get(0).getUser_wordsB();
                        // A null or empty ID string skips the second request and shows a zero
                        // count, leaving datass and any adapter as they were.
                        if (user_wordsB != null && user_wordsB.length() != 0) {
                            // DANCI turns the ID string into word beans, each carrying a word and
                            // a meaning.
                            OkHttpUtils.post().url(ApiUrl.DANCI)
                                    .addParams("wordIDS", user_wordsB)
                                    .build()
                                    .execute(new MyCallback(mContext) {
                                        @Override
                                        public void paseData(String response) {
                                            Log.d("ReciteWordsFragment11", response);

                                            DanCiBean danCiBean = JSON.parseObject(response, DanCiBean.class);
                                            List<DanCiBean.DataBean> data = danCiBean.getData();
                                            gongy.setText("共有词汇" + data.size() + "个");
                                            // Appends to the shared list rather than replacing it.
                                            // The hide path in setUserVisibleHint is what keeps
                                            // repeated loads from stacking.
                                            datass.addAll(data);
                                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                                            // Each completed load wraps the same datass in a new
                                            // adapter and sets it on learnRecy with a vertical
                                            // linear layout.
                                            myAdapter = new MyAdapter(mContext, datass, R.layout.learn_recycle);
                                            learnRecy.setLayoutManager(linearLayoutManager);
                                            learnRecy.setAdapter(myAdapter);
                                        }
                                    });
                        } else {
                            gongy.setText("共有词汇0个");
                        }
                    }
                });

    }


    /**
     * Binds a word row: the English word, its meaning, a cover over the meaning and an underline.
     * The cover mode is read from SPhelper on every bind, so a mode change only shows after
     * notifyDataSetChanged.
     */
    class MyAdapter extends BaseRecyclerAdapter<DanCiBean.DataBean> {


        public MyAdapter(Context context, List<DanCiBean.DataBean> list, int layoutId) {
            super(context, list, layoutId);
        }

        @Override
        protected void bindData(CommonViewHolder holder, DanCiBean.DataBean data, int position) {
            TextView ying = holder.getView(R.id.ying);
            ying.setText(data.getWord());
            TextView han = holder.getView(R.id.han);
            han.setText(data.getMean());
            View yincang = holder.getView(R.id.yincang);
            // Mode 1 shows the cover and mode 2 hides it. Any other stored value leaves whatever
            // visibility the recycled view last had.
            int quanbuyixue = SPhelper.getInt("quanbuyixue");
            if (quanbuyixue == 1) {
                yincang.setVisibility(View.VISIBLE);
            } else if (quanbuyixue == 2) {
                yincang.setVisibility(View.GONE);
            }
            // Resets the row's toggle on every bind, so each refresh, whether from a mode change
            // or a reading step, returns every row to state 1. State 1 means the cover is down and
            // state 2 means it has been lifted by a tap.
            data.setSid(1);
            //显示
            yincang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Lifts the cover only from state 1, so a second tap on the already hidden
                    // cover cannot fire.
                    if (data.getSid() == 1) {
                        yincang.setVisibility(View.GONE);
                        data.setSid(2);
                    }

                }
            });
            //隐藏
            han.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Puts the cover back only after it was lifted (state 2). In mode 2 the state
                    // stays 1, so tapping the meaning does nothing.
                    if (data.getSid() == 2) {

                        Log.d("MyAdapter", "隐藏");
                        yincang.setVisibility(View.VISIBLE);
                        data.setSid(1);
                    }
                }
            });


            // Tapping the word repeats the signed user-data request and stores the four ID lists
            // from the first entry: user_words, user_wordsA, user_wordsB and user_wordsFav, under
            // the keys ending in "es". Only then does it open YiXueDanCiActivity.
            ying.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    String phone = SPhelper.getString("phone");
                    long time = System.currentTimeMillis();
                    String birthday = MD5Util.getMD5Str(phone);
                    String jscode = MD5Util.getMD5Str(birthday + "JSCODE_SALT_PLACEHOLDER" + time);
                    OkHttpUtils.post().url(ApiUrl.YONGHUFANHUIDESHUJU)
                            .addParams("mobile", "" + phone)
                            .addParams("JSCODE", "" + jscode)
                            .addParams("time", "" + time)
                            .addParams("bookId", "" + SPhelper.getInt("bookid"))
                            .build()
                            .execute(new MyCallback(mContext) {

                                @Override
                                public void paseData(String response) {
                                    Log.d("WordActivitysses", response);
                                    ShuJuFanHuiBean shuJuFanHuiBean = JSON.parseObject(response, ShuJuFanHuiBean.class);
                                    List<ShuJuFanHuiBean.DataBean> data1 = shuJuFanHuiBean.getData();
                                    String explain = shuJuFanHuiBean.getExplain();
                                    SPhelper.save("openid", explain);
                                    Log.d("WordActivitysses", SPhelper.getString("openid"));
                                    SPhelper.save("quanbuyixuees", data1.get(0).getUser_words());
                                    SPhelper.save("yizhangwoes", data1.get(0).getUser_wordsA());
                                    SPhelper.save("weizhangwoes", data1.get(0).getUser_wordsB());
                                    SPhelper.save("yishoucanges", data1.get(0).getUser_wordsFav());

                                    Intent intent = new Intent(MyAdapter.this.mContext, YiXueDanCiActivity.class);
                                    // data here is the tapped row's bean, captured by the
                                    // listener, not data1 from the response; its id is passed as
                                    // "ids".
                                    intent.putExtra("ids", data.getId());
                                    startActivity(intent);
                                }
                            });


                }
            });


            // The underline is recolored together with the two texts.
            View viewById = holder.getView(R.id.xiahuaxian);

            //1普通 2当前朗读中
            if (data.getSeid() == 1) {
                // seid 1 gives gray text and a light divider, and seid 2 turns all three blue for
                // the word being read. Other values keep the recycled colors.
                ying.setTextColor(Color.parseColor("#333333"));
                han.setTextColor(Color.parseColor("#666666"));
                viewById.setBackgroundColor(Color.parseColor("#EAEAEA"));
            } else if (data.getSeid() == 2) {
                ying.setTextColor(Color.parseColor("#245CFF"));
                han.setTextColor(Color.parseColor("#245CFF"));
                viewById.setBackgroundColor(Color.parseColor("#245CFF"));
            }
        }
    }

    /**
     * At most one engine is held. It is replaced for each spoken word and shut down in onDestroy.
     */
    private TextToSpeech textToSpeech;
    /**
     * Index of the word the loop will speak next. It starts at 1 because event 4 speaks index 0
     * itself. It is set back to 1 on hide and after a finished run, but kept when a run is stopped
     * early.
     */
    private int xunhuan = 1;


    /**
     * Message 1 highlights and speaks datass[xunhuan], then hands over to handlers. Message 2 ends
     * the run. With three words: event 4 speaks index 0. 3000 ms later message 1 speaks index 1.
     * handlers raises xunhuan to 2 after another 3000 ms, and 500 ms later index 2 is spoken. On
     * the next round xunhuan is 3, which is not below size 3, so the run finishes.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message message) {
            super.handleMessage(message);

            switch (message.what) {

                case 1:
                    // Using >= also ends the loop at once if the list was emptied or holds a
                    // single word.
                    if (xunhuan >= datass.size()) {
                        Toast.makeText(mContext, "阅读完毕", Toast.LENGTH_SHORT).show();
                        handler.sendEmptyMessage(2);
                    } else {
                        // xunhuan - 1 is never negative here, because the cursor starts at 1 and
                        // only grows until it is reset to 1. This clears the previous word's
                        // highlight.
                        datass.get(xunhuan - 1).setSeid(1);
                        datass.get(xunhuan).setSeid(2);
                        myAdapter.notifyDataSetChanged();
                        //这是循环中
                        learnRecy.scrollToPosition(xunhuan);
                        Log.d("LearnFragmentES", datass.get(xunhuan).getWord());
                        Log.d("LearnFragmentES", "xunhuan:" + xunhuan);
                        Log.d("LearnFragmentES", "datass.size():" + datass.size());
                        Log.i("LearnFragmentES", "循环中");
                        final String word = datass.get(xunhuan).getWord();
                        if (textToSpeech != null) textToSpeech.shutdown();
                        textToSpeech = new TextToSpeech(mContext, new TextToSpeech.OnInitListener() {
                            @Override
                            public void onInit(int status) {
                                int result = textToSpeech.setLanguage(Locale.UK);
                                textToSpeech.setPitch(0.6f);
                                textToSpeech.setSpeechRate(1.0f);
                                if (result != TextToSpeech.LANG_AVAILABLE && result != TextToSpeech.LANG_COUNTRY_AVAILABLE) {
                                    Toast.makeText(mContext, "暂时不支持这种语言的朗读", Toast.LENGTH_SHORT).show();
                                }
                                textToSpeech.speak(word, TextToSpeech.QUEUE_ADD, null);
                                Log.d("LearnFragmentES", word);
                            }
                        });

                        // The cursor is advanced by handlers, not here, so stopping between steps
                        // leaves xunhuan on the word last spoken.
                        handlers.sendEmptyMessageDelayed(1, 3000);

                    }

                    break;
                case 2://结束

                    // A cursor at or past the end means a finished run: reset to 1 and post
                    // "fanhui" 3. Otherwise the run was stopped early: post 4 and keep the cursor
                    // for event 6. Both branches cancel pending message 1 on both handlers, which
                    // breaks the loop.
                    if (xunhuan >= datass.size()) {
                        xunhuan = 1;
                        EventBus.getDefault().post(new MessageEvent("fanhui", "", 3));
                        handler.removeMessages(1);
                        handlers.removeMessages(1);

                    } else {
                        EventBus.getDefault().post(new MessageEvent("fanhui", "", 4));
                        handler.removeMessages(1);
                        handlers.removeMessages(1);
                    }

                    break;
            }

        }
    };


    /**
     * Second half of the reading loop. Its message 1 advances the cursor and schedules the next
     * word 500 ms later, so each word after the first takes about 3.5 s.
     */
    Handler handlers = new Handler() {
        public void handleMessage(Message message) {
            super.handleMessage(message);

            switch (message.what) {

                case 1://下一个单词

                    xunhuan++;
                    handler.sendEmptyMessageDelayed(1, 500);

                    break;

            }
        }

    };


    /**
     * Sends the same signed user-data request as getDatas and stores the four ID lists. If
     * user_wordsB holds IDs, it fetches those words and opens a dialog offering five review modes
     * for them. datass is not touched.
     */
    private void getdata() {
        String phone = SPhelper.getString("phone");
        long time = System.currentTimeMillis();
        String birthday = MD5Util.getMD5Str(phone);
        String jscode = MD5Util.getMD5Str(birthday + "JSCODE_SALT_PLACEHOLDER" + time);
        OkHttpUtils.post().url(ApiUrl.YONGHUFANHUIDESHUJU)
                .addParams("mobile", "" + phone)
                .addParams("JSCODE", "" + jscode)
                .addParams("time", "" + time)
                .addParams("bookId", "" + SPhelper.getInt("bookid"))
                .build()
                .execute(new MyCallback(mContext) {

                    @Override
                    public void paseData(String response) {
                        ShuJuFanHuiBean shuJuFanHuiBean = JSON.parseObject(response, ShuJuFanHuiBean.class);
                        List<ShuJuFanHuiBean.DataBean> data = shuJuFanHuiBean.getData();
                        String explain = shuJuFanHuiBean.getExplain();
                        SPhelper.save("openid", explain);
                        SPhelper.save("quanbuyixuees", data.get(0).getUser_words());
                        SPhelper.save("yizhangwoes", data.get(0).getUser_wordsA());
                        SPhelper.save("weizhangwoes", data.get(0).getUser_wordsB());
                        SPhelper.save("yishoucanges", data.get(0).getUser_wordsFav());
                        // The same user_wordsB string saved just above under "weizhangwoes" is
                        // what every dialog option passes on.
                        String user_words = data.get(0).getUser_wordsB();
                        if (user_words != null && user_words.length() != 0) {
                            OkHttpUtils.post().url(ApiUrl.DANCI)
                                    .addParams("wordIDS", user_words)
                                    .build()
                                    .execute(new MyCallback(mContext) {
                                        @Override
                                        public void paseData(String response) {
                                            Log.d("ReciteWordsFragment11", response);

                                            DanCiBean danCiBean = JSON.parseObject(response, DanCiBean.class);
                                            List<DanCiBean.DataBean> data = danCiBean.getData();
                                            // Comma-joined words used only for the log line. For
                                            // example, the words "a" and "b" give "a,b,".
                                            String user_words1 = "";
                                            for (int i = 0; i < data.size(); i++) {
                                                user_words1 += data.get(i).getWord() + ",";
                                            }
                                            Log.d("LearnFragmentES", user_words1);
                                            // Only the first fetched word is checked, and a null
                                            // or empty one counts as an empty book. The fetched
                                            // list must be non-empty here.
                                            if (data.get(0).getWord() == null || data.get(0).getWord().length() == 0) {

                                                Toast.makeText(mContext, "当前词库无单词", Toast.LENGTH_SHORT).show();
                                            } else {
                                                Dialog dialog = new Dialog(mContext, R.style.MyDialog);
                                                final View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_fuxiyixue, null);
                                                dialog.setContentView(inflate);
                                                TextView biancess = inflate.findViewById(R.id.biancess);

                                                TextView hanyiyingss = inflate.findViewById(R.id.hanyiyingss);
                                                TextView yingyihanss = inflate.findViewById(R.id.yingyihanss);
                                                TextView liju = inflate.findViewById(R.id.lijuss);
                                                TextView pinxuess = inflate.findViewById(R.id.pinxuess);
                                                TextView tingyinss = inflate.findViewById(R.id.tingyinss);

                                                // Each of the five options starts its activity with
                                                // "bookcnt" set to the ID string, not the fetched
                                                // words, and then closes the dialog.
                                                biancess.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Intent intent = new Intent(mContext, AuditionActivity.class);
                                                        intent.putExtra("bookcnt", user_words);
                                                        startActivity(intent);
                                                        dialog.dismiss();
                                                    }
                                                });
                                                hanyiyingss.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Intent intent = new Intent(mContext, HanYiYingActivity.class);
                                                        intent.putExtra("bookcnt", user_words);
                                                        startActivity(intent);
                                                        dialog.dismiss();
                                                    }
                                                });
                                                yingyihanss.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Intent intent = new Intent(mContext, YingYiHanActivity.class);
                                                        intent.putExtra("bookcnt", user_words);
                                                        startActivity(intent);
                                                        dialog.dismiss();
                                                    }
                                                });
                                                pinxuess.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Intent intent = new Intent(mContext, SpellActivity.class);
                                                        intent.putExtra("bookcnt", user_words);
                                                        startActivity(intent);
                                                        dialog.dismiss();
                                                    }
                                                });
                                                tingyinss.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Intent intent = new Intent(mContext, ListenActivity.class);
                                                        intent.putExtra("bookcnt", user_words);
                                                        startActivity(intent);
                                                        dialog.dismiss();
                                                    }
                                                });
                                                // Below API 19 the dialog window goes fullscreen.
                                                // From API 19 it sets translucent status and
                                                // navigation bar flags, which only exist from that
                                                // level.
                                                if (Build.VERSION.SDK_INT < 19) {
                                                    dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                                                } else {
                                                    dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                                                            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                    dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                                                            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                                                }
                                                dialog.setCancelable(false);
                                                // Centered window with no decor padding, a fixed 303
                                                // by 273 dp size converted through DensityUtil, and
                                                // a custom animation style.
                                                Window window = dialog.getWindow();
                                                window.setGravity(Gravity.CENTER);// 居中显示
                                                window.getDecorView().setPadding(0, 0, 0, 0);
                                                dialog.setCanceledOnTouchOutside(true);
                                                // 获得window窗口的属性
                                                WindowManager.LayoutParams lp = window.getAttributes();
                                                // 设置窗口宽度为303dp
                                                lp.width = DensityUtil.dip2px(mContext, 303);
                                                // 设置窗口高度为273dp
                                                lp.height = DensityUtil.dip2px(mContext, 273);
                                                // 将属性设置给窗口
                                                window.setAttributes(lp);
                                                window.setWindowAnimations(R.style.popwin_anim_style);// 添加动画
                                                dialog.show();
                                            }
                                        }
                                    });
                        } else {
                            // With no IDs, the user is told the book has no words and no second
                            // request is made.
                            Toast.makeText(mContext, "当前词库无单词", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }
}
