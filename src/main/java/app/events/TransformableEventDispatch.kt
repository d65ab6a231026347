/*
 * Passes the captured transformable event to sdkCore.syncTransformPipeline.process each time it is
 * invoked.
 */
package app.events

import app.transform.TransformableEvent

internal class TransformableEventDispatch(
    private val sdkCore: SdkCore,
    private val transformableEvent: TransformableEvent
) : () -> Unit {
    override fun invoke() {
        sdkCore.syncTransformPipeline.process(transformableEvent)
    }
}
