/*
 * Uploads images in two steps. getUploadPolicy first fetches a policy through norletixApi. Either
 * uploadImage overload then sends the data through fileStackApi, passing the policy's policy,
 * signature and path. The overloads differ only in building the request body from a File or from a
 * ByteArray, and both need a policy obtained beforehand.
 */
package com.norletix.go_app.repositories

import androidx.compose.runtime.internal.StabilityInferred
import com.norletix.go_app.api.UploadsApi
import com.norletix.go_app.models.FilestackFileUpload
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import javax.inject.Inject

@StabilityInferred(parameters = 1)
class UploadsRepository @Inject constructor(val norletixApi: UploadsApi, val fileStackApi: UploadsApi) {

    suspend fun uploadImage(key: String, policy: UploadsApi.UploadPolicy, file: File, mediaType: String): FilestackFileUpload {

        val base64Policy = policy.policy
        val base64Signature = policy.signature

        val uploadPath = policy.path

        // toMediaTypeOrNull gives null for a malformed type string, so the body then has no
        // content type while the raw string is still sent as type.
        val media = mediaType.toMediaTypeOrNull()


        return fileStackApi.uploadImage(
            key = key,
            policy = base64Policy,
            signature = base64Signature,
            path = uploadPath,
            type = mediaType,
            file = file.asRequestBody(media)
        )
    }

    suspend fun uploadImage(key: String, policy: UploadsApi.UploadPolicy, file: ByteArray, mediaType: String): FilestackFileUpload {

        val base64Policy = policy.policy
        val base64Signature = policy.signature

        val uploadPath = policy.path

        val media = mediaType.toMediaTypeOrNull()


        return fileStackApi.uploadImage(
            key = key,
            policy = base64Policy,
            signature = base64Signature,
            path = uploadPath,
            type = mediaType,
            file = file.toRequestBody(media)
        )
    }

    /**
     * The only call that uses norletixApi rather than fileStackApi.
     */
    suspend fun getUploadPolicy(): UploadsApi.UploadPolicy {
        return norletixApi.getUploadPolicy()
    }
}
