/*
 * Contact overview screen states: Loading defaults to empty data, Reloading and Success carry
 * data, and Error may carry the raw HTTP response body.
 */
package com.norletix.go_app.features.contacts.presentation.overview

import okhttp3.ResponseBody

sealed class ContactOverviewState {
    class Loading(val initial: ContactOverviewData = ContactOverviewData()) : ContactOverviewState()

    class Reloading(val data: ContactOverviewData): ContactOverviewState()

    class Success(val data: ContactOverviewData) : ContactOverviewState()

    class Error(val responseBody: ResponseBody? = null) : ContactOverviewState()
}
