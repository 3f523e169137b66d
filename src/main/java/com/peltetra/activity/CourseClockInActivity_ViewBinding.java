/*
 * Binds about forty views of CourseClockInActivity to its fields: the custom toolbar, many
 * TextViews and layout rows, several marker views, a Baidu MapView, and the pinglun row. Nine of
 * them also get a click listener. Every one of those listeners calls the same onViewClicked(View)
 * with the tapped view, so the activity must pick the action by view id. Each lookup is
 * independent, so their order has no effect, but every id must exist in the layout with the stated
 * class or the constructor throws. unbind reverses all of this and can run only once.
 */
package com.peltetra.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.peltetra.R;
import com.peltetra.utils.CustomToolBar;

public class CourseClockInActivity_ViewBinding implements Unbinder {
  private CourseClockInActivity target;

  /**
   * There is one saved reference per clickable view; unbind uses it to remove the listener once
   * the target fields are cleared.
   */
  private View viewtvchongxindingwei;

  private View viewrelashangwudaka;

  private View viewrelaxiakedaka;

  private View viewtvbeginphoto;

  private View viewtvdanqianes;

  private View viewtvchongxindingweies;

  private View viewtvoverphoto;

  private View viewtvpingluntiaozhuan;

  private View viewlimearpinglun;

