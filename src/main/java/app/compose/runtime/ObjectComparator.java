package app.compose.runtime;

import java.util.Comparator;

public final class ObjectComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        android.support.v4.media.session.b_2.a(o1);
        android.support.v4.media.session.b_2.a(o2);
        // The arguments are not forwarded, so compareSlots always receives two nulls.
        return ComposeRuntime.compareSlots(null, null);
    }
}
