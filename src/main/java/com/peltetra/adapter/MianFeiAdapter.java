/*
 * Fills a course row with the title, description, lesson count, cover image and, unless the
 * adapter was built as free, the play count. The play count also decides whether a dimming
 * background and a lock icon cover the row.
 */
package com.peltetra.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltetra.R;
import com.peltetra.beans.MianFeiBean;
import com.peltetra.utils.GlideUtils;

import java.util.List;

public class MianFeiAdapter extends BaseQuickAdapter<MianFeiBean.ResultBean.ListBean, BaseViewHolder> {
    /**
     * Defaults to false, so the two-argument constructor shows the play count line.
     */
    private boolean isfree;

    public MianFeiAdapter(int layoutResId, List<MianFeiBean.ResultBean.ListBean> data) {
        super(layoutResId, data);
    }

    public MianFeiAdapter(int layoutResId, List<MianFeiBean.ResultBean.ListBean> data, boolean isfree) {
        super(layoutResId, data);
        this.isfree = isfree;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MianFeiBean.ResultBean.ListBean listBean) {
        //加载数据
        baseViewHolder.setText(R.id.jing_tvbiao, listBean.getTitle());
        baseViewHolder.setText(R.id.kechengjianjie, listBean.getDescription());
        // The lesson count follows a fixed label, e.g. 8 becomes "课时：8".
        baseViewHolder.setText(R.id.jing_tvkeshi, "课时：" + listBean.getKeshi());
        // For free lists the play-count view is not written at all, so it keeps whatever the
        // layout or an earlier bind set.
        if (!isfree) {
            baseViewHolder.setText(R.id.nowcount, "播放次数：" + listBean.getNowcount());
        }

        ImageView imageView = baseViewHolder.getView(R.id.jinxuan_iv);
        GlideUtils.showCorner(mContext, listBean.getThumb(), imageView,0);
        LinearLayout videoDate = baseViewHolder.getView(R.id.videodate);
        View view = baseViewHolder.getView(R.id.convention_view);
        View beijing = baseViewHolder.getView(R.id.beijing);
        ImageView suo = baseViewHolder.getView(R.id.suo);
        // A play count of zero or below shows the overlay and the lock; otherwise they are
        // hidden.
        if (listBean.getNowcount() <= 0) {
            beijing.setVisibility(View.VISIBLE);
            suo.setVisibility(View.VISIBLE);
        } else {
            beijing.setVisibility(View.GONE);
            suo.setVisibility(View.GONE);
        }


    }
}
