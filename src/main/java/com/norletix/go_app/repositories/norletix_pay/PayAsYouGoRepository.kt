/*
 * Loads the user's issued payment cards from the API or from a time-limited disk cache, picks the
 * one card to offer for Google Pay, and works out whether that card is already in the Google Pay
 * wallet by matching Tap and Pay tokens. getIssuedCardWalletStatus chains getIssuedCard and then
 * getCardWalletStatus. Each fetch made through the local fetchIssuedCard helper writes its result
 * back to the cache through cacheRepository. Accepting terms and requesting an ephemeral key go
 * straight to PayAsYouGoApi.
 */
package com.norletix.go_app.repositories.norletix_pay

import dagger.hilt.android.qualifiers.ApplicationContext

import android.content.Context
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.api.PayAsYouGoApi
import com.norletix.go_app.core.data.cache.CacheKey
import com.norletix.go_app.core.data.cache.CacheOption
import com.norletix.go_app.core.data.repository.CacheRepository
import com.norletix.go_app.models.norletix_pay.CardWalletStatus
import com.norletix.go_app.models.norletix_pay.EphemeralKey
import com.norletix.go_app.models.norletix_pay.IssuedCard
import com.norletix.go_app.serialization.gson
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.issuer.TokenInfo
import com.google.gson.reflect.TypeToken
import com.norletix.go_app.extensions.addMillis
import java.lang.reflect.Type
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import timber.log.Timber
import javax.inject.Inject

class PayAsYouGoRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val payAsYouGoApi: PayAsYouGoApi,
    private val cacheRepository: CacheRepository
) {
    /**
     * Bridges the Tap and Pay task callbacks into a suspend call. In development mode it resumes
     * with an empty list, so every card then reports NotAdded. A task failure is rethrown to the
     * caller.
     */
    private suspend fun listTapAndPayTokens(): List<TokenInfo> = suspendCoroutine { cont ->
        if (AlviVioApplication.isDevelopmentMode) cont.resume(listOf())
        else TapAndPay.getClient(context)
            .listTokens()
            .addOnSuccessListener { cont.resume(it) }
            .addOnFailureListener { cont.resumeWithException(it) }
    }

    suspend fun acceptTerms(id: Int): IssuedCard {
        return payAsYouGoApi.acceptTerms(id)
    }

    suspend fun getCardWalletStatus(card: IssuedCard): CardWalletStatus {

        val tokens = listTapAndPayTokens()

        // With no tokens on the device at all, the card cannot be in the wallet.
        if (tokens.isEmpty()) return CardWalletStatus.NotAdded(card)

        // Tokens are matched to the card only by the last four digits. The first matching token
        // whose state is 3 yields Resume, carrying that token; otherwise any match, or none, falls
        // through to Added.
        tokens.filter { it.fpanLastFour == card.last4 }.forEach {
            if (it.tokenState == 3) return CardWalletStatus.Resume(card, it)
        }

        return CardWalletStatus.Added(card)
    }

    suspend fun getEphemeralKey(issuingCardId: String, stripeVersion: String): EphemeralKey {
        return payAsYouGoApi.getEphemeralKey(issuingCardId, stripeVersion)
    }

    suspend fun getIssuedCard(cacheOption: CacheOption = CacheOption.None): IssuedCard? {
        val key = CacheKey.Keys.GetIssuedCard.key

        suspend fun fetchIssuedCard() = payAsYouGoApi.getPaymentCards().also {
            cacheRepository.setValue(key, it)
        }

        // The when picks the data source: the network if caching is disabled or no cache option
        // was given, and otherwise the disk cache with a network fallback.
        val cards = coroutineScope {
            when {
                !cacheRepository.isEnabled -> fetchIssuedCard()
                cacheOption == CacheOption.None -> fetchIssuedCard()
                else ->  {
                    val account = cacheRepository.sessionService.getAccount()
                    // Without a user no per-user cache key can be built, so the API result is
                    // returned directly and is not written to the cache.
                    val user = cacheRepository.sessionService.getUser() ?: return@coroutineScope payAsYouGoApi.getPaymentCards()
                    val cacheKey = with(cacheRepository) { key.withAccountUser(account, user) }
                    val cacheValueType: Type = object : TypeToken<CacheRepository.CacheValue<List<IssuedCard>?>>() {}.type

                    // A disk read error is logged and treated as a cache miss.
                    val encryptedValue = withContext(Dispatchers.IO) {
                        try {
                            cacheRepository.diskLruCache.get(cacheKey)?.let { snapshot ->
                                snapshot.getString(0)
                            }
                        } catch (e: Throwable) {
                            Timber.e(e)
                            null
                        }
                    }

                    // Unparseable cached JSON also becomes a miss instead of an error.
                    val decryptedValue = try {
                        encryptedValue?.let { gson().fromJson<CacheRepository.CacheValue<List<IssuedCard>?>>(it, cacheValueType) }
                    } catch (e: Throwable) {
                        null
                    }

                    val timeStamp = decryptedValue?.timeStamp?.parseTimeStamp()
                    val duration = cacheOption.duration

                    // The entry is fresh until its timestamp plus the option's duration,
                    // inclusive. For example, with a 5-minute duration an entry stored at 10:00 is
                    // served up to 10:05 and refetched afterwards.
                    if (decryptedValue != null && timeStamp != null && duration != null && Date() <= timeStamp.addMillis(duration.toMillis())) {
                        cacheRepository.analyticsService.track(
                            "cache_hit", mapOf(
                                "key" to key,
                                "duration" to duration.toMillis(),
                            )
                        )
                        Timber.tag(CacheRepository::class.java.simpleName).d("Cache Hit: $key")
                        // A fresh entry whose data is null still triggers a network fetch.
                        decryptedValue.data ?: fetchIssuedCard()
                    } else fetchIssuedCard()
                }
            }
        }

        // Prefers an eligible Active card. Otherwise it falls back to an eligible InActive card
        // whose terms are not yet accepted, and returns null if neither exists.
        return cards.firstOrNull { it.wallets.googlePay.eligible && it.status == IssuedCard.CardStatus.Active } ?: cards.firstOrNull { it.wallets.googlePay.eligible && it.status == IssuedCard.CardStatus.InActive && !it.acceptedTerms }
    }

    suspend fun getIssuedCardWalletStatus(cacheOption: CacheOption = CacheOption.None): CardWalletStatus? {
        val issuedCard = getIssuedCard(cacheOption)
        // Yields null when no suitable card exists, so the Tap and Pay lookup is skipped.
        return issuedCard?.let { getCardWalletStatus(it) }
    }
}
