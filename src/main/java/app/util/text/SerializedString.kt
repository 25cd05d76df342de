package app.util.text

/**
 * The text a [Serializer] made.
 */
class SerializedString(private val text: String) {
    companion object {
        @JvmStatic
        fun asString(serialized: SerializedString): String = serialized.text
    }
}
