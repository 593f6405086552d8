package com.common.utils.format

import android.content.Context

object NumberFormatter {

    /** The count in its string: singularRes for exactly one, pluralRes otherwise ("0 episodes"). */
    fun formatPlural(context: Context, count: Long, singularRes: Int, pluralRes: Int): String =
        context.getString(if (count == 1L) singularRes else pluralRes, count)

    /** Counts from a thousand up shortened to one decimal, cut not rounded: 1.5K, 2.3M. */
    fun formatCount(count: Long): String = when {
        count >= MILLION -> shorten(count, MILLION, "M")
        count >= THOUSAND -> shorten(count, THOUSAND, "K")
        else -> count.toString()
    }

    private fun shorten(count: Long, unit: Long, suffix: String): String {
        // Integer division cuts rather than rounds: 1_520 / 100 = 15 tenths gives 1.5K, 999_999
        // gives 999.9K, and a zero tenth drops the decimal.
        val tenths = count / (unit / 10)
        val decimal = if (tenths % 10 == 0L) "" else ".${tenths % 10}"
        return "${tenths / 10}$decimal$suffix"
    }

    private const val THOUSAND = 1_000L
    private const val MILLION = 1_000_000L
}
