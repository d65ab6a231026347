package io.heap.core.entitlement.contract

import androidx.annotation.RestrictTo
import entitlements.Entitlement

/**
 * Exposes functions that help identify the environment and available entitlements.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
interface EntitlementProvider {
  /** Retrieves the entitlements for the current environment. */
  fun getEntitlements(): List<Entitlement>

  /** Retrieves the current environment. */
  fun getEnvironment(): String
}
