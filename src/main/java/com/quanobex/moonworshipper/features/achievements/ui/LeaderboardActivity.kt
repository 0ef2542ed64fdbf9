/*
 * Builds a LeaderboardViewModel from dependencies held by the application object, then draws a
 * Compose screen that collects the view model's state and switches between loading, error and
 * result layouts. The leaderboard is reloaded on every resume and again from the error layout's
 * retry button. The result layout shows a header row, one row per top user and, when the model
 * carries one, a separate section for the current user's rank. Below the list area a sign-in
 * prompt appears while AuthRepository reports the user as signed out, and its button opens
 * LoginActivity.
 */
package com.quanobex.moonworshipper.features.achievements.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import com.quanobex.moonworshipper.R
import leaderboard.LeaderboardState
import leaderboard.LeaderboardUiModel
import leaderboard.UserUiModel
import com.quanobex.moonworshipper.features.auth.LoginActivity
import java.text.NumberFormat
import kotlin.random.Random
import app.achievements3.LeaderboardViewModel
import app.auth2.AuthRepository
import app.theme.appFontFamily as AlarmFontFamily
import app.theme.QualaVia
import app.util.ContextUtils

/**
 * Shows the leaderboard and, for signed-out users, a prompt to sign in.
 */
class LeaderboardActivity : ComponentActivity() {

    /**
     * Callers build the explicit launch intent here rather than naming the activity class
     * themselves.
     */
    companion object {
        fun newIntent(context: Context) = Intent(context, LeaderboardActivity::class.java)
    }

