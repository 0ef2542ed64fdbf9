/*
 * Shows a statistics screen. onCreate gets a StatsViewModel from ViewModelProvider, using a
 * factory built from objects held by the App instance. It then turns off decor fitting so content
 * draws behind the system bars, and sets themed Compose content. StatsScreen wraps a Scaffold
 * whose top bar has a back icon that finishes the activity, and passes the view model to
 * statisticsSection inside 24 dp horizontal padding. onResume asks the view model to refresh, and
 * newIntent lets callers launch the screen.
 */
package com.quanobex.moonworshipper.features.stats

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
import app.compose.statisticsSection
import app.theme.QualaVia as MoonworshipperTheme

class StatsActivity : ComponentActivity() {

    /**
     * Assigned in onCreate and read by onResume and StatsScreen, so it must be set before either
     * runs; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var statsViewModel: StatsViewModel

    /**
     * Casts on every access, so it throws ClassCastException if the running application object is
     * not an App.
     */
    private val app: App
        get() = application as App

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ViewModelProvider keeps one StatsViewModel per activity across configuration changes, so
        // the factory is only used when no instance exists yet.
        statsViewModel = ViewModelProvider(
            this,
            StatsViewModelFactory(
                app,
                app.localDataSource,
                app.snoozeCounter,
                app.wakeupQueries,
                app.wakeupCounter,
                app.wakeTimeAverager,
                app.snoozeRatioCalculator,
                app.mostSnoozedDay,
                app.snoozeExtremes,
                app.snoozeRatio
            )
        )[StatsViewModel::class.java]

        // Draw the content behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            MoonworshipperTheme {
                StatsScreen()
            }
        }
    }

    /**
     * Runs after the first onCreate and again each time the activity comes back to the foreground,
     * so refresh is called at least once each time the screen becomes visible.
     */
    override fun onResume() {
        super.onResume()
        statsViewModel.refresh()
    }

    @Composable
    fun StatsScreen() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
        ) {
            // Applying innerPadding to the inner Box keeps the statistics from being drawn under
            // the top bar.
            Scaffold(
                topBar = { AppBar() },
                containerColor = MaterialTheme.colorScheme.background
            ) { innerPadding ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding)
                        .background(MaterialTheme.colorScheme.background)
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 24.dp)
                    ) {
                        statisticsSection(statsViewModel)
                    }
                }
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun AppBar() {
        // The transparent container lets the outer background show through the bar. Because
        // clickable comes before padding on the icon, the 12 dp padding is part of the tap area.
        TopAppBar(
            title = { Text(text = APP_BAR_TITLE) },
            navigationIcon = {
                Icon(
                    painter = painterResource(R.drawable.baseline_arrow_back_24),
                    contentDescription = null,
                    modifier = Modifier
                        .clickable { finish() }
                        .padding(12.dp),
                    tint = MaterialTheme.colorScheme.onSurface
                )
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = Color.Transparent,
            )
        )
    }

    companion object {
        /**
         * Only builds the Intent; the caller must still start it.
         */
        fun newIntent(context: Context) = Intent(context, StatsActivity::class.java)
    }
}

/**
 * File-private, so it is visible only within this file.
 */
private const val APP_BAR_TITLE = "Stats"
