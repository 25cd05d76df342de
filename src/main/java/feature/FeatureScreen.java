/*
 * A single getter ties a screen to its context id string.
 */
package feature;

/**
 * A screen of a feature, known by its context id.
 */
public interface FeatureScreen {
    String getScreenContextId();
}
