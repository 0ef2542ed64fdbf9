/*
 * Hosts the screen where the user picks an alarm sound from three tabs (Wakey, Files, Device) and
 * returns the choice to the caller as a uri and type result. onCreate preselects any sound named
 * in the launching intent, then sets the Compose content, which wraps a ViewPager of picker
 * fragments and keeps its page in step with the tab row. The add button on the Files tab runs a
 * gated flow: a feature lock, then a storage permission, then the system document picker, then a
 * database insert on the IO dispatcher. The check button returns the selection, unless a locked
 * Wakey sound first routes through an unlock screen, whose result comes back to onPurchaseResult.
 * The activity listens for alarm sound failures on EventBus only while started.
 */
package com.quanobex.moonworshipper.ui.ringtones

import app.analytics.events.PurchaseSource.PurchaseTrigger
import app.util.FlavorSelector
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.dialogs.StoragePermissionDialogActivity
import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity
import model.Ringtone2 as RingtoneSelection
import features.Feature
import app.di.AlarmSoundFailedEvent
import app.ringtones.RingtoneResolver
import app.ringtones.RingtoneIntents
import app.ringtones.RingtonePagerAdapter
import app.ringtones.picker.DeviceRingtonePickerFragment
import app.ringtones.picker.FilesRingtonePickerFragment
import app.ringtones.picker.RingtonePickerFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import markers.ScreenMarker
import app.media.WakeyMediaItem
import app.screen.RingtonesScreenKey
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.theme.QualaVia
import app.util.MediaPermissions
import app.util.ContextUtils.getApp
import app.util.isNightMode
import app.util.whenSdk
import app.ringtone2.FileRingtoneViewModel
import app.ringtone2.RingtoneListViewModel
import app.ringtone2.RingtonePickerViewModel
import app.ringtone2.RingtoneViewModel

/**
 * Reads an optional "noSave" flag and an initial uri and type from the launching intent, and
 * replies with EXTRA_URI and EXTRA_TYPE in the result intent.
 */
class RingtonePickerActivity : AppCompatActivity(), ScreenMarker {

