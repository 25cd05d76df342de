/*
 * Converts ProjectsLocalizationResponse to and from a JSON object through Moshi. fromJson walks
 * the object's names, matches each against the options table, decodes the value with the adapter
 * for that property's type and keeps it in a nullable local. It builds the response only after the
 * object closes and every property has been seen. toJson writes the same eleven names in a fixed
 * order through the same adapters. The four type adapters are fetched from the Moshi instance once
 * at construction and reused for every call.
 */
package com.zalvalin.auth.account.application.projects.details

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
internal class ProjectsLocalizationResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProjectsLocalizationResponse>() {
  /**
   * selectName returns a name's position in this list, so the branch numbers in fromJson must
   * follow this order; for example, "timezoneId" sits at index 7 and is handled by branch 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dateFormatId", "dateFormat", "startOnSunday",
      "timeFormatId", "timeFormat", "language", "languageCode", "timezoneId", "timezone", "timezoneJavaRefCode",
      "timezoneUTCOffsetMins")

  /**
   * One long adapter serves dateFormatId, timeFormatId and timezoneId, even though only the first
   * is named in the lookup.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(),
      "dateFormatId")

  /**
   * One string adapter is shared by all six string properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "dateFormat")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(),
      "startOnSunday")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
      "timezoneUTCOffsetMins")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ProjectsLocalizationResponse").append(')') }

  /**
   * Each local starts as null, so a null after the loop means the key never appeared. A key that
   * appears twice keeps the value read last.
   */
  override fun fromJson(reader: JsonReader): ProjectsLocalizationResponse {
    var dateFormatId: Long? = null
    var startOnSunday: Boolean? = null
    var timeFormatId: Long? = null
    var timezoneId: Long? = null
    var dateFormat: String? = null
    var timeFormat: String? = null
    var language: String? = null
    var languageCode: String? = null
    var timezone: String? = null
    var timezoneJavaRefCode: String? = null
    var timezoneUTCOffsetMins: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If the value decodes to null, parsing stops here with an error naming the property,
          // instead of leaving the local unset and failing later as a missing property.
          dateFormatId = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("dateFormatId", "dateFormatId", reader)
        }

        1 -> {
          dateFormat = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("dateFormat", "dateFormat", reader)
        }

        2 -> {
          startOnSunday = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("startOnSunday", "startOnSunday", reader)
        }

        3 -> {
          timeFormatId = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("timeFormatId", "timeFormatId", reader)
        }

        4 -> {
          timeFormat = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("timeFormat", "timeFormat", reader)
        }

        5 -> {
          language = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("language", "language", reader)
        }

        6 -> {
          languageCode = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("languageCode", "languageCode", reader)
        }

        7 -> {
          timezoneId = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("timezoneId", "timezoneId", reader)
        }

        8 -> {
          timezone = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("timezone", "timezone", reader)
        }

        9 -> {
          timezoneJavaRefCode = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("timezoneJavaRefCode", "timezoneJavaRefCode", reader)
        }

        10 -> {
          timezoneUTCOffsetMins = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("timezoneUTCOffsetMins", "timezoneUTCOffsetMins", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its value are both consumed so the reader is ready for the next pair.
          // This lets extra keys in the input pass without error.
          reader.skipValue()
        }
      }
    }
    // The object is closed before the checks below, so a malformed tail fails before any
    // missing-property error.
    reader.endObject()
    // The constructor has no defaults, so all eleven keys are required. An object with ten valid
    // keys but no "timezone" throws a missing-property error for timezone.
    return ProjectsLocalizationResponse(
        dateFormatId = dateFormatId ?: throw Util.missingProperty("dateFormatId", "dateFormatId", reader),
        dateFormat = dateFormat ?: throw Util.missingProperty("dateFormat", "dateFormat", reader),
        startOnSunday = startOnSunday ?: throw Util.missingProperty("startOnSunday", "startOnSunday", reader),
        timeFormatId = timeFormatId ?: throw Util.missingProperty("timeFormatId", "timeFormatId", reader),
        timeFormat = timeFormat ?: throw Util.missingProperty("timeFormat", "timeFormat", reader),
        language = language ?: throw Util.missingProperty("language", "language", reader),
        languageCode = languageCode ?: throw Util.missingProperty("languageCode", "languageCode", reader),
        timezoneId = timezoneId ?: throw Util.missingProperty("timezoneId", "timezoneId", reader),
        timezone = timezone ?: throw Util.missingProperty("timezone", "timezone", reader),
        timezoneJavaRefCode = timezoneJavaRefCode ?: throw
            Util.missingProperty("timezoneJavaRefCode", "timezoneJavaRefCode", reader),
        timezoneUTCOffsetMins = timezoneUTCOffsetMins ?: throw
            Util.missingProperty("timezoneUTCOffsetMins", "timezoneUTCOffsetMins", reader)
    )
  }

  /**
   * Null is rejected outright rather than written as JSON null. Callers who need nullable output
   * must wrap this adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: ProjectsLocalizationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are always written in this fixed order, whatever order they had when the object was
    // read, and every property is written.
    writer.beginObject()
    writer.name("dateFormatId")
    longAdapter.toJson(writer, value_.dateFormatId)
    writer.name("dateFormat")
    stringAdapter.toJson(writer, value_.dateFormat)
    writer.name("startOnSunday")
    booleanAdapter.toJson(writer, value_.startOnSunday)
    writer.name("timeFormatId")
    longAdapter.toJson(writer, value_.timeFormatId)
    writer.name("timeFormat")
    stringAdapter.toJson(writer, value_.timeFormat)
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.name("languageCode")
    stringAdapter.toJson(writer, value_.languageCode)
    writer.name("timezoneId")
    longAdapter.toJson(writer, value_.timezoneId)
    writer.name("timezone")
    stringAdapter.toJson(writer, value_.timezone)
    writer.name("timezoneJavaRefCode")
    stringAdapter.toJson(writer, value_.timezoneJavaRefCode)
    writer.name("timezoneUTCOffsetMins")
    intAdapter.toJson(writer, value_.timezoneUTCOffsetMins)
    writer.endObject()
  }
}
