/*
 * Supplies Stripe push provisioning with an ephemeral key for one issuing card and carries that
 * card id through a Parcel. The provider is not built by Hilt, so it reaches the pay-as-you-go
 * repository through a Hilt entry point on the application context. Each createEphemeralKey call
 * launches a flow in a main-dispatcher scope. The flow either passes the key to the listener as
 * JSON or logs the error and reports a failure.
 */
package com.norletix.go_app.util.stripe

import android.os.Parcel
import android.os.Parcelable
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.repositories.norletix_pay.PayAsYouGoRepository
import com.google.gson.Gson
import com.stripe.android.pushProvisioning.EphemeralKeyUpdateListener
import com.stripe.android.pushProvisioning.PushProvisioningEphemeralKeyProvider
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import timber.log.Timber

data class NorletixEphemeralKeyProvider(
    val issuingCardId: String
) : PushProvisioningEphemeralKeyProvider {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface NorletixEphemeralKeyProviderEntryPoint {
        fun getPayAsYouGoRepo(): PayAsYouGoRepository
    }

    /**
     * The flow is collected on the Main dispatcher, so listener callbacks run on the main thread.
     */
    val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Reads back the card id written by writeToParcel and throws IllegalStateException if that
     * string is null.
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: throw IllegalStateException())

    override fun createEphemeralKey(apiVersion: String, keyUpdateListener: EphemeralKeyUpdateListener) {
        val payAsYouGoRepo = EntryPointAccessors.fromApplication<NorletixEphemeralKeyProviderEntryPoint>(
            AlviVioApplication.applicationContext()
        ).getPayAsYouGoRepo()

        flow<Unit> {
            val ephemeralKey = payAsYouGoRepo.getEphemeralKey(
                issuingCardId = issuingCardId,
                stripeVersion = apiVersion
            )

            // Gson serializes the repository's key object into the JSON string that the listener
            // receives.
            keyUpdateListener.onKeyUpdate(Gson().toJson(ephemeralKey))
        }.catch {
            Timber.e(it)
            // Reports error code 0 with the exception's message, or an empty string when the
            // message is null.
            keyUpdateListener.onKeyUpdateFailure(0, it.message ?: "")
        }.launchIn(scope)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(issuingCardId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NorletixEphemeralKeyProvider> {
        override fun createFromParcel(parcel: Parcel): NorletixEphemeralKeyProvider {
            return NorletixEphemeralKeyProvider(parcel)
        }

        override fun newArray(size: Int): Array<NorletixEphemeralKeyProvider?> {
            return arrayOfNulls(size)
        }
    }
}
