/*
 * Binds one alarm row in a RecyclerView list and turns taps on that row into saved alarm changes.
 * The constructor inflates a weekday row chosen by the locale's first day of week, then
 * ButterKnife attaches the fields and handlers. bind draws the time, days, ringtone, switch
 * states, day buttons and expansion from the given Alarm. It also keeps that Alarm in a field that
 * every handler reads and changes. Handlers persist the Alarm through AlarmRepository and call
 * back through AlarmViewHolderActions, so the owner can refresh the list, track the expanded row,
 * or open pickers and editors.
 */
package com.quanobex.moonworshipper.main.list;

import android.media.RingtoneManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.pixplicity.easyprefs.library.Prefs;
import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.base.BaseActivity;
import com.quanobex.moonworshipper.common.Trigger;
import com.quanobex.moonworshipper.database.model.Alarm;
import com.quanobex.moonworshipper.database.room.AlarmRepository;
import com.quanobex.moonworshipper.database.room.AppDatabase;
import com.quanobex.moonworshipper.dialogs.TutorialDialogActivity;
import com.quanobex.moonworshipper.dialogs.common.ActionDialog;
import com.quanobex.moonworshipper.dialogs.common.CancelAction;
import com.quanobex.moonworshipper.dialogs.common.ConfirmAction;
import com.quanobex.moonworshipper.main.AlarmEditor;
import com.quanobex.moonworshipper.utils.ColorUtils;
import com.quanobex.moonworshipper.utils.ErrorLogger;
import com.quanobex.moonworshipper.utils.ExpandAnimations;
import com.quanobex.moonworshipper.view.DayTextView;

import java.util.Calendar;

public class AlarmViewHolder extends RecyclerView.ViewHolder {

    /**
     * Callbacks supplied by the owning list. The holder keeps no expansion state of its own and
     * asks isExpanded each time it draws or is tapped.
     */
    public interface AlarmViewHolderActions {
        BaseActivity getActivity();
        void notifyListChanged();
        void setExpanded(int id);
        boolean isExpanded(int id);
        void onAlarmRemoved(int id);
        void onAlarmUpdated(int id);
        void pickRingtone(Alarm alarm);
        void editLabel(Alarm alarm);
    }

    private final AlarmViewHolderActions actions;

    /**
     * The Alarm passed to the last bind. Every click and check handler changes and saves this same
     * object, so on a recycled row the handlers act on whichever alarm the row currently shows.
     */
    private Alarm alarm;

    @BindView(R.id.container_collapsed) View mCollapsedContainer;
    @BindView(R.id.container_expanded) ViewGroup mExpandedContainer;
    @BindView(R.id.icon_expand) ImageView mExpandIcon;
    @BindView(R.id.textView_days) TextView mWeekDays;
    @BindView(R.id.text_ringtone) TextView mRingtone;
    @BindView(R.id.translucent_bg) View mTranslucentBackground;
    @BindView(R.id.checkbox_vibrate) CheckBox mCheckBox;
    @BindView(R.id.textView_label_expanded) TextView mLabelExpanded;
    @BindView(R.id.textView_time) TextView mTime;
    @BindView(R.id.weekdays) FrameLayout mWeekdaysContainer;
    @BindView(R.id.switch_active) SwitchCompat mActive;
    /**
     * The array is filled in id order, Sunday to Saturday, whatever the on-screen order, so index
     * 0 is Sunday as drawDayButtons expects.
     */
    @BindViews({R.id.textView_sun, R.id.textView_mon, R.id.textView_tue, R.id.textView_wed, R.id.textView_thu, R.id.textView_fri, R.id.textView_sat}) DayTextView[] mWeekDayButtons;

    AlarmViewHolder(View view, AlarmViewHolderActions actions) {
        super(view);
        this.actions = actions;

        // Add week buttons from correct layout
        int firstDayOfWeek = Calendar.getInstance().getFirstDayOfWeek();
        FrameLayout weekdays = (FrameLayout) view.findViewById(R.id.weekdays);
        // A week starting on Monday gets the Monday-first row. Sunday and any other first day fall
        // back to the Sunday-first layout.
        if (firstDayOfWeek == Calendar.SUNDAY) {
            LayoutInflater.from(view.getContext()).inflate(R.layout.recycler_item_alarm_weekdays_sun_sat,
                    weekdays);
        } else if (firstDayOfWeek == Calendar.MONDAY) {
            LayoutInflater.from(view.getContext()).inflate(R.layout.recycler_item_alarm_weekdays_mon_sun,
                    weekdays);
        } else {
            LayoutInflater.from(view.getContext()).inflate(R.layout.recycler_item_alarm_weekdays_sun_sat,
                    weekdays);
        }

        // Binding must come after the inflation above. Required views are looked up now, and any
        // view that only the inflated weekday layout provides would otherwise be missing and make
        // the lookup throw.
        ButterKnife.bind(this, view);
    }

