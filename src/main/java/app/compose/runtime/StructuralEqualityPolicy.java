/*
 * Equality policy comparing values with Intrinsics.areEqual: two nulls are equivalent, null and
 * non-null are not, and otherwise a.equals(b) decides.
 */
package app.compose.runtime;

import kotlin.jvm.internal.Intrinsics;

final class StructuralEqualityPolicy implements EqualityPolicy {
    public static final StructuralEqualityPolicy instance = new StructuralEqualityPolicy();

    private StructuralEqualityPolicy() {
    }

    @Override
    public boolean equivalent(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    @Override
    public String toString() {
        return "StructuralEqualityPolicy";
    }
}
