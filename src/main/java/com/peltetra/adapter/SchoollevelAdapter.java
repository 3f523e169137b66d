/*
 * Binds one school row: its name, up to three year radio buttons taken from the score-line list, a
 * type icon, a stopped-enrolment mark, and a collapsible panel that holds a nested RecyclerView.
 * Tapping the expand area resets the radio group to its first child and, if the panel was hidden,
 * shows it with a ZhuzhuantuAdapter over the single score line that matches the checked button.
 * Choosing another year later rebuilds that nested adapter over the chosen one-element slice. Both
 * listeners capture this row's views and data, and each bind sets them again, replacing the ones
 * left by the previous item.
 */
package com.peltetra.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltetra.R;
import com.peltetra.base.BaseRecyclerAdapter;
import com.peltetra.base.CommonViewHolder;
import com.peltetra.beans.SchoollevelBean;

import java.util.List;

public class SchoollevelAdapter extends BaseRecyclerAdapter<SchoollevelBean.DataBean> {

    public SchoollevelAdapter(Context mContext, List<SchoollevelBean.DataBean> mDatas, int layoutId) {
        super(mContext, mDatas, layoutId);
    }

    @Override
    protected void bindData(CommonViewHolder holder, SchoollevelBean.DataBean data, int position) {
        holder.setText(R.id.schiilnamess, data.getSchoolname());
        ImageView dianjizhankai = holder.getView(R.id.dianjizhankai);

        RadioGroup mRadiogroup = holder.getView(R.id.radiogroup);
        RadioButton yijiu = holder.getView(R.id.yijiu);
        RadioButton yiba = holder.getView(R.id.yiba);
        RadioButton yiqi = holder.getView(R.id.yiqi);
        ImageView leixing = holder.getView(R.id.leixing);


        // The buttons map to score-line indices 0, 1 and 2. With two entries, for example, yijiu
        // and yiba show the first two years and yiqi is hidden. Entries past the third are never
        // offered. An empty list matches no branch, so the buttons keep whatever visibility and
        // text the recycled row last had.
        if (data.getScoreline().size() == 1) {
            yijiu.setVisibility(View.VISIBLE);
            yiba.setVisibility(View.GONE);
            yiqi.setVisibility(View.GONE);
            yijiu.setText(data.getScoreline().get(0).getYear());
        } else if (data.getScoreline().size() == 2) {
            yijiu.setVisibility(View.VISIBLE);
            yiba.setVisibility(View.VISIBLE);
            yiqi.setVisibility(View.GONE);
            yijiu.setText(data.getScoreline().get(0).getYear());
            yiba.setText(data.getScoreline().get(1).getYear());
        } else if (data.getScoreline().size() >= 3) {
            yijiu.setVisibility(View.VISIBLE);
            yiba.setVisibility(View.VISIBLE);
            yiqi.setVisibility(View.VISIBLE);
            yijiu.setText(data.getScoreline().get(0).getYear());
            yiba.setText(data.getScoreline().get(1).getYear());
            yiqi.setText(data.getScoreline().get(2).getYear());
        }

        // The match is exact: only the literal "民办" gets the minban image, and every other level
        // string falls to gongban.
        if (data.getSchoollevel().equals("民办")) {
            leixing.setImageResource(R.mipmap.minban);
        } else {
            leixing.setImageResource(R.mipmap.gongban);
        }


        // Only the first score line decides the stopped-enrolment mark, and an empty score line
        // list shows no mark. "0", "-" and "—" count as no planned places.
        String plannum = data.getScoreline().isEmpty() ? "" : data.getScoreline().get(0).getPlannum();
        ImageView tingzhao = holder.getView(R.id.tingzhao);
        if (plannum.equals("0") || plannum.equals("-") || plannum.equals("—")) {
            tingzhao.setVisibility(View.VISIBLE);
        } else {
            tingzhao.setVisibility(View.GONE);
        }


        // These views are looked up on each bind and captured by both listeners below, so a tap
        // always acts on the row this holder currently shows.
        RecyclerView zhuzhuantu_recy = holder.getView(R.id.zhuzhuantu_recy);
        LinearLayout linearLayout = holder.getView(R.id.zhuzhuantu_linear);
        RelativeLayout relaZhnakai = holder.getView(R.id.rela_zhnakai);
        relaZhnakai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap first resets the selection to the group's first child. If that changes
                // the selection, the checked-change listener below fires at once and rebinds the
                // nested list, even when this same tap collapses the panel.
                mRadiogroup.check(mRadiogroup.getChildAt(0).getId());


                // A hidden panel opens with the shang arrow and a visible one closes with the xia
                // arrow. An INVISIBLE panel matches neither branch, so the tap does nothing more.
                if (linearLayout.getVisibility() == View.GONE) {
                    dianjizhankai.setImageResource(R.mipmap.shang);

                    linearLayout.setVisibility(View.VISIBLE);
                    // Each branch builds a new LinearLayoutManager and an adapter over a
                    // one-element subList view. subList(i, i+1) holds only the score line at index
                    // i, so yiba, for example, shows entry 1 alone.
                    if (yijiu.isChecked()) {
                        List<SchoollevelBean.DataBean.ScorelineBean> scoreline = data.getScoreline();
                        LinearLayoutManager manager = new LinearLayoutManager(mContext);
                        ZhuzhuantuAdapter zhuzhuantuAdapter = new ZhuzhuantuAdapter(mContext, scoreline.subList(0, 1), R.layout.zhuzhuantu_recyclerview);
                        zhuzhuantu_recy.setLayoutManager(manager);
                        zhuzhuantu_recy.setAdapter(zhuzhuantuAdapter);
                    }
                    if (yiba.isChecked()) {
                        List<SchoollevelBean.DataBean.ScorelineBean> scoreline = data.getScoreline();
                        LinearLayoutManager manager = new LinearLayoutManager(mContext);
                        ZhuzhuantuAdapter zhuzhuantuAdapter = new ZhuzhuantuAdapter(mContext, scoreline.subList(1, 2), R.layout.zhuzhuantu_recyclerview);
                        zhuzhuantu_recy.setLayoutManager(manager);
                        zhuzhuantu_recy.setAdapter(zhuzhuantuAdapter);
                    }
                    if (yiqi.isChecked()) {
                        List<SchoollevelBean.DataBean.ScorelineBean> scoreline = data.getScoreline();
                        LinearLayoutManager manager = new LinearLayoutManager(mContext);
                        ZhuzhuantuAdapter zhuzhuantuAdapter = new ZhuzhuantuAdapter(mContext, scoreline.subList(2, 3), R.layout.zhuzhuantu_recyclerview);
                        zhuzhuantu_recy.setLayoutManager(manager);
                        zhuzhuantu_recy.setAdapter(zhuzhuantuAdapter);
                    }


                } else if (linearLayout.getVisibility() == View.VISIBLE) {
                    dianjizhankai.setImageResource(R.mipmap.xia);
                    linearLayout.setVisibility(View.GONE);
                }
            }
        });



        // i is the id of the newly checked button. Each case rebinds the nested list to that
        // button's one-element slice, and any other id is ignored. This also runs while the panel
        // is collapsed, so the list is already set when the panel next opens.
        mRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.yijiu:
                        List<SchoollevelBean.DataBean.ScorelineBean> scoreline = data.getScoreline();
                        LinearLayoutManager manager = new LinearLayoutManager(mContext);
                        ZhuzhuantuAdapter zhuzhuantuAdapter = new ZhuzhuantuAdapter(mContext, scoreline.subList(0, 1), R.layout.zhuzhuantu_recyclerview);
                        zhuzhuantu_recy.setLayoutManager(manager);
                        zhuzhuantu_recy.setAdapter(zhuzhuantuAdapter);
                        break;
                    case R.id.yiba:
                        List<SchoollevelBean.DataBean.ScorelineBean> scoreline1 = data.getScoreline();
                        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
                        ZhuzhuantuAdapter zhuzhuantuAdapter1 = new ZhuzhuantuAdapter(mContext, scoreline1.subList(1, 2), R.layout.zhuzhuantu_recyclerview);
                        zhuzhuantu_recy.setLayoutManager(manager1);
                        zhuzhuantu_recy.setAdapter(zhuzhuantuAdapter1);
                        break;
                    case R.id.yiqi:
                        List<SchoollevelBean.DataBean.ScorelineBean> scoreline2 = data.getScoreline();
                        LinearLayoutManager manager2 = new LinearLayoutManager(mContext);
                        ZhuzhuantuAdapter zhuzhuantuAdapter2 = new ZhuzhuantuAdapter(mContext, scoreline2.subList(2, 3), R.layout.zhuzhuantu_recyclerview);
                        zhuzhuantu_recy.setLayoutManager(manager2);
                        zhuzhuantu_recy.setAdapter(zhuzhuantuAdapter2);
                        break;
                }
            }
        });
    }
}
