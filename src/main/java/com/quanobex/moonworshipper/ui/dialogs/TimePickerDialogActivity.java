/*
 * Shows a dialog-styled alarm time picker and returns the chosen hour and minute. onCreate reads
 * id, hour, minute and the is24hour mode from the extras and seeds the picker; the picker's
 * listener keeps selectedTime current, and confirmSelection returns id, hour and minute with
 * RESULT_OK, while cancel and close finish with no result. A sun or moon view follows whether
 * selectedTime lies in the dayStart to dayEnd range. That range is 06:00 to 18:00 until an
 * onResume replaces it with cached or location-based sunrise and sunset times, which needs the
 * sunrise setting on and location permission held.
 */
package com.quanobex.moonworshipper.ui.dialogs;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.ui.views.timepicker.TimePicker;

import activities.BackgroundClickListener;
import activities.CancelButtonClickListener;
import app.dialogs.FadeOutActivity;
import activities.SetButtonClickListener;
import assets.EmptyStateType;
import assets.ImageAsset;
import app.binding.TimePickerDialogBinding;
import app.analytics.events.LocationPermissionDeniedEvent;
import app.analytics.events.LocationPermissionGrantedEvent;
import app.analytics.events.TimePickerCompleteEvent;
import app.util.TimeFormats;
import app.preferences.AsyncPreferenceStore;
import prompts.LocationPromptPref;
import app.settings2.SunriseTimeSetting;
import app.sunrise2.SunriseTimePref;
import app.sunrise2.SunriseUpdateTimestamp;
import app.sunrise2.SunsetTimePref;
import app.sunrise.SunTimesClient;
import sunrise.SunTimesListener;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;

import pl.droidsonroids.gif.GifImageView;

public class TimePickerDialogActivity extends FadeOutActivity<TimePickerDialogBinding>
{

    /**
     * Hour and minute from the extras; a missing key yields -1, and with no extras at all they
     * keep Java's default of 0.
     */
    int initialHour;
    int initialMinute;
    /**
     * Raw mode string from the is24hour extra, "0" when absent; besides deciding is24Hour, it goes
     * as-is to TimeFormats.formatTime for the sunrise and sunset labels.
     */
    private String is24HourSetting;
    boolean is24Hour;
    /**
     * Returned unchanged under "id" in the result intent and kept across recreation through the
     * saved state.
     */
    private int alarmId;
    /**
     * Set in every onStart; confirmSelection subtracts it from the current time, e.g. opened at
     * 10000 ms and confirmed at 13500 ms reports 3500 ms.
     */
    private long openedAtMillis;
    private LocalDateTime selectedDateTime;

    /**
     * Current time set by user
     */
    private LocalTime selectedTime;

    /**
     * Start and end of sun arc, used to determine if current time is day, with sun or night
     */
    private LocalTime dayStart = new LocalTime("06:00:00");
    private LocalTime dayEnd = new LocalTime("18:00:00");

    private FusedLocationProviderClient locationClient;

    @Override
    public TimePickerDialogBinding inflateBinding(LayoutInflater inflater)
    {
        return TimePickerDialogBinding.inflate(inflater);
    }


    /**
     * Close and cancel both finish without calling setResult, so the caller gets RESULT_CANCELED
     * and no data.
     */
    public void closeDialog() {
        finish();
    }

    public void cancelDialog()
    {
        finish();
    }

    /**
     * Hour and minute are read from the picker itself rather than from selectedTime, under the
     * same keys the extras use. finish only schedules the close, so the analytics call after it
     * still runs.
     */
    public void confirmSelection()
    {
        Intent intent = new Intent();

        intent.putExtra("id", alarmId);
        intent.putExtra("hour", getBinding().timePicker.getCurrentHour());
        intent.putExtra("minute", getBinding().timePicker.getCurrentMinute());

        setResult(RESULT_OK, intent);

        finish();

        getApp().getAnalytics().track(new TimePickerCompleteEvent(System.currentTimeMillis() - openedAtMillis));
    }