    /**
     * Runs each time the row shows an alarm, including when a recycled row switches alarms.
     * Expansion is drawn without animation here because the trigger is Bind.
     */
    public void bind(final Alarm alarm, int index) {
        this.alarm = alarm;
        drawTime(alarm);
        drawWeekDays(alarm);
        drawPickedRingtone(alarm);
        syncActiveStates(alarm);
        drawDayButtons(alarm);

        updateExpansion(this.alarm, Trigger.Bind);
        // The listener is replaced on every bind, so a click acts on the alarm bound last.
        // setExpanded runs first so that updateExpansion, which asks isExpanded, draws the state
        // setExpanded left.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actions.setExpanded(alarm.getId());
                updateExpansion(alarm, Trigger.Click);
            }
        });
        mLabelExpanded.setText(getLabel(alarm));
    }

    /**
     * Returns the label of the given alarm, or a placeholder text if it has none.
     *
     * @param alarm The alarm to get the label for.
     * @return  The label of the alarm.
     */
    private String getLabel(Alarm alarm) {
        String label = alarm.getLabel();
        if (label.isEmpty()) {
            label = this.itemView.getContext().getString(R.string.alarmView_noLabel);
        }
        return label;
    }


    /**
     * Shows the expanded or collapsed state of an alarm in this holder.
     *
     * @param alarm    The alarm shown in this holder
     * @param trigger  The trigger which caused this update
     */
    private void updateExpansion(Alarm alarm, Trigger trigger) {
        // The duration stays 0 unless a click animates the container. The background fade is
        // therefore instant on bind and, on click, lasts as long as the duration ExpandAnimations
        // returns.
        boolean expanded = actions.isExpanded(alarm.getId());
        long animationDuration = 0;
        if (expanded) {
            mCollapsedContainer.setVisibility(View.GONE);
            if (trigger == Trigger.Click) {
                // User has clicked, so use animation
                animationDuration = ExpandAnimations.expand(mExpandedContainer);
            } else {
                mExpandedContainer.setVisibility(View.VISIBLE);
            }
            mTranslucentBackground.animate()
                    .alpha(1f)
                    .setDuration(animationDuration)
                    .start();
        } else {
            mCollapsedContainer.setVisibility(View.VISIBLE);
            if (trigger == Trigger.Click) {
                // User has clicked, so use animation
                animationDuration = ExpandAnimations.collapse(mExpandedContainer);
            } else {
                mExpandedContainer.setVisibility(View.GONE);
            }
            mTranslucentBackground.animate()
                    .alpha(0f)
                    .setDuration(animationDuration)
                    .start();
        }
        // A negative attribute in a state set means that state is off, so the icon shows checked
        // when expanded and unchecked when collapsed. The true flag merges this state with the
        // view's base drawable state.
        mExpandIcon.setImageState(new int[] { android.R.attr.state_checked * (expanded ? 1 : -1) }, true);
    }

    /**
     * Set while syncActiveStates pushes the alarm's values into the checkbox. The checked-change
     * callback that setChecked fires then returns early instead of saving the value back as a user
     * change.
     */
    private boolean suppressCheckCallbacks;

    @OnCheckedChanged(R.id.checkbox_vibrate)
    public void onVibrateChanged(boolean checked) {
        // Uses the save overload without a callback, so anything it throws is caught here and
        // logged instead of escaping the view callback. The list refresh runs only if the save
        // returned normally.
        if (suppressCheckCallbacks) return;
        try {
            int id = alarm.getId();
            final AppDatabase db = AppDatabase.getInstance(itemView.getContext());
            alarm.setVibrate(checked);
            AlarmRepository.save(db, alarm);
            refreshRunnable().run();
        }
        catch (Exception exc) {
            errorRunnable(exc).run();
        }
    }

    @OnClick(R.id.btn_vibrate)
    public void onChangeVibrate() {
        // Flips vibrate on the shared alarm before saving through the callback overload. On
        // success nothing further happens, and errors are only logged.
        alarm.setVibrate(!alarm.isVibrate());
        final AppDatabase db = AppDatabase.getInstance(itemView.getContext());
        AlarmRepository.save(db, alarm, new AlarmRepository.Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Exception exc) {
                errorRunnable(exc).run();
            }
        });

    }

    @OnClick(R.id.btn_ringtone)
    public void onChangeRingtone() {
        actions.pickRingtone(alarm);
    }

    @OnClick(R.id.btn_label)
    public void onChangeLabel() {
        actions.editLabel(alarm);
    }

    @OnClick(R.id.icon_delete)
    public void onDeleteAlarm() {
        // Marks the alarm deleted and saves it, rather than removing it from storage, then
        // refreshes the list and reports the id. If any step throws, the exception is logged and
        // the remaining calls are skipped.
        try {
            int id = alarm.getId();
            final AppDatabase db = AppDatabase.getInstance(itemView.getContext());
            alarm.setDeleted(true);
            AlarmRepository.save(db, alarm);
            actions.notifyListChanged();
            actions.onAlarmRemoved(id);
        }
        catch (Exception exc) {
            errorRunnable(exc).run();
        }
    }

    @OnClick(R.id.textView_time)
    public void onEditAlarm(View v) {
        // A collapsed row is first expanded with animation, and the editor opens 200 ms later so
        // the expansion is visible. An already expanded row opens the editor with no delay.
        boolean isExpanded = actions.isExpanded(alarm.getId());
        if (!isExpanded) {
            actions.setExpanded(alarm.getId());
            updateExpansion(alarm, Trigger.Click);
        }
        v.postDelayed(new Runnable() {
            @Override
            public void run () {
                AlarmEditor.open(actions.getActivity(), alarm ,new AlarmEditor.Callback() {
                    @Override
                    public void onSuccess() {
                        // After a successful edit, the tutorial opens while the tutorial_done
                        // preference is unset or false. Once it is true, an ActionDialog with
                        // confirm and cancel actions is shown instead. The list is refreshed in
                        // both cases.
                        if (!Prefs.getBoolean("tutorial_done", false)) {
                            actions.getActivity().startActivity(TutorialDialogActivity.createIntent(actions.getActivity()));
                        }
                        else {
                            ActionDialog howManyDays = new ActionDialog(actions.getActivity());
                            howManyDays.show(new ConfirmAction(), new CancelAction());
                        }

                        actions.notifyListChanged();
                    }

                    @Override
                    public void onError(Throwable t) {
                        ErrorLogger.log(t);
                    }
                });
            }
        }, isExpanded
                ? 0 // no delay if the item is already expanded
                : 200 // add delay if not, to show animation
        );
    }

    @OnClick(R.id.btn_sun)
    public void onSundayClick() {
        // Every day handler follows the same path: read the flag, flip it on the shared alarm,
        // save, and refresh the list only once the save reports success. For example, a Sunday-off
        // alarm is Sunday-on in memory at once, but the list hears of it only after the callback.
        boolean isSunday = alarm.isSunday();
        final AppDatabase db = AppDatabase.getInstance(itemView.getContext());
        alarm.setSunday(!isSunday);
        AlarmRepository.save(db, alarm, new AlarmRepository.Callback() {
            @Override
            public void onSuccess() {
                refreshRunnable().run();
            }

            @Override
            public void onError(Exception exc) {
                errorRunnable(exc).run();
            }
        });
    }

    @OnClick(R.id.btn_mon)
    public void onMondayClick() {
        boolean isMonday = alarm.isMonday();
        final AppDatabase db = AppDatabase.getInstance(itemView.getContext());
        alarm.setMonday(!isMonday);
        AlarmRepository.save(db, alarm, new AlarmRepository.Callback() {
            @Override
            public void onSuccess() {
                refreshRunnable().run();
            }

            @Override
            public void onError(Exception exc) {
                errorRunnable(exc).run();
            }
        });
    }

    @OnClick(R.id.btn_tue)
    public void onTuesdayClick() {
        boolean isTuesday = alarm.isTuesday();
        final AppDatabase db = AppDatabase.getInstance(itemView.getContext());
        alarm.setTuesday(!isTuesday);
        AlarmRepository.save(db, alarm, new AlarmRepository.Callback() {
            @Override
            public void onSuccess() {
                refreshRunnable().run();
            }
            @Override
            public void onError(Exception exc) {errorRunnable(exc).run();}
        });
    }

    @OnClick(R.id.btn_wed)
    public void onWednesdayClick() {
        boolean isWednesday = alarm.isWednesday();
        final AppDatabase db = AppDatabase.getInstance(itemView.getContext());
        alarm.setWednesday(!isWednesday);
        AlarmRepository.save(db, alarm, new AlarmRepository.Callback() {
            @Override
            public void onSuccess() {
                refreshRunnable().run();
            }

            @Override
            public void onError(Exception exc) {errorRunnable(exc).run();}
        });
    }

    @OnClick(R.id.btn_thu)
    public void onThursdayClick() {
        boolean isThursday = alarm.isThursday();
        final AppDatabase db = AppDatabase.getInstance(itemView.getContext());
        alarm.setThursday(!isThursday);
        AlarmRepository.save(db, alarm, new AlarmRepository.Callback() {
            @Override
            public void onSuccess() {
                refreshRunnable().run();
            }

            @Override
            public void onError(Exception exc) {errorRunnable(exc).run();}
        });
    }

    @OnClick(R.id.btn_fri)
    public void onFridayClick() {
        boolean isFriday = alarm.isFriday();
        final AppDatabase db = AppDatabase.getInstance(itemView.getContext());
        alarm.setFriday(!isFriday);
        AlarmRepository.save(db, alarm, new AlarmRepository.Callback() {
            @Override
            public void onSuccess() {
                refreshRunnable().run();
            }

            @Override
            public void onError(Exception exc) {errorRunnable(exc).run();;}
        });
    }

    @OnClick(R.id.btn_sat)
    public void onSaturdayClick() {
        boolean isSaturday = alarm.isSaturday();
        final AppDatabase db = AppDatabase.getInstance(itemView.getContext());
        alarm.setSaturday(!isSaturday);
        AlarmRepository.save(db, alarm, new AlarmRepository.Callback() {
            @Override
            public void onSuccess() {
                refreshRunnable().run();
            }

            @Override
            public void onError(Exception exc) {errorRunnable(exc).run();;}
        });
    }

    /**
     * Wraps logging of the exception in a Runnable, so every handler shares one error path.
     */
    private Runnable errorRunnable(final Exception exc) {
        return new Runnable() {
          @Override
          public void run() {
              ErrorLogger.log(exc);
          }
        };
    };

    /**
     * Returns a new Runnable on each call; running it is the shared success step after a save.
     */
    private Runnable refreshRunnable () {
        return new Runnable() {
            @Override
            public void run() {
                actions.notifyListChanged();
            }
        };
    }

    /**
     * The switch listener is detached before setChecked, so showing a recycled row's new alarm
     * cannot fire the previous listener and save into the previous alarm. The checkbox keeps its
     * bound listener and is guarded by suppressCheckCallbacks instead.
     */
    private void syncActiveStates(final Alarm alarm) {
        suppressCheckCallbacks = true;

        mActive.setOnCheckedChangeListener(null);
        mActive.setChecked(alarm.isActive());
        mCheckBox.setChecked(alarm.isVibrate());

        // Switch callback
        mActive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                try {
                    int id = alarm.getId();
                    final AppDatabase db = AppDatabase.getInstance(itemView.getContext());
                    alarm.setActive(checked);
                    AlarmRepository.save(db, alarm);
                    refreshRunnable().run();
                }
                catch (Exception exc) {
                    errorRunnable(exc).run();;
                }
            }

        });
        suppressCheckCallbacks = false;
        }

    private void drawTime(Alarm alarm) {
        mTime.setText(alarm.getTimeText());
        // Active alarms use the active time colour and inactive ones the inactive colour, resolved
        // against the TextView's context.
        int textColorId = alarm.isActive() ? R.color.time_text_active : R.color.time_text_inactive;
        mTime.setTextColor(ColorUtils.getColor(mTime.getContext(), textColorId));
    }

    private void drawWeekDays(Alarm alarm) {
        String repeatDaysText = alarm.getDaysText(mWeekDays.getContext());
        mWeekDays.setText(repeatDaysText);
        // Layout is requested after the text change, so the view is measured again for the new
        // days text.
        mWeekDays.requestLayout();
    }

    private void drawPickedRingtone(Alarm alarm) {
        // Set activated ringtone name from name stored in Uri
        String ringtoneName;
        android.net.Uri ringtoneUri = alarm.getRingtoneUri();
        // A null Ringtone shows the no-ringtone text. Reading the title can throw
        // SecurityException, which shows the permission text and is logged.
        android.media.Ringtone r = RingtoneManager.getRingtone(mRingtone.getContext(), ringtoneUri);
        if (r != null) {
            try {
                ringtoneName = r.getTitle(mRingtone.getContext());
            } catch (SecurityException sx) {
                ringtoneName = this.itemView.getContext().getString(R.string.alarmView_noRingtonePermission);
                ErrorLogger.log(sx);
            }
        } else {
            ringtoneName = this.itemView.getContext().getString(R.string.alarmView_noRingtone);
        }
        mRingtone.setText(ringtoneName);
    }

    private void drawDayButtons(Alarm alarm) {
        // The indices follow the Sunday-first order of the binding, independent of which weekday
        // layout was inflated.
        mWeekDayButtons[0].setActive(alarm.isSunday());
        mWeekDayButtons[1].setActive(alarm.isMonday());
        mWeekDayButtons[2].setActive(alarm.isTuesday());
        mWeekDayButtons[3].setActive(alarm.isWednesday());
        mWeekDayButtons[4].setActive(alarm.isThursday());
        mWeekDayButtons[5].setActive(alarm.isFriday());
        mWeekDayButtons[6].setActive(alarm.isSaturday());
    }
}
