package app.compose.runtime;

/**
 * A holder that yields a state on demand.
 */
public interface StateHolderSource {
}
