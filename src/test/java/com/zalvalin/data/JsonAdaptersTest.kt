/*
 * Checks the SignUpResponse adapter and the TimeZone and CharSequence adapters registered on
 * Moshi.
 */
package com.zalvalin.data

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.zalvalin.auth.data.signup.api.response.SignUpResponse
import com.zalvalin.auth.data.signup.api.response.SignUpResponseJsonAdapter
import com.zalvalin.data.api.network.moshi.adapter.CharSequenceMoshiAdapter
import com.zalvalin.data.api.network.moshi.adapter.TimeZoneStringMoshiAdapter
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test

class JsonAdaptersTest {
    private val moshi = Moshi.Builder()
        .add(CharSequenceMoshiAdapter())
        .add(TimeZoneStringMoshiAdapter())
        .build()

    @Test
    fun signUpResponseRoundTrips() {
        val adapter = SignUpResponseJsonAdapter(moshi)
        val response = SignUpResponse("app://r", "tok", 7L, "Acme", "https://acme.example", "eu", 3L)
        val json = adapter.toJson(response)
        // Splices an unknown key in after the opening brace; the adapter skips it and still reads
        // back the same response.
        assertEquals(response, adapter.fromJson("{\"unknown\":1," + json.substring(1)))
    }

    @Test(expected = JsonDataException::class)
    fun signUpResponseMissingKeyFails() {
        // The JSON holds only redirectUri and none of the other keys, so reading fails with
        // JsonDataException.
        SignUpResponseJsonAdapter(moshi).fromJson("{\"redirectUri\":\"app://r\"}")
    }

    @Test
    fun timeZoneAndCharSequenceAdapters() {
        val zone = moshi.adapter(TimeZone::class.java)
        // Time zones are read from their ID string and written back as it.
        assertEquals("Europe/Dublin", zone.fromJson("\"Europe/Dublin\"")!!.id)
        assertEquals("\"Asia/Tokyo\"", zone.toJson(TimeZone.getTimeZone("Asia/Tokyo")))
        val text = moshi.adapter(CharSequence::class.java)
        // Any CharSequence, here a StringBuilder, is written as a JSON string.
        assertEquals("\"abc\"", text.toJson(StringBuilder("abc")))
    }
}
