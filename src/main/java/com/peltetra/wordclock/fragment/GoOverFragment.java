/*
 * A review screen with five mode images. Each image opens the same centered dialog with three
 * choices, and each choice draws random word numbers from the current book's range. The numbers
 * are joined with commas and passed as the "bookcnt" extra to the activity for that mode. initData
 * wires the first image at once, using the range stored in SPhelper under "bookcnt". It then fires
 * four DANCIKU requests, and each response attaches one image's listener using the book_cnt of its
 * first data entry. initData also posts a signed request and stores four user word lists in
 * SPhelper. randomCommon is the shared draw, and it returns null when the range is too small, in
 * which case the tapped choice does nothing.
 */
package com.peltetra.wordclock.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseFragment;
import com.peltetra.base.MyCallback;
import com.peltetra.utils.CustomToolBar;
import com.peltetra.utils.DensityUtil;
import com.peltetra.utils.MD5Util;
import com.peltetra.utils.SPhelper;
import com.peltetra.wordclock.activity.AuditionActivity;
import com.peltetra.wordclock.activity.HanYiYingActivity;
import com.peltetra.wordclock.activity.ListenActivity;
import com.peltetra.wordclock.activity.SpellActivity;
import com.peltetra.wordclock.activity.YingYiHanActivity;
import com.peltetra.wordclock.bean.DanciKuBean;
import com.peltetra.wordclock.bean.ShuJuFanHuiBean;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

/**
 * mContext, used for every Dialog, inflater and Intent below, is inherited from BaseFragment and
 * is not set in this class.
 */
public class GoOverFragment extends BaseFragment {


    /**
     * ButterKnife fills these five views from their ids when the layout is bound. initData calls
     * setOnClickListener on biancebianxue directly, so binding must have happened before initData
     * runs.
     */
    @BindView(R.id.customToolBar)
    CustomToolBar customToolBar;
    /**
     * The only mode image whose listener is set synchronously in initData. It launches
     * AuditionActivity and reads its range from SPhelper rather than from a network response.
     */
    @BindView(R.id.biancebianxue)
    ImageView biancebianxue;
    /**
     * Launches HanYiYingActivity. Its listener exists only after getHanYiYing's response arrives,
     * so taps before then do nothing.
     */
    @BindView(R.id.hanyiying)
    ImageView hanyiying;
    /**
     * Launches YingYiHanActivity. Its listener is attached in getYingYiHan's callback.
     */
    @BindView(R.id.yingyihan)
    ImageView yingyihan;
    /**
     * Launches SpellActivity. Its listener is attached in getSpell's callback, and two of its
     * choices draw 50 numbers instead of 20.
     */
    @BindView(R.id.spell)
    ImageView spell;
    /**
     * Launches ListenActivity. Its listener is attached in getTingYinPinXie's callback.
     */
    @BindView(R.id.tingyinmoxie)
    ImageView tingyinmoxie;

    @Override
    public int getLayoutID() {
        // This layout must contain all five ids bound above, or binding cannot fill the fields
        // that initData dereferences.
        return R.layout.goover_fragment;
    }

