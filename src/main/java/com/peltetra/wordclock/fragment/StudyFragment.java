/*
 * Shows a test-and-statistics screen that reads keys the recite screen saves, such as "bookid",
 * "openid" and "fulltime". On creation two requests go out side by side. The book-details request
 * arms the start-test button. The progress request stores the user's word lists in SPhelper and
 * shows the new-word count. A test starts only when "fulltime" equals the book's plan: it draws
 * 100 distinct ids between the first and last book_cnt entries and passes them to SuXueActivity.
 * onResume redraws the test total and correct percentage from "dancizongshu" and "danciduishu".
 */
package com.peltetra.wordclock.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseFragment;
import com.peltetra.base.MyCallback;
import com.peltetra.utils.CustomToolBar;
import com.peltetra.utils.MD5Util;
import com.peltetra.utils.SPhelper;
import com.peltetra.wordclock.activity.NewWordActivity;
import com.peltetra.wordclock.activity.SuXueActivity;
import com.peltetra.wordclock.bean.DanciKuBean;
import com.peltetra.wordclock.bean.ShuJuFanHuiBean;
import com.peltetra.widget.CommonPopupWindow;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

public class StudyFragment extends BaseFragment {


    @BindView(R.id.customToolBar)
    CustomToolBar customToolBar;
    @BindView(R.id.b)
    LinearLayout secondLayout;
    @BindView(R.id.c)
    LinearLayout newWordsLayout;
    @BindView(R.id.kaishiceshi)
    TextView kaishiceshi;
    @BindView(R.id.ceshizongshu)
    TextView ceshizongshu;
    @BindView(R.id.zhengquelu)
    TextView zhengquelu;
    @BindView(R.id.shengciben)
    TextView shengciben;

