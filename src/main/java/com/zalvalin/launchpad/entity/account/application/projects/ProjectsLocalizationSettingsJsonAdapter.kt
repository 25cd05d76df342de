/*
 * Converts ProjectsLocalizationSettings to and from a JSON object with twelve required keys, using
 * Moshi. Reading makes one pass over the object. selectName maps each key to its index in options,
 * the matching branch decodes the value through one of five shared per-type adapters, and the
 * model is built after endObject only if every key was seen. Writing emits the same twelve keys in
 * the same order through the same adapters, so the output of toJson reads back through fromJson.
 */
package com.zalvalin.launchpad.entity.account.application.projects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProjectsLocalizationSettingsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProjectsLocalizationSettings>() {
    /**
     * Each name's position here is the number selectName returns and the branch it selects in
     * fromJson, so reordering, adding or removing a name must be mirrored in the when branches;
     * keys not listed come back as -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "dateFormatId",
        "dateFormatName",
        "timeFormatId",
        "timeFormatName",
        "weekStartsOnSunday",
        "languageName",
        "languageCode",
        "timezoneId",
        "timezoneName",
        "timezoneJavaId",
        "timezoneUtcMinutesOffset",
        "workingHours"
    )

    /**
     * One Long adapter serves dateFormatId, timeFormatId and timezoneId; the name argument only
     * labels the field in Moshi's lookup error messages and does not tie the adapter to that
     * field.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(), "dateFormatId"
    )

    /**
     * Shared by all five String fields, from dateFormatName through timezoneJavaId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "dateFormatName"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "weekStartsOnSunday"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "timezoneUtcMinutesOffset"
    )

    /**
     * Float::class.javaObjectType gives java.lang.Float because a List type argument must be a
     * boxed class, which the primitive float from Float::class.java is not.
     */
    private val listOfFloatAdapter: JsonAdapter<List<Float>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Float::class.javaObjectType), emptySet(), "workingHours"
    )

    /**
     * Returns a model or throws, never null. Each local stays null until its key is read, so a
     * null after the loop means the key never appeared. Key order in the input does not matter,
     * and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ProjectsLocalizationSettings? {
        var dateFormatId: Long? = null
        var dateFormatName: String? = null
        var timeFormatId: Long? = null
        var timeFormatName: String? = null
        var weekStartsOnSunday: Boolean? = null
        var languageName: String? = null
        var languageCode: String? = null
        var timezoneId: Long? = null
        var timezoneName: String? = null
        var timezoneJavaId: String? = null
        var timezoneUtcMinutesOffset: Int? = null
        var workingHours: List<Float>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    dateFormatId = longAdapter.fromJson(reader)
                    // An explicit JSON null is rejected at once with a JsonDataException naming
                    // the field and the reader path; this is separate from the missing-key error
                    // raised after the loop, and every branch follows the same pattern.
                    if (dateFormatId == null) {
                        throw Util.unexpectedNull("dateFormatId", "dateFormatId", reader)
                    }
                }

                1 -> {
                    dateFormatName = stringAdapter.fromJson(reader)
                    if (dateFormatName == null) {
                        throw Util.unexpectedNull("dateFormatName", "dateFormatName", reader)
                    }
                }

                2 -> {
                    timeFormatId = longAdapter.fromJson(reader)
                    if (timeFormatId == null) {
                        throw Util.unexpectedNull("timeFormatId", "timeFormatId", reader)
                    }
                }

                3 -> {
                    timeFormatName = stringAdapter.fromJson(reader)
                    if (timeFormatName == null) {
                        throw Util.unexpectedNull("timeFormatName", "timeFormatName", reader)
                    }
                }

                4 -> {
                    weekStartsOnSunday = booleanAdapter.fromJson(reader)
                    if (weekStartsOnSunday == null) {
                        throw Util.unexpectedNull(
                            "weekStartsOnSunday", "weekStartsOnSunday", reader
                        )
                    }
                }

                5 -> {
                    languageName = stringAdapter.fromJson(reader)
                    if (languageName == null) {
                        throw Util.unexpectedNull("languageName", "languageName", reader)
                    }
                }

                6 -> {
                    languageCode = stringAdapter.fromJson(reader)
                    if (languageCode == null) {
                        throw Util.unexpectedNull("languageCode", "languageCode", reader)
                    }
                }

                7 -> {
                    timezoneId = longAdapter.fromJson(reader)
                    if (timezoneId == null) {
                        throw Util.unexpectedNull("timezoneId", "timezoneId", reader)
                    }
                }

                8 -> {
                    timezoneName = stringAdapter.fromJson(reader)
                    if (timezoneName == null) {
                        throw Util.unexpectedNull("timezoneName", "timezoneName", reader)
                    }
                }

                9 -> {
                    timezoneJavaId = stringAdapter.fromJson(reader)
                    if (timezoneJavaId == null) {
                        throw Util.unexpectedNull("timezoneJavaId", "timezoneJavaId", reader)
                    }
                }

                10 -> {
                    // The Int adapter fails on a fractional value such as 1.5 or on a number
                    // outside the 32-bit range instead of truncating it.
                    timezoneUtcMinutesOffset = intAdapter.fromJson(reader)
                    if (timezoneUtcMinutesOffset == null) {
                        throw Util.unexpectedNull(
                            "timezoneUtcMinutesOffset",
                            "timezoneUtcMinutesOffset",
                            reader
                        )
                    }
                }

                11 -> {
                    // Only a null in place of the whole list is rejected here; an empty array
                    // yields an empty list.
                    workingHours = listOfFloatAdapter.fromJson(reader)
                    if (workingHours == null) {
                        throw Util.unexpectedNull("workingHours", "workingHours", reader)
                    }
                }

                -1 -> {
                    // Both the unknown name and its whole value, including nested objects or
                    // arrays, are consumed so the next hasNext sees the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Absent keys are checked only after the closing brace, in argument order: an object that
        // lacks only timezoneId fails with a missing-property error for timezoneId.
        reader.endObject()
        return ProjectsLocalizationSettings(
            dateFormatId = dateFormatId ?: throw Util.missingProperty("dateFormatId", "dateFormatId", reader),
            dateFormatName = dateFormatName ?: throw Util.missingProperty(
                "dateFormatName",
                "dateFormatName",
                reader
            ),
            timeFormatId = timeFormatId ?: throw Util.missingProperty("timeFormatId", "timeFormatId", reader),
            timeFormatName = timeFormatName ?: throw Util.missingProperty(
                "timeFormatName", "timeFormatName",
                reader
            ),
            weekStartsOnSunday = weekStartsOnSunday ?: throw Util.missingProperty(
                "weekStartsOnSunday",
                "weekStartsOnSunday", reader
            ),
            languageName = languageName ?: throw Util.missingProperty("languageName", "languageName", reader),
            languageCode = languageCode ?: throw Util.missingProperty("languageCode", "languageCode", reader),
            timezoneId = timezoneId ?: throw Util.missingProperty("timezoneId", "timezoneId", reader),
            timezoneName = timezoneName ?: throw Util.missingProperty("timezoneName", "timezoneName", reader),
            timezoneJavaId = timezoneJavaId ?: throw Util.missingProperty(
                "timezoneJavaId",
                "timezoneJavaId",
                reader
            ),
            timezoneUtcMinutesOffset = timezoneUtcMinutesOffset
                ?: throw Util.missingProperty(
                    "timezoneUtcMinutesOffset", "timezoneUtcMinutesOffset",
                    reader
                ),
            workingHours = workingHours ?: throw Util.missingProperty("workingHours", "workingHours", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ProjectsLocalizationSettings?) {
        // Null is refused rather than written as JSON null; callers that need JSON null wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are written as literals in the same order as options; a spelling change here
        // without the matching change in options would produce JSON that fromJson skips as unknown
        // and then reports as missing.
        writer.beginObject()
        writer.name("dateFormatId")
        longAdapter.toJson(writer, value.dateFormatId)

        writer.name("dateFormatName")
        stringAdapter.toJson(writer, value.dateFormatName)

        writer.name("timeFormatId")
        longAdapter.toJson(writer, value.timeFormatId)

        writer.name("timeFormatName")
        stringAdapter.toJson(writer, value.timeFormatName)

        writer.name("weekStartsOnSunday")
        booleanAdapter.toJson(writer, value.weekStartsOnSunday)

        writer.name("languageName")
        stringAdapter.toJson(writer, value.languageName)

        writer.name("languageCode")
        stringAdapter.toJson(writer, value.languageCode)

        writer.name("timezoneId")
        longAdapter.toJson(writer, value.timezoneId)

        writer.name("timezoneName")
        stringAdapter.toJson(writer, value.timezoneName)

        writer.name("timezoneJavaId")
        stringAdapter.toJson(writer, value.timezoneJavaId)

        writer.name("timezoneUtcMinutesOffset")
        intAdapter.toJson(writer, value.timezoneUtcMinutesOffset)

        writer.name("workingHours")
        listOfFloatAdapter.toJson(writer, value.workingHours)

        writer.endObject()
    }

    /**
     * Capacity 50 is the exact result length: 21 characters for GeneratedJsonAdapter(, 28 for the
     * type name and 1 for the closing parenthesis.
     */
    override fun toString(): String {
        return buildString(50) {
            append("GeneratedJsonAdapter(")
            append("ProjectsLocalizationSettings")
            append(')')
        }
    }
}
