/*
 * Drop-in Material 3 composables whose click, checked-change and text-change callbacks are routed
 * through ComposeInstrumentation before they reach the app. Each wrapper takes the same parameters
 * and defaults as the Material function it calls. It replaces only the callback, with the result
 * of tracked, trackedChange or instrumentTextChange, and passes every other argument through
 * unchanged. The ignore flag is read from LocalIgnoreInteractions where the wrapper is composed,
 * so a provider higher in the tree decides it. tracked and trackedChange read composition state
 * (currentComposer and the composition local), so they can only run in composable code, which is
 * why nullable callbacks are wrapped with let inside the composable bodies.
 */
package app.compose.wrappers

import analytics.attribute.LocalIgnoreInteractions
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.FloatingActionButtonElevation
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.SelectableChipColors
import androidx.compose.material3.SelectableChipElevation
import androidx.compose.material3.Tab
import androidx.compose.material3.TextButton
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import app.tracking.InteractionKind

/**
 * Material 3 components with their click captured: each wrapper hands its callback to
 * ComposeInstrumentation, which records the interaction and then runs the callback, and draws the
 * Material component unchanged.
 */
@Composable
internal fun tracked(onClick: () -> Unit): () -> Unit =
    ComposeInstrumentation.instrumentOnClick(
        currentComposer, false, InteractionKind.TOUCH, LocalIgnoreInteractions.current, onClick
    )

/**
 * The (Boolean) -> Unit form of tracked for toggle callbacks. It hands the callback to
 * instrumentCheckedChange instead of instrumentOnClick, with the same composer, TOUCH kind and
 * ignore flag read at this point of the tree.
 */
@Composable
internal fun trackedChange(onCheckedChange: (Boolean) -> Unit): (Boolean) -> Unit =
    ComposeInstrumentation.instrumentCheckedChange(
        currentComposer, false, InteractionKind.TOUCH, LocalIgnoreInteractions.current, onCheckedChange
    )

/**
 * The defaults copy ButtonDefaults, so a call site switching from Button keeps its look. The
 * arguments reach Button positionally, so this list must stay in Button's parameter order. Only
 * onClick is replaced, by tracked(onClick).
 */
@Composable
fun materialButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = ButtonDefaults.shape,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    elevation: ButtonElevation? = ButtonDefaults.buttonElevation(),
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable RowScope.() -> Unit,
) = androidx.compose.material3.Button(
    tracked(onClick), modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content
)

/**
 * The same pass-through as materialButton, with the filled tonal defaults for shape, colors and
 * elevation; border stays null.
 */
@Composable
fun filledTonalButtonWrapper(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = ButtonDefaults.filledTonalShape,
    colors: ButtonColors = ButtonDefaults.filledTonalButtonColors(),
    elevation: ButtonElevation? = ButtonDefaults.filledTonalButtonElevation(),
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable RowScope.() -> Unit,
) = FilledTonalButton(
    tracked(onClick), modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content
)

/**
 * The border default is computed from the enabled argument of this same call, so passing enabled =
 * false also gives the disabled outline. Elevation defaults to null, so there is no shadow unless
 * one is passed.
 */
@Composable
fun OutlinedButtonWrapper(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = ButtonDefaults.outlinedShape,
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(),
    elevation: ButtonElevation? = null,
    border: BorderStroke? = ButtonDefaults.outlinedButtonBorder(enabled),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable RowScope.() -> Unit,
) = OutlinedButton(
    tracked(onClick), modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content
)

/**
 * Uses the elevated defaults. The positional call relies on ElevatedButton taking its parameters
 * in the same order as Button.
 */
@Composable
fun material3ElevatedButtonHeapWrapper(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = ButtonDefaults.elevatedShape,
    colors: ButtonColors = ButtonDefaults.elevatedButtonColors(),
    elevation: ButtonElevation? = ButtonDefaults.elevatedButtonElevation(),
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable RowScope.() -> Unit,
) = ElevatedButton(
    tracked(onClick), modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content
)

/**
 * This is the wrapper whose padding default is TextButtonContentPadding rather than
 * ContentPadding. Elevation and border default to null.
 */
@Composable
fun Material3TextButtonHeapWrapper(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = ButtonDefaults.textShape,
    colors: ButtonColors = ButtonDefaults.textButtonColors(),
    elevation: ButtonElevation? = null,
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable RowScope.() -> Unit,
) = TextButton(
    tracked(onClick), modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content
)

/**
 * IconButton takes no shape, border or padding, so only colors and interactionSource pass through
 * beside the tracked click.
 */
@Composable
fun Material3IconButtonHeapWrapper(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: IconButtonColors = IconButtonDefaults.iconButtonColors(),
    interactionSource: MutableInteractionSource? = null,
    content: @Composable () -> Unit,
) = IconButton(tracked(onClick), modifier, enabled, colors, interactionSource, content)

/**
 * A null onClick stays null instead of being wrapped, so no instrumentation is set up for it and
 * RadioButton receives no click handler. A non-null one is wrapped inside this composable body
 * because tracked needs the current composer.
 */
@Composable
fun radioButtonWrapper(
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: RadioButtonColors = RadioButtonDefaults.colors(),
    interactionSource: MutableInteractionSource? = null,
) = RadioButton(selected, onClick?.let { tracked(it) }, modifier, enabled, colors, interactionSource)

/**
 * As in radioButtonWrapper, a null onClick passes through as null. The wrapper never changes state
 * itself; only the callback is wrapped, and the state the app passes is drawn as given.
 */
@Composable
fun Material3TriStateCheckboxHeapWrapper(
    state: ToggleableState,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: CheckboxColors = CheckboxDefaults.colors(),
    interactionSource: MutableInteractionSource? = null,
) = TriStateCheckbox(state, onClick?.let { tracked(it) }, modifier, enabled, colors, interactionSource)