    @Override
    public int getLayoutID() {
        return R.layout.study_fragment;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        SPhelper.save("dancizongshu", 0);
        int zongshu = SPhelper.getInt("dancizongshu");
        if (zongshu != 0) {
            ceshizongshu.setText("" + zongshu);
            int duishu = SPhelper.getInt("danciduishu");
            zhengquelu.setText(duishu * 100 / zongshu + "%");
        }
        // Same book-details request as on the recite screen, built from the stored "bookid" and
        // "openid".
        OkHttpUtils.post()
                .url(ApiUrl.DANCIKU)
                .addParams("bookId", "" + SPhelper.getInt("bookid"))
                .addParams("openId", "" + SPhelper.getString("openid"))
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String string) {
                        Log.d("ReciteWordsFragment11", string);
                        final DanciKuBean danciKuBean = JSON.parseObject(string, DanciKuBean.class);
                        final List<DanciKuBean.DataBean> data = danciKuBean.getData();


                        final String book_cnt = data.get(0).getBook_cnt();


                        // The start-test listener is set only once this answer arrives, and it
                        // keeps this answer's data and book_cnt.
                        kaishiceshi.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The test opens only when the stored "fulltime" equals this
                                // book's plan; any other value shows the popup instead.
                                int daijinru = SPhelper.getInt("fulltime");
                                int quanbuciku = data.get(0).getBook_plan();
                                if (daijinru == quanbuciku) {
                                    String[] split = book_cnt.split(",");
                                    int[] cicin = new int[split.length];
                                    for (int i = 0; i < split.length; i++) {
                                        // Every entry must parse as an int, or the tap throws
                                        // NumberFormatException.
                                        cicin[i] = Integer.parseInt(split[i]);
                                    }
                                    // Draws 100 distinct ids between the first and last entries;
                                    // for example "1,…,500" allows 500 values. A span of fewer
                                    // than 100 values, such as "10,50" giving 41, makes
                                    // randomCommon return null and the tap does nothing.
                                    int[] ints = randomCommon(cicin[0], cicin[cicin.length - 1], 100);
                                    if (ints == null) {
                                        return;
                                    }
                                    // Joins the ids with a comma after each one; for example 4 and
                                    // 9 become "4,9,".
                                    String cin = "";
                                    for (int i = 0; i < ints.length; i++) {
                                        cin = cin + ints[i] + ",";
                                    }
                                    Intent intent = new Intent(mContext, SuXueActivity.class);
                                    intent.putExtra("bookcnt", cin);
                                    startActivity(intent);

                                } else {
                                    // Popup from pop_suxue anchored on the toolbar; its single
                                    // button only closes it.
                                    View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_suxue, null);
                                    final CommonPopupWindow popWnd = new CommonPopupWindow(mContext, contentView, customToolBar);
                                    popWnd.showPop();
                                    TextView fuxi = contentView.findViewById(R.id.fuxisuoy);
                                    popWnd.setOutsideTouchable(true);
                                    fuxi.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            popWnd.dismissPop();
                                        }
                                    });
                                }

                            }
                        });

                    }
                });
        // Sent right after the book request without waiting for it, so the two answers may arrive
        // in either order.
        getData();


    }

    private void getData() {
        String phone = SPhelper.getString("phone");
        long timeStamp = System.currentTimeMillis();
        String md5phone = MD5Util.getMD5Str(phone);
        // Same signature as on the recite screen: MD5 of the phone's MD5, a fixed string and the
        // millisecond timestamp, which is also sent as "time".
        String md5js = MD5Util.getMD5Str(md5phone + "YOUR_JSCODE_SALT" + timeStamp);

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
                        ShuJuFanHuiBean shuJuFanHuiBean = JSON.parseObject(string, ShuJuFanHuiBean.class);
                        List<ShuJuFanHuiBean.DataBean> data = shuJuFanHuiBean.getData();
                        // Replaces the stored "openid" with the answer's explain field, as the
                        // recite screen does.
                        SPhelper.save("openid", shuJuFanHuiBean.getExplain());
                        // The four word lists are stored under these keys; nothing in this class
                        // reads them back.
                        SPhelper.save("quanbuyixuees", data.get(0).getUser_words());
                        SPhelper.save("yizhangwoes", data.get(0).getUser_wordsA());
                        SPhelper.save("weizhangwoes", data.get(0).getUser_wordsB());
                        SPhelper.save("yishoucanges", data.get(0).getUser_wordsFav());
                        String user_newWords = data.get(0).getUser_newWords();
                        // A null or empty list shows "0", and the new-word listener is set only
                        // when there is at least one entry.
                        if (user_newWords != null && user_newWords.length() != 0) {
                            String[] shengciben = user_newWords.split(",");
                            StudyFragment.this.shengciben.setText("" + shengciben.length);
                            newWordsLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mContext, NewWordActivity.class);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            StudyFragment.this.shengciben.setText("0");
                        }

                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        int zongshu = SPhelper.getInt("dancizongshu");
        // A total of 0 skips the percentage, so the division below never divides by zero.
        if (zongshu != 0) {
            ceshizongshu.setText(zongshu + "");
            int duishu = SPhelper.getInt("danciduishu");
            // Integer arithmetic truncates the percentage; for example 7 correct of 9 gives 700 /
            // 9 = 77, shown as "77%".
            zhengquelu.setText(duishu * 100 / zongshu + "%");
        }
    }

    /**
     * Fills n distinct random ints. Each draw lies in [min, max]. The duplicate check scans
     * only the slots filled so far.
     */
    public static int[] randomCommon(int min, int max, int n) {
        // Returns null when the range is reversed or holds fewer than n values; for example min 1,
        // max 50 and n 100 gives 50 < 100, so null.
        if (n > (max - min + 1) || max < min) {
            return null;
        }
        int[] result = new int[n];
        int count = 0;
        while (count < n) {
            // Math.random is in [0, 1), so scaling by the range size and truncating gives min..max
            // inclusive; with min 1, max 500, a draw of 0.9999 gives 499 + 1 = 500.
            int num = (int) (Math.random() * (max - min + 1)) + min;
            boolean flag = true;
            for (int j = 0; j < count; j++) {
                if (num == result[j]) {
                    flag = false;
                    break;
                }
            }
            // A repeated value is discarded and drawn again, so the loop can take many rounds when
            // n is close to the range size.
            if (flag) {
                result[count] = num;
                count++;
            }
        }
        // Values come back in draw order, not sorted.
        return result;
    }
}
