/*
 * Converts PostTokenRequest to and from JSON with Moshi, mapping the keys client_id, client_secret
 * and redirect_uri to camelCase properties. Reading fills four nullable locals as keys arrive in
 * any order, then builds the object only if all four were present. Writing emits all four keys in
 * a fixed order. One shared String adapter handles every value.
 */
package com.zalvalin.auth.data.login.appflow.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PostTokenRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PostTokenRequest>() {
  /**
   * Index order must match the when branches in fromJson: selectName returns 0 for "code" through
   * 3 for "redirect_uri", and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "client_id",
      "client_secret", "redirect_uri")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  public override fun fromJson(reader: JsonReader): PostTokenRequest {
    var code: String? = null
    var clientId: String? = null
    var clientSecret: String? = null
    var redirectUri: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here at once, rather than falling through to the
        // missing-property check.
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        1 -> clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId",
            "client_id", reader)
        2 -> clientSecret = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("clientSecret", "client_secret", reader)
        3 -> redirectUri = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("redirectUri", "redirect_uri", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key never seen leaves its local null and raises a missing-property error. If a key
    // repeats, the last value read wins.
    return PostTokenRequest(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        clientId = clientId ?: throw Util.missingProperty("clientId", "client_id", reader),
        clientSecret = clientSecret ?: throw Util.missingProperty("clientSecret", "client_secret",
            reader),
        redirectUri = redirectUri ?:
            throw Util.missingProperty("redirectUri", "redirect_uri", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PostTokenRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("client_id")
    stringAdapter.toJson(writer, value_.clientId)
    writer.name("client_secret")
    stringAdapter.toJson(writer, value_.clientSecret)
    writer.name("redirect_uri")
    stringAdapter.toJson(writer, value_.redirectUri)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PostTokenRequest").append(')') }
}
