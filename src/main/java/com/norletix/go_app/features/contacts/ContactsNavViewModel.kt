/*
 * Gives the contacts feature a ViewModel-scoped event stream. sendEvent passes each
 * ContactNavEvent to an EventFlowViewModel delegate, and events exposes that delegate's stream to
 * collectors.
 */
package com.norletix.go_app.features.contacts

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel

import com.norletix.go.common.ui.delegates.EventFlowEmitter
import com.norletix.go.common.ui.viewmodels.EventFlowViewModel
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class ContactsNavViewModel @Inject constructor() : ViewModel(), EventFlowEmitter<ContactNavEvent> {

  private val delegate = EventFlowViewModel<ContactNavEvent>()

  override val events get() = delegate.events

  override fun sendEvent(event: ContactNavEvent) {
    delegate.sendEvent(event)
  }
}
