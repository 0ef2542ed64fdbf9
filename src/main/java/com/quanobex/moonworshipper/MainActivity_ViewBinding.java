/*
 * Binds MainActivity's views from the inflated source and wires its click listeners, then undoes
 * all of it on unbind. The constructor looks up each required view by id, and Butter Knife fails
 * if a view is missing or has the wrong type. It also installs debouncing listeners that call
 * onNewAlarm and onMoonClick. unbind nulls every field it set, removes both listeners and then
 * calls the base unbind.
 */
package com.quanobex.moonworshipper;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.TextSwitcher;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanobex.moonworshipper.base.BaseActivity_ViewBinding;
import com.quanobex.moonworshipper.main.list.AlarmRecyclerView;
import com.quanobex.moonworshipper.view.stars.AnimatedStarsView;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  /**
   * Kept so unbind can detach the click listeners it installed.
   */
  private View fabNewView;
  private View moonView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    // The base class binds its own fields first.
    super(target, source);

    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_switcher, "field 'mTitle'", TextSwitcher.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", AlarmRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fab_new, "field 'mFabNew' and method 'onNewAlarm'");
    target.mFabNew = Utils.castView(view, R.id.fab_new, "field 'mFabNew'", FloatingActionButton.class);
    fabNewView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so a double tap does not start
    // two new-alarm flows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewAlarm();
      }
    });
    target.mEmptyStateView = Utils.findRequiredView(source, R.id.empty, "field 'mEmptyStateView'");
    view = Utils.findRequiredView(source, 2131296676, "field 'mMoon' and method 'onMoonClick'");
    target.mMoon = view;
    moonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoonClick();
      }
    });
    target.mStarsContainer = Utils.findRequiredView(source, R.id.stars_container, "field 'mStarsContainer'");
    target.mStars = Utils.findRequiredViewAsType(source, 2131296773, "field 'mStars'", AnimatedStarsView.class);
    target.mStarsWhite = Utils.findRequiredViewAsType(source, 2131296775, "field 'mStarsWhite'", AnimatedStarsView.class);
    target.mFabRipple = Utils.findRequiredView(source, R.id.touch_cta, "field 'mFabRipple'");
    target.mMoonFeedback = Utils.findRequiredView(source, R.id.touch_feedback, "field 'mMoonFeedback'");
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mCoordinatorLayout = null;
    target.mRecyclerView = null;
    target.mFabNew = null;
    target.mEmptyStateView = null;
    target.mMoon = null;
    target.mStarsContainer = null;
    target.mStars = null;
    target.mStarsWhite = null;
    target.mFabRipple = null;
    target.mMoonFeedback = null;

    // Detaching the listeners stops clicks from reaching the activity after unbinding.
    fabNewView.setOnClickListener(null);
    fabNewView = null;
    moonView.setOnClickListener(null);
    moonView = null;

    // The base class fields are released last.
    super.unbind();
  }
}
