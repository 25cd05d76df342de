/*
 * Composer operations used by effects and state: change checks for keys, reading and updating the
 * remembered slot value, groups, and the coroutine context, plus a Companion holding the Empty
 * marker.
 */
package app.compose.runtime;

import kotlin.coroutines.CoroutineContext;

public interface Composer {
    Companion companion = Companion.instance;

    boolean changedInt(int value);

    boolean changedObject(Object value);

    boolean changedReference(Object value);

    CoroutineContext getCoroutineContext();

    Object readSlot(DerivedState readable);

    Object rememberedValue();

    Composer startGroup(int key);

    void updateValue(Object value);

    final class Companion {
        static final Companion instance = new Companion();
        /**
         * A unique identity object; EffectsKt compares rememberedValue() against it with == to
         * detect a slot that holds nothing yet.
         */
        private static final Object emptyValue = new Object() {
            @Override
            public String toString() {
                return "Empty";
            }
        };

        private Companion() {
        }

        public final Object getEmpty() {
            return emptyValue;
        }
    }
}
