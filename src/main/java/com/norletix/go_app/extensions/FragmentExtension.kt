/*
 * Helpers that let a fragment open the dialer or an email app, create a temporary JPEG file, reach
 * its navigation controller, hide the keyboard, branch on connectivity, and report upload or
 * server errors. Several helpers first check for a context, activity, view or attachment and do
 * nothing, or return null, when it is missing. The dialogs share one alert style and an OK button.
 */
package com.norletix.go_app.extensions

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.norletix.go.common.global.utils.connectivity.GoConnectivity
import com.norletix.go.common.model.Attachment.AttachmentType
import com.norletix.go_app.R
import com.norletix.go_app.view_models.attachments.AssetAttachmentViewModel.UploadFailedType
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import okhttp3.ResponseBody
import java.io.File
import java.io.IOException

/**
 * Shows an invalid-number dialog and stops when the number is null or empty; otherwise opens the
 * dialer with the number prefilled through a tel: URI, so the user still confirms the call.
 */
fun Fragment.callPhoneNumber(phoneNumber: String?) {
    if (phoneNumber.isNullOrEmpty()) {
        context?.let {
            MaterialAlertDialogBuilder(it, R.style.NorletixAlertDialog)
                .setTitle(R.string.fragment_base_invalid_phone_number)
                .setMessage(R.string.fragment_base_invalid_phone_number_message)
                .setPositiveButton(R.string.ok_plain_text, null)
                .show()
        }
        return
    }

    val dialerIntent = Intent(Intent.ACTION_DIAL).apply {
        data = Uri.parse("tel:$phoneNumber")
    }

    // The elvis return exits silently when there is no activity, and if no app handles the intent
    // nothing is shown, unlike email, which shows a toast.
    if (dialerIntent.resolveActivity(activity?.packageManager ?: return) != null) {
        startActivity(dialerIntent)
    }
}

/**
 * The filename is the prefix of a uniquely named .jpg; with no activity or pictures directory, the
 * null directory makes createTempFile use the system temp directory, and a prefix under three
 * characters throws IllegalArgumentException.
 */
@Throws(IOException::class)
fun Fragment.createTempImageFile(filename: String): File {
    return File.createTempFile(
        filename,
        ".jpg",
        activity?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    )
}

/**
 * Same validation as callPhoneNumber, but ACTION_SENDTO with a mailto: URI matches only email
 * apps.
 */
fun Fragment.email(emailAddress: String?) {
    if (emailAddress.isNullOrEmpty()) {
        context?.let {
            MaterialAlertDialogBuilder(it, R.style.NorletixAlertDialog)
                .setTitle(R.string.fragment_base_invalid_email_address)
                .setMessage(R.string.fragment_base_invalid_email_address_message)
                .setPositiveButton(R.string.ok_plain_text, null)
                .show()
        }
        return
    }

    val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("mailto:$emailAddress")
    }

    // Without an activity nothing happens; a missing email client gets a short toast.
    val packageManager = activity?.packageManager
    if (packageManager != null) {
        if (emailIntent.resolveActivity(packageManager) != null) {
            startActivity(emailIntent)
        } else {
            Toast.makeText(context, R.string.fragment_base_no_email_clients_installed, Toast.LENGTH_SHORT).show()
        }
    }
}

/**
 * Avoids calling findNavController on a fragment that is not added.
 */
fun Fragment.findNavControllerSafely(): NavController? {
    return if (isAdded) findNavController() else null
}

/**
 * Does nothing before the view exists or without an activity.
 */
fun Fragment.hideKeyboard() {
    view?.let { v ->
        activity?.let {
            it.hideKeyboard(v)
        }
    }
}

/**
 * Runs exactly one callback, offline defaulting to the offline toast; without a context neither
 * runs.
 */
fun Fragment.runIfConnected(
    online: () -> Unit,
    offline: () -> Unit = {
        showOfflineToast()
    },
) {
    context?.let { context ->
        if (GoConnectivity(context).isConnected()) {
            online()
        } else {
            offline()
        }
    }
}

/**
 * Picks text by failure type, then asset type: Document gets document text and any other type
 * image text, except a document timeout uses the generic error text.
 */
fun Fragment.showAssetAttachmentSaveFailedToast(failureType: UploadFailedType,assetType: AttachmentType) {
    val text = when (failureType) {
        UploadFailedType.TIMEOUT -> {
            if (assetType == AttachmentType.Document) {
                com.norletix.go_app.R.string.error_plain_text
            } else {
                com.norletix.go_app.R.string.fragment_base_image_save_failed_timeout
            }
        }

        UploadFailedType.DEFAULT -> {
            if (assetType == AttachmentType.Document) {
                com.norletix.go_app.R.string.saving_document_failed
            } else {
                com.norletix.go_app.R.string.saving_image_failed
            }
        }

        UploadFailedType.FILE_NOT_FOUND -> {
            if (assetType == AttachmentType.Document) {
                com.norletix.go_app.R.string.fragment_base_document_save_failed_file_not_found
            } else {
                com.norletix.go_app.R.string.fragment_base_image_save_failed_file_not_found
            }
        }

        UploadFailedType.COMPRESSION_FAILED -> {
            if (assetType == AttachmentType.Document) {
                com.norletix.go_app.R.string.fragment_base_unable_to_compress_document
            } else {
                com.norletix.go_app.R.string.fragment_base_unable_to_compress_image
            }
        }

    }
    Toast.makeText(context, text, Toast.LENGTH_LONG).show()
}

/**
 * The dialog is non-cancelable, so only OK dismisses it. With a body, it shows the parsed reasons,
 * or the generic message if they are empty, and returns early.
 */
fun Fragment.showErrorAlert(responseBody: ResponseBody?, showNetworkConnectionError: Boolean = true) {
    context?.let { context ->
        responseBody?.let { responseBody->
            val messageList: CharSequence = responseBody.parseFailureReasons()

            if (messageList.isNotEmpty()) {
                MaterialAlertDialogBuilder(context, R.style.NorletixAlertDialog)
                    .setTitle(R.string.error_plain_text)
                    .setMessage(messageList)
                    .setPositiveButton(R.string.ok_plain_text, null)
                    .setCancelable(false)
                    .show()
                return
            } else {
                MaterialAlertDialogBuilder(context, R.style.NorletixAlertDialog)
                    .setTitle(R.string.error_plain_text)
                    .setMessage(R.string.fragment_base_error_message)
                    .setPositiveButton(R.string.ok_plain_text, null)
                    .setCancelable(false)
                    .show()
                return
            }
        }

        // Reached only when the body is null; passing false suppresses this generic dialog.
        if (showNetworkConnectionError) {
            MaterialAlertDialogBuilder(context, R.style.NorletixAlertDialog)
                .setTitle(R.string.error_plain_text)
                .setMessage(R.string.fragment_base_error_message)
                .setPositiveButton(R.string.ok_plain_text, null)
                .setCancelable(false)
                .show()
        }
    }
}

/**
 * Also serves as the default offline callback of runIfConnected.
 */
fun Fragment.showOfflineToast(resId: Int = com.norletix.go_app.R.string.fragment_home_offline_msg) {
    Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
}
