package app.settings;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import com.takisoft.preferencex.PreferenceFragmentCompat;

import alarm.ads.FeatureSettings;

import app.analytics.events.PurchaseSource;
import app.auth2.AuthRepository;
import app.settings2.WeeklyStatsPreference;
import app.util.DimensionUtils;
import app.util.FeedbackMailer;
import app.util.FlavorSelector;
import app.util.LogReportMailer;
import app.util.Refreshable;
import app.util.ThemeManager;
import app.util.UrlLauncher;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.quanobex.moonworshipper.App;
import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.alarm.register.AlarmRegistrar;
import com.quanobex.moonworshipper.receivers.WeeklySnoozeStatsReceiver;
import com.quanobex.moonworshipper.ui.dialogs.AboutDialogActivity;
import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity;
import com.quanobex.moonworshipper.ui.settings.views.DefaultRingtonePreferenceView;

import entitlements.Entitlements;
import entitlements.Feature;
import logging.Logger;
import scheduling.AlarmScheduler;

public class SettingsFragment extends PreferenceFragmentCompat {

    protected ListPreference snoozeLengthPref;
    protected CheckBoxPreference snoozeEnabledPref;
    private ListPreference weatherDismissPref;

    /**
     * Calls setupPreferences on every entitlement change, so each listener and summary below is
     * rebuilt, not added to.
     */
    private Entitlements.Listener refreshListener = new Entitlements.Listener() {
        @Override
        public void onEntitlementsChanged() {
            setupPreferences();
        }
    };

    @Override
    public void onCreatePreferencesFix(Bundle savedInstanceState, String rootKey) {
        Y1().s();
        U1(R.xml.settings_preferences);
    }

