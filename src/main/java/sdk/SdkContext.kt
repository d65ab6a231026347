package sdk

/**
 * The SDK instance the autocapture hooks report for. Its logger tag names the source of every
 * message the hooks write.
 */
class SdkContext private constructor(private val name: String) {
    fun loggerTag(): String = name

    companion object {
        private val default = SdkContext("heap-android-autocapture")

        fun current(): SdkContext = default
    }
}
