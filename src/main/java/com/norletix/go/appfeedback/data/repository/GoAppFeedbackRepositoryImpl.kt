/*
 * Implements the domain feedback repository. Each submitted feedback is mapped to its DTO and then
 * posted through the Retrofit API. The class holds no state of its own. Any exception thrown by
 * the network call reaches the caller unchanged.
 */
package com.norletix.go.appfeedback.data.repository

import javax.inject.Inject

import com.norletix.go.appfeedback.data.api.AppFeedbackChannelApi
import com.norletix.go.appfeedback.data.mapper.GoAppFeedbackMapper
import com.norletix.go.appfeedback.domain.model.GoAppFeedback
import com.norletix.go.appfeedback.domain.repository.GoAppFeedbackRepository

class GoAppFeedbackRepositoryImpl @Inject constructor(
    private val appFeedbackChannelApi: AppFeedbackChannelApi,
    private val goAppFeedbackMapper: GoAppFeedbackMapper,
) :
    GoAppFeedbackRepository {

    override suspend fun submitGoAppFeedback(feedback: GoAppFeedback) {
        appFeedbackChannelApi.submitGoAppFeedback(goAppFeedbackMapper.map(feedback))
    }
}
