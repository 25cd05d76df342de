package com.zalvalin.auth.account.application.projects.details

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ProjectsLocalizationResponse(
    /**
     * Date format id
     */
    val dateFormatId: Long,

    /**
     * Date format
     */
    val dateFormat: String,

    /**
     * Whether the week starts on Sunday
     */
    val startOnSunday: Boolean,

    /**
     * Time format id
     */
    val timeFormatId: Long,

    /**
     * Time format
     */
    val timeFormat: String,

    /**
     * Language - name of the user language
     */
    val language: String,

    /**
     * Language code for the user language
     */
    val languageCode: String,

    /**
     * Timezone id
     */
    val timezoneId: Long,

    /**
     * Timezone - name of the timezone
     */
    val timezone: String,

    /**
     * Timezone - Java timezone reference code
     */
    val timezoneJavaRefCode: String,

    /**
     * Timezone - UTC offset in minutes
     */
    val timezoneUTCOffsetMins: Int,
)
