/*
 * Equality policy that treats values as equivalent only when they are the same object, so two
 * equal but distinct strings count as different.
 */
package app.compose.runtime;

final class ReferentialEqualityPolicyImpl implements EqualityPolicy {
    /**
     * Single shared instance; the private constructor stops any other from being made.
     */
    public static final ReferentialEqualityPolicyImpl instance = new ReferentialEqualityPolicyImpl();

    private ReferentialEqualityPolicyImpl() {
    }

    @Override
    public boolean equivalent(Object a, Object b) {
        return a == b;
    }

    @Override
    public String toString() {
        return "ReferentialEqualityPolicy";
    }
}
