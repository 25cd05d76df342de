/*
 * Static accessors that always hand back the same singleton for each of three policies, so callers
 * share them instead of building new ones.
 */
package app.compose.runtime;

/**
 * The shared equality policies.
 */
public abstract class EqualityPolicies {
    public static final EqualityPolicy structuralEqualityPolicy() {
        return StructuralEqualityPolicy.instance;
    }

    public static final EqualityPolicy neverEqualPolicy() {
        return NeverEqualPolicy.instance;
    }

    public static final EqualityPolicy referentialEqualityPolicy() {
        return ReferentialEqualityPolicyImpl.instance;
    }
}
