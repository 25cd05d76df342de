package com.zalvalin.launchpad.entity.account.application.desk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes DeskLocalizationSettings. All four keys must be present and non-null.
 */
class DeskLocalizationSettingsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeskLocalizationSettings>() {
    /**
     * selectName returns each name's index in this list, and the branches in fromJson depend on
     * it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dateFormatId", "timeFormatId",
        "timeZoneReference", "language")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "dateFormatId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "timeZoneReference")

    override fun fromJson(reader: JsonReader): DeskLocalizationSettings {
        var dateFormatId: Int? = null
        var timeFormatId: Int? = null
        var timeZoneReference: String? = null
        var language: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> dateFormatId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateFormatId",
                    "dateFormatId", reader)
                1 -> timeFormatId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeFormatId",
                    "timeFormatId", reader)
                2 -> timeZoneReference = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "timeZoneReference", "timeZoneReference", reader)
                3 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
                    "language", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DeskLocalizationSettings(
            dateFormatId = dateFormatId ?: throw Util.missingProperty("dateFormatId", "dateFormatId", reader),
            timeFormatId = timeFormatId ?: throw Util.missingProperty("timeFormatId", "timeFormatId", reader),
            timeZoneReference = timeZoneReference ?: throw Util.missingProperty("timeZoneReference",
                "timeZoneReference", reader),
            language = language ?: throw Util.missingProperty("language", "language", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeskLocalizationSettings?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dateFormatId")
        intAdapter.toJson(writer, value_.dateFormatId)
        writer.name("timeFormatId")
        intAdapter.toJson(writer, value_.timeFormatId)
        writer.name("timeZoneReference")
        stringAdapter.toJson(writer, value_.timeZoneReference)
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("DeskLocalizationSettings").append(')')
    }
}
