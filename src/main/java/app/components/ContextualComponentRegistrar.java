/*
 * Rewraps each component from a Firebase registrar so that a named component's factory creates its
 * instance inside a ComponentTrace section labelled with that name. Components without a name pass
 * through unchanged, and the returned list keeps the registrar's order.
 */
package app.components;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

public class ContextualComponentRegistrar implements ComponentRegistrarProcessor {
    @Override
    public List processRegistrar(ComponentRegistrar registrar) {
        List result = new ArrayList<>();
        for (Component component : registrar.getComponents()) {
            Component contextualizedComponent = component;
            String libraryName = component.getName();
            if (libraryName != null) {
                // Creation of a named component runs inside a trace section for its library
                contextualizedComponent = component.withFactory(container -> {
                        try {
                            ComponentTrace.push(libraryName);
                            // Calls the original component's factory, not the wrapper's, so
                            // creation does not recurse into itself.
                            return component.getFactory().create(container);
                        } finally {
                            // Popping in finally keeps the trace stack balanced even when the
                            // factory throws.
                            ComponentTrace.pop();
                        }
                    }
                );
            }
            result.add(contextualizedComponent);
        }
        return result;
    }
}
