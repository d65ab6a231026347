/*
 * Converts the domain feedback model into the network DTO by copying comment and page unchanged.
 * It has no dependencies, so Dagger can inject it into the repository.
 */
package com.norletix.go.appfeedback.data.mapper

import javax.inject.Inject

import com.norletix.go.appfeedback.data.model.GoAppFeedbackDto
import com.norletix.go.appfeedback.domain.model.GoAppFeedback

class GoAppFeedbackMapper @Inject constructor() {
    fun map(goAppFeedback: GoAppFeedback): GoAppFeedbackDto {
        return GoAppFeedbackDto(
            comment = goAppFeedback.comment,
            page = goAppFeedback.page,
        )
    }
}
