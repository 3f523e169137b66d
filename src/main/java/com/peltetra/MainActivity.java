/*
 * Shows four tab fragments in one container and switches between them with hide and show, so each
 * fragment is created once and keeps its views and state while hidden. initData first reuses any
 * fragments the FragmentManager restored under the tags "tab0" to "tab3", then selects tab 0.
 * After that, the RadioGroup listener maps each selection to showTab. The activity also subscribes
 * to EventBus push events and offers a dialog that opens the pushed page. It opens
 * UserInfoActivity when an incoming intent carries the touserinforss flag.
 */
package com.peltetra;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.peltetra.activity.UserInfoActivity;
import com.peltetra.activity.WebViewActivity;
import com.peltetra.base.BaseActivity;
import com.peltetra.beans.PushBean;
import com.peltetra.fragment.BranchSchoolFragment;
import com.peltetra.fragment.CourseFragment;
import com.peltetra.fragment.HomePageFragment;
import com.peltetra.fragment.MyFragment;
import com.peltetra.utils.PushEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面：底部四个标签（首页、课程、学习、我的）
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.main_tabs)
    RadioGroup mMainTabs;

    /**
     * The array index is the tab index 0 to 3 and matches both the radio button order and the
     * fragment tag "tab" + index.
     */
    private Fragment[] mFragments;
    /**
     * -1 means no tab is showing yet, so the first showTab call has nothing to hide.
     */
    private int mCurrent = -1;

    @Override
    public int getLayoutID() {
        return R.layout.activity_main_tabs;
    }

    @Override
    public void initView() {
        setImmBar(true);
    }

    @Override
    public void initData() {
        mFragments = new Fragment[]{new HomePageFragment(), new CourseFragment(), new BranchSchoolFragment(), new MyFragment()};
        FragmentTransaction restoreTransaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            // After the activity is recreated, the FragmentManager may already hold the old
            // fragments; reusing them by tag stops a second copy being added over the container.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                mFragments[i] = restored;
                // Restored fragments are hidden so that only the one chosen by showTab becomes
                // visible.
                restoreTransaction.hide(restored);
            }
        }
        restoreTransaction.commitAllowingStateLoss();
        mMainTabs.check(R.id.rb_home);
        // Whether or not the check above also reaches the listener, tab 0 is shown once: the
        // second showTab(0) returns early because mCurrent is already 0.
        showTab(0);
        // Handles the launching intent; onNewIntent handles intents delivered later.
        toUserInfo(getIntent());
    }

    @Override
    public void initListener() {
        EventBus.getDefault().register(this);
        mMainTabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_home:
                        showTab(0);
                        break;
                    case R.id.rb_course:
                        showTab(1);
                        break;
                    case R.id.rb_study:
                        showTab(2);
                        break;
                    case R.id.rb_my:
                        showTab(3);
                        break;
                }
            }
        });
    }

    private void showTab(int index) {
        // Reselecting the visible tab returns before any transaction is begun.
        if (index == mCurrent) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrent >= 0) {
            transaction.hide(mFragments[mCurrent]);
        }
        // On the first visit the fragment is added with its tag so initData can find it after
        // recreation; later visits only show it.
        if (mFragments[index].isAdded()) {
            transaction.show(mFragments[index]);
        } else {
            transaction.add(R.id.main_container, mFragments[index], "tab" + index);
        }
        transaction.commitAllowingStateLoss();
        // Set at once even though the commit runs later, so a quick second call compares against
        // the new tab.
        mCurrent = index;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps later getIntent calls in step with the newest one.
        setIntent(intent);
        toUserInfo(intent);
    }

    //注册成功后去完善个人资料
    private void toUserInfo(Intent intent) {
        if (intent.getBooleanExtra("touserinforss", false)) {
            startActivity(new Intent(mContext, UserInfoActivity.class));
        }
    }

    //应用内收到的自定义推送消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushEvent(PushEvent pushEvent) {
        // Only events tagged "JPushMessage" open the dialog; all other PushEvents are ignored.
        if (!"JPushMessage".equals(pushEvent.getObject())) {
            return;
        }
        final PushBean pushBean = pushEvent.getPushBean();
        new AlertDialog.Builder(mContext)
                .setTitle(pushBean.getTitle())
                .setMessage(pushBean.getDescription())
                .setNegativeButton("取消", null)
                .setPositiveButton("查看", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Every PushBean field goes into its own extra; the cancel button closes
                        // the dialog with no further action.
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("url", pushBean.getUrl());
                        intent.putExtra("share_url", pushBean.getShare_url());
                        intent.putExtra("urlname", pushBean.getUrlname());
                        intent.putExtra("description", pushBean.getDescription());
                        intent.putExtra("thumb", pushBean.getThumb());
                        intent.putExtra("isShowShare", pushBean.isShowShare());
                        intent.putExtra("title", pushBean.getTitle());
                        startActivity(intent);
                    }
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initListener; without it EventBus would keep delivering
        // events to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
