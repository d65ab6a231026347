/*
 * Holds one visibility change: the components that appeared, the ones that disappeared, and the
 * contexts active at that moment.
 */
package app.fragmentvisibility

import app.tracking.ClassMapping

data class ComponentTransitionEvent(
    val invisibleToVisible: List<ClassMapping>,
    val visibleToInvisible: List<ClassMapping>,
    val activeContexts: List<ClassMapping>
)
