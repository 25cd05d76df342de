/*
 * Declares an open ContextView subclass that only forwards its Android Context to the superclass
 * constructor and adds no members of its own.
 */
package app.context2

import android.content.Context
import app.core.ContextView

open class ContextHost(context: Context) : ContextView(context)
