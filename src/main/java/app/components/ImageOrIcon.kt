package app.components

import androidx.compose.runtime.Composable
import app.util.FlavorSelector

/** A picture in the Wakey flavor's own colours, a tinted icon in the other flavors. */
object ImageOrIcon {
    @Composable
    fun Content(image: @Composable () -> Unit, icon: @Composable () -> Unit) {
        if (FlavorSelector.isWakey()) image() else icon()
    }
}
