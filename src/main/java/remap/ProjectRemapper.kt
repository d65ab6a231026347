/*
 * Builds a copy of a transition event whose three class-mapping lists are each renamed through one
 * ClassNameRemapper and sorted by name; the input event's fields are not reassigned.
 */
package remap

import app.fragmentvisibility.ComponentTransitionEvent
import app.mapping2.NameMapper

class ProjectRemapper : NameMapper<ComponentTransitionEvent> {
    companion object {
        /**
         * ClassNameRemapper has no fields, so one instance serves every call.
         */
        private val classRemapper = ClassNameRemapper()
    }

    override fun map(obfuscated: ComponentTransitionEvent, classMap: Map<String, String>): ComponentTransitionEvent {
        // Names missing from classMap keep their current value but are still included in the sort.
        return obfuscated.copy(
            invisibleToVisible = obfuscated.invisibleToVisible.remapList(
                classRemapper,
                classMap
            ),
            visibleToInvisible = obfuscated.visibleToInvisible.remapList(
                classRemapper,
                classMap
            ),
            activeContexts = obfuscated.activeContexts.remapList(
                classRemapper,
                classMap
            )
        )
    }
}
