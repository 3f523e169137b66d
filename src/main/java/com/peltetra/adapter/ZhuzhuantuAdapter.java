/*
 * Draws three vertical bars in each ScorelineBean row, for controlline, plannum and extscore,
 * sizing each bar from its value and labelling it with the raw text. The same steps repeat for
 * each value: check the sentinel, parse the leading number, cap it and set the bar height through
 * LayoutParams. The values arrive as strings and must be non-null, since equals is called on them
 * directly.
 */
package com.peltetra.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.peltetra.R;
import com.peltetra.base.BaseRecyclerAdapter;
import com.peltetra.base.CommonViewHolder;
import com.peltetra.beans.SchoollevelBean;
import com.peltetra.utils.DensityUtil;

import java.util.List;

public class ZhuzhuantuAdapter extends BaseRecyclerAdapter<SchoollevelBean.DataBean.ScorelineBean> {


    private String schoolname;
    public ZhuzhuantuAdapter(Context context, List<SchoollevelBean.DataBean.ScorelineBean> mData, int layoutId) {
        super(context, mData, layoutId);
    }

    @Override
    protected void bindData(CommonViewHolder holder, SchoollevelBean.DataBean.ScorelineBean o, int position) {

        SchoollevelBean.DataBean.ScorelineBean data = o;
        String controlline = data.getControlline();
        LinearLayout shengZhuzhuantu = holder.getView(R.id.sheng_zhuzhuantu);
        // For controlline, "0" and "-" both mean no data: the label shows "-" and the bar height
        // is not touched.
        if (controlline.equals("0")||controlline.equals("-")){
            holder.setText(R.id.sheng_fenshuxian,"-");
        }else {
            int fenshu;
            // A range keeps only the text before the first "-", so "520-530" parses as 520.
            if (controlline.indexOf("-")!=-1){
                int shugang = controlline.indexOf("-");
                String string = controlline.substring(0, shugang);
                fenshu=Integer.parseInt(string.trim());
            }else {
                fenshu = Integer.parseInt(controlline.trim());
            }
            // Heights are capped at 190 and halved with integer division before dip2px: 150 gives
            // 75, 151 also gives 75, and 520 gives 190 / 2 = 95.
            if (fenshu>=190){
                // The cast requires the bar's parent to be a RelativeLayout; any other parent type
                // throws ClassCastException.
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) shengZhuzhuantu.getLayoutParams();
                linearParams.height = DensityUtil.dip2px(mContext, 190 / 2);
                shengZhuzhuantu.setLayoutParams(linearParams);
            }else {
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) shengZhuzhuantu.getLayoutParams();
                linearParams.height = DensityUtil.dip2px(mContext, fenshu/2);
                shengZhuzhuantu.setLayoutParams(linearParams);
            }
            holder.setText(R.id.sheng_fenshuxian,controlline);

        }

        String plannum = data.getPlannum();
        LinearLayout zhaoZhuzhuantu = holder.getView(R.id.zhao_zhuzhuantu);
        // Unlike the other two values, only "-" counts as missing here; "0" is parsed and gives a
        // zero-height bar.
        if (plannum.equals("-")){
            holder.setText(R.id.zhao_fenshuxian,"-");
        }else {
            int fenshu;
            if (plannum.indexOf("-")!=-1){
                int shugang = plannum.indexOf("-");
                String string = plannum.substring(0, shugang);
                fenshu=Integer.parseInt(string.trim());
            }else {
                fenshu = Integer.parseInt(plannum.trim());
            }

            if (fenshu>=190){
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) zhaoZhuzhuantu.getLayoutParams();
                linearParams.height = DensityUtil.dip2px(mContext, 190 / 2);
                zhaoZhuzhuantu.setLayoutParams(linearParams);
            }else {
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) zhaoZhuzhuantu.getLayoutParams();
                linearParams.height = DensityUtil.dip2px(mContext, fenshu/2);
                zhaoZhuzhuantu.setLayoutParams(linearParams);
            }
            // A plannum of "0" is labelled with a fixed text instead of the number, while any
            // other value is shown as received.
            holder.setText(R.id.zhao_fenshuxian,plannum.equals("0")?"停招":plannum);

        }
        String extscore = data.getExtscore();
        LinearLayout luquzhuzhuantu = holder.getView(R.id.luqu_zhuzhuantu);
        // extscore follows the same sentinel rule as controlline.
        if (extscore.equals("0")||extscore.equals("-")){
            holder.setText(R.id.luqu_fenshuxian,"-");
        }else {
            int fenshu;
            if (extscore.indexOf("-")!=-1){
                int shugang = extscore.indexOf("-");
                String string = extscore.substring(0, shugang);
                fenshu=Integer.parseInt(string.trim());
            }else {
                fenshu = Integer.parseInt(extscore.trim());
            }

            if (fenshu>=190){
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) luquzhuzhuantu.getLayoutParams();
                linearParams.height = DensityUtil.dip2px(mContext, 190 / 2);
                luquzhuzhuantu.setLayoutParams(linearParams);
            }else {
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) luquzhuzhuantu.getLayoutParams();
                linearParams.height = DensityUtil.dip2px(mContext,fenshu/2);
                luquzhuzhuantu.setLayoutParams(linearParams);
            }
            // The label keeps the full text, range included, while the bar uses only the first
            // number.
            holder.setText(R.id.luqu_fenshuxian,extscore);

        }

    }
}
