/*
 * Shows a full-screen time picker whose backdrop switches between a day scene and a night scene,
 * depending on how the picked time compares with the stored sunrise and sunset times. onCreate
 * reads a request id, a starting hour and minute, and a 12/24-hour setting from the intent that
 * createIntent builds, then sets up the picker. onResume runs a chain of preference lookups that
 * may ask for coarse location permission, load cached sun times, or query a public sunrise-sunset
 * web service in the background. Both the sun-time lookup and each changed picker value lead to
 * updateBackgroundState, which posts one of two delayed runnables that flip the switcher. The set
 * button returns the id, hour and minute as the activity result.
 */
package com.quanobex.moonworshipper.ui.dialogs;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.analytics.events.LocationPermissionDeniedEvent;
import com.quanobex.moonworshipper.analytics.events.LocationPermissionGrantedEvent;
import com.quanobex.moonworshipper.analytics.events.SunTimesRequestEvent;
import com.quanobex.moonworshipper.analytics.events.TimeSetEvent;
import com.quanobex.moonworshipper.common.logging.errors.ErrorReporter;
import com.quanobex.moonworshipper.persistence.prefs.base.Preference;
import com.quanobex.moonworshipper.persistence.prefs.base.PreferenceStore;
import com.quanobex.moonworshipper.persistence.prefs.items.app.FirstOpenPreference;
import com.quanobex.moonworshipper.persistence.prefs.items.app.sun.SunTimesCachedPreference;
import com.quanobex.moonworshipper.persistence.prefs.items.app.sun.SunTimesPreference;
import com.quanobex.moonworshipper.persistence.prefs.items.app.sun.SunrisePreference;
import com.quanobex.moonworshipper.persistence.prefs.items.app.sun.SunsetPreference;
import com.quanobex.moonworshipper.persistence.prefs.items.features.SunTimesFeaturePreference;
import com.quanobex.moonworshipper.ui.base.QualaVia;
import com.quanobex.moonworshipper.ui.base.traits.DialogTrait;
import com.quanobex.moonworshipper.ui.base.traits.PickerTrait;
import com.quanobex.moonworshipper.ui.views.timepicker.TimePicker;
import com.quanobex.moonworshipper.utils.TimeFormatter;
import com.bradero.stars.AnimatedStarsView;

import java.util.Arrays;
import java.util.Locale;

import okhttp3.aa;
import okhttp3.k;
import okhttp3.y;

