/*
 * Models whether an issued card is in the wallet as Added, NotAdded, or Resume, where Resume also
 * carries a TokenInfo from the Play services tap-and-pay issuer API. Each subclass parcels itself
 * through its own CREATOR and writes the card's fields first. Nothing in the parcel records which
 * subclass wrote it, so the reader has to pick the matching CREATOR, for example
 * Resume.createFromParcel for a Resume.
 */
package com.norletix.go_app.models.norletix_pay

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.tapandpay.issuer.TokenInfo

sealed class CardWalletStatus(open val card: IssuedCard) : Parcelable {

    class Added(override val card: IssuedCard) : CardWalletStatus(card), Parcelable {
        companion object CREATOR : Parcelable.Creator<Added> {
            override fun createFromParcel(parcel: Parcel): Added {
                // The card is read first because writeToParcel writes it first, and Added carries
                // nothing else; NotAdded follows the same layout.
                val card: IssuedCard = IssuedCard.CREATOR.createFromParcel(parcel)
                return Added(card = card)
            }

            override fun newArray(size: Int): Array<Added?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            card.writeToParcel(parcel, flags)
        }
    }

    class NotAdded(override val card: IssuedCard) : CardWalletStatus(card), Parcelable {
        companion object CREATOR : Parcelable.Creator<NotAdded> {
            override fun createFromParcel(parcel: Parcel): NotAdded {
                val card: IssuedCard = IssuedCard.CREATOR.createFromParcel(parcel)
                return NotAdded(card = card)
            }

            override fun newArray(size: Int): Array<NotAdded?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            card.writeToParcel(parcel, flags)
        }
    }

    class Resume(override val card: IssuedCard, val tokenInfo: TokenInfo) : CardWalletStatus(card), Parcelable {
        companion object CREATOR : Parcelable.Creator<Resume> {
            override fun createFromParcel(parcel: Parcel): Resume {
                val card: IssuedCard = IssuedCard.CREATOR.createFromParcel(parcel)
                @Suppress("DEPRECATION")
                val tokenInfo: TokenInfo? = parcel.readParcelable(Resume::class.java.classLoader)
                // If the TokenInfo entry was written as null, this non-null assertion throws, so a
                // Resume can only be rebuilt from a parcel that holds a token.
                return Resume(card = card, tokenInfo = tokenInfo!!)
            }

            override fun newArray(size: Int): Array<Resume?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            card.writeToParcel(parcel, flags)
            // The token is written after the card so that it matches the read order in
            // createFromParcel.
            parcel.writeParcelable(tokenInfo, flags)
        }
    }
}
