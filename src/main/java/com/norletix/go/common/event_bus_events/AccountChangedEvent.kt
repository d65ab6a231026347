/*
 * Sealed event with two cases, no account or an account paired with its user.
 */
package com.norletix.go.common.event_bus_events

import com.norletix.go.common.model.Account
import com.norletix.go.common.model.User

sealed class AccountChangedEvent {
  data object NoAccount : AccountChangedEvent()
  data class AccountSelected(val account: Account, val user: User) : AccountChangedEvent()
}
