/*
 * Hosts four fragments in one container and switches between them from a radio group. initData
 * creates the fragments once, shows the first one, checks the first radio button, and then
 * installs a listener that replaces the container's fragment for each button. A callback from the
 * first fragment also switches to goOverFragment and checks its button.
 */
package com.peltetra.wordclock.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.wordclock.fragment.GoOverFragment;
import com.peltetra.wordclock.fragment.MyFragment;
import com.peltetra.wordclock.fragment.ReciteWordsFragment;
import com.peltetra.wordclock.fragment.StudyFragment;

/**
 * 单词界面
 */
public class WordActivity extends BaseActivity {
    @BindView(R.id.branchbutton)
    RadioButton branchbutton;
    @BindView(R.id.coursebutton)
    RadioButton coursebutton;
    @BindView(R.id.homepagebutton)
    RadioButton homepagebutton;
    @BindView(R.id.mybutton)
    RadioButton mybutton;
    /**
     * Must already be bound when initData runs, because that method reads this group's first child
     * and installs a listener on it.
     */
    @BindView(R.id.radiogroup)
    RadioGroup mRadiogroup;
    /**
     * Obtained when the activity object is constructed, and shared by every transaction below.
     */
    private FragmentManager mFragmentManager = getSupportFragmentManager();
    /**
     * Opened at construction and used only for the first replace in initData. A transaction
     * commits once, so each later switch opens its own.
     */
    private FragmentTransaction mTransaction = mFragmentManager.beginTransaction();
    /**
     * The four fragments are created once in initData and reused, so switching buttons swaps the
     * same instances in and out.
     */
    private ReciteWordsFragment reciteWordsFragment;
    private GoOverFragment goOverFragment;
    private StudyFragment studyFragment;
    private MyFragment mMyFragment;//我的fragment

    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    public void initData() {
        reciteWordsFragment = new ReciteWordsFragment();
        //复习单词
        goOverFragment = new GoOverFragment();
        studyFragment = new StudyFragment();
        mMyFragment = new MyFragment();
        //步骤：
        //1.开启事务
        //2.添加fragment

        mTransaction.replace(R.id.fragment, reciteWordsFragment);
        mTransaction.commit();

        // Checks the first child before any listener is set, so this does not run a second replace
        // on top of the one just committed.
        mRadiogroup.check(mRadiogroup.getChildAt(0).getId());
        mRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //开启事务
                FragmentTransaction transaction = mFragmentManager.beginTransaction();
                // An id that matches no case leaves the transaction empty, and committing it
                // changes nothing.
                switch (checkedId) {
                    case R.id.homepagebutton:
                        transaction.replace(R.id.fragment, reciteWordsFragment);
                        break;
                    case R.id.coursebutton:
                        transaction.replace(R.id.fragment, goOverFragment);
                        break;
                    case R.id.branchbutton:
                        transaction.replace(R.id.fragment, studyFragment);
                        break;
                    case R.id.mybutton:
                        transaction.replace(R.id.fragment, mMyFragment);
                        break;
                }
                //事务提交
                transaction.commit();
            }
        });
        // Lets reciteWordsFragment request the second screen: it replaces the container with
        // goOverFragment and checks coursebutton.
        reciteWordsFragment.setOnButtonClick(new ReciteWordsFragment.OnButtonClick() {
            @Override
            public void onClick(View view) {
                //获取FragmentManager对象，FragmentManager是事务的管理器
                FragmentManager fragmentManager = WordActivity.this.mFragmentManager;
                //开启事务
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.fragment, goOverFragment);
                // If coursebutton was not already checked, this fires the group listener above,
                // which commits its own replace with goOverFragment before this transaction
                // commits.
                coursebutton.setChecked(true);
                transaction.commit();
            }
        });


    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_wordes;
    }

    @Override
    public void initListener() {

    }

}
