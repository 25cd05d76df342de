/*
 * Launches effect coroutines tied to a composer slot, keyed either by two values or by an array of
 * them. Each call asks the composer whether any key changed and reads the remembered value. On a
 * change, or when the slot still holds the Empty marker, any LaunchedEffectCoroutine stored there
 * is cancelled and a new one, which starts block in the composer's coroutine context, replaces it.
 * With unchanged keys and a stored value, the running effect is left alone.
 */
package app.compose.runtime;

import app.functions.TwoArgFunction;

import kotlin.coroutines.CoroutineContext;

public abstract class EffectsKt {
    private static final EffectState effectState = new EffectState();

    public static final void LaunchedEffectTwoKeys(final Object key1, final Object key2, final TwoArgFunction block, Composer composer, final int changed) {
        if (ComposeRuntime.isTraceInProgress()) {
            ComposeRuntime.startTrace(590241125, changed, -1, "androidx.compose.runtime.LaunchedEffect (Effects.kt:335)");
        }
        CoroutineContext applyContext = composer.getCoroutineContext();
        // The non-short-circuit | makes sure changedReference is still called for key2 when key1
        // has already changed, so both keys are checked on every pass.
        boolean invalid = composer.changedReference(key1) | composer.changedReference(key2);
        Object remembered = composer.rememberedValue();
        // Example: on the first pass remembered is Empty, so an effect starts even when neither
        // key reports a change.
        if (invalid || remembered == Composer.companion.getEmpty()) {
            cancelReplaced(remembered);
            composer.updateValue(new LaunchedEffectCoroutine(applyContext, block));
        }

        if (ComposeRuntime.isTraceInProgress()) {
            ComposeRuntime.endTrace();
        }
    }

    public static final void LaunchedEffectVarargKeys(Object[] keys, TwoArgFunction block, Composer composer, int changed) {
        if (ComposeRuntime.isTraceInProgress()) {
            ComposeRuntime.startTrace(-139560008, changed, -1, "androidx.compose.runtime.LaunchedEffect (Effects.kt:377)");
        }
        CoroutineContext applyContext = composer.getCoroutineContext();
        boolean invalid = false;
        for (Object key : keys) {
            // Using |= keeps calling changedReference for every key; an empty array leaves invalid
            // false, so only the Empty check can start the effect.
            invalid |= composer.changedReference(key);
        }
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == Composer.companion.getEmpty()) {
            cancelReplaced(remembered);
            composer.updateValue(new LaunchedEffectCoroutine(applyContext, block));
        }

        if (ComposeRuntime.isTraceInProgress()) {
            ComposeRuntime.endTrace();
        }
    }

    // The effect that a new one replaces in its slot stops first.
    private static void cancelReplaced(Object remembered) {
        if (remembered instanceof LaunchedEffectCoroutine) {
            ((LaunchedEffectCoroutine) remembered).cancel();
        }
    }
}
