package com.zalvalin.auth.account.application.desk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DeskAccountResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DeskAccountResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user")

  private val deskAccountResponseDataAdapter: JsonAdapter<DeskAccountResponseData> =
      moshi.adapter(DeskAccountResponseData::class.java, emptySet(), "user")

  public override fun fromJson(reader: JsonReader): DeskAccountResponse {
    var user: DeskAccountResponseData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> user = deskAccountResponseDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
            "user", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeskAccountResponse(user = user ?: throw Util.missingProperty("user", "user", reader))
  }

  public override fun toJson(writer: JsonWriter, value_: DeskAccountResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    deskAccountResponseDataAdapter.toJson(writer, value_.user)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("DeskAccountResponse").append(')') }
}
