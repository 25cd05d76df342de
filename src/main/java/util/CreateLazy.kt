package util

import lazyutil.LazyFactory

/** A lazy value for property delegation (`by createLazy { ... }`); the initializer runs once. */
fun <T> createLazy(initializer: () -> T): Lazy<T> = LazyFactory.create(initializer)
