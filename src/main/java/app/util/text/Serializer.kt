package app.util.text

/**
 * Turns an object into text (for example JSON), read as the given type.
 */
fun interface Serializer {
    fun serialize(value: Any, type: Class<*>): SerializedString
}
