/*
 * Derives the upload intervals as fixed multiples of the frequency's base step and exposes them
 * together with the per-job batch cap.
 */
package upload2

data class DataUploadConfiguration(
    private val frequency: e1.g,
    private val maxBatchesPerUploadJob: Int,
) {
    private val baseStepMs = frequency.baseStepMs
    /**
     * With a 1000 ms base step, the long interval is 10000 ms and the medium one is 5000 ms.
     */
    private val longIntervalMs = 10 * frequency.baseStepMs
    private val mediumIntervalMs = 5 * frequency.baseStepMs

    fun getMediumIntervalMs(): Long = mediumIntervalMs

    fun getMaxBatchesPerUploadJob(): Int = maxBatchesPerUploadJob

    fun getLongIntervalMs(): Long = longIntervalMs

    fun getBaseStepMs(): Long = baseStepMs

    companion object
}
