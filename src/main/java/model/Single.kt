/*
 * Outcome of one key and one value, returned as a one-element pair list.
 */
package model

import keys.Key
import values.Value

class Single(val key: Key, val value: Value) : Outcome() {
    override fun getItems(): List<Pair<*, *>> = listOf(key to value)
}
