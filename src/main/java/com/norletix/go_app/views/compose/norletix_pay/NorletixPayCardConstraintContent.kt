/*
 * Draws the face of a payment card inside a ConstraintLayout scope that the caller passes in, so
 * invoke() must run from a composable within that same layout. All inputs come through the
 * constructor, and the class keeps no state of its own. invoke() creates nine references and one
 * guideline, then places each element with a constraint object that points at other references.
 * Each constraint object is kept with remember, keyed by the references it uses. The card number
 * and CVC appear either as web views or as masked text, depending on showCardInfo and on whether
 * their params are present.
 */
package com.norletix.go_app.views.compose.norletix_pay

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.norletix.go_app.R
import com.norletix.go_app.features.norletix_pay.pay_screen.util.CardDataParams
import com.norletix.go_app.models.norletix_pay.IssuedCard
import com.norletix.go_app.theme.NorletixTheme

// Content of the card's ConstraintLayout: logo, chip, number, expiry, CVC, holder name and info button.
internal class NorletixPayCardConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val showCardInfo: Boolean,
    private val cardNumber: CardDataParams?,
    private val issuedCard: IssuedCard,
    private val cardNumberTextStyle: TextStyle,
    private val cardCvc: CardDataParams?,
    private val cardNameTextStyle: TextStyle,
    private val canShowCardInfo: Boolean,
    private val showCardInfoClicked: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Modifier.constrainAs is a member extension of ConstraintLayoutScope, so it only resolves
        // inside this with block.
        with(scope) {
            // All references exist before any element is placed, so an element can link to one
            // that is placed later. For example, expLabel uses cvvLabel and cvv uses
            // cardholderNameRef.
            val (cardLogo,
                cardChip,
                expLabel,
                expDate,
                cvvLabel,
                cvv,
                cardNumberRef,
                cardholderNameRef,
                showInfoButton) = scope.createRefs()
            // The guideline sits at a quarter of the layout width, so on a 320 dp card it is 80 dp
            // from the start. The CVC label and the CVC value both hang off this line.
            val cvcFirstStartGuideline = scope.createGuidelineFromStart(fraction = .25f)

            // The fill fractions apply to the space the constraints leave: half of the width and a
            // fifth of the height for the logo.
            Image(
                painter = painterResource(id = R.drawable.ic_norletix_pay),
                contentDescription = stringResource(R.string.cd_norletix_pay),
                modifier = Modifier.constrainAs(cardLogo, NorletixPayCardImageConstraint)
                    .fillMaxWidth(.5f)
                    .fillMaxHeight(.2f),
            )
            Image(
                painter = painterResource(id = R.drawable.ic_card_chip),
                contentDescription = stringResource(R.string.cd_card_chip_icon),
                modifier = Modifier.constrainAs(cardChip, NorletixPayCardChipConstraint)
                    .fillMaxWidth(.15f)
                    .fillMaxHeight(1f / 3),
            )

            // Both conditions must hold for the web view. If showCardInfo is true but cardNumber
            // is null, the masked text is shown instead. Each branch uses its own constraint class
            // against the chip.
            if (showCardInfo && cardNumber != null) {
                CardInfoWebView(
                    modifier = Modifier.constrainAs(
                        cardNumberRef,
                        remember(cardChip) { NorletixPayCardNumberWebViewConstraint(cardChip) },
                    ),
                    params = cardNumber,
                )
            } else {
                // Only the last four digits are shown, so a last4 of "4242" reads "•••• 4242".
                Text(
                    text = "•••• ${issuedCard.last4}",
                    color = NorletixTheme.color.gray.gray900,
                    modifier = Modifier.constrainAs(
                        cardNumberRef,
                        remember(cardChip) { NorletixPayCardNumberTextConstraint(cardChip) },
                    ),
                    style = cardNumberTextStyle,
                )
            }

            // The expiry label uses the card-number text style and is placed against both the chip
            // and the CVC label.
            Text(
                text = stringResource(R.string.norletix_card_exp),
                color = NorletixTheme.color.gray.gray600,
                modifier = Modifier.constrainAs(
                    expLabel,
                    remember(cardChip, cvvLabel) { NorletixPayCardExpiryConstraint(cardChip, cvvLabel) },
                ),
                style = cardNumberTextStyle,
            )
            // The year's string form is cut from its third character on, so 2027 becomes "27". The
            // month is inserted as it stands, so month 5 with year 2027 gives "5/27".
            val cardExp = "${issuedCard.expMonth}/${issuedCard.expYear.toString().substring(2)}"
            Text(
                text = cardExp,
                color = NorletixTheme.color.gray.gray900,
                modifier = Modifier.constrainAs(
                    expDate,
                    remember(expLabel, cvv) { NorletixPayCardExpiryValueConstraint(expLabel, cvv) },
                ),
                style = cardNumberTextStyle,
            )

            // The CVC label depends on the guideline, the card number and the CVC value. A change
            // to any of these rebuilds its constraint.
            Text(
                text = stringResource(R.string.norletix_pay_card_cvc),
                color = NorletixTheme.color.gray.gray600,
                modifier = Modifier.constrainAs(
                    cvvLabel,
                    remember(cvcFirstStartGuideline, cardNumberRef, cvv) {
                        NorletixPayCardCvcLabelConstraint(
                            cvcFirstStartGuideline,
                            cardNumberRef,
                            cvv,
                        )
                    },
                ),
                style = cardNumberTextStyle,
            )
            // This uses the same fallback rule as the card number, so a null cardCvc shows the
            // mask even while showCardInfo is true.
            if (showCardInfo && cardCvc != null) {
                // The web view gets a fixed 50 by 30 dp size before it is constrained.
                CardInfoWebView(
                    modifier = Modifier.width(50.dp).height(30.dp).constrainAs(
                        cvv,
                        remember(cardholderNameRef, cvcFirstStartGuideline) {
                            NorletixPayCardCvcWebViewConstraint(
                                cardholderNameRef,
                                cvcFirstStartGuideline,
                            )
                        },
                    ),
                    params = cardCvc,
                )
            } else {
                // The mask is always three dots, whatever the real CVC length is.
                Text(
                    text = "•••",
                    color = NorletixTheme.color.gray.gray900,
                    modifier = Modifier.constrainAs(
                        cvv,
                        remember(cardholderNameRef, cvcFirstStartGuideline) {
                            // The mask is pinned to the parent's bottom. It is centered between
                            // the guideline and the start of the cardholder name, with an 8 dp
                            // margin on each side.
                            NorletixPayCardCvcMaskConstraint(
                                cardholderNameRef,
                                cvcFirstStartGuideline,
                            )
                        },
                    ),
                    style = cardNumberTextStyle,
                )
            }

            // When there is no cardholder or no name, the not_set string is shown.
            Text(
                text = (issuedCard.cardHolder?.name) ?: stringResource(id = R.string.not_set),
                color = NorletixTheme.color.gray.gray900,
                modifier = Modifier.constrainAs(
                    cardholderNameRef,
                    remember(expDate) { NorletixPayCardNameConstraint(expDate) },
                ),
                style = cardNameTextStyle,
            )

            // When this flag is false the button is left out entirely, and the showInfoButton
            // reference goes unused.
            if (canShowCardInfo) {
                // A click only calls back to the caller. The icon changes only when the caller
                // invokes a new instance with a different showCardInfo.
                IconButton(
                    modifier = Modifier.constrainAs(
                        showInfoButton,
                        remember(cardChip) { NorletixPayCardHelpConstraint(cardChip) },
                    ),
                    onClick = showCardInfoClicked,
                    content = { NorletixPayCardHelpIconContent(showCardInfo)() },
                )
            }
        }
    }
}
