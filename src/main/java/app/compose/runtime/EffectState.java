package app.compose.runtime;

/**
 * Scope of an effect that runs until it is disposed.
 */
final class EffectState {
}
