package com.quanobex.moonworshipper.ui.purchase

import ui.lazy.list.y0_2

/**
 * Scroll to the last item
 */
internal suspend fun scrollToLastItem(listState: y0_2) {
    // Last index is count minus one, so 5 items gives 4. With no items this is -1.
    listState.p(listState.A().e() - 1, 0)
}
