/*
 * Wires the views of a home page layout into fields of a HomePageFragment and routes taps on
 * seventeen of those views to the fragment's single onViewClicked handler. The constructor looks
 * up each view by id under the given root, casts it to the declared widget type, and stores it on
 * the fragment. For clickable views it also keeps its own reference so the listener can be removed
 * later. unbind reverses all of this once: it nulls the 26 fragment fields, detaches the 17
 * listeners, and drops this binding's references, after which a second call fails.
 */
package com.peltetra.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peltetra.R;
import com.peltetra.utils.ScrrollTextView;
import com.youth.banner.Banner;

/**
 * Holds the fragment and every clicked view between construction and unbind; the target field
 * doubles as the "still bound" flag that unbind checks.
 */
public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind, so a null value means the bindings
   * are already gone.
   */
  private HomePageFragment target;

  /**
   * Each view… field below keeps the exact view a listener was attached to, so unbind can detach
   * it even when the fragment has no field for that view, as with the last four clickable views.
   */
  private View viewresbbk;

  private View viewrexxkc;

  private View viewrekscx;

  private View viewrebkzl;

  private View viewzuixin;

  private View viewrelasecondtime;

  private View viewrelahundreddays;

  private View viewrelahighscorexueba;

  private View viewrelabranchindex;

  private View viewrelapromotionlist;

  private View viewtvremenkeces;

  private View viewrelakaoqindakas;

  private View vieweventsimages;

  private View viewiiiiivvv;

  private View viewrelameiriduxue;

  private View viewrelajingqing;

  private View viewdiagnostictesting;

  /**
   * Every lookup is "required": a missing id or a view of another class makes the library throw
   * with the quoted description, so the layout must contain all these ids or the binding fails
   * during construction. The same local view variable is reused for each clickable view before
   * being copied into its own field.
   */
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    // Plain fields are looked up and cast in one step; they get no listener and nothing in this
    // class keeps a second reference to them.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mNewestrecycle = Utils.findRequiredViewAsType(source, R.id.newestrecycle, "field 'mNewestrecycle'", RecyclerView.class);
    target.courseRecycler = Utils.findRequiredViewAsType(source, R.id.jingxuanrecycle, "field 'courseRecycler'", RecyclerView.class);
    target.mSmartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'mSmartlayout'", SmartRefreshLayout.class);
    target.mScrrollTextView1 = Utils.findRequiredViewAsType(source, R.id.ScrrollTextView1, "field 'mScrrollTextView1'", ScrrollTextView.class);
    // Clickable views that are also fields take two steps: find the raw view, then cast it for the
    // fragment field. The raw reference is what goes into the private field and gets the listener.
    view = Utils.findRequiredView(source, R.id.re_sbbk, "field 'mReSbbk' and method 'onViewClicked'");
    target.mReSbbk = Utils.castView(view, R.id.re_sbbk, "field 'mReSbbk'", RelativeLayout.class);
    viewresbbk = view;
    // The debouncing listener is the library's guard against rapid repeated taps, which drops a
    // click that arrives before its re-enable step has run on the main thread. The clicked view is
    // passed through, so onViewClicked must tell the seventeen sources apart, for example by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_xxkc, "field 'mReXxkc' and method 'onViewClicked'");
    target.mReXxkc = Utils.castView(view, R.id.re_xxkc, "field 'mReXxkc'", RelativeLayout.class);
    viewrexxkc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_kscx, "field 'mReKscx' and method 'onViewClicked'");
    target.mReKscx = Utils.castView(view, R.id.re_kscx, "field 'mReKscx'", RelativeLayout.class);
    viewrekscx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_bkzl, "field 'mReBkzl' and method 'onViewClicked'");
    target.mReBkzl = Utils.castView(view, R.id.re_bkzl, "field 'mReBkzl'", RelativeLayout.class);
    viewrebkzl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.zuixin, "field 'mZuixin' and method 'onViewClicked'");
    target.mZuixin = Utils.castView(view, R.id.zuixin, "field 'mZuixin'", RelativeLayout.class);
    viewzuixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These two location views are bound without a click listener, unlike the clickable rows
    // around them.
    target.mdingwei = Utils.findRequiredViewAsType(source, R.id.dingwei, "field 'mdingwei'", TextView.class);
    target.mdingweiss = Utils.findRequiredViewAsType(source, R.id.dingweiss, "field 'mdingweiss'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rela_secondtime, "field 'mRelaSecondtime' and method 'onViewClicked'");
    target.mRelaSecondtime = Utils.castView(view, R.id.rela_secondtime, "field 'mRelaSecondtime'", RelativeLayout.class);
    viewrelasecondtime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRecycleSeckill = Utils.findRequiredViewAsType(source, R.id.recycle_seckill, "field 'mRecycleSeckill'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rela_hundreddays, "field 'mRelaHundreddays' and method 'onViewClicked'");
    target.mRelaHundreddays = Utils.castView(view, R.id.rela_hundreddays, "field 'mRelaHundreddays'", RelativeLayout.class);
    viewrelahundreddays = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_highscorexueba, "field 'mRelaHighscorexueba' and method 'onViewClicked'");
    target.mRelaHighscorexueba = Utils.castView(view, R.id.rela_highscorexueba, "field 'mRelaHighscorexueba'", RelativeLayout.class);
    viewrelahighscorexueba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_branchindex, "field 'mRelaBranchindex' and method 'onViewClicked'");
    target.mRelaBranchindex = Utils.castView(view, R.id.rela_branchindex, "field 'mRelaBranchindex'", RelativeLayout.class);
    viewrelabranchindex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_promotionlist, "field 'mRelaPromotionlist' and method 'onViewClicked'");
    target.mRelaPromotionlist = Utils.castView(view, R.id.rela_promotionlist, "field 'mRelaPromotionlist'", RelativeLayout.class);
    viewrelapromotionlist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Both course lists are RecyclerViews bound only as fields; their items are handled elsewhere,
    // not through onViewClicked.
    target.mRelaPopularcourses = Utils.findRequiredViewAsType(source, R.id.rela_popularcourses, "field 'mRelaPopularcourses'", RecyclerView.class);
    target.mRelaGoodlessons = Utils.findRequiredViewAsType(source, R.id.rela_goodlessons, "field 'mRelaGoodlessons'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_remenkeces, "field 'mTvRemenkeces' and method 'onViewClicked'");
    // Cast to RelativeLayout regardless of the field's name, so the layout must declare this id
    // with that class or the cast throws.
    target.mTvRemenkeces = Utils.castView(view, R.id.tv_remenkeces, "field 'mTvRemenkeces'", RelativeLayout.class);
    viewtvremenkeces = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvTiyanhaoke = Utils.findRequiredViewAsType(source, R.id.tv_tiyanhaoke, "field 'mTvTiyanhaoke'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rela_kaoqindakas, "field 'mRelaKaoqindakas' and method 'onViewClicked'");
    target.mRelaKaoqindakas = Utils.castView(view, R.id.rela_kaoqindakas, "field 'mRelaKaoqindakas'", RelativeLayout.class);
    viewrelakaoqindakas = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRelaCourseType = Utils.findRequiredViewAsType(source, R.id.rela_coursetype, "field 'mRelaCourseType'", RecyclerView.class);
    target.tv_zhangweitues = Utils.findRequiredViewAsType(source, R.id.tv_zhangweitues, "field 'tv_zhangweitues'", TextView.class);
    // The only clickable view cast to ImageView; a layout change to another widget type would
    // break this cast.
    view = Utils.findRequiredView(source, R.id.events_images, "field 'eventsImages' and method 'onViewClicked'");
    target.eventsImages = Utils.castView(view, R.id.events_images, "field 'eventsImages'", ImageView.class);
    vieweventsimages = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This and the next three views have no fragment field, so the private field is the only
    // reference kept. The description string mentions just the method for that reason.
    view = Utils.findRequiredView(source, R.id.iiiiivvv, "method 'onViewClicked'");
    viewiiiiivvv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_meiriduxue, "method 'onViewClicked'");
    viewrelameiriduxue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_jingqing, "method 'onViewClicked'");
    viewrelajingqing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.diagnostictesting, "method 'onViewClicked'");
    viewdiagnostictesting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Must be called once, typically when the fragment's view is destroyed, so the fragment no
   * longer points at views from a layout that is gone.
   */
  @Override
  public void unbind() {
    // Copies target into a local first, so the instance field can be cleared before the fragment's
    // fields are nulled.
    HomePageFragment target = this.target;
    // A second call finds target already null and throws instead of dereferencing the listener
    // fields, which would already be null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the rest of the teardown marks the binding as released even if a
    // later step throws.
    this.target = null;

    // Nulls the 26 fragment fields: the 13 views bound without listeners plus the 13 clickable
    // views that also have fields. After this, fragment code touching any of them gets a
    // NullPointerException.
    target.mBanner = null;
    target.mNewestrecycle = null;
    target.courseRecycler = null;
    target.mSmartlayout = null;
    target.mScrrollTextView1 = null;
    target.mReSbbk = null;
    target.mReXxkc = null;
    target.mReKscx = null;
    target.mReBkzl = null;
    target.mZuixin = null;
    target.mdingwei = null;
    target.mdingweiss = null;
    target.mRelaSecondtime = null;
    target.mRecycleSeckill = null;
    target.mRelaHundreddays = null;
    target.mRelaHighscorexueba = null;
    target.mRelaBranchindex = null;
    target.mRelaPromotionlist = null;
    target.mRelaPopularcourses = null;
    target.mRelaGoodlessons = null;
    target.mTvRemenkeces = null;
    target.mTvTiyanhaoke = null;
    target.mRelaKaoqindakas = null;
    target.mRelaCourseType = null;
    target.tv_zhangweitues = null;
    target.eventsImages = null;

    // Removing each listener drops the anonymous listener, which holds the fragment, from the
    // view. Each of the 17 listener references is then cleared, so this binding keeps no views.
    viewresbbk.setOnClickListener(null);
    viewresbbk = null;
    viewrexxkc.setOnClickListener(null);
    viewrexxkc = null;
    viewrekscx.setOnClickListener(null);
    viewrekscx = null;
    viewrebkzl.setOnClickListener(null);
    viewrebkzl = null;
    viewzuixin.setOnClickListener(null);
    viewzuixin = null;
    viewrelasecondtime.setOnClickListener(null);
    viewrelasecondtime = null;
    viewrelahundreddays.setOnClickListener(null);
    viewrelahundreddays = null;
    viewrelahighscorexueba.setOnClickListener(null);
    viewrelahighscorexueba = null;
    viewrelabranchindex.setOnClickListener(null);
    viewrelabranchindex = null;
    viewrelapromotionlist.setOnClickListener(null);
    viewrelapromotionlist = null;
    viewtvremenkeces.setOnClickListener(null);
    viewtvremenkeces = null;
    viewrelakaoqindakas.setOnClickListener(null);
    viewrelakaoqindakas = null;
    vieweventsimages.setOnClickListener(null);
    vieweventsimages = null;
    // The last four views were never stored on the fragment, so this is the only place their
    // listeners are removed.
    viewiiiiivvv.setOnClickListener(null);
    viewiiiiivvv = null;
    viewrelameiriduxue.setOnClickListener(null);
    viewrelameiriduxue = null;
    viewrelajingqing.setOnClickListener(null);
    viewrelajingqing = null;
    viewdiagnostictesting.setOnClickListener(null);
    viewdiagnostictesting = null;
  }
}
