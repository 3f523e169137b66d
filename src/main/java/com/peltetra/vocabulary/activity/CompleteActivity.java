/*
 * Shows a completion screen from the user's piece-1 record: the avatar and name from SPhelper, the
 * number of words still to learn, and how many days of the plan have been covered. The figures
 * come from the total word count, yet_num_all and plan, and are computed once in initData.
 */
package com.peltetra.vocabulary.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.utils.CustomToolBar;
import com.peltetra.utils.GlideUtils;
import com.peltetra.utils.SPhelper;
import com.peltetra.vocabulary.dao.UserInfoDAO;
import com.peltetra.vocabulary.dao.WordListDAO;

import java.util.HashMap;

public class CompleteActivity extends BaseActivity {
    @BindView(R.id.fenxianghaoy)
    TextView mFenxianghaoy;
    @BindView(R.id.touixang)
    ImageView mTouixang;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.nameee)
    LinearLayout mNameee;
    @BindView(R.id.titlebar)
    CustomToolBar mTitlebar;
    @BindView(R.id.duoxueyixie)
    TextView mDuoxueyixie;
    @BindView(R.id.wordsize)
    TextView mWordsize;
    @BindView(R.id.datasize)
    TextView mDatasize;
    @BindView(R.id.worddata)
    TextView mWorddata;
    @BindView(R.id.shuliang)
    LinearLayout mShuliang;
    @BindView(R.id.slslslslsl)
    RelativeLayout mSlslslslsl;
    private UserInfoDAO userInfoDAO;
    private WordListDAO wordListDAO;
    private int piece;
    private int userid;
    private int plan;
    private HashMap<String, Object> userInfo = new HashMap<>();

    @Override
    public int getLayoutID() {
        return R.layout.activity_complete;
    }

    @Override
    public void initView() {
        setImmBar(true);
    }

    @Override
    public void initData() {
        String head = SPhelper.getString("avatar");
        GlideUtils.showUrlCircle(mContext , head,mTouixang,R.mipmap.default_avatar);
        //单词
        wordListDAO = new WordListDAO(mContext);
        //用户
        userInfoDAO = new UserInfoDAO(mContext);
        userid = Integer.parseInt(SPhelper.getString("userid"));
        userInfo = userInfoDAO.findUserInfo(userid, 1);
        int count = wordListDAO.getAllCount();
        // Unboxing needs yet_num_all and plan to be present as ints in userInfo.
        int all = (int) userInfo.get("yet_num_all");
        // Words remaining: 1000 in total with 300 learned gives 700.
        int su = count - all;
        plan = (int) userInfo.get("plan");
        mWordsize.setText(""+su);
        // Days covered is total days minus remaining days, each by integer division; with plan 20
        // that is 1000/20 - 700/20 = 50 - 35 = 15. A plan of 0 makes this throw
        // ArithmeticException.
        int daynum = (count) / plan;
        int daynuvc = (count - all) / plan;
        int pp = daynum - daynuvc;
        mWorddata.setText(""+pp);
        String nicheng = SPhelper.getString("name");
        mName.setText("恭喜你，"+nicheng+"同学");
    }

    @Override
    public void initListener() {

    }
}