    /**
     * Left empty because every click handler is set either in initData or inside the response
     * callbacks that initData triggers.
     */
    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Wired before any request is sent, so this image responds from the first frame. Its range
        // comes from whatever is stored under "bookcnt" at tap time.
        biancebianxue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new Dialog is built on every tap, and the three listeners below capture this
                // instance, so each one dismisses only the dialog it belongs to.
                final Dialog bottomDialog = new Dialog(mContext, R.style.MyDialog);
                View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_fuxi, null);
                bottomDialog.setContentView(contentView);
                // pop_fuxi supplies one mode label and three choice views. In this dialog, all
                // three choices run the identical draw of 20 and differ only in which view was
                // tapped.
                TextView moshi = contentView.findViewById(R.id.moshi);
                TextView fuxijinqi = contentView.findViewById(R.id.fuxijinqi);
                TextView chouchafuxi = contentView.findViewById(R.id.chouchafuxi);
                TextView fuxisuoy = contentView.findViewById(R.id.fuxisuoy);
                moshi.setText("已选模式：边测边学");
                // Read once each time the dialog opens and captured by all three listeners. A
                // value saved under "bookcnt" while the dialog is showing is not picked up until
                // the next tap on the image.
                final String bookcnt1 = SPhelper.getString("bookcnt");
                fuxijinqi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int[] random;
                        // s1 collects each drawn number followed by a comma, so draws 7, 42 and
                        // 130 become "7,42,130," with a trailing comma.
                        String s1 = "";
                        String[] split1 = bookcnt1.split(",");
                        int[] ints1 = new int[split1.length];
                        for (int i2 = 0; i2 < split1.length; i2++) {
                            ints1[i2] = Integer.parseInt(split1[i2]);
                        }
                        // Only the first and last entries of the split list matter; they bound the
                        // draw. For "1,2,...,300", 20 distinct numbers between 1 and 300 are
                        // drawn. The list is assumed to be ascending and purely numeric.
                        // Integer.parseInt throws on any blank or non-digit entry.
                        random = randomCommon(ints1[0], ints1[ints1.length - 1], 20);
                        // randomCommon returns null when the range holds fewer than 20 numbers or
                        // the last entry is below the first. The click then ends here without
                        // launching anything, and the dialog stays open.
                        if (random == null) return;
                        for (int i2 = 0; i2 < random.length; i2++) {
                            s1 += random[i2] + ",";
                        }
                        // AuditionActivity receives the joined draw under the extra key "bookcnt",
                        // the same key name the stored range was read from.
                        Intent intent = new Intent(mContext, AuditionActivity.class);
                        intent.putExtra("bookcnt", s1);
                        startActivity(intent);
                        // The dismiss comes after startActivity, so the dialog is already closed
                        // when the user returns to this fragment.
                        bottomDialog.dismiss();
                    }
                });
                // Same 20-number draw from the same captured range as the first choice.
                chouchafuxi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int[] random;
                        String s1 = "";
                        String[] split1 = bookcnt1.split(",");
                        int[] ints1 = new int[split1.length];
                        for (int i2 = 0; i2 < split1.length; i2++) {
                            ints1[i2] = Integer.parseInt(split1[i2]);
                        }
                        random = randomCommon(ints1[0], ints1[ints1.length - 1], 20);
                        if (random == null) return;
                        for (int i2 = 0; i2 < random.length; i2++) {
                            s1 += random[i2] + ",";
                        }
                        Intent intent = new Intent(mContext, AuditionActivity.class);
                        intent.putExtra("bookcnt", s1);
                        startActivity(intent);
                        bottomDialog.dismiss();
                    }
                });
                // Third choice, again the identical 20-number draw, leading to AuditionActivity.
                fuxisuoy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int[] random;
                        String s1 = "";
                        String[] split1 = bookcnt1.split(",");
                        int[] ints1 = new int[split1.length];
                        for (int i2 = 0; i2 < split1.length; i2++) {
                            ints1[i2] = Integer.parseInt(split1[i2]);
                        }
                        random = randomCommon(ints1[0], ints1[ints1.length - 1], 20);
                        if (random == null) return;
                        for (int i2 = 0; i2 < random.length; i2++) {
                            s1 += random[i2] + ",";
                        }
                        Intent intent = new Intent(mContext, AuditionActivity.class);
                        intent.putExtra("bookcnt", s1);
                        startActivity(intent);
                        bottomDialog.dismiss();
                    }
                });
                // FLAG_TRANSLUCENT_STATUS and FLAG_TRANSLUCENT_NAVIGATION exist from API 19
                // onward, so older devices get a fullscreen dialog window instead.
                if (Build.VERSION.SDK_INT < 19) { //19以下
                    bottomDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                } else {//19以上
                    bottomDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    bottomDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                }
                // The later setCanceledOnTouchOutside(true) makes the platform Dialog cancelable
                // again, so both back and outside taps close it. Calling these two in the reverse
                // order would leave the dialog non-cancelable.
                bottomDialog.setCancelable(false);
                Window window = bottomDialog.getWindow();
                window.setGravity(Gravity.CENTER);
                // Removing the decor view's default padding lets the content fill the exact window
                // width and height assigned below.
                window.getDecorView().setPadding(0, 0, 0, 0);
                bottomDialog.setCanceledOnTouchOutside(true);
                // The values 301 and 269 pass through DensityUtil.dip2px, and the results become
                // the window's width and height. Nothing takes effect until setAttributes writes
                // lp back.
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = DensityUtil.dip2px(mContext, 301);
                lp.height = DensityUtil.dip2px(mContext, 269);
                window.setAttributes(lp);
                // popwin_anim_style supplies the enter and exit animation for this dialog window.
                window.setWindowAnimations(R.style.popwin_anim_style);
                bottomDialog.show();
            }
        });
        // These four requests run independently, and each one attaches its own image's listener
        // only when its response arrives. Their completion order does not matter because each
        // touches a different image.
        getHanYiYing();
        getYingYiHan();
        getTingYinPinXie();
        getSpell();
        // Concatenating with "" in the params turns a null phone into the text "null" rather than
        // failing.
        String phone = SPhelper.getString("phone");
        long time = System.currentTimeMillis();
        // The sign is the MD5 of (MD5 of phone + the salt string + time). The same time value is
        // sent as "time", so sign and time must come from this one reading of the clock.
        String sign = MD5Util.getMD5Str(MD5Util.getMD5Str(phone) + "YOUR_SIGN_SALT" + time);
        // bookId is the int stored under "bookid", the same key the four mode requests use.
        OkHttpUtils.post().url(ApiUrl.YONGHUFANHUIDESHUJU)
                .addParams("mobile", phone + "")
                .addParams("JSCODE", sign + "")
                .addParams("time", time + "")
                .addParams("bookId", SPhelper.getInt("bookid") + "")
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String response) {
                Log.d("ReciteWordsFragmentsses", response);
                // Only the first data entry is used. An empty data list would make get(0) throw
                // inside this callback, and nothing would be saved.
                ShuJuFanHuiBean shuJuFanHuiBean = JSON.parseObject(response, ShuJuFanHuiBean.class);
                List<ShuJuFanHuiBean.DataBean> data = shuJuFanHuiBean.getData();
                // The four lists are saved under separate SPhelper keys. This fragment never reads
                // them back; it only refreshes them each time initData runs.
                SPhelper.save("quanbuyixuees", data.get(0).getUser_words());
                SPhelper.save("yizhangwoes", data.get(0).getUser_wordsA());
                SPhelper.save("weizhangwoes", data.get(0).getUser_wordsB());
                SPhelper.save("yishoucanges", data.get(0).getUser_wordsFav());
            }
        });
    }

    /**
     * Fetches the book record and, in its callback, attaches the spell image's listener. Unlike
     * the other modes, its second and third choices draw 50 numbers, which needs a larger range.
     */
    private void getSpell() {
        Log.d("LexiconActivityES", SPhelper.getString("openid"));
        // This request is identical across all four mode methods: bookId from "bookid" and openId
        // from "openid". The + "" turns a missing openid into the text "null".
        OkHttpUtils.post().url(ApiUrl.DANCIKU)
                .addParams("bookId", SPhelper.getInt("bookid") + "")
                .addParams("openId", SPhelper.getString("openid") + "")
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String response) {
                Log.d("ReciteWordsFragment11", response);
                // The response is parsed into DanciKuBean, and only its first data entry is read.
                // An empty list throws at get(0) before any listener is attached.
                DanciKuBean danciKuBean = JSON.parseObject(response, DanciKuBean.class);
                List<DanciKuBean.DataBean> data = danciKuBean.getData();
                // book_cnt is the comma-separated range string. Each listener below captures it as
                // final, so a new range requires another response to replace the listener.
                final String book_cnt1 = data.get(0).getBook_cnt();
                // Each call to setOnClickListener replaces the previous listener, so only the
                // latest response's range is used.
                spell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Dialog bottomDialog = new Dialog(mContext, R.style.MyDialog);
                        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_fuxi, null);
                        bottomDialog.setContentView(contentView);
                        TextView moshi = contentView.findViewById(R.id.moshi);
                        TextView fuxijinqi = contentView.findViewById(R.id.fuxijinqi);
                        TextView chouchafuxi = contentView.findViewById(R.id.chouchafuxi);
                        TextView fuxisuoy = contentView.findViewById(R.id.fuxisuoy);
                        // The label shows the selected mode; the three choices below launch
                        // SpellActivity.
                        moshi.setText("已选模式：拼写填空");
                        fuxijinqi.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int[] random;
                                String s = "";
                                // Each entry is parsed with Integer.parseInt, but only the first
                                // and last parsed values reach randomCommon.
                                String[] split = book_cnt1.split(",");
                                int[] ints = new int[split.length];
                                for (int i1 = 0; i1 < split.length; i1++) {
                                    ints[i1] = Integer.parseInt(split[i1]);
                                }
                                // Draws 20 numbers from the range. For a book_cnt of "1,...,500",
                                // that is 20 distinct values in 1..500.
                                random = randomCommon(ints[0], ints[ints.length - 1], 20);
                                // A range smaller than 20 yields null, and the dialog stays open
                                // without navigating.
                                if (random == null) return;
                                for (int i1 = 0; i1 < random.length; i1++) {
                                    s += random[i1] + ",";
                                }
                                // SpellActivity gets the comma-joined draw, trailing comma
                                // included, under "bookcnt".
                                Intent intent = new Intent(mContext, SpellActivity.class);
                                intent.putExtra("bookcnt", s);
                                startActivity(intent);
                                bottomDialog.dismiss();
                            }
                        });
                        chouchafuxi.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int[] random;
                                String s = "";
                                String[] split = book_cnt1.split(",");
                                int[] ints = new int[split.length];
                                for (int i1 = 0; i1 < split.length; i1++) {
                                    ints[i1] = Integer.parseInt(split[i1]);
                                }
                                // This choice draws 50 ids, so the book's range must span at least
                                // 50 values (min to max inclusive) for the draw to succeed.
                                random = randomCommon(ints[0], ints[ints.length - 1], 50);
                                // For a book spanning 1..30, 50 > 30, so this choice returns here
                                // and does nothing, while the first choice (20 of 1..30) still
                                // works.
                                if (random == null) return;
                                for (int i1 = 0; i1 < random.length; i1++) {
                                    s += random[i1] + ",";
                                }
                                Intent intent = new Intent(mContext, SpellActivity.class);
                                intent.putExtra("bookcnt", s);
                                startActivity(intent);
                                bottomDialog.dismiss();
                            }
                        });
                        fuxisuoy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int[] random;
                                String s = "";
                                String[] split = book_cnt1.split(",");
                                int[] ints = new int[split.length];
                                for (int i1 = 0; i1 < split.length; i1++) {
                                    ints[i1] = Integer.parseInt(split[i1]);
                                }
                                // Also 50 numbers, with the same minimum-span requirement as the
                                // previous choice.
                                random = randomCommon(ints[0], ints[ints.length - 1], 50);
                                if (random == null) return;
                                for (int i1 = 0; i1 < random.length; i1++) {
                                    s += random[i1] + ",";
                                }
                                Intent intent = new Intent(mContext, SpellActivity.class);
                                intent.putExtra("bookcnt", s);
                                startActivity(intent);
                                bottomDialog.dismiss();
                            }
                        });
                        // The window setup from here to show() is the same as for the other
                        // dialogs: translucent bars from API 19, centered, 301 by 269 before the
                        // dip2px conversion.
                        if (Build.VERSION.SDK_INT < 19) { //19以下
                            bottomDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        } else {//19以上
                            bottomDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                            bottomDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                        }
                        // setCanceledOnTouchOutside(true) below re-enables cancelling, so this
                        // false does not stop back or outside taps from closing the dialog.
                        bottomDialog.setCancelable(false);
                        Window window = bottomDialog.getWindow();
                        window.setGravity(Gravity.CENTER);
                        window.getDecorView().setPadding(0, 0, 0, 0);
                        bottomDialog.setCanceledOnTouchOutside(true);
                        WindowManager.LayoutParams lp = window.getAttributes();
                        lp.width = DensityUtil.dip2px(mContext, 301);
                        lp.height = DensityUtil.dip2px(mContext, 269);
                        window.setAttributes(lp);
                        window.setWindowAnimations(R.style.popwin_anim_style);
                        bottomDialog.show();
                    }
                });
            }
        });
    }

    /**
     * Same book request as getSpell, but the callback wires the listening image. All three of its
     * choices draw 20 numbers and open ListenActivity.
     */
    private void getTingYinPinXie() {
        OkHttpUtils.post().url(ApiUrl.DANCIKU)
                .addParams("bookId", SPhelper.getInt("bookid") + "")
                .addParams("openId", SPhelper.getString("openid") + "")
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String response) {
                Log.d("ReciteWordsFragment11", response);
                DanciKuBean danciKuBean = JSON.parseObject(response, DanciKuBean.class);
                List<DanciKuBean.DataBean> data = danciKuBean.getData();
                // The first data entry's book_cnt is captured once per response and shared by the
                // three choices of every dialog opened later from this listener.
                final String book_cnt1 = data.get(0).getBook_cnt();
                tingyinmoxie.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Dialog bottomDialog = new Dialog(mContext, R.style.MyDialog);
                        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_fuxi, null);
                        bottomDialog.setContentView(contentView);
                        TextView moshi = contentView.findViewById(R.id.moshi);
                        TextView fuxijinqi = contentView.findViewById(R.id.fuxijinqi);
                        TextView chouchafuxi = contentView.findViewById(R.id.chouchafuxi);
                        TextView fuxisuoy = contentView.findViewById(R.id.fuxisuoy);
                        // The label shows the selected mode for the listen-and-write dialog.
                        moshi.setText("已选模式：听音默写");
                        fuxijinqi.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int[] random1;
                                String s1 = "";
                                String[] split1 = book_cnt1.split(",");
                                int[] ints1 = new int[split1.length];
                                for (int i2 = 0; i2 < split1.length; i2++) {
                                    ints1[i2] = Integer.parseInt(split1[i2]);
                                }
                                // Draws 20 numbers between the first and last parsed entries of
                                // book_cnt1.
                                random1 = randomCommon(ints1[0], ints1[ints1.length - 1], 20);
                                // null covers both a range smaller than 20 and an inverted range;
                                // the dialog then stays open.
                                if (random1 == null) return;
                                for (int i2 = 0; i2 < random1.length; i2++) {
                                    s1 += random1[i2] + ",";
                                }
                                // ListenActivity receives the draw under "bookcnt".
                                Intent intent = new Intent(mContext, ListenActivity.class);
                                intent.putExtra("bookcnt", s1);
                                startActivity(intent);
                                bottomDialog.dismiss();
                            }
                        });
                        chouchafuxi.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int[] random1;
                                String s1 = "";
                                String[] split1 = book_cnt1.split(",");
                                int[] ints1 = new int[split1.length];
                                for (int i2 = 0; i2 < split1.length; i2++) {
                                    ints1[i2] = Integer.parseInt(split1[i2]);
                                }
                                // Same draw as the first choice; only the tapped view differs.
                                random1 = randomCommon(ints1[0], ints1[ints1.length - 1], 20);
                                if (random1 == null) return;
                                for (int i2 = 0; i2 < random1.length; i2++) {
                                    s1 += random1[i2] + ",";
                                }
                                Intent intent1 = new Intent(mContext, ListenActivity.class);
                                intent1.putExtra("bookcnt", s1);
                                startActivity(intent1);
                                bottomDialog.dismiss();
                            }
                        });
                        fuxisuoy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int[] random1;
                                String s1 = "";
                                String[] split1 = book_cnt1.split(",");
                                int[] ints1 = new int[split1.length];
                                for (int i2 = 0; i2 < split1.length; i2++) {
                                    ints1[i2] = Integer.parseInt(split1[i2]);
                                }
                                // Third choice, also 20 numbers, leading to ListenActivity.
                                random1 = randomCommon(ints1[0], ints1[ints1.length - 1], 20);
                                if (random1 == null) return;
                                for (int i2 = 0; i2 < random1.length; i2++) {
                                    s1 += random1[i2] + ",";
                                }
                                Intent intent1 = new Intent(mContext, ListenActivity.class);
                                intent1.putExtra("bookcnt", s1);
                                startActivity(intent1);
                                bottomDialog.dismiss();
                            }
                        });
                        // Same API 19 split as the other dialogs: fullscreen below it, translucent
                        // status and navigation bars from it onward.
                        if (Build.VERSION.SDK_INT < 19) { //19以下
                            bottomDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        } else {//19以上
                            bottomDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                            bottomDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                        }
                        bottomDialog.setCancelable(false);
                        Window window = bottomDialog.getWindow();
                        window.setGravity(Gravity.CENTER);
                        window.getDecorView().setPadding(0, 0, 0, 0);
                        // Makes the dialog cancelable again after the setCancelable(false) call
                        // above, so outside taps dismiss it.
                        bottomDialog.setCanceledOnTouchOutside(true);
                        WindowManager.LayoutParams lp = window.getAttributes();
                        lp.width = DensityUtil.dip2px(mContext, 301);
                        lp.height = DensityUtil.dip2px(mContext, 269);
                        window.setAttributes(lp);
                        window.setWindowAnimations(R.style.popwin_anim_style);
                        bottomDialog.show();
                    }
                });
            }
        });
    }

    /**
     * Same book request, with the callback wiring the English-to-Chinese image. All three choices
     * draw 20 numbers and open YingYiHanActivity.
     */
    private void getYingYiHan() {
        OkHttpUtils.post().url(ApiUrl.DANCIKU)
                .addParams("bookId", SPhelper.getInt("bookid") + "")
                .addParams("openId", SPhelper.getString("openid") + "")
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String response) {
                Log.d("ReciteWordsFragment11", response);
                DanciKuBean danciKuBean = JSON.parseObject(response, DanciKuBean.class);
                List<DanciKuBean.DataBean> data = danciKuBean.getData();
                // book_cnt from the first entry; an empty data list throws here, and the image
                // stays without a listener.
                final String book_cnt1 = data.get(0).getBook_cnt();
                yingyihan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Dialog bottomDialog = new Dialog(mContext, R.style.MyDialog);
                        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_fuxi, null);
                        bottomDialog.setContentView(contentView);
                        TextView moshi = contentView.findViewById(R.id.moshi);
                        TextView fuxijinqi = contentView.findViewById(R.id.fuxijinqi);
                        TextView chouchafuxi = contentView.findViewById(R.id.chouchafuxi);
                        TextView fuxisuoy = contentView.findViewById(R.id.fuxisuoy);
                        // The label shows the selected mode.
                        moshi.setText("已选模式：英译汉");
                        fuxijinqi.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int[] random1;
                                String s1 = "";
                                String[] split1 = book_cnt1.split(",");
                                int[] ints1 = new int[split1.length];
                                for (int i2 = 0; i2 < split1.length; i2++) {
                                    ints1[i2] = Integer.parseInt(split1[i2]);
                                }
                                // 20 numbers drawn between the first and last entries; for
                                // "1,...,300", 20 distinct values in 1..300.
                                random1 = randomCommon(ints1[0], ints1[ints1.length - 1], 20);
                                // Returns without navigating when randomCommon rejects the range.
                                if (random1 == null) return;
                                for (int i2 = 0; i2 < random1.length; i2++) {
                                    s1 += random1[i2] + ",";
                                }
                                // YingYiHanActivity receives the comma-joined draw under
                                // "bookcnt".
                                Intent intent = new Intent(mContext, YingYiHanActivity.class);
                                intent.putExtra("bookcnt", s1);
                                startActivity(intent);
                                bottomDialog.dismiss();
                            }
                        });
                        chouchafuxi.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int[] random1;
                                String s1 = "";
                                String[] split1 = book_cnt1.split(",");
                                int[] ints1 = new int[split1.length];
                                for (int i2 = 0; i2 < split1.length; i2++) {
                                    ints1[i2] = Integer.parseInt(split1[i2]);
                                }
                                // Identical draw to the first choice.
                                random1 = randomCommon(ints1[0], ints1[ints1.length - 1], 20);
                                if (random1 == null) return;
                                for (int i2 = 0; i2 < random1.length; i2++) {
                                    s1 += random1[i2] + ",";
                                }
                                Intent intent1 = new Intent(mContext, YingYiHanActivity.class);
                                intent1.putExtra("bookcnt", s1);
                                startActivity(intent1);
                                bottomDialog.dismiss();
                            }
                        });
                        fuxisuoy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int[] random1;
                                String s1 = "";
                                String[] split1 = book_cnt1.split(",");
                                int[] ints1 = new int[split1.length];
                                for (int i2 = 0; i2 < split1.length; i2++) {
                                    ints1[i2] = Integer.parseInt(split1[i2]);
                                }
                                // Identical draw to the first choice.
                                random1 = randomCommon(ints1[0], ints1[ints1.length - 1], 20);
                                if (random1 == null) return;
                                for (int i2 = 0; i2 < random1.length; i2++) {
                                    s1 += random1[i2] + ",";
                                }
                                Intent intent1 = new Intent(mContext, YingYiHanActivity.class);
                                intent1.putExtra("bookcnt", s1);
                                startActivity(intent1);
                                bottomDialog.dismiss();
                            }
                        });
                        // The dialog window setup repeats the other modes exactly, so a size or
                        // animation change has to be made in all five places.
                        if (Build.VERSION.SDK_INT < 19) { //19以下
                            bottomDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        } else {//19以上
                            bottomDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                            bottomDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                        }
                        bottomDialog.setCancelable(false);
                        Window window = bottomDialog.getWindow();
                        window.setGravity(Gravity.CENTER);
                        window.getDecorView().setPadding(0, 0, 0, 0);
                        bottomDialog.setCanceledOnTouchOutside(true);
                        WindowManager.LayoutParams lp = window.getAttributes();
                        lp.width = DensityUtil.dip2px(mContext, 301);
                        lp.height = DensityUtil.dip2px(mContext, 269);
                        window.setAttributes(lp);
                        window.setWindowAnimations(R.style.popwin_anim_style);
                        bottomDialog.show();
                    }
                });
            }
        });
    }

    /**
     * Same book request, with the callback wiring the Chinese-to-English image. All three choices
     * draw 20 numbers and open HanYiYingActivity.
     */
    private void getHanYiYing() {
        OkHttpUtils.post().url(ApiUrl.DANCIKU)
                .addParams("bookId", SPhelper.getInt("bookid") + "")
                .addParams("openId", SPhelper.getString("openid") + "")
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String response) {
                Log.d("ReciteWordsFragment11", response);
                DanciKuBean danciKuBean = JSON.parseObject(response, DanciKuBean.class);
                List<DanciKuBean.DataBean> data = danciKuBean.getData();
                // Captured final for every dialog this listener opens. A later response replaces
                // the listener and with it the captured range.
                final String book_cnt1 = data.get(0).getBook_cnt();
                hanyiying.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Dialog bottomDialog = new Dialog(mContext, R.style.MyDialog);
                        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_fuxi, null);
                        bottomDialog.setContentView(contentView);
                        TextView moshi = contentView.findViewById(R.id.moshi);
                        TextView fuxijinqi = contentView.findViewById(R.id.fuxijinqi);
                        TextView chouchafuxi = contentView.findViewById(R.id.chouchafuxi);
                        TextView fuxisuoy = contentView.findViewById(R.id.fuxisuoy);
                        // The label shows the selected mode.
                        moshi.setText("已选模式：汉译英");
                        fuxijinqi.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int[] random1;
                                String s1 = "";
                                String[] split1 = book_cnt1.split(",");
                                int[] ints1 = new int[split1.length];
                                for (int i2 = 0; i2 < split1.length; i2++) {
                                    ints1[i2] = Integer.parseInt(split1[i2]);
                                }
                                // Draws 20 numbers between ints1[0] and the last parsed entry.
                                random1 = randomCommon(ints1[0], ints1[ints1.length - 1], 20);
                                // null from randomCommon leaves the dialog open with no
                                // navigation.
                                if (random1 == null) return;
                                for (int i2 = 0; i2 < random1.length; i2++) {
                                    s1 += random1[i2] + ",";
                                }
                                // HanYiYingActivity receives the draw under "bookcnt".
                                Intent intent = new Intent(mContext, HanYiYingActivity.class);
                                intent.putExtra("bookcnt", s1);
                                startActivity(intent);
                                bottomDialog.dismiss();
                            }
                        });
                        chouchafuxi.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int[] random1;
                                String s1 = "";
                                String[] split1 = book_cnt1.split(",");
                                int[] ints1 = new int[split1.length];
                                for (int i2 = 0; i2 < split1.length; i2++) {
                                    ints1[i2] = Integer.parseInt(split1[i2]);
                                }
                                // Same 20-number draw as the first choice.
                                random1 = randomCommon(ints1[0], ints1[ints1.length - 1], 20);
                                if (random1 == null) return;
                                for (int i2 = 0; i2 < random1.length; i2++) {
                                    s1 += random1[i2] + ",";
                                }
                                Intent intent1 = new Intent(mContext, HanYiYingActivity.class);
                                intent1.putExtra("bookcnt", s1);
                                startActivity(intent1);
                                bottomDialog.dismiss();
                            }
                        });
                        fuxisuoy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int[] random1;
                                String s1 = "";
                                String[] split1 = book_cnt1.split(",");
                                int[] ints1 = new int[split1.length];
                                for (int i2 = 0; i2 < split1.length; i2++) {
                                    ints1[i2] = Integer.parseInt(split1[i2]);
                                }
                                // Same 20-number draw as the first choice.
                                random1 = randomCommon(ints1[0], ints1[ints1.length - 1], 20);
                                if (random1 == null) return;
                                for (int i2 = 0; i2 < random1.length; i2++) {
                                    s1 += random1[i2] + ",";
                                }
                                Intent intent1 = new Intent(mContext, HanYiYingActivity.class);
                                intent1.putExtra("bookcnt", s1);
                                startActivity(intent1);
                                bottomDialog.dismiss();
                            }
                        });
                        // Same window flags split at API 19 as in every other dialog in this
                        // class.
                        if (Build.VERSION.SDK_INT < 19) { //19以下
                            bottomDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        } else {//19以上
                            bottomDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                            bottomDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                        }
                        bottomDialog.setCancelable(false);
                        Window window = bottomDialog.getWindow();
                        window.setGravity(Gravity.CENTER);
                        window.getDecorView().setPadding(0, 0, 0, 0);
                        // Re-enables cancelling after the earlier setCancelable(false), so back
                        // and outside taps both close the dialog.
                        bottomDialog.setCanceledOnTouchOutside(true);
                        WindowManager.LayoutParams lp = window.getAttributes();
                        lp.width = DensityUtil.dip2px(mContext, 301);
                        lp.height = DensityUtil.dip2px(mContext, 269);
                        window.setAttributes(lp);
                        window.setWindowAnimations(R.style.popwin_anim_style);
                        bottomDialog.show();
                    }
                });
            }
        });

    }

    //取若干个随机数
    public static int[] randomCommon(int min, int max, int n) {
        // There are max - min + 1 values available. With min 1, max 10 and n 20, 20 > 10 returns
        // null, and an inverted range also returns null. n of 0 passes and yields an empty array,
        // while a negative n passes this check and fails at the array allocation.
        if (n > (max - min + 1) || max < min) {
            return null;
        }
        // result starts as all zeros, and the duplicate scan below walks all n slots, including
        // slots not yet filled.
        int[] result = new int[n];
        int count = 0;
        // Draws repeat until n distinct values are kept, so the loop runs longer as n nears the
        // range size. Drawing 20 from 1..20, the last slot is filled with chance 1 in 20 per draw.
        while (count < n) {
            // Math.random() is in [0, 1), so num runs from min up to max inclusive. With min 1 and
            // max 100, the draws fall in 1..100.
            int num = (int) (Math.random() * (max - min + 1)) + min;
            boolean flag = true;
            // Checks every slot rather than only the first count slots, so a value already placed
            // anywhere rejects the draw.
            for (int j = 0; j < n; j++) {
                if (num == result[j]) {
                    flag = false;
                    break;
                }
            }
            // Only an unseen value advances count, so result holds values in draw order, not
            // sorted.
            if (flag) {
                result[count] = num;
                count++;
            }
        }
        // The returned array has exactly n entries, each within min..max.
        return result;
    }

}
