/*
 * Checks that the three adapters added to Moshi read JSON values written in loose forms, as
 * numbers or as text, and turn unreadable ones into null instead of failing. The date adapter is
 * also checked when writing. Each test asks Moshi for a type's adapter and maps a list of JSON
 * snippets through fromJson.
 */
package com.zalvalin.data

import com.squareup.moshi.Moshi
import com.zalvalin.data.api.network.moshi.adapter.DateIso8601MoshiAdapter
import com.zalvalin.data.api.network.moshi.adapter.StringLongMoshiAdapter
import com.zalvalin.data.api.network.moshi.adapter.ZeroOneBooleanMoshiAdapter
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MoshiOddFormsTest {
    /**
     * Adapters added to the builder are consulted before Moshi's built-in ones, so requests for
     * Boolean, Long and Date reach them.
     */
    private val moshi = Moshi.Builder()
        .add(ZeroOneBooleanMoshiAdapter())
        .add(StringLongMoshiAdapter())
        .add(DateIso8601MoshiAdapter())
        .build()

    @Test
    fun zeroOneBooleans() {
        val boxed = moshi.adapter(Boolean::class.javaObjectType)
        val primitive = moshi.adapter(Boolean::class.javaPrimitiveType!!)
        assertEquals(listOf(true, false, true, null, null), listOf("1", "\"0\"", "true", "\"yes\"", "null").map { boxed.fromJson(it) })
        // For the primitive type, the number 2 reads as false rather than null, so among these
        // inputs only 1, quoted or not, counts as true.
        assertEquals(listOf(true, false, false), listOf("\"1\"", "0", "2").map { primitive.fromJson(it) })
    }

    @Test
    fun longsWrittenAsText() {
        val adapter = moshi.adapter(Long::class.javaObjectType)
        // Quoted digits and bare numbers both read as Long. Blank text, the word null in quotes
        // and a decimal all read as null.
        assertEquals(listOf(42L, 7L, null, null, null), listOf("\"42\"", "7", "\" \"", "\"null\"", "\"12.5\"").map { adapter.fromJson(it) })
    }

    @Test
    fun isoDates() {
        val adapter = moshi.adapter(Date::class.java)
        assertNull(adapter.fromJson("\"\""))
        assertEquals(Date(1709288130000L), adapter.fromJson("\"2024-03-01T10:15:30Z\""))
        // 11:15:30 at +01:00 is the same instant as 10:15:30Z, so the expected millis differ from
        // the line above only by the 250 fractional milliseconds.
        assertEquals(Date(1709288130250L), adapter.fromJson("\"2024-03-01T11:15:30.250+01:00\""))
        // Writing gives UTC with a Z suffix and no fraction for a whole-second instant.
        assertEquals("\"2024-03-01T10:15:30Z\"", adapter.toJson(Date(1709288130000L)))
    }
}
