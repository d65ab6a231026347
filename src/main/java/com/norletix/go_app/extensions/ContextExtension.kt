/*
 * Extension helpers that let any Context start other apps and show UI. They open the dialer, mail,
 * browser, map, file viewer and Custom Tabs, and set up a notification channel. They also check
 * permissions, find the hosting activity, hide the keyboard and resolve colors. Most intent
 * helpers check the intent with resolveActivity before starting it. When their input is empty,
 * they call the caller's onError or fall back to a Material alert dialog. pickDate and pickTime
 * suspend the calling coroutine until the user confirms a value in the dialog.
 */
package com.norletix.go_app.extensions

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

import app.instrumentation.ViewInstrumentation

import android.app.Activity
import android.app.DatePickerDialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.norletix.go_app.R

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

fun Context.backgroundColor(): Int {
    return ContextCompat.getColor(this, R.color.clipboard)
}

/**
 * ACTION_DIAL only opens the dialer with the number filled in and places no call. If no app
 * handles it, nothing happens and onError is not called.
 */
fun Context.callPhoneNumber(
    phoneNumber: String?,
    onError: (() -> Unit)? = null,
) {
    if (!phoneNumber.isNullOrEmpty()) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phoneNumber")
        if (packageManager != null) {
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            }
        }
    } else {
        // onError returns Unit, which is non-null, so the fallback dialog shows only when no
        // onError was passed.
        onError?.invoke() ?: run {
            MaterialAlertDialogBuilder(this, R.style.NorletixAlertDialog)
                .setTitle(R.string.fragment_base_invalid_phone_number)
                .setMessage(R.string.fragment_base_invalid_phone_number_message)
                .setPositiveButton(R.string.ok_plain_text, null)
                .show()
        }
    }
}

fun Context.email(emailAddress: String?) {
    if (!emailAddress.isNullOrEmpty()) {
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:$emailAddress")
        if (packageManager != null) {
            if (intent.resolveActivity(packageManager) != null) {
                // Starting an activity from a context that is not an Activity needs
                // FLAG_ACTIVITY_NEW_TASK. Without it, a service or application context would throw
                // on startActivity.
                if (this !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(intent)
            } else {
                Toast
                    .makeText(
                        this,
                        R.string.fragment_base_no_email_clients_installed,
                        Toast.LENGTH_SHORT,
                    )
                    .show()
            }
        }
    } else {
        MaterialAlertDialogBuilder(this, R.style.NorletixAlertDialog)
            .setTitle(R.string.fragment_base_invalid_email_address)
            .setMessage(R.string.fragment_base_invalid_email_address_message)
            .setPositiveButton(R.string.ok_plain_text, null)
            .show()
    }
}

fun Context.ensureNotificationChannelExists() {
    val name = getString(R.string.norletix_go_push_notification)
    // The channel id and name are both "notifications" and only the description is localized.
    // Creating a channel with an id that already exists does not add a second one, so this can be
    // called repeatedly.
    val channel = NotificationChannel("notifications", "notifications", NotificationManager.IMPORTANCE_DEFAULT)
        .apply {
            description = name
        }
    NotificationManagerCompat.from(this)
        .createNotificationChannel(channel)
}

/**
 * Unwraps ContextWrapper layers recursively until an AppCompatActivity is found. A plain Activity
 * is itself a wrapper, so the search continues into its base context. It throws once a context is
 * neither an AppCompatActivity nor a wrapper.
 */
fun Context.findActivity(): AppCompatActivity {
    if (this is AppCompatActivity) {
        return this
    }

    if (this is ContextWrapper) {
        return this.baseContext.findActivity()
    }

    throw IllegalStateException("Activity couldn't be found")
}

/**
 * A null receiver reports the permission as not granted, without any system call.
 */
fun Context?.hasSystemPermission(permissionName: String): Boolean {
    if (this == null) {
        return false
    }

    return ContextCompat.checkSelfPermission(this, permissionName) == PackageManager.PERMISSION_GRANTED
}

fun Context.hideKeyboard(view: View?) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view?.windowToken, 0)
}

fun Context.notImplemented() {
    Toast.makeText(this, getString(R.string.all_not_implemented), Toast.LENGTH_SHORT).show()
}

/**
 * The chooser lets the user pick the viewer app. The read and write flags pass URI access for
 * content URIs to whichever app is chosen.
 */
fun Context.openFile(uri: Uri, mimeType: String?) {
    val target = Intent(Intent.ACTION_VIEW)
    target.setDataAndType(uri, mimeType)
    target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    target.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    val intent = Intent.createChooser(target, resources.getString(R.string.open_file_plain_text))
    startActivity(intent)
}

