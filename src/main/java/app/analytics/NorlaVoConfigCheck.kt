/*
 * Start gate that returns BREAK when the configuration is null, its recording rate is zero, or its
 * norlaVo endpoint is null or empty, and returns EVALUATE otherwise.
 */
package app.analytics

internal class NorlaVoConfigCheck(
    private val configHolder: ConfigModule,
) : () -> StartDecision {
    override fun invoke(): StartDecision {
        val configuration = configHolder.source.configuration()
        // Elvis binds tighter than ==, so a null configuration is read as rate 0 and leads to
        // BREAK.
        if (configuration?.recordingRate ?: 0 == 0 ||
            configHolder.source.configuration()?.norlaVo?.endpoint.orEmpty().isEmpty()
        ) {
            return StartDecision.BREAK
        }
        return StartDecision.EVALUATE
    }
}
