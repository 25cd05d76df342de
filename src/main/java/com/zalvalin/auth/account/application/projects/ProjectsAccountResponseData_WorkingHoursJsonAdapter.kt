/*
 * Converts the weekly working hours between JSON and ProjectsAccountResponseData.WorkingHours,
 * with one optional WorkingDay for each weekday. fromJson reads each day's nested object through
 * the adapter Moshi returns for WorkingDay and keeps it in a local. Days that are absent or null
 * stay null, and the result is built without presence checks. toJson writes all seven day names
 * from sunday to saturday and hands each day's value, null included, to that same adapter.
 */
package com.zalvalin.auth.account.application.projects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProjectsAccountResponseData_WorkingHoursJsonAdapter(
    moshi: Moshi
): JsonAdapter<ProjectsAccountResponseData.WorkingHours>() {

    /**
     * The list starts at sunday, so index 0 is sunday and index 6 is saturday in fromJson.
     * Changing this order requires matching branch numbers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sunday", "monday", "tuesday",
        "wednesday", "thursday", "friday", "saturday")

    /**
     * All seven days share this one nested adapter; the "sunday" label does not limit it to that
     * key.
     */
    private val nullableWorkingDayAdapter: JsonAdapter<ProjectsAccountResponseData.WorkingDay?> =
        moshi.adapter(ProjectsAccountResponseData.WorkingDay::class.java, emptySet(), "sunday")

    override fun fromJson(reader: JsonReader): ProjectsAccountResponseData.WorkingHours {
        reader.beginObject()

        var sunday: ProjectsAccountResponseData.WorkingDay? = null
        var monday: ProjectsAccountResponseData.WorkingDay? = null
        var tuesday: ProjectsAccountResponseData.WorkingDay? = null
        var wednesday: ProjectsAccountResponseData.WorkingDay? = null
        var thursday: ProjectsAccountResponseData.WorkingDay? = null
        var friday: ProjectsAccountResponseData.WorkingDay? = null
        var saturday: ProjectsAccountResponseData.WorkingDay? = null
        while (reader.hasNext()) {
            // A key outside the seven names gives -1, and its unread name and its whole value,
            // even a nested object, are skipped. A repeated day overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    sunday = nullableWorkingDayAdapter.fromJson(reader)
                }
                1 -> {
                    monday = nullableWorkingDayAdapter.fromJson(reader)
                }
                2 -> {
                    tuesday = nullableWorkingDayAdapter.fromJson(reader)
                }
                3 -> {
                    wednesday = nullableWorkingDayAdapter.fromJson(reader)
                }
                4 -> {
                    thursday = nullableWorkingDayAdapter.fromJson(reader)
                }
                5 -> {
                    friday = nullableWorkingDayAdapter.fromJson(reader)
                }
                6 -> {
                    saturday = nullableWorkingDayAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // For example, {"monday": {...}} on its own yields a WorkingHours with monday set and the
        // other six days null.
        return ProjectsAccountResponseData.WorkingHours(
            sunday = sunday,
            monday = monday,
            tuesday = tuesday,
            wednesday = wednesday,
            thursday = thursday,
            friday = friday,
            saturday = saturday)
    }

    override fun toJson(writer: JsonWriter, value_: ProjectsAccountResponseData.WorkingHours?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in weekday order from sunday, whatever order they were read in.
        writer.beginObject()
        writer.name("sunday")
        nullableWorkingDayAdapter.toJson(writer, value_.sunday)
        writer.name("monday")
        nullableWorkingDayAdapter.toJson(writer, value_.monday)
        writer.name("tuesday")
        nullableWorkingDayAdapter.toJson(writer, value_.tuesday)
        writer.name("wednesday")
        nullableWorkingDayAdapter.toJson(writer, value_.wednesday)
        writer.name("thursday")
        nullableWorkingDayAdapter.toJson(writer, value_.thursday)
        writer.name("friday")
        nullableWorkingDayAdapter.toJson(writer, value_.friday)
        writer.name("saturday")
        nullableWorkingDayAdapter.toJson(writer, value_.saturday)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 62 is 21, plus 40 for "ProjectsAccountResponseData.WorkingHours", plus
        // 1.
        return StringBuilder(62).append("GeneratedJsonAdapter(").append("ProjectsAccountResponseData.WorkingHours")
            .append(')').toString()
    }
}
