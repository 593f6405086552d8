/*
 * Checks NumberFormatter's count shortening and its singular or plural choice, the latter against
 * the app's string resources.
 */
package com.online.peliculas

import com.common.utils.format.NumberFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NumberFormatterTest {

    @Test
    fun formatCountShortensFromAThousandCuttingToOneDecimal() {
        assertEquals("999", NumberFormatter.formatCount(999))
        assertEquals("1K", NumberFormatter.formatCount(1_000))
        assertEquals("1.5K", NumberFormatter.formatCount(1_520))
        // 999999 / 100 gives 9999 tenths, printed as 999.9K. Digits are cut, never rounded up to
        // 1M.
        assertEquals("999.9K", NumberFormatter.formatCount(999_999))
        assertEquals("1M", NumberFormatter.formatCount(1_000_000))
        // 2300000 / 100000 gives 23 tenths, so 2.3M. 1000000 gives 10 tenths, whose zero decimal
        // is dropped, so 1M.
        assertEquals("2.3M", NumberFormatter.formatCount(2_300_000))
    }

    @Test
    fun formatPluralTakesTheSingularForExactlyOne() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("1 episode",
            NumberFormatter.formatPlural(context, 1, R.string.format_episode, R.string.format_episodes))
        assertEquals("2 episodes",
            NumberFormatter.formatPlural(context, 2, R.string.format_episode, R.string.format_episodes))
    }
}
