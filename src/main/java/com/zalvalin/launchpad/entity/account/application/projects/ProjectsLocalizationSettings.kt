/*
 * Holds a projects account's localization settings and derives from them a TimeZone and the
 * working hours for a given day.
 */
package com.zalvalin.launchpad.entity.account.application.projects

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.entity.Entity
import java.util.TimeZone

@Keep
@JsonClass(generateAdapter = true)
data class ProjectsLocalizationSettings(
    val dateFormatId: Long,
    val dateFormatName: String,
    val timeFormatId: Long,
    val timeFormatName: String,
    val weekStartsOnSunday: Boolean,
    val languageName: String,
    val languageCode: String,
    val timezoneId: Long,
    val timezoneName: String,
    val timezoneJavaId: String,
    val timezoneUtcMinutesOffset: Int,
    val workingHours: List<Float>,
) : Entity {
    /**
     * A new TimeZone is built on each access, and an unrecognized id yields GMT instead of an
     * error.
     */
    val timeZone: TimeZone
        get() { return TimeZone.getTimeZone(timezoneJavaId) }

    // weekDay is 1-based
    fun getWorkingHours(weekDay: Int): Float {
        // weekDay 3 reads workingHours[2]; a day outside 1..size throws IndexOutOfBoundsException.
        return workingHours[weekDay - 1]
    }
}
