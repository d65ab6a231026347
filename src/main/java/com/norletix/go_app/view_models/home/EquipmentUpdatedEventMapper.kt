/*
 * Wraps a NetworkState of Equipment, unchanged, in a SingularEvent; as an object it can be passed
 * as a plain mapping function.
 */
package com.norletix.go_app.view_models.home

import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.equipment.Equipment

internal object EquipmentUpdatedEventMapper : (NetworkState<Equipment>) -> SingularEvent<NetworkState<Equipment>> {
    override fun invoke(it: NetworkState<Equipment>): SingularEvent<NetworkState<Equipment>> = SingularEvent(it)
}
