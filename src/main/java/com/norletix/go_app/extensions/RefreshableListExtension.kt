/*
 * Reflects a NetworkState in a refreshable list layout: the progress bar shows only while loading,
 * an active pull-to-refresh spinner stops once loading ends, and errors are logged and, unless
 * suppressed, shown in a non-cancelable alert. The alert prefers failure reasons parsed from the
 * response body and falls back to a generic message when there is no body or nothing was parsed.
 */
package com.norletix.go_app.extensions

import android.content.Context
import android.view.View
import com.norletix.go_app.R
import com.norletix.go_app.databinding.RefreshableListBinding
import com.norletix.go_app.globals.NetworkState
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import okhttp3.ResponseBody
import timber.log.Timber

fun <T> RefreshableListBinding.handleNetworkStateChange(
    networkState: NetworkState<T>,
    showNetworkConnectionError: Boolean = true
) {
    progressBar.visibility = if (networkState is NetworkState.Loading) View.VISIBLE else View.INVISIBLE

    // Only clears a refresh that is already running; a Loading state never turns the spinner on by
    // itself.
    if (swipeRefreshLayout.isRefreshing) {
        swipeRefreshLayout.isRefreshing = networkState is NetworkState.Loading
    }

    if (networkState is NetworkState.Error) {
        // Logs the body object's toString, or the state's data when there is no body.
        val error = networkState.responseBody?.toString() ?: networkState.data?.toString()
        Timber.e(error)
        showErrorAlert(root.context, networkState.responseBody, showNetworkConnectionError)
    }
}

private fun showErrorAlert(
    context: Context,
    responseBody: ResponseBody?,
    showNetworkConnectionError: Boolean = true
) {
    responseBody?.let {
        val failureReasons = it.parseFailureReasons()
        if (showNetworkConnectionError) {
            if (failureReasons.isNotEmpty()) {
                MaterialAlertDialogBuilder(context, R.style.NorletixAlertDialog)
                    .setTitle(R.string.error_plain_text)
                    .setMessage(failureReasons)
                    .setPositiveButton(R.string.ok_plain_text, null)
                    .setCancelable(false)
                    .show()
            } else {
                MaterialAlertDialogBuilder(context, R.style.NorletixAlertDialog)
                    .setTitle(R.string.error_plain_text)
                    .setMessage(R.string.fragment_base_error_message)
                    .setPositiveButton(R.string.ok_plain_text, null)
                    .setCancelable(false)
                    .show()
            }
        }
        // Returning here keeps an error with a body from also reaching the generic fallback below.
        return
    }
    if (showNetworkConnectionError) {
        MaterialAlertDialogBuilder(context, R.style.NorletixAlertDialog)
            .setTitle(R.string.error_plain_text)
            .setMessage(R.string.fragment_base_error_message)
            .setPositiveButton(R.string.ok_plain_text, null)
            .setCancelable(false)
            .show()
    }
}
