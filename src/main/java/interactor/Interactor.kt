/*
 * Adds one required method, clear, on top of the optional Cancelable calls.
 */
package interactor

/**
 * A data interactor as its host drives it: the calls of a Cancelable, and clear.
 */
interface Interactor : Cancelable {
    fun clear()
}
