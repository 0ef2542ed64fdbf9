/*
 * Analytics event whose name embeds the tier, so tier 2 yields "pricing_test1_enroll_tier2".
 */
package app.analytics.events

import app.analytics2.DispatchProvider
import app.info.EventInfo

class PricingTestEnroll(
  private val tier: Int
) : EventInfo {

  override fun name(kit: DispatchProvider): String {
    return "pricing_test1_enroll_tier$tier"
  }

  /**
   * Adds nothing to the interface's default parameters.
   */
  override fun parameters(kit: DispatchProvider): Map<String, Any> {
    return super.parameters(kit)
  }
}
