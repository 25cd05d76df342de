/*
 * Interface with no members; NO_SOURCE is one shared, empty instance of it.
 */
package model

interface SourceElement {
    companion object {
        val NO_SOURCE: SourceElement = object : SourceElement {}
    }
}
