package app.ads

import app.ads2.TieredAdUnits

/**
 * The ad unit ids of each eCPM tier. This source holds none, so every tier is empty and the
 * waterfall skips each one.
 */
fun getTieredUnits(): TieredAdUnits = TieredAdUnits.newBuilder().build()
