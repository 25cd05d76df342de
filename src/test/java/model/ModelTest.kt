/*
 * Checks two model helpers. Modality.create picks one value from its flags, sealed before abstract
 * before open, and gives FINAL when none is set. map on a Single or Many outcome rewrites each
 * value while keeping its key and the order of the pairs.
 */
package model

import keys.Key
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import values.Value

class ModelTest {
    private data class Name(val name: String) : Key
    private data class Text(val text: String) : Value

    @Test
    fun modalityFromItsFlags() {
        assertEquals(Modality.SEALED, Modality.create(sealed = true, abstract = true, open = true))
        assertEquals(Modality.ABSTRACT, Modality.create(sealed = false, abstract = true, open = true))
        assertEquals(Modality.OPEN, Modality.create(sealed = false, abstract = false, open = true))
        assertEquals(Modality.FINAL, Modality.create(sealed = false, abstract = false, open = false))
    }

    @Test
    fun outcomeMapKeepsKeysOverOneAndMany() {
        val one = Single(Name("a"), Text("x")).map { Text((it as Text).text + "!") }
        assertEquals(listOf(Name("a") to Text("x!")), one.getItems())
        val many = Many(listOf(Name("a") to Text("x"), Name("b") to Text("y"))).map { Text((it as Text).text + "!") }
        assertEquals(listOf(Name("a") to Text("x!"), Name("b") to Text("y!")), many.getItems())
        // map's results must be Values: a mapper that returns an Int throws ClassCastException.
        assertThrows(ClassCastException::class.java) { Single(Name("a"), Text("x")).map { 1 } }
    }
}
