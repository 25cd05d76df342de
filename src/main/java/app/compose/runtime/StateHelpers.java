package app.compose.runtime;

abstract class StateHelpers {
    public static final MutableState createMutableState(Object value, EqualityPolicy equalityPolicy) {
        return SnapshotStateHelpers.createStateObject(value, equalityPolicy);
    }

    public static MutableState createMutableState$default(Object value, EqualityPolicy equalityPolicy, int defaultMask, Object unused) {
        // When bit value 2 is set in defaultMask, the policy argument is replaced with structural
        // equality.
        if ((defaultMask & 2) != 0) {
            equalityPolicy = StateFactory.structuralEqualityPolicy();
        }
        return StateFactory.mutableStateOf(value, equalityPolicy);
    }
}