fun Context.openUrl(
    url: String?,
    onError: (() -> Unit)? = null,
) {
    if (!url.isNullOrEmpty()) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        if (packageManager != null) {
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            }
        }
    } else {
        onError?.invoke() ?: run {
            MaterialAlertDialogBuilder(this, R.style.NorletixAlertDialog)
                .setTitle(R.string.fragment_base_invalid_web_address)
                .setMessage(R.string.fragment_base_invalid_web_address_message)
                .setPositiveButton(R.string.ok_plain_text, null)
                .show()
        }
    }
}

/**
 * Converts between 1-based LocalDate months and the 0-based picker months. For example, March has
 * monthValue 3 and is passed as 2, and a picked 2 comes back as month 3. maxDate is a DatePicker
 * limit in epoch milliseconds.
 */
suspend fun Context.pickDate(
    init: LocalDate,
    maxDate: Long? = null,
): LocalDate =
    suspendCoroutine { continuation ->
        DatePickerDialog(
            this,
            R.style.NorletixDateTimePickerDialogStyle,
            { picker, year, month, dayOfMonth ->
                ViewInstrumentation.onDateChanged(picker, year, month, dayOfMonth)
                // DatePicker months are zero-based
                continuation.resume(LocalDate.of(year, month + 1, dayOfMonth))
            },
            init.year,
            init.monthValue - 1,
            init.dayOfMonth,
        )
            .apply {
                if (maxDate != null) {
                    datePicker.maxDate = maxDate
                }
            }
            .show()
    }

/**
 * The false argument selects the 12-hour picker layout, but the result is still a 24-hour
 * LocalTime, so 3 PM arrives as hour 15.
 */
suspend fun Context.pickTime(init: LocalTime): LocalTime =
    suspendCoroutine { continuation ->
        TimePickerDialog(
            this,
            R.style.NorletixDateTimePickerDialogStyle,
            { picker, hour, minute ->
                ViewInstrumentation.onTimeChanged(picker, hour, minute)
                continuation.resume(LocalTime.of(hour, minute))
            },
            init.hour,
            init.minute,
            false,
        )
            .show()
    }

/**
 * uri defaults to parsing url, so callers can pass only the string. The toolbar takes brandGreen
 * unless another color is given.
 */
fun Context.showChromeCustomTab(
    url: String,
    uri: Uri = Uri.parse(url),
    toolbarColor: Int = getColor(R.color.brandGreen),
) {
    val defaultColors = CustomTabColorSchemeParams.Builder()
        .setToolbarColor(toolbarColor)
        .build()

    val intent = CustomTabsIntent.Builder()
        .setShowTitle(true)
        .setDefaultColorSchemeParams(defaultColors)
        .build()

    intent.launchUrl(this, uri)
}

/**
 * Returns true only when an activity was actually started. It returns false for an empty address,
 * a missing package manager or no matching app.
 */
fun Context.showMap(
    address: String,
    displayName: String?,
    navigate: Boolean = false,
    onError: (() -> Unit)? = null,
): Boolean {
    if (address.isNotEmpty()) {
        if (navigate) {
            if (packageManager != null) {
                val intent = Intent(Intent.ACTION_VIEW)
                // Both URIs encode the text with spaces kept, then turn spaces into plus signs and
                // append the display name in parentheses. For example, address "1 Main St" with
                // name "Home Office" gives q=1+Main+St(Home+Office). A null name leaves empty
                // parentheses "()".
                intent.data = Uri.parse("google.navigation:q=${
                    Uri.encode(address, " ").replace(
                        " ",
                        "+",
                    )
                }(${displayName?.let { Uri.encode(it, " ") }?.replace(" ", "+") ?: ""})")
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                    return true
                }
            }
        } else {
            if (packageManager != null) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("geo:0,0?q=${
                    Uri.encode(address, " ").replace(
                        " ",
                        "+",
                    )
                }(${displayName?.let { Uri.encode(it, " ") }?.replace(" ", "+") ?: ""})")
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                    return true
                }
            }
        }
    } else {
        onError?.invoke() ?: run {
            MaterialAlertDialogBuilder(this, R.style.NorletixAlertDialog)
                .setTitle(R.string.fragment_base_invalid_address)
                .setMessage(R.string.fragment_base_invalid_address_message)
                .setPositiveButton(R.string.ok_plain_text, null)
                .show()
        }
    }

    return false
}

@ColorInt
fun Context.themeColor(
    @AttrRes @Suppress("SameParameterValue") attrRes: Int,
): Int {
    val typedValue = TypedValue()
    // The true argument follows attribute references to their final value, so data holds the
    // resolved color rather than a reference id.
    theme.resolveAttribute(attrRes, typedValue, true)
    return typedValue.data
}
