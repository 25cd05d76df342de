package source;

/**
 * What a list repository shows when it has no items.
 */
public interface EmptyState {
}
