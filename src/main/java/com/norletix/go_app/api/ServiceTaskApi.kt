package com.norletix.go_app.api

import com.norletix.go_app.models.service_task.ServiceTask
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * API interface representing serviceTaskApi.
 *
 * GET /api/v1/service_tasks returns a list of service tasks.
 * GET /api/v1/service_tasks/:id returns a specific service task.
 * POST /api/v1/service_tasks creates a service task.
 */
interface ServiceTaskApi {

    /**
     * These values are meant for the expand[] query parameter of the query methods below.
     */
    object Expandable {
        /**
         * A list with this value sends "expand[]=service_task_parts". Each element makes its own
         * pair, and an empty list sends no expand key.
         */
        const val SERVICE_TASK_PARTS = "service_task_parts"
    }

    /**
     * Create a service task
     *
     * @param serviceTask the service task to create.
     * @return [ServiceTask] the created instance call
     */
    @POST("/api/v1/service_tasks")
    fun create(@Body serviceTask: ServiceTask): Call<ServiceTask>

    /**
     * Get an instance
     *
     * @param id ID of the service task.
     * @return [ServiceTask] the instance
     */
    @Deprecated("Use the suspending get instead")
    @GET("/api/v1/service_tasks/{id}")
    fun getDeprecated(@Path("id") id: Int): Call<ServiceTask>

    /**
     * Get an instance
     *
     * @param id ID of the service task.
     * @return [ServiceTask] the instance
     */
    @GET("/api/v1/service_tasks/{id}")
    suspend fun get(@Path("id") id: Int): ServiceTask

    /**
     * Get a paginated page of service tasks.
     *
     * @return [List] the service tasks.
     */
    @GET("/api/v1/service_tasks")
    fun query(
        @QueryMap params: Map<String, String>,
        @Query("page") page: String,
        @Query("per") per: String,
        @Query("expand[]") expand: List<String> = emptyList()
    ): Call<List<ServiceTask>>

    /**
     * page and per are Int here but String in the other paged variants. The Response wrapper
     * returns non-2xx replies instead of throwing.
     */
    @GET("/api/v1/service_tasks")
    suspend fun queryWithResp(
        @QueryMap params: Map<String, String>,
        @Query("page") page: Int,
        @Query("per") per: Int,
        @Query("expand[]") expand: List<String> = emptyList()
    ): Response<List<ServiceTask>>

    /**
     * Suspending version that returns only the body. A non-2xx reply throws.
     */
    @GET("/api/v1/service_tasks")
    suspend fun querySuspending(
        @QueryMap params: Map<String, String>,
        @Query("page") page: String,
        @Query("per") per: String,
        @Query("expand[]") expand: List<String> = emptyList()
    ): List<ServiceTask>

    /**
     * This overload sends no page or per, only the map and expand values.
     */
    @GET("/api/v1/service_tasks")
    fun query(
        @QueryMap params: Map<String, String>,
        @Query("expand[]") expand: List<String> = emptyList()
    ): Call<List<ServiceTask>>
}
