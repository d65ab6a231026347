/*
 * Creates one T lazily from the argument of the first getInstance call and returns that same T
 * afterwards, ignoring later arguments.
 */
package com.norletix.go.common.global.utils

@Suppress("PropertyName", "ClassName")
open class SingletonHolder<out T, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator

    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        val i = instance

        if (i != null) {
            return i
        }

        // Checked again under the lock so that concurrent first calls create only one instance.
        return synchronized(this) {
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                val created = creator!!(arg)
                instance = created
                creator = null
                created
            }
        }
    }
}
