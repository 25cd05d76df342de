/*
 * Outcome holding a list of key and value pairs, which it returns as given.
 */
package model

import keys.Key

class Many(private val items: List<Pair<Key, Any>>) : Outcome() {
    override fun getItems(): List<Pair<*, *>> = items
}
