/*
 * Converts the preferences object of a projects account response between JSON and
 * ProjectsAccountResponseData.Preferences. fromJson reads the object's keys once and holds each
 * recognised value in a local until the object closes, then builds the instance. toJson writes the
 * same three keys back in a fixed order. The two sort keys are optional strings, but
 * showOnlyMyEvents must be present and non-null.
 */
package com.zalvalin.auth.account.application.projects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProjectsAccountResponseData_PreferencesJsonAdapter(
    moshi: Moshi
): JsonAdapter<ProjectsAccountResponseData.Preferences>() {

    /**
     * Each name's position here is the branch number in fromJson: 0 is itemCommentsSortOrder, 1 is
     * messageThreadSort and 2 is showOnlyMyEvents. Reordering this list means renumbering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("itemCommentsSortOrder", "messageThreadSort", "showOnlyMyEvents")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "itemCommentsSortOrder")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "showOnlyMyEvents")

    override fun fromJson(reader: JsonReader): ProjectsAccountResponseData.Preferences {
        reader.beginObject()

        var itemCommentsSortOrder: String? = null
        var messageThreadSort: String? = null
        var showOnlyMyEvents: Boolean? = null
        while (reader.hasNext()) {
            // A key not in options gives -1 and its name is not consumed, so skipName has to run
            // before skipValue. If a key appears twice, its last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    itemCommentsSortOrder = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    messageThreadSort = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    // A JSON null fails here at once, while the two string keys accept null.
                    showOnlyMyEvents = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("showOnlyMyEvents",
                        "showOnlyMyEvents", reader)
                }
            }
        }
        reader.endObject()
        // The presence check runs only after endObject, so a missing showOnlyMyEvents fails once
        // the whole object has been read. Absent string keys simply stay null.
        if (showOnlyMyEvents == null) {
            throw Util.missingProperty("showOnlyMyEvents", "showOnlyMyEvents",
                reader)
        }
        return ProjectsAccountResponseData.Preferences(
            itemCommentsSortOrder = itemCommentsSortOrder,
            messageThreadSort = messageThreadSort,
            showOnlyMyEvents = showOnlyMyEvents)
    }

    override fun toJson(writer: JsonWriter, value_: ProjectsAccountResponseData.Preferences?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("itemCommentsSortOrder")
        nullableStringAdapter.toJson(writer, value_.itemCommentsSortOrder)
        writer.name("messageThreadSort")
        nullableStringAdapter.toJson(writer, value_.messageThreadSort)
        writer.name("showOnlyMyEvents")
        booleanAdapter.toJson(writer, value_.showOnlyMyEvents)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 61 is 21 characters for "GeneratedJsonAdapter(", plus 39 for the class
        // name, plus 1 for the closing parenthesis.
        return StringBuilder(61).append("GeneratedJsonAdapter(").append("ProjectsAccountResponseData.Preferences")
            .append(')').toString()
    }
}
