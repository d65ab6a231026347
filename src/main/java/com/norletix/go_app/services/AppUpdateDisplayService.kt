/*
 * Turns the update type from SupportedGoVersionsDTO into the prompt to show, throttling
 * recommended app and OS updates with a next-allowed time kept in SessionService. Showing either
 * recommendation pushes that one shared time forward by the remote config interval, so the two
 * kinds are rate limited together.
 */
package com.norletix.go_app.services

import com.norletix.go.common.global.repository.RemoteConfigRepository
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.models.supported_go_versions.SupportedGoVersionsDTO
import com.norletix.go_app.models.supported_go_versions.UpdatePromptType
import javax.inject.Inject

class AppUpdateDisplayService @Inject constructor(
    private val sessionService: SessionService,
    private val remoteConfigRepository: RemoteConfigRepository
) {
    fun getUpdatePromptType(supportedGoVersionsDTO: SupportedGoVersionsDTO): UpdatePromptType =
        when (val goAppUpdateType = supportedGoVersionsDTO.getGoAppUpdateType()) {
            UpdatePromptType.APP_UPDATE_RECOMMENDED -> {
                // Strictly after the stored time in milliseconds; with an interval of 86400000 and
                // a prompt at 1000, the next recommendation needs a time after 86401000, and calls
                // before that return NONE.
                if (System.currentTimeMillis() > sessionService.goAppUpdateRecommendationTime) {
                    sessionService.goAppUpdateRecommendationTime = System.currentTimeMillis() + remoteConfigRepository.goAppUpdateRecommendationInterval
                    UpdatePromptType.APP_UPDATE_RECOMMENDED
                } else {
                    UpdatePromptType.NONE
                }
            }
            UpdatePromptType.OS_UPDATE_RECOMMENDED -> {
                if (System.currentTimeMillis() > sessionService.goAppUpdateRecommendationTime) {
                    sessionService.goAppUpdateRecommendationTime = System.currentTimeMillis() + remoteConfigRepository.goAppUpdateRecommendationInterval
                    UpdatePromptType.OS_UPDATE_RECOMMENDED
                } else {
                    UpdatePromptType.NONE
                }
            }
            else -> goAppUpdateType
        }
}
