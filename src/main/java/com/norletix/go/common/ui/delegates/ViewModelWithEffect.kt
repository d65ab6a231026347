package com.norletix.go.common.ui.delegates

/**
 * Unidirectional Data Flow (UDF) is an Android app architecture where state flows
 * in one direction — from the ViewModel to the UI — and events flow in the opposite
 * direction, from the UI to the ViewModel.
 *
 * This makes the code easier to manage because it separates the data from the UI logic,
 * creating a more predictable and testable app.
 */
interface ViewModelWithEffect<EFFECT> {

    /**
     * One-shot events for the UI observe.
     */
    val effect: EffectFlow<EFFECT>

    /**
     * Use this for one-shot outcomes that should not be kept in the observed state.
     */
    fun sendEffect(effect: EFFECT)
}
