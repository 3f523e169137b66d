/*
 * Shows a school name in one of two TextViews, picked by the school's plan number; both views get
 * the same text.
 */
package com.peltetra.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltetra.R;
import com.peltetra.beans.YuanXiaoChaBean;

import java.util.List;

public class SchoolNameAdapter extends BaseQuickAdapter<YuanXiaoChaBean.DataBean.SchoolsBean,BaseViewHolder>{

    public SchoolNameAdapter(int layoutResId, List<YuanXiaoChaBean.DataBean.SchoolsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YuanXiaoChaBean.DataBean.SchoolsBean item) {
        String plannum = item.getPlannum();
        TextView tv1 = helper.getView(R.id.schoolname);
        TextView tv2 = helper.getView(R.id.schoolname2);
        tv1.setText(item.getSchoolname());
        tv2.setText(item.getSchoolname());
        // A plan number of "0", "-" or "—" switches to the second view. `getPlannum()` must be
        // non-null, because `equals` is called on it.
        if (plannum.equals("0") || plannum.equals("-") || plannum.equals("—")) {
            tv1.setVisibility(View.GONE);
            tv2.setVisibility(View.VISIBLE);
        } else {
            tv1.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.GONE);
        }
    }
}