    /**
     * Runs from T0 each time, so every step here must be safe to repeat: listeners are replaced
     * and summaries recomputed from the stored values.
     */
    public void setupPreferences() {
        App.from(A1());
        setupTheme();
        setupGoPremium();
        // Refreshed on every run, so a ringtone chosen elsewhere shows here when the fragment
        // comes back.
        DefaultRingtonePreferenceView rateRingtonePref = (DefaultRingtonePreferenceView) e("default_ringtone");
        rateRingtonePref.refresh();
        e("survey").P0(false);
        final CheckBoxPreference increaseVolumePref = (CheckBoxPreference) e("increaseVolume");
        final ListPreference fadeDurationPref = (ListPreference) e("volume_fadein_duration");
        // The fade duration follows the increase-volume checkbox twice: once here from the stored
        // value, and again in the listener from the new value.
        fadeDurationPref.P0(increaseVolumePref.V0());
        increaseVolumePref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object o) {
                boolean enabled = (boolean) o;
                fadeDurationPref.P0(enabled);
                return true;
            }
        });
        // Labels the fade duration from the stored value before any change; the listener keeps it
        // current afterwards.
        setFadeDurationSummary(fadeDurationPref, fadeDurationPref.f1());
        fadeDurationPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object o) {
                String value = (String) o;
                setFadeDurationSummary((ListPreference) preference, value);
                return true;
            }
        });
        setupSnoozeCounter();
        setupWeather();
        setupFirstDayOfWeek();
        setupTimeFormat();

        setupSilenceAfter();
        setupSnoozeAfter();
        // setupSnoozeLength dereferences snoozeEnabledPref, which nothing in this class assigns.
        // Keep that call after whatever sets the field.
        SettingsHelper.bind(this);
        setupSnoozeLength();
        setupAnalyticsOptIn();
        setupFlipToDismiss();
        setupWeeklyStats();
        e("website").P0(false);
        // A listener is attached even though P0(false) runs on the line above.
        e("website").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                try {
                    Intent openWebsite = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://twitter.com/example_account/"));
                    Q1(openWebsite);
                } catch (ActivityNotFoundException e) {
                    Logger.error(e, "Error in settings fragment");
                }
                return true;
            }
        });
        setupTwitter();
        setupReddit();
        setupAchievements();
        setupAccountCategory();
        setupSunriseTime();
        Preference sendLogs = e("send_logs");
        sendLogs.P0(true);
        sendLogs.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                showSendLogsDialog();
                return true;
            }
        });
        e("feedback").setOnPreferenceClickListener(new ForwardingPreferenceLinkListener(this));
        Preference aboutVersionPref = e("about");
        // String.replace swaps every literal "[X]", not a regex, for the version and build text.
        // For example, "Version [X]" becomes "Version V3.7 - Aether - Build 30742".
        aboutVersionPref.L0(a0(R.string.aboutScreen_versionX).replace("[X]", "V3.7 - Aether" + " - Build " + 30742));
        // Only the Wakey flavor opens the about screen on tap. In the other flavor the entry only
        // shows the version text.
        if (FlavorSelector.isWakey()) {
            aboutVersionPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    Q1(AboutDialogActivity.createIntent(r()));
                    return true;
                }
            });
        }
        Preference rate = e("rate");
        rate.O0(b0(R.string.dialog_rateWakey_button,
                a0(R.string.app_name)));
        rate.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                final String appPackageName = r().getPackageName();
                // Built from the running package name. A package "com.example.app" gives
                // ".../details?id=com.example.app".
                String playStoreUrl = "https://play.google.com/store/apps/details?id=" + appPackageName;

                UrlLauncher.openServiceUrl(A(), playStoreUrl,
                        a0(R.string.service_play_store));
                return true;
            }
        });
        setupPremiumCrown();
        hideDebugCategory();

    }

    /**
     * Listeners set here are never touched by setupPreferences, so they survive its re-runs from
     * T0.
     */
    @Override
    public void y0(Bundle savedInstanceState) {
        super.y0(savedInstanceState);

        Y1().s();
        Y1().k();

        if (!FlavorSelector.isWakey()) {
            e("moonVibrateOnTouch").P0(false);
        }
        setupSubscriptions();
        setupTimePicker();

        e("restore_purchases").setOnPreferenceClickListener(new ForwardingPreferenceClickListener(this));
        e("deleteAccount").setOnPreferenceClickListener(new ForwardingPreferenceOpenListener(this));
        Preference signOut = e("logout");
        // The sign-out entry's P0 state comes from the user LiveData observed with this fragment
        // as owner, not from setupPreferences.
        AuthRepository.INSTANCE.getUserLiveData().h(this, new ForwardingAuthUserObserver(signOut));
        signOut.setOnPreferenceClickListener(new StaticPreferenceClickListener());
    }

    @Override
    public void T0() {
        super.T0();
        setupPreferences();
    }

    @Override
    public void V0() {
        super.V0();
    }

    @Override
    public void W0() {
        super.W0();
    }

    private void setupTheme() {
        PreferenceCategory themeCategory = (PreferenceCategory) e("themeCat");
        ListPreference dayNightList = (ListPreference) e(a0(R.string.key_dayNightTheme));
        dayNightList.L0(dayNightList.d1());
        // The theme listener is attached only when day/night is enabled. If it is disabled, no
        // listener is added, and none is removed either.
        boolean isDarker = FeatureSettings.INSTANCE.getDayNightConfig().isEnabled();
        if (!isDarker) {
            themeCategory.P0(false);
            dayNightList.P0(false);
        } else {
            themeCategory.P0(true);
            dayNightList.P0(true);
            dayNightList.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object o) {
                    String value = (String) o;
                    ThemeManager.applyTheme(r(), value, false);
                    return true;
                }
            });
        }
    }

    private void setupGoPremium() {
        Preference pref = e("go_premium");
        pref.setOnPreferenceClickListener(new ForwardingPreferenceToggleListener(this));
        // P0 follows billing.canUpgrade(), read on each setup.
        pref.P0(App.from(A1()).billing.canUpgrade());
    }

    private void setupPremiumCrown() {
        CheckBoxPreference pref = (CheckBoxPreference) e("show_premium_crown");
        boolean isWakey = FlavorSelector.isWakey();
        boolean isPremium = App.from(A()).isPremiumUser();
        // P0 gets true only for a premium user in the Wakey flavor.
        pref.P0(isWakey && isPremium);
    }

    private void setupReddit() {
        final App app = App.from(A1());
        final Preference redditPref = e("reddit");
        // The Reddit P0 state is set only through invokeAlarmFlavor. The click listener is
        // attached in every flavor.
        FlavorSelector.invokeAlarmFlavor(new Refreshable() {
            @Override
            public void refresh() {
                redditPref.P0(app.getRemoteConfig().isRedditEnabled());
            }
        });
        redditPref.setOnPreferenceClickListener(new ForwardingPreferenceActionListener(this));
    }

    private void setupSnoozeCounter() {
        if (!FlavorSelector.isWakey()) {
            e("snoozeCounter").P0(false);
        }
        final App app = App.from(z1());
        // Read once per setup and captured. A purchase made meanwhile takes effect when
        // setupPreferences runs again.
        final boolean counterEnabled = app.entitlements.isUnlocked(Feature.SnoozeCounter);
        e("snoozeCounter").setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                if (!counterEnabled) {
                    Q1(SubscriptionActivity.createIntent(A(), PurchaseSource.PurchaseTrigger.SnoozeCounter));
                    // Returning false rejects the change, so the stored value stays as it was
                    // while the subscription screen opens.
                    return false;
                }
                return true;
            }
        });
    }

    private void setupSnoozeLength() {
        snoozeLengthPref = (ListPreference) e(a0(R.string.key_snooze_length));
        String snoozeLength = snoozeLengthPref.f1();
        snoozeLengthPref.L0(snoozeLengthPref.d1());
        snoozeLengthPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // The label comes from c1 at the index b1 gives for the new value. The value must
                // be one that b1 can place in c1.
                final int index = snoozeLengthPref.b1((String) newValue);
                snoozeLengthPref.L0(snoozeLengthPref.c1()[index]);
                return true;
            }
        });
        // snoozeEnabledPref must be non-null here; see the ordering note in setupPreferences.
        snoozeLengthPref.P0(snoozeEnabledPref.V0());
    }

    private void setupSubscriptions() {
        e("subscriptions").setOnPreferenceClickListener(new ForwardingPreferenceSwitchListener(this));
    }

    /**
     * Static bridge so listener classes outside the instance can reach the private
     * openSubscriptions.
     */
    public static boolean onSubscriptionsClicked(SettingsFragment fragment, Preference preference) {
        return fragment.openSubscriptions(preference);
    }

    private void setupWeather() {
        // Only ever switched on here. When the weather config is disabled, weatherCategory keeps
        // the state it already had.
        if (FeatureSettings.INSTANCE.getWeatherConfig().isEnabled()) {
            e("weatherCategory").P0(true);
        }
        Entitlements entitlements = App.from(z1()).entitlements;
        // Checked once per setup. A grant made in system settings shows only after the next
        // setupPreferences.
        final boolean haveLocationPermission = ContextCompat.checkSelfPermission(A(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        final ListPreference weatherTempSelector = (ListPreference) e("weatherTemperature");
        setWeatherTempSummary(weatherTempSelector, weatherTempSelector.f1());
        weatherTempSelector.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                String value = (String) newValue;
                setWeatherTempSummary((ListPreference) preference, value);
                return true;
            }
        });

        final CheckBoxPreference locationPermissionPref = (CheckBoxPreference) e("location_permission");
        setupWeatherDismiss();
        locationPermissionPref.P0(!haveLocationPermission);
        // Runs on every setup, whatever value was stored last time.
        locationPermissionPref.W0(false);
        locationPermissionPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                final boolean value = (boolean) newValue;
                if (value) {
                    y1(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 514);
                }
                // Always accepts the new value, before any permission result is known.
                return true;
            }
        });
    }

    private void setupWeatherDismiss(){
        weatherDismissPref = (ListPreference)
                e(a0(R.string.key_weatherDismiss));

        String weatherDismiss = weatherDismissPref.f1();
        weatherDismissPref.L0(weatherDismissPref.d1());
        weatherDismissPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object o) {
                int index = weatherDismissPref.b1((String) o);
                weatherDismissPref.L0(weatherDismissPref.c1()[index]);
                return true;
            }
        });

    }

    private void setupSunriseTime() {
        // P0 is true only in the Wakey flavor.
        e("showSunriseTime").P0(FlavorSelector.isWakey());
    }

    private void setupSilenceAfter() {
        final ListPreference silenceAfterPref = (ListPreference)
                e(a0(R.string.key_silence_after));
        String defaultValue = silenceAfterPref.d1();
        silenceAfterPref.L0(defaultValue);
        // Each list carries its own listener holding that list, so label lookups never cross
        // between silence-after and snooze-after.
        silenceAfterPref.setOnPreferenceChangeListener(new ForwardingListPreferenceChangeListener(silenceAfterPref));
    }

    private void setupSnoozeAfter() {
        final ListPreference snoozeAfterPref = (ListPreference)
                e(a0(R.string.key_snooze_after));
        String defaultValue = snoozeAfterPref.d1();
        snoozeAfterPref.L0(defaultValue);
        snoozeAfterPref.setOnPreferenceChangeListener(new ForwardingListPreferenceValueListener(snoozeAfterPref));
    }

    private void setupAchievements() {
        App app = App.from(A1());
        // achievementsCategory follows isAccountEnabled, the same remote flag as the account
        // category.
        e("achievementsCategory").P0(app.getRemoteConfig().isAccountEnabled());
        final CheckBoxPreference earningEnabled = (CheckBoxPreference) e("achievementsEarningEnabled");
        final CheckBoxPreference syncEnabled = (CheckBoxPreference) e("leaderboardSyncEnabled");
        earningEnabled.setOnPreferenceChangeListener(new ForwardingCheckBoxChangeListener(syncEnabled));

        // syncEnabled's y0 starts from the stored earning checkbox. Changes after that go through
        // ForwardingCheckBoxChangeListener.
        syncEnabled.y0(earningEnabled.V0());
    }

    private void setupAccountCategory() {
        App app = App.from(A1());
        e("accountCategory").P0(FlavorSelector.isWakey() && app.getRemoteConfig().isAccountEnabled());
    }

    private void setupAnalyticsOptIn() {
        CheckBoxPreference pref = (CheckBoxPreference) e(a0(R.string.key_analytics_opt_in));
        pref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object o) {
                // Both collectors get the same new value, so Firebase and the app tracker switch
                // together.
                FirebaseAnalytics.getInstance(A1()).setAnalyticsCollectionEnabled((boolean) o);
                ((App) r().getApplication()).getAnalyticsComponent().getTracker().setEnabled(((Boolean) o));
                return true;
            }
        });
    }

    private void setupFlipToDismiss() {
        ListPreference dismissSwitch = (ListPreference) e(a0(R.string.key_flip_to_dismiss));
        setSnoozeActionSummary(dismissSwitch, dismissSwitch.f1());
        dismissSwitch.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object o) {
                setSnoozeActionSummary((ListPreference) preference, (String) o);
                return true;
            }
        });
        // The listener is attached before the flavor check, so it exists even when P0(false) runs.
        if (!FlavorSelector.isWakey()) {
            dismissSwitch.P0(false);
        }
    }

    private void setupWeeklyStats() {
        CheckBoxPreference pref = (CheckBoxPreference) e(a0(R.string.key_weekly_stats_notification));
        pref.P0(FlavorSelector.isWakey());
        pref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object o) {
                boolean enabled = (boolean) o;
                // Saved before scheduling in both branches, so the stored choice holds even if
                // scheduling fails.
                App.from(A()).settings.save(new WeeklyStatsPreference((Boolean) o));
                if (!enabled) {
                    Intent intent = new Intent(A(), WeeklySnoozeStatsReceiver.class);
                    // Disabling cancels with id 21 and a WeeklySnoozeStatsReceiver intent;
                    // enabling goes through AlarmRegistrar. Keep both sides in step.
                    new AlarmScheduler(A()).cancel( A(), 21, intent);
                } else {
                    AlarmRegistrar.registerWeeklyStats(A());
                }
                return true;
            }
        });
    }

    private void setupFirstDayOfWeek() {
        final ListPreference firstDayPref = (ListPreference)
                e(a0(R.string.key_first_day_of_week));
        String pref = firstDayPref.f1();
        setFirstDayOfWeekSummary(firstDayPref, pref);

        firstDayPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object o) {
                setFirstDayOfWeekSummary(firstDayPref, (String) o);
                return true;
            }
        });
    }

    private void setupTimeFormat() {
        final ListPreference formatPref = (ListPreference)
                e(a0(R.string.key_time_format_override));
        String pref = formatPref.f1();
        setTimeFormatSummary(formatPref, pref);

        formatPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object o) {
                setTimeFormatSummary((ListPreference) preference, (String) o);
                return true;
            }
        });
    }

    private void setupTimePicker() {
        CheckBoxPreference materialTimePicker = (CheckBoxPreference) e("wakeyMaterialTimePicker");
        if (FlavorSelector.isWakey()) {
            materialTimePicker.P0(true);
            materialTimePicker.setOnPreferenceClickListener(new ForwardingPreferenceTapListener(this));
        } else {
            materialTimePicker.P0(false);
        }
        Preference keyboardPref = e("materialTimePickerKeyboardMode");
        // keyboardPref gets y0(true) in non-Wakey flavors, or when the material picker checkbox
        // reads true.
        if (!FlavorSelector.isWakey() || materialTimePicker.V0()) {
            keyboardPref.y0(true);
        } else {
            keyboardPref.y0(false);
        }
    }

    private void setupTwitter() {
        Preference twitter = e("twitterx");
        twitter.P0(false);
        twitter.setOnPreferenceClickListener(new ForwardingPreferenceSelectListener(this));
    }

    /**
     * The text is trimmed first: "  hi  " becomes "hi", length 2, which shows the error toast.
     * Five characters or more are mailed. dialog and whichButton are not read.
     */
    private void submitLogs(EditText input, DialogInterface dialog, int whichButton) {
        final String report = input.getText().toString().trim();
        if (report.length() >= 5) {
            LogReportMailer.submitLogReport(A(), report);
        } else {
            Toast.makeText(A(), a0(R.string.send_logs_dialog_error),
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void showSendLogsDialog() {
        final EditText input = new EditText(A());
        input.setHint(a0(R.string.send_logs_dialog_hint));
        // The input field spans three to five lines.
        input.setMinLines(3);
        input.setMaxLines(5);

        LinearLayout container = new LinearLayout(A());
        container.setOrientation(LinearLayout.VERTICAL);
        // 16 dp on the sides and 8 dp top and bottom, each truncated to whole pixels.
        int margin = (int) DimensionUtils.dpToPx(16, A());
        int topMargin = (int) DimensionUtils.dpToPx(8, A());
        container.setPadding(margin, topMargin, margin, topMargin);
        container.addView(input);

        AlertDialog.Builder builder = new AlertDialog.Builder(A())
                .setTitle(a0(R.string.send_logs_dialog_title))
                .setView(container)
                .n(a0(R.string.send_logs_dialog_send), (dialog, whichButton) ->
                        submitLogs(input, dialog, whichButton))
                .h(a0(R.string.send_logs_dialog_cancel), (dialog, whichButton) ->
                        dialog.dismiss());
        builder.r();
    }

    /**
     * Re-runs setupTimePicker so keyboardPref's y0 tracks the checkbox after each tap.
     */
    private boolean onTimePickerPreferenceClicked(Preference preference) {
        setupTimePicker();
        return true;
    }

    private boolean openSubscriptionScreen(Preference preference) {
        Q1(SubscriptionActivity.createIntent(A(), PurchaseSource.PurchaseTrigger.Settings));
        return true;
    }

    /**
     * Only sends the feedback email through FeedbackMailer.
     */
    private boolean openPrivacySettings(Preference preference) {
        FeedbackMailer.sendFeedbackEmail(A());
        return true;
    }

    private boolean openReddit(Preference preference) {
        try {
            Intent browser = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.reddit.com/r/example_community/"));
            Q1(browser);
        } catch (ActivityNotFoundException e) {
            Logger.error(e, "Error in settings fragment");
        }
        return true;
    }

    /**
     * Unlike openTwitter and openReddit, any ActivityNotFoundException from Q1 is not caught here.
     */
    private boolean openSubscriptions(Preference preference) {
        Intent browser = new Intent(Intent.ACTION_VIEW);
        browser.setData(Uri.parse("https://play.google.com/store/account/subscriptions"));
        Q1(browser);
        return true;
    }

    private boolean openTwitter(Preference preference) {
        try {
            Intent browser = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://twitter.com/example_account/"));
            Q1(browser);
        } catch (ActivityNotFoundException e) {
            Logger.error(e, "Error in settings fragment");
        }
        return true;
    }

    private boolean runDebugAction(Preference preference) {
        App.from(A()).getPurchaseManager().refresh();
        return true;
    }

    private boolean showDeleteAccountDialog(Preference preference) {
        AlertDialog.Builder builder = new AlertDialog.Builder(A());
        builder.q(R.string.delete_account);
        builder.e(R.string.delete_account_message);
        builder.setPositiveButton(R.string.delete_account, new ForwardingDialogCancelListener(this));
        builder.i(R.string.cancel, new DialogCloseListener());
        builder.r();
        return true;
    }


    private void openSurveyForm(DialogInterface dialogInterface, int i) {
        // Sign-out runs first, whether or not Q1 then succeeds.
        AuthRepository.INSTANCE.signOut();
        Intent browser = new Intent(Intent.ACTION_VIEW);
        browser.setData(Uri.parse("https://forms.gle/EXAMPLE_FORM_ID"));
        Q1(browser);
    }

    private void hideDebugCategory() {
        ((PreferenceCategory) e("debugCategory")).P0(false);
    }

    /**
     * Only "20", "40" and "60" set a summary; any other value leaves it unchanged. value must be
     * non-null, since contentEquals throws on null.
     */
    private void setFadeDurationSummary(ListPreference dest, String value) {
        if ("20".contentEquals(value))
            dest.K0(R.string.seconds_20);
        else if ("40".contentEquals(value))
            dest.K0(R.string.seconds_40);
        else if ("60".contentEquals(value))
            dest.K0(R.string.seconds_60);
    }

    /**
     * Only "c" and "f" set a summary; anything else leaves it unchanged.
     */
    private void setWeatherTempSummary(ListPreference dest, String value) {
        if ("c".contentEquals(value))
            dest.K0(R.string.setting_weatherTemp_celsius);
        else if ("f".contentEquals(value))
            dest.K0(R.string.setting_weatherTemp_fahrenheit);
    }

    private void setFirstDayOfWeekSummary(ListPreference dest, String value) {
        // A String switch throws on null. Unknown values leave the summary as it was.
        switch (value) {
            case "default":
                dest.K0(R.string.setting_use_device_default);
                return;
            case "sunday":
                dest.K0(R.string.sunday);
                return;
            case "monday":
                dest.K0(R.string.monday);
                return;
        }
    }

    private void setTimeFormatSummary(ListPreference dest, String value) {
        // Stored values are "0" for the device default, "1" for 24h and "2" for 12h. Anything else
        // leaves the summary unchanged.
        switch (value) {
            case "0":
                dest.K0(R.string.setting_use_device_default);
                return;
            case "1":
                dest.K0(R.string.time_format_24h);
                return;
            case "2":
                dest.K0(R.string.time_format_12h);
                return;
        }
    }

    private void setSnoozeActionSummary(ListPreference dest, String value) {
        // parseInt throws on null or non-numeric text, so the stored value must be "0", "1" or "2"
        // to get a label.
        switch (Integer.parseInt(value)) {
            case 0:
                dest.K0(R.string.nothing);
                return;
            case 1:
                dest.K0(R.string.alarmAction_dismiss);
                return;
            case 2:
                dest.K0(R.string.alarmAction_snooze);
                return;
        }
    }

    public static boolean onIncreaseVolumeChanged(CheckBoxPreference volumeFadeInPref, Preference preference, Object newValue) {
        final boolean checked = (boolean) newValue;
        // y0 and W0 both take the new checked value.
        volumeFadeInPref.y0(checked);
        if (checked)
            volumeFadeInPref.W0(true);
        else
            volumeFadeInPref.W0(false);
        return true;
    }

    public static void onDismissDialog(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
    }

    public static void onSendLogsConfirmed(SettingsFragment settingsFragment, EditText input, DialogInterface dialog, int whichButton) {
        settingsFragment.submitLogs( input,  dialog,  whichButton);
    }

    public static boolean onTimePickerToggled(SettingsFragment fragment, Preference preference) {
        return fragment.onTimePickerPreferenceClicked(preference);
    }

    /**
     * Signs out and always accepts the click.
     */
    public static boolean onDebugResetClicked(Preference preference) {
        AuthRepository.INSTANCE.signOut();
        return true;
    }

    public static boolean onDebugPreferenceClicked(SettingsFragment fragment, Preference preference) {
        return fragment.runDebugAction(preference);
    }

    public static boolean onDeleteAccountClicked(SettingsFragment fragment, Preference preference) {
        return fragment.showDeleteAccountDialog(preference);
    }

    public static boolean onTwitterClicked(SettingsFragment fragment, Preference preference) {
        return fragment.openTwitter(preference);
    }

    public static boolean onRedditClicked(SettingsFragment fragment, Preference preference) {
        return fragment.openReddit(preference);
    }

    public static boolean onSubscriptionScreenClicked(SettingsFragment fragment, Preference preference) {
        return fragment.openSubscriptionScreen(preference);
    }

    public static void onSurveyClicked(SettingsFragment fragment, DialogInterface dialogInterface, int i) {
        fragment.openSurveyForm(dialogInterface,i);
    }

    public static void updateSignedInState(Preference pref, com.google.firebase.auth.FirebaseUser user) {
        // A null user gives P0(false); any signed-in user gives P0(true).
        pref.P0(user!=null);
    }

    public static boolean onListValueChanged(ListPreference list, Preference pref, Object o) {
        // Same lookup as onListValueSelected: the label comes from c1 at b1's index for the new
        // value.
        int index = list.b1((String) o);
        list.L0(list.c1()[index]);
        return true;
    }

    public static boolean onListValueSelected(ListPreference list, Preference pref, Object o) {
        final int index = list.b1((String) o);
        list.L0(list.c1()[index]);
        return true;
    }

    public static void onCancelDialog(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
    }

    public static boolean onOpenSystemSettingsClicked(SettingsFragment fragment, Preference preference) {
        return fragment.openPrivacySettings(preference);
    }
}
