/*
 * Hosts three tab pages in one container. On first entry it saves a default plan row for the
 * signed-in user if none exists and shows the recite page. After that it swaps pages whenever a
 * radio button is checked. The three fragment instances are created once and reused on every
 * switch, so each tab keeps the same fragment object for the life of the activity.
 */
package com.peltetra.vocabulary.activity;

import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.utils.SPhelper;
import com.peltetra.vocabulary.bean.UserInfoBean;
import com.peltetra.vocabulary.dao.UserInfoDAO;
import com.peltetra.vocabulary.fragment.ReciteWordFragment;
import com.peltetra.vocabulary.fragment.StudyPlanFragment;
import com.peltetra.vocabulary.fragment.WorkBookFragment;

/**
 * 所有功能界面上级界面fragment容器界面
 */
public class WordActivity extends BaseActivity {
    @BindView(R.id.radiogroup)
    RadioGroup mRadiogroup;
    @BindView(R.id.fragment)
    FrameLayout mFragment;
    //获取事务管理器，目的是注册控制fragment切换
    private FragmentManager mFragmentManager = getSupportFragmentManager();
    //开启事务操作
    private FragmentTransaction mTransaction = mFragmentManager.beginTransaction();

    private ReciteWordFragment mReciteWordFragment = new ReciteWordFragment();
    private StudyPlanFragment mStudyPlanFragment = new StudyPlanFragment();
    private WorkBookFragment mWorkBookFragment = new WorkBookFragment();

    @Override
    public int getLayoutID() {
        return R.layout.activity_word;
    }

    @Override
    public void initView() {
        setImmBar(true);
    }

    @Override
    public void initData() {
        //首次进入时保存用户的计划（默认每天20词）
        UserInfoDAO userInfoDAO = new UserInfoDAO(this);
        // Integer.parseInt throws NumberFormatException if the stored id is missing or not
        // numeric, so a signed-in user is a precondition.
        int userid = Integer.parseInt(SPhelper.getString("userid"));
        // Plan id 1 is the row WordSortListActivity later reads with findUserInfo(userid, 1); the
        // check keeps later launches from inserting a duplicate.
        if (!userInfoDAO.planExist(userid, 1)) {
            userInfoDAO.insert(new UserInfoBean(userid, 1, 20, 0, 0, 0, SPhelper.getString("name"), SPhelper.getString("avatar"), null, null, null));
        }
        mTransaction.replace(R.id.fragment, mReciteWordFragment);
        mTransaction.commit();
        //默认选中第一个按钮
        mRadiogroup.check(mRadiogroup.getChildAt(0).getId());
        mRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                FragmentTransaction transaction = mFragmentManager.beginTransaction();
                // An id matching no case commits an empty transaction and the current page stays.
                switch (checkedId) {
                    case R.id.homepagebutton:
                        transaction.replace(R.id.fragment, mReciteWordFragment);
                        break;
                    case R.id.coursebutton:
                        transaction.replace(R.id.fragment, mStudyPlanFragment);
                        break;
                    case R.id.branchbutton:
                        transaction.replace(R.id.fragment, mWorkBookFragment);
                        break;
                }
                transaction.commit();
            }
        });
    }

    @Override
    public void initListener() {

    }
}
