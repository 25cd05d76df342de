/*
 * Parses the two ISO-8601 shapes by trying the millisecond pattern first and the plain one second,
 * and formats in UTC without milliseconds.
 */
package dates

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * ISO-8601 dates as the APIs send them, e.g. "2024-03-01T10:15:30Z" or with milliseconds and an
 * offset ("2024-03-01T10:15:30.250+01:00"). Formatting writes UTC with a "Z".
 */
object DateFormatter {
    private const val WITH_MILLIS = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
    private const val WITHOUT_MILLIS = "yyyy-MM-dd'T'HH:mm:ssXXX"

    /**
     * A new SimpleDateFormat is made per call because that class keeps mutable state while parsing
     * and formatting. The UTC zone matters for formatting; when parsing, XXX takes the offset from
     * the text.
     */
    private fun newFormat(pattern: String) = SimpleDateFormat(pattern, Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * Returns null for null text or text in neither form.
     */
    @JvmStatic
    fun parse(text: String?): Date? {
        if (text == null) return null
        // Text ending in seconds and "Z" fails the first pattern at the missing fraction and then
        // matches the second.
        for (pattern in arrayOf(WITH_MILLIS, WITHOUT_MILLIS)) {
            try {
                return newFormat(pattern).parse(text)
            } catch (e: ParseException) {
                // try the next form
            }
        }
        return null
    }

    @JvmStatic
    fun format(date: Date): String = newFormat(WITHOUT_MILLIS).format(date)
}
