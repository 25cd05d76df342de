package app.core

import android.content.Context
import android.content.ContextWrapper

/**
 * A Context that hands every call to the context it was made with.
 */
open class ContextView(context: Context) : ContextWrapper(context)
