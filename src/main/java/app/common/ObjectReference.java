package app.common;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holder of an object reference that is either weak or strong.
 */
public abstract class ObjectReference {

	/**
	 * A null object always yields the shared empty reference, whichever kind was asked for.
	 */
	public static ObjectReference create(Object object, boolean weak) {
		return weak ? weak(object) : strong(object);
	}

	/**
	 * Returns a reference that is guaranteed to always contain null.
	 */
	private static ObjectReference empty() {
		return EmptyRef.getInstance();
	}

	/**
	 * Creates a thread safe strong reference to an object.
	 */
	public static ObjectReference strong(Object object) {
		// Null maps to the single empty instance, so no wrapper is allocated and clear() on it
		// does nothing.
		return object == null ? empty() : new AtomicRef(object);
	}

	public static ObjectReference weak(Object object) {
		return object == null ? empty() : new WeakRef(object);
	}

	public abstract Object get();

	/**
	 * Clears the reference. It does not affect the lifetime of the target object.
	 */
	public abstract void clear();

	/**
	 * get() returns null once the target has been garbage collected, even if clear() was never
	 * called.
	 */
	private static class WeakRef extends ObjectReference {

		private final WeakReference ref; // weak reference

		private WeakRef(Object o) {
			this.ref = new WeakReference(o);
		}

		@Override
		public Object get() {
			return ref.get();
		}

		@Override
		public void clear() {
			ref.clear();
		}

	}

	private static class AtomicRef extends ObjectReference {

		private final AtomicReference ref;

		private AtomicRef(Object o) {
			this.ref = new AtomicReference(o);
		}

		@Override
		public Object get() {
			return ref.get();
		}

		@Override
		public void clear() {
			// Setting null through the atomic reference makes the cleared state visible to later
			// get() calls on any thread.
			ref.set(null);
		}
	}

	/**
	 * Empty reference, contains always null value
	 */
	private static class EmptyRef extends ObjectReference {

		private static final EmptyRef EMPTY = new EmptyRef();

		static EmptyRef getInstance() {
			return EMPTY;
		}

		@Override
		public Object get() {
			return null;
		}

		@Override
		public void clear() {
			// nothing to do
		}

	}

}
