package binding;

import events.AccountEventListener;

/**
 * Binds the API services of the active account (again on refresh).
 */
public interface ServiceBinder extends AccountEventListener {
}
