// Stand-in for Stripe's push-provisioning SDK (com.stripe:stripe-android-issuing-push-provisioning,
// not served by Maven Central): the provider of the ephemeral key for the issued card.
package com.stripe.android.pushProvisioning

import android.os.Parcelable

interface PushProvisioningEphemeralKeyProvider : Parcelable {
    fun createEphemeralKey(apiVersion: String, keyUpdateListener: EphemeralKeyUpdateListener)
}
