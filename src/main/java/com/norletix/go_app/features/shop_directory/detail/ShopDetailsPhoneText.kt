/*
 * Shows a phone number as dark gray body text, formatted for the device's current default country.
 */
package com.norletix.go_app.features.shop_directory.detail

import android.telephony.PhoneNumberUtils
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.norletix.go_app.theme.NorletixTheme
import java.util.Locale

class ShopDetailsPhoneText(
    private val phoneNumber: String,
) {

    @Composable
    operator fun invoke() {
        // formatNumber returns null when it cannot format the input, so the raw string is shown
        // instead.
        Text(
            text = PhoneNumberUtils.formatNumber(
                phoneNumber,
                Locale.getDefault().country,
            ) ?: phoneNumber,
            color = NorletixTheme.color.gray.gray900,
            style = NorletixTheme.typography.body1,
        )
    }
}
