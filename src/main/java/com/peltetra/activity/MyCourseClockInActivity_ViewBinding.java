/*
 * Connects a MyCourseClockInActivity to the views of its layout and later detaches it again. The
 * constructor looks up each view by resource id and stores it in the matching activity field,
 * failing fast if a view is absent or of the wrong type. Nine of those views also get a click
 * listener that forwards to the activity's onViewClicked. unbind reverses this: it clears every
 * activity field, removes the nine listeners and drops its own references, and it may be called
 * only once.
 */
package com.peltetra.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.peltetra.R;

public class MyCourseClockInActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null and then uses that null to detect a second unbind.
   */
  private MyCourseClockInActivity target;

  /**
   * The nine View fields below keep the clickable views themselves, so unbind can still reach them
   * to remove their listeners after the activity's own fields have been nulled.
   */
  private View calendarClick;

  private View beginPhotoClick;

  private View shangwudakaClick;

  private View chongxindingweiClick;

  private View overPhotoClick;

  private View xiakedakaClick;

  private View chongxindingweiesClick;

  private View limearPinglunClick;

  private View pingluntiaozhuanClick;

  public MyCourseClockInActivity_ViewBinding(MyCourseClockInActivity target) {
    // Looks views up under the window's decor view, so the activity's content must already be set;
    // otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in the order the fields are listed; target is final because the anonymous listeners
   * capture it.
   */
  public MyCourseClockInActivity_ViewBinding(final MyCourseClockInActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException when the id is absent from the
    // layout or the view is of another class. The quoted text only feeds that error message, which
    // is why the clickable entries also name onViewClicked.
    target.mIvMyclasshead = Utils.findRequiredViewAsType(source, R.id.iv_myclasshead, "field 'mIvMyclasshead'", ImageView.class);
    target.mTvMyclassname = Utils.findRequiredViewAsType(source, R.id.tv_myclassname, "field 'mTvMyclassname'", TextView.class);
    target.mTvMyclasscampus = Utils.findRequiredViewAsType(source, R.id.tv_myclasscampus, "field 'mTvMyclasscampus'", TextView.class);
    target.mTvMyclasses = Utils.findRequiredViewAsType(source, R.id.tv_myclasses, "field 'mTvMyclasses'", TextView.class);
    // Clickable views go through findRequiredView and then castView: the untyped view is kept here
    // for the listener and for unbind, while the typed one is stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_myclasscalendar, "field 'mTvMyclasscalendar' and method 'onViewClicked'");
    target.mTvMyclasscalendar = Utils.castView(view, R.id.tv_myclasscalendar, "field 'mTvMyclasscalendar'", TextView.class);
    // Stored only for unbind; the constructor never reads it again.
    calendarClick = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has run the re-enable step queued by the previous click, so a quick double tap reaches
    // onViewClicked once. doClick passes the tapped view along, so the single handler receives
    // whichever of the nine was hit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvCurrentdate = Utils.findRequiredViewAsType(source, R.id.tv_currentdate, "field 'mTvCurrentdate'", TextView.class);
    target.mTvClockedtimes = Utils.findRequiredViewAsType(source, R.id.tv_clockedtimes, "field 'mTvClockedtimes'", TextView.class);
    target.mRecyPunchlist = Utils.findRequiredViewAsType(source, R.id.recy_punchlist, "field 'mRecyPunchlist'", RecyclerView.class);
    target.mMapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapview'", MapView.class);
    // Bound as a plain View with findRequiredView, so no type check is made for this entry or for
    // mViewXians, mViewXiake, mViewXianpinglun and mViewPinglun.
    target.mViewBegin = Utils.findRequiredView(source, R.id.view_begin, "field 'mViewBegin'");
    target.mTvBegintime = Utils.findRequiredViewAsType(source, R.id.tv_begintime, "field 'mTvBegintime'", TextView.class);
    target.mViewXians = Utils.findRequiredView(source, R.id.view_xians, "field 'mViewXians'");
    target.mTvClockbegintime = Utils.findRequiredViewAsType(source, R.id.tv_clockbegintime, "field 'mTvClockbegintime'", TextView.class);
    target.mTvClockinstatus = Utils.findRequiredViewAsType(source, R.id.tv_clockinstatus, "field 'mTvClockinstatus'", TextView.class);
    target.mRelaDakashijian = Utils.findRequiredViewAsType(source, R.id.rela_dakashijian, "field 'mRelaDakashijian'", RelativeLayout.class);
    target.mIvBeginaddress = Utils.findRequiredViewAsType(source, R.id.iv_beginaddress, "field 'mIvBeginaddress'", ImageView.class);
    target.mTvBeginaddress = Utils.findRequiredViewAsType(source, R.id.tv_beginaddress, "field 'mTvBeginaddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_beginphoto, "field 'mTvBeginphoto' and method 'onViewClicked'");
    target.mTvBeginphoto = Utils.castView(view, R.id.tv_beginphoto, "field 'mTvBeginphoto'", TextView.class);
    beginPhotoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRelaDakaaddresses = Utils.findRequiredViewAsType(source, R.id.rela_dakaaddresses, "field 'mRelaDakaaddresses'", LinearLayout.class);
    target.mTvAsrenwu = Utils.findRequiredViewAsType(source, R.id.tv_asrenwu, "field 'mTvAsrenwu'", TextView.class);
    target.mTvXittime = Utils.findRequiredViewAsType(source, R.id.tv_xittime, "field 'mTvXittime'", TextView.class);
    // This click target is cast to RelativeLayout, as is rela_xiakedaka, and limear_pinglun is
    // cast to LinearLayout. A mismatch between the layout file and these classes fails here at
    // bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.rela_shangwudaka, "field 'mRelaShangwudaka' and method 'onViewClicked'");
    target.mRelaShangwudaka = Utils.castView(view, R.id.rela_shangwudaka, "field 'mRelaShangwudaka'", RelativeLayout.class);
    shangwudakaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvDanqian = Utils.findRequiredViewAsType(source, R.id.tv_danqian, "field 'mTvDanqian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_chongxindingwei, "field 'mTvChongxindingwei' and method 'onViewClicked'");
    target.mTvChongxindingwei = Utils.castView(view, R.id.tv_chongxindingwei, "field 'mTvChongxindingwei'", TextView.class);
    chongxindingweiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLinerBegin = Utils.findRequiredViewAsType(source, R.id.liner_begin, "field 'mLinerBegin'", LinearLayout.class);
    target.mViewXiake = Utils.findRequiredView(source, R.id.view_xiake, "field 'mViewXiake'");
    target.mTvXiaketime = Utils.findRequiredViewAsType(source, R.id.tv_xiaketime, "field 'mTvXiaketime'", TextView.class);
    target.mViewXianpinglun = Utils.findRequiredView(source, R.id.view_xianpinglun, "field 'mViewXianpinglun'");
    target.mTvNotopenedyet = Utils.findRequiredViewAsType(source, R.id.tv_notopenedyet, "field 'mTvNotopenedyet'", TextView.class);
    target.mTvClockovertime = Utils.findRequiredViewAsType(source, R.id.tv_clockovertime, "field 'mTvClockovertime'", TextView.class);
    target.mTvClockoverstatus = Utils.findRequiredViewAsType(source, R.id.tv_clockoverstatus, "field 'mTvClockoverstatus'", TextView.class);
    target.mRelaDakashijianlower = Utils.findRequiredViewAsType(source, R.id.rela_dakashijianlower, "field 'mRelaDakashijianlower'", RelativeLayout.class);
    target.mIvOveraddress = Utils.findRequiredViewAsType(source, R.id.iv_overaddress, "field 'mIvOveraddress'", ImageView.class);
    target.mTvClockoveraddress = Utils.findRequiredViewAsType(source, R.id.tv_clockoveraddress, "field 'mTvClockoveraddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_overphoto, "field 'mTvOverphoto' and method 'onViewClicked'");
    target.mTvOverphoto = Utils.castView(view, R.id.tv_overphoto, "field 'mTvOverphoto'", TextView.class);
    overPhotoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRelaDakaaddresseslower = Utils.findRequiredViewAsType(source, R.id.rela_dakaaddresseslower, "field 'mRelaDakaaddresseslower'", LinearLayout.class);
    target.mTvRenwuxia = Utils.findRequiredViewAsType(source, R.id.tv_renwuxia, "field 'mTvRenwuxia'", TextView.class);
    target.mTvXittimexia = Utils.findRequiredViewAsType(source, R.id.tv_xittimexia, "field 'mTvXittimexia'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rela_xiakedaka, "field 'mRelaXiakedaka' and method 'onViewClicked'");
    target.mRelaXiakedaka = Utils.castView(view, R.id.rela_xiakedaka, "field 'mRelaXiakedaka'", RelativeLayout.class);
    xiakedakaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvDanqianes = Utils.findRequiredViewAsType(source, R.id.tv_danqianes, "field 'mTvDanqianes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_chongxindingweies, "field 'mTvChongxindingweies' and method 'onViewClicked'");
    target.mTvChongxindingweies = Utils.castView(view, R.id.tv_chongxindingweies, "field 'mTvChongxindingweies'", TextView.class);
    chongxindingweiesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLinerOver = Utils.findRequiredViewAsType(source, R.id.liner_over, "field 'mLinerOver'", LinearLayout.class);
    target.mViewPinglun = Utils.findRequiredView(source, R.id.view_pinglun, "field 'mViewPinglun'");
    target.mPinglunzhuangtai = Utils.findRequiredViewAsType(source, R.id.pinglunzhuangtai, "field 'mPinglunzhuangtai'", TextView.class);
    view = Utils.findRequiredView(source, R.id.limear_pinglun, "field 'mLimearPinglun' and method 'onViewClicked'");
    target.mLimearPinglun = Utils.castView(view, R.id.limear_pinglun, "field 'mLimearPinglun'", LinearLayout.class);
    limearPinglunClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pingluntiaozhuan, "field 'mTvPingluntiaozhuan' and method 'onViewClicked'");
    target.mTvPingluntiaozhuan = Utils.castView(view, R.id.tv_pingluntiaozhuan, "field 'mTvPingluntiaozhuan'", TextView.class);
    pingluntiaozhuanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRelaWhole = Utils.findRequiredViewAsType(source, R.id.rela_whole, "field 'mRelaWhole'", RelativeLayout.class);
    // A missing id anywhere aborts construction part way, leaving the fields set and the listeners
    // attached before that point in place.
    target.mRelaDakarenwureal = Utils.findRequiredViewAsType(source, R.id.rela_dakarenwureal, "field 'mRelaDakarenwureal'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyCourseClockInActivity target = this.target;
    // A second call throws here, before any field is touched, because the first call cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work so the check above catches any later call; the remaining
    // steps use the local copy.
    this.target = null;

    // Nulling the activity's fields lets the views be collected while the activity object lives
    // on; any later use of them in the activity sees null.
    target.mIvMyclasshead = null;
    target.mTvMyclassname = null;
    target.mTvMyclasscampus = null;
    target.mTvMyclasses = null;
    target.mTvMyclasscalendar = null;
    target.mTvCurrentdate = null;
    target.mTvClockedtimes = null;
    target.mRecyPunchlist = null;
    target.mMapview = null;
    target.mViewBegin = null;
    target.mTvBegintime = null;
    target.mViewXians = null;
    target.mTvClockbegintime = null;
    target.mTvClockinstatus = null;
    target.mRelaDakashijian = null;
    target.mIvBeginaddress = null;
    target.mTvBeginaddress = null;
    target.mTvBeginphoto = null;
    target.mRelaDakaaddresses = null;
    target.mTvAsrenwu = null;
    target.mTvXittime = null;
    target.mRelaShangwudaka = null;
    target.mTvDanqian = null;
    target.mTvChongxindingwei = null;
    target.mLinerBegin = null;
    target.mViewXiake = null;
    target.mTvXiaketime = null;
    target.mViewXianpinglun = null;
    target.mTvNotopenedyet = null;
    target.mTvClockovertime = null;
    target.mTvClockoverstatus = null;
    target.mRelaDakashijianlower = null;
    target.mIvOveraddress = null;
    target.mTvClockoveraddress = null;
    target.mTvOverphoto = null;
    target.mRelaDakaaddresseslower = null;
    target.mTvRenwuxia = null;
    target.mTvXittimexia = null;
    target.mRelaXiakedaka = null;
    target.mTvDanqianes = null;
    target.mTvChongxindingweies = null;
    target.mLinerOver = null;
    target.mViewPinglun = null;
    target.mPinglunzhuangtai = null;
    target.mLimearPinglun = null;
    target.mTvPingluntiaozhuan = null;
    target.mRelaWhole = null;
    target.mRelaDakarenwureal = null;

    // Listeners are removed through this class's own references, since the matching activity
    // fields were nulled above. Each removal also releases the anonymous listener's hold on
    // target.
    calendarClick.setOnClickListener(null);
    calendarClick = null;
    beginPhotoClick.setOnClickListener(null);
    beginPhotoClick = null;
    shangwudakaClick.setOnClickListener(null);
    shangwudakaClick = null;
    chongxindingweiClick.setOnClickListener(null);
    chongxindingweiClick = null;
    overPhotoClick.setOnClickListener(null);
    overPhotoClick = null;
    xiakedakaClick.setOnClickListener(null);
    xiakedakaClick = null;
    chongxindingweiesClick.setOnClickListener(null);
    chongxindingweiesClick = null;
    limearPinglunClick.setOnClickListener(null);
    limearPinglunClick = null;
    pingluntiaozhuanClick.setOnClickListener(null);
    pingluntiaozhuanClick = null;
  }
}
