/*
 * Shows every entry of Achievements.all as a two-column grid of cards under a transparent top bar
 * whose back arrow closes the screen. onCreate wraps the content in the QualaVia theme, sorts the
 * entries by weight and hands each one to AchievementComposable. That method turns the entry's
 * resource ids into an image and two texts, and its weight into a score line. Callers open the
 * screen through newIntent.
 */
package com.quanobex.moonworshipper.features.achievements.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults

import androidx.compose.runtime.Composable

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.achievements.Achievements
import app.achievements.TypedInterval

import app.theme.QualaVia
import app.theme.QualaVia.dosisFontFamily

import com.quanobex.moonworshipper.R

/**
 * Screen which displays various accomplishments of the past
 */
class AchievementsActivity : ComponentActivity() {

    /**
     * Builds an explicit intent with no extras, so the screen needs no input from its caller.
     */
    companion object {
        fun newIntent(context: Context) = Intent(context, AchievementsActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The sort inside this lambda is not remembered, so it runs again whenever this root
        // content recomposes.
        setContent {
            QualaVia {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    AppBar()


                    // Highest score first
                    val achievements =
                        Achievements.all.sortedByDescending { it.weight }
                    // Fixed(2) keeps exactly two columns at any screen width. For example, five
                    // entries fill three rows, with the last entry alone in the left cell. Cells
                    // are built by index into the sorted list.
                    LazyVerticalGrid(columns = GridCells.Fixed(2),
                        contentPadding = PaddingValues(20.dp),
                        content = {
                            items(achievements.size) { i ->
                                val a = achievements[i]
                                AchievementComposable(achievement = a)
                            }
                        })
                }

            }
        }
    }

    /**
     * stepCount is used as a drawable id, and startValue and endValue as string ids. All three
     * must be valid resource ids, or the resource lookup fails while composing.
     */
    @Composable
    fun AchievementComposable(achievement: TypedInterval) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            val iRes = achievement.stepCount
            // Color.Unspecified draws the image in its own colors instead of tinting it. A null
            // contentDescription leaves it out of accessibility announcements.
            Icon(
                painter = painterResource(iRes),
                contentDescription = null,
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .size(112.dp),
                tint = Color.Unspecified
            )
            Text(
                text = stringResource(achievement.startValue),
                modifier = Modifier
                    .padding(bottom = 8.dp),
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 20.sp,
                fontFamily = dosisFontFamily,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )
            // minLines = 2 reserves two lines even for short text, so the score lines of
            // neighbouring cards stay level.
            Text(
                text = stringResource(achievement.endValue),
                modifier = Modifier
                    .padding(bottom = 16.dp),
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                fontSize = 14.sp,
                fontFamily = dosisFontFamily,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                minLines = 2
            )
            // The weight is the single format argument of achievement_score_str, so the same
            // number that orders the grid is the one shown.
            Text(
                text = stringResource(
                    R.string.achievement_score_str,
                    achievement.weight
                ),
                modifier = Modifier
                    .padding(bottom = 24.dp),
                color = MaterialTheme.colorScheme.secondary,
                fontSize = 18.sp,
                fontFamily = dosisFontFamily,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
        }
    }

    /**
     * TopAppBar is marked experimental in Material 3, so composing it needs this opt-in.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun AppBar() {
        // The title slot is empty. clickable comes before padding, so the 12dp padding is part of
        // the touch area. Tapping calls finish(), which returns to whatever screen started this
        // one. The transparent container lets the themed background show through.
        TopAppBar(
            title = { },
            navigationIcon = {
                Icon(
                    painter = painterResource(R.drawable.baseline_arrow_back_24),
                    contentDescription = null,
                    modifier = Modifier
                        .clickable(onClick = { finish() })
                        .padding(12.dp),
                    tint = MaterialTheme.colorScheme.onPrimary
                )
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
        )
    }
}
