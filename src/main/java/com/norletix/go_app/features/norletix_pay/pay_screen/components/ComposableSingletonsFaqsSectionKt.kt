/*
 * Holds seven composable lambdas, each built once when the object is first accessed. Each lambda
 * is handed out through its own getter, so callers reuse one instance instead of creating a new
 * lambda on every composition. The first three wrap separately held bodies through
 * composableLambdaInstance. The other four draw pieces of the FAQ section from string and drawable
 * resources, styled with NorletixTheme. The fifth lambda renders two numbered instruction steps
 * and reads the fourth as the body of step one, so editing the fourth changes that step's text.
 */
package com.norletix.go_app.features.norletix_pay.pay_screen.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLInstructionStep

object `ComposableSingletons$FaqsSectionKt` {

    // The bodies of these three lambdas live in their own compiled classes.
    private val lambda1: @Composable () -> Unit =
        composableLambdaInstance(
            1727803766,
            false,
            `ComposableSingletons$FaqsSectionKt$1`.INSTANCE
        ) as (@Composable () -> Unit)

    /**
     * Like lambda1 and lambda3, this call passes its own distinct integer key and false as the
     * tracking flag.
     */
    private val lambda2: @Composable () -> Unit =
        composableLambdaInstance(
            1904132023,
            false,
            `ComposableSingletons$FaqsSectionKt$2`.INSTANCE
        ) as (@Composable () -> Unit)

    private val lambda3: @Composable () -> Unit =
        composableLambdaInstance(
            -751676041,
            false,
            `ComposableSingletons$FaqsSectionKt$3`.INSTANCE
        ) as (@Composable () -> Unit)

    /**
     * Two caption-style bullet lines in gray600, spaced 8dp apart, used as the body of instruction
     * step 1 in lambda5.
     */
    private val lambda4: @Composable () -> Unit = {
        Column {
            Text(
                text = stringResource(R.string.norletix_pay_instruction_step_1_bullet_1_msg),
                color = NorletixTheme.color.gray.gray600,
                style = NorletixTheme.typography.caption
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.norletix_pay_instruction_step_1_bullet_2_msg),
                color = NorletixTheme.color.gray.gray600,
                style = NorletixTheme.typography.caption
            )
        }
    }

    private val lambda5: @Composable () -> Unit = {
        Column {
            // Step 1 gets lambda4 as its content, while step 2 passes no content argument, so only
            // step 1 carries bullet text here.
            FLInstructionStep(
                number = 1,
                title = stringResource(R.string.norletix_pay_instructions_title_1),
                verticalAlignment = Alignment.Top,
                content = lambda4
            )
            // 16dp between the steps, double the 8dp gap between the bullets inside step 1.
            Spacer(Modifier.height(16.dp))
            FLInstructionStep(
                number = 2,
                title = stringResource(R.string.norletix_pay_instructions_title_2),
                verticalAlignment = Alignment.Top
            )
        }
    }

    /**
     * Help heading in the darker gray900 with callout1 styling, which sets it apart from the
     * gray600 caption bullets.
     */
    private val lambda6: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.norletix_pay_i_need_help_title),
            color = NorletixTheme.color.gray.gray900,
            style = NorletixTheme.typography.callout1
        )
    }

    /**
     * The icon is fixed at 20dp and tinted black regardless of the drawable's own colors. Its
     * string description lets screen readers announce it.
     */
    private val lambda7: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_phone),
            contentDescription = stringResource(R.string.cd_phone_icon),
            modifier = Modifier.size(20.dp),
            tint = NorletixTheme.color.black
        )
    }

    /**
     * Each getter returns the stored field, so repeated calls yield the same instance.
     */
    fun `getLambda_1$app_release`(): @Composable () -> Unit {
        return lambda1
    }

    fun `getLambda_2$app_release`(): @Composable () -> Unit {
        return lambda2
    }

    fun `getLambda_3$app_release`(): @Composable () -> Unit {
        return lambda3
    }

    fun `getLambda_4$app_release`(): @Composable () -> Unit {
        return lambda4
    }

    fun `getLambda_5$app_release`(): @Composable () -> Unit {
        return lambda5
    }

    fun `getLambda_6$app_release`(): @Composable () -> Unit {
        return lambda6
    }

    fun `getLambda_7$app_release`(): @Composable () -> Unit {
        return lambda7
    }
}
