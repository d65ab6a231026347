/*
 * Function object whose invocation simply runs the wrapped callback.
 */
package app.analytics

internal class OverlayCallbackAction(val onOverlayCallback: () -> Unit) : () -> Unit {

    override fun invoke() {
        onOverlayCallback()
    }
}
