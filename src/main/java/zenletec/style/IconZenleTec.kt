package zenletec.style

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp

/**
 * A component that takes in a text and an icon.
 *
 * @param text The text to display inside the button.
 * @param icon The icon to display inside the button.
 * @param iconSize The size of the icon.
 * @param iconTint The tint to be applied on the icon.
 * @param contentDescription The content description.
 * @param modifier Modifier to be applied to layout.
 * @param textStyle [TextStyle] to apply to the text.
 * @param backgroundColor The [Color] to be used as the background's color.
 * @param endSpacing The padding to be applied to the end of the button.
 * @param contentPadding The [PaddingValues] to be applied to the components within the background.
 * @param contentSpacing The amount of horizontal spacing between list of images and list of text.
 * @param iconTextGap The amount of horizontal spacing between the icon and text.
 * @param verticalAlignment Determines the vertical positioning for both text and the icon.
 * @param maxLines The value to limit the maximum number of lines the text can span.
 * @param overflow Handling of text overflow.
 */
@Composable
public fun IconZenleTec(
  text: AnnotatedString,
  icon: Painter,
  iconSize: Dp = DefaultIconZenleTecStyle.iconSize,
  iconTint: Color = DefaultIconZenleTecStyle.iconTint(),
  contentDescription: String,
  modifier: Modifier = Modifier,
  textStyle: TextStyle = DefaultIconZenleTecStyle.textStyle(),
  backgroundColor: Color = DefaultIconZenleTecStyle.backgroundColor(),
  endSpacing: Dp = DefaultIconZenleTecStyle.endSpacing,
  contentPadding: PaddingValues = DefaultIconZenleTecStyle.contentPadding,
  contentSpacing: Dp = DefaultIconZenleTecStyle.contentSpacing,
  iconTextGap: Dp = DefaultIconZenleTecStyle.iconTextGap,
  verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
  maxLines: Int = DefaultIconZenleTecStyle.maxLines,
  overflow: TextOverflow = DefaultIconZenleTecStyle.overflow,
) {
  // The chip is an ImageZenleTec whose image list holds exactly one tinted icon. The same
  // iconSize is given both to ZenleTecIcon and to ImageZenleTec, so the drawn icon and the
  // size the chip is told about always match. Passing a different value to either call would break
  // that.
  ImageZenleTec(
    text = text,
    image = { ZenleTecIcon(icon, iconTint, contentDescription, iconSize) },
    modifier = modifier,
    style = textStyle,
    backgroundColor = backgroundColor,
    endSpacing = endSpacing,
    contentPadding = contentPadding,
    contentSpacing = contentSpacing,
    imageTextGap = iconTextGap,
    imageSize = iconSize,
    verticalAlignment = verticalAlignment,
    maxLines = maxLines,
    overflow = overflow,
  )
}

/**
 * A component that takes in a String [text] and an icon.
 * The [IconZenleTec] component will convert the [text] into [AnnotatedString].
 *
 * @param text The text to display inside the button.
 * @param icon The icon to display inside the button.
 * @param iconSize The size of the icon.
 * @param iconTint The tint to be applied on the icon.
 * @param contentDescription The content description.
 * @param modifier Modifier to be applied to layout.
 * @param textStyle [TextStyle] to apply to the text.
 * @param backgroundColor The [Color] to be used as the background's color.
 * @param endSpacing The padding to be applied to the end of the button.
 * @param contentPadding The [PaddingValues] to be applied to the components within the background.
 * @param contentSpacing The amount of horizontal spacing between list of images and list of text.
 * @param iconTextGap The amount of horizontal spacing between the icon and text.
 * @param verticalAlignment Determines the vertical positioning for both text and the icon.
 * @param maxLines The value to limit the maximum number of lines the text can span.
 * @param overflow Handling of text overflow.
 */
@Composable
public fun IconZenleTec(
  text: String,
  icon: Painter,
  iconSize: Dp = DefaultIconZenleTecStyle.iconSize,
  iconTint: Color = DefaultIconZenleTecStyle.iconTint(),
  contentDescription: String,
  modifier: Modifier = Modifier,
  textStyle: TextStyle = DefaultIconZenleTecStyle.textStyle(),
  backgroundColor: Color = DefaultIconZenleTecStyle.backgroundColor(),
  endSpacing: Dp = DefaultIconZenleTecStyle.endSpacing,
  contentPadding: PaddingValues = DefaultIconZenleTecStyle.contentPadding,
  contentSpacing: Dp = DefaultIconZenleTecStyle.contentSpacing,
  iconTextGap: Dp = DefaultIconZenleTecStyle.iconTextGap,
  verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
  maxLines: Int = DefaultIconZenleTecStyle.maxLines,
  overflow: TextOverflow = DefaultIconZenleTecStyle.overflow,
) {
  // Arguments are passed by position, so their order must match the AnnotatedString overload
  // exactly. endSpacing, contentSpacing and iconTextGap are all Dp, so swapping any two of them
  // still compiles but silently moves the spacing. The text becomes an AnnotatedString with no
  // span styles, so it renders as plain text in textStyle.
  IconZenleTec(
    AnnotatedString(text),
    icon,
    iconSize,
    iconTint,
    contentDescription,
    modifier,
    textStyle,
    backgroundColor,
    endSpacing,
    contentPadding,
    contentSpacing,
    iconTextGap,
    verticalAlignment,
    maxLines,
    overflow,
  )
}

/**
 * An icon in the [IconZenleTec] component.
 *
 * @param painter The icon to display.
 * @param iconTint The color to apply onto the icon.
 * @param contentDescription The content description.
 * @param iconSize The size of the icon.
 */
@Composable
public fun ZenleTecIcon(
  painter: Painter,
  iconTint: Color = DefaultIconZenleTecStyle.iconTint(),
  contentDescription: String,
  iconSize: Dp = DefaultIconZenleTecStyle.iconSize,
) {
  // Modifier.size sets width and height to the same iconSize, so a non-square painter is fitted
  // into a square box. Arguments go by position into Icon's painter, contentDescription, modifier
  // and tint parameters, so their order here matters.
  Icon(painter, contentDescription, Modifier.size(iconSize), iconTint)
}
