/*
 * Routes service tasks from a flow into a ServiceTaskCollector, which hands each one to the form's
 * view model, while the owner is in the given state.
 */
package com.norletix.go_app.features.work_orders.form

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.norletix.go_app.models.service_task.ServiceTask
import kotlinx.coroutines.flow.Flow

suspend fun LifecycleOwner.observeServiceTasks(state: Lifecycle.State, flow: Flow<ServiceTask?>, fragment: WorkOrderFormFragment){
    // Each return to the state builds a new collector with the current coroutine scope and
    // collects the flow from the start again.
    repeatOnLifecycle(state){
        flow.collect((ServiceTaskCollector(this, fragment)))
    }
}
