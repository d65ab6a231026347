package com.norletix.go_app.views.compose.norletix_pay

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

// The constraint blocks of the pay card's ConstraintLayout (NorletixPayCardConstraintContent),
// one per element, in the style of NorletixPayCardCvcMaskConstraint. The layout: logo at the top
// start, chip below it, the number under the chip, and a bottom row of expiry, CVC (from the 25%
// guideline) and the cardholder name at the end, with their labels above.

// Logo in the top start corner.
internal object NorletixPayCardImageConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) = with(constrainScope) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
    }
}

// Chip at the start edge, centred vertically on the card.
internal object NorletixPayCardChipConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) = with(constrainScope) {
        start.linkTo(parent.start)
        centerVerticallyTo(parent)
    }
}

// Revealed card number: a web view under the chip, as wide as the card.
internal class NorletixPayCardNumberWebViewConstraint(
    private val cardChip: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) = with(constrainScope) {
        top.linkTo(cardChip.bottom, 8.dp)
        linkTo(parent.start, parent.end)
        width = Dimension.fillToConstraints
        height = Dimension.value(30.dp)
    }
}

// Masked card number under the chip.
internal class NorletixPayCardNumberTextConstraint(
    private val cardChip: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) = with(constrainScope) {
        top.linkTo(cardChip.bottom, 8.dp)
        start.linkTo(cardChip.start)
    }
}

// Expiry label in line with the CVC label, under the chip's start.
internal class NorletixPayCardExpiryConstraint(
    private val cardChip: ConstrainedLayoutReference,
    private val cvvLabel: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) = with(constrainScope) {
        start.linkTo(cardChip.start)
        top.linkTo(cvvLabel.top)
    }
}

// Expiry value under its label, centred on the CVC's row.
internal class NorletixPayCardExpiryValueConstraint(
    private val expLabel: ConstrainedLayoutReference,
    private val cvv: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) = with(constrainScope) {
        start.linkTo(expLabel.start)
        centerVerticallyTo(cvv)
    }
}

// CVC label from the guideline, between the number and the CVC, resting on the CVC.
internal class NorletixPayCardCvcLabelConstraint(
    private val cvcStartGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val cardNumber: ConstrainedLayoutReference,
    private val cvv: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) = with(constrainScope) {
        start.linkTo(cvcStartGuideline, 8.dp)
        linkTo(top = cardNumber.bottom, bottom = cvv.top, bias = 1f)
    }
}

// Revealed CVC: placed like the masked one (NorletixPayCardCvcMaskConstraint).
internal class NorletixPayCardCvcWebViewConstraint(
    private val reference: ConstrainedLayoutReference,
    private val cvcStartGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) = with(constrainScope) {
        bottom.linkTo(parent.bottom)
        linkTo(cvcStartGuideline, reference.start, 8.dp, 8.dp)
    }
}

// Cardholder name at the end of the bottom row, level with the expiry value.
internal class NorletixPayCardNameConstraint(
    private val expDate: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) = with(constrainScope) {
        end.linkTo(parent.end)
        top.linkTo(expDate.top)
    }
}

// Show/hide button at the end edge, level with the chip.
internal class NorletixPayCardHelpConstraint(
    private val cardChip: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) = with(constrainScope) {
        end.linkTo(parent.end)
        centerVerticallyTo(cardChip)
    }
}

// The show/hide button's icon: an open eye while the details are hidden, a struck one while shown.
internal class NorletixPayCardHelpIconContent(
    private val showCardInfo: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            painter = painterResource(if (showCardInfo) R.drawable.ic_eye_off else R.drawable.ic_eye),
            contentDescription = stringResource(R.string.cd_eye_icon),
            tint = NorletixTheme.color.gray.gray600,
        )
    }
}
