package com.norletix.go_app.core.arch

/**
 * Denotes type that can be mapped to the generic type [M].
 *
 * Used to decouple layers of an application when received data from the repository layer.
 */
interface Mappable<M> {
    /**
     * The repository calls this in both directions between domain and API types.
     */
    fun mapTo(): M
}
