package app.compose.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;

public class StateAndEffectsTest {
    @Test
    public void stateIsSetAndReadUnderEachPolicy() {
        String first = new String("a");
        String equal = new String("a");
        MutableState byDefault = StateFactory.mutableStateOf$default(first, null, 2, null);
        MutableState referential = StateFactory.mutableStateOf(first, StateFactory.referentialEqualityPolicy());
        MutableState never = StateFactory.mutableStateOf(first, StateFactory.neverEqualPolicy());
        byDefault.setValue(equal);
        referential.setValue(equal);
        never.setValue(equal);
        assertSame(first, byDefault.getValue());
        assertSame(equal, referential.getValue());
        assertSame(equal, never.getValue());
        byDefault.setValue("b");
        assertEquals("b", byDefault.getValue());
    }

    @Test
    public void derivedStateRecomputes() {
        MutableState count = StateFactory.mutableStateOf$default(2, null, 2, null);
        DerivedStateBase doubled = DerivedStateFactory.derivedStateOf(() -> (Integer) count.getValue() * 2);
        assertEquals(4, doubled.getValue());
        count.setValue(5);
        assertEquals(10, doubled.getValue());
    }

    @Test
    public void launchedEffectRunsItsBlock() {
        Object[] receiver = new Object[1];
        new LaunchedEffectCoroutine(Dispatchers.getUnconfined(), (scope, continuation) -> {
            receiver[0] = scope;
            return Unit.INSTANCE;
        });
        assertTrue(receiver[0] instanceof CoroutineScope);
    }
}
