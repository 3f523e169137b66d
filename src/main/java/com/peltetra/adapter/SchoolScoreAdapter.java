/*
 * Draws up to three bar-chart rows of year, control line, plan number and admission score. Each
 * bar's height comes from the number at the start of its string. Rows at position 3 and beyond
 * hide both the year and the chart.
 */
package com.peltetra.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltetra.R;
import com.peltetra.base.BaseRecyclerAdapter;
import com.peltetra.base.CommonViewHolder;
import com.peltetra.beans.SchoolScoreBeans;
import com.peltetra.utils.DensityUtil;

import java.util.List;

public class SchoolScoreAdapter extends BaseRecyclerAdapter<SchoolScoreBeans.DataBean.ScorelineBean> {

    public SchoolScoreAdapter(Context context, List<SchoolScoreBeans.DataBean.ScorelineBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void bindData(CommonViewHolder holder, SchoolScoreBeans.DataBean.ScorelineBean data, int position) {
        Log.d("SchoolScorepositionES", "position:" + position);
        TextView tv_year = holder.getView(R.id.tvyear);
        LinearLayout lin_zz = holder.getView(R.id.lin_zhuzhuangtu);
        // Only positions 0, 1 and 2 show a chart. Every later row has its year and chart set to
        // GONE.
        if (position <= 2) {
            tv_year.setVisibility(View.VISIBLE);
            lin_zz.setVisibility(View.VISIBLE);
            tv_year.setText(data.getYear());
            String controlline = data.getControlline();
            LinearLayout linsheng = holder.getView(R.id.sheng_zhuzhuantu);
            // "0" and "-" show a dash and leave the bar height as it was. Every other value must
            // begin with an integer, or `parseInt` throws.
            if (controlline.equals("0") || controlline.equals("-")) {
                controlline = "-";
            } else {
                int score = 0;
                // For a range such as "150-160", the text before the first dash gives 150. A plain
                // "180" parses directly.
                if (controlline.indexOf("-") != -1) {
                    int lineIndex = controlline.indexOf("-");
                    score = Integer.parseInt(controlline.substring(0, lineIndex).trim());
                } else {
                    score = Integer.parseInt(controlline.trim());
                }
                // Heights are score / 2 dp using integer division, capped at 95 dp for scores of
                // 190 or more. For example, 150 gives 75 dp, 191 gives 95 dp, and 189 gives 94 dp.
                if (score >= 190) {//就显示最大高度
                    RelativeLayout.LayoutParams rllp = (RelativeLayout.LayoutParams) linsheng.getLayoutParams();//获取当前控件的布局对象
                    rllp.height = DensityUtil.dip2px(mContext, 95);//设置高
                    linsheng.setLayoutParams(rllp);
                } else {
                    RelativeLayout.LayoutParams rllp = (RelativeLayout.LayoutParams) linsheng.getLayoutParams();//获取当前控件的布局对象
                    rllp.height = DensityUtil.dip2px(mContext, score / 2);//设置高
                    linsheng.setLayoutParams(rllp);
                }
            }
            holder.setText(R.id.sheng_fenshuxian, controlline);

            String plannum = data.getPlannum();
            LinearLayout linzhao = holder.getView(R.id.zhao_zhuzhuantu);
            // Only "-" is skipped for the plan number. "0" parses to a 0 dp bar and is then
            // labelled 停招 below.
            if (plannum.equals("-")) {
                plannum = "-";
            } else {
                int score = 0;
                if (plannum.indexOf("-") != -1) {
                    int lineIndex = plannum.indexOf("-");
                    score = Integer.parseInt(plannum.substring(0, lineIndex).trim());
                } else {
                    score = Integer.parseInt(plannum.trim());
                }
                if (score >= 190) {//就显示最大高度
                    RelativeLayout.LayoutParams rllp = (RelativeLayout.LayoutParams) linzhao.getLayoutParams();//获取当前控件的布局对象
                    rllp.height = DensityUtil.dip2px(mContext, 95);//设置高
                    linzhao.setLayoutParams(rllp);
                } else {
                    RelativeLayout.LayoutParams rllp = (RelativeLayout.LayoutParams) linzhao.getLayoutParams();//获取当前控件的布局对象
                    rllp.height = DensityUtil.dip2px(mContext, score / 2);//设置高
                    linzhao.setLayoutParams(rllp);
                }
            }
            // A plan number of "0" is shown as 停招, and any other value is shown as given,
            // including "-".
            holder.setText(R.id.zhao_fenshuxian, (plannum.equals("0") ? "停招" : plannum));

            LinearLayout lin_luqu = holder.getView(R.id.luqu_zhuzhuantu);
            String extscore = data.getExtscore();
            // The admission score uses the same rules as the control line: "0" or "-" show a dash,
            // a range uses its lower bound, and heights are halved with a 95 dp cap.
            if (extscore.equals("0") || extscore.equals("-")) {
                extscore = "-";
            } else {
                int score = 0;
                if (extscore.indexOf("-") != -1) {
                    int lineIndex = extscore.indexOf("-");
                    score = Integer.parseInt(extscore.substring(0, lineIndex).trim());
                } else {
                    score = Integer.parseInt(extscore.trim());
                }
                if (score >= 190) {//就显示最大高度
                    RelativeLayout.LayoutParams rllp = (RelativeLayout.LayoutParams) lin_luqu.getLayoutParams();//获取当前控件的布局对象
                    rllp.height = DensityUtil.dip2px(mContext, 95);//设置高
                    lin_luqu.setLayoutParams(rllp);
                } else {
                    RelativeLayout.LayoutParams rllp = (RelativeLayout.LayoutParams) lin_luqu.getLayoutParams();//获取当前控件的布局对象
                    rllp.height = DensityUtil.dip2px(mContext, score / 2);//设置高
                    lin_luqu.setLayoutParams(rllp);
                }
            }
            holder.setText(R.id.luqu_fenshuxian, extscore);
        } else {
            // Recycled rows beyond the third keep whatever bar heights and texts they had, but
            // those views stay hidden.
            tv_year.setVisibility(View.GONE);
            lin_zz.setVisibility(View.GONE);
        }

    }
}
