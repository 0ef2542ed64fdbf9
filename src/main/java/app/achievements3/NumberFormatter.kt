/*
 * Turns a number into a short display string. Values under 1000, negatives included, go through
 * the default-locale number format; larger values are truncated, not rounded, to one decimal
 * digit.
 */
package app.achievements3

import java.text.NumberFormat

// Shortens values from a thousand on with "k" and from a million on with "m".
fun Number.formatCompact(): String {
    val formatter = NumberFormat.getNumberInstance()
    return when {
        toLong() < 1000 -> {
            formatter.format(this)
        }
        toLong() < 1_000_000 -> {
            val thousands = toLong() / 1000
            // Gives tenths of a thousand, truncated: 1250 yields 1 and 2, so "1.2k", while 2000
            // has a remainder of 0 and yields "2 k".
            val remainder = toLong() % 1000 / 100
            if (remainder > 0) {
                "$thousands.${remainder}k"
            } else {
                "$thousands k"
            }
        }
        else -> {
            val millions = toLong() / 1_000_000
            val remainder = toLong() % 1_000_000 / 100_000
            if (remainder > 0) {
                "$millions.${remainder}m"
            } else {
                "$millions m"
            }
        }
    }
}
