/*
 * Reads and writes UserPreferences as a JSON object with four required keys, three strings and one
 * boolean. fromJson maps each key through options to a branch index, stores the decoded value in a
 * local and skips unknown keys. It builds the model after the closing brace and throws if any key
 * was absent or null. toJson writes the same four keys in options order, so its output reads back
 * unchanged.
 */
package com.zalvalin.launchpad.entity.account.application.projects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserPreferencesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserPreferences>() {
    /**
     * Positions 0 to 3 match the when branches in fromJson; keep the two in step when a key is
     * added or moved.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("commentsSortOrder", "repliesSortOrder", "showOnlyMyEvents", "textFormat")

    /**
     * One String adapter covers commentsSortOrder, repliesSortOrder and textFormat; the name
     * argument only labels lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "commentsSortOrder"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "showOnlyMyEvents"
    )

    /**
     * Never returns null. Given {"commentsSortOrder":"asc"} alone, it throws for repliesSortOrder,
     * the first missing key in argument order. A repeated key keeps its last value, and key order
     * in the input does not matter.
     */
    override fun fromJson(reader: JsonReader): UserPreferences? {
        var commentsSortOrder: String? = null
        var repliesSortOrder: String? = null
        var showOnlyMyEvents: Boolean? = null
        var textFormat: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    commentsSortOrder = stringAdapter.fromJson(reader)
                    // An explicit null fails here, before the loop ends, with a JsonDataException
                    // carrying the field name and reader path.
                    if (commentsSortOrder == null) {
                        throw Util.unexpectedNull("commentsSortOrder", "commentsSortOrder", reader)
                    }
                }

                1 -> {
                    repliesSortOrder = stringAdapter.fromJson(reader)
                    if (repliesSortOrder == null) {
                        throw Util.unexpectedNull("repliesSortOrder", "repliesSortOrder", reader)
                    }
                }

                2 -> {
                    showOnlyMyEvents = booleanAdapter.fromJson(reader)
                    if (showOnlyMyEvents == null) {
                        throw Util.unexpectedNull("showOnlyMyEvents", "showOnlyMyEvents", reader)
                    }
                }

                3 -> {
                    textFormat = stringAdapter.fromJson(reader)
                    if (textFormat == null) {
                        throw Util.unexpectedNull("textFormat", "textFormat", reader)
                    }
                }

                -1 -> {
                    // Both the unknown name and its whole value are consumed so the next hasNext
                    // sees the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserPreferences(
            commentsSortOrder = commentsSortOrder
                ?: throw Util.missingProperty("commentsSortOrder", "commentsSortOrder", reader),
            repliesSortOrder = repliesSortOrder
                ?: throw Util.missingProperty("repliesSortOrder", "repliesSortOrder", reader),
            showOnlyMyEvents = showOnlyMyEvents
                ?: throw Util.missingProperty("showOnlyMyEvents", "showOnlyMyEvents", reader),
            textFormat = textFormat
                ?: throw Util.missingProperty("textFormat", "textFormat", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UserPreferences?) {
        // Writing null is refused; wrap this adapter with nullSafe() to emit JSON null instead.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("commentsSortOrder")
        stringAdapter.toJson(writer, value.commentsSortOrder)

        writer.name("repliesSortOrder")
        stringAdapter.toJson(writer, value.repliesSortOrder)

        writer.name("showOnlyMyEvents")
        booleanAdapter.toJson(writer, value.showOnlyMyEvents)

        writer.name("textFormat")
        stringAdapter.toJson(writer, value.textFormat)

        writer.endObject()
    }

    override fun toString(): String {
        // 37 is the exact result length: 21 for GeneratedJsonAdapter( plus 15 for UserPreferences
        // plus 1 for the closing parenthesis.
        return buildString(37) {
            append("GeneratedJsonAdapter(")
            append("UserPreferences")
            append(')')
        }
    }
}
