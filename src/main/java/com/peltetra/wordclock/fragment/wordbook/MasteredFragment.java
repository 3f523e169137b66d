/*
 * Lists the words of the user's user_wordsA list for the book id stored under bookid, and can read
 * them aloud one at a time with TextToSpeech. Becoming visible registers with EventBus and calls
 * getDatas. getDatas makes a signed request for the user's word lists, then a second request that
 * turns the id string into rows appended to datass. Becoming invisible empties datass and stops
 * playback. Events named yearQuestionRefresh toggle the yincang views, open a practice dialog
 * through getdata, or start, stop and resume playback. Playback is a loop between two Handlers
 * that share the index xunhuan.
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

public class MasteredFragment extends BaseFragment {

    /**
     * MasteredFragment_ViewBinding fills learnRecy and gongy from the layout and sets them back to
     * null in unbind.
     */
    @BindView(R.id.learn_recy)
    RecyclerView learnRecy;
    @BindView(R.id.gongy)
    TextView gongy;
    /**
     * myAdapter stays null until a word list has loaded in getDatas. Each load after that replaces
     * it with a new adapter over the same datass list object.
     */
    private MyAdapter myAdapter;
    /**
     * datass is the single list behind the adapter, the playback Handlers and event type 4.
     * getDatas appends to it without clearing, and setUserVisibleHint(false) is what empties it
     * between visible periods.
     */
    List<DanCiBean.DataBean> datass = new ArrayList<>();
    /**
     * Holds the engine for the word now being spoken. Each new word shuts the previous engine down
     * and creates a fresh one, and onDestroy shuts down the last one.
     */
    private TextToSpeech textToSpeech;

    @Override
    public int getLayoutID() {
        return R.layout.mastered_fragment;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }


    /**
     * The first request sends the phone number, a time stamp, the stored bookid and JSCODE. JSCODE
     * is getMD5Str applied to the getMD5Str of the phone number, joined with a constant and that
     * same time stamp. The second request only runs when user_wordsA has text, and it passes that
     * text unchanged as wordIDS.
     */
    private void getDatas() {
        String shouji = SPhelper.getString("phone");
        // One timeStamp value feeds both the hash and the time parameter, so the two always agree
        // within a request.
        long timeStamp = System.currentTimeMillis();
        String md5Str = MD5Util.getMD5Str(MD5Util.getMD5Str(shouji) + "SIGN_SALT_PLACEHOLDER" + timeStamp);
        OkHttpUtils.post()
                .url(ApiUrl.YONGHUFANHUIDESHUJU)
                .addParams("mobile", shouji + "")
                .addParams("JSCODE", md5Str + "")
                .addParams("time", timeStamp + "")
                .addParams("bookId", SPhelper.getInt("bookid") + "")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        ShuJuFanHuiBean shuJuFanHuiBean = JSON.parseObject(response, ShuJuFanHuiBean.class);
                        List<ShuJuFanHuiBean.DataBean> date = shuJuFanHuiBean.getData();
                        // Only the first element of data is read. The response's explain value is
                        // stored under openid on every load, before the list is checked.
                        SPhelper.save("openid", shuJuFanHuiBean.getExplain());
                        String user_wordsA = date.get(0).getUser_wordsA();
                        // A null or empty user_wordsA skips the second request and sets the count
                        // label to 0 instead, leaving any existing adapter in place.
                        if (user_wordsA != null && user_wordsA.length() != 0) {
                            OkHttpUtils.post()
                                    .url(ApiUrl.DANCI)
                                    .addParams("wordIDS", user_wordsA)
                                    .build()
                                    .execute(new MyCallback(mContext) {

                                        @Override
                                        public void paseData(String response) {
                                            Log.d("ReciteWordsFragment11", response);

                                            DanCiBean danCiBean = JSON.parseObject(response, DanCiBean.class);
                                            List<DanCiBean.DataBean> cidList = danCiBean.getData();
                                            // The count is the size of this response alone, taken
                                            // before the rows are appended to datass.
                                            gongy.setText("共有词汇" + cidList.size() + "个");
                                            datass.addAll(cidList);
                                            // A new layout manager and adapter are attached on
                                            // every successful load, instead of notifying the
                                            // existing adapter.
                                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                                            myAdapter = new MyAdapter(mContext, datass, R.layout.learn_recycle);
                                            learnRecy.setLayoutManager(linearLayoutManager);
                                            learnRecy.setAdapter(myAdapter);
                                        }
                                    });
                        }
                        else {
                            gongy.setText("共有词汇0个");
                        }
                    }
                });
    }

    /**
     * Binds each row: the word goes in ying, the meaning in han, and the yincang view's visibility
     * is driven by taps and by quanbuyixue. Two per-item flags on DanCiBean.DataBean carry state:
     * sid tracks the yincang toggle, and seid selects the playback highlight.
     */
    class MyAdapter extends BaseRecyclerAdapter<DanCiBean.DataBean> {

        public MyAdapter(Context context, List<DanCiBean.DataBean> data, int layoutId) {
            super(context, data, layoutId);
        }

        @Override
        protected void bindData(CommonViewHolder holder, DanCiBean.DataBean data, int position) {
            TextView ying = holder.getView(R.id.ying);
            ying.setText(data.getWord());
            TextView han = holder.getView(R.id.han);
            han.setText(data.getMean());
            View yincang = holder.getView(R.id.yincang);
            // quanbuyixue is read at every bind, so a notifyDataSetChanged after event type 1 or 2
            // applies the new mode to every bound row. Any value other than 1 or 2 leaves yincang
            // as the recycled view had it.
            int yixue = SPhelper.getInt("quanbuyixue");

            //判断是否隐藏并赋值
            if (yixue == 1) {
                yincang.setVisibility(View.VISIBLE);
            } else if (yixue == 2) {
                yincang.setVisibility(View.GONE);
            }

            // sid is reset to 1 on every bind, so a row revealed by a tap returns to state 1
            // whenever it is rebound. During playback each word change calls notifyDataSetChanged,
            // so this happens every few seconds.
            data.setSid(1);
            // The two tap listeners are guarded by sid. A tap on yincang works only in state 1,
            // hiding yincang and moving to 2. A tap on han works only in state 2, showing yincang
            // again and moving back to 1.
            yincang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.getSid() == 1) {
                        yincang.setVisibility(View.GONE);
                        data.setSid(2);
                    }
                }
            });
            han.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.getSid() == 2) {
                        Log.d("MyAdapter","隐藏");
                        yincang.setVisibility(View.VISIBLE);
                        data.setSid(1);
                    }
                }
            });

            // A tap on the word refetches the user's four word lists into SPhelper.
            // YiXueDanCiActivity opens with this row's id as ids, and only after the response
            // arrives, so no activity starts if the request fails.
            ying.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String shouji = SPhelper.getString("phone");
                    long timeStamp = System.currentTimeMillis();
                    String md5Str = MD5Util.getMD5Str(MD5Util.getMD5Str(shouji) + "SIGN_SALT_PLACEHOLDER" + timeStamp);
                    OkHttpUtils.post()
                            .url(ApiUrl.YONGHUFANHUIDESHUJU)
                            .addParams("mobile", shouji + "")
                            .addParams("JSCODE", md5Str + "")
                            .addParams("time", timeStamp + "")
                            .addParams("bookId", SPhelper.getInt("bookid") + "")
                            .build()
                            .execute(new MyCallback(mContext) {
                                @Override
                                public void paseData(String response) {
                                    Log.d("WordActivitysses", response);
                                    ShuJuFanHuiBean shuJuFanHuiBean = JSON.parseObject(response, ShuJuFanHuiBean.class);
                                    List<ShuJuFanHuiBean.DataBean> date = shuJuFanHuiBean.getData();
                                    SPhelper.save("openid", shuJuFanHuiBean.getExplain());
                                    Log.d("WordActivitysses", SPhelper.getString("openid"));
                                    // These are the same four keys, filled from the same fields,
                                    // as in getdata. They are all saved before startActivity runs.
                                    SPhelper.save("quanbuyixuees", date.get(0).getUser_words());
                                    SPhelper.save("yizhangwoes", date.get(0).getUser_wordsA());
                                    SPhelper.save("weizhangwoes", date.get(0).getUser_wordsB());
                                    SPhelper.save("yishoucanges", date.get(0).getUser_wordsFav());
                                    Intent intent = new Intent(mContext, YiXueDanCiActivity.class);
                                    intent.putExtra("ids", data.getId());
                                    startActivity(intent);
                                }
                            });

                }
            });

            // seid 1 draws the row in the normal grey tones. seid 2 draws the word, meaning and
            // divider in #245CFF as the playback highlight. Any other value keeps the colours the
            // recycled view already had.
            View xiahuaxian = holder.getView(R.id.xiahuaxian);
            if (data.getSeid() == 1) {
                ying.setTextColor(Color.parseColor("#333333"));
                han.setTextColor(Color.parseColor("#666666"));
                xiahuaxian.setBackgroundColor(Color.parseColor("#EAEAEA"));
            } else if (data.getSeid() == 2) {
                ying.setTextColor(Color.parseColor("#245CFF"));
                han.setTextColor(Color.parseColor("#245CFF"));
                xiahuaxian.setBackgroundColor(Color.parseColor("#245CFF"));
            }


        }
    }


    /**
     * xunhuan is the index that handler highlights and speaks on its next message 1. It starts at
     * 1 because event type 4 highlights and speaks item 0 directly. It returns to 1 at the end of
     * the list and when the fragment becomes invisible.
     */
    private int xunhuan = 1;
    /**
     * Message 1 moves the highlight from xunhuan - 1 to xunhuan, scrolls to it, speaks it, and
     * asks handlers to advance after 3000 ms. Message 2 stops playback. Trace with three words
     * after event 4: word 0 at 0 ms, word 1 at 3000 ms, word 2 at 6500 ms, and at 10000 ms xunhuan
     * is 3, so the end branch runs.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //发音
                case 1:
                    // This size check comes before any get. With an empty datass, xunhuan (1) is
                    // already past the size, so playback ends without touching the list. Message 2
                    // then takes its own end branch, because xunhuan is still at or past the size.
                    if (xunhuan >= datass.size()) {
                        Toast.makeText(mContext, "阅读完毕", Toast.LENGTH_SHORT).show();
                        handler.sendEmptyMessage(2);
                    } else {
                        // Only the previous row is cleared. Since xunhuan never drops below 1,
                        // xunhuan - 1 is always a valid index once the check above has passed.
                        datass.get(xunhuan - 1).setSeid(1);
                        datass.get(xunhuan).setSeid(2);
                        myAdapter.notifyDataSetChanged();
                        learnRecy.scrollToPosition(xunhuan);
                        Log.d("LearnFragmentES", datass.get(xunhuan).getWord());
                        Log.d("LearnFragmentES","xunhuan:"+xunhuan);
                        Log.d("LearnFragmentES","datass.size():"+datass.size());
                        Log.i("LearnFragmentES","循环中");
                        final String word = datass.get(xunhuan).getWord();
                        // The old engine is released before the field is replaced, so at most one
                        // engine is held at a time.
                        if (textToSpeech != null) {
                            textToSpeech.shutdown();
                        }
                        /**
                         * 语音
                         */

                        textToSpeech = new TextToSpeech(mContext, new TextToSpeech.OnInitListener() {
                            @Override
                            public void onInit(int status) {
                                int result = textToSpeech.setLanguage(Locale.UK); //英国 (英式英语)
                                // Pitch and rate are set again for every word because every word
                                // gets a fresh engine.
                                textToSpeech.setPitch(0.6f);
                                textToSpeech.setSpeechRate(1.0f);
                                if (result != TextToSpeech.LANG_COUNTRY_AVAILABLE && result != TextToSpeech.LANG_AVAILABLE) {
                                    Toast.makeText(mContext, "暂时不支持这种语言的朗读", Toast.LENGTH_SHORT).show();
                                }
                                // The word is the one taken when this message was handled.
                                textToSpeech.speak(word, TextToSpeech.QUEUE_ADD, null);
                                Log.d("LearnFragmentES", word);
                            }
                        });
                        // The message goes to handlers, not handler, so the index only advances
                        // after the word has had its 3000 ms.
                        handlers.sendEmptyMessageDelayed(1, 3000);

                    }
                    break;
                case 2:
                    if (xunhuan >= datass.size()) {
                        // Reaching the end sets the index back to 1 and posts type 3. Any other stop
                        // posts type 4. Both clear pending advance and speak messages.
                        xunhuan = 1;
                        // Both fanhui events use a name that this fragment's own subscriber
                        // ignores, so they only reach other subscribers.
                        EventBus.getDefault().post(new MessageEvent("fanhui", "", 3));
                        handler.removeMessages(1);
                        handlers.removeMessages(1);

                    } else {
                        // xunhuan is left as it is here, so a later event type 6 resumes from the
                        // same index instead of from the start.
                        EventBus.getDefault().post(new MessageEvent("fanhui", "", 4));
                        handler.removeMessages(1);
                        handlers.removeMessages(1);
                    }
                    break;
            }
        }
    };
    /**
     * Only advances: it increments xunhuan, then 500 ms later sends message 1 to handler. From the
     * second word on, each word stays highlighted for 3000 + 500 ms.
     */
    Handler handlers = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //间隔发音
                case 1:
                    xunhuan++;
                    handler.sendEmptyMessageDelayed(1, 500);
                    break;
            }
        }
    };

    /**
     * Becoming visible registers with EventBus and posts two fanhui events, the value stored under
     * yizhangwo and then 3. It sets quanbuyixue to 1 so rows bind with yincang visible, then loads
     * the list. Becoming hidden undoes this: xunhuan returns to 1, the fragment unregisters,
     * pending playback messages are dropped and datass is emptied.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            EventBus.getDefault().register(this);
            int b = SPhelper.getInt("yizhangwo");
            EventBus.getDefault().post(new MessageEvent("fanhui", "", b));
            EventBus.getDefault().post(new MessageEvent("fanhui", "", 3));
            //判断是否隐藏并赋值
            SPhelper.save("quanbuyixue", 1);
            //请求数据刷新
            getDatas();
        } else {
            xunhuan = 1;
            EventBus.getDefault().unregister(this);
            handler.removeMessages(1);
            handlers.removeMessages(1);
            // Removing through the iterator empties the same list object the adapter holds, so the
            // next getDatas appends into an empty list.
            Iterator<DanCiBean.DataBean> iterator = datass.iterator();
            while (iterator.hasNext()) {
                iterator.next();
                iterator.remove();
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // hidden holds getUserVisibleHint(), so it is true when the fragment is visible. The
        // isRegistered check keeps the subscriber from registering twice.
        boolean hidden = getUserVisibleHint();
        if (hidden) {//如果Fragment显示状态,更改注册与注销
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        // The fragment unregisters before message 2 is sent. Message 2 stops any playback, drops
        // its pending messages, and at the end of the list resets xunhuan.
        handler.sendEmptyMessage(2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases the last engine created by either playback path.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
    }

    /**
     * Runs on the main thread, so it can touch views and Handlers directly. Only events named
     * yearQuestionRefresh are handled. Their int selects the action: 1 and 2 set quanbuyixue and
     * rebind rows, 3 opens the practice dialog through getdata, 4 starts playback at the first
     * word, 5 stops it with message 2, and 6 resumes it with message 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEvent(MessageEvent messageEvent) {
        if (messageEvent.name.equals("yearQuestionRefresh")) {
            int anInt = messageEvent.getAnInt();
            switch (anInt) {
                case 1:
                    //隐藏
                    SPhelper.save("quanbuyixue", 1);
                    // myAdapter is only set after a successful load, so it is checked before use
                    // for events of type 1 or 2.
                    if (myAdapter != null) {
                        myAdapter.notifyDataSetChanged();
                    }
                    break;
                case 2:
                    //显示
                    SPhelper.save("quanbuyixue", 2);
                    if (myAdapter != null) {
                        myAdapter.notifyDataSetChanged();
                    }
                    break;
                case 3:
                    //刷新
                    getdata();
                    break;
                case 4:
                    //播放
                    if (datass.size()>0){
                        datass.get(0).setSeid(2);
                        myAdapter.notifyDataSetChanged();
                        final String word = datass.get(0).getWord();
                        if (textToSpeech != null) {
                            textToSpeech.shutdown();
                        }
/**
                     * 语音
                     */

                        textToSpeech = new TextToSpeech(mContext, new TextToSpeech.OnInitListener() {
                            @Override
                            public void onInit(int status) {
                                int result = textToSpeech.setLanguage(Locale.UK); //英国 (英式英语)
                                textToSpeech.setPitch(0.6f);
                                textToSpeech.setSpeechRate(1.0f);
                                if (result != TextToSpeech.LANG_COUNTRY_AVAILABLE && result != TextToSpeech.LANG_AVAILABLE) {
                                    Toast.makeText(mContext, "暂时不支持这种语言的朗读", Toast.LENGTH_SHORT).show();
                                }
                                textToSpeech.speak(word, TextToSpeech.QUEUE_ADD, null);
                                Log.d("LearnFragmentES", word);
                            }
                        });
                        handler.sendEmptyMessageDelayed(1, 3000);
                    }
                    else {
                        Toast.makeText(mContext, "请学习单词", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new MessageEvent("yearQuestionRefresh","",5));
                    }


                    break;
                case 5:
                    handler.sendEmptyMessage(2);
                    break;
                // Message 1 is sent with no delay, so the row at the current xunhuan is
                // highlighted and spoken at once.
                case 6:
                    handler.sendEmptyMessage(1);
                    break;
            }
        }
    }

    /**
     * Makes the same signed request as getDatas, but also stores all four of the user's word lists
     * in SPhelper. Instead of filling the list, it opens a dialog of practice modes for the
     * user_wordsA words. Each of the five wired buttons opens its activity with user_words, the
     * raw id string, as bookcnt, then closes the dialog.
     */
    private void getdata() {
        String shouji = SPhelper.getString("phone");
        long timeStamp = System.currentTimeMillis();
        String md5Str = MD5Util.getMD5Str(MD5Util.getMD5Str(shouji) + "SIGN_SALT_PLACEHOLDER" + timeStamp);
        OkHttpUtils.post()
                .url(ApiUrl.YONGHUFANHUIDESHUJU)
                .addParams("mobile", shouji + "")
                .addParams("JSCODE", md5Str + "")
                .addParams("time", timeStamp + "")
                .addParams("bookId", SPhelper.getInt("bookid") + "")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        ShuJuFanHuiBean shuJuFanHuiBean = JSON.parseObject(response, ShuJuFanHuiBean.class);
                        List<ShuJuFanHuiBean.DataBean> date = shuJuFanHuiBean.getData();
                        SPhelper.save("openid", shuJuFanHuiBean.getExplain());
                        SPhelper.save("quanbuyixuees", date.get(0).getUser_words());
                        SPhelper.save("yizhangwoes", date.get(0).getUser_wordsA());
                        SPhelper.save("weizhangwoes", date.get(0).getUser_wordsB());
                        SPhelper.save("yishoucanges", date.get(0).getUser_wordsFav());

                        String user_words = date.get(0).getUser_wordsA();
                        // A null or empty id string shows the no-words toast and no dialog.
                        if (user_words != null && user_words.length() != 0) {
                            OkHttpUtils.post()
                                    .url(ApiUrl.DANCI)
                                    .addParams("wordIDS", user_words)
                                    .build()
                                    .execute(new MyCallback(mContext) {

                                        @Override
                                        public void paseData(String response) {
                                            Log.d("ReciteWordsFragment11", response);

                                            DanCiBean danCiBean = JSON.parseObject(response, DanCiBean.class);
                                            List<DanCiBean.DataBean> data = danCiBean.getData();

                                            // addbox joins the returned words, each followed by a
                                            // comma (for example "cat,dog,"), and is only written
                                            // to the log.
                                            String addbox = "";
                                            for (int i = 0; i < data.size(); i++) {
                                                addbox += data.get(i).getWord() + ",";
                                            }
                                            Log.d("LearnFragmentES", addbox);
                                            //综合复习，把之前的数据put进去
                                            if (data.get(0).getWord() != null && data.get(0).getWord().length() != 0) {

                                                // A new dialog is built on every type 3 event, with
                                                // the MyDialog style and the pop_fuxiyixue layout.
                                                Dialog dialog = new Dialog(mContext, R.style.MyDialog);
                                                View view3 = LayoutInflater.from(mContext).inflate(R.layout.pop_fuxiyixue, null);
                                                dialog.setContentView(view3);
                                                TextView biancess = view3.findViewById(R.id.biancess);
                                                TextView hanyiyingss = view3.findViewById(R.id.hanyiyingss);
                                                TextView yingyihanss = view3.findViewById(R.id.yingyihanss);
                                                TextView lijuss = view3.findViewById(R.id.lijuss);
                                                TextView pinxuess = view3.findViewById(R.id.pinxuess);
                                                TextView tingyinss = view3.findViewById(R.id.tingyinss);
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

                                                // Before KitKat the window is set to fullscreen.
                                                // From KitKat on, the status and navigation bars are
                                                // made translucent instead, since those two flags
                                                // exist only from that level.
                                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {//全屏
                                                    dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                                                } else {//透明状态栏和透明导航栏
                                                    dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                    dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                                                }
                                                dialog.setCancelable(false);
                                                Window window = dialog.getWindow();
                                                window.setGravity(Gravity.CENTER);
                                                window.getDecorView().setPadding(0, 0, 0, 0);
                                                dialog.setCanceledOnTouchOutside(true);
                                                WindowManager.LayoutParams lp = window.getAttributes();
                                                // The window is centred with no decor padding and
                                                // sized to 303 by 273, each passed through
                                                // DensityUtil.dip2px.
                                                lp.width = DensityUtil.dip2px(mContext, 303);
                                                lp.height = DensityUtil.dip2px(mContext, 273);
                                                window.setAttributes(lp);
                                                window.setWindowAnimations(R.style.popwin_anim_style);
                                                dialog.show();
                                            } else {
                                                Toast.makeText(mContext, "当前词库无单词", Toast.LENGTH_SHORT).show();
                                            }

                                        }
                                    });
                        } else {
                            Toast.makeText(mContext, "当前词库无单词", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
