/*
 * Fills a course row with the title, description, lesson count, cover image and, unless the
 * adapter was built as free, the play count. It then shows a dimming background and a lock icon
 * when the parsed play count is zero or below.
 */
package com.peltetra.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltetra.R;
import com.peltetra.beans.MyCoursesBean;
import com.peltetra.utils.GlideUtils;

import java.util.List;

public class MyCoursesAdapter extends BaseQuickAdapter<MyCoursesBean.ResultBean.ListBean, BaseViewHolder> {
    private boolean isfree;

    public MyCoursesAdapter(int layoutResId, List<MyCoursesBean.ResultBean.ListBean> data) {
        super(layoutResId, data);
    }

    public MyCoursesAdapter(int layoutResId, List<MyCoursesBean.ResultBean.ListBean> data, boolean isfree) {
        super(layoutResId, data);
        this.isfree = isfree;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyCoursesBean.ResultBean.ListBean listBean) {
        //加载数据
        baseViewHolder.setText(R.id.jing_tvbiao, listBean.getTitle());
        baseViewHolder.setText(R.id.kechengjianjie, listBean.getDescription());
        baseViewHolder.setText(R.id.jing_tvkeshi, "课时：" + listBean.getKeshi());
        // The count text is shown as received, e.g. "12" gives "播放次数：12"; free lists skip this
        // view.
        if (isfree == false) baseViewHolder.setText(R.id.nowcount, "播放次数：" + listBean.getNow_counts());

        ImageView imageView = baseViewHolder.getView(R.id.jinxuan_iv);
        GlideUtils.showCorner(mContext, listBean.getThumb(), imageView,0);
        LinearLayout videodate = baseViewHolder.getView(R.id.videodate);
        View view = baseViewHolder.getView(R.id.convention_view);
        View beijing = baseViewHolder.getView(R.id.beijing);
        ImageView suo = baseViewHolder.getView(R.id.suo);
        // Integer.parseInt throws NumberFormatException for null, empty or non-numeric text, and
        // the exception escapes convert. "0" or "-1" shows the lock; "3" hides it.
        if (Integer.parseInt(listBean.getNow_counts()) <= 0) {
            beijing.setVisibility(View.VISIBLE);
            suo.setVisibility(View.VISIBLE);
        } else {
            beijing.setVisibility(View.GONE);
            suo.setVisibility(View.GONE);
        }


    }
}