  public CourseClockInActivity_ViewBinding(CourseClockInActivity target) {
    // Uses the window's decor view as the root, so views anywhere in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The two-argument form can also take any other root view, as long as it contains all these ids.
   */
  public CourseClockInActivity_ViewBinding(final CourseClockInActivity target, View source) {
    this.target = target;

    // view is reused for each clickable id: it is found, cast into the field, saved, and then
    // given its listener.
    View view;
    // findRequiredViewAsType finds and casts in one step; a missing id or a different class
    // throws, and the message names the field.
    target.mCustomToolBar = Utils.findRequiredViewAsType(source, R.id.customToolBar, "field 'mCustomToolBar'", CustomToolBar.class);
    target.mTvClockbegintime = Utils.findRequiredViewAsType(source, R.id.tv_clockbegintime, "field 'mTvClockbegintime'", TextView.class);
    // mRelaDakashijian is bound for display only and gets no listener, unlike rela_shangwudaka
    // below.
    target.mRelaDakashijian = Utils.findRequiredViewAsType(source, R.id.rela_dakashijian, "field 'mRelaDakashijian'", RelativeLayout.class);
    target.mTvBegintime = Utils.findRequiredViewAsType(source, R.id.tv_begintime, "field 'mTvBegintime'", TextView.class);
    target.mTvClockinstatus = Utils.findRequiredViewAsType(source, R.id.tv_clockinstatus, "field 'mTvClockinstatus'", TextView.class);
    target.mTvBeginaddress = Utils.findRequiredViewAsType(source, R.id.tv_beginaddress, "field 'mTvBeginaddress'", TextView.class);
    target.mTvDanqian = Utils.findRequiredViewAsType(source, R.id.tv_danqian, "field 'mTvDanqian'", TextView.class);
    // tv_chongxindingwei is both a field and a click source, so it is looked up untyped first and
    // then cast separately.
    view = Utils.findRequiredView(source, R.id.tv_chongxindingwei, "field 'mTvChongxindingwei' and method 'onViewClicked'");
    target.mTvChongxindingwei = Utils.castView(view, R.id.tv_chongxindingwei, "field 'mTvChongxindingwei'", TextView.class);
    viewtvchongxindingwei = view;
    // Like the other eight listeners, this one forwards the tapped view; debouncing drops a second
    // tap that arrives before the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain View fields such as mViewXians are found without a cast, so any view class is accepted
    // at these ids.
    target.mViewXians = Utils.findRequiredView(source, R.id.view_xians, "field 'mViewXians'");
    // Here a whole RelativeLayout row is clickable, so taps inside it that no child view consumes
    // reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.rela_shangwudaka, "field 'mRelaShangwudaka' and method 'onViewClicked'");
    target.mRelaShangwudaka = Utils.castView(view, R.id.rela_shangwudaka, "field 'mRelaShangwudaka'", RelativeLayout.class);
    viewrelashangwudaka = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only TextViews are interleaved between the clickable rows; their position in this
    // list does not change behaviour.
    target.mTvXiaketime = Utils.findRequiredViewAsType(source, R.id.tv_xiaketime, "field 'mTvXiaketime'", TextView.class);
    target.mTvNotopenedyet = Utils.findRequiredViewAsType(source, R.id.tv_notopenedyet, "field 'mTvNotopenedyet'", TextView.class);
    target.mTvClockovertime = Utils.findRequiredViewAsType(source, R.id.tv_clockovertime, "field 'mTvClockovertime'", TextView.class);
    target.mTvClockoverstatus = Utils.findRequiredViewAsType(source, R.id.tv_clockoverstatus, "field 'mTvClockoverstatus'", TextView.class);
    target.mTvClockoveraddress = Utils.findRequiredViewAsType(source, R.id.tv_clockoveraddress, "field 'mTvClockoveraddress'", TextView.class);
    // The field type is LinearLayout, so the layout must declare rela_dakaaddresses as a
    // LinearLayout or the lookup throws.
    target.mRelaDakaaddresses = Utils.findRequiredViewAsType(source, R.id.rela_dakaaddresses, "field 'mRelaDakaaddresses'", LinearLayout.class);
    // rela_xiakedaka is the second clickable row and is bound the same way as rela_shangwudaka.
    view = Utils.findRequiredView(source, R.id.rela_xiakedaka, "field 'mRelaXiakedaka' and method 'onViewClicked'");
    target.mRelaXiakedaka = Utils.castView(view, R.id.rela_xiakedaka, "field 'mRelaXiakedaka'", RelativeLayout.class);
    viewrelaxiakedaka = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewXianpinglun = Utils.findRequiredView(source, R.id.view_xianpinglun, "field 'mViewXianpinglun'");
    target.mRelaWhole = Utils.findRequiredViewAsType(source, R.id.rela_whole, "field 'mRelaWhole'", RelativeLayout.class);
    target.mRelaDakashijianlower = Utils.findRequiredViewAsType(source, R.id.rela_dakashijianlower, "field 'mRelaDakashijianlower'", RelativeLayout.class);
    target.mTvRenwuxia = Utils.findRequiredViewAsType(source, R.id.tv_renwuxia, "field 'mTvRenwuxia'", TextView.class);
    // tv_beginphoto, tv_danqianes, tv_chongxindingweies and tv_overphoto all follow the same
    // pattern: one untyped lookup, one cast, one saved reference, one listener.
    view = Utils.findRequiredView(source, R.id.tv_beginphoto, "field 'mTvBeginphoto' and method 'onViewClicked'");
    target.mTvBeginphoto = Utils.castView(view, R.id.tv_beginphoto, "field 'mTvBeginphoto'", TextView.class);
    viewtvbeginphoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAsrenwu = Utils.findRequiredViewAsType(source, R.id.tv_asrenwu, "field 'mTvAsrenwu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_danqianes, "field 'mTvDanqianes' and method 'onViewClicked'");
    target.mTvDanqianes = Utils.castView(view, R.id.tv_danqianes, "field 'mTvDanqianes'", TextView.class);
    viewtvdanqianes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chongxindingweies, "field 'mTvChongxindingweies' and method 'onViewClicked'");
    target.mTvChongxindingweies = Utils.castView(view, R.id.tv_chongxindingweies, "field 'mTvChongxindingweies'", TextView.class);
    viewtvchongxindingweies = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_overphoto, "field 'mTvOverphoto' and method 'onViewClicked'");
    target.mTvOverphoto = Utils.castView(view, R.id.tv_overphoto, "field 'mTvOverphoto'", TextView.class);
    viewtvoverphoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The MapView is only looked up and stored here; no listener or other call is made on it.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
    target.mViewPinglun = Utils.findRequiredView(source, R.id.view_pinglun, "field 'mViewPinglun'");
    target.mPinglunzhuangtai = Utils.findRequiredViewAsType(source, R.id.pinglunzhuangtai, "field 'mPinglunzhuangtai'", TextView.class);
    // tv_pingluntiaozhuan and limear_pinglun are separate click sources; both call onViewClicked,
    // so their ids must be told apart there.
    view = Utils.findRequiredView(source, R.id.tv_pingluntiaozhuan, "field 'mTvPingluntiaozhuan' and method 'onViewClicked'");
    target.mTvPingluntiaozhuan = Utils.castView(view, R.id.tv_pingluntiaozhuan, "field 'mTvPingluntiaozhuan'", TextView.class);
    viewtvpingluntiaozhuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // limear_pinglun is cast to LinearLayout, so declaring it as a different container class in
    // the layout makes this cast throw.
    view = Utils.findRequiredView(source, R.id.limear_pinglun, "field 'mLimearPinglun' and method 'onViewClicked'");
    target.mLimearPinglun = Utils.castView(view, R.id.limear_pinglun, "field 'mLimearPinglun'", LinearLayout.class);
    viewlimearpinglun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups bind display-only views, which get no listener and no saved reference.
    target.mTvXittime = Utils.findRequiredViewAsType(source, R.id.tv_xittime, "field 'mTvXittime'", TextView.class);
    target.mTvXittimexia = Utils.findRequiredViewAsType(source, R.id.tv_xittimexia, "field 'mTvXittimexia'", TextView.class);
    target.mRelaDakaaddresseslower = Utils.findRequiredViewAsType(source, R.id.rela_dakaaddresseslower, "field 'mRelaDakaaddresseslower'", LinearLayout.class);
    target.mIvBeginaddress = Utils.findRequiredViewAsType(source, R.id.iv_beginaddress, "field 'mIvBeginaddress'", ImageView.class);
    target.mLinerBegin = Utils.findRequiredViewAsType(source, R.id.liner_begin, "field 'mLinerBegin'", LinearLayout.class);
    target.mLinerOver = Utils.findRequiredViewAsType(source, R.id.liner_over, "field 'mLinerOver'", LinearLayout.class);
    target.mIvOveraddress = Utils.findRequiredViewAsType(source, R.id.iv_overaddress, "field 'mIvOveraddress'", ImageView.class);
    // mViewBegin and mViewXiake are untyped like mViewXians, so any view class is accepted.
    target.mViewBegin = Utils.findRequiredView(source, R.id.view_begin, "field 'mViewBegin'");
    target.mViewXiake = Utils.findRequiredView(source, R.id.view_xiake, "field 'mViewXiake'");
  }

