package com.norletix.go_app

/**
 * Singleton class that ensures only one instance of a class is created, and provides global access to it.
 *
 * @param T The type of the singleton instance.
 * @param A The type of the argument used to create the singleton instance.
 * @param creator A function that creates the singleton instance, taking an argument of type A.
 *
 * Usage:
 *
 * ```
 * class MyRepository(private val instance: Int) {
 *     companion object : SingletonHolder<MyRepository, Int>({ MyRepository(it) })
 * }
 *
 * val repository1 = MyRepository.getInstance(1)
 * val repository2 = MyRepository.getInstance(2)
 *
 * // The repository objects have the same value
 * assertEquals(repository1, repository2)
 * ```
 */
open class SingletonHolder<out T: Any, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    @Volatile private var instance: T? = null

    fun getInstance(arg: A): T {
        // Read the volatile field once so the check and the return see the same value.
        val i = instance
        if (i != null) {
            return i
        }

        // Check again under the lock, because another thread may have created the instance after
        // the first read.
        return synchronized(this) {
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                // creator succeeds at most once, and arg is ignored on later calls. If creator
                // throws, instance stays null and the next call retries.
                val created = creator!!(arg)
                instance = created
                // Releases the lambda and anything it captured.
                creator = null
                created
            }
        }
    }
}
