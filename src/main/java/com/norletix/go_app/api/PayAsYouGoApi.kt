package com.norletix.go_app.api

import com.norletix.go_app.models.norletix_pay.EphemeralKey
import com.norletix.go_app.models.norletix_pay.IssuedCard
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * acceptTerms sends a PATCH with no body, so the path id alone picks the card. getEphemeralKey
 * takes the card id as a String, while acceptTerms takes an Int.
 */
interface PayAsYouGoApi {

    /**
     * Grab available payment cards associated with user
     */
    @GET("/api/v1/norletix_pay/payment_cards")
    suspend fun getPaymentCards(): List<IssuedCard>

    /**
     * This endpoint accepts the Norletix Pay terms and policies
     * @param id - payment card id
     */
    @PATCH("/api/v1/norletix_pay/payment_cards/{id}")
    suspend fun acceptTerms(@Path("id") id: Int): IssuedCard

    /**
     * Get ephemeral key
     * @param stripeVersion - stripeVersion
     * @param issuingCardId - payment card id
     */
    @GET("/api/v1/norletix_pay/ephemeral_key")
    suspend fun getEphemeralKey(
        @Query("issuing_card_id") issuingCardId: String,
        @Query("stripe_version") stripeVersion: String
    ): EphemeralKey
}
