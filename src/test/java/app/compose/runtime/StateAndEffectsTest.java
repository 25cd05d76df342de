/*
 * Exercises the state and effect helpers of app.compose.runtime from Java: mutable state under
 * each equality policy, derived state, LaunchedEffectCoroutine, and produce-state that restarts
 * when its keys change. The keyed test calls ProduceStateKeyHelpers.withKeys twice on one
 * SlotComposer, a minimal Composer that keeps remembered values in a list read by a cursor;
 * resetting the cursor to 0 replays the same slots, as a second composition pass would. A
 * dispatcher that only queues its work holds the first producer suspended, so the test can tell
 * which producer's value survives the restart.
 */
package app.compose.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;
import org.junit.Test;

public class StateAndEffectsTest {
    @Test
    public void stateIsSetAndReadUnderEachPolicy() {
        // Two distinct String objects that are equal, so the policies can be told apart by
        // identity with assertSame.
        String first = new String("a");
        String equal = new String("a");
        MutableState byDefault = StateFactory.mutableStateOf$default(first, null, 2, null);
        MutableState referential = StateFactory.mutableStateOf(first, StateFactory.referentialEqualityPolicy());
        MutableState never = StateFactory.mutableStateOf(first, StateFactory.neverEqualPolicy());
        byDefault.setValue(equal);
        referential.setValue(equal);
        never.setValue(equal);
        // The default policy treats an equal value as no change and keeps the first object, while
        // the referential and never-equal policies store the new one.
        assertSame(first, byDefault.getValue());
        assertSame(equal, referential.getValue());
        assertSame(equal, never.getValue());
        byDefault.setValue("b");
        assertEquals("b", byDefault.getValue());
    }

    @Test
    public void derivedStateRecomputes() {
        MutableState count = StateFactory.mutableStateOf$default(2, null, 2, null);
        // Reads count inside the lambda, so a later change to count is picked up: 2 gives 4, and
        // after setting 5 it gives 10.
        DerivedStateBase doubled = DerivedStateFactory.derivedStateOf(() -> (Integer) count.getValue() * 2);
        assertEquals(4, doubled.getValue());
        count.setValue(5);
        assertEquals(10, doubled.getValue());
    }

    @Test
    public void launchedEffectRunsItsBlock() {
        Object[] receiver = new Object[1];
        // Unconfined runs the block in the calling thread; the assertion right after the
        // constructor relies on the block having already run.
        new LaunchedEffectCoroutine(Dispatchers.getUnconfined(), (scope, continuation) -> {
            receiver[0] = scope;
            return Unit.INSTANCE;
        });
        assertTrue(receiver[0] instanceof CoroutineScope);
    }

    @Test
    public void produceStateRestartsWhenItsKeyChanges() {
        List<Runnable> later = new ArrayList<>();
        // A dispatcher that only queues its tasks in later, so work sent to it waits until the
        // test runs the list.
        CoroutineDispatcher waiting = ExecutorsKt.from(later::add);
        SlotComposer composer = new SlotComposer();
        // First pass with key "a": the state starts as "", and the producer moves to the queuing
        // dispatcher, so its "A" waits in later.
        ReadOnlyState state = ProduceStateKeyHelpers.withKeys("", new Object[] {"a"}, (scope, continuation) ->
                BuildersKt.withContext(waiting, (inner, innerContinuation) -> {
                    ((MutableState) scope).setValue("A");
                    return Unit.INSTANCE;
                }, (kotlin.coroutines.Continuation) continuation), composer, 0);
        // Back to slot 0, so the next call reads the slots of the first pass, as a recomposition
        // would.
        composer.cursor = 0;
        // The key changes from "a" to "b", so the producer restarts; the new one sets "B" at once
        // under the composer's Unconfined context.
        ProduceStateKeyHelpers.withKeys("", new Object[] {"b"}, (scope, continuation) -> {
            ((MutableState) scope).setValue("B");
            return Unit.INSTANCE;
        }, composer, 0);
        // Runs a copy of the queued tasks, so tasks queued while running do not change the list
        // being iterated. The result stays "B": the first producer's deferred "A" does not
        // overwrite it after the restart.
        new ArrayList<>(later).forEach(Runnable::run);
        assertEquals("B", state.getValue());
    }

    /** Slots read and written in call order; a new pass starts again at slot 0. */
    private static final class SlotComposer implements Composer {
        /**
         * Grows on demand; a new slot holds Composer's empty marker until something is written to
         * it.
         */
        private final List<Object> slots = new ArrayList<>();
        int cursor;

        private Object next() {
            // Reading past the end appends an empty slot, so a first pass sees empty for every
            // slot it reads.
            if (cursor == slots.size()) {
                slots.add(Composer.companion.getEmpty());
            }
            return slots.get(cursor++);
        }

        @Override
        public boolean changedReference(Object obj) {
            // Compares by identity with the stored slot, then stores obj so that the next pass
            // compares against it. A new slot holds the empty marker, so the first call always
            // reports a change.
            boolean changed = next() != obj;
            slots.set(cursor - 1, obj);
            return changed;
        }

        @Override
        public Object rememberedValue() {
            // Empty on a first pass, which tells the caller to compute the value and store it with
            // updateValue.
            return next();
        }

        @Override
        public void updateValue(Object value) {
            // Writes to the slot that was read last, so it must follow rememberedValue without
            // another read in between.
            slots.set(cursor - 1, value);
        }

        @Override
        public CoroutineContext getCoroutineContext() {
            // Unconfined, so effects started from composition begin at once on the calling thread.
            return Dispatchers.getUnconfined();
        }

        @Override
        public boolean changedInt(int i) {
            // The calls in these tests never reach this or the overrides below; any such call
            // throws and fails the test.
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean changedObject(Object obj) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object readSlot(DerivedState readable) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Composer startGroup(int key) {
            throw new UnsupportedOperationException();
        }
    }
}
