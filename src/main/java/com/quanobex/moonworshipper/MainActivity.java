/*
 * Runs the main alarm list screen. It observes the alarm list from a view model and switches
 * between the list and a starry empty state. It also creates alarms, deletes them with an undo
 * Snackbar, and edits labels and ringtones. Database writes run on the disk-IO executor and are
 * usually followed by AlarmRegisterService.refreshAlarms. A timer pulses a touch hint while the
 * list is empty, and the moon view bobs in a loop that starts on the first window focus. The
 * animation flag and the alarm id waiting for a ringtone result are marked @State so they can be
 * kept across recreation.
 */
package com.quanobex.moonworshipper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.EditText;
import android.widget.TextSwitcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.instabug.bug.BugReporting;
import com.pixplicity.easyprefs.library.Prefs;
import com.quanobex.moonworshipper.alarm.AlarmActivity;
import com.quanobex.moonworshipper.base.BaseActivity;
import com.quanobex.moonworshipper.database.AlarmQueries;
import com.quanobex.moonworshipper.database.model.Alarm;
import com.quanobex.moonworshipper.database.room.AlarmDao;
import com.quanobex.moonworshipper.database.room.AlarmDataSource;
import com.quanobex.moonworshipper.database.room.AlarmRepository;
import com.quanobex.moonworshipper.database.room.AppDatabase;
import com.quanobex.moonworshipper.dialogs.AboutDialogActivity;
import com.quanobex.moonworshipper.dialogs.TutorialDialogActivity;
import com.quanobex.moonworshipper.dialogs.settings.AlarmSettingsDialog;
import com.quanobex.moonworshipper.dialogs.settings.AlarmSettingsDialogListener;
import com.quanobex.moonworshipper.events.AlarmDismissedEvent;
import com.quanobex.moonworshipper.main.AlarmEditor;
import com.quanobex.moonworshipper.main.AlarmListViewModel;
import com.quanobex.moonworshipper.main.UpcomingAlarmSnackbarRequest;
import com.quanobex.moonworshipper.main.list.AlarmAdapter;
import com.quanobex.moonworshipper.main.list.AlarmRecyclerView;
import com.quanobex.moonworshipper.main.list.AlarmViewHolder;
import com.quanobex.moonworshipper.services.AlarmRegisterService;
import com.quanobex.moonworshipper.settings.SettingsActivity;
import com.quanobex.moonworshipper.tracking.actions.AlarmExpandToggleEvent;
import com.quanobex.moonworshipper.tracking.screens.MainScreenEvent;
import com.quanobex.moonworshipper.util.Dimensions;
import com.quanobex.moonworshipper.util.EnterAnimation;
import com.quanobex.moonworshipper.util.ErrorLogger;
import com.quanobex.moonworshipper.util.LaunchHelper;
import com.quanobex.moonworshipper.util.RateHelper;
import com.quanobex.moonworshipper.util.RingtonePicker;
import com.quanobex.moonworshipper.util.ShareHelper;
import com.quanobex.moonworshipper.util.ShareSource;
import com.quanobex.moonworshipper.util.TimeFormatter;
import com.quanobex.moonworshipper.util.TouchFeedback;
import com.quanobex.moonworshipper.view.stars.AnimatedStarsView;