    /**
     * Holds the current selection in selectedRingtoneFlow, which the check button, the unlock
     * result and the EventBus retry all read.
     */
    private val viewModel: RingtonePickerViewModel by viewModels { RingtonePickerViewModel.RingtonePickerViewModelFactory() }
    /**
     * Lazy because the intent is not ready when fields are built; when true, both the check button
     * and the add button are hidden, so the screen can only be left without setting a result.
     */
    private val noSave by lazy { intent?.extras?.getBoolean("noSave") ?: false }
    /**
     * Set in the AndroidView factory, so it stays null until the first composition; tab clicks use
     * a safe call for that reason.
     */
    private var pager: ViewPager? = null
    /**
     * Mirror of the current tab index, written both by the LaunchedEffect and by the page change
     * listener.
     */
    private var pageIndex = 0
    /**
     * Launchers are created as field initializers because the Activity Result API requires
     * registration before the activity reaches the started state.
     */
    private val unlockLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onPurchaseResult(result.resultCode, result.data)
    }
    private val storagePermissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onStoragePermissionResult(result.resultCode, result.data)
    }
    /**
     * Receives the document picked from the system picker that startFilePicker opens.
     */
    private val filePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onFileSelected(result.resultCode, result.data)
    }

    /**
     * Tab row and pager are synced both ways: a tab click scrolls the pager, and a swipe fires
     * onPageSelected, which writes selectedPage back, so the tab highlight and the add button
     * follow either input.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun RingtonePickerScreen() {
        // Page indexes are 0 for Wakey, 1 for Files and 2 for Device.
        var selectedPage by remember { mutableIntStateOf(0) }
        var addMode by remember { mutableStateOf(false) }
        // Re-runs on every change of selectedPage; for example, tapping Device sets it to 2, so
        // addMode becomes false and the add button animates away, while 1 brings it back.
        LaunchedEffect(selectedPage) {
            pageIndex = selectedPage
            addMode = selectedPage == 1
        }
        // The top bar, the tab background and the tab row each use surfaceVariant in night mode
        // and surface otherwise, so they blend into one band.
        Scaffold(
            topBar = {
                val containerColor = if (isNightMode()) {
                    MaterialTheme.colorScheme.surfaceVariant
                } else {
                    MaterialTheme.colorScheme.surface
                }
                CenterAlignedTopAppBar(
                    title = { Text(text = "Ringtones") },
                    navigationIcon = {
                        IconButton(onClick = { finish() }) {
                            Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                        }
                    },
                    actions = {
                        if (!noSave) {
                            // Returns the current selection through sendResultAndFinish, which may
                            // instead open an unlock screen and keep this activity open.
                            FilledTonalIconButton(onClick = { sendResultAndFinish() }) {
                                Icon(imageVector = Icons.Default.Check, contentDescription = null)
                            }
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = containerColor)
                )
            }
        ) { paddingValues ->
            Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
                Column(modifier = Modifier.fillMaxSize()) {
                    val tabBackground = if (isNightMode()) {
                        MaterialTheme.colorScheme.surfaceVariant
                    } else {
                        MaterialTheme.colorScheme.surface
                    }
                    Box(modifier = Modifier.fillMaxWidth().background(tabBackground)) {
                        val tabRowColor = if (isNightMode()) {
                            MaterialTheme.colorScheme.surfaceVariant
                        } else {
                            MaterialTheme.colorScheme.surface
                        }
                        TabRow(
                            selectedTabIndex = selectedPage,
                            modifier = Modifier.fillMaxWidth(),
                            containerColor = tabRowColor
                        ) {
                            // Setting selectedPage here and then scrolling the pager makes
                            // onPageSelected write the same value again, which leaves the state
                            // unchanged.
                            Tab(
                                selected = selectedPage == 0,
                                onClick = {
                                    selectedPage = 0
                                    pager?.setCurrentItem(0, true)
                                },
                                text = { Text(text = "Wakey") },
                                icon = { Icon(imageVector = Icons.Default.Star, contentDescription = null) }
                            )
                            Tab(
                                selected = selectedPage == 1,
                                onClick = {
                                    selectedPage = 1
                                    pager?.setCurrentItem(1, true)
                                },
                                text = { Text(text = "Files") },
                                icon = { Icon(imageVector = Icons.Default.List, contentDescription = null) }
                            )
                            Tab(
                                selected = selectedPage == 2,
                                onClick = {
                                    selectedPage = 2
                                    pager?.setCurrentItem(2, true)
                                },
                                text = { Text(text = "Device") },
                                icon = { Icon(imageVector = Icons.Default.Phone, contentDescription = null) }
                            )
                        }
                    }
                    // A classic ViewPager hosts the fragment pages; it gets a fixed resource id
                    // before the adapter is attached, since fragments placed through
                    // supportFragmentManager are tied to their container view id.
                    AndroidView(
                        factory = { context ->
                            val viewPager = ViewPager(context)
                            viewPager.id = R.id.viewPager
                            viewPager.adapter = RingtonePagerAdapter(supportFragmentManager)
                            pager = viewPager
                            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                                override fun onPageScrollStateChanged(state: Int) {}

                                // The swipe path; without these writes, swiping would leave the
                                // tab highlight and the add button on the old page.
                                override fun onPageSelected(position: Int) {
                                    selectedPage = position
                                    pageIndex = position
                                    addMode = position == 1
                                }
                            })
                            viewPager
                        },
                        modifier = Modifier.weight(1f),
                        update = { pager ->
                            if (pager.adapter == null) {
                                // The factory already sets an adapter, so this only reattaches one
                                // if the view is left without an adapter when it is updated.
                                pager.adapter = RingtonePagerAdapter(supportFragmentManager)
                            }
                        }
                    )
                }
                // Overlays the add button at the bottom end of the pager area, and only when a
                // result can be saved.
                if (!noSave) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 16.dp)
                            .padding(bottom = 16.dp),
                        contentAlignment = Alignment.BottomEnd
                    ) {
                        // Switches between two string states; entering uses springs with damping
                        // 0.8 from scale 0.8, and leaving uses 150 ms tweens that fade and shrink
                        // to 0.8.
                        AnimatedContent(
                            targetState = if (addMode) "add" else "none",
                            modifier = Modifier.wrapContentSize(unbounded = true),
                            transitionSpec = {
                                (fadeIn(spring(dampingRatio = 0.8f)) + scaleIn(spring(dampingRatio = 0.8f), initialScale = 0.8f)) togetherWith
                                    (fadeOut(tween(150)) + scaleOut(tween(150), targetScale = 0.8f))
                            },
                            label = "fab_transition"
                        ) { state ->
                            when (state) {
                                "add" -> {
                                    // Starts the gated file flow in startFilePicker instead of the
                                    // picker itself.
                                    FloatingActionButton(
                                        onClick = { startFilePicker() },
                                        containerColor = MaterialTheme.colorScheme.tertiaryContainer,
                                        contentColor = MaterialTheme.colorScheme.onTertiaryContainer
                                    ) {
                                        Icon(imageVector = Icons.Default.Add, contentDescription = null)
                                    }
                                }
                                "none" -> {
                                    // Zero-size placeholder, so the "none" state has content to
                                    // animate to.
                                    Spacer(modifier = Modifier.size(0.dp))
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Delivered on the main thread, and only between onStart and onStop, while the activity is
     * registered. It retries by toggling the current selection again in the view model and does
     * nothing when there is no selection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAlarmSoundFailed(@Suppress("UNUSED_PARAMETER") event: AlarmSoundFailedEvent) {
        Logger.d("Retrying Alarm Sound")
        viewModel.selectedRingtoneFlow.value?.let { viewModel.toggleActiveRingtone(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets a dark window background before any Compose content is drawn.
        window.setBackgroundDrawableResource(R.color.md_theme_dark_background)
        // Initialized before the preselection below, which calls selectRingtone on this view
        // model.
        viewModel.init(this)
        val intent = intent
        if (intent != null) {
            // Preselection needs both the uri string and the type, and it is skipped when the
            // resolver cannot build a ringtone from them.
            val uriString = RingtoneIntents.getInitialUri(intent)
            val type = RingtoneIntents.getInitialType(intent)
            if (uriString != null && type != null) {
                val resolver = RingtoneResolver(this)
                val uri = Uri.parse(uriString)
                val ringtone = resolver.createRingtone(uri, type)
                if (ringtone != null) {
                    viewModel.selectRingtone(ringtone, false)
                }
            }
        }

        getApp(this).appExecutors.ioExecutor.execute {
            runOnUiThread { }
        }

        getApp(this).analytics.trackScreen(RingtonesScreenKey())

        // Content is set last, so the first frame already sees any preselected ringtone in the
        // view model.
        setContent {
            QualaVia {
                RingtonePickerScreen()
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }


    override fun onPause() {
        // Cleared before super.onPause, so the active ringtone does not stay set while the screen
        // is in the background.
        viewModel.clearActiveRingtone()
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so each start registers once and each stop removes
        // that registration.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Result of the system permission request made through the fallback branch in startFilePicker.
     * The file picker opens only when the request code is 512, the first result is granted and
     * storage permission checks out again. An empty grantResults, as when the request is
     * interrupted, throws at index 0 and is caught and logged.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        try {
            val permissionResult = grantResults[0]

            if (requestCode == 512 && permissionResult == PackageManager.PERMISSION_GRANTED) {
                if (MediaPermissions.hasStoragePermission(this)) {
                    startFilePicker()
                }
            }
        } catch (exception: ArrayIndexOutOfBoundsException) {
            Logger.e(exception, "Ringtone picker array index error")
        }
    }

    /**
     * Each known fragment type reloads through a ViewModelProvider scoped to that fragment, so it
     * gets the same view model instance the fragment itself uses; other fragment types are
     * skipped.
     */
    private fun notifyFragments() {
        for (fragment in supportFragmentManager.fragments) {
            when (fragment) {
                is RingtonePickerFragment -> ViewModelProvider(fragment).get(RingtoneListViewModel::class.java).reloadRingtones(this)
                is FilesRingtonePickerFragment -> ViewModelProvider(fragment).get(FileRingtoneViewModel::class.java).refreshRingtones(this)
                is DeviceRingtonePickerFragment -> ViewModelProvider(fragment).get(RingtoneViewModel::class.java).loadRingtones(this)
            }
        }
    }

    /**
     * Three gates in order, each returning early: a locked custom sound feature opens the
     * subscription screen, missing storage permission starts a permission request, and only then
     * the system picker opens.
     */
    private fun startFilePicker() {
        Logger.d("RingtonePickerActivity: startFilePicker() called")

        val entitlements = App.get(this).featureHolder
        // The full version flavor skips the entitlement check entirely.
        if (!FlavorSelector.isFullVersion() && entitlements.isLocked(Feature.CustomAlarmSounds)) {
            Logger.d("RingtonePickerActivity: Feature disabled, showing subscription screen")
            startActivity(SubscriptionActivity.createIntent(this, PurchaseTrigger.UserRingtones))
            return
        }

        // Check storage permission
        if (!MediaPermissions.hasStoragePermission(this)) {
            Logger.d("RingtonePickerActivity: Storage permission not granted, requesting...")
            // The latest branch shows an explanation activity whose result arrives in
            // onStoragePermissionResult, and the fallback asks the system directly, with the
            // answer arriving in onRequestPermissionsResult; both paths call startFilePicker again
            // after access is granted.
            whenSdk(
                latest = { storagePermissionLauncher.launch(StoragePermissionDialogActivity.createIntent(this)) },
                fallback = { MediaPermissions.requestStoragePermission(this) }
            )
            return
        }

        Logger.d("RingtonePickerActivity: Launching file picker...")
        // ACTION_OPEN_DOCUMENT, limited to openable audio, returns a document uri whose read
        // access can be made persistable in onFileSelected.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "audio/*"
        }

        try {
            Logger.d("RingtonePickerActivity: Launching file picker...")
            // Launch throws ActivityNotFoundException when no app handles the intent; that case
            // falls through to the toast.
            filePickerLauncher.launch(intent)
        } catch (e: Exception) {
            Logger.e(e, "RingtonePickerActivity: Error launching file picker")
            Toast.makeText(this, "We couldn't find way to do that on your device!", Toast.LENGTH_LONG).show()
        }
    }

    private fun onFileSelected(result: Int, data: Intent?) {
        Logger.d("RingtonePickerActivity: onFileSelected called with result: $result")

        // Any code other than RESULT_OK, such as a cancelled picker, ends here without changes.
        if (result != Activity.RESULT_OK) {
            Logger.d("RingtonePickerActivity: File selection cancelled or failed (result: $result)")
            return
        }

        // A missing intent or uri is ignored without feedback.
        data?.data?.let { uri ->
            Logger.i("RingtonePickerActivity: File selected - Uri: $uri")

            // Take persistent permission to read the file
            try {
                val takeFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                // Keeps read access to the document across process restarts; if the provider
                // refuses, a warning toast is shown but the uri is still saved.
                contentResolver.takePersistableUriPermission(uri, takeFlags)
            } catch (e: Exception) {
                Toast.makeText(this, "Wakey might not be able to read this file...", Toast.LENGTH_LONG).show()
            }

            // Create ringtone selection
            val selection = RingtoneSelection().apply { this.uri = uri.toString() }

            // Add to database in background
            lifecycleScope.launch(Dispatchers.IO) {
                insertRingtone(uri, selection)
            }
        }
    }

    /**
     * Handles three outcomes. With OK, data, uri and type and the ad unlock flag set, the ringtone
     * is looked up by the uri host, selected, and the screen stays open. Without the flag, the uri
     * and type are returned and the activity finishes. Any non-OK result only clears the
     * selection.
     */
    private fun onPurchaseResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            val uri = data.getParcelableExtra<Uri?>(EXTRA_URI)
            val type = data.getStringExtra(EXTRA_TYPE)
            val adUnlockActive = data.getBooleanExtra(EXTRA_AD_UNLOCK, false)
            if (uri != null && type != null) {
                if (adUnlockActive) {
                    uri.host?.let { hostname ->
                        val ringtone = getApp(this).ringtoneCatalog.findRingtone(hostname)
                        if (ringtone != null) {
                            viewModel.selectRingtone(ringtone, false)
                        }
                    }
                    // Refreshes every page so the newly unlocked sound shows its new state.
                    notifyFragments()
                    return
                }
                // Forwards the unlocked sound to this activity's caller under the same extra keys.
                val intent: Intent = Intent().apply {
                    putExtra(EXTRA_URI, uri)
                    putExtra(EXTRA_TYPE, type)
                }
                setResult(Activity.RESULT_OK, intent)
                viewModel.clearSelection()
                finish()
                return
            }
        }
        // An OK result without usable data falls through and keeps the current selection.
        if (resultCode != Activity.RESULT_OK) {
            viewModel.clearSelection()
        }
    }

    private fun onStoragePermissionResult(resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // The explanation dialog was accepted, so the real system request follows, and its answer
        // goes to onRequestPermissionsResult.
        MediaPermissions.requestStoragePermission(this)
    }

    /**
     * Runs on the IO dispatcher from onFileSelected; both the view model call and the error toast
     * switch to Main because they touch UI state.
     */
    private suspend fun insertRingtone(uri: Uri, selection: RingtoneSelection) {
        try {
            Logger.d("RingtonePickerActivity: Inserting ringtone URI: $uri")
            val database = getApp(this).lazyDatabase
            database.getRingtoneUriDao().insert(selection)
            Logger.d("RingtonePickerActivity: Ringtone inserted successfully")

            // Notify ViewModel on main thread
            withContext(Dispatchers.Main) {
                Logger.d("RingtonePickerActivity: Notifying ViewModel of ringtone addition")
                viewModel.notifyRingtoneAdded()
            }
        } catch (e: Exception) {
            Logger.e(e, "Error inserting ringtone URI")
            withContext(Dispatchers.Main) {
                Toast.makeText(this@RingtonePickerActivity, "We couldn't add that sound.", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * With no selection it only finishes, so the caller gets the default canceled result. A Wakey
     * sound is returned by its wakeyUri after an unlock check, and any other type by its plain
     * uri.
     */
    private fun sendResultAndFinish() {
        var ringtone = viewModel.selectedRingtoneFlow.value
        if (ringtone != null) {
            val intent = Intent()
            if (ringtone.type.contentEquals("wakey")) {
                ringtone = ringtone as WakeyMediaItem
                val isEntitled = getApp(this).featureHolder.isUnlocked(Feature.RingtonesFeature)
                // A free (system) item, or a RingtonesFeature entitlement, makes a Wakey sound free to
                // return.
                val hasWakeyMediaUnlocked = ringtone.isSystem || isEntitled

                        val config = getApp(this).remoteConfigHolder
                        val appStatePreferences = getApp(this).wakeySimplePrefs
                        // True only for a paid item without the entitlement when ad based
                        // ringtones are enabled and preferences mark this resourceName as ad
                        // unlocked. For example, a non-system item with no entitlement, the flag
                        // on and the preference set passes the check without opening an unlock
                        // screen.
                        val hasAdFreePackUnlocked = !isEntitled && !ringtone.isSystem && config.adBasedRingtonesEnabledFlag && appStatePreferences.isAdUnlockedRingtoneActive(ringtone.resourceName)

                        // A locked sound opens the ad unlock screen when ad based ringtones are
                        // enabled and the subscription screen otherwise; the method returns
                        // without finishing, and the outcome arrives in onPurchaseResult.
                        if (!hasWakeyMediaUnlocked && !hasAdFreePackUnlocked) {
                            if (config.adBasedRingtonesEnabledFlag) {
                                unlockLauncher.launch(AdRingtoneUnlockActivity.createIntent(this, ringtone.resourceName))
                            } else {
                                unlockLauncher.launch(SubscriptionActivity.createIntent(this, PurchaseTrigger.WakeyRingtones))
                            }
                            return
                        }

                intent.putExtra(EXTRA_URI, ringtone.wakeyUri)
            } else {
                intent.putExtra(EXTRA_URI, ringtone.uri)
            }
            intent.putExtra(EXTRA_TYPE, ringtone.type)
            // The result is set before the selection is cleared and the activity finishes.
            setResult(RESULT_OK, intent)
            viewModel.clearSelection()
        }
        finish()
    }

    /**
     * The same keys are read from the unlock screen's result in onPurchaseResult and written into
     * this activity's own result.
     */
    companion object {
        @JvmField
        var EXTRA_URI = "uri"
        @JvmField
        var EXTRA_TYPE = "type"
        @JvmField
        var EXTRA_AD_UNLOCK = "ad_unlock"
    }
}
