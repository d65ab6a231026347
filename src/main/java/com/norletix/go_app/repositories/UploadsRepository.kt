package com.norletix.go_app.repositories

import androidx.compose.runtime.internal.StabilityInferred
import com.norletix.go_app.api.UploadsApi
import com.norletix.go_app.models.FilestackFileUpload
import java.io.File
import okhttp3.MediaType
import okhttp3.RequestBody

@StabilityInferred(parameters = 1)
class UploadsRepository(val norletixApi: UploadsApi, val fileStackApi: UploadsApi) {

    suspend fun uploadImage(key: String, policy: UploadsApi.UploadPolicy, file: File, mediaType: String): FilestackFileUpload {

        // Policy, signature and path from getUploadPolicy are passed through unchanged.
        val base64Policy = policy.policy
        val base64Signature = policy.signature

        val uploadPath = policy.path

        val media = MediaType.b(mediaType)


        return fileStackApi.uploadImage(
            st = key,
            policy = base64Policy,
            signature = base64Signature,
            uploadPath = uploadPath,
            mime = mediaType,
            image = RequestBody.create(media, file)
        )
    }

    /**
     * This matches the File overload except that the body is built from bytes already in memory.
     */
    suspend fun uploadImage(key: String, policy: UploadsApi.UploadPolicy, file: ByteArray, mediaType: String): FilestackFileUpload {

        val base64Policy = policy.policy
        val base64Signature = policy.signature

        val uploadPath = policy.path

        val media = MediaType.b(mediaType)


        return fileStackApi.uploadImage(
            st = key,
            policy = base64Policy,
            signature = base64Signature,
            uploadPath = uploadPath,
            mime = mediaType,
            image = RequestBody.create(media, file)
        )
    }

    /**
     * Its policy, signature and path feed either uploadImage overload.
     */
    suspend fun getUploadPolicy(): UploadsApi.UploadPolicy {
        return norletixApi.getUploadPolicy()
    }
}
