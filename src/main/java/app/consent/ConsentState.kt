/*
 * The consent values that ConsentListener receives as the previous and new state.
 */
package app.consent

enum class ConsentState {
    GRANTED,
    NOT_GRANTED,
    PENDING
}
