/*
 * Shows a full-height modal bottom sheet with a grid of every alarm icon, from which the user
 * picks one for a given alarm. IconSelectionBottomSheet owns the sheet state and hands it to
 * IconSelectionGrid, which lays out a full-width header followed by one tappable circular image
 * per icon. A tap stores the choice through setAlarmIcon, animates the sheet closed, waits
 * briefly, then calls dismissIconSelection. A swipe or an outside tap reaches that same dismiss
 * call directly.
 */
package app.alarm.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.alarm8.AlarmListViewModel
import app.util.DimensionUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IconSelectionBottomSheet(alarmModel: AlarmUiModel) {
    val icons = AlarmIcon.all()
    val viewModel: AlarmListViewModel = viewModel()
    // skipPartiallyExpanded opens the sheet straight to full height with no half-expanded stop.
    // The same state is passed down so a tap in the grid can hide the sheet.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    ModalBottomSheet(
        onDismissRequest = { viewModel.dismissIconSelection() },
        sheetState = sheetState
    ) {
        IconSelectionGrid(
            sheetState = sheetState,
            items = icons,
            alarmModel = alarmModel
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun IconSelectionGrid(
    sheetState: SheetState,
    items: List<AlarmIcon>,
    alarmModel: AlarmUiModel
) {
    val context: Context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val viewModel: AlarmListViewModel = viewModel()

    // Adaptive fits as many columns as keep each at least 64dp wide. For example, a 360dp-wide
    // screen minus 64dp of side padding leaves 296dp, which gives 4 columns of 74dp.
    val cols = GridCells.Adaptive(64.dp)

    // Keeps the last row clear of the navigation bar
    val paddingBottom = DimensionUtils.pxToDp(
        WindowInsets.navigationBars.getBottom(LocalDensity.current).toFloat(),
        LocalContext.current
    )
    val paddingHorizontal = 32.dp

    LazyVerticalGrid(
        columns = cols,
        contentPadding = PaddingValues(
            start = paddingHorizontal,
            end = paddingHorizontal,
            bottom = paddingBottom.dp
        )
    ) {
        // maxLineSpan makes the header fill a whole row, whatever the column count.
        item(span = { GridItemSpan(maxLineSpan) }) {
            IconSelectionComposables.headerComposable(this)
        }
        items(items = items) { item ->
            Image(
                painter = painterResource(item.iconRes),
                contentDescription = "",
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable {
                        viewModel.setAlarmIcon(alarmModel, item)
                        // hide() suspends until the sheet animation ends, so it runs in a
                        // coroutine that is cancelled if this composable leaves the composition.
                        coroutineScope.launch {
                            sheetState.hide()
                            // Let the sheet finish hiding before it leaves the composition
                            delay(200)
                            viewModel.dismissIconSelection()
                        }
                    }
                    .padding(16.dp)
            )
        }
    }
}
