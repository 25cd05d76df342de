/*
 * Pairs Cancelable with AccessGate; AccountAccessGate implements this pairing.
 */
package app.access;

import interactor.Cancelable;

public interface HomeAccess extends Cancelable, AccessGate {
}