    /**
     * Assigned in onCreate before setContent runs. The composables and onResume read it, so
     * reading it before that assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var leaderboardViewModel: LeaderboardViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ViewModelProvider hands back the instance already stored for this activity if one
        // exists, such as after a configuration change. The factory is only used to build the
        // first instance, from the three dependencies read from ContextUtils.requireApp.
        leaderboardViewModel = ViewModelProvider(
            this,
            LeaderboardViewModel.LeaderboardViewModelFactory(
                ContextUtils.requireApp(this).userRepository,
                ContextUtils.requireApp(this).lazyUserAchievementRepository,
                ContextUtils.requireApp(this).achievementsApi
            )
        ).get(LeaderboardViewModel::class.java)

        // Runs after the view model is assigned, so LeaderboardScreen can read
        // leaderboardViewModel as soon as it composes.
        setContent {
            QualaVia {
                LeaderboardScreen()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs right after the first onCreate and each time the user comes back, for
        // example from LoginActivity. Each of those starts a fresh load.
        leaderboardViewModel.loadLeaderboard()
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun LeaderboardScreen() {
        Column {
            // Transparent container colour lets the screen background show through. The back icon
            // has no content description, and tapping it simply finishes this activity.
            TopAppBar(
                title = { Text(stringResource(R.string.leaderboard)) },
                navigationIcon = {
                    Icon(
                        painter = painterResource(R.drawable.baseline_arrow_back_24),
                        contentDescription = null,
                        modifier = Modifier
                            .clickable { finish() }
                            .padding(12.dp),
                        tint = MaterialTheme.colorScheme.onBackground
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
            )

            // collectAsState recomposes this screen whenever the view model emits a new state.
            // Because the value comes through a delegated property, the compiler cannot smart-cast
            // it.
            val leaderboardState by leaderboardViewModel.state.collectAsState()

            // Weight 1 gives the state area all height left over after the app bar and the
            // optional login column, so the login prompt stays pinned at the bottom.
            Column(modifier = Modifier.weight(1f)) {
                // The explicit cast in the Success branch is needed because the delegated
                // leaderboardState cannot be smart-cast inside the when.
                when (leaderboardState) {
                    is LeaderboardState.Loading -> LeaderboardLoading()
                    is LeaderboardState.Error -> LeaderboardErrorColumn()
                    is LeaderboardState.Success -> Leaderboard(
                        (leaderboardState as LeaderboardState.Success).value
                    )
                }
            }

            // Placed after the weighted column so it takes only the height it needs below the
            // list.
            if (AuthRepository.isSignedOut()) {
                LoginColumn()
            }
        }
    }

    @Composable
    private fun LeaderboardLoading() {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Large 128dp spinner with an 8dp stroke, centred together with the label by the
            // parent column.
            CircularProgressIndicator(
                modifier = Modifier.size(128.dp),
                color = MaterialTheme.colorScheme.primary,
                strokeWidth = 8.dp
            )
            Spacer(Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.loading),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 24.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AlarmFontFamily
            )
        }
    }

    @Composable
    private fun LeaderboardErrorColumn() {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.moon_worried),
                contentDescription = null
            )
            Text(
                text = stringResource(R.string.leaderboard_unavailable),
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .padding(top = 24.dp)
                    .fillMaxWidth(),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 24.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AlarmFontFamily,
                textAlign = TextAlign.Center
            )
            Text(
                text = stringResource(R.string.leaderboard_error_message),
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .padding(top = 24.dp)
                    .fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AlarmFontFamily,
                textAlign = TextAlign.Center
            )
            // Retry starts the same loadLeaderboard call as onResume. The screen then follows
            // whatever state the view model emits next.
            OutlinedButton(
                onClick = { leaderboardViewModel.loadLeaderboard() },
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .padding(vertical = 24.dp)
                    .width(200.dp),
                shape = ButtonDefaults.shape,
                colors = ButtonDefaults.outlinedButtonColors(),
                border = ButtonDefaults.outlinedButtonBorder
            ) {
                Text(stringResource(R.string.retry))
            }
        }
    }

    @Composable
    private fun LoginColumn() {
        Column {
            Text(
                text = stringResource(R.string.sign_in_to_see_your_rank),
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .padding(top = 24.dp)
                    .fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AlarmFontFamily
            )
            // The Column content lambda has a ColumnScope receiver, so the activity must be named
            // explicitly with this@LeaderboardActivity to act as the Context for the intent.
            Button(
                onClick = {
                    startActivity(LoginActivity.createIntent(this@LeaderboardActivity))
                },
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .padding(vertical = 24.dp)
                    .fillMaxWidth(),
                shape = ButtonDefaults.shape,
                colors = ButtonDefaults.buttonColors(),
                elevation = ButtonDefaults.buttonElevation()
            ) {
                Text(text = stringResource(R.string.login_google))
            }
        }
    }

    @Composable
    private fun Leaderboard(leaderboard: LeaderboardUiModel) {
        // The whole column scrolls as one, including the your-rank section. All rows are composed
        // at once rather than lazily, so the work grows with the size of topUsers.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            SomeRow()
            // Top users pass showRank = false, so their score column shows the model's
            // preformatted formattedScore.
            leaderboard.topUsers.forEach { user ->
                UserRow(user, false)
            }

            // Copying the property into a local val lets the null check smart-cast it to non-null
            // for UserRow.
            val currentUser = leaderboard.currentUserRank
            if (currentUser != null) {
                Column {
                    Text(
                        text = stringResource(R.string.leaderboard_your_rank),
                        modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AlarmFontFamily
                    )
                    // The current user's row passes true, so its score is formatted in full with
                    // the device locale instead of using formattedScore.
                    UserRow(currentUser, true)
                }
            }
        }
    }

    // Column headers of the leaderboard table
    @Composable
    private fun SomeRow() {
        // Padding, the 24 to 40dp rank width, the 16dp spacers, the weighted spacer and the 40dp
        // minimum score width all match UserRow. Keeping them in step keeps the headers aligned
        // over the values.
        Row(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "#",
                modifier = Modifier.widthIn(24.dp, 40.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AlarmFontFamily,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.width(16.dp))
            Text(
                text = stringResource(R.string.user),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AlarmFontFamily
            )
            Spacer(Modifier.weight(1f))
            Text(
                text = stringResource(R.string.last_badges),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AlarmFontFamily,
                textAlign = TextAlign.End
            )
            Spacer(Modifier.width(16.dp))
            Text(
                text = stringResource(R.string.score),
                modifier = Modifier.widthIn(min = 40.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AlarmFontFamily,
                textAlign = TextAlign.End
            )
        }
    }

    /**
     * Draws rank, nickname, one badge and score in a single row. showRank only changes how the
     * score is formatted. The rank number is shown in both cases.
     */
    @Composable
    fun UserRow(
        user: UserUiModel,
        showRank: Boolean
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The rank is clamped to 24 to 40dp wide and centred. Ranks too wide for 40dp are
            // wrapped or cut by Text within that width.
            Text(
                text = user.rank.toString(),
                modifier = Modifier.widthIn(24.dp, 40.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AlarmFontFamily,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.width(16.dp))
            Text(
                text = user.nickname,
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 20.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AlarmFontFamily
            )
            // The weighted spacer takes all free width, pushing the badge and score to the row's
            // end whatever the nickname's length.
            Spacer(Modifier.weight(1f))
            Box {
                // Only the first entry of lastKAchievementsIcons is drawn, and it is used as a
                // drawable resource id. An empty list leaves the Box empty, so it adds no width.
                val badge = user.lastKAchievementsIcons.firstOrNull()
                if (badge != null) {
                    // Slightly tilted badge icon
                    Image(
                        painter = painterResource(badge),
                        contentDescription = null,
                        modifier = Modifier
                            .rotate(Random.nextInt(-5, 5).toFloat())
                            .padding(start = 12.dp)
                            .size(32.dp)
                    )
                }
            }
            Spacer(Modifier.width(16.dp))
            // With showRank, the raw score goes through the default-locale number format. In an
            // English locale, for example, 12345 becomes "12,345". Otherwise the model's
            // precomputed formattedScore is shown unchanged.
            val score = if (showRank) {
                NumberFormat.getNumberInstance().format(user.score)
            } else {
                user.formattedScore
            }
            Text(
                text = score,
                modifier = Modifier.widthIn(min = 40.dp),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 22.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AlarmFontFamily,
                textAlign = TextAlign.End
            )
        }
    }
}
