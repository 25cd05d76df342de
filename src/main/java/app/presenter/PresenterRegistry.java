package app.presenter;

import lifecycle.LifecycleCallbacks;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import mvp.Presenter;

import app.functions.OneArgFunction;

import kotlin.jvm.internal.Intrinsics;

/** Stores the registered presenters. */
public class PresenterRegistry {
    private final List<Presenter> presenters = new ArrayList<>();
    private final List<Presenter> pendingPresenters = new ArrayList<>();

    /**
     * Returns the live list, not a copy. Changes made through it change what every executeOn call
     * visits.
     */
    public final List<Presenter> getPresenters() {
          return presenters;
      }

      private List<Presenter> getLifecyclePresenters() {
          // A new list in registration order, holding only LifecycleCallbacks presenters. Changing
          // the registry during the run does not affect this pass.
          return presenters.stream().filter(presenter -> presenter instanceof LifecycleCallbacks).collect(Collectors.toList());
      }

      protected final void executeOn(Iterable iterable, OneArgFunction block, boolean reverse) {
          Intrinsics.checkNotNullParameter(iterable, "<this>");
          Intrinsics.checkNotNullParameter(block, "block");
          Iterable presenterList = iterable;
          // When reverse is false, elements are visited in the iterable's own order.
          if (reverse) {
              presenterList = kotlin.collections.CollectionsKt.reversed(iterable);
          }
          for (Object presenter : presenterList) {
              block.invoke(presenter);
          }
      }

      public static void executeOnDefault(PresenterRegistry presenterRegistry, Iterable iterable, OneArgFunction block, boolean reverse, int mask, Object marker) {
          // A non-null trailing argument always throws. Callers pass null.
          if (marker != null) {
              throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: executeOn");
          }
          // Bit 2 of the mask discards the given reverse flag and uses false.
          if ((mask & 2) != 0) {
              reverse = false;
          }
          presenterRegistry.executeOn(iterable, block, reverse);
      }

  /**
       * Executes a function on each registered presenter.
       *
       * @param reverse if true the function will be executed starting from the end of the list
       *                of presenters.
       * @param block   receives each registered presenter
       */
      public final void executeOnPresenters(boolean reverse, OneArgFunction block) {
          Intrinsics.checkNotNullParameter(block, "block");
          executeOn(this.presenters, block, reverse);
      }

      public static void executeOnPresentersDefault(PresenterRegistry presenterRegistry, boolean reverse, OneArgFunction block, int mask, Object marker) {
          if (marker != null) {
              throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: executeOnPresenters");
          }
          // Bit 1 of the mask forces forward order whatever reverse says. Example: reverse = true with mask 1
          // still runs first to last.
          if ((mask & 1) != 0) {
              reverse = false;
          }
          presenterRegistry.executeOnPresenters(reverse, block);
      }

  /** Executes a function on each registered presenter that implements {@link LifecycleCallbacks}. */
      public final void executeOnLifecyclePresenters(OneArgFunction block) {
          Intrinsics.checkNotNullParameter(block, "block");
          // Mask 2 makes this always run in forward order.
          executeOnDefault(this, getLifecyclePresenters(), block, false, 2, null);
      }
  }
