/*
 * Property delegates that hold one non-null value and fail loudly when read while unset.
 * ObservableValueProperty keeps the value behind the UnsetValue marker and calls a hook after each
 * write. ResettableProperty adds a flag that reset() clears, with optional callbacks for set and
 * reset. Delegates.resettable builds one from outside the module.
 */
package delegate

import kotlin.reflect.KProperty

/** A property whose value is read and written through this object. */
interface ObservableProperty {
    fun getValue(thisRef: Any?, property: KProperty<*>): Any

    fun setValue(thisRef: Any?, property: KProperty<*>, value: Any)
}

/** The value of a property that was never set. */
object UnsetValue

/**
 * Holds one value; reading it before the first set throws. [afterChange] runs after every set.
 */
abstract class ObservableValueProperty : ObservableProperty {
    @Volatile
    private var value: Any = UnsetValue

    /**
     * The marker is needed because the field is non-null. Until the first set, reads throw
     * IllegalStateException naming the property.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Any =
        value.takeIf { it !== UnsetValue } ?: throw IllegalStateException("Property ${property.name} is not set")

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any) {
        this.value = value
        // The hook runs after the assignment, so the new value is already readable inside it.
        afterChange(property, value)
    }

    protected abstract fun afterChange(property: KProperty<*>, newValue: Any)
}

/** An observable property that can be cleared again; reading it while clear throws. */
class ResettableProperty internal constructor(
    private val onSet: ((Any) -> Unit)?,
    private val onReset: (() -> Unit)?
) : ObservableValueProperty() {
    @Volatile
    private var set = false

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any {
        // After reset() this throws until the next set.
        check(set) { "Property ${property.name} is not set" }
        return super.getValue(thisRef, property)
    }

    override fun afterChange(property: KProperty<*>, newValue: Any) {
        // The flag is raised before onSet runs, so onSet may read the property.
        set = true
        onSet?.invoke(newValue)
    }

    fun reset() {
        set = false
        onReset?.invoke()
    }
}

object Delegates {
    @JvmStatic
    fun resettable(onSet: ((Any) -> Unit)?, onReset: (() -> Unit)?): ResettableProperty = ResettableProperty(onSet, onReset)
}