import org.a.a.f_2;
import org.a.a.q;
import org.a.a.r;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class TimePickerActivityV2 extends QualaVia implements DialogTrait, PickerTrait {
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.stars)
    AnimatedStarsView mStars;
    @BindView(R.id.stars_white)
    AnimatedStarsView mStarsWhite;
    @BindView(R.id.background_day)
    View mBackgroundDay;
    @BindView(R.id.switcher)
    ViewSwitcher mSwitcher;
    @BindView(R.id.btn_permission)
    TextView mPermissionText;
    @BindView(R.id.sunrise_container)
    LinearLayout mSunriseContainer;
    @BindView(R.id.textView_sunrise)
    TextView mSunriseTextView;
    @BindView(R.id.textView_sunset)
    TextView mSunsetTextView;
    @BindView(R.id.face)
    GifImageView mGif;
    @BindView(R.id.timePicker)
    TimePicker mTimePicker;

    /**
     * Starting values from the intent; -1 when a key is missing, and left at 0 when the intent has
     * no extras at all; read only by setupTimePicker.
     */
    int hour, minute;
    boolean is24HourFormat;

    private FusedLocationProviderClient fusedLocationClient;

    /**
     * The raw setting string from the intent; it is passed unchanged to TimeFormatter for the sun
     * texts, while is24HourFormat drives the picker itself.
     */
    private String is24HourSetting;
    /**
     * Echoed back in the result and in the saved state so the caller can tell which request this
     * answer belongs to; -1 when the intent carries no id.
     */
    private int requestId;

    /**
     * Set on each onStart; onSet reports the milliseconds elapsed since then.
     */
    private long startTime;
    private int layoutPasses;

    /**
     * The last time seen from the picker; it is replaced only when a new value differs, and it is
     * the value compared with the sun times.
     */
    private r pickedTime;
    private q pickerDateTime;

    /**
     * Fixed starting sun times, used until a lookup replaces them; the lookups assign these on a
     * background executor and then post the UI refresh to the main handler.
     */
    private r sunriseTime = new r("06:00:00");
    private r sunsetTime = new r("18:00:00");

    /**
     * Posted with a 400 ms delay; removing its own pending copies first means several posts within
     * that window lead to a single switch, so showNext cannot toggle the view back.
     */
    private Runnable showDayRunnable = new Runnable() {
        @Override
        public void run() {
            getHandler().removeCallbacks(showDayRunnable);
            mSwitcher.showNext();
            mBackgroundDay.animate().alpha(1).setDuration(400).start();
        }
    };

    /**
     * Same pattern as showDayRunnable but fades the day background out; a ClassCastException,
     * raised when the image view holds a drawable other than a GIF, is reported instead of thrown.
     */
    private Runnable showNightRunnable = new Runnable() {
        @Override
        public void run() {
            getHandler().removeCallbacks(showNightRunnable);
            mSwitcher.showNext();
            mBackgroundDay.animate().alpha(0).setDuration(400).start();

            try {
                ((GifDrawable) mGif.getDrawable()).b(0);
            } catch (ClassCastException e) {
                ErrorReporter.report(e);
            }
        }
    };

    /**
     * The extra keys here must match those read in onCreate; is24h is expected to be "0", "1" or
     * "2", and any other value falls back to the system setting.
     */
    public static Intent createIntent(Context context, int requestId, int hour, int minute, String is24h) {
        Intent intent = new Intent(context, TimePickerActivityV2.class);
        intent.putExtra("id", requestId);
        intent.putExtra("hour", hour);
        intent.putExtra("minute", minute);
        intent.putExtra("is24hour", is24h);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_timepicker_v3;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        g().b(false);
        g().a(true);

        // Kept hidden until updateSunTexts has real values to show.
        mSunriseTextView.setVisibility(View.GONE);
        mSunsetTextView.setVisibility(View.GONE);

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        // Starts invisible at 80% scale; onWindowFocusChanged animates it to full size once the
        // window is focused.
        mSwitcher.setAlpha(0f);
        mSwitcher.setScaleX(0.8f);
        mSwitcher.setScaleY(0.8f);

        // Same guard as in showNightRunnable: a drawable that is not a GIF is reported rather than
        // crashing onCreate.
        try {
            ((GifDrawable) mGif.getDrawable()).a(0);
        } catch (ClassCastException e) {
            ErrorReporter.report(e);
        }


        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            requestId = bundle.getInt("id", -1);
            hour = bundle.getInt("hour", -1);
            minute = bundle.getInt("minute", -1);
            is24HourSetting = bundle.getString("is24hour", "0");

            pickerDateTime = org.a.a.b_2.a().p_().e(hour).f(minute).g(0).h(0);
            // Built from the starting hour and minute so the first updateBackgroundState call has
            // a time to compare.
            pickedTime = new r().b(hour).c(minute).d(0).e(0);

            if (is24HourSetting == null) {
                is24HourFormat = DateFormat.is24HourFormat(this);
            } else {
                // "0" follows the system setting, "1" forces 24-hour, "2" forces 12-hour
                switch (is24HourSetting) {
                    case "0":
                        is24HourFormat = DateFormat.is24HourFormat(this);
                        break;
                    case "1":
                        is24HourFormat = true;
                        break;
                    case "2":
                        is24HourFormat = false;
                        break;
                    default:
                        is24HourFormat = DateFormat.is24HourFormat(this);
                        break;
                }
            }
        }

        // Must come after the extras block, because it pushes hour, minute and is24HourFormat into
        // the picker and compares pickedTime, which is only assigned inside that block.
        setupTimePicker();

        // Each of the three listeners removes itself before reporting, so each view contributes
        // exactly one call to refreshWhenLaidOut.
        mSwitcher.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mSwitcher.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                refreshWhenLaidOut();
            }
        });

        mPermissionText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mPermissionText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                refreshWhenLaidOut();
            }
        });

        mTimePicker.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mTimePicker.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                refreshWhenLaidOut();
            }
        });
    }

    // Acts on the third layout callback, once the switcher, the permission text and the picker are all laid out
    private void refreshWhenLaidOut() {
        // Trace: the first two calls raise layoutPasses from 0 to 1 and then to 2; the third call
        // finds 2 and runs the checks, and since the counter is no longer raised, any later call
        // would run them as well.
        if (layoutPasses == 2) {
            // the overlap results are not acted upon; the checks only measure the views
            if (!isOverlapping(mTimePicker, mSwitcher)) {
                isOverlapping(mPermissionText, mSwitcher);
            }
        } else {
            layoutPasses++;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        startTime = System.currentTimeMillis();

        mStars.onStart();
        mStarsWhite.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so after the permission dialog closes the chain runs again and, if
        // access was granted, hides the prompt and fetches the location.
        checkLocationPermission();
    }

    public void checkLocationPermission() {
        // On the first open the chain only clears the first-open flag; the sun-time feature is
        // checked only on later resumes.
        getApp().prefs.get(new FirstOpenPreference(), new PreferenceStore.Callback<FirstOpenPreference>() {
            @Override
            public void onLoaded(FirstOpenPreference response) {
                if (response.getValue()) {
                    getApp().prefs.put(new Preference[]{new FirstOpenPreference(false)});
                } else {
                    getApp().prefs.get(new SunTimesFeaturePreference(), new PreferenceStore.Callback<SunTimesFeaturePreference>() {
                        @Override
                        public void onLoaded(SunTimesFeaturePreference response) {
                            if (response.getValue()) {
                                // The callback can arrive after the views were unbound, so a null
                                // field means the activity is gone and nothing is touched.
                                if (mPermissionText == null) return;
                                int permissionCheck = ActivityCompat.checkSelfPermission(TimePickerActivityV2.this, Manifest.permission.ACCESS_COARSE_LOCATION);
                                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                                    // Borrows the set button's typeface so the prompt matches it.
                                    mPermissionText.setTypeface(((TextView) findViewById(R.id.btn_set)).getTypeface());

                                    mPermissionText.setVisibility(View.VISIBLE);
                                    mPermissionText.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Below API 23 no request is made and the click does
                                            // nothing.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                String[] permissionArray = new String[1];
                                                permissionArray[0] = Manifest.permission.ACCESS_COARSE_LOCATION;
                                                // The request code 514 must match the check in
                                                // onRequestPermissionsResult.
                                                TimePickerActivityV2.this.requestPermissions(permissionArray, 514);
                                            }
                                        }
                                    });
                                } else {
                                    mPermissionText.setVisibility(View.GONE);
                                    fetchLocation();
                                }
                            } else {
                                if (mPermissionText == null) return;
                                mPermissionText.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only logs the outcome; the location fetch itself happens on the next onResume through
        // checkLocationPermission.
        if (requestCode == 514) {
            if (allGranted(grantResults)) {
                getApp().getAnalytics().log(new LocationPermissionGrantedEvent());
            } else {
                getApp().getAnalytics().log(new LocationPermissionDeniedEvent());
            }
        }
    }

    private void fetchLocation() {
        // Continues only when at least one of fine or coarse location is granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // The last known location may be null; that matters only on the network path, because the
        // cached path ignores the location.
        fusedLocationClient.getLastLocation().addOnSuccessListener(this, new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(final Location location) {
                getApp().prefs.get(new SunTimesCachedPreference(), new PreferenceStore.Callback<SunTimesCachedPreference>() {
                    @Override
                    public void onLoaded(SunTimesCachedPreference response) {
                        // With cached sun times, the stored sunrise and sunset strings are read
                        // synchronously on the disk executor and converted the same way as the
                        // network results, then the view update is posted to the main handler
                        // because views may only change on the UI thread.
                        if (response.getValue()) {
                            getApp().getExecutors().diskIO().execute(new Runnable() {
                                @Override
                                public void run() {
                                    f_2 zone = f_2.a();

                                    org.a.a.b_2 sunrise = org.a.a.b_2.a(getApp().getSyncPrefs().read(new SunrisePreference()));
                                    org.a.a.b_2 sunset = org.a.a.b_2.a(getApp().getSyncPrefs().read(new SunsetPreference()));

                                    sunriseTime = sunrise.c(f_2.a).b(zone).q_();
                                    sunsetTime = sunset.c(f_2.a).b(zone).q_();

                                    getHandler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            updateSunTexts();
                                            updateBackgroundState();
                                        }
                                    });
                                }
                            });
                        } else {
                            if (location != null) {
                                fetchSunriseSunset(location);
                            }
                        }
                    }
                });
            }
        });
    }

    private void fetchSunriseSunset(final Location location) {
        // Logs the display name of the default locale's country with each network request.
        getApp().getAnalytics().log(new SunTimesRequestEvent(Locale.getDefault().getDisplayCountry()));

        getApp().getExecutors().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    okhttp3.v client = new okhttp3.v().z()
                            .a(Arrays.asList(k.b, k.c))
                            .a();

                    // Asks the public sunrise-sunset service for the location's latitude and
                    // longitude.
                    y request = new y.a_2()
                            .a("https://api.sunrise-sunset.org/json?lat=" + String.valueOf(location.getLatitude()) + "&lng=" + String.valueOf(location.getLongitude()) + "&formatted=0")
                            .b();

                    aa response = client.a(request).a();
                    // Any failure here, whether network, a missing "results", "sunrise" or
                    // "sunset" key, or a parse error, lands in the catch below, and the previous
                    // sun times stay in place.
                    JSONObject allValues = new JSONObject(response.g().d());
                    JSONObject results = allValues.getJSONObject("results");

                    f_2 zone = f_2.a();
                    org.a.a.b_2 sunrise = org.a.a.b_2.a(results.getString("sunrise"));
                    org.a.a.b_2 sunset = org.a.a.b_2.a(results.getString("sunset"));

                    r sunriseLocal = sunrise.c(f_2.a).b(zone).q_();
                    r sunsetLocal = sunset.c(f_2.a).b(zone).q_();

                    sunriseTime = sunriseLocal;
                    sunsetTime = sunsetLocal;

                    // The unconverted strings are stored, not the local times derived from them.
                    getApp().prefs.put(new SunTimesPreference(sunrise.toString(), sunset.toString()));

                    getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            updateSunTexts();
                            updateBackgroundState();
                        }
                    });

                } catch (Throwable e) {
                    ErrorReporter.report(e);
                }
            }
        });
    }

    private void updateSunTexts() {
        // Formats using the raw intent string, not the resolved is24HourFormat.
        String sunrise = TimeFormatter.format(sunriseTime.d().c(), is24HourSetting);
        String sunset = TimeFormatter.format(sunsetTime.d().c(), is24HourSetting);

        // Null after unbind; only the sunrise view is checked, and both views are then updated
        // together.
        if (mSunriseTextView != null) {
            mSunriseTextView.setText(sunrise);
            mSunsetTextView.setText(sunset);
            mSunriseTextView.setVisibility(View.VISIBLE);
            mSunsetTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStop() {
        // Stops both star animations before the superclass call; onStart restarts them.
        mStars.onStop();
        mStarsWhite.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The saved values come from the picker itself, not from the intent, so the user's current
        // choice survives recreation.
        outState.putInt("id", requestId);
        outState.putInt("hour", mTimePicker.getCurrentHour());
        outState.putInt("minute", mTimePicker.getCurrentMinute());
        outState.putBoolean("is24hour", mTimePicker.is24HourView());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Runs after onCreate has applied the intent extras, so these saved values override them
        // in the picker.
        requestId = savedInstanceState.getInt("id");
        int restoredHour = savedInstanceState.getInt("hour");
        int restoredMinute = savedInstanceState.getInt("minute");
        boolean is24HourSetting = savedInstanceState.getBoolean("is24hour");

        mTimePicker.setIs24HourView(is24HourSetting);
        mTimePicker.setCurrentHour(restoredHour);
        mTimePicker.setCurrentMinute(restoredMinute);
    }

    private void setupTimePicker() {
        mTimePicker.initialize();
        mTimePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                // Only a real change updates pickedTime and re-evaluates the background, which
                // avoids reposting the runnables for an unchanged value.
                r newTime = new r().b(hourOfDay).c(minute).d(0).e(0);
                if (newTime.a(pickedTime) != 0) {
                    pickedTime = newTime;
                    updateBackgroundState();
                }
            }
        });

        mTimePicker.setIs24HourView(is24HourFormat);
        mTimePicker.setCurrentHour(hour);
        mTimePicker.setCurrentMinute(minute);

        // Sets the initial scene from the intent's time and the starting sun times.
        updateBackgroundState();
    }

    public void updateBackgroundState() {
        // Night is chosen only when both flags are false; either flag being true selects day.
        boolean after = pickedTime.b(sunriseTime) && pickedTime.c(sunsetTime);
        boolean before = pickedTime.d(sunriseTime);

        // Can be reached from posted runnables after unbind, when the switcher field is null.
        if (mSwitcher == null) return;

        if (!before && !after) {
            // Cancelling the opposite pending runnable means only the latest decision survives
            // when the dial crosses a boundary and back within 400 ms, and posting only when the
            // switcher is not already on the target view keeps showNext from flipping it the wrong
            // way.
            getHandler().removeCallbacks(showDayRunnable);
            if (mSwitcher.getCurrentView().getId() != R.id.moon) {
                getHandler().postDelayed(showNightRunnable, 400);
            }
        } else {
            getHandler().removeCallbacks(showNightRunnable);
            if (mSwitcher.getCurrentView().getId() == R.id.moon) {
                getHandler().postDelayed(showDayRunnable, 400);
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Runs on every focus change, whether focus is gained or lost; after the first run the
        // targets already equal the current values, so repeats change nothing visible.
        mSwitcher.animate()
                .alpha(1)
                .scaleX(1)
                .scaleY(1)
                .setStartDelay(400)
                .setDuration(200)
                .setInterpolator(new AccelerateInterpolator(1.f))
                .start();
    }

    @OnClick(R.id.btn_set)
    public void onSet() {
        // The caller tells results apart by "id"; the time comes from the picker, not from
        // pickedTime.
        Intent results = new Intent();
        results.putExtra("id", requestId);
        results.putExtra("hour", mTimePicker.getCurrentHour());
        results.putExtra("minute", mTimePicker.getCurrentMinute());
        setResult(RESULT_OK, results);
        finish();
        // Logged after finish, with the milliseconds elapsed since the last onStart.
        getApp().getAnalytics().log(new TimeSetEvent(System.currentTimeMillis() - startTime));
    }

    /**
     * Compares horizontal screen positions only, measuring v1 with unspecified size specs.
     * Example: v1 at x=10 with width 100 has a right edge of 110; v2 at x=50 gives true, while v2
     * at x=200 gives false because 110 < 200; a zero right edge or a zero v2 position also gives
     * false.
     */
    private boolean isOverlapping(View v1, View v2) {
        int[] v1Location = new int[2];
        int[] v2Location = new int[2];

        v1.measure(0, 0);

        v1.getLocationOnScreen(v1Location);
        v2.getLocationOnScreen(v2Location);

        boolean v1IsSmaller = false;

        if (v1Location[0] + v1.getMeasuredWidth() < v2Location[0]) {
            v1IsSmaller = true;
        }

        return !(v1IsSmaller) && v1Location[0] + v1.getMeasuredWidth() != 0 && v2Location[0] != 0;
    }
}
