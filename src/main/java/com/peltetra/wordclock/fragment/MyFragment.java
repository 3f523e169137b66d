/*
 * Shows the stored avatar and display name on a profile screen and opens other screens from three
 * clickable rows. The view fields come from the @BindView annotations. getData runs from initData
 * and again from each onResume, reading both values from SPhelper, so the screen shows the stored
 * values each time the fragment resumes.
 */
package com.peltetra.wordclock.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peltetra.R;
import com.peltetra.activity.FeedbackActivity;
import com.peltetra.base.BaseFragment;
import com.peltetra.utils.GlideUtils;
import com.peltetra.utils.SPhelper;
import com.peltetra.wordclock.activity.LexiconActivity;
import com.peltetra.wordclock.activity.SheZhiActivity;

public class MyFragment extends BaseFragment {

    @BindView(R.id.touxiang)
    ImageView touxiang;
    @BindView(R.id.danciku)
    RelativeLayout danciku;
    @BindView(R.id.xuexishezhi)
    RelativeLayout xuexishezhi;
    @BindView(R.id.bangzhu)
    RelativeLayout bangzhu;
    @BindView(R.id.name)
    TextView name;

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        getData();
    }

    /**
     * An empty or absent avatar value shows the bundled default image; otherwise the URL is loaded
     * as a circle through GlideUtils, with the same default resource also passed to it.
     */
    private void getData() {
        String url = SPhelper.getString("avatar");
        if (!TextUtils.isEmpty(url)) {
            GlideUtils.showUrlCircle(mContext, url, touxiang, R.mipmap.default_avatar);
        } else {
            touxiang.setImageResource(R.mipmap.default_avatar);
        }
        // A missing or empty name shows fixed placeholder text, and because the text is set on
        // every pass, a name shown earlier is always replaced.
        String names = SPhelper.getString("name");
        if (!TextUtils.isEmpty(names)) {
            name.setText(names);
        } else {
            name.setText("游客");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    @Override
    public int getLayoutID() {
        return R.layout.wode_fragment;
    }

    @OnClick({R.id.danciku, R.id.xuexishezhi, R.id.bangzhu})
    public void onViewClicked(View view) {
        // Routes by the clicked view's id; each of the three rows starts one activity, and any
        // other id does nothing.
        switch (view.getId()) {
            case R.id.danciku:
                startActivity(new Intent(mContext, LexiconActivity.class));
                break;
            case R.id.xuexishezhi:
                startActivity(new Intent(mContext, SheZhiActivity.class));

                break;
            case R.id.bangzhu:
                startActivity(new Intent(mContext, FeedbackActivity.class));
                break;
        }
    }
}
