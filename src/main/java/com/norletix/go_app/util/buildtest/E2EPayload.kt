/*
 * Carries the access token and account parsed from the test login JSON. Either one may be null.
 */
package com.norletix.go_app.util.buildtest

import com.norletix.go_app.models.account.Account

import java.io.Serializable

data class E2EPayload(
    val accessToken: String?,
    val account: Account?
) : Serializable
