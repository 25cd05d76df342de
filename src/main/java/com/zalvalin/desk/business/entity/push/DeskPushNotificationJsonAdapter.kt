/*
 * Converts DeskPushNotification to and from JSON with Moshi, handing each field to a per-type
 * adapter fetched once in the constructor. Reading gathers fields into nullable locals in any key
 * order, skips unknown keys, and builds the object only after the closing brace, failing on
 * required fields that were null or never seen. Writing emits all seven keys in a fixed order,
 * including title, body and extraInfo when they are null.
 */
package com.zalvalin.desk.business.entity.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.zalvalin.desk.business.entity.push.DeskPushNotification.ExtraInfo

import com.squareup.moshi.internal.Util

class DeskPushNotificationJsonAdapter(moshi: Moshi) : JsonAdapter<DeskPushNotification>() {
  /**
   * The order of these names fixes the indexes selectName returns, 0 for id through 6 for
   * extraInfo, so the when branches below must follow the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "body", "type", "userId",
      "installationId", "extraInfo")

  /**
   * One Long adapter is shared by id, userId and installationId.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(), "id")

  /**
   * Shared by title and body, both of which accept JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "type")

  private val nullableExtraInfoAdapter: JsonAdapter<ExtraInfo?> = moshi.adapter(ExtraInfo::class.java,
      emptySet(), "extraInfo")

  override fun fromJson(reader: JsonReader): DeskPushNotification {
    var id: Long? = null
    var title: String? = null
    var body: String? = null
    var type: String? = null
    var userId: Long? = null
    var installationId: Long? = null
    var extraInfo: ExtraInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a required field fails right here, while a key that never
          // appears is only caught when the object is built.
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          body = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        4 -> {
          userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
        }
        5 -> {
          installationId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("installationId",
              "installationId", reader)
        }
        6 -> {
          extraInfo = nullableExtraInfoAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown keys are skipped together with their values, so payloads carrying extra fields
          // still parse.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required local that is still null here means its key never appeared; for example, a
    // payload lacking userId fails here even when every other field is valid.
    return DeskPushNotification(id ?: throw Util.missingProperty("id", "id", reader), title, body, type ?: throw
        Util.missingProperty("type", "type", reader), userId ?: throw Util.missingProperty("userId",
        "userId", reader), installationId ?: throw Util.missingProperty("installationId", "installationId",
        reader), extraInfo)
  }

  override fun toJson(writer: JsonWriter, value: DeskPushNotification?) {
    // A null top-level value is rejected instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("body")
    nullableStringAdapter.toJson(writer, value.body)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("userId")
    longAdapter.toJson(writer, value.userId)
    writer.name("installationId")
    longAdapter.toJson(writer, value.installationId)
    writer.name("extraInfo")
    nullableExtraInfoAdapter.toJson(writer, value.extraInfo)
    writer.endObject()
  }

  /**
   * Capacity 42 matches the length of the fixed result,
   * GeneratedJsonAdapter(DeskPushNotification), so the builder never grows.
   */
  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("DeskPushNotification").append(')')
  }
}
