/*
 * Pages through image paths or URLs, one zoomable PhotoView page per entry, each loaded with
 * Glide. Pages are inflated when the pager asks for them, added to the container, and removed in
 * destroyItem. The page view itself is the key object, which is why isViewFromObject compares by
 * identity.
 */
package com.peltetra.kecheng.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import cc.shinichi.library.view.photoview.PhotoView;

import com.bumptech.glide.Glide;
import com.peltetra.R;

import java.util.List;

public class SelectViewPagerAdapter extends PagerAdapter {

    private Context context;

    private List<String> imgList;

    public SelectViewPagerAdapter(Context context, List<String> imgList) {
        this.context = context;
        this.imgList = imgList;
    }

    @Override
    public int getCount() {
        return imgList.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes the pager drop and rebuild every page on
        // notifyDataSetChanged, so edits to imgList show up even when entries only change places.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View inflate = getItemView(R.layout.view_pager_img);
        PhotoView photoView = inflate.findViewById(R.id.img_iv);
        Glide.with(context).load(imgList.get(position)).into(photoView);
        container.addView(inflate);
        return inflate;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This holds because instantiateItem returns the inflated view itself as the key.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    private View getItemView(int layoutId) {
        // The view is inflated with no parent, and instantiateItem adds it to the container.
        return LayoutInflater.from(context).inflate(layoutId, null, false);
    }
}
