/*
 * Converts ChatAccountData.ApiEndpoints to and from a JSON object holding three required URL
 * strings. fromJson puts each value in a slot array at the position of its key in names. Once the
 * object closes it checks every slot and passes the slots by position to the constructor. The
 * names array therefore fixes both the option indices and the constructor argument order.
 */
package com.zalvalin.launchpad.entity.account.application.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException

/**
 * Reads and writes ChatAccountData.ApiEndpoints. All three URLs must be present and non-null.
 */
class ChatAccountData_ApiEndpointsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatAccountData.ApiEndpoints>() {
    private val names = arrayOf("attachmentUploadUrl", "avatarUploadsUrl", "webSocketUrl")

    private val options: JsonReader.Options = JsonReader.Options.of(*names)

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "attachmentUploadUrl")

    override fun fromJson(reader: JsonReader): ChatAccountData.ApiEndpoints {
        // One slot per name, all null until read; a repeated key overwrites its slot.
        val values = arrayOfNulls<String>(names.size)
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            if (index == -1) {
                // Unknown name, skip it and its value.
                reader.skipName()
                reader.skipValue()
            } else {
                values[index] = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(names[index],
                    names[index], reader)
            }
        }
        reader.endObject()
        // A key never seen leaves its slot null, so missingProperty reports the first absent name
        // in names order. With both attachmentUploadUrl and webSocketUrl missing, the error names
        // attachmentUploadUrl.
        for (index in names.indices) {
            if (values[index] == null) throw Util.missingProperty(names[index], names[index], reader)
        }
        return ChatAccountData.ApiEndpoints(values[0]!!, values[1]!!, values[2]!!)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ChatAccountData.ApiEndpoints?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attachmentUploadUrl")
        stringAdapter.toJson(writer, value.attachmentUploadUrl)
        writer.name("avatarUploadsUrl")
        stringAdapter.toJson(writer, value.avatarUploadsUrl)
        writer.name("webSocketUrl")
        stringAdapter.toJson(writer, value.webSocketUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChatAccountData.ApiEndpoints)"
}
