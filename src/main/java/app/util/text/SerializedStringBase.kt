/*
 * Lets subclasses print through a shared serializer when one is set, otherwise falling back to the
 * default object text.
 */
package app.util.text

abstract class SerializedStringBase {

    override fun toString(): String {
        val serializer = stringSerializer
        return if (serializer == null) {
            super.toString()
        } else {
            SerializedString.asString(serializer.serialize(this, Any::class.java))
        }
    }

    companion object {
        /**
         * Volatile so every thread sees the latest serializer.
         */
        @Volatile
        private var stringSerializer: Serializer? = null

        @JvmStatic
        fun setToStringSerializer(serializer: Serializer?) {
            stringSerializer = serializer
        }
    }
}
