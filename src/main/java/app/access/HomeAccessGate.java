/*
 * Same Cancelable and AccessGate pairing, implemented by HomeAccessGateImpl.
 */
package app.access;

import interactor.Cancelable;

public interface HomeAccessGate extends Cancelable, AccessGate {
}
