package sdk

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Path

/** The issues calls the app makes through the shared SDK's API rather than its own Retrofit API. */
interface IssuesSdkApi {
    @DELETE("api/v2/issues/{id}")
    suspend fun deleteIssue(@Path("id") id: String): Response<Unit>
}
