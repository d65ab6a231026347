/*
 * Checks whether the device can authenticate with a weak biometric or the device credential. It
 * wraps BiometricPrompt in a cold Flow so callers collect results instead of handling callbacks.
 * Each collection builds its own prompt on the activity found behind the given context. Closing
 * the channel on success or error ends the flow.
 */
package com.norletix.go_app.util

import android.content.Context
import android.content.ContextWrapper
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Biometric checks (androidx.biometric) before showing card details.
 */
object BioUtil {
    /**
     * This lets a PIN, pattern or password stand in for a biometric. The same mask goes to
     * canAuthenticate and to the prompt, so the check and the prompt agree.
     */
    private const val AUTHENTICATORS =
        BiometricManager.Authenticators.BIOMETRIC_WEAK or BiometricManager.Authenticators.DEVICE_CREDENTIAL

    sealed class BioResult {
        object Success : BioResult()
        object Failure : BioResult()
        data class FinishedWithError(val errorCode: Int, val message: String) : BioResult()
    }

    // One of BiometricManager's BIOMETRIC_SUCCESS / BIOMETRIC_ERROR_* codes.
    fun hasBiometricCapability(context: Context): Int =
        BiometricManager.from(context).canAuthenticate(AUTHENTICATORS)

    // Shows the system prompt and emits each result: Failure for a rejected attempt (the prompt
    // stays open), then Success or FinishedWithError, after which the flow ends. The context must
    // belong to a FragmentActivity.
    fun requireAuth(context: Context, title: String, subtitle: String): Flow<BioResult> = callbackFlow {
        val activity = context.findFragmentActivity()
        if (activity == null) {
            // There is no activity to attach the prompt to, so this reports an
            // unavailable-hardware error and ends the flow without showing anything.
            trySend(BioResult.FinishedWithError(BiometricPrompt.ERROR_HW_UNAVAILABLE, "no activity to show the prompt"))
            close()
            return@callbackFlow
        }
        val prompt = BiometricPrompt(
            activity,
            ContextCompat.getMainExecutor(activity),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    trySend(BioResult.Success)
                    close()
                }

                override fun onAuthenticationFailed() {
                    trySend(BioResult.Failure)
                }

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    trySend(BioResult.FinishedWithError(errorCode, errString.toString()))
                    close()
                }
            },
        )
        prompt.authenticate(
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setSubtitle(subtitle)
                .setAllowedAuthenticators(AUTHENTICATORS)
                .build()
        )
        // Keeps the flow open until a callback closes it. If the collector cancels first, the
        // prompt is dismissed.
        awaitClose { prompt.cancelAuthentication() }
    }

    /**
     * Unwraps ContextWrapper layers until a FragmentActivity appears; tailrec runs the recursion
     * as a loop.
     */
    private tailrec fun Context.findFragmentActivity(): FragmentActivity? = when (this) {
        is FragmentActivity -> this
        is ContextWrapper -> baseContext.findFragmentActivity()
        else -> null
    }
}