/**
 * The border default depends on both enabled and selected from this call, so the outline follows
 * the chip's state. label is required and sits third, matching FilterChip's positional order.
 */
@Composable
fun filterChipWrapper(
    selected: Boolean,
    onClick: () -> Unit,
    label: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    shape: Shape = FilterChipDefaults.shape,
    colors: SelectableChipColors = FilterChipDefaults.filterChipColors(),
    elevation: SelectableChipElevation? = FilterChipDefaults.filterChipElevation(),
    border: BorderStroke? = FilterChipDefaults.filterChipBorder(enabled, selected),
    interactionSource: MutableInteractionSource? = null,
) = FilterChip(
    selected, tracked(onClick), label, modifier, enabled, leadingIcon, trailingIcon, shape, colors, elevation, border, interactionSource
)

/**
 * Calls the Card overload that takes onClick first. This wrapper has no form without a click
 * handler, so onClick is required.
 */
@Composable
fun materialCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = CardDefaults.shape,
    colors: CardColors = CardDefaults.cardColors(),
    elevation: CardElevation = CardDefaults.cardElevation(),
    border: BorderStroke? = null,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable ColumnScope.() -> Unit,
) = Card(tracked(onClick), modifier, enabled, shape, colors, elevation, border, interactionSource, content)

/**
 * unselectedContentColor defaults to whatever selectedContentColor was given, and that defaults to
 * LocalContentColor read here. For example, if the local color is black and neither color is
 * passed, both are black, so the tab looks the same selected or not.
 */
@Composable
fun materialTab(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selectedContentColor: Color = androidx.compose.material3.LocalContentColor.current,
    unselectedContentColor: Color = selectedContentColor,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable ColumnScope.() -> Unit,
) = Tab(selected, tracked(onClick), modifier, enabled, selectedContentColor, unselectedContentColor, interactionSource, content)

/**
 * contentColor defaults to contentColorFor applied to the containerColor passed in this call, so a
 * custom container gets its matching content color unless one is given.
 */
@Composable
fun extendedFloatingActionButtonHeapWrapper(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = FloatingActionButtonDefaults.extendedFabShape,
    containerColor: Color = FloatingActionButtonDefaults.containerColor,
    contentColor: Color = contentColorFor(containerColor),
    elevation: FloatingActionButtonElevation = FloatingActionButtonDefaults.elevation(),
    interactionSource: MutableInteractionSource? = null,
    content: @Composable RowScope.() -> Unit,
) = ExtendedFloatingActionButton(tracked(onClick), modifier, shape, containerColor, contentColor, elevation, interactionSource, content)

/**
 * Calls the lower-case wrapper with the raw onClick, so tracked wraps it only once there and the
 * click is not instrumented twice. Both names take the same arguments.
 */
@Composable
fun ExtendedFloatingActionButtonHeapWrapper(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = FloatingActionButtonDefaults.extendedFabShape,
    containerColor: Color = FloatingActionButtonDefaults.containerColor,
    contentColor: Color = contentColorFor(containerColor),
    elevation: FloatingActionButtonElevation = FloatingActionButtonDefaults.elevation(),
    interactionSource: MutableInteractionSource? = null,
    content: @Composable RowScope.() -> Unit,
) = extendedFloatingActionButtonHeapWrapper(onClick, modifier, shape, containerColor, contentColor, elevation, interactionSource, content)

/** A BasicTextField whose value changes are captured. */
@Composable
fun basicTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = TextStyle.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    interactionSource: MutableInteractionSource? = null,
    cursorBrush: androidx.compose.ui.graphics.Brush = androidx.compose.ui.graphics.SolidColor(Color.Black),
    decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit = { it() },
) = BasicTextField(
    value,
    ComposeInstrumentation.instrumentTextChange(currentComposer, false, InteractionKind.TOUCH, LocalIgnoreInteractions.current, onValueChange),
    modifier, enabled, readOnly, textStyle, keyboardOptions, keyboardActions, singleLine, maxLines, minLines,
    visualTransformation, onTextLayout, interactionSource, cursorBrush, decorationBox,
)

/** A clickable modifier whose clicks are captured; with enabled false it does not react. */
fun Modifier.instrumentClickableEnabled(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    onClick: () -> Unit,
): Modifier = instrumentModifierClickable(enabled = enabled, onClickLabel = onClickLabel, role = null, onClick = onClick)

/** A clickable modifier whose clicks are captured, with Compose's clickable parameters. */
fun Modifier.instrumentClickable(
    interactionSource: MutableInteractionSource? = null,
    indication: androidx.compose.foundation.Indication? = null,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: androidx.compose.ui.semantics.Role? = null,
    onClick: () -> Unit,
): Modifier = instrumentModifierClickable(interactionSource, indication, enabled, onClickLabel, role, onClick)

/**
 * The arguments are positional and follow OutlinedIconToggleButton's order, which places shape
 * before colors and border, unlike this wrapper's own parameter list. Reorder them only against
 * that signature. The border default depends on enabled and checked from this call.
 */
@Composable
fun OutlinedIconToggleButtonWrapper(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: androidx.compose.material3.IconToggleButtonColors = IconButtonDefaults.outlinedIconToggleButtonColors(),
    border: BorderStroke? = IconButtonDefaults.outlinedIconToggleButtonBorder(enabled, checked),
    shape: Shape = IconButtonDefaults.outlinedShape,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable () -> Unit,
) = androidx.compose.material3.OutlinedIconToggleButton(
    checked, trackedChange(onCheckedChange), modifier, enabled, shape, colors, border, interactionSource, content
)
