/*
 * Turns the entitlement-service provider into a zero-argument function that returns whatever
 * provide() yields on each invocation.
 */
package app.events

import app.entitlement.EntitlementService
import app.entitlement.EntitlementService.EntitlementServiceProvider

internal class EntitlementServiceGetter(
    private val entitlementServiceProvider: EntitlementServiceProvider
) : () -> EntitlementService {
    override fun invoke(): EntitlementService {
        return entitlementServiceProvider.provide()
    }
}
