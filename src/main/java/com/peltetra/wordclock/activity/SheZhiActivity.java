/*
 * Settings screen with two mutually exclusive options, ying and mei, each drawn with a pair of
 * images for the chosen and unchosen states. Tapping an option makes its "true" image visible and
 * its "false" image invisible, does the opposite for the other option, and stores 1 for ying or 2
 * for mei under the "meiying" preference. On start the stored value is read back and the same
 * image states are applied.
 */
package com.peltetra.wordclock.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.utils.CustomToolBar;
import com.peltetra.utils.SPhelper;

public class SheZhiActivity extends BaseActivity {

    @BindView(R.id.customToolBar)
    CustomToolBar customToolBar;
    @BindView(R.id.yingtrue)
    ImageView yingtrue;
    @BindView(R.id.yingfalse)
    ImageView yingfalse;
    @BindView(R.id.meitrue)
    ImageView meitrue;
    @BindView(R.id.meifalse)
    ImageView meifalse;
    @BindView(R.id.ying)
    RelativeLayout ying;
    @BindView(R.id.mei)
    RelativeLayout mei;

    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    public void initData() {
        ying.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                yingtrue.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the hidden image's space, so the row layout
                // does not shift between the two states.
                yingfalse.setVisibility(View.INVISIBLE);
                meifalse.setVisibility(View.VISIBLE);
                meitrue.setVisibility(View.INVISIBLE);
                // 1 is the value the restore code below maps back to the ying option.
                SPhelper.save("meiying",1);
            }
        });

        mei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                yingtrue.setVisibility(View.INVISIBLE);
                yingfalse.setVisibility(View.VISIBLE);
                meifalse.setVisibility(View.INVISIBLE);
                meitrue.setVisibility(View.VISIBLE);
                SPhelper.save("meiying",2);
            }
        });

        // Runs after the listeners are set, to show the stored choice; a value other than 1 or 2
        // leaves the images as the layout defines them.
        int meiying = SPhelper.getInt("meiying");
        if (meiying == 1){
            yingtrue.setVisibility(View.VISIBLE);
            yingfalse.setVisibility(View.INVISIBLE);
            meifalse.setVisibility(View.VISIBLE);
            meitrue.setVisibility(View.INVISIBLE);
        }else if (meiying == 2){
            yingtrue.setVisibility(View.INVISIBLE);
            yingfalse.setVisibility(View.VISIBLE);
            meifalse.setVisibility(View.INVISIBLE);
            meitrue.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_she_zhi;
    }

    @Override
    public void initListener() {

    }
}
