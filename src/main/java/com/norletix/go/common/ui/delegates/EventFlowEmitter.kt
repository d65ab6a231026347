/*
 * Declares an EffectFlow of events with a method for sending them.
 */
package com.norletix.go.common.ui.delegates

@Deprecated("")
internal interface EventFlowEmitter<EVENT> {

    val events: EffectFlow<EVENT>

    fun sendEvent(event: EVENT)
}
