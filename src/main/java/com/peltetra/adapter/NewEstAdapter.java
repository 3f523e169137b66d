/*
 * Binds each news item's title, description and thumbnail, and opens WebViewActivity on a row tap
 * with the item's link and sharing details. The thumbnail path is prefixed with "https:" both for
 * loading and for the thumb extra. Taps launch only when DensityUtil.isFastClick returns true.
 */
package com.peltetra.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.peltetra.R;
import com.peltetra.activity.WebViewActivity;
import com.peltetra.base.BaseRecyclerAdapter;
import com.peltetra.base.CommonViewHolder;
import com.peltetra.beans.NewsEstBean;
import com.peltetra.utils.DensityUtil;
import com.peltetra.utils.GlideUtils;

import java.util.List;

public class NewEstAdapter extends BaseRecyclerAdapter<NewsEstBean.DataBean> {

    public NewEstAdapter(Context context, List<NewsEstBean.DataBean> data, int layoutId) {
        super(context, data, layoutId);
    }


    @Override
    protected void bindData(CommonViewHolder commonViewHolder, NewsEstBean.DataBean newsEstBean, int position) {
        //加载数据
        commonViewHolder.setText(R.id.newstvneir, newsEstBean.getDescription());
        commonViewHolder.setText(R.id.newstvbiao, newsEstBean.getTitle());
        ImageView iv  = commonViewHolder.getView(R.id.newsiv);
        GlideUtils.showCorner(mContext, "https:"+newsEstBean.getThumb(), iv,0);
        View viewLiner = commonViewHolder.getView(R.id.newest_view);
        // Only the last index hides the divider; e.g. with 3 items, only position 2 does.
        if (dataList.size()-1==position){
            viewLiner.setVisibility(View.GONE);
        }

        LinearLayout all_liner = commonViewHolder.getView(R.id.all_liner);
        all_liner.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (DensityUtil.isFastClick()){
                            Intent intent = new Intent(mContext, WebViewActivity.class);
                            // The flag is appended with "&", so a link ending in "?id=7" becomes
                            // "?id=7&type=app", while a link with no query string gets "&type=app"
                            // added as it is.
                            intent.putExtra("url",newsEstBean.getUrl()+"&type=app");
                            // urlname carries the fixed label "最新活动", the same for every item.
                            intent.putExtra("urlname","最新活动");
                            intent.putExtra("title",newsEstBean.getTitle());
                            intent.putExtra("description",newsEstBean.getDescription());
                            intent.putExtra("thumb","https:"+newsEstBean.getThumb());
                            mContext.startActivity(intent);
                        }

                    }
                }
        );
    }
}
