/*
 * Renders one payment card face as a padded ConstraintLayout and delegates all the content inside
 * it to NorletixPayCardConstraintContent. Every constructor value except the padding is forwarded
 * unchanged, together with the layout's own scope, so the child can place its elements with
 * constraints.
 */
package com.norletix.go_app.views.compose.norletix_pay

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.norletix.go_app.features.norletix_pay.pay_screen.util.CardDataParams
import com.norletix.go_app.models.norletix_pay.IssuedCard

internal class NorletixPayCardContent(
    val cardPadding: Dp,
    val showCardInfo: Boolean,
    val cardNumber: CardDataParams?,
    val issuedCard: IssuedCard,
    val cardNumberTextStyle: TextStyle,
    val cardCvc: CardDataParams?,
    val cardNameTextStyle: TextStyle,
    val canShowCardInfo: Boolean,
    val showCardInfoClicked: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        ConstraintLayout(
            modifier = Modifier
                .padding(cardPadding),
        ) {
            // Whatever NorletixPayCardConstraintContent returns is invoked at once by the trailing
            // (), and this here is the ConstraintLayout scope.
            NorletixPayCardConstraintContent(
                scope = this,
                showCardInfo = showCardInfo,
                cardNumber = cardNumber,
                issuedCard = issuedCard,
                cardNumberTextStyle = cardNumberTextStyle,
                cardCvc = cardCvc,
                cardNameTextStyle = cardNameTextStyle,
                canShowCardInfo = canShowCardInfo,
                showCardInfoClicked = showCardInfoClicked,
            )()
        }
    }
}
