/*
 * Uploads a file in two calls: getUploadPolicy fetches a path, policy and signature, then
 * uploadImage posts the raw body to the store endpoint with those values and a key as query
 * parameters.
 */
package com.norletix.go_app.api

import com.norletix.go_app.models.FilestackFileUpload
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface UploadsApi {
    data class UploadPolicy(
        val path: String,
        val policy: String,
        val signature: String
    )

    @POST("/api/v1/uploads/policies")
    suspend fun getUploadPolicy(): UploadPolicy

    /**
     * The type argument becomes the Content-Type header sent with the file body.
     */
    @POST("/api/store/S3")
    suspend fun uploadImage(
        @Query("key") key: String,
        @Query("policy") policy: String,
        @Query("signature") signature: String,
        @Query("path") path: String,
        @Header("Content-Type") type: String,
        @Body file: RequestBody
    ): FilestackFileUpload
}
