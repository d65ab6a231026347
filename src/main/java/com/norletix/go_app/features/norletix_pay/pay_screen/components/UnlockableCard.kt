/*
 * Renders an issued card whose menu action shows or hides the card's details behind a biometric
 * check. UnlockableCard builds the card view and sends its menu click to onUnlockClick. That
 * function emits HideCardInfo at once, asks the screen for a lock-required message, starts a
 * biometric prompt and emits ShowCardInfo on success, or shows a toast when biometrics cannot be
 * used. Every outcome leaves through onEvent or a log or toast, and the composable keeps no state
 * of its own.
 */
package com.norletix.go_app.features.norletix_pay.pay_screen.components

import android.content.Context
import android.widget.Toast
import androidx.biometric.BiometricManager
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.features.norletix_pay.pay_screen.PayScreenEvent
import com.norletix.go_app.features.norletix_pay.pay_screen.util.CardDataParams
import com.norletix.go_app.models.norletix_pay.IssuedCard
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.util.BioUtil
import com.norletix.go_app.views.compose.norletix_pay.NorletixPayCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

@Composable
fun UnlockableCard(
    card: IssuedCard,
    isUnlocked: Boolean,
    params: CardDataParams?,
    otherParams: CardDataParams?,
    onEvent: (PayScreenEvent) -> Unit
) {
    val context = LocalContext.current
    // The scope belongs to this composition, so leaving the screen cancels any authentication
    // still being collected.
    val coroutineScope = rememberCoroutineScope()
    // The lambda captures the isUnlocked value from the current composition, so after a
    // recomposition with a new flag the click acts on that new flag.
    val onCardClick: () -> Unit = {
        onUnlockClick(context, isUnlocked, onEvent, coroutineScope)
    }

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        NorletixPayCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            issuedCard = card,
            shape = RoundedCornerShape(3.dp),
            subtitleStyle = NorletixTheme.typography.callout2.copy(fontWeight = FontWeight.SemiBold),
            isLocked = isUnlocked,
            notificationParams = params,
            cardResetDateParams = otherParams,
            showActions = true,
            onMenuClick = onCardClick,
        )
    }
}

/**
 * Checks run in order: an unlocked card is hidden with no biometric check, then missing enrolment
 * is reported, then only BIOMETRIC_SUCCESS starts the prompt. Any other capability code falls
 * through to the logged error and toast.
 */
private fun onUnlockClick(context: Context, isUnlocked: Boolean, onEvent: (PayScreenEvent) -> Unit, coroutineScope: CoroutineScope) {
    val capability = BioUtil.hasBiometricCapability(context)
    if (isUnlocked) {
        onEvent(PayScreenEvent.HideCardInfo)
        return
    }

    if (capability == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
        onEvent(PayScreenEvent.ShowLockRequiredMessage)
        return
    }

    if (capability == BiometricManager.BIOMETRIC_SUCCESS) {
        // The flow is collected on Main, so onEvent and the logging for each result run on the
        // main thread.
        coroutineScope.launch(Dispatchers.Main) {
            val title = context.getString(R.string.norletix_pay_bio_prompt_title)
            val subtitle = context.getString(R.string.norletix_pay_bio_prompt_subtitle)
            BioUtil.requireAuth(context, title, subtitle)
                .collect { result ->
                    when (result) {
                        is BioUtil.BioResult.Success -> {
                            // Only a Success result reveals card info; a Failure result does
                            // nothing, so the card stays hidden.
                            onEvent(PayScreenEvent.ShowCardInfo)
                        }
                        is BioUtil.BioResult.Failure -> {
                            // no-op
                        }
                        is BioUtil.BioResult.FinishedWithError -> {
                            // An error result is only logged, so the card stays hidden and no
                            // message is shown to the user.
                            Timber.e(result.message)
                        }
                    }
                }
        }
    } else {
        Timber.e("Error occurred trying to authenticate")
        Toast.makeText(context, context.getString(R.string.norletix_pay_authenticate_failed), Toast.LENGTH_LONG).show()
    }
}
