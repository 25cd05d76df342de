/*
 * Declares a presenter that decides whether a given content view is acceptable.
 */
package app.navigation;

import mvp.Presenter;

public interface ChoiceValidator extends Presenter {
    boolean isAcceptable(ContentView view);
}
