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

import androidx.preference.PreferenceFragmentCompat;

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
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        getPreferenceManager().setStorageDeviceProtected();
        addPreferencesFromResource(R.xml.settings_preferences);
    }

    /**
     * Runs from onResume each time, so every step here must be safe to repeat: listeners are replaced
     * and summaries recomputed from the stored values.
     */
    public void setupPreferences() {
        App.from(requireContext());
        setupTheme();
        setupGoPremium();
        // Refreshed on every run, so a ringtone chosen elsewhere shows here when the fragment
        // comes back.
        DefaultRingtonePreferenceView rateRingtonePref = (DefaultRingtonePreferenceView) findPreference("default_ringtone");
        rateRingtonePref.refresh();
        findPreference("survey").setVisible(false);
        final CheckBoxPreference increaseVolumePref = (CheckBoxPreference) findPreference("increaseVolume");
        final ListPreference fadeDurationPref = (ListPreference) findPreference("volume_fadein_duration");
        // The fade duration follows the increase-volume checkbox twice: once here from the stored
        // value, and again in the listener from the new value.
        fadeDurationPref.setVisible(increaseVolumePref.isChecked());
        increaseVolumePref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object o) {
                boolean enabled = (boolean) o;
                fadeDurationPref.setVisible(enabled);
                return true;
            }
        });
        // Labels the fade duration from the stored value before any change; the listener keeps it
        // current afterwards.
        setFadeDurationSummary(fadeDurationPref, fadeDurationPref.getValue());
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
        findPreference("website").setVisible(false);
        // A listener is attached even though setVisible(false) runs on the line above.
        findPreference("website").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                try {
                    Intent openWebsite = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://twitter.com/example_account/"));
                    startActivity(openWebsite);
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
        Preference sendLogs = findPreference("send_logs");
        sendLogs.setVisible(true);
        sendLogs.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                showSendLogsDialog();
                return true;
            }
        });
        findPreference("feedback").setOnPreferenceClickListener(new ForwardingPreferenceLinkListener(this));
        Preference aboutVersionPref = findPreference("about");
        // String.replace swaps every literal "[X]", not a regex, for the version and build text.
        // For example, "Version [X]" becomes "Version V3.7 - Aether - Build 30742".
        aboutVersionPref.setSummary(getString(R.string.aboutScreen_versionX).replace("[X]", "V3.7 - Aether" + " - Build " + 30742));
        // Only the Wakey flavor opens the about screen on tap. In the other flavor the entry only
        // shows the version text.
        if (FlavorSelector.isWakey()) {
            aboutVersionPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    startActivity(AboutDialogActivity.createIntent(getActivity()));
                    return true;
                }
            });
        }
        Preference rate = findPreference("rate");
        rate.setTitle(getString(R.string.dialog_rateWakey_button,
                getString(R.string.app_name)));
        rate.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                final String appPackageName = getActivity().getPackageName();
                // Built from the running package name. A package "com.example.app" gives
                // ".../details?id=com.example.app".
                String playStoreUrl = "https://play.google.com/store/apps/details?id=" + appPackageName;

                UrlLauncher.openServiceUrl(getContext(), playStoreUrl,
                        getString(R.string.service_play_store));
                return true;
            }
        });
        setupPremiumCrown();
        hideDebugCategory();

    }

    /**
     * Listeners set here are never touched by setupPreferences, so they survive its re-runs from
     * onResume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getPreferenceManager().setStorageDeviceProtected();
        getPreferenceManager().getSharedPreferences();

        if (!FlavorSelector.isWakey()) {
            findPreference("moonVibrateOnTouch").setVisible(false);
        }
        setupSubscriptions();
        setupTimePicker();

        findPreference("restore_purchases").setOnPreferenceClickListener(new ForwardingPreferenceClickListener(this));
        findPreference("deleteAccount").setOnPreferenceClickListener(new ForwardingPreferenceOpenListener(this));
        Preference signOut = findPreference("logout");
        // The sign-out entry's visibility comes from the user LiveData observed with this fragment
        // as owner, not from setupPreferences.
        AuthRepository.INSTANCE.getUserLiveData().observe(this, new ForwardingAuthUserObserver(signOut));
        signOut.setOnPreferenceClickListener(new StaticPreferenceClickListener());
    }

    @Override
    public void onResume() {
        super.onResume();
        setupPreferences();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void setupTheme() {
        PreferenceCategory themeCategory = (PreferenceCategory) findPreference("themeCat");
        ListPreference dayNightList = (ListPreference) findPreference(getString(R.string.key_dayNightTheme));
        dayNightList.setSummary(dayNightList.getEntry());
        // The theme listener is attached only when day/night is enabled. If it is disabled, no
        // listener is added, and none is removed either.
        boolean isDarker = FeatureSettings.INSTANCE.getDayNightConfig().isEnabled();
        if (!isDarker) {
            themeCategory.setVisible(false);
            dayNightList.setVisible(false);
        } else {
            themeCategory.setVisible(true);
            dayNightList.setVisible(true);
            dayNightList.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object o) {
                    String value = (String) o;
                    ThemeManager.applyTheme(getActivity(), value, false);
                    return true;
                }
            });
        }
    }

    private void setupGoPremium() {
        Preference pref = findPreference("go_premium");
        pref.setOnPreferenceClickListener(new ForwardingPreferenceToggleListener(this));
        // Visibility follows billing.canUpgrade(), read on each setup.
        pref.setVisible(App.from(requireContext()).billing.canUpgrade());
    }

    private void setupPremiumCrown() {
        CheckBoxPreference pref = (CheckBoxPreference) findPreference("show_premium_crown");
        boolean isWakey = FlavorSelector.isWakey();
        boolean isPremium = App.from(getContext()).isPremiumUser();
        // It is visible only for a premium user in the Wakey flavor.
        pref.setVisible(isWakey && isPremium);
    }

    private void setupReddit() {
        final App app = App.from(requireContext());
        final Preference redditPref = findPreference("reddit");
        // The Reddit visibility is set only through invokeAlarmFlavor. The click listener is
        // attached in every flavor.
        FlavorSelector.invokeAlarmFlavor(new Refreshable() {
            @Override
            public void refresh() {
                redditPref.setVisible(app.getRemoteConfig().isRedditEnabled());
            }
        });
        redditPref.setOnPreferenceClickListener(new ForwardingPreferenceActionListener(this));
    }

    private void setupSnoozeCounter() {
        if (!FlavorSelector.isWakey()) {
            findPreference("snoozeCounter").setVisible(false);
        }
        final App app = App.from(requireActivity());
        // Read once per setup and captured. A purchase made meanwhile takes effect when
        // setupPreferences runs again.
        final boolean counterEnabled = app.entitlements.isUnlocked(Feature.SnoozeCounter);
        findPreference("snoozeCounter").setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                if (!counterEnabled) {
                    startActivity(SubscriptionActivity.createIntent(getContext(), PurchaseSource.PurchaseTrigger.SnoozeCounter));
                    // Returning false rejects the change, so the stored value stays as it was
                    // while the subscription screen opens.
                    return false;
                }
                return true;
            }
        });
    }

    private void setupSnoozeLength() {
        snoozeLengthPref = (ListPreference) findPreference(getString(R.string.key_snooze_length));
        String snoozeLength = snoozeLengthPref.getValue();
        snoozeLengthPref.setSummary(snoozeLengthPref.getEntry());
        snoozeLengthPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // The label comes from getEntries at the index findIndexOfValue gives for the new
                // value. The value must be one that findIndexOfValue can place in the entries.
                final int index = snoozeLengthPref.findIndexOfValue((String) newValue);
                snoozeLengthPref.setSummary(snoozeLengthPref.getEntries()[index]);
                return true;
            }
        });
        // snoozeEnabledPref must be non-null here; see the ordering note in setupPreferences.
        snoozeLengthPref.setVisible(snoozeEnabledPref.isChecked());
    }

    private void setupSubscriptions() {
        findPreference("subscriptions").setOnPreferenceClickListener(new ForwardingPreferenceSwitchListener(this));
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
            findPreference("weatherCategory").setVisible(true);
        }
        Entitlements entitlements = App.from(requireActivity()).entitlements;
        // Checked once per setup. A grant made in system settings shows only after the next
        // setupPreferences.
        final boolean haveLocationPermission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        final ListPreference weatherTempSelector = (ListPreference) findPreference("weatherTemperature");
        setWeatherTempSummary(weatherTempSelector, weatherTempSelector.getValue());
        weatherTempSelector.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                String value = (String) newValue;
                setWeatherTempSummary((ListPreference) preference, value);
                return true;
            }
        });

        final CheckBoxPreference locationPermissionPref = (CheckBoxPreference) findPreference("location_permission");
        setupWeatherDismiss();
        locationPermissionPref.setVisible(!haveLocationPermission);
        // Runs on every setup, whatever value was stored last time.
        locationPermissionPref.setChecked(false);
        locationPermissionPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                final boolean value = (boolean) newValue;
                if (value) {
                    requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 514);
                }
                // Always accepts the new value, before any permission result is known.
                return true;
            }
        });
    }

    private void setupWeatherDismiss(){
        weatherDismissPref = (ListPreference)
                findPreference(getString(R.string.key_weatherDismiss));

        String weatherDismiss = weatherDismissPref.getValue();
        weatherDismissPref.setSummary(weatherDismissPref.getEntry());
        weatherDismissPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object o) {
                int index = weatherDismissPref.findIndexOfValue((String) o);
                weatherDismissPref.setSummary(weatherDismissPref.getEntries()[index]);
                return true;
            }
        });

    }

    private void setupSunriseTime() {
        // It is visible only in the Wakey flavor.
        findPreference("showSunriseTime").setVisible(FlavorSelector.isWakey());
    }

    private void setupSilenceAfter() {
        final ListPreference silenceAfterPref = (ListPreference)
                findPreference(getString(R.string.key_silence_after));
        CharSequence defaultValue = silenceAfterPref.getEntry();
        silenceAfterPref.setSummary(defaultValue);
        // Each list carries its own listener holding that list, so label lookups never cross
        // between silence-after and snooze-after.
        silenceAfterPref.setOnPreferenceChangeListener(new ForwardingListPreferenceChangeListener(silenceAfterPref));
    }

    private void setupSnoozeAfter() {
        final ListPreference snoozeAfterPref = (ListPreference)
                findPreference(getString(R.string.key_snooze_after));
        CharSequence defaultValue = snoozeAfterPref.getEntry();
        snoozeAfterPref.setSummary(defaultValue);
        snoozeAfterPref.setOnPreferenceChangeListener(new ForwardingListPreferenceValueListener(snoozeAfterPref));
    }

    private void setupAchievements() {
        App app = App.from(requireContext());
        // achievementsCategory follows isAccountEnabled, the same remote flag as the account
        // category.
        findPreference("achievementsCategory").setVisible(app.getRemoteConfig().isAccountEnabled());
        final CheckBoxPreference earningEnabled = (CheckBoxPreference) findPreference("achievementsEarningEnabled");
        final CheckBoxPreference syncEnabled = (CheckBoxPreference) findPreference("leaderboardSyncEnabled");
        earningEnabled.setOnPreferenceChangeListener(new ForwardingCheckBoxChangeListener(syncEnabled));

        // syncEnabled's enabled state starts from the stored earning checkbox. Changes after that go through
        // ForwardingCheckBoxChangeListener.
        syncEnabled.setEnabled(earningEnabled.isChecked());
    }

    private void setupAccountCategory() {
        App app = App.from(requireContext());
        findPreference("accountCategory").setVisible(FlavorSelector.isWakey() && app.getRemoteConfig().isAccountEnabled());
    }

    private void setupAnalyticsOptIn() {
        CheckBoxPreference pref = (CheckBoxPreference) findPreference(getString(R.string.key_analytics_opt_in));
        pref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object o) {
                // Both collectors get the same new value, so Firebase and the app tracker switch
                // together.
                FirebaseAnalytics.getInstance(requireContext()).setAnalyticsCollectionEnabled((boolean) o);
                ((App) getActivity().getApplication()).getAnalyticsComponent().getTracker().setEnabled(((Boolean) o));
                return true;
            }
        });
    }

    private void setupFlipToDismiss() {
        ListPreference dismissSwitch = (ListPreference) findPreference(getString(R.string.key_flip_to_dismiss));
        setSnoozeActionSummary(dismissSwitch, dismissSwitch.getValue());
        dismissSwitch.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object o) {
                setSnoozeActionSummary((ListPreference) preference, (String) o);
                return true;
            }
        });
        // The listener is attached before the flavor check, so it exists even when setVisible(false) runs.
        if (!FlavorSelector.isWakey()) {
            dismissSwitch.setVisible(false);
        }
    }

    private void setupWeeklyStats() {
        CheckBoxPreference pref = (CheckBoxPreference) findPreference(getString(R.string.key_weekly_stats_notification));
        pref.setVisible(FlavorSelector.isWakey());
        pref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object o) {
                boolean enabled = (boolean) o;
                // Saved before scheduling in both branches, so the stored choice holds even if
                // scheduling fails.
                App.from(getContext()).settings.save(new WeeklyStatsPreference((Boolean) o));
                if (!enabled) {
                    Intent intent = new Intent(getContext(), WeeklySnoozeStatsReceiver.class);
                    // Disabling cancels with id 21 and a WeeklySnoozeStatsReceiver intent;
                    // enabling goes through AlarmRegistrar. Keep both sides in step.
                    new AlarmScheduler(getContext()).cancel( getContext(), 21, intent);
                } else {
                    AlarmRegistrar.registerWeeklyStats(getContext());
                }
                return true;
            }
        });
    }

    private void setupFirstDayOfWeek() {
        final ListPreference firstDayPref = (ListPreference)
                findPreference(getString(R.string.key_first_day_of_week));
        String pref = firstDayPref.getValue();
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
                findPreference(getString(R.string.key_time_format_override));
        String pref = formatPref.getValue();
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
        CheckBoxPreference materialTimePicker = (CheckBoxPreference) findPreference("wakeyMaterialTimePicker");
        if (FlavorSelector.isWakey()) {
            materialTimePicker.setVisible(true);
            materialTimePicker.setOnPreferenceClickListener(new ForwardingPreferenceTapListener(this));
        } else {
            materialTimePicker.setVisible(false);
        }
        Preference keyboardPref = findPreference("materialTimePickerKeyboardMode");
        // keyboardPref gets setEnabled(true) in non-Wakey flavors, or when the material picker checkbox
        // reads true.
        if (!FlavorSelector.isWakey() || materialTimePicker.isChecked()) {
            keyboardPref.setEnabled(true);
        } else {
            keyboardPref.setEnabled(false);
        }
    }

    private void setupTwitter() {
        Preference twitter = findPreference("twitterx");
        twitter.setVisible(false);
        twitter.setOnPreferenceClickListener(new ForwardingPreferenceSelectListener(this));
    }

    /**
     * The text is trimmed first: "  hi  " becomes "hi", length 2, which shows the error toast.
     * Five characters or more are mailed. dialog and whichButton are not read.
     */
    private void submitLogs(EditText input, DialogInterface dialog, int whichButton) {
        final String report = input.getText().toString().trim();
        if (report.length() >= 5) {
            LogReportMailer.submitLogReport(getContext(), report);
        } else {
            Toast.makeText(getContext(), getString(R.string.send_logs_dialog_error),
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void showSendLogsDialog() {
        final EditText input = new EditText(getContext());
        input.setHint(getString(R.string.send_logs_dialog_hint));
        // The input field spans three to five lines.
        input.setMinLines(3);
        input.setMaxLines(5);

        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        // 16 dp on the sides and 8 dp top and bottom, each truncated to whole pixels.
        int margin = (int) DimensionUtils.dpToPx(16, getContext());
        int topMargin = (int) DimensionUtils.dpToPx(8, getContext());
        container.setPadding(margin, topMargin, margin, topMargin);
        container.addView(input);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.send_logs_dialog_title))
                .setView(container)
                .setPositiveButton(getString(R.string.send_logs_dialog_send), (dialog, whichButton) ->
                        submitLogs(input, dialog, whichButton))
                .setNegativeButton(getString(R.string.send_logs_dialog_cancel), (dialog, whichButton) ->
                        dialog.dismiss());
        builder.show();
    }

    /**
     * Re-runs setupTimePicker so keyboardPref's enabled state tracks the checkbox after each tap.
     */
    private boolean onTimePickerPreferenceClicked(Preference preference) {
        setupTimePicker();
        return true;
    }

    private boolean openSubscriptionScreen(Preference preference) {
        startActivity(SubscriptionActivity.createIntent(getContext(), PurchaseSource.PurchaseTrigger.Settings));
        return true;
    }

    /**
     * Only sends the feedback email through FeedbackMailer.
     */
    private boolean openPrivacySettings(Preference preference) {
        FeedbackMailer.sendFeedbackEmail(getContext());
        return true;
    }

    private boolean openReddit(Preference preference) {
        try {
            Intent browser = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.reddit.com/r/example_community/"));
            startActivity(browser);
        } catch (ActivityNotFoundException e) {
            Logger.error(e, "Error in settings fragment");
        }
        return true;
    }

    /**
     * Unlike openTwitter and openReddit, any ActivityNotFoundException from startActivity is not caught here.
     */
    private boolean openSubscriptions(Preference preference) {
        Intent browser = new Intent(Intent.ACTION_VIEW);
        browser.setData(Uri.parse("https://play.google.com/store/account/subscriptions"));
        startActivity(browser);
        return true;
    }

    private boolean openTwitter(Preference preference) {
        try {
            Intent browser = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://twitter.com/example_account/"));
            startActivity(browser);
        } catch (ActivityNotFoundException e) {
            Logger.error(e, "Error in settings fragment");
        }
        return true;
    }

    private boolean runDebugAction(Preference preference) {
        App.from(getContext()).getPurchaseManager().refresh();
        return true;
    }

    private boolean showDeleteAccountDialog(Preference preference) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.delete_account);
        builder.setMessage(R.string.delete_account_message);
        builder.setPositiveButton(R.string.delete_account, new ForwardingDialogCancelListener(this));
        builder.setNegativeButton(R.string.cancel, new DialogCloseListener());
        builder.show();
        return true;
    }


    private void openSurveyForm(DialogInterface dialogInterface, int i) {
        // Sign-out runs first, whether or not startActivity then succeeds.
        AuthRepository.INSTANCE.signOut();
        Intent browser = new Intent(Intent.ACTION_VIEW);
        browser.setData(Uri.parse("https://forms.gle/EXAMPLE_FORM_ID"));
        startActivity(browser);
    }

    private void hideDebugCategory() {
        ((PreferenceCategory) findPreference("debugCategory")).setVisible(false);
    }

    /**
     * Only "20", "40" and "60" set a summary; any other value leaves it unchanged. value must be
     * non-null, since contentEquals throws on null.
     */
    private void setFadeDurationSummary(ListPreference dest, String value) {
        if ("20".contentEquals(value))
            dest.setSummary(R.string.seconds_20);
        else if ("40".contentEquals(value))
            dest.setSummary(R.string.seconds_40);
        else if ("60".contentEquals(value))
            dest.setSummary(R.string.seconds_60);
    }

    /**
     * Only "c" and "f" set a summary; anything else leaves it unchanged.
     */
    private void setWeatherTempSummary(ListPreference dest, String value) {
        if ("c".contentEquals(value))
            dest.setSummary(R.string.setting_weatherTemp_celsius);
        else if ("f".contentEquals(value))
            dest.setSummary(R.string.setting_weatherTemp_fahrenheit);
    }

    private void setFirstDayOfWeekSummary(ListPreference dest, String value) {
        // A String switch throws on null. Unknown values leave the summary as it was.
        switch (value) {
            case "default":
                dest.setSummary(R.string.setting_use_device_default);
                return;
            case "sunday":
                dest.setSummary(R.string.sunday);
                return;
            case "monday":
                dest.setSummary(R.string.monday);
                return;
        }
    }

    private void setTimeFormatSummary(ListPreference dest, String value) {
        // Stored values are "0" for the device default, "1" for 24h and "2" for 12h. Anything else
        // leaves the summary unchanged.
        switch (value) {
            case "0":
                dest.setSummary(R.string.setting_use_device_default);
                return;
            case "1":
                dest.setSummary(R.string.time_format_24h);
                return;
            case "2":
                dest.setSummary(R.string.time_format_12h);
                return;
        }
    }

    private void setSnoozeActionSummary(ListPreference dest, String value) {
        // parseInt throws on null or non-numeric text, so the stored value must be "0", "1" or "2"
        // to get a label.
        switch (Integer.parseInt(value)) {
            case 0:
                dest.setSummary(R.string.nothing);
                return;
            case 1:
                dest.setSummary(R.string.alarmAction_dismiss);
                return;
            case 2:
                dest.setSummary(R.string.alarmAction_snooze);
                return;
        }
    }

    public static boolean onIncreaseVolumeChanged(CheckBoxPreference volumeFadeInPref, Preference preference, Object newValue) {
        final boolean checked = (boolean) newValue;
        // setEnabled and setChecked both take the new checked value.
        volumeFadeInPref.setEnabled(checked);
        if (checked)
            volumeFadeInPref.setChecked(true);
        else
            volumeFadeInPref.setChecked(false);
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
        // A null user gives setVisible(false); any signed-in user gives setVisible(true).
        pref.setVisible(user!=null);
    }

    public static boolean onListValueChanged(ListPreference list, Preference pref, Object o) {
        // Same lookup as onListValueSelected: the label comes from getEntries at the index
        // findIndexOfValue gives for the new value.
        int index = list.findIndexOfValue((String) o);
        list.setSummary(list.getEntries()[index]);
        return true;
    }

    public static boolean onListValueSelected(ListPreference list, Preference pref, Object o) {
        final int index = list.findIndexOfValue((String) o);
        list.setSummary(list.getEntries()[index]);
        return true;
    }

    public static void onCancelDialog(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
    }

    public static boolean onOpenSystemSettingsClicked(SettingsFragment fragment, Preference preference) {
        return fragment.openPrivacySettings(preference);
    }
}
