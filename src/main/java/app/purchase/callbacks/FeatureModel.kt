/*
 * Pairs two integer values with an optional feature that defaults to null.
 */
package app.purchase.callbacks

import features.Feature

data class FeatureModel(
    val title: Int,
    val icon: Int,
    val feature: Feature? = null)
