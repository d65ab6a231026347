/*
 * Defines one nested color tree and two instances of it, a light set and a dark set. Both sets
 * have the same shape and differ only in which palette entries fill each leaf. A consumer picks
 * one instance and reads a color by its path, such as background.surface.fill.subtle.
 */
package com.norletix.go_app.theme

import androidx.compose.ui.graphics.Color
import app.theme.ColorPalette
import app.theme.colorSlot1
import app.theme.colorSlot11
import app.theme.colorSlot13
import app.theme.colorSlot2
import app.theme.colorSlot5
import app.theme.colorSlot6
import app.theme.colorSlot7
import app.theme.colorSlot9
import app.theme.colorSlot36
import app.theme.colorSlot75
import app.theme.colorSlot79

/**
 * The design-token palette that Color.kt reads (defaultColors for the light set, darkColors for
 * the dark one), grouped as the tokens are named: background, neutral, red, alert and stroke. The
 * values are the shared palette's (app.theme.ColorPalette and its numbered slots: grays 1-15, blue
 * 16-28, green 29-41, orange 42-54, red 55-67, purple 68-80).
 */
class PaletteColors(
    val background: Background,
    val neutral: Neutral,
    val red: Red,
    val alert: Alert,
    val stroke: Stroke,
) {
    /**
     * Every level is a plain class of vals with no defaults, so adding a field means giving it a
     * value in both defaultColors and darkColors.
     */
    class Background(
        val divider: Color,
        val lightFill: Color,
        val warningFill: Color,
        val selection: Selection,
        val surface: Surface,
    )

    class Selection(val active: Active, val idle: Idle)
    class Active(val hover: Color)
    class Idle(val tint: Color)

    class Surface(val content: Content, val fill: Fill)
    class Content(val onSurface: Color)
    class Fill(val muted: Color, val strong: Color, val subtle: Color)

    class Neutral(
        val black: Color,
        val darkGray: Color,
        val lightGray: Color,
        val midGray: Color,
        val white: Color,
    )

    /**
     * Each of these wraps one color. In both sets critical is the same entry as errorStroke and
     * negativeStroke (error or errorDark), while negativeFill takes the matching error tint.
     */
    class Red(val critical: Color)
    class Alert(val negativeFill: Color)

    /**
     * lightTone is reached through accent.purpleAccent. The light set fills it with slot 79 and
     * the dark set with slot 75, both in the purple range.
     */
    class Stroke(val accent: Accent, val state: State)
    class Accent(val purpleAccent: Tone)
    class Tone(val lightTone: Color)
    class State(
        val errorStroke: Color,
        val linkStroke: Color,
        val negativeStroke: Color,
        val positiveStroke: Color,
        val warningStroke: Color,
    )
}

/**
 * This object is private to the file, and both palettes pass this same instance, so the grays do
 * not change between light and dark.
 */
private val neutral = PaletteColors.Neutral(
    black = colorSlot2,
    darkGray = colorSlot6,
    lightGray = colorSlot13,
    midGray = colorSlot9,
    white = colorSlot1,
)

/**
 * Light set. The hover and tint colors and the surface fills come from named ColorPalette entries
 * rather than numbered slots.
 */
internal val defaultColors = PaletteColors(
    background = PaletteColors.Background(
        divider = ColorPalette.strokeDefault,
        lightFill = ColorPalette.chartBackground,
        warningFill = ColorPalette.warningTint,
        selection = PaletteColors.Selection(
            active = PaletteColors.Active(hover = ColorPalette.tap),
            idle = PaletteColors.Idle(tint = ColorPalette.brandTint),
        ),
        surface = PaletteColors.Surface(
            content = PaletteColors.Content(onSurface = ColorPalette.textColor),
            fill = PaletteColors.Fill(
                muted = ColorPalette.inactive,
                strong = ColorPalette.tertiary,
                subtle = ColorPalette.fillDefault,
            ),
        ),
    ),
    neutral = neutral,
    red = PaletteColors.Red(critical = ColorPalette.error),
    alert = PaletteColors.Alert(negativeFill = ColorPalette.errorTint),
    stroke = PaletteColors.Stroke(
        accent = PaletteColors.Accent(purpleAccent = PaletteColors.Tone(lightTone = colorSlot79)),
        state = PaletteColors.State(
            errorStroke = ColorPalette.error,
            linkStroke = ColorPalette.focus,
            negativeStroke = ColorPalette.error,
            positiveStroke = ColorPalette.brand,
            warningStroke = ColorPalette.warning,
        ),
    ),
)

/**
 * Dark set, mostly the Dark variants of the light set's entries. Numbered slots fill the surface
 * fills (7, 11, 5) and positiveStroke (36, in the green range). linkStroke and warningStroke reuse
 * the light entries focus and warning unchanged.
 */
internal val darkColors = PaletteColors(
    background = PaletteColors.Background(
        divider = ColorPalette.strokeDefaultDark,
        lightFill = ColorPalette.chartBackgroundDark,
        warningFill = ColorPalette.warningTintDark,
        selection = PaletteColors.Selection(
            active = PaletteColors.Active(hover = ColorPalette.tapDark),
            idle = PaletteColors.Idle(tint = ColorPalette.brandTintDark),
        ),
        surface = PaletteColors.Surface(
            content = PaletteColors.Content(onSurface = ColorPalette.reversed),
            fill = PaletteColors.Fill(
                muted = colorSlot7,
                strong = colorSlot11,
                subtle = colorSlot5,
            ),
        ),
    ),
    neutral = neutral,
    red = PaletteColors.Red(critical = ColorPalette.errorDark),
    alert = PaletteColors.Alert(negativeFill = ColorPalette.errorTintDark),
    stroke = PaletteColors.Stroke(
        accent = PaletteColors.Accent(purpleAccent = PaletteColors.Tone(lightTone = colorSlot75)),
        state = PaletteColors.State(
            errorStroke = ColorPalette.errorDark,
            linkStroke = ColorPalette.focus,
            negativeStroke = ColorPalette.errorDark,
            positiveStroke = colorSlot36,
            warningStroke = ColorPalette.warning,
        ),
    ),
)
