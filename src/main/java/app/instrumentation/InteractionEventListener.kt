package app.instrumentation

import analytics.deobfuscation.HeapClassMapper
import interaction.InteractionListener
import remap.ModuleRemapper
import app.tracking.InteractionEventBuilder

class InteractionEventListener : InteractionListener {
    override fun onInteraction(interactionEvent: InteractionEventBuilder) {
        // The event and the shared remapper go to HeapClassMapper; the lambda builds the interaction.
        HeapClassMapper.deobfuscate(interactionEvent, dispatcher) {
            it.buildInteraction()
        }
    }

    companion object {
        /**
         * One remapper shared by every listener instance, created with the companion.
         */
        private val dispatcher: ModuleRemapper = ModuleRemapper()
    }
}
