/*
 * Stores one singleton value in an observable property and logs each assignment. setSingleton
 * hands the value to the observable delegate, which calls afterChange with the new value.
 * afterChange logs that value's class name under a tag built from the concrete subclass name.
 * Unlike LifecycleComponent, this class has no reset path and no set flag.
 */
package component;

import delegate.ObservableProperty;
import delegate.ObservableValueProperty;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

import timber.log.Timber;

public abstract class SingletonComponent {
    private final String componentName = (getClass().getSimpleName() + " Component INSTANCE");
    private final ObservableProperty singletonDelegate;

    public SingletonComponent() {
        // An anonymous subclass is used so that afterChange can reach the outer component through
        // SingletonComponent.this.
        this.singletonDelegate = new ObservableValueProperty() {

            @Override
            protected void afterChange(KProperty property, Object newValue) {
                Intrinsics.checkNotNullParameter(property, "property");
                Intrinsics.checkNotNullParameter(newValue, "newValue");
                Timber.tag(SingletonComponent.getComponentName(SingletonComponent.this)).d("'" + newValue.getClass().getSimpleName() + "' singleton value set");
            }
        };
    }

    /**
     * Static accessor that the anonymous delegate uses to read the private name field.
     */
    public static final String getComponentName(SingletonComponent component) {
        return component.componentName;
    }

    public final Object getSingleton() {
        return this.singletonDelegate.getValue(this, propertyDelegates[0]);
    }

    public final void setSingleton(Object value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.singletonDelegate.setValue(this, propertyDelegates[0], value);
    }

    static final KProperty[] propertyDelegates = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(SingletonComponent.class, "INSTANCE", "getINSTANCE()Ljava/lang/Object;", 0))};
}
