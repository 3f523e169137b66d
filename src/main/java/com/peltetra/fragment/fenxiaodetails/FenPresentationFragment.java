/*
 * Shows a summary text split into a heading part and a body part, or a placeholder when the
 * summary is empty. The text comes in through the constructor and is stored in the arguments, and
 * initData reads it back before choosing which views are visible.
 */
package com.peltetra.fragment.fenxiaodetails;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.peltetra.R;
import com.peltetra.base.BaseFragment;

public class FenPresentationFragment extends BaseFragment {
    private String summary;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.summary)
    TextView mSummary;
    @BindView(R.id.quesheng)
    ImageView mQuesheng;
    @BindView(R.id.zenshi)
    TextView mZenshi;

    public FenPresentationFragment() {
    }

    public FenPresentationFragment(String summary) {
        this.summary = summary;
        // also kept in the arguments, which the system hands back when it re-creates the fragment
        Bundle args = new Bundle();
        args.putString("summary", summary);
        setArguments(args);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        summary = getArguments().getString("summary");
        // TextUtils.isEmpty treats null and an empty string alike, so both show the placeholder.
        if (TextUtils.isEmpty(summary)){
            mName.setVisibility(View.GONE);
            mSummary.setVisibility(View.GONE);
            mQuesheng.setVisibility(View.VISIBLE);
            mZenshi.setVisibility(View.VISIBLE);
        }else {
            // The heading runs up to and including the first 】 and the body is the rest: "【A】bc"
            // gives "【A】" and "bc". With no 】, indexOf is -1, so the heading is empty and the body
            // is the whole text.
            String s1 = summary.substring(0, summary.indexOf("】") + 1);
            mName.setText(s1);
            String s2 = summary.substring(summary.indexOf("】") + 1, summary.length());
            mSummary.setText(s2);
            mName.setVisibility(View.VISIBLE);
            mSummary.setVisibility(View.VISIBLE);
            mQuesheng.setVisibility(View.GONE);
            mZenshi.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.fenpresentation_fragment;
    }
}
