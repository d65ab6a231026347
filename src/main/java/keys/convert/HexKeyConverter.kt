/*
 * Builds curve parameters from the manager's hex strings: prime and generator are parsed as
 * base-16 integers, and the public key hex is passed on unparsed.
 */
package keys.convert

import curveparams.CurveParametersImpl
import curves.CurveParameters
import kotlin.collections.X_2
import providers.EventsProvidersManager
import java.math.BigInteger

/**
 * Converts EventsProvidersManager entity to [CurveParameters]; hex values that cannot be parsed become zero.
 */
internal fun EventsProvidersManager.toCurveParameters(): CurveParameters {
    fun parseHexOrZero(value: String): BigInteger {
        return try {
            // A leading sign is accepted, so "-ff" gives -255; non-hex text such as "xyz" throws
            // and falls back to zero.
            BigInteger(value, 16)
        } catch (e: NumberFormatException) {
            BigInteger.ZERO
        } catch (e: ArithmeticException) {
            BigInteger.ZERO
        }
    }

    return CurveParametersImpl(
        parseHexOrZero(this.primeHex),
        parseHexOrZero(this.generatorHex),
        this.publicKeyHex,
        null,
        X_2.i(),
        X_2.i(),
    )
}
