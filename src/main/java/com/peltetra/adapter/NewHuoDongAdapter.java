/*
 * Binds a news item's title, description and thumbnail (prefixed with "https:") and shows its
 * input time as a day in yyyy-MM-dd form.
 */
package com.peltetra.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltetra.R;
import com.peltetra.beans.NewsEstBean;
import com.peltetra.utils.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class NewHuoDongAdapter extends BaseQuickAdapter<NewsEstBean.DataBean, BaseViewHolder> {
    public NewHuoDongAdapter(int layoutResId, List<NewsEstBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NewsEstBean.DataBean newsEstBean) {

        //加载数据
        baseViewHolder.setText(R.id.newstvneir, newsEstBean.getDescription());
        baseViewHolder.setText(R.id.newstvbiao, newsEstBean.getTitle());
        ImageView iv = baseViewHolder.getView(R.id.newsiv);
        GlideUtils.showCorner(mContext, "https:" + newsEstBean.getThumb(), iv,0);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Fixing the zone to Asia/Shanghai makes every device print the same day for a given
        // timestamp, whatever the device's own zone.
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        // inputtime is treated as seconds since the epoch and multiplied by 1000L for Date, e.g.
        // 1,700 seconds become 1,700,000 milliseconds; the long literal keeps the product in long
        // arithmetic.
        String newtime = sdf.format(new Date(Long.valueOf(newsEstBean.getInputtime()) * 1000L));
        baseViewHolder.setText(R.id.newtime, newtime);

    }
}
