@file:JvmName("AxleConfigKt")

package com.norletix.go_app.features.tires.domain.model

/**
 * Returns a copy with the same axles and positions; null axles stay null and empty positions stay
 * empty.
 */
fun AxleConfig.fresh(): AxleConfig = copy(
    axles = axles?.map { axle ->
        axle.copy(
            tirePositions = axle.tirePositions.map { tirePosition ->
                tirePosition.copy(
                    // Keeps the tire's first two properties and clears its third and fourth
                    tire = tirePosition.tire?.let { tire ->
                        tire.copy(tire.component1(), tire.component2(), null, null)
                    },
                )
            }
        )
    },
)
