/*
 * Uploads documents and images off the main thread and reports image outcomes to a listener. Each
 * upload builds its API from makeNorletixRetrofit and runs the suspending create call with
 * runBlocking inside doAsync. Exceptions are captured in a Result instead of escaping the
 * background block. Image results reach the optional, replaceable listener on the UI thread.
 */
package com.norletix.go_app.services

import android.content.Context

import com.norletix.go_app.api.DocumentApi
import com.norletix.go_app.api.ImageApi
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image

import com.norletix.go_app.repositories.makeNorletixRetrofit
import kotlinx.coroutines.runBlocking
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import retrofit2.HttpException

class AssetService(val context: Context, var listener: AssetServiceListener?) {
    companion object {
        fun get(context: Context, listener: AssetServiceListener?): AssetService =
                AssetService(context, listener)
    }

    fun uploadDocument(document: Document) {
        // The request blocks, so it runs off the main thread; results are handed back on the UI
        // thread.
        doAsync {
            val documentApi = makeNorletixRetrofit(context).create(DocumentApi::class.java)
            val response = runBlocking { runCatching { documentApi.create(document) } }
            uiThread {
                response.isSuccess
            }
        }
    }

    fun uploadImage(image: Image) {
        doAsync {
            val imageApi = makeNorletixRetrofit(context).create(ImageApi::class.java)
            // runCatching turns HTTP errors and any other exception into a failed Result.
            val response = runBlocking { runCatching { imageApi.create(image) } }

            // Keeps the image that was passed in when the call failed, so the listener always
            // receives an image.
            var updatedImage = image

            response.getOrNull()?.let {
                updatedImage = it
            }

            uiThread {
                if (response.isSuccess) {
                    listener?.imageUploadedSuccessful(updatedImage)
                } else {
                    // The error body exists only for an HttpException; other failures pass null.
                    listener?.imageUploadedFailed(updatedImage, (response.exceptionOrNull() as? HttpException)?.response()?.errorBody())
                }
            }
        }
    }
}
