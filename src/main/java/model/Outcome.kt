/*
 * Holds a result that is either a single keyed value or a list of key-value pairs, and map
 * transforms each value while keeping its key.
 */
package model

import values.Value
import keys.Key

sealed class Outcome {
    /**
     * The transform's result is cast to Value, so returning any other type throws
     * ClassCastException.
     */
    fun map(transform: Function1<Any, Any>): Outcome =
        when (this) {
            is Single -> Single(key, transform(value) as Value)
            is Many -> Many(
                getItems().map {
                    (it.first as Key) to transform(it.second as Value)
                }
            )
        }

    abstract fun getItems(): List<Pair<*, *>>
}
