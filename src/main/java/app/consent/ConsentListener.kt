package app.consent

/**
 * ConsentListener provides an interface for implementing a
 * listener for changes to the [ConsentState].
 */
interface ConsentListener {

    /**
     * Provides a callback for listening to changes in the
     * consent state.
     */
    fun onConsentChanged(previousConsent: ConsentState, newConsent: ConsentState)

}
