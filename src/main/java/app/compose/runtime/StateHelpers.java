package app.compose.runtime;

abstract class StateHelpers {
    public static final MutableState createMutableState(Object obj, EqualityPolicy equalityPolicy) {
        return SnapshotStateHelpers.createStateObject(obj, equalityPolicy);
    }

    public static MutableState createMutableState$default(Object obj, EqualityPolicy equalityPolicy, int i, Object obj2) {
        // When bit value 2 is set in i, the policy argument is replaced with structural equality.
        if ((i & 2) != 0) {
            equalityPolicy = StateFactory.structuralEqualityPolicy();
        }
        return StateFactory.mutableStateOf(obj, equalityPolicy);
    }
}
