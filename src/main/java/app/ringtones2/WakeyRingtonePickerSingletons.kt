/*
 * Supplies the header of the unlockable ringtones section as one composable lambda stored once.
 */
package app.ringtones2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quanobex.moonworshipper.R

object WakeyRingtonePickerSingletons {

    /**
     * Header of the unlockable ringtones section.
     */
    private val LambdaSectionHeader: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
        SectionHeader(stringResource(R.string.ringtonesScreen_section_unlockable))
        Spacer(Modifier.height(8.dp))
    }

    /**
     * Every call returns the same stored lambda. Its LazyItemScope receiver means it runs as a
     * lazy list item's content.
     */
    fun getLambda1(): @Composable LazyItemScope.() -> Unit = LambdaSectionHeader
}
