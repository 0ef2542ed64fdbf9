/*
 * Scrolls listState to its last item with zero offset.
 */
package com.quanobex.moonworshipper.ui.purchase

import androidx.compose.foundation.lazy.LazyListState

/**
 * Scroll to the last item
 */
internal suspend fun scrollToLastItem(listState: LazyListState) {
    // With 5 items this targets index 4; with none it passes -1.
    listState.scrollToItem(listState.layoutInfo.totalItemsCount - 1, 0)
}