    /**
     * Runs on every onResume through two chained async preference loads. If LocationPromptPref is
     * true, it is only reset to false and the permission button keeps its state on this pass.
     * Otherwise, with SunriseTimeSetting on, a missing coarse location permission shows the
     * button, and a held one hides it and loads sun times; with the setting off the button is
     * hidden.
     */
    public void observePermissionState()
    {
        getApp().preferenceStore.load(new LocationPromptPref(), new AsyncPreferenceStore.PreferenceCallback<LocationPromptPref>()
        {
            @Override
            public void onPreferenceLoaded(LocationPromptPref preference)
            {

                if(preference.getValue()) {
                    getApp().preferenceStore.save(new LocationPromptPref(false));
                }
                else
                {
                    getApp().preferenceStore.load(new SunriseTimeSetting(), new AsyncPreferenceStore.PreferenceCallback<SunriseTimeSetting>()
                    {
                        @Override
                        public void onPreferenceLoaded(SunriseTimeSetting preference)
                        {
                            // Layouts without a permission button skip all button handling.
                            if(getBinding().btnPermission == null ) return;
                            if(preference.getValue())
                            {
                                if(androidx.core.content.b_2.checkSelfPermission(TimePickerDialogActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                                    //reuse the typeface of the set button
                                    getBinding().btnPermission.setTypeface(((TextView) findViewById(R.id.btn_set)).getTypeface());

                                    getBinding().btnPermission.setVisibility(View.VISIBLE);

                                    getBinding().btnPermission.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 514);
                                        }
                                    });
                                }
                                else
                                {
                                    getBinding().btnPermission.setVisibility(View.GONE);
                                    //permission exists
                                    requestLocationSunTimes();

                                }
                            }
                            else
                            {
                                getBinding().btnPermission.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * The sun side is chosen when selectedTime is strictly between dayStart and dayEnd or exactly
     * equal to dayStart; with the defaults, 06:00 and 12:00 give the sun while 18:00 and 05:59
     * give the moon. showNext is only called when the shown child is on the wrong side of the moon
     * check, so calling this again with the same time does not flip the view.
     */
    public void updateViewFlipper()
    {

        //determine if sun or moon view should be shown
        boolean isDay = selectedTime.isAfter(dayStart) && selectedTime.isBefore(dayEnd);
        boolean isNight = selectedTime.isEqual(dayStart);

        //automatically switch image
        if(getBinding().switcher != null) {

            if(isNight || isDay)
            {
                if (getBinding().switcher.getCurrentView().getId() == R.id.moon) {

                    getBinding().switcher.showNext();

                }
            }
            else
            {
                if (getBinding().switcher.getCurrentView().getId() != R.id.moon) {
                    getBinding().switcher.showNext();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        //sunrise icon
        getBinding().sunriseContainer.setVisibility(View.GONE);

        locationClient = LocationServices.getFusedLocationProviderClient(this);

        //initial state
        getBinding().background.setAlpha(0f);
        getBinding().card.setAlpha(0f);

        //clock container scale down
        getBinding().switcher.setAlpha(0f);
        // Start hidden and at 80% size; onWindowFocusChanged animates alpha and scale back to 1.
        getBinding().switcher.setScaleX(0.8f);
        getBinding().switcher.setScaleY(0.8f);

        //initial translate
        getBinding().card.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {


                //wait for card to have height, measure it, setTranslationY to half height, remove listener
                getBinding().card.setTranslationY(getBinding().card.getHeight() / 2);
                getBinding().card.setAlpha(0f);

                // Removing itself makes the offset run once (a 600 px card starts 300 px down), so
                // later layouts don't push the card back after it has slid to 0.
                getBinding().card.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            }
        });



        // read the alarm id, the initial time and the hour format from the extras
        Bundle receivedBundle = this.getIntent().getExtras();

        if (receivedBundle != null)
        {
            // Missing keys fall back to -1 for id, hour and minute and to "0" for the mode.
            alarmId = receivedBundle.getInt("id", -1);
            initialHour = receivedBundle.getInt("hour", -1);
            initialMinute = receivedBundle.getInt("minute", -1);
            is24HourSetting = receivedBundle.getString("is24hour", "0");

            selectedDateTime = DateTime.now().toLocalDateTime().withHourOfDay(initialHour).withMinuteOfHour(initialMinute).withSecondOfMinute(0).withMillisOfSecond(0);
            // Zeroing seconds and millis lets the isEqual(dayStart) check in updateViewFlipper
            // match, e.g. 06:00 equals 06:00:00.000.
            selectedTime = new LocalTime().withHourOfDay(initialHour).withMinuteOfHour(initialMinute).withSecondOfMinute(0).withMillisOfSecond(0);

            if(is24HourSetting == null)
            {
                is24Hour = DateFormat.is24HourFormat(this);
            }
            else
            {
                // "1" forces 24-hour, "2" forces 12-hour, and "0" or any unrecognised value
                // follows the system setting.
                switch (is24HourSetting)
                {
                    case "0":   //follow user system settings
                    default:
                        is24Hour = DateFormat.is24HourFormat(this);
                        break;

                    case "1":   //force 24 hour view
                        is24Hour = true;
                        break;

                    case "2":   //force 12 hour view
                        is24Hour = false;
                        break;
                }
            }

        }

        // Must follow the extras parsing, since it applies is24Hour, initialHour and initialMinute
        // to the picker.
        setupTimePicker();

        getApp().assetLoader.loadGif(EmptyStateType.MoonFaceEmptyState, (GifImageView)findViewById(R.id.face));
        getApp().assetLoader.loadImage(ImageAsset.MoonBase, (ImageView) findViewById(R.id.moon_base));
        getApp().assetLoader.loadImage(ImageAsset.SunSmiling, (ImageView) findViewById(R.id.sun_base));

        // The click handlers are private; the listener classes outside this one reach them through
        // the static handle*Click methods.
        getBinding().background.setOnClickListener(new BackgroundClickListener(this));
        getBinding().btnCancel.setOnClickListener(new CancelButtonClickListener(this));
        getBinding().btnSet.setOnClickListener(new SetButtonClickListener(this));
    }

    /**
     * The parameter named grantResults carries the requested permission names and ints the grant
     * codes. Only request 514 is handled, and only for analytics; the button and sun times are
     * refreshed by observePermissionState on the next onResume.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] grantResults, int[] ints)
    {
        super.onRequestPermissionsResult(requestCode, grantResults, ints);

        switch (requestCode)
        {
            case 514:
                if(isPermissionGranted(ints))
                {
                    getApp().getAnalytics().track(new LocationPermissionGrantedEvent());
                }
                else
                {
                    getApp().getAnalytics().track(new LocationPermissionDeniedEvent());
                }
                break;
        }
    }

    private void setupTimePicker()
    {

        // The listener is attached before the initial hour and minute are set, and the final
        // updateViewFlipper call covers the initial state whether or not setting them fires it.
        getBinding().timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener()
        {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute)
            {
                //listener fired, update value
                TimePickerDialogActivity.this.selectedTime = new LocalTime().withHourOfDay(hourOfDay).withMinuteOfHour(minute).withSecondOfMinute(0).withMillisOfSecond(0);
                updateViewFlipper();

            }
        });

        getBinding().timePicker.setIs24HourView(is24Hour);
        getBinding().timePicker.setCurrentHour(initialHour);
        getBinding().timePicker.setCurrentMinute(initialMinute);

        updateViewFlipper();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);

        // Runs after onCreate, so the saved id, hour, minute and format override those just taken
        // from the extras.
        alarmId = savedInstanceState.getInt("id");
        int hour = savedInstanceState.getInt("hour");
        int minute = savedInstanceState.getInt("minute");
        getBinding().timePicker.setIs24HourView(savedInstanceState.getBoolean("is24hour"));
        getBinding().timePicker.setCurrentHour(hour);
        getBinding().timePicker.setCurrentMinute(minute);
    }

    @Override
    protected void onResume() {

        super.onResume();

        // Rechecking on each resume lets the button follow permission changes made in the system
        // dialog or settings while paused.
        observePermissionState();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState)
    {
        // Keys match those read in onRestoreInstanceState; the format is stored as the picker's
        // boolean, not the original mode string.
        savedInstanceState.putInt("id", alarmId);
        savedInstanceState.putInt("hour", getBinding().timePicker.getCurrentHour());
        savedInstanceState.putInt("minute", getBinding().timePicker.getCurrentMinute());
        savedInstanceState.putBoolean("is24hour", getBinding().timePicker.is24HourView());

        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onStart()
    {
        super.onStart();

        // Reset on every start, so time before a later restart is not counted in the reported
        // duration.
        openedAtMillis = System.currentTimeMillis();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);

        // Runs on every focus change, gain or loss; once the targets are reached, repeats change
        // nothing. The switcher starts 250 ms later and takes 150 ms, finishing at the card's 400
        // ms mark.
        getBinding().background.animate().alpha(1f).setDuration(400L).start();
        getBinding().card.animate().alpha(1f).translationY(0).setDuration(400L).setInterpolator(new DecelerateInterpolator()).start();
        getBinding().switcher.animate().alpha(1f).scaleX(1f).scaleY(1f).setStartDelay(250).setDuration(150L).setInterpolator(new AccelerateInterpolator(1f)).start();
    }

    private void computeSunTimes(Location location)
    {

        // SunTimesClient calls back with the day's start and end, which replace the current day
        // range.
        new SunTimesClient().loadSunTimes(getApp(), location, new SunTimesListener()
        {
            @Override
            public void onSunTimes(LocalTime start, LocalTime end)
            {
                TimePickerDialogActivity.this.setDayRange(start, end);
            }
        });
    }

    private void updateTimeLabels()
    {
        // Today's date at each bound is formatted with the raw mode string rather than is24Hour.
        String sunriseTime = TimeFormats.formatTime(dayStart.toDateTimeToday().getMillis(), is24HourSetting);
        String sunsetTime = TimeFormats.formatTime(dayEnd.toDateTimeToday().getMillis(), is24HourSetting);

        // Only textViewSunrise is checked; the container hidden in onCreate is revealed once the
        // labels are set.
        if (getBinding().textViewSunrise != null)
        {
            getBinding().textViewSunrise.setText(sunriseTime);
            getBinding().textViewSunset.setText(sunsetTime);
            getBinding().sunriseContainer.setVisibility(View.VISIBLE);
        }
    }

    private void requestLocationSunTimes()
    {
        // Either fine or coarse permission is enough; with neither, nothing is loaded and the
        // current range stays.
        if (androidx.core.content.b_2.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && androidx.core.content.b_2.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
        {
            return;
        }

        // Registering with the activity ties the listener to its lifecycle, so it is removed when
        // the activity stops.
        locationClient.getLastLocation().addOnSuccessListener(
            this,
            new OnSuccessListener<Location>()
            {
                @Override
                public void onSuccess(final Location location)
                {
                    TimePickerDialogActivity.this.getApp().preferenceStore.load(new SunriseUpdateTimestamp(), new AsyncPreferenceStore.PreferenceCallback<SunriseUpdateTimestamp>()
                    {
                        @Override
                        public void onPreferenceLoaded(SunriseUpdateTimestamp preference)
                        {
                            // When the stored timestamp is fresh, cached times are used even if
                            // location is null; otherwise times are computed only from a non-null
                            // last location, and null leaves the range unchanged.
                            if (preference.isSunriseFresh())
                            {
                                //dont request every time
                                getApp().getExecutors().background().execute(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        // Preference reads and parsing run on a background
                                        // executor; the result is posted through getHandler before
                                        // setDayRange touches the views.
                                        DateTimeZone localTimeZone = DateTimeZone.getDefault();
                                        final DateTime sunriseAsUtcDateTime = DateTime.parse(getApp().getPreferenceReader().read(new SunriseTimePref()));
                                        final DateTime sunsetAsUtcDateTime = DateTime.parse(getApp().getPreferenceReader().read(new SunsetTimePref()));
                                        // withZoneRetainFields(UTC) keeps the clock fields and
                                        // relabels them as UTC before converting to the device
                                        // zone, e.g. a stored 05:30 becomes 07:30 in a UTC+2 zone
                                        // whatever offset the string carried.
                                        final LocalTime sunriseAsLocal = sunriseAsUtcDateTime.withZoneRetainFields(DateTimeZone.UTC).withZone(localTimeZone).toLocalTime();
                                        final LocalTime sunsetAsLocal = sunsetAsUtcDateTime.withZoneRetainFields(DateTimeZone.UTC).withZone(localTimeZone).toLocalTime();
                                        getHandler().post(new Runnable()
                                        {
                                            @Override
                                            public void run()
                                            {
                                                //use the cached times, instead of re-calculating
                                                TimePickerDialogActivity.this.setDayRange(sunriseAsLocal, sunsetAsLocal);
                                            }
                                        });
                                    }
                                });
                            }
                            else
                            {
                                //not updated recently, update from location

                                if (location != null)
                                {
                                    //location result received
                                    computeSunTimes(location);
                                }


                            }
                        }
                    });
                }
            }
        );
    }

    private void setDayRange(LocalTime dayStart, LocalTime dayEnd)
    {
        // Both bounds change before the refreshes, so the labels and the sun or moon choice see
        // the same new range.
        this.dayStart = dayStart;
        this.dayEnd = dayEnd;
        updateTimeLabels();
        updateViewFlipper();

    }

    // entry points for the click listener classes
    public static void handleSetClick(TimePickerDialogActivity activity, View view)
    {
        activity.onSetClick(view);
    }

    public static void handleCloseClick(TimePickerDialogActivity activity, View view)
    {
        activity.onCloseClick(view);
    }

    public static void handleCancelClick(TimePickerDialogActivity activity, View view)
    {
        activity.onCancelClick(view);
    }

    private void onCancelClick(View view)
    {
        cancelDialog();
    }

    private void onCloseClick(View view)
    {
        closeDialog();
    }

    private void onSetClick(View view)
    {
        confirmSelection();
    }


}
