/*
 * Checks that ContextualComponentRegistrar.processRegistrar takes a registrar's components and
 * returns components that keep their name and whose factory still yields the original product:
 * here "lib" and "made", with a null container, which this factory ignores.
 */
package app.components;

import static org.junit.Assert.assertEquals;

import com.google.firebase.components.Component;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContextualComponentRegistrarTest {
    @Test
    public void wrapsAFactory() {
        Component<String> component = Component.builder(String.class).name("lib")
                .factory(container -> "made").build();
        List result = new ContextualComponentRegistrar().processRegistrar(() -> List.of(component));
        Component wrapped = (Component) result.get(0);
        assertEquals("lib", wrapped.getName());
        assertEquals("made", wrapped.getFactory().create(null));
    }
}
