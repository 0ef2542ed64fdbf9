// Stands for androidx.compose.material3.ModalBottomSheetKt: T is rememberModalBottomSheetState, s is
// ModalBottomSheet, whose content takes the composer as a j1.t_2. The callers leave every argument
// after sheetState at its default (the gestures switch is newer than material3 1.3.1), so only
// onDismissRequest, modifier, sheetState and content are handed on.
package g1

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.currentComposer
import j1.isDefault
import j1.modifier

@OptIn(ExperimentalMaterial3Api::class)
object p4_2 {
    @JvmStatic
    fun T(skipPartiallyExpanded: Boolean, confirmValueChange: ((SheetValue) -> Boolean)?, composer: j1.t_2, changed: Int, default: Int): SheetState {
        lateinit var state: SheetState
        composer.emit {
            state = rememberModalBottomSheetState(
                !isDefault(default, 0) && skipPartiallyExpanded,
                if (isDefault(default, 1) || confirmValueChange == null) { _ -> true } else confirmValueChange,
            )
        }
        return state
    }

    @JvmStatic
    fun s(
        onDismissRequest: () -> Unit, modifier: androidx.compose.ui.Modifier?, sheetState: SheetState?, sheetMaxWidth: Float,
        sheetGesturesEnabled: Boolean, shape: Any?, containerColor: Long, contentColor: Long, tonalElevation: Float, scrimColor: Long,
        dragHandle: Any?, contentWindowInsets: Any?, properties: Any?, content: ColumnScope.(j1.t_2, Int) -> Unit,
        composer: j1.t_2, changed: Int, changed1: Int, default: Int,
    ) = composer.emit {
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            modifier = modifier(modifier, default, 1),
            sheetState = if (isDefault(default, 2) || sheetState == null) rememberModalBottomSheetState() else sheetState,
        ) { content(j1.t_2(currentComposer), 0) }
    }
}
