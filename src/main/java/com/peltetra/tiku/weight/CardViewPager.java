/*
 * Pages through a list by asking a CardHandler for each page's view. bind installs a new
 * PagerAdapter over the given list; the adapter adds the handler's view to the container when a
 * page is created and removes it when the page is destroyed, using the view itself as the page
 * key.
 */
package com.peltetra.tiku.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * 以卡片形式逐页显示一组数据的 ViewPager，每页的视图由 CardHandler 生成
 */
public class CardViewPager extends ViewPager {

    /**
     * Must return a view with no parent each time, because instantiateItem adds it to the pager
     * and a view can have only one parent.
     */
    public interface CardHandler<T> {
        View onBind(Context context, T data, int position);
    }

    public CardViewPager(@NonNull Context context) {
        super(context);
    }

    public CardViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The adapter reads the list live; changing its size afterwards without calling
     * notifyDataSetChanged on the adapter leaves the pager out of step and makes it throw. A null
     * list gives zero pages.
     */
    public <T> void bind(FragmentManager fm, final CardHandler<T> handler, final List<T> data) {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data == null ? 0 : data.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The identity check works because instantiateItem returns the page view itself as
                // its key.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = handler.onBind(container.getContext(), data.get(position), position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }
}
