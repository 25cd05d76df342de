package selection;

/**
 * Told when an account becomes the selected one.
 */
public interface AccountSelectionListener {
    default void onAccountSelected(String accountKey) {
    }
}
