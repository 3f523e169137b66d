/*
 * Shows three word-count labels and switches between three child fragments stacked in one
 * container, using counts read from three DAOs for the current user. getData creates the DAOs,
 * adds all three child fragments once, and from then on only shows or hides them as the top radio
 * group changes. setTabSelection queries one DAO and writes its row count into the matching label
 * button. onResume refreshes all three counts, an EventBus message can zero them, and onDestroy
 * unregisters and closes the DAOs. The DAOs must exist before any setTabSelection call, which is
 * why getData builds them first.
 */
package com.peltetra.vocabulary.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.peltetra.R;
import com.peltetra.base.BaseFragment;
import com.peltetra.utils.CustomToolBar;
import com.peltetra.utils.MsgEvent;
import com.peltetra.utils.SPhelper;
import com.peltetra.vocabulary.dao.DifficultWordDAO;
import com.peltetra.vocabulary.dao.MasterWordDAO;
import com.peltetra.vocabulary.dao.NewWordDAO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkBookFragment extends BaseFragment {
    @BindView(R.id.titlebar)
    CustomToolBar mTitlebar;
    @BindView(R.id.studyword)
    RelativeLayout mStudyword;
    @BindView(R.id.homepagebutton)
    RadioButton mHomepagebutton;
    @BindView(R.id.coursebutton)
    RadioButton mCoursebutton;
    @BindView(R.id.branchbutton)
    RadioButton mBranchbutton;
    @BindView(R.id.radiogroup)
    RadioGroup mRadiogroup;
    @BindView(R.id.homepagebuttons)
    RadioButton mHomepagebuttons;
    @BindView(R.id.coursebuttons)
    RadioButton mCoursebuttons;
    @BindView(R.id.branchbuttons)
    RadioButton mBranchbuttons;
    @BindView(R.id.radiogroups)
    RadioGroup mRadiogroups;
    @BindView(R.id.fragment)
    FrameLayout mFragment;

    /**
     * Kept so the radio listener can open a new transaction on the same child manager each time.
     */
    private FragmentManager mFragmentManager;
    private FragmentTransaction mTransaction;
    private HomepagebuttonFragment mHomepagebuttonFragment;
    private CoursebuttonFragment mCoursebuttonFragment;
    private BranchbuttonFragment mBranchbuttonFragment;
    private MasterWordDAO masterWordDAO;
    private NewWordDAO newWordDAO;
    private DifficultWordDAO difficultWordDAO;
    /**
     * Holds the rows from the most recent findAll; setTabSelection replaces it on every call, and
     * only its size is used.
     */
    private List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
    private int userid;

    @Override
    public int getLayoutID() {
        return R.layout.workbook_layout;
    }

    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        // Integer.parseInt throws NumberFormatException if the stored value is not a decimal
        // integer, so a usable user id must be saved before this fragment loads.
        userid = Integer.parseInt(SPhelper.getString("userid"));
        masterWordDAO = new MasterWordDAO(getActivity());
        newWordDAO = new NewWordDAO(getActivity());
        difficultWordDAO = new DifficultWordDAO(getActivity());
        //获取fragmentManage
        mFragmentManager = getChildFragmentManager();
        //开启事物
        mTransaction = mFragmentManager.beginTransaction();
        mHomepagebuttonFragment = new HomepagebuttonFragment();
        mCoursebuttonFragment = new CoursebuttonFragment();
        mBranchbuttonFragment = new BranchbuttonFragment();
        // All three go into the same FrameLayout and stay attached, so switching tabs only toggles
        // visibility and never recreates a child fragment.
        mTransaction.add(R.id.fragment, mHomepagebuttonFragment);
        mTransaction.add(R.id.fragment, mCoursebuttonFragment);
        mTransaction.add(R.id.fragment, mBranchbuttonFragment);
        mTransaction.show(mHomepagebuttonFragment).hide(mCoursebuttonFragment).hide(mBranchbuttonFragment);
        mTransaction.commit();
        // Only the mastered count is filled here; the other two labels get their counts from
        // onResume.
        setTabSelection(1);
        // The listener is not registered yet, so this check does not fire it; the block after the
        // listener sets the label visibility instead.
        mRadiogroup.check(mRadiogroup.getChildAt(0).getId());
        //RadioGroup的监听
        mRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A fresh transaction is needed for each change because a committed transaction
                // cannot be committed again.
                FragmentTransaction mTransactionn = mFragmentManager.beginTransaction();
                // Each case leaves exactly one label visible and one fragment shown; any other id
                // commits an empty transaction.
                switch (checkedId) {
                    case R.id.homepagebutton:
                        mHomepagebuttons.setVisibility(View.VISIBLE);
                        mCoursebuttons.setVisibility(View.INVISIBLE);
                        mBranchbuttons.setVisibility(View.INVISIBLE);
                        setTabSelection(1);
                        mTransactionn.show(mHomepagebuttonFragment).hide(mCoursebuttonFragment).hide(mBranchbuttonFragment);
                        break;
                    case R.id.coursebutton:
                        mHomepagebuttons.setVisibility(View.INVISIBLE);
                        mCoursebuttons.setVisibility(View.VISIBLE);
                        mBranchbuttons.setVisibility(View.INVISIBLE);
                        setTabSelection(2);
                        mTransactionn.show(mCoursebuttonFragment).hide(mBranchbuttonFragment).hide(mHomepagebuttonFragment);
                        break;
                    case R.id.branchbutton:
                        // Selecting a tab re-queries its DAO, so for example choosing the
                        // difficult-word tab reloads the count from difficultWordDAO.
                        setTabSelection(3);
                        mHomepagebuttons.setVisibility(View.INVISIBLE);
                        mCoursebuttons.setVisibility(View.INVISIBLE);
                        mBranchbuttons.setVisibility(View.VISIBLE);
                        mTransactionn.show(mBranchbuttonFragment).hide(mHomepagebuttonFragment).hide(mCoursebuttonFragment);
                        break;
                }
                mTransactionn.commit();
            }
        });
        // Sets label visibility to match whichever button is already checked, because the listener
        // did not run for the initial check.
        if (mHomepagebutton.isChecked()) {
            mHomepagebuttons.setVisibility(View.VISIBLE);
            mCoursebuttons.setVisibility(View.INVISIBLE);
            mBranchbuttons.setVisibility(View.INVISIBLE);
        } else if (mCoursebutton.isChecked()) {
            mHomepagebuttons.setVisibility(View.INVISIBLE);
            mCoursebuttons.setVisibility(View.VISIBLE);
            mBranchbuttons.setVisibility(View.INVISIBLE);
        } else if (mBranchbutton.isChecked()) {
            mHomepagebuttons.setVisibility(View.INVISIBLE);
            mCoursebuttons.setVisibility(View.INVISIBLE);
            mBranchbuttons.setVisibility(View.VISIBLE);
        }

        masterWordDAO = new MasterWordDAO(getActivity());
        newWordDAO = new NewWordDAO(getActivity());
        difficultWordDAO = new DifficultWordDAO(getActivity());
    }

    @Override
    public void initListener() {
        // EventBus throws if the same subscriber registers twice, so the check keeps repeated
        // initListener calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {   //提交的订阅者
            EventBus.getDefault().register(this);
        }

    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so the labels can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgEvent event) {
        // Only the "notofo" value resets all three labels to zero without touching the database;
        // the next tab change or onResume replaces them with real counts.
        if (event.getObject().equals("notofo")) {
            mHomepagebuttons.setText("已掌握0词");
            mCoursebuttons.setText("0个生词未掌握");
            mBranchbuttons.setText("0个难记词");
        }
    }

    //设置tab显示内容
    private void setTabSelection(int index) {
        list.clear();
        // Index 1, 2 and 3 map to the mastered, new and difficult labels; any other value updates
        // no label.
        switch (index) {
            case 1:
                list = masterWordDAO.findAll(userid);
                mHomepagebuttons.setText("已掌握" + list.size() + "词");
                break;
            case 2:
                list = newWordDAO.findAll(userid);
                mCoursebuttons.setText(list.size() + "个生词未掌握");
                break;
            case 3:
                list = difficultWordDAO.findAll(userid);
                mBranchbuttons.setText(list.size() + "个难记词");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the counts are reloaded from the database each time the
        // fragment returns; the child fragments were added once, by initData.
        setTabSelection(1);
        setTabSelection(2);
        setTabSelection(3);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initListener so no events reach a destroyed fragment.
        EventBus.getDefault().unregister(this);
        // After these calls the DAOs are closed, so setTabSelection must not run again on this
        // instance.
        masterWordDAO.closeDB();
        newWordDAO.closeDB();
        difficultWordDAO.closeDB();
    }
}