import icepick.State;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.michaelevans.aftermath.OnActivityResult;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class MainActivity extends BaseActivity {

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.recyclerView)
    AlarmRecyclerView mRecyclerView;

    @BindView(R.id.fab_new)
    FloatingActionButton mFabNew;

    @BindView(R.id.title_switcher)
    TextSwitcher mTitle;

    /**
     * Visible only while the last list size given to onAlarmUpdated was zero.
     */
    @BindView(R.id.empty)
    View mEmptyStateView;
    /**
     * Moved by animateMoon and used as an entrance target in onCreate. Its clicks go to
     * onMoonClick.
     */
    @BindView(2131296676)
    View mMoon;

    @BindView(R.id.stars_container)
    View mStarsContainer;
    /**
     * a() is called when the list becomes empty and in onStart. b() is called when the list has
     * alarms and in onStop.
     */
    @BindView(2131296773)
    AnimatedStarsView mStars;
    @BindView(R.id.stars_back)
    AnimatedStarsView mStarsWhite;


    /**
     * Receives a TouchFeedback pulse from ctaCheckTask whenever the adapter has no items.
     */
    @BindView(R.id.touch_cta)
    View mFabRipple;
    @BindView(R.id.touch_feedback)
    View mMoonFeedback;

    /**
     * Set on the first window focus so animateMoon is started once, not on every focus change.
     */
    @State
    protected boolean moonAnimStarted;

    /**
     * Id of the alarm whose ringtone picker is open. -1 means none. pickRingtone sets it before
     * the picker opens, and onRingtoneChanged reads it when the result comes back.
     */
    @State
    protected int alarmId = -1;
    /**
     * Expanded flags keyed by alarm id. An id that is absent counts as collapsed.
     */
    private LongSparseArray<Boolean> checkedStates;
    /**
     * Last size passed to onAlarmUpdated. It starts at 0 and is compared with the new size to
     * detect moves between empty and non-empty.
     */
    private int alarmCount;
    private AlarmListViewModel alarmViewModel;
    /**
     * Scheduled on timer in onCreate and cancelled in onDestroy.
     */
    private TimerTask ctaCheckTask;

    /**
     * Callbacks handed to the list with every showAlarms call. Rows use them for expansion,
     * removal, ringtone and label edits.
     */
    AlarmViewHolder.Actions alarmListener = new AlarmViewHolder.Actions() {
        @Override
        public BaseActivity getActivity() {
            return MainActivity.this;
        }

        @Override
        public void notifyListChanged() {
            AlarmRegisterService.refreshAlarms(getApplicationContext());
        }

        @Override
        public boolean isExpanded(int id) {
            // get returns null for an id never toggled, so it is checked before unboxing to avoid
            // a NullPointerException.
            final boolean expanded = checkedStates.get(id) != null && checkedStates.get(id);
            return expanded;
        }

        @Override
        public void setExpanded(int id) {
            // The lookup defaults to false, so the first toggle of an id stores true.
            boolean checked = checkedStates.get(id, false);
            mApp.getTracker().track(new AlarmExpandToggleEvent());
            checkedStates.put(id, !checked);
        }

        @Override
        public void onAlarmUpdated(int size) {
            // The title changes only on a transition. For example, a count going 0 to 3 sets the
            // alarms title, 3 to 5 leaves it alone, and 5 to 0 restores the app name.
            if (alarmCount == 0 && size > 0) {
                mTitle.setText(getString(R.string.main_alarmsTitle));
            } else if (alarmCount > 0 && size == 0) {
                mTitle.setText(getString(R.string.app_name));
            }
            alarmCount = size;
            boolean isEmpty = size == 0;
            if (isEmpty) {
                mStars.a();
                mStarsWhite.a();
            } else {
                mStars.b();
                mStarsWhite.b();
            }

            mEmptyStateView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            mStarsContainer.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            mRecyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onAlarmRemoved(final int id) {
            // Captured once so the undo and dismissal runnables both use this database.
            final AppDatabase db = AppDatabase.getInstance(getApplicationContext());
            Snackbar.make(mCoordinatorLayout, R.string.snackbar_alarm_deleted,
                    Snackbar.LENGTH_LONG)
                    .setAction(R.string.undo, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Undo clears the removed flag on the disk-IO executor, saves the
                            // alarm and refreshes registrations.
                            mApp.getExecutors().diskIo().execute(new Runnable() {
                                @Override
                                public void run() {
                                    Alarm alarm = AlarmQueries.findById(db, id);
                                    alarm.setRemoved(false);
                                    AlarmRepository.save(db, alarm);
                                    alarmListener.notifyListChanged();
                                }
                            });
                        }
                    })
                    .addCallback(new Snackbar.Callback() {
                        @Override
                        public void onDismissed(Snackbar snackbar, int event) {
                            // This fires on every dismissal, including after Undo is tapped. It
                            // deletes only this id, and only if it is still flagged as removed.
                            super.onDismissed(snackbar, event);
                            mApp.getExecutors().diskIo().execute(new Runnable() {
                                @Override
                                public void run() {
                                    // Permanently delete this alarm if still marked as removed
                                    AlarmDao dao = db.alarmDao();
                                    List<Alarm> alarms = dao.getRemovedAlarms();
                                    for (int i = 0; i < alarms.size(); i++)
                                        if (alarms.get(i).getId() == id)
                                            dao.delete(alarms.get(i));
                                }
                            });
                        }
                    })
                    .show();
        }

        @Override
        public void pickRingtone(final Alarm alarm) {
            // The id is stored before the picker opens, because the picker result arrives later
            // through onRingtoneChanged carrying only the URI.
            alarmId = alarm.getId();
            RingtonePicker.pick(MainActivity.this, alarm.getRingtone());
        }

        @Override
        public void editLabel(Alarm alarm) {
            AlertDialog.Builder alert = new AlertDialog.Builder(MainActivity.this);
            alert.setTitle(R.string.edit_label_dialog_title);

            final EditText label;
            // Inflated without a parent because the dialog supplies the container through setView.
            View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.inflate_edit_label, null);
            label = (EditText) view.findViewById(R.id.field_label);
            label.setText(alarm.getLabel());
            alert.setView(view);

            alert.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    AppDatabase database = AppDatabase.getInstance(getApplicationContext());
                    // Surrounding whitespace is trimmed, so "  Gym " is saved as "Gym".
                    alarm.setLabel(label.getText().toString().trim());
                    AlarmRepository.save(database, alarm, new AlarmRepository.SaveCallback() {
                        @Override
                        public void onSaved() {
                        }

                        @Override
                        public void onError(Exception e) {
                        }
                    });
                    AlarmRegisterService.refreshAlarms(getApplicationContext());
                }
            });

            alert.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Ignore -- do nothing.
                }
            });

            alert.show();
        }
    };
    /**
     * Drives ctaCheckTask. It is created in onCreate and cancelled in onDestroy.
     */
    private Timer timer;

    public static Intent newIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These title animations run on every setText call on the switcher, including the title
        // changes in onAlarmUpdated.
        final Animation in = AnimationUtils.loadAnimation(this, R.anim.anim_title_in);
        final Animation out = AnimationUtils.loadAnimation(this, R.anim.anim_title_out);
        in.setInterpolator(new OvershootInterpolator());
        out.setInterpolator(new DecelerateInterpolator());
        mTitle.setInAnimation(in);
        mTitle.setOutAnimation(out);

        // Keeps the map if one already exists and creates it otherwise.
        if (checkedStates == null)
            checkedStates = new LongSparseArray<>();

        getSupportActionBar().b(false);


        LaunchHelper.init(this);
        // The launch intent may ask for a new alarm straight away, which is handled by
        // handleIntent.
        handleIntent(getIntent());
        App app = (App) getApplication();
        // The factory builds the view model over the alarm DAO and the disk-IO executor.
        // ViewModelProviders returns the same instance for this activity across configuration
        // changes.
        alarmViewModel = ViewModelProviders.of(this, new AlarmListViewModelFactory(new AlarmDataSource(app.getDatabase().alarmDao(), app.getExecutors().diskIo()))).get(AlarmListViewModel.class);
        Observer<List<Alarm>> obs = new Observer<List<Alarm>>() {
            @Override
            public void onChanged(List<Alarm> alarms) {
                // Each emission passes the whole current list together with the shared listener.
                mRecyclerView.showAlarms(alarms, alarmListener);
            }
        };
        alarmViewModel.getAlarms().observe(this, obs);
        AlarmRegisterService.refreshAlarms(getApplicationContext());


        // TimerTask runs on the Timer's own thread, so the check is posted to the UI thread. The
        // null checks cover views that were already unbound.
        ctaCheckTask = new TimerTask() {
            @Override
            public void run() {
                mFabRipple.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mRecyclerView == null)
                            return;
                        AlarmAdapter adapter = mRecyclerView.getAlarmAdapter();
                        if (adapter == null || mFabRipple==null)
                            return;
                        if (adapter.getItemCount() == 0) {
                            TouchFeedback.play(mFabRipple);
                        }
                    }
                });

            }
        };
        timer = new Timer();
        // The first check runs after 1000 ms and then repeats every 5000 ms. For example, an empty
        // list pulses at 1 s, 6 s, 11 s and so on.
        timer.schedule(ctaCheckTask, 1000, 5000);
        EnterAnimation.play(mMoon, 400);
        EnterAnimation.play(findViewById(R.id.moon), 600);
        EnterAnimation.play(findViewById(R.id.textView_subtitle), 700);
    }

    /**
     * Passed to ShareHelper.share from the share menu item.
     */
    private class ShareListener extends fr.tvbarthel.intentshare.d {
        @Override
        public void a() {
        }

        @Override
        public void a(String packageName) {
        }

    }

    @Override
    protected boolean hasNavigationBar() {
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected boolean isFullscreen() {
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Clearing the pool forces new view holders to be inflated with the new configuration's
        // resources, instead of reusing ones built for the old configuration.
        mRecyclerView.getRecycledViewPool().clear();
    }

    private void handleIntent(Intent intent) {
        // Intents that are null or have no action are skipped, and any action other than new_alarm
        // is ignored.
        if (intent != null && intent.getAction() != null) {
            switch (intent.getAction()) {
                case "com.quanobex.moonworshipper.new_alarm":
                    onNewAlarm();
                    break;
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Plays feedback on the moon, then takes the same path as the new-alarm button.
     */
    @OnClick(2131296676)
    public void onMoonClick() {
        TouchFeedback.play(mMoonFeedback);
        onNewAlarm();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item returns true. Unknown ids fall through to the superclass.
        switch (item.getItemId()) {
            case R.id.menu_share:
                ShareHelper.share(MainActivity.this, ShareSource.MenuItem, new ShareListener());
                return true;

            case R.id.menu_settings:
                SettingsActivity.start(MainActivity.this);
                return true;

            case R.id.menu_about:
                startActivity(AboutDialogActivity.createIntent(this));

                return true;
            case R.id.menu_tutorial:
                AlarmActivity.AlarmLauncher.startTutorial(this);
                return true;
            case R.id.menu_rate:
                // The rate action is recorded before the store page opens.
                RateHelper.mark(this, "rate", 1);
                // The store URL is built from this app's package name, so it follows whatever id
                // the app is installed under.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                return true;
            case R.id.menu_feedback:
                BugReporting.invoke();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.fab_new)
    public void onNewAlarm() {
        // The tutorial opens after each new alarm for as long as the "tutorial_done" preference is
        // false or missing.
        AlarmEditor.newAlarm(this, new AlarmEditor.Callback() {
            @Override
            public void onCreated() {
                final boolean tutorialSeen = Prefs.getBoolean("tutorial_done", false);
                if (!tutorialSeen)
                    startActivity(TutorialDialogActivity.createIntent(getBaseContext()));
                AlarmRegisterService.refreshAlarms(getApplicationContext());
            }

            @Override
            public void onError(Throwable e) {
                // Creation failures are only logged, and no refresh follows.
                ErrorLogger.log(e);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        AlarmSettingsDialog sd;
        // A new settings dialog is built and shown on every resume, including a return from
        // another activity.
        sd = new AlarmSettingsDialog(this);
        sd.show(new AlarmSettingsDialogListener());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration here pairs with unregister in onStop. EventBus throws if the same
        // subscriber is registered twice.
        mStars.a();
        mStarsWhite.a();
        EventBus.getDefault().register(this);
        mApp.getTracker().track(new MainScreenEvent());
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        mStars.b();
        mStarsWhite.b();
    }

    @Override
    protected void onDestroy() {
        // Both are cancelled before super.onDestroy so the timer thread stops and posts no more
        // checks.
        ctaCheckTask.cancel();
        timer.cancel();
        super.onDestroy();
    }

    @OnActivityResult(64)
    public void onRingtoneChanged(int resultCode, Intent data) {
        // Only a successful result with a picked URI changes the alarm. Cancelled or empty picks
        // leave it as it is.
        if (resultCode == Activity.RESULT_OK) {
            Uri ringtoneUri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
            if (ringtoneUri != null) {
                final AppDatabase db = AppDatabase.getInstance(getApplicationContext());
                final Uri r = ringtoneUri;
                // The database update runs off the main thread, and alarmId is read when the
                // runnable runs.
                mApp.getExecutors().diskIo().execute(new Runnable() {
                    @Override
                    public void run() {
                        // An id of -1 here means the value set in pickRingtone was lost. The
                        // exception is thrown on the executor thread.
                        if (alarmId == -1)
                            throw new IllegalStateException("id shouldn't be -1, probably not restored correctly after result");
                        Alarm alarm = AlarmQueries.findById(db, alarmId);
                        alarm.setRingtone(r);
                        db.alarmDao().update(alarm);
                    }
                });
            }
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, which is needed to build and show the
     * Snackbar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowUpcomingAlarmSnackbar(UpcomingAlarmSnackbarRequest request) {
        long timestamp = request.getTimestamp();
        // The "[X]" placeholder in the string resource is replaced with the formatted timestamp.
        Snackbar.make(mCoordinatorLayout, getString(R.string.snackbar_alarm_set_for_x).replace("[X]", TimeFormatter.format(timestamp)), Snackbar.LENGTH_LONG).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAlarmDismissed(AlarmDismissedEvent event) {
        AlarmRegisterService.refreshAlarms(this);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Window focus can change many times, and the flag limits the start to the first time
        // focus is gained.
        if (hasFocus && !moonAnimStarted) {
            moonAnimStarted = true;
            animateMoon();
        }
    }

    private void animateMoon() {
        if (mMoon != null) {
            // The amplitude is 18 dp. At a density of 2 that is 36 px, so the moon moves from -36
            // to 36 and back to -36 over 12 s at a linear pace, 6 s in each direction.
            float destinationY = Dimensions.dpToPx(18, this);
            final ValueAnimator anim = ValueAnimator.ofFloat(-1 * destinationY, destinationY, -1 * destinationY);
            anim.setInterpolator(new LinearInterpolator());
            anim.setDuration(12000);
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // If the views were unbound, the animator cancels itself. Cancelling also
                    // fires onAnimationEnd, and the next animateMoon call then stops at its own
                    // null check.
                    if (mMoon == null) {
                        anim.cancel();
                        return;
                    }
                    float value = (float) animation.getAnimatedValue();
                    mMoon.setTranslationY(value);
                }
            });
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Restarting on each end makes the bobbing loop without end while mMoon is
                    // bound.
                    animateMoon();
                }
            });
            anim.start();
            ((GifDrawable) ((GifImageView) findViewById(R.id.moon_empty)).getDrawable()).a(0);
        }
    }
}
