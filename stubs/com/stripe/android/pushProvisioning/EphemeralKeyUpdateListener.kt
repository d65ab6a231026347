// Stand-in for Stripe's push-provisioning SDK (not served by Maven Central): receives the ephemeral
// key JSON, or the failure, from a PushProvisioningEphemeralKeyProvider.
package com.stripe.android.pushProvisioning

interface EphemeralKeyUpdateListener {
    fun onKeyUpdate(stringRawKey: String)
    fun onKeyUpdateFailure(responseCode: Int, message: String)
}
