/*
 * Pins the exact strings returned by the Utils and TimeUtils helpers: money sums and rounding,
 * reformatting of server date strings, relative times and the password rule. Empty or odd inputs
 * are covered next to the normal ones, because the screens pass server strings straight in.
 */
package cn.pk.mylibrary.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UtilsTest {

    @Test
    fun moneyIsAddedAndRoundedAsTheOrderScreensShowIt() {
        // order total = orderMoney + orderMoneyPlus, shown through Decimal then Decimal4
        assertEquals("120.50", Utils.add("100.5", "20", 2))
        // An empty operand counts as zero, and the sum still carries two decimals.
        assertEquals("100.00", Utils.add("100", "", 2))
        assertEquals("120.5", Utils.Decimal4(Utils.Decimal(Utils.add("100.5", "20", 2).toDouble())))
        assertEquals("100", Utils.Decimal4(Utils.Decimal(100.0)))
        // Empty input gives "0" rather than throwing.
        assertEquals("0", Utils.Decimal4(""))
        // a raised price pays only the difference
        assertEquals("50.00", Utils.sub("150.0", "100", 2))
        // 3.005 becomes "3.01": rounding to two places goes half up.
        assertEquals("3.01", Utils.Decimal1("3.005"))
        assertEquals("0.00", Utils.Decimal1(""))
        assertEquals("12.50", Utils.toDouble("12.5"))
        // distances and ratings: one decimal, half up
        assertEquals("3.5", Utils.Decimal3("3.46"))
        assertEquals("0.0", Utils.Decimal3(""))
        // a withdrawal is sent in cents
        assertEquals("1250", Utils.subZeroAndDot(Utils.mul("12.5", "100", 4)))
        // Only trailing zeros go; a meaningful decimal stays.
        assertEquals("12.5", Utils.subZeroAndDot("12.50"))
    }

    @Test
    fun serverTimesAreFormattedForDisplay() {
        val t = "2024-03-05 14:30:59"
        assertEquals("2024-03-05", Utils.getTime2(t))
        assertEquals("2024年03月05日", Utils.getTime3("2024-03-05"))
        assertEquals("2024-03-05 14:30", Utils.getTime4(t))
        assertEquals("2024.03.05", Utils.getTime5(t))
        assertEquals("03-05 14:30", Utils.getTime7(t))
        // Parsed in the default time zone, the same zone getDate1 formats back in, so the round
        // trip matches.
        val millis = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(t)!!.time
        assertEquals("2024-03-05 14:30", Utils.getDate1(millis))
        // getTime2 also accepts a millisecond count given as a string.
        assertEquals("2024-03-05", Utils.getTime2(millis.toString()))
        assertEquals("", Utils.getTime4(null))
        // Text that is not a date passes through unchanged.
        assertEquals("明天", Utils.getTime4("明天"))

        val fmt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        // now is captured once; each offset below goes one second past its boundary so that test
        // timing cannot cross it.
        val now = System.currentTimeMillis()
        assertEquals("刚刚", TimeUtils.formatFriendly(fmt.format(Date(now - 10_000))))
        assertEquals("5分钟前", TimeUtils.formatFriendly(fmt.format(Date(now - 5 * 60_000 - 1_000))))
        assertEquals("3小时前", TimeUtils.formatFriendly(fmt.format(Date(now - 3 * 3_600_000 - 1_000))))
        // March 5 of last year: dates outside the current year show as year-month-day.
        val lastYear = Calendar.getInstance().apply { add(Calendar.YEAR, -1); set(Calendar.MONTH, 2); set(Calendar.DAY_OF_MONTH, 5) }
        assertEquals(SimpleDateFormat("yyyy", Locale.CHINA).format(lastYear.time) + "-03-05",
            TimeUtils.getStringToDate1(fmt.format(lastYear.time)))
        // A time from today shows as month-day hour:minute.
        assertEquals(SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(Date(now)), TimeUtils.getStringToDate1(fmt.format(Date(now))))
    }

    @Test
    fun registrationPasswordNeedsDigitsAndBothCases() {
        // Eight characters with a digit, an uppercase and a lowercase letter: accepted.
        assertTrue(Utils.checkPassword("Abcdef12"))
        assertFalse(Utils.checkPassword("abcdef12"))
        assertFalse(Utils.checkPassword("ABCDEFGH1"))
        // Has every character class but only three characters: rejected.
        assertFalse(Utils.checkPassword("Ab1"))
        // The underscore alone makes an otherwise valid password fail.
        assertFalse(Utils.checkPassword("Abcdef12_"))
    }
}
