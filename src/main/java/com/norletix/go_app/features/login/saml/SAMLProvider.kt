/*
 * Holds one SAML provider's id, title, description and icon resource ids, and authorize URL;
 * Parcelable for passing between Android components.
 */
package com.norletix.go_app.features.login.saml

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class SAMLProvider(
    val id: String,
    @StringRes val name: Int,
    @StringRes val description: Int? = null,
    @DrawableRes val icon: Int? = null,
    val oAuthUrl: String
) : Parcelable
