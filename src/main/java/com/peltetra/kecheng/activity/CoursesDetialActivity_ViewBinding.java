/*
 * Binds the course detail screen's views into fields of the activity and routes clicks on three of
 * them (consultation, collection and all_add_buy) to the activity's single onClick method. The
 * three clickable views are also kept in this binding, so unbind can detach their listeners after
 * nulling the activity's fields.
 */
package com.peltetra.kecheng.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.peltetra.R;
import com.peltetra.utils.CustomToolBar;

public class CoursesDetialActivity_ViewBinding implements Unbinder {
  private CoursesDetialActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View consultationView;

  private View collectionView;

  private View allAddBuyView;

  /**
   * Binds against the window's decor view, so the content view must already be set.
   */
  public CoursesDetialActivity_ViewBinding(CoursesDetialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it and call its onClick.
   */
  public CoursesDetialActivity_ViewBinding(final CoursesDetialActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup followed by castView means the same view is both stored in the field and
    // given a listener; a missing id or a wrong type throws.
    view = Utils.findRequiredView(source, R.id.consultation, "field 'mConsultation' and method 'onClick'");
    target.mConsultation = Utils.castView(view, R.id.consultation, "field 'mConsultation'", LinearLayout.class);
    consultationView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to doClick. All three
    // listeners pass the clicked view to the same target.onClick, so that one handler serves all
    // three views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a click listener.
    target.mCollectImg = Utils.findRequiredViewAsType(source, R.id.collect_img, "field 'mCollectImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.collection, "field 'mCollection' and method 'onClick'");
    target.mCollection = Utils.castView(view, R.id.collection, "field 'mCollection'", LinearLayout.class);
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_add_buy, "field 'mAllAddBuy' and method 'onClick'");
    target.mAllAddBuy = Utils.castView(view, R.id.all_add_buy, "field 'mAllAddBuy'", TextView.class);
    allAddBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining bindings are plain field assignments with no listeners.
    target.mBuyBottom = Utils.findRequiredViewAsType(source, R.id.buy_bottom, "field 'mBuyBottom'", LinearLayout.class);
    target.mCoverPhoto = Utils.findRequiredViewAsType(source, R.id.cover_photo, "field 'mCoverPhoto'", ImageView.class);
    target.mCourseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'mCourseName'", TextView.class);
    target.mCoursePrice = Utils.findRequiredViewAsType(source, R.id.course_price, "field 'mCoursePrice'", TextView.class);
    target.mStudentNum = Utils.findRequiredViewAsType(source, R.id.student_num, "field 'mStudentNum'", TextView.class);
    target.mOriginalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'mOriginalPrice'", TextView.class);
    target.mCourseItem = Utils.findRequiredViewAsType(source, R.id.course_item, "field 'mCourseItem'", LinearLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", CoordinatorLayout.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CustomToolBar.class);
    target.mLlNowprice = Utils.findRequiredViewAsType(source, R.id.ll_nowprice, "field 'mLlNowprice'", LinearLayout.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
    target.mCoursePriceses = Utils.findRequiredViewAsType(source, R.id.course_priceses, "field 'mCoursePriceses'", TextView.class);
  }

  @Override
  public void unbind() {
    CoursesDetialActivity target = this.target;
    // A second unbind throws before any listener is touched, so the nulled view fields below are
    // never dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConsultation = null;
    target.mCollectImg = null;
    target.mCollection = null;
    target.mAllAddBuy = null;
    target.mBuyBottom = null;
    target.mCoverPhoto = null;
    target.mCourseName = null;
    target.mCoursePrice = null;
    target.mStudentNum = null;
    target.mOriginalPrice = null;
    target.mCourseItem = null;
    target.mViewpager = null;
    target.mSwipeTarget = null;
    target.mLlBottom = null;
    target.mTitlebar = null;
    target.mLlNowprice = null;
    target.mTab = null;
    target.mCoursePriceses = null;

    // Removing the listeners drops their captured references to the activity; this uses the views
    // held here, not the activity fields nulled above.
    consultationView.setOnClickListener(null);
    consultationView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    allAddBuyView.setOnClickListener(null);
    allAddBuyView = null;
  }
}