  @Override
  public void unbind() {
    CourseClockInActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding views after unbind; touching any of them
    // afterwards gives a NullPointerException.
    target.mCustomToolBar = null;
    target.mTvClockbegintime = null;
    target.mRelaDakashijian = null;
    target.mTvBegintime = null;
    target.mTvClockinstatus = null;
    target.mTvBeginaddress = null;
    target.mTvDanqian = null;
    target.mTvChongxindingwei = null;
    target.mViewXians = null;
    target.mRelaShangwudaka = null;
    target.mTvXiaketime = null;
    target.mTvNotopenedyet = null;
    target.mTvClockovertime = null;
    target.mTvClockoverstatus = null;
    target.mTvClockoveraddress = null;
    target.mRelaDakaaddresses = null;
    target.mRelaXiakedaka = null;
    target.mViewXianpinglun = null;
    target.mRelaWhole = null;
    target.mRelaDakashijianlower = null;
    target.mTvRenwuxia = null;
    target.mTvBeginphoto = null;
    target.mTvAsrenwu = null;
    target.mTvDanqianes = null;
    target.mTvChongxindingweies = null;
    target.mTvOverphoto = null;
    target.mMapView = null;
    target.mViewPinglun = null;
    target.mPinglunzhuangtai = null;
    target.mTvPingluntiaozhuan = null;
    target.mLimearPinglun = null;
    target.mTvXittime = null;
    target.mTvXittimexia = null;
    target.mRelaDakaaddresseslower = null;
    target.mIvBeginaddress = null;
    target.mLinerBegin = null;
    target.mLinerOver = null;
    target.mIvOveraddress = null;
    target.mViewBegin = null;
    target.mViewXiake = null;

    // Listeners are removed through the saved references because the target fields were nulled
    // above; each reference is then dropped as well.
    viewtvchongxindingwei.setOnClickListener(null);
    viewtvchongxindingwei = null;
    viewrelashangwudaka.setOnClickListener(null);
    viewrelashangwudaka = null;
    viewrelaxiakedaka.setOnClickListener(null);
    viewrelaxiakedaka = null;
    viewtvbeginphoto.setOnClickListener(null);
    viewtvbeginphoto = null;
    viewtvdanqianes.setOnClickListener(null);
    viewtvdanqianes = null;
    viewtvchongxindingweies.setOnClickListener(null);
    viewtvchongxindingweies = null;
    viewtvoverphoto.setOnClickListener(null);
    viewtvoverphoto = null;
    viewtvpingluntiaozhuan.setOnClickListener(null);
    viewtvpingluntiaozhuan = null;
    viewlimearpinglun.setOnClickListener(null);
    viewlimearpinglun = null;
  }
}
