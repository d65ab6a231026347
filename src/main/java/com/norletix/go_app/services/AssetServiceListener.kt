/*
 * Callbacks for AssetService image uploads, invoked on the UI thread.
 */
package com.norletix.go_app.services

import com.norletix.go.common.model.Image

import okhttp3.ResponseBody

interface AssetServiceListener {
    fun imageUploadedSuccessful(image: Image)
    fun imageUploadedFailed(image: Image, responseBody: ResponseBody?)
}
