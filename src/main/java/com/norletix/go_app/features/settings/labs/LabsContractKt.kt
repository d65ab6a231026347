/*
 * Maps a BooleanFlag's config key, resource ids and enabled value into a LabsUiModel row.
 */
@file:JvmName("LabsContractKt")

package com.norletix.go_app.features.settings.labs

import com.norletix.go.common.featureflag.types.BooleanFlag

fun BooleanFlag.toUiModel(): LabsUiModel =
    LabsUiModel(
        config.key,
        BooleanFlag::class.java.simpleName,
        config.titleResId,
        config.labsDescriptionResId,
        config.labsImageResId,
        enabled,
    )
