package com.norletix.go_app.views.compose.norletix_pay

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

// Keeps the masked CVC on the parent's bottom, between the CVC guideline and the cardholder name's start.
internal class NorletixPayCardCvcMaskConstraint(
    private val reference: ConstrainedLayoutReference,
    private val cvcStartGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
) : Function1<ConstrainScope, Unit> {

    /**
     * Pins the masked CVC to the parent's bottom edge and centers it horizontally between the
     * guideline and the reference's start.
     */
    override fun invoke(constrainScope: ConstrainScope) = with(constrainScope) {
        bottom.linkTo(parent.bottom)
        // Keeps an 8dp gap on each side, so the mask never touches the guideline or the cardholder
        // name.
        linkTo(cvcStartGuideline, reference.start, 8.dp, 8.dp)
    }
}
