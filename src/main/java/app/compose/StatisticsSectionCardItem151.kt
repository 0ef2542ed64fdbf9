/*
 * Wraps allTimeCountersCard as a list item: each call either only runs composer.M() or draws the
 * card for the stored viewModel, with e0_2 calls around it.
 */
package app.compose

import j1.e0_2
import j1.t_2
import com.quanobex.moonworshipper.features.stats.StatsViewModel

internal class StatisticsSectionCardItem151(
    private val viewModel: StatsViewModel
) : (g0.a0_2, t_2, Int) -> Unit {
    // List item of StatisticsSection that draws a single statistics card.
    override fun invoke(itemScope: g0.a0_2, composer: t_2, changed: Int) {
        // With changed = 0x10, the mask gives 0x10, so if composer.j() is true, only M() runs.
        // With changed = 0x11, the mask gives 0x11 and the card is drawn.
        if ((changed and 0x11) == 0x10 && composer.j()) {
            composer.M()
        } else {
            if (e0_2.j()) {
                e0_2.n(-396079287, changed, -1, "com.quanobex.moonworshipper.features.profile.stats.StatisticsSection.<anonymous>.<anonymous>.<anonymous> (StatisticsCards.kt:151)")
            }
            allTimeCountersCard(viewModel, composer, 0)
            if (e0_2.j()) {
                e0_2.m()
            }
        }
    }
}
