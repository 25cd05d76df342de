/*
 * Holds one resettable instance and tracks whether it is currently set. Setting the instance goes
 * through the resettable delegate, whose set callback raises the isSet flag and logs the value's
 * class name. reset runs the reset callback, which lowers the flag and logs. isInstanceSet reads
 * the flag, not the delegate.
 */
package component;

import java.util.concurrent.atomic.AtomicBoolean;

import delegate.Delegates;
import delegate.ResettableProperty;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

import timber.log.Timber;

public abstract class LifecycleComponent {
    private final ResettableProperty instanceDelegate;
    /**
     * AtomicBoolean lets other threads read the flag that the set and reset callbacks write.
     */
    private final AtomicBoolean isSet = new AtomicBoolean(false);
    private final String logTag = getClass().getSimpleName() + " Component INSTANCE";

    public LifecycleComponent() {
        // Both lambdas pass this component, so the static handlers can update its flag and log
        // under its tag.
        this.instanceDelegate = Delegates.resettable(value -> onInstanceSet(this, value), () -> onInstanceReset(this));
    }

    private static final Unit onInstanceSet(LifecycleComponent component, Object value) {
        // A null value throws here before the flag changes, so isSet stays as it was.
        Intrinsics.checkNotNullParameter(value, "value");
        component.isSet.set(true);
        Timber.tag(component.logTag).d("'" + value.getClass().getSimpleName() + "' value set");
        return Unit.INSTANCE;
    }

    private static final Unit onInstanceReset(LifecycleComponent component) {
        component.isSet.set(false);
        Timber.tag(component.logTag).d("Account component instance reset");
        return Unit.INSTANCE;
    }

    public final Object getInstance() {
        return this.instanceDelegate.getValue(this, propertyDelegates[0]);
    }

    public final void setInstance(Object value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.instanceDelegate.setValue(this, propertyDelegates[0], value);
    }

    public final boolean isInstanceSet() {
        return this.isSet.get();
    }

    /**
     * Runs onInstanceReset through the delegate, which is what makes isInstanceSet return false
     * afterwards.
     */
    public void reset() {
        this.instanceDelegate.reset();
    }

    static final KProperty[] propertyDelegates = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(LifecycleComponent.class, "INSTANCE", "getINSTANCE()Ljava/lang/Object;", 0))};
}
