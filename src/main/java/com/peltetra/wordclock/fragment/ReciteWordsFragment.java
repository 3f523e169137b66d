/*
 * Shows a word-study dashboard for the current word book, filled by a chain of three POST
 * requests. The chain fetches the user's book list, then the chosen book's details, then the
 * user's progress; each request starts only inside the previous one's callback. Values pass
 * between steps through SPhelper keys rather than parameters, so order matters: getdata reads
 * "bookid" saved by getbookid, and the progress step reads "daynumbe" saved by the book step. The
 * chain starts from initData and again from onResume, and an EventBus MsgEvent carrying "recite"
 * reruns getdata through the Handler after 300 ms. The study button either opens WordStudyActivity
 * with the user's word lists or, once today's quota is met, shows a popup whose review button
 * forwards to the OnButtonClick listener.
 */
package com.peltetra.wordclock.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseFragment;
import com.peltetra.base.MyCallback;
import com.peltetra.utils.DensityUtil;
import com.peltetra.utils.MD5Util;
import com.peltetra.utils.MsgEvent;
import com.peltetra.utils.SPhelper;
import com.peltetra.utils.SetTooBarHeightUtil;
import com.peltetra.wordclock.activity.DanCiBenActivity;
import com.peltetra.wordclock.activity.WordStudyActivity;
import com.peltetra.wordclock.bean.DanCiKuLieBiaoBean;
import com.peltetra.wordclock.bean.DanciKuBean;
import com.peltetra.wordclock.bean.ShuJuFanHuiBean;
import com.peltetra.widget.CommonPopupWindow;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReciteWordsFragment extends BaseFragment {


    @BindView(R.id.riqi)
    TextView riqi;
    @BindView(R.id.jinriyixue)
    TextView jinriyixue;
    @BindView(R.id.jinridaixue)
    TextView jinridaixue;
    @BindView(R.id.shengyudanci)
    TextView shengyudanci;
    @BindView(R.id.b)
    LinearLayout secondLayout;
    @BindView(R.id.yixuedanci)
    TextView yixuedanci;
    @BindView(R.id.c)
    LinearLayout thirdLayout;
    @BindView(R.id.d)
    LinearLayout wordBookLayout;
    @BindView(R.id.a)
    LinearLayout firstLayout;
    @BindView(R.id.xuexi)
    TextView xuexi;
    @BindView(R.id.dancinamenumber)
    TextView dancinamenumber;
    @BindView(R.id.zongriqi)
    TextView zongriqi;
    @BindView(R.id.recite_fan)
    ImageView mReciteFan;
    /**
     * Set from outside through setOnButtonClick; only the review button in getPop calls it.
     */
    private OnButtonClick onButtonClick;
    /**
     * Data list from the latest book-details answer; only entry 0 is used, as the book on display.
     */
    private List<DanciKuBean.DataBean> mData;
    /**
     * The no-argument Handler binds to the Looper of the thread that creates the fragment; it
     * exists only so onMsgEvent can delay a reload.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1 triggers a reload of the book details; any other message is ignored.
            if (msg.what == 1) {
                getdata();

            }

        }
    };


    @Override
    public int getLayoutID() {
        return R.layout.recitewords_fragment;
    }


    @Override
    public void initData() {
        // On API 21 and above the back icon's top margin is the toolbar height plus 10 dp,
        // converted to pixels; for example a toolbar height of 24 gives 34 dp before conversion.
        // Older versions keep the layout's margin.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mReciteFan.getLayoutParams();
            layoutParams.topMargin = DensityUtil.dip2px(mContext, SetTooBarHeightUtil.toobarHeight + 10);
            mReciteFan.setLayoutParams(layoutParams);
        }
        mReciteFan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Finishes the whole host activity rather than only removing this fragment.
              getActivity().finish();
            }
        });
        // Opens the word-book screen; no result is expected back.
        wordBookLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DanCiBenActivity.class);
                mContext.startActivity(intent);
            }
        });
        // Writes 1 to "meiying" only when it reads 0; any other stored value is left unchanged.
        if (SPhelper.getInt("meiying") == 0) {
            SPhelper.save("meiying", 1);
        }
        // getdata reads "bookid", so it runs once getbookid has stored the current one.
        getbookid();
    }

    /**
     * Loads the user's book list, stores the first entry's id under "bookid" and then loads that
     * book. The list must be non-empty, because get(0) throws on an empty list.
     */
    private void getbookid() {
        OkHttpUtils.post()
                .url(ApiUrl.DANCIKULIEBIAO)
                .addParams("openId", SPhelper.getString("openid"))
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String string) {
                        Log.d("ReciteWordsFragment11", string);
                        DanCiKuLieBiaoBean danciKuLieBiaoBean = JSON.parseObject(string, DanCiKuLieBiaoBean.class);
                        List<DanCiKuLieBiaoBean.DataBean> data = danciKuLieBiaoBean.getData();
                        // Always takes the first book in the answer as the current one.
                        int book_id = data.get(0).getBook_id();
                        Log.d("ReciteWordsFragment11", SPhelper.getString("openid"));
                        SPhelper.save("bookid", book_id);
                        Log.d("ReciteWordsFragment11", "book_id:" + SPhelper.getInt("bookid"));
                        // Called after the save, so getdata sends the id just stored.
                        getdata();
                    }
                });


    }

    private void getdata() {
        Log.d("ReciteWordsFragmentdai", "SPhelper.getInt(SpKeyParmaUtils.BOOKID):" + SPhelper.getInt("bookid"));
        Log.d("ReciteWordsFragmentdai", "SPhelper.getString(SpKeyParmaUtils.OPENID):" + SPhelper.getString("openid"));
        // Book-details request, built from the values saved under "bookid" and "openid" at the
        // moment it is sent.
        OkHttpUtils.post()
                .url(ApiUrl.DANCIKU)
                .addParams("bookId", "" + SPhelper.getInt("bookid"))
                .addParams("openId", "" + SPhelper.getString("openid"))
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String string) {
                        Log.d("ReciteWordsFragmentdai", string);
                        DanciKuBean danciKuBean = JSON.parseObject(string, DanciKuBean.class);
                        mData = danciKuBean.getData();
                        // book_cnt is a comma-separated list of word entries; for example "3,7,9"
                        // splits into 3 entries. Its length is used below to work out the words
                        // left in the book.
                        String[] bookcnt = mData.get(0).getBook_cnt().split(",");
                        dancinamenumber.setText("当前词库：" + mData.get(0).getBook_name() + "(" + mData.get(0).getBook_num() + ")");
                        int book_plan = mData.get(0).getBook_plan();
                        zongriqi.setText("" + book_plan);
                        // These three keys are read back later; "daynumbe" in particular is the
                        // daily target the progress callback below compares against.
                        SPhelper.save("bookplan", book_plan);//总日期
                        SPhelper.save("bookcnt", mData.get(0).getBook_cnt());//词库单词
                        SPhelper.save("daynumbe", mData.get(0).getDayNumbe());//每日背词

                        String phone = SPhelper.getString("phone");
                        // The same timeStamp is hashed and also sent as "time", so both values
                        // come from one reading of the clock.
                        long timeStamp = System.currentTimeMillis();
                        String md5phone = MD5Util.getMD5Str(phone);
                        // JSCODE is the MD5 of three parts joined: the MD5 of the phone, a fixed
                        // string and the timestamp in milliseconds.
                        String md5js = MD5Util.getMD5Str(md5phone + "YOUR_JSCODE_SALT" + timeStamp);

                        Log.d("ReciteWordsFragmentES", "phone:" + phone);
                        Log.d("ReciteWordsFragmentES", "timeStamp:" + timeStamp);
                        // Progress request, nested in the book callback so that bookcnt and the
                        // freshly saved "daynumbe" are available when its answer arrives.
                        OkHttpUtils.post()
                                .url(ApiUrl.YONGHUFANHUIDESHUJU)
                                .addParams("mobile", "" + phone)
                                .addParams("JSCODE", "" + md5js)
                                .addParams("time", "" + timeStamp)
                                .addParams("bookId", "" + SPhelper.getInt("bookid"))
                                .build()
                                .execute(new MyCallback(mContext) {
                                    @Override
                                    public void paseData(String string) {
                                        Log.d("ReciteWordsFragmentsses", string);
                                        ShuJuFanHuiBean shuJuFanHuiBean = JSON.parseObject(string, ShuJuFanHuiBean.class);
                                        List<ShuJuFanHuiBean.DataBean> data = shuJuFanHuiBean.getData();
                                        // Replaces the stored "openid" with the answer's explain
                                        // field; the next getbookid and getdata send this value.
                                        SPhelper.save("openid", shuJuFanHuiBean.getExplain());
                                        /**
                                         * 今日已学
                                         * */
                                        int user_todayNum = data.get(0).getUser_todayNum();
                                        int daynum = SPhelper.getInt("daynumbe");
                                        jinriyixue.setText("" + user_todayNum);
                                        Log.d("ReciteWordsFragmentsses", "今日已学:" + user_todayNum);
                                        // Words still due today are clamped at 0; for example with
                                        // daynum 20, 25 learned shows "0" and 12 learned shows
                                        // "8".
                                        if (user_todayNum >= daynum) {
                                            jinridaixue.setText("0");
                                            Log.d("ReciteWordsFragmentsses", "今日待学0s");
                                        } else {
                                            jinridaixue.setText("" + (daynum - user_todayNum));
                                            Log.d("ReciteWordsFragmentsses", "今日待学0+");
                                        }
                                        /**
                                         * 词库全部已学
                                         * */
                                        String[] quanbuyixue = data.get(0).getUser_words().isEmpty() ? new String[0] : data.get(0).getUser_words().split(",");
                                        if (data.get(0).getUser_words().length() != 0 && data.get(0).getUser_words() != null) {
                                            yixuedanci.setText("" + quanbuyixue.length);
                                            // The raw list is saved only when non-empty, so an
                                            // empty answer leaves the earlier "quanbuyixuees"
                                            // value in place.
                                            SPhelper.save("quanbuyixuees", data.get(0).getUser_words());
                                            Log.d("ReciteWordsFragmentES", "quanbuyixue：" + SPhelper.getString("quanbuyixuees"));
                                        } else {
                                            yixuedanci.setText("0");
                                        }
                                        /**
                                         * 日期
                                         * */
                                        riqi.setText("" + data.get(0).getUser_fulltime());
                                        /**
                                         * 词库剩余
                                         * */
                                        shengyudanci.setText("" + (bookcnt.length - quanbuyixue.length));
                                        /**
                                         * 保存日期
                                         * */
                                        SPhelper.save("fulltime",data.get(0).getUser_fulltime());
                                        // The listener is replaced on every progress answer and
                                        // keeps this answer's user_todayNum, daynum and data, so a
                                        // tap decides on those values and not on fresher ones.
                                        xuexi.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Quota met shows the review popup; otherwise
                                                // WordStudyActivity starts with the learned, A, B
                                                // and favourite word lists plus today's count as
                                                // extras.
                                                if (user_todayNum >= daynum) {
                                                    getPop();
                                                } else {
                                                    Intent intent2 = new Intent(mContext, WordStudyActivity.class);
                                                    intent2.putExtra("userwords", data.get(0).getUser_words());
                                                    intent2.putExtra("userwordsa", data.get(0).getUser_wordsA());
                                                    intent2.putExtra("userwordsb", data.get(0).getUser_wordsB());
                                                    intent2.putExtra("userwordsfav", data.get(0).getUser_wordsFav());
                                                    intent2.putExtra("todaynum", data.get(0).getUser_todayNum());
                                                    startActivity(intent2);
                                                }

                                            }
                                        });

                                    }
                                });
                    }
                });


    }

    /**
     * Inflates pop_fuxixinci into a popup anchored on the date view; "zaice" only closes it, while
     * "fuxi" calls the listener and then closes it.
     */
    private void getPop() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_fuxixinci, null);
        final CommonPopupWindow popWnd = new CommonPopupWindow(mContext, contentView, riqi);
        popWnd.showPop();
        TextView zaiceshi = contentView.findViewById(R.id.zaice);
        final TextView fuxi = contentView.findViewById(R.id.fuxi);
        zaiceshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWnd.dismissPop();
            }
        });
        fuxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // setOnButtonClick must have been called before this button is tapped, since the
                // field is dereferenced here; the fuxi view is passed as the argument.
                onButtonClick.onClick(fuxi);
                popWnd.dismissPop();
            }
        });
    }

    /**
     * Also runs right after initData on first display, so both requests are sent again; getdata
     * follows getbookid's answer.
     */
    @Override
    public void onResume() {
        super.onResume();
        getbookid();
    }


    @Override
    public void initListener() {

        // Registering is guarded because EventBus throws when the same subscriber is registered
        // twice, which repeated initListener calls would cause.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this); //注册
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initListener, so no events reach the fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }


    /**
     * ThreadMode.MAIN delivers the event on the main thread, where the Handler post and later view
     * updates run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgEvent msgEvent) {

        // Only the "recite" object triggers a reload; getObject must return non-null because
        // equals is called on it.
        if (msgEvent.getObject().equals("recite")) {

            Log.d("ReciteWordsFragmentES", "onMsgEvent");
            // After 300 ms, message 1 reruns getdata alone; the book id is not fetched again.
            handler.sendEmptyMessageDelayed(1, 300);
        }


    }

    public OnButtonClick getOnButtonClick() {
        return onButtonClick;
    }

    public void setOnButtonClick(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }

    /**
     * Callback the host supplies to react to the review button in the quota popup.
     */
    public interface OnButtonClick {
        void onClick(View v);
    }

}
