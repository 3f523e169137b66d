/*
 * Binds MyFragment's five views and wires its three clickable rows to onViewClicked, then undoes
 * both on unbind. Each clickable view is kept in its own field because unbind still needs it after
 * the fragment's view fields have been nulled. The listeners hold the fragment itself, so removing
 * them in unbind stops clicks from reaching a fragment whose views are gone.
 */
package com.peltetra.wordclock.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetra.R;

public class MyFragment_ViewBinding implements Unbinder {
    private MyFragment target;

    private View dancikuClick;
    private View xuexishezhiClick;
    private View bangzhuClick;

    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        target.touxiang = Utils.findRequiredViewAsType(source, R.id.touxiang, "field 'touxiang'", ImageView.class);
        View view;
        // findRequiredView only checks that the view exists; castView then checks its type, and
        // the message names both the field and the click method so a failure points at either.
        view = Utils.findRequiredView(source, R.id.danciku, "field 'danciku' and method 'onViewClicked'");
        target.danciku = Utils.castView(view, R.id.danciku, "field 'danciku'", RelativeLayout.class);
        dancikuClick = view;
        // The debouncing listener drops a rapid second tap until it re-enables itself on the main
        // thread; the clicked view is passed on so the fragment's switch can tell the rows apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.xuexishezhi, "field 'xuexishezhi' and method 'onViewClicked'");
        target.xuexishezhi = Utils.castView(view, R.id.xuexishezhi, "field 'xuexishezhi'", RelativeLayout.class);
        xuexishezhiClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bangzhu, "field 'bangzhu' and method 'onViewClicked'");
        target.bangzhu = Utils.castView(view, R.id.bangzhu, "field 'bangzhu'", RelativeLayout.class);
        bangzhuClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    }

    @Override
    public void unbind() {
        MyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw instead of calling setOnClickListener
        // on click fields already set to null.
        this.target = null;

        target.touxiang = null;
        target.danciku = null;
        target.xuexishezhi = null;
        target.bangzhu = null;
        target.name = null;

        dancikuClick.setOnClickListener(null);
        dancikuClick = null;
        xuexishezhiClick.setOnClickListener(null);
        xuexishezhiClick = null;
        bangzhuClick.setOnClickListener(null);
        bangzhuClick = null;
    }
}
