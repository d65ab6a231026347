/*
 * Pairs a loading flag with view state, and mutateViewState returns a copy in which only viewState
 * is replaced.
 */
package com.norletix.go_app.globals

data class ComposeNetworkState<T>(
    val isLoading: Boolean = false,
    val viewState: T,
) {
    fun mutateViewState(block: (stateCopy: T) -> T): ComposeNetworkState<T> =
        copy(viewState = block(this.viewState))

}
