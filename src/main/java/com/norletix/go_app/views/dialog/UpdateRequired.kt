/*
 * Builds bottom-sheet dialogs that ask the user to update the app or the OS. Every builder
 * inflates the same update-required layout and makes the dialog non-cancelable. Both buttons go
 * through one OnClickListener that switches on the clicked view's id. getUpdatePrompt maps an
 * UpdatePromptType to one of these builders. The default app-update action, startInAppUpdate,
 * fetches Play update info. It then either starts an immediate update through startUpdate or
 * reports the state in a toast. The default OS action opens system Settings.
 */
package com.norletix.go_app.views.dialog

import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.app.Activity
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import com.norletix.go_app.R
import com.norletix.go_app.databinding.DialogBottomSheetUpdateRequiredBinding
import com.norletix.go_app.extensions.findActivity
import com.norletix.go_app.models.supported_go_versions.UpdatePromptType
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallException
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import timber.log.Timber

/**
 * Composable form of the update dialog. The dialog is remembered per Context, so recompositions
 * reuse the same instance. The message text comes from updateReason, and the layout's title is
 * left unchanged.
 */
@Composable
fun UpdateRequiredForContent(
    updateReason: String,
    onUpdate: () -> Unit,
    onBack: () -> Unit = {},
) {
    val context = LocalContext.current
    // The back key and outside touches cannot close the dialog. The back button's handler and
    // leaving the composition are the only dismiss paths in this file.
    val dialog = remember(context) {
        BottomSheetDialog(context).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    // The action branch runs onUpdate and does not dismiss, so the dialog stays up until back is
    // pressed or the composable leaves composition.
    val onClickListener = remember(onUpdate, onBack, dialog) {
        OnClickListener { view ->
            when (view.id) {
                R.id.button_action -> onUpdate()
                R.id.button_back -> {
                    onBack()
                    dialog.dismiss()
                }
            }
        }
    }

    // The binding is built inside the composable body. The dialog is shown from an effect and
    // dismissed when it leaves the composition.
    val binding = DialogBottomSheetUpdateRequiredBinding.inflate(LayoutInflater.from(context)).apply {
        buttonAction.setOnClickListener(
            remember(onClickListener, this) {
                // Each wrapper passes its own button to the shared listener, so the when in that
                // listener matches on that button's id.
                OnClickListener { v ->
                    onClickListener.onClick(this.buttonAction)
                }
            }
        )

        buttonBack.setOnClickListener(
            remember(onClickListener, this) {
                OnClickListener { v ->
                    onClickListener.onClick(this.buttonBack)
                }
            }
        )

        message.text = updateReason
    }

    // This runs on every recomposition and replaces the sheet's content with the newly inflated
    // binding, so the message always reflects the current updateReason.
    dialog.setContentView(binding.root)
    // The effect is keyed on dialog, so show runs once per dialog instance. If the Context
    // changes, a new dialog is created and onDispose dismisses the old one.
    DisposableEffect(dialog) {
        dialog.show()
        onDispose { dialog.dismiss() }
    }
}

/**
 * Returns the constructed [BottomSheetDialog] for the given title and message.
 */
fun getAppWideDialog(
    ctx: Context,
    @StringRes titleResId: Int,
    @StringRes messageResId: Int,
    onAction: () -> Unit,
    onBack: (() -> Unit)? = null
): BottomSheetDialog {
    val dialog = BottomSheetDialog(ctx).apply {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    val onClickListener = OnClickListener { view ->
        when (view.id) {
            R.id.button_action -> onAction()

            R.id.button_back -> {
                onBack?.invoke()
                // onBack runs before dismiss, so it still sees the dialog as showing.
                dialog.dismiss()
            }
        }
    }

    val binding = DialogBottomSheetUpdateRequiredBinding.inflate(LayoutInflater.from(ctx)).apply {
        buttonAction.setOnClickListener {
            onClickListener.onClick(buttonAction)
        }

        buttonBack.setOnClickListener {
            onClickListener.onClick(buttonBack)
        }

        title.setText(titleResId)
        message.setText(messageResId)

        // With a null onBack the back button is hidden, and the dialog offers no way to close
        // itself. For example, showAppWideOSUpdateRequired passes no onBack, so only the action
        // button appears.
        if (onBack == null) {
            buttonBack.visibility = View.GONE
        }
    }

    dialog.setContentView(binding.root)

    // The dialog is returned without being shown; the caller decides when to call show().
    return dialog
}


/**
 * Returns the constructed [BottomSheetDialog] recommending an app update.
 */
fun getAppWideUpdateRecommended(
    context: Context,
    onBack: () -> Unit = {},
    onUpdate: () -> Unit = {
        context.startInAppUpdate()
    }
): BottomSheetDialog {
    // Unlike the required variant, the back button stays visible. With the default empty onBack,
    // pressing it only dismisses the dialog.
    val dialog = BottomSheetDialog(context).apply {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    val onClickListener = OnClickListener { view ->
        when (view.id) {
            R.id.button_action -> onUpdate()

            R.id.button_back -> {
                onBack()
                dialog.dismiss()
            }
        }
    }

    val binding = DialogBottomSheetUpdateRequiredBinding.inflate(LayoutInflater.from(context)).apply {
        buttonAction.setOnClickListener {
            onClickListener.onClick(buttonAction)
        }

        buttonBack.setOnClickListener {
            onClickListener.onClick(buttonBack)
        }

        title.setText(R.string.app_update_recommended_title)
        message.setText(R.string.app_update_recommended_message)
    }

    dialog.setContentView(binding.root)

    return dialog
}

/**
 * Returns the constructed [BottomSheetDialog] for the update prompt type provided.
 */
fun getUpdatePrompt(ctx: Context, promptType: UpdatePromptType): BottomSheetDialog? {
    // Only the APP_UPDATE_REQUIRED branch returns a dialog that is already showing; every other
    // branch returns an unshown dialog. NONE returns null, so callers must handle the no-prompt
    // case.
    return when (promptType) {
        UpdatePromptType.APP_UPDATE_REQUIRED -> showAppWideUpdateRequired(ctx)
        UpdatePromptType.APP_UPDATE_RECOMMENDED -> getAppWideUpdateRecommended(ctx)
        UpdatePromptType.OS_UPDATE_REQUIRED -> showAppWideOSUpdateRequired(ctx)
        UpdatePromptType.OS_UPDATE_RECOMMENDED -> showAppWideOSUpdateRecommended(ctx)
        // All four combined OS-and-app prompts use opening Settings as their action. Only
        // OS_RECOMMENDED_APP_RECOMMENDED passes an onBack, so it is the only combined prompt with
        // a visible back button.
        UpdatePromptType.OS_REQUIRED_APP_REQUIRED -> getAppWideDialog(
            ctx,
            R.string.os_update_required_app_update_required_title,
            R.string.os_update_required_app_update_required_message,
            {
                ctx.showSettings()
            }
        )

        UpdatePromptType.OS_REQUIRED_APP_RECOMMENDED -> getAppWideDialog(
            ctx,
            R.string.os_update_required_app_update_recommended_title,
            R.string.os_update_required_app_update_recommended_message,
            {
                ctx.showSettings()
            }
        )

        // There is no text for this pair, so the app-update-required text is shown: the app
        // update is the part that cannot be skipped.
        UpdatePromptType.OS_RECOMMENDED_APP_REQUIRED -> getAppWideDialog(
            ctx,
            R.string.app_update_required_title,
            R.string.app_update_required_message,
            {
                ctx.showSettings()
            }
        )

        // Passing onBack as an empty lambda rather than null keeps the back button visible;
        // pressing it only dismisses the dialog.
        UpdatePromptType.OS_RECOMMENDED_APP_RECOMMENDED -> getAppWideDialog(
            ctx,
            R.string.os_update_recommended_app_update_recommended_title,
            R.string.os_update_recommended_app_update_recommended_message,
            onAction = {
                ctx.showSettings()
            },
            onBack = {}
        )

        UpdatePromptType.NONE -> null
    }
}

/**
 * Returns the constructed [BottomSheetDialog] recommending an OS update.
 */
fun showAppWideOSUpdateRecommended(
    context: Context,
    onBack: () -> Unit = {},
    onUpdate: () -> Unit = {
        context.showSettings()
    },
): BottomSheetDialog {
    // onBack is non-null here, so the back button is always visible for this prompt.
    return getAppWideDialog(
        context,
        R.string.os_update_recommended_title,
        R.string.os_update_recommended_message,
        onAction = onUpdate,
        onBack = onBack
    )
}

/**
 * Returns the constructed [BottomSheetDialog] requiring an OS update.
 */
fun showAppWideOSUpdateRequired(
    context: Context,
    onUpdate: () -> Unit = {
        context.showSettings()
    }
): BottomSheetDialog = getAppWideDialog(
    context,
    R.string.os_update_required_title,
    R.string.os_update_required_message,
    onUpdate,
)

/**
 * Builds and shows the blocking app-update dialog. The back button is hidden and the listener only
 * handles the action id, so neither the dialog's UI nor the back key can close it. The action
 * defaults to startInAppUpdate and leaves the dialog showing.
 */
fun showAppWideUpdateRequired(
    context: Context,
    onUpdate: () -> Unit = {
        context.startInAppUpdate()
    },
): BottomSheetDialog {
    val dialog = BottomSheetDialog(context).apply {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    val onClickListener = OnClickListener { view ->
        when (view.id) {
            R.id.button_action -> onUpdate()
        }
    }

    val binding = DialogBottomSheetUpdateRequiredBinding.inflate(LayoutInflater.from(context)).apply {
        buttonAction.setOnClickListener {
            onClickListener.onClick(buttonAction)
        }

        // The back button is GONE, and its id has no branch in the listener, so a click here would
        // do nothing.
        buttonBack.setOnClickListener {
            onClickListener.onClick(buttonBack)
        }

        title.setText(R.string.app_update_required_title)
        message.setText(R.string.app_update_required_message)

        buttonBack.visibility = View.GONE
    }

    dialog.setContentView(binding.root)
    // Shown before returning, unlike getAppWideDialog, so callers receive a dialog that is already
    // visible.
    dialog.show()

    return dialog
}

/**
 * Uses a long toast, because the calls in startInAppUpdate use it to report update states.
 */
private fun Context.showMessage(@StringRes message: Int) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

/**
 * Starts the top-level system Settings screen with no options bundle; every OS prompt's default
 * action ends here.
 */
private fun Context.showSettings() {
    ContextCompat.startActivity(this, Intent(Settings.ACTION_SETTINGS), null)
}

/**
 * View-based variant. The default back action pops the back stack of the NavController that owns
 * this view, and the dialog is then dismissed. The title is not set, so the layout's own text
 * remains. The dialog is shown immediately and not returned, so only its back button can close it.
 */
fun View.showUpdateRequiredForContent(
    @StringRes updateReason: Int,
    onBack: () -> Unit = { findNavController().popBackStack() },
    onUpdate: () -> Unit = {
        context.startInAppUpdate()
    },
) {
    val dialog = BottomSheetDialog(context).apply {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    val onClickListener = OnClickListener { view ->
        when (view.id) {
            R.id.button_action -> onUpdate()

            R.id.button_back -> {
                onBack()
                dialog.dismiss()
            }
        }
    }

    val binding = DialogBottomSheetUpdateRequiredBinding.inflate(LayoutInflater.from(dialog.context)).apply {
        buttonAction.setOnClickListener {
            onClickListener.onClick(buttonAction)
        }

        buttonBack.setOnClickListener {
            onClickListener.onClick(buttonBack)
        }

        message.setText(updateReason)
    }

    dialog.setContentView(binding.root)
    dialog.show()
}

/**
 * Fetches update info and acts on the first matching case, checked top to bottom. Consider an
 * update that is available but does not allow IMMEDIATE: the three availability checks fail, so
 * install status decides the outcome. If no case matches, nothing happens and neither callback
 * runs.
 */
fun Context.startInAppUpdate(
    onUpdateSuccess: () -> Unit = {},
    onUpdateFailure: () -> Unit = {},
) {
    // A new AppUpdateManager is created on each call; it is shared only with the startUpdate call
    // it triggers.
    val appUpdateManager = AppUpdateManagerFactory.create(this)
    val task = appUpdateManager.appUpdateInfo

    task.addOnSuccessListener {
        when {
            it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && it.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) -> {
                // The activity returned by findActivity hosts the immediate update flow started by
                // startUpdate.
                startUpdate(
                    activity = findActivity(),
                    appUpdateManager = appUpdateManager,
                    appUpdateInfo = it
                )
            }

            it.updateAvailability() == UpdateAvailability.UPDATE_NOT_AVAILABLE -> {
                showMessage(R.string.dialog_bottom_sheet_update_is_not_available)
            }

            it.updateAvailability() == UpdateAvailability.UNKNOWN -> {
                showMessage(R.string.dialog_bottom_sheet_failed_to_retrieve_update)
            }

            // The install-status cases are only reached when availability is not
            // UPDATE_NOT_AVAILABLE or UNKNOWN and the first case failed. One example is an
            // available update where IMMEDIATE is not allowed.
            it.installStatus() == InstallStatus.INSTALLED -> {
                onUpdateSuccess()
            }

            it.installStatus() == InstallStatus.FAILED -> {
                onUpdateFailure()
            }

            it.installStatus() == InstallStatus.DOWNLOADING -> {
                showMessage(R.string.dialog_bottom_sheet_update_is_downloading)
            }

            it.installStatus() == InstallStatus.INSTALLING -> {
                showMessage(R.string.dialog_bottom_sheet_update_is_installing)
            }
        }
    }

    // Failures are listened for on a second appUpdateInfo task. An InstallException with any other
    // code, or any other exception, shows the generic retrieval-failure toast.
    appUpdateManager.appUpdateInfo.addOnFailureListener {
        // -9: the Play Store app is not installed on the device
        if (it is InstallException && it.errorCode == -9) {
            showMessage(R.string.dialog_bottom_sheet_failed_play_store_not_found)
        } else {
            showMessage(R.string.dialog_bottom_sheet_failed_to_retrieve_update)
        }
    }
}

/**
 * Starts Play's immediate update flow from the given activity, using request code 16. That code
 * comes back with the activity's result for the flow.
 */
private fun startUpdate(
    activity: Activity,
    appUpdateManager: AppUpdateManager,
    appUpdateInfo: AppUpdateInfo
) {
    try {
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            activity,
            AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build(),
            16
        )
    } catch (sIE: IntentSender.SendIntentException) {
        // A SendIntentException is only logged. The flow does not start, and callers of
        // startInAppUpdate get no failure callback or toast.
        Timber.e(sIE)
    }
}
