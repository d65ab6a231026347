// Stand-in for Stripe's push-provisioning SDK (com.stripe:stripe-android-issuing-push-provisioning,
// not served by Maven Central). Adding a card to Google Pay needs Google Pay on a device; here the
// start is answered at once with the SDK's failure result (500, with the error in the intent), so
// callers take their "not added" path.
package com.stripe.android.pushProvisioning

import android.app.Activity
import android.content.Intent

class PushProvisioningActivityStarter(
    private val activity: Activity,
    private val args: Args,
) {
    data class Args(
        val cardDescription: String,
        val ephemeralKeyProvider: PushProvisioningEphemeralKeyProvider,
        val logging: Boolean,
    )

    data class Error(val code: Code, val message: String) {
        enum class Code { PUSH_PROVISIONING_UNAVAILABLE, EPHEMERAL_KEY_ERROR, TAP_AND_PAY_UNAVAILABLE }

        fun toIntent(): Intent = Intent()
            .putExtra(EXTRA_ERROR_CODE, code.name)
            .putExtra(EXTRA_ERROR_MESSAGE, message)

        companion object {
            private const val EXTRA_ERROR_CODE = "extra_error_code"
            private const val EXTRA_ERROR_MESSAGE = "extra_error_message"

            @JvmStatic
            fun fromIntent(intent: Intent): Error = Error(
                code = intent.getStringExtra(EXTRA_ERROR_CODE)
                    ?.let { name -> Code.entries.firstOrNull { it.name == name } }
                    ?: Code.PUSH_PROVISIONING_UNAVAILABLE,
                message = intent.getStringExtra(EXTRA_ERROR_MESSAGE).orEmpty(),
            )
        }
    }

    fun startForResult() {
        val error = Error(Error.Code.TAP_AND_PAY_UNAVAILABLE, "Google Pay is not available on this device")
        val onActivityResult = Activity::class.java.getDeclaredMethod(
            "onActivityResult", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Intent::class.java,
        )
        onActivityResult.isAccessible = true
        onActivityResult.invoke(activity, REQUEST_CODE, RESULT_ERROR, error.toIntent())
    }

    companion object {
        const val REQUEST_CODE = 8000
        const val RESULT_ERROR = 500
    }
}
