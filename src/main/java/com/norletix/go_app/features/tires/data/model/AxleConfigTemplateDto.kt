package com.norletix.go_app.features.tires.data.model

import com.norletix.go_app.features.tires.domain.model.AxleConfigTemplate

data class AxleConfigTemplateDto(
    val id: Int,

    val name: String,

    val isTrailer: Boolean,

    val axlesCountRequired: Boolean,
)

/**
 * Copies every field one-to-one, so a new field must be added both here and in AxleConfigTemplate.
 */
fun AxleConfigTemplateDto.toDomain(): AxleConfigTemplate = AxleConfigTemplate(
    id = id,
    name = name,
    isTrailer = isTrailer,
    axlesCountRequired = axlesCountRequired
)
