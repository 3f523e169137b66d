/*
 * Shows the user's favourited words for the selected book in a list, and can read them aloud one
 * after another with text-to-speech. Loading takes two chained POSTs: the user-data endpoint
 * returns a favourites id string, and that string is sent to the word endpoint to get the rows
 * held in datass. Playback is driven by three Handlers that share the index xunhuan and each row's
 * seid highlight flag. EventBus events named yearQuestionRefresh start, stop, resume or reload
 * playback, and toggle the yincang view on every row. The visibility and lifecycle callbacks
 * register and unregister the bus, cancel pending playback and empty the list.
 */
package com.peltetra.wordclock.fragment.wordbook;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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
import com.peltetra.widget.CommonPopupWindow;
import com.peltetra.wordclock.util.MessageEvent;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectFragment extends BaseFragment {


    @BindView(R.id.gongy)
    TextView gongy;
    @BindView(R.id.learn_recy)
    RecyclerView learnRecy;

    /**
     * Rows currently shown. The adapter is built over this same list object, so clearing or
     * refilling it changes what the RecyclerView binds once the adapter is notified. On each row,
     * seid marks the playback highlight (1 normal, 2 current) and sid tracks the tap state of the
     * yincang view.
     */
    List<DanCiBean.DataBean> datass = new ArrayList<>();

    private MyAdapter myAdapter;
    private TextToSpeech textToSpeech;
    /**
     * Index of the next word the playback step reads. The start event speaks word 0 itself, so
     * stepping begins at 1. The index is reset to 1 when playback runs to the end or the fragment
     * is hidden.
     */
    private int xunhuan = 1;


    /**
     * Playback step handler. Built with the no-argument constructor, it runs on the looper of the
     * thread that creates the fragment. Message 1 reads word xunhuan and message 2 stops playback.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:

                    // Example with three words. The start event speaks word 0. At 3 s xunhuan is
                    // 1, so row 0 is reset to seid 1, row 1 is highlighted and it is spoken.
                    // handlers then raises xunhuan to 2 for the next pass. When xunhuan reaches 3,
                    // the else branch ends playback.
                    if (xunhuan < datass.size()) {
                        datass.get(xunhuan - 1).setSeid(1);

                        datass.get(xunhuan).setSeid(2);
                        myAdapter.notifyDataSetChanged();
                        // Keeps the row being read on screen.
                        learnRecy.scrollToPosition(xunhuan);

                        Log.d("LearnFragmentES", datass.get(xunhuan).getWord());
                        Log.d("LearnFragmentES", "xunhuan:" + xunhuan);
                        Log.d("LearnFragmentES", "datass.size():" + datass.size());
                        Log.i("LearnFragmentES", "循环中");

                        // The word is captured before the engine is built because the init
                        // callback may run later, when xunhuan has already moved on.
                        final String word = datass.get(xunhuan).getWord();
                        // A fresh engine is made for each word and the previous one is shut down
                        // first, so at most one engine is held at a time.
                        if (textToSpeech != null) {
                            textToSpeech.shutdown();
                        }
                        textToSpeech = new TextToSpeech(mContext, new TextToSpeech.OnInitListener() {//创建自定义对象
                            @Override
                            public void onInit(int status) {

                                // This reads the field, not a local, so it uses whatever instance
                                // textToSpeech holds when initialisation completes.
                                int supportedLanguage = textToSpeech.setLanguage(Locale.UK);//英文

                                textToSpeech.setPitch(0.6f);
                                textToSpeech.setSpeechRate(1.0f);

                                // Any result other than the two availability codes shows the
                                // unsupported-language toast, but speak is still called
                                // afterwards.
                                if (supportedLanguage != TextToSpeech.LANG_COUNTRY_AVAILABLE &&supportedLanguage!= textToSpeech.LANG_AVAILABLE){
                                    Toast.makeText(mContext, "暂时不支持这种语言的朗读", Toast.LENGTH_SHORT).show();
                                }
                                // QUEUE_ADD appends to the engine's queue instead of flushing it;
                                // the null argument passes no extra parameters.
                                textToSpeech.speak(word, TextToSpeech.QUEUE_ADD, null);
                                Log.d("LearnFragmentES", word);
                            }
                        });
                        // Gives the word 3 s before handlers advances the index and, 0.5 s later,
                        // triggers the next step, so each word after the first gets about 3.5 s.
                        handlers.sendEmptyMessageDelayed(1, 3000);
                    } else {
                        Toast.makeText(mContext, "阅读完毕", Toast.LENGTH_SHORT).show();
                        handler.sendEmptyMessage(2);
                    }

                    break;

                // Stop. If xunhuan is still inside the list, playback was cut short: code 4 is
                // posted and xunhuan is kept. Otherwise the run finished, so xunhuan returns to 1
                // and code 3 is posted. Both branches remove message 1 from both handlers, because
                // a pending step can sit on either queue.
                case 2:
                    if (xunhuan < datass.size()) {
                        EventBus.getDefault().post(new MessageEvent("fanhui", "", 4));
                        handler.removeMessages(1);
                        handlers.removeMessages(1);
                    } else {
                        xunhuan = 1;
                        EventBus.getDefault().post(new MessageEvent("fanhui", "", 3));
                        handler.removeMessages(1);
                        handlers.removeMessages(1);
                    }

                    break;
            }

        }
    };


    /**
     * Advance handler. Message 1 increments xunhuan and schedules the next step on handler 500 ms
     * later.
     */
    Handler handlers = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:

                    xunhuan = xunhuan + 1;

                    handler.sendEmptyMessageDelayed(1, 500);

                    break;
            }

        }
    };

    /**
     * Reload handler. Message 1 calls getDatas; it is scheduled 300 ms after event code 7.
     */
    Handler handleres = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:

                    getDatas();

                    break;
            }

        }
    };


    /**
     * Loads the favourites list. The request is signed with an MD5 of the phone's MD5, a fixed
     * salt and the current millisecond time, and that time is sent as its own parameter. The
     * returned favourites string is passed as wordIDS to the word endpoint, and its rows replace
     * datass.
     */
    private void getDatas() {
        String phone = SPhelper.getString("phone");
        long time = System.currentTimeMillis();
        String md5Pass = MD5Util.getMD5Str(MD5Util.getMD5Str(phone) + "YOUR_API_SALT" + time);
        OkHttpUtils.post()
                .url(ApiUrl.YONGHUFANHUIDESHUJU)
                .addParams("mobile", "" + phone)
                .addParams("JSCODE", "" + md5Pass)
                .addParams("time", "" + time)
                .addParams("bookId", "" + SPhelper.getInt("bookid"))
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String s) {

                Log.d("CollectFragmentes", s);

                ShuJuFanHuiBean shuJuFanHuiBean = JSON.parseObject(s, ShuJuFanHuiBean.class);
                List<ShuJuFanHuiBean.DataBean> data = shuJuFanHuiBean.getData();
                SPhelper.save("openid", shuJuFanHuiBean.getExplain());
                // Only the first data entry is read; its favourites field is the id string sent
                // on.
                String bookcnt = data.get(0).getUser_wordsFav();

                // A null or empty favourites string skips the second request and shows a count of
                // 0, leaving datass and the adapter as they were.
                if (bookcnt != null && bookcnt.length() != 0) {
                    OkHttpUtils.post()
                            .url(ApiUrl.DANCI)
                            .addParams("wordIDS", bookcnt)
                            .build().execute(new MyCallback(mContext) {
                        @Override
                        public void paseData(String s) {
                            Log.d("ReciteWordsFragment11", s);
                            DanCiBean danCiBean = JSON.parseObject(s, DanCiBean.class);
                            List<DanCiBean.DataBean> data1 = danCiBean.getData();
                            gongy.setText("共有词汇"+data1.size()+"个");
                            // Clearing and then using addAll keeps the same list object that the
                            // adapter wraps.
                            datass.clear();
                            datass.addAll(data1);

                            // Each load attaches a new layout manager and adapter, replacing
                            // earlier ones. myAdapter stays null until the first load that returns
                            // favourites, which is why codes 1 and 2 check it.
                            LinearLayoutManager llm = new LinearLayoutManager(mContext);
                            myAdapter = new MyAdapter(mContext, datass, R.layout.learn_recycle);
                            learnRecy.setLayoutManager(llm);
                            learnRecy.setAdapter(myAdapter);
                        }
                    });
                }else {
                    gongy.setText("共有词汇0个");
                }


            }
        });
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Posts the saved yizhangwo value and then code 3 as fanhui events for other subscribers.
        // It also sets mode 1, so rows bind with the yincang view visible before the list loads.
        if (isVisibleToUser) {
            EventBus.getDefault().register(this);

            int i = SPhelper.getInt("yizhangwo");


            EventBus.getDefault().post(new MessageEvent("fanhui", "", i));
            EventBus.getDefault().post(new MessageEvent("fanhui", "", 3));
            SPhelper.save("quanbuyixue", 1);


            getDatas();


        } else {

            // Hidden: playback is cancelled, the index is reset and the list is emptied, so the
            // next time the page is shown it starts from a fresh load.
            xunhuan = 1;

            EventBus.getDefault().unregister(this);
            handler.removeMessages(1);
            handlers.removeMessages(1);

            // Empties datass in place, keeping the list object the adapter wraps.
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

        // Registers again only when visible and not yet registered, since onPause unregisters and
        // a second registration must be avoided.
        if (getUserVisibleHint()) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } else {
            // Not visible: rows left from earlier are dropped.
            Iterator<DanCiBean.DataBean> iterator = datass.iterator();
            while (iterator.hasNext()) {
                iterator.next();
                iterator.remove();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //注销eventBus
        EventBus.getDefault().unregister(this);
        // The stop message is handled after this method returns, and by then datass is empty. Case
        // 2 therefore takes its finished branch: xunhuan goes back to 1, code 3 is posted and
        // pending steps are removed.
        handler.sendEmptyMessage(2);

        Iterator<DanCiBean.DataBean> iterator = datass.iterator();
        while (iterator.hasNext()) {
            iterator.next();
            iterator.remove();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Shuts down the last engine created by playback; earlier ones were shut down as each new
        // word started.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        //注销eventBus
        EventBus.getDefault().unregister(this);
    }

    //EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEvent(MessageEvent event) {

        // Delivered on the main thread. Only yearQuestionRefresh events are acted on, and the int
        // selects the action: 1 or 2 set the yincang mode, 3 opens the practice popup, 4 starts
        // reading, 5 stops, 6 steps at once from xunhuan, 7 reloads after 300 ms.
        if (event.name.equals("yearQuestionRefresh")) {
            int i2 = event.getAnInt();
            if (i2 == 1 || i2 == 2) {

                // The mode is saved where bindData reads it, so the refresh rebinds every row with
                // the yincang view shown (1) or gone (2).
                SPhelper.save("quanbuyixue", i2);

                if (myAdapter != null) {
                    myAdapter.notifyDataSetChanged();
                }

            } else if (i2 == 3) {

                getdata();

            } else if (i2 == 4) {

                // Reading starts with word 0, which is highlighted and spoken here; the first step
                // 3 s later continues from xunhuan. xunhuan is not reset here, so after a stop
                // part-way through, stepping continues from where it stopped.
                if (datass.size() > 0) {

                    datass.get(0).setSeid(2);

                    myAdapter.notifyDataSetChanged();

                    final String word = datass.get(0).getWord();
                    if (textToSpeech != null) {
                        textToSpeech.shutdown();
                    }
                    textToSpeech = new TextToSpeech(mContext, new TextToSpeech.OnInitListener() {//创建自定义对象
                        @Override
                        public void onInit(int status) {

                            int supportedLanguage = textToSpeech.setLanguage(Locale.UK);//英文

                            textToSpeech.setPitch(0.6f);
                            textToSpeech.setSpeechRate(1.0f);

                            if (supportedLanguage != TextToSpeech.LANG_COUNTRY_AVAILABLE &&supportedLanguage!= textToSpeech.LANG_AVAILABLE){
                                Toast.makeText(mContext, "暂时不支持这种语言的朗读", Toast.LENGTH_SHORT).show();
                            }
                            textToSpeech.speak(word, TextToSpeech.QUEUE_ADD, null);
                            Log.d("LearnFragmentES", word);

                        }
                    });
                    handler.sendEmptyMessageDelayed(1, 3000);
                } else {
                    // With no rows, a toast is shown and code 5 is posted on the bus, which this
                    // method then handles as a stop.
                    Toast.makeText(mContext, "请学习单词", Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new MessageEvent("yearQuestionRefresh", "", 5));
                }

            } else if (i2 == 5) {
                handler.sendEmptyMessage(2);
            } else if (i2 == 6) {
                // Code 6 runs the next step at once, skipping the 3 s wait.
                handler.sendEmptyMessage(1);
            } else if (i2 == 7) {
                handleres.sendEmptyMessageDelayed(1,300);
            }
        }
    }


    /**
     * Binds one favourite per row: the word, its meaning, the yincang view whose visibility
     * follows the saved mode, and the playback colours chosen by seid.
     */
    class MyAdapter extends BaseRecyclerAdapter<DanCiBean.DataBean> {

        public MyAdapter(Context context, List<DanCiBean.DataBean> datas, int layoutID) {
            super(context, datas, layoutID);
        }

        @Override
        protected void bindData(CommonViewHolder holder, DanCiBean.DataBean data, int position) {
            TextView ying = holder.getView(R.id.ying);
            ying.setText(data.getWord());

            TextView han = holder.getView(R.id.han);
            han.setText(data.getMean());

            View yincang = holder.getView(R.id.yincang);

            int quanbuyixue = SPhelper.getInt("quanbuyixue");

            // Values other than 1 or 2 leave whatever visibility a recycled view already had.
            if (quanbuyixue == 1) {
                yincang.setVisibility(View.VISIBLE);
            } else if (quanbuyixue == 2) {
                yincang.setVisibility(View.GONE);
            }

            // sid is reset to 1 on every bind, so a row's tap state starts over each time it is
            // rebound. With sid 1, tapping the yincang view hides it; with sid 2, tapping the
            // meaning brings it back. In mode 2 the view is gone while sid is 1, so tapping the
            // meaning does not show it.
            data.setSid(1);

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
                        Log.d("MyAdapter", "隐藏");
                        yincang.setVisibility(View.VISIBLE);
                        data.setSid(1);
                    }
                }
            });

            // Tapping the word fetches the user data again and saves the four word-list strings
            // before opening YiXueDanCiActivity with this row's id under ids.
            ying.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String phone = SPhelper.getString("phone");
                    long time = System.currentTimeMillis();
                    String md5Pass = MD5Util.getMD5Str(MD5Util.getMD5Str(phone) + "YOUR_API_SALT" + time);
                    OkHttpUtils.post()
                            .url(ApiUrl.YONGHUFANHUIDESHUJU)
                            .addParams("mobile", "" + phone)
                            .addParams("JSCODE", "" + md5Pass)
                            .addParams("time", "" + time)
                            .addParams("bookId", "" + SPhelper.getInt("bookid"))
                            .build().execute(new MyCallback(MyAdapter.this.mContext) {
                        @Override
                        public void paseData(String s) {
                            Log.d("WordActivitysses",s);
                            ShuJuFanHuiBean shuJuFanHuiBean = JSON.parseObject(s,ShuJuFanHuiBean.class);
                            List<ShuJuFanHuiBean.DataBean> data1 = shuJuFanHuiBean.getData();
                            SPhelper.save("openid", shuJuFanHuiBean.getExplain());
                            Log.d("WordActivitysses",SPhelper.getString("openid"));
                            SPhelper.save("quanbuyixuees", data1.get(0).getUser_words());//全部单词
                            SPhelper.save("yizhangwoes", data1.get(0).getUser_wordsA());//已掌握
                            SPhelper.save("weizhangwoes", data1.get(0).getUser_wordsB());//未掌握
                            SPhelper.save("yishoucanges", data1.get(0).getUser_wordsFav());//已收藏

                            Intent intent = new Intent(MyAdapter.this.mContext, YiXueDanCiActivity.class);

                            intent.putExtra("ids", data.getId());

                            CollectFragment.this.startActivity(intent);
                        }
                    });

                }
            });


            View xiahuaxian = holder.getView(R.id.xiahuaxian);

            // seid 2 marks the word being read and turns both texts and the xiahuaxian view blue.
            // Values other than 1 or 2 keep the colours of a recycled view.
            if (data.getSeid() == 1) {
                ying.setTextColor(Color.parseColor("#333333"));//黑色
                han.setTextColor(Color.parseColor("#666666"));//黑色
                xiahuaxian.setBackgroundColor(Color.parseColor("#EAEAEA"));
            } else if (data.getSeid() == 2) {
                ying.setTextColor(Color.parseColor("#245CFF"));//兰色
                han.setTextColor(Color.parseColor("#245CFF"));//兰色
                xiahuaxian.setBackgroundColor(Color.parseColor("#245CFF"));
            }
        }
    }

    /**
     * Sends the same signed request as getDatas, but saves all four word-list strings. Instead of
     * filling the list, it offers a popup of practice screens for the favourites.
     */
    private void getdata() {
        String phone = SPhelper.getString("phone");
        long time = System.currentTimeMillis();
        String md5Pass = MD5Util.getMD5Str(MD5Util.getMD5Str(phone) + "YOUR_API_SALT" + time);
        OkHttpUtils.post()
                .url(ApiUrl.YONGHUFANHUIDESHUJU)
                .addParams("mobile", "" + phone)
                .addParams("JSCODE", "" + md5Pass)
                .addParams("time", "" + time)
                .addParams("bookId", "" + SPhelper.getInt("bookid"))
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String s) {
                final ShuJuFanHuiBean shuJuFanHuiBean = JSON.parseObject(s, ShuJuFanHuiBean.class);
                List<ShuJuFanHuiBean.DataBean> data1 = shuJuFanHuiBean.getData();
                SPhelper.save("openid", shuJuFanHuiBean.getExplain());
                SPhelper.save("quanbuyixuees", data1.get(0).getUser_words());
                SPhelper.save("yizhangwoes", data1.get(0).getUser_wordsA());
                SPhelper.save("weizhangwoes", data1.get(0).getUser_wordsB());
                SPhelper.save("yishoucanges", data1.get(0).getUser_wordsFav());
                // This favourites id string is passed unchanged, under bookcnt, to whichever
                // practice screen is picked.
                final String bookcnt = data1.get(0).getUser_wordsFav();

                if (bookcnt != null && bookcnt.length() != 0) {
                    OkHttpUtils.post()
                            .url(ApiUrl.DANCI)
                            .addParams("wordIDS", bookcnt)
                            .build().execute(new MyCallback(CollectFragment.this.mContext) {
                        @Override
                        public void paseData(final String s) {
                            Log.d("ReciteWordsFragment11", s);
                            DanCiBean danCiBean = JSON.parseObject(s, DanCiBean.class);
                            final List<DanCiBean.DataBean> danCis = danCiBean.getData();

                            // Builds a comma-terminated string of the words, for example apple and
                            // pear give apple,pear, with a trailing comma; it is only logged.
                            String ids = "";

                            for (int i = 0; i < danCis.size(); i++) {
                                ids = ids + "" + danCis.get(i).getWord() + ",";
                            }
                            Log.d("LearnFragmentES", ids);

                            // Only the first returned word is checked for text before the popup is
                            // shown.
                            if (danCis.get(0).getWord() != null && danCis.get(0).getWord().length() != 0) {//判断有无单词

                                View mPopView = LayoutInflater.from(CollectFragment.this.mContext).inflate(R.layout.pop_fuxiyixue, null);

                                // The popup is anchored to the count label. Each of its five
                                // options starts one activity with bookcnt and then dismisses the
                                // popup.
                                final CommonPopupWindow commonPopupWindow = new CommonPopupWindow(CollectFragment.this.mContext, mPopView, gongy);
                                commonPopupWindow.showPop();

                                TextView bian = mPopView.findViewById(R.id.biancess);
                                TextView han1 = mPopView.findViewById(R.id.hanyiyingss);
                                TextView ying1 = mPopView.findViewById(R.id.yingyihanss);
                                TextView liju = mPopView.findViewById(R.id.lijuss);
                                TextView pinxie = mPopView.findViewById(R.id.pinxuess);
                                TextView tingyin = mPopView.findViewById(R.id.tingyinss);

                                bian.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        Intent intent = new Intent(CollectFragment.this.mContext, AuditionActivity.class);
                                        intent.putExtra("bookcnt", bookcnt);
                                        CollectFragment.this.startActivity(intent);

                                        commonPopupWindow.dismissPop();

                                    }
                                });

                                han1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        Intent intent = new Intent(CollectFragment.this.mContext, HanYiYingActivity.class);
                                        intent.putExtra("bookcnt", bookcnt);
                                        CollectFragment.this.startActivity(intent);

                                        commonPopupWindow.dismissPop();

                                    }
                                });

                                ying1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        Intent intent = new Intent(CollectFragment.this.mContext, YingYiHanActivity.class);
                                        intent.putExtra("bookcnt", bookcnt);
                                        CollectFragment.this.startActivity(intent);

                                        commonPopupWindow.dismissPop();

                                    }
                                });

                                pinxie.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        Intent intent = new Intent(CollectFragment.this.mContext, SpellActivity.class);
                                        intent.putExtra("bookcnt", bookcnt);
                                        CollectFragment.this.startActivity(intent);

                                        commonPopupWindow.dismissPop();

                                    }
                                });


                                tingyin.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        Intent intent = new Intent(CollectFragment.this.mContext, ListenActivity.class);
                                        intent.putExtra("bookcnt", bookcnt);
                                        CollectFragment.this.startActivity(intent);

                                        commonPopupWindow.dismissPop();

                                    }
                                });

                            } else {
                                Toast.makeText(CollectFragment.this.mContext, "当前词库无单词", Toast.LENGTH_SHORT).show();
                            }

                        }
                    });
                } else {
                    // Shown when the favourites string is null or empty, so no word request is
                    // made.
                    Toast.makeText(CollectFragment.this.mContext, "当前词库无单词", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }


    @Override
    public int getLayoutID() {
        // Layout resource handed to the base class for this page.
        return R.layout.collect_fragment;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}
