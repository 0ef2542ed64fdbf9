/*
 * Connects AlarmViewHolder's annotated fields and handlers to the views inside one row, and
 * disconnects them again. The constructor looks up each view by id in the source view and assigns
 * the holder's fields. It also installs click and checked-change listeners that call the matching
 * holder methods, and keeps each listened view in a field. unbind clears the holder's fields and
 * removes those listeners. ButterKnife.bind in the holder's constructor creates this object, so
 * all lookups happen once per holder.
 */
package com.quanobex.moonworshipper.main.list;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.view.DayTextView;

public class AlarmViewHolder_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null; a null value marks the bindings as already released.
   */
  private AlarmViewHolder target;

  /**
   * Each listened view is kept in a field so unbind can detach its listener after the holder's own
   * fields are nulled.
   */
  private View viewTime;

  private View viewVibrateCheckBox;

  private View viewVibrateButton;

  private View viewRingtoneButton;

  private View viewLabelButton;

  private View viewDeleteIcon;

  private View viewSunday;

  private View viewMonday;

  private View viewTuesday;

  private View viewWednesday;

  private View viewThursday;

  private View viewFriday;

  private View viewSaturday;

  public AlarmViewHolder_ViewBinding(final AlarmViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the quoted field or method when the id
    // is absent. A row layout missing any of these ids therefore fails at construction.
    target.mTranslucentBackground = Utils.findRequiredView(source, R.id.translucent_bg, "field 'mTranslucentBackground'");
    view = Utils.findRequiredView(source, R.id.textView_time, "field 'mTime' and method 'onEditAlarm'");
    // castView also checks that the found view is a TextView. The same view then gets the click
    // listener that calls onEditAlarm.
    target.mTime = Utils.castView(view, R.id.textView_time, "field 'mTime'", TextView.class);
    viewTime = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive before the previous one has
    // been processed, so a quick double tap does not open the editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditAlarm(v);
      }
    });
    target.mActive = Utils.findRequiredViewAsType(source, R.id.switch_active, "field 'mActive'", SwitchCompat.class);
    target.mCollapsedContainer = Utils.findRequiredView(source, R.id.container_collapsed, "field 'mCollapsedContainer'");
    target.mWeekDays = Utils.findRequiredViewAsType(source, R.id.textView_days, "field 'mWeekDays'", TextView.class);
    target.mExpandedContainer = Utils.findRequiredViewAsType(source, R.id.container_expanded, "field 'mExpandedContainer'", ViewGroup.class);
    target.mExpandIcon = Utils.findRequiredViewAsType(source, R.id.icon_expand, "field 'mExpandIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.checkbox_vibrate, "field 'mCheckBox' and method 'onVibrateChanged'");
    target.mCheckBox = Utils.castView(view, R.id.checkbox_vibrate, "field 'mCheckBox'", CheckBox.class);
    viewVibrateCheckBox = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // A checked-change listener also fires on setChecked from code, not only on taps. This is
      // why the holder guards onVibrateChanged with suppressCheckCallbacks.
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onVibrateChanged(isChecked);
      }
    });
    target.mLabelExpanded = Utils.findRequiredViewAsType(source, R.id.textView_label_expanded, "field 'mLabelExpanded'", TextView.class);
    target.mRingtone = Utils.findRequiredViewAsType(source, R.id.text_ringtone, "field 'mRingtone'", TextView.class);
    target.mWeekdaysContainer = Utils.findRequiredViewAsType(source, R.id.weekdays, "field 'mWeekdaysContainer'", FrameLayout.class);
    // The vibrate, ringtone, label and delete buttons are looked up only for their listeners and
    // have no holder field.
    view = Utils.findRequiredView(source, R.id.btn_vibrate, "method 'onChangeVibrate'");
    viewVibrateButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangeVibrate();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ringtone, "method 'onChangeRingtone'");
    viewRingtoneButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangeRingtone();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_label, "method 'onChangeLabel'");
    viewLabelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangeLabel();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_delete, "method 'onDeleteAlarm'");
    viewDeleteIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteAlarm();
      }
    });
    // The tappable day targets are btn_sun through btn_sat. The DayTextView array below is bound
    // from separate textView ids.
    view = Utils.findRequiredView(source, R.id.btn_sun, "method 'onSundayClick'");
    viewSunday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSundayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mon, "method 'onMondayClick'");
    viewMonday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMondayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tue, "method 'onTuesdayClick'");
    viewTuesday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTuesdayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wed, "method 'onWednesdayClick'");
    viewWednesday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWednesdayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_thu, "method 'onThursdayClick'");
    viewThursday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onThursdayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fri, "method 'onFridayClick'");
    viewFriday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFridayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sat, "method 'onSaturdayClick'");
    viewSaturday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaturdayClick();
      }
    });
    // The argument order makes index 0 Sunday through index 6 Saturday, matching drawDayButtons in
    // the holder.
    target.mWeekDayButtons = Utils.a(
        Utils.findRequiredViewAsType(source, R.id.textView_sun, "field 'mWeekDayButtons'", DayTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textView_mon, "field 'mWeekDayButtons'", DayTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textView_tue, "field 'mWeekDayButtons'", DayTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textView_wed, "field 'mWeekDayButtons'", DayTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textView_thu, "field 'mWeekDayButtons'", DayTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textView_fri, "field 'mWeekDayButtons'", DayTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textView_sat, "field 'mWeekDayButtons'", DayTextView.class));
  }

  @Override
  public void unbind() {
    AlarmViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the holder's references to the row's views. The holder's alarm
    // and actions are left as they are.
    target.mTranslucentBackground = null;
    target.mTime = null;
    target.mActive = null;
    target.mCollapsedContainer = null;
    target.mWeekDays = null;
    target.mExpandedContainer = null;
    target.mExpandIcon = null;
    target.mCheckBox = null;
    target.mLabelExpanded = null;
    target.mRingtone = null;
    target.mWeekdaysContainer = null;
    target.mWeekDayButtons = null;

    // Listeners are removed before the stored views are released, so the views stop calling into
    // the holder. The checkbox needs the CompoundButton cast because its listener is a
    // checked-change listener.
    viewTime.setOnClickListener(null);
    viewTime = null;
    ((CompoundButton) viewVibrateCheckBox).setOnCheckedChangeListener(null);
    viewVibrateCheckBox = null;
    viewVibrateButton.setOnClickListener(null);
    viewVibrateButton = null;
    viewRingtoneButton.setOnClickListener(null);
    viewRingtoneButton = null;
    viewLabelButton.setOnClickListener(null);
    viewLabelButton = null;
    viewDeleteIcon.setOnClickListener(null);
    viewDeleteIcon = null;
    viewSunday.setOnClickListener(null);
    viewSunday = null;
    viewMonday.setOnClickListener(null);
    viewMonday = null;
    viewTuesday.setOnClickListener(null);
    viewTuesday = null;
    viewWednesday.setOnClickListener(null);
    viewWednesday = null;
    viewThursday.setOnClickListener(null);
    viewThursday = null;
    viewFriday.setOnClickListener(null);
    viewFriday = null;
    viewSaturday.setOnClickListener(null);
    viewSaturday = null;
  }
}
