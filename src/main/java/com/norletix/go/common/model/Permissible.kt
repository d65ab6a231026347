package com.norletix.go.common.model

/**
 * A model class which may have create/read/update permissions associated with it.
 */
interface Permissible {
    /**
     * Returns `true` if the current user has access to create instances of this type.
     */
    fun createable(): Boolean

    /**
     * Returns `true` if the current user has access to read instances of this type.
     */
    fun readable(): Boolean

    /**
     * Returns `true` if the current user has access to update instances of this type.
     */
    fun updateable(): Boolean

    /**
     * Reports through [then] whether the current user has access to create instances
     * of this type.
     */
    fun createable(then: (Boolean) -> Unit)

    /**
     * Reports through [then] whether the current user has access to read instances
     * of this type.
     */
    fun readable(then: (Boolean) -> Unit)

    /**
     * Reports through [then] whether the current user has access to update instances
     * of this type.
     */
    fun updateable(then: (Boolean) -> Unit)
}
