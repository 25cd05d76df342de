/*
 * Moshi adapter between LaunchpadResponse and its snake_case JSON. fromJson collects each field
 * into a nullable local by option index and skips unknown keys. After the object ends, it builds
 * the response and throws missingProperty for any required field it never saw. Only chat_enabled
 * is optional, and it stays false when absent. toJson always writes all six keys in constructor
 * order.
 */
package com.zalvalin.auth.data.login.appflow.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LaunchpadResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LaunchpadResponse>() {
  /**
   * selectName returns the position in this list; for example "region" gives 4 and an unknown key
   * gives -1. The when below maps each index to its field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("access_token", "installation_id",
      "installation_name", "api_endpoint", "region", "chat_enabled")

  /**
   * One string adapter serves all four string fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "installationId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "chatEnabled")

  public override fun fromJson(reader: JsonReader): LaunchpadResponse {
    var accessToken: String? = null
    var installationId: Long? = null
    var installationName: String? = null
    var apiEndpoint: String? = null
    var region: String? = null
    // Starts false, matching the data class default, so a response without chat_enabled still
    // builds.
    var chatEnabled = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present but null fails at once with the JSON path; a repeated key keeps
        // its last value.
        0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
            "access_token", reader)
        1 -> installationId = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("installationId", "installation_id", reader)
        2 -> installationName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("installationName", "installation_name", reader)
        3 -> apiEndpoint = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiEndpoint",
            "api_endpoint", reader)
        4 -> region = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region", "region",
            reader)
        // Although the key is optional, an explicit JSON null still fails here, unlike a missing
        // key.
        5 -> chatEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatEnabled",
            "chat_enabled", reader)
        -1 -> {
          // Unknown names are dropped together with their values, nested objects included.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing fields are checked in constructor order, so when access_token and region are both
    // absent, the error names accessToken.
    return LaunchpadResponse(
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token", reader),
        installationId = installationId ?: throw Util.missingProperty("installationId",
            "installation_id", reader),
        installationName = installationName ?: throw Util.missingProperty("installationName",
            "installation_name", reader),
        apiEndpoint = apiEndpoint ?: throw Util.missingProperty("apiEndpoint", "api_endpoint", reader),
        region = region ?: throw Util.missingProperty("region", "region", reader),
        chatEnabled = chatEnabled
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LaunchpadResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.name("installation_id")
    longAdapter.toJson(writer, value_.installationId)
    writer.name("installation_name")
    stringAdapter.toJson(writer, value_.installationName)
    writer.name("api_endpoint")
    stringAdapter.toJson(writer, value_.apiEndpoint)
    writer.name("region")
    stringAdapter.toJson(writer, value_.region)
    writer.name("chat_enabled")
    booleanAdapter.toJson(writer, value_.chatEnabled)
    writer.endObject()
  }

  /**
   * The capacity of 39 is the exact length: 21 for the prefix, 17 for the class name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("LaunchpadResponse").append(')') }
}
