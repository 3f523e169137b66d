/*
 * Wires SecKillzixunDetialActivity's annotated fields to views in its layout and routes clicks on
 * the consultation, collection and buy views to its onViewClicked. Each view is fetched by id from
 * the given root and cast, and binding fails at once if a view is absent or of another type. The
 * three clickable views are also kept here so unbind can detach their listeners after nulling the
 * activity's fields. Unbind may run only once.
 */
package com.peltetra.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.peltetra.R;
import com.peltetra.utils.CustomToolBar;

public class SecKillzixunDetialActivity_ViewBinding implements Unbinder {
  private SecKillzixunDetialActivity target;

  /**
   * Kept only so unbind can remove the click listeners; the activity's own fields are nulled
   * separately.
   */
  private View mConsultationView;
  private View mCollectionView;
  private View mAllAddBuyView;

  /**
   * Searches the whole window through its decor view, so the activity's content view must already
   * be set.
   */
  public SecKillzixunDetialActivity_ViewBinding(SecKillzixunDetialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SecKillzixunDetialActivity_ViewBinding(final SecKillzixunDetialActivity target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CustomToolBar.class);
    View view;
    // Found once as a plain View so the same instance is both cast into the field and given the
    // listener. The description string is what the error names if the id is missing.
    view = Utils.findRequiredView(source, R.id.consultation, "field 'mConsultation' and method 'onViewClicked'");
    target.mConsultation = Utils.castView(view, R.id.consultation, "field 'mConsultation'", LinearLayout.class);
    mConsultationView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // dispatched, so a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.mCollectImg = Utils.findRequiredViewAsType(source, R.id.collect_img, "field 'mCollectImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.collection, "field 'mCollection' and method 'onViewClicked'");
    target.mCollection = Utils.castView(view, R.id.collection, "field 'mCollection'", LinearLayout.class);
    mCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_add_buy, "field 'mAllAddBuy' and method 'onViewClicked'");
    target.mAllAddBuy = Utils.castView(view, R.id.all_add_buy, "field 'mAllAddBuy'", TextView.class);
    mAllAddBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views carry no listener and are only found and cast.
    target.mBuyBottom = Utils.findRequiredViewAsType(source, R.id.buy_bottom, "field 'mBuyBottom'", LinearLayout.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mCoverPhoto = Utils.findRequiredViewAsType(source, R.id.cover_photo, "field 'mCoverPhoto'", ImageView.class);
    target.mCourseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'mCourseName'", TextView.class);
    target.mCoursePriceses = Utils.findRequiredViewAsType(source, R.id.course_priceses, "field 'mCoursePriceses'", TextView.class);
    target.mCoursePrice = Utils.findRequiredViewAsType(source, R.id.course_price, "field 'mCoursePrice'", TextView.class);
    target.mLlNowprice = Utils.findRequiredViewAsType(source, R.id.ll_nowprice, "field 'mLlNowprice'", LinearLayout.class);
    target.mOriginalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'mOriginalPrice'", TextView.class);
    target.mStudentNum = Utils.findRequiredViewAsType(source, R.id.student_num, "field 'mStudentNum'", TextView.class);
    target.mCourseItem = Utils.findRequiredViewAsType(source, R.id.course_item, "field 'mCourseItem'", LinearLayout.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    SecKillzixunDetialActivity target = this.target;
    // Unbinding twice throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mConsultation = null;
    target.mCollectImg = null;
    target.mCollection = null;
    target.mAllAddBuy = null;
    target.mBuyBottom = null;
    target.mLlBottom = null;
    target.mCoverPhoto = null;
    target.mCourseName = null;
    target.mCoursePriceses = null;
    target.mCoursePrice = null;
    target.mLlNowprice = null;
    target.mOriginalPrice = null;
    target.mStudentNum = null;
    target.mCourseItem = null;
    target.mTab = null;
    target.mViewpager = null;
    target.mSwipeTarget = null;

    // Detaching the listeners stops the anonymous classes, which capture target, from reaching the
    // activity after unbind.
    mConsultationView.setOnClickListener(null);
    mConsultationView = null;
    mCollectionView.setOnClickListener(null);
    mCollectionView = null;
    mAllAddBuyView.setOnClickListener(null);
    mAllAddBuyView = null;
  }
}
