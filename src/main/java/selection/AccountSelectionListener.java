/*
 * Two callbacks keyed by account key, one for activation and one for deactivation.
 */
package selection;

/**
 * Told when an account becomes the active one, or stops being it.
 */
public interface AccountSelectionListener {
    void onAccountActivated(String accountKey);

    void onAccountDeactivated(String accountKey);
}
