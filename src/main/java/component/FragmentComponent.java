package component;

/**
 * A fragment that takes part in the screen and presenter graph.
 */
public interface FragmentComponent {
}
