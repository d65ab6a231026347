package gesture

import bridge.SdkBridge
import events.ActionEvent

/**
 * Processes session information for Gesture Recognizers so that differences in Session behavior
 * are accounted for. */
interface ActionEventSessionHandler {
    /**
     * Add session data, if necessary, and create an [ActionEvent.Builder]
     *
     * @param shouldStartNewSession whether a new session should be started for the builder
     * @returns An [ActionEvent.Builder] that may or may not have session data attached
     */
    fun startBuilder(shouldStartNewSession: Boolean): ActionEvent.Builder<*>

    /**
     * @returns Whether the [ActionEvent.Builder] is ready to be emitted to the Session Event Queue
     */
    fun isReady(builder: ActionEvent.Builder<*>): Boolean

    /**
     * @returns Whether the [ActionEvent.Builder] should be discarded
     */
    fun shouldDiscard(builder: ActionEvent.Builder<*>): Boolean

    /**
     * Does any necessary processing of the builder to account for session behavior
     *
     * @param heapBridge Connection to internals so that Session data can be processed.
     * @param actionEvent The actionEvent to be processed before it is emitted to the Event Queue
     * @return The Session Processed ActionEvent
     */
    fun processEvent(heapBridge: SdkBridge, actionEvent: ActionEvent): ActionEvent
}
