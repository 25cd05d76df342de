/*
 * Streams a push's ExtraInfo between JSON and Kotlin with Moshi. fromJson fills four locals by
 * option index, skips unknown keys and builds ExtraInfo once the object ends. ticketId and inboxId
 * are required non-null longs, while ticketSubject and ticketState may be null or absent. toJson
 * writes the four fields in the same order.
 */
package com.zalvalin.desk.business.entity.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.zalvalin.desk.business.entity.push.DeskPushNotification.ExtraInfo

/**
 * Reads and writes a push's ExtraInfo; the link is computed from ticketId and not written.
 */
class DeskPushNotification_ExtraInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ExtraInfo>() {
  /**
   * The indexes follow this order: ticketId 0, ticketSubject 1, ticketState 2, inboxId 3; any
   * other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ticketId", "ticketSubject", "ticketState",
      "inboxId")

  /**
   * One long adapter serves both ticketId and inboxId.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "ticketId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "ticketSubject")

  override fun fromJson(reader: JsonReader): ExtraInfo {
    var ticketId: Long? = null
    var ticketSubject: String? = null
    var ticketState: String? = null
    var inboxId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> ticketId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketId", "ticketId", reader)
        // A JSON null and a missing key both leave the subject null, unlike the ids.
        1 -> ticketSubject = nullableStringAdapter.fromJson(reader)
        2 -> ticketState = nullableStringAdapter.fromJson(reader)
        // An explicit null for inboxId fails here, while a missing inboxId fails only after the
        // object has been read.
        3 -> inboxId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inboxId", "inboxId", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The constructor order is ticketId, ticketSubject, ticketState, inboxId; a repeated key keeps
    // its last value.
    return ExtraInfo(ticketId ?: throw Util.missingProperty("ticketId", "ticketId", reader), ticketSubject,
        ticketState, inboxId ?: throw Util.missingProperty("inboxId", "inboxId", reader))
  }

  override fun toJson(writer: JsonWriter, value: ExtraInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ticketId")
    longAdapter.toJson(writer, value.ticketId)
    writer.name("ticketSubject")
    nullableStringAdapter.toJson(writer, value.ticketSubject)
    writer.name("ticketState")
    nullableStringAdapter.toJson(writer, value.ticketState)
    writer.name("inboxId")
    longAdapter.toJson(writer, value.inboxId)
    writer.endObject()
  }

  /**
   * A fixed text that names the nested class together with its outer class.
   */
  override fun toString(): String = "GeneratedJsonAdapter(DeskPushNotification.ExtraInfo)"
}
