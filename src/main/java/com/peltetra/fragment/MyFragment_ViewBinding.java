/*
 * Binds a MyFragment's views from an inflated layout. The constructor looks up each id under the
 * source view, casts it and writes it into the fragment's field. It hooks every clickable view to
 * the fragment's single onViewClicked method through a debouncing listener, and keeps its own
 * reference to each of those views so unbind can detach the listeners later. Construct it on the
 * UI thread once the layout exists; unbind then runs once, clearing both the fragment's fields and
 * the held views.
 */
package com.peltetra.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetra.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound fields. Unbind nulls it, and a null here is how a second
   * unbind is detected.
   */
  private MyFragment target;

  /**
   * Each View field from here down is held only so unbind can remove the click listener set on it;
   * the fragment never sees these references.
   */
  private View myheadView;

  private View llUserinfoView;

  private View llStudyhistoryView;

  private View llQunView;

  private View llAboutusView;

  private View llSuggestView;

  private View llClearcacheView;

  private View tvExitView;

  private View newsView;

  private View llZixunView;

  private View linreaSssView;

  private View mykechengView;

  private View llDanciView;

  private View llZhiboView;

  private View llMyclassisnewView;

  private View llOrderView;

  private View llCouponView;

  private View llCollectionView;

  private View llAddressView;

  /**
   * Any id missing from source, or a view of the wrong class, makes the Butter Knife Utils call
   * throw. The quoted description names the field or method in the message, so the layout must
   * contain every id used here.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view in turn; each block copies it into its own field
    // before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.myhead, "field 'mMyhead' and method 'onViewClicked'");
    target.mMyhead = Utils.castView(view, R.id.myhead, "field 'mMyhead'", ImageView.class);
    myheadView = view;
    // Every listener passes the clicked view itself, so onViewClicked must tell the rows apart by
    // the view it receives. The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views such as the name and school are found and cast in one call and get no
    // listener, so unbind needs no held reference for them.
    target.mMyname = Utils.findRequiredViewAsType(source, R.id.myname, "field 'mMyname'", TextView.class);
    target.mMyschool = Utils.findRequiredViewAsType(source, R.id.myschool, "field 'mMyschool'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_userinfo, "field 'mLlUserinfo' and method 'onViewClicked'");
    target.mLlUserinfo = Utils.castView(view, R.id.ll_userinfo, "field 'mLlUserinfo'", RelativeLayout.class);
    llUserinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_studyhistory, "field 'mLlStudyhistory' and method 'onViewClicked'");
    target.mLlStudyhistory = Utils.castView(view, R.id.ll_studyhistory, "field 'mLlStudyhistory'", LinearLayout.class);
    llStudyhistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound the same way, without a click handler; mMyqun, mGraduateTime and mTvCacheSize below
    // follow the same pattern.
    target.mMyziliaovideo = Utils.findRequiredViewAsType(source, R.id.myziliaovideo, "field 'mMyziliaovideo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_qun, "field 'mLlQun' and method 'onViewClicked'");
    target.mLlQun = Utils.castView(view, R.id.ll_qun, "field 'mLlQun'", RelativeLayout.class);
    llQunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aboutus, "field 'mLlAboutus' and method 'onViewClicked'");
    target.mLlAboutus = Utils.castView(view, R.id.ll_aboutus, "field 'mLlAboutus'", RelativeLayout.class);
    llAboutusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_suggest, "field 'mLlSuggest' and method 'onViewClicked'");
    target.mLlSuggest = Utils.castView(view, R.id.ll_suggest, "field 'mLlSuggest'", RelativeLayout.class);
    llSuggestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clearcache, "field 'mLlClearcache' and method 'onViewClicked'");
    target.mLlClearcache = Utils.castView(view, R.id.ll_clearcache, "field 'mLlClearcache'", RelativeLayout.class);
    llClearcacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMyqun = Utils.findRequiredViewAsType(source, R.id.myqun, "field 'mMyqun'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'mTvExit' and method 'onViewClicked'");
    target.mTvExit = Utils.castView(view, R.id.tv_exit, "field 'mTvExit'", TextView.class);
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGraduateTime = Utils.findRequiredViewAsType(source, R.id.graduateTime, "field 'mGraduateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.news, "field 'mNews' and method 'onViewClicked'");
    target.mNews = Utils.castView(view, R.id.news, "field 'mNews'", ImageView.class);
    newsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cacheSize, "field 'mTvCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zixun, "field 'mLlZixun' and method 'onViewClicked'");
    target.mLlZixun = Utils.castView(view, R.id.ll_zixun, "field 'mLlZixun'", RelativeLayout.class);
    llZixunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linrea_sss, "field 'mLinreaSss' and method 'onViewClicked'");
    target.mLinreaSss = Utils.castView(view, R.id.linrea_sss, "field 'mLinreaSss'", RelativeLayout.class);
    linreaSssView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mykecheng and the Danci, Zhibo and Myclassisnew rows are cast to LinearLayout, while most
    // earlier rows are RelativeLayouts. castView checks the class, so changing a row's root type
    // in the layout means changing the class here and the fragment field together.
    view = Utils.findRequiredView(source, R.id.mykecheng, "field 'mMykecheng' and method 'onViewClicked'");
    target.mMykecheng = Utils.castView(view, R.id.mykecheng, "field 'mMykecheng'", LinearLayout.class);
    mykechengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_danci, "field 'mLlDanci' and method 'onViewClicked'");
    target.mLlDanci = Utils.castView(view, R.id.ll_danci, "field 'mLlDanci'", LinearLayout.class);
    llDanciView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhibo, "field 'mLlZhibo' and method 'onViewClicked'");
    target.mLlZhibo = Utils.castView(view, R.id.ll_zhibo, "field 'mLlZhibo'", LinearLayout.class);
    llZhiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myclassisnew, "field 'mLlMyclassisnew' and method 'onViewClicked'");
    target.mLlMyclassisnew = Utils.castView(view, R.id.ll_myclassisnew, "field 'mLlMyclassisnew'", LinearLayout.class);
    llMyclassisnewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last four views are wired only for clicks. The description names no field, nothing is
    // written into the fragment, and only this binding holds them.
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'onViewClicked'");
    llOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onViewClicked'");
    llCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onViewClicked'");
    llCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears everything the constructor set, in two passes: first the fragment's 21 view fields,
   * then the 19 held click views, each losing its listener before its reference is dropped.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A binding can be unbound only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the other steps, so if a later step fails, the binding still counts as
    // unbound.
    this.target = null;

    target.mMyhead = null;
    target.mMyname = null;
    target.mMyschool = null;
    target.mLlUserinfo = null;
    target.mLlStudyhistory = null;
    target.mMyziliaovideo = null;
    target.mLlQun = null;
    target.mLlAboutus = null;
    target.mLlSuggest = null;
    target.mLlClearcache = null;
    target.mMyqun = null;
    target.mTvExit = null;
    target.mGraduateTime = null;
    target.mNews = null;
    target.mTvCacheSize = null;
    target.mLlZixun = null;
    target.mLinreaSss = null;
    target.mMykecheng = null;
    target.mLlDanci = null;
    target.mLlZhibo = null;
    target.mLlMyclassisnew = null;

    // Passing null removes the debouncing listener. Its anonymous class captures the fragment, so
    // a view that outlives the binding no longer calls into it.
    myheadView.setOnClickListener(null);
    myheadView = null;
    llUserinfoView.setOnClickListener(null);
    llUserinfoView = null;
    llStudyhistoryView.setOnClickListener(null);
    llStudyhistoryView = null;
    llQunView.setOnClickListener(null);
    llQunView = null;
    llAboutusView.setOnClickListener(null);
    llAboutusView = null;
    llSuggestView.setOnClickListener(null);
    llSuggestView = null;
    llClearcacheView.setOnClickListener(null);
    llClearcacheView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
    newsView.setOnClickListener(null);
    newsView = null;
    llZixunView.setOnClickListener(null);
    llZixunView = null;
    linreaSssView.setOnClickListener(null);
    linreaSssView = null;
    mykechengView.setOnClickListener(null);
    mykechengView = null;
    llDanciView.setOnClickListener(null);
    llDanciView = null;
    llZhiboView.setOnClickListener(null);
    llZhiboView = null;
    llMyclassisnewView.setOnClickListener(null);
    llMyclassisnewView = null;
    // The click-only views are released here too, although the fragment never had fields for them.
    llOrderView.setOnClickListener(null);
    llOrderView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;
    llCollectionView.setOnClickListener(null);
    llCollectionView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
  }
}
