/*
 * Converts one working day between JSON and ProjectsAccountResponseData.WorkingDay. Every field is
 * optional: fromJson starts all four at null, fills in whichever known keys appear, skips the rest
 * and builds the object without any presence check. The JSON key "taskHours" is carried by the
 * Kotlin property hours in both directions.
 */
package com.zalvalin.auth.account.application.projects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProjectsAccountResponseData_WorkingDayJsonAdapter(
    moshi: Moshi
): JsonAdapter<ProjectsAccountResponseData.WorkingDay>() {

    /**
     * Index 3, "taskHours", feeds the hours variable in fromJson and is also the name toJson
     * writes for hours.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("startTime", "endTime", "timezone", "taskHours")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "startTime")

    /**
     * The boxed Float class is requested, so the adapter's type is Float? and a JSON null can be
     * read as null.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "hours")

    override fun fromJson(reader: JsonReader): ProjectsAccountResponseData.WorkingDay {
        reader.beginObject()

        var startTime: String? = null
        var endTime: String? = null
        var timezone: String? = null
        var hours: Float? = null
        while (reader.hasNext()) {
            // An unknown key gives -1, and skipName is needed because selectName leaves an
            // unmatched name unread. For duplicate keys, the last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    startTime = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    endTime = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    timezone = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    hours = nullableFloatAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // There are no missing-property checks, so an empty object {} yields a WorkingDay with all
        // four fields null.
        return ProjectsAccountResponseData.WorkingDay(
            startTime = startTime,
            endTime = endTime,
            timezone = timezone,
            hours = hours)
    }

    override fun toJson(writer: JsonWriter, value_: ProjectsAccountResponseData.WorkingDay?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startTime")
        nullableStringAdapter.toJson(writer, value_.startTime)
        writer.name("endTime")
        nullableStringAdapter.toJson(writer, value_.endTime)
        writer.name("timezone")
        nullableStringAdapter.toJson(writer, value_.timezone)
        writer.name("taskHours")
        // The value is written under "taskHours", the same key fromJson reads, so a round trip
        // keeps hours.
        nullableFloatAdapter.toJson(writer, value_.hours)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 60 is 21, plus 38 for "ProjectsAccountResponseData.WorkingDay", plus 1.
        return StringBuilder(60).append("GeneratedJsonAdapter(").append("ProjectsAccountResponseData.WorkingDay")
            .append(')').toString()
    }
}
