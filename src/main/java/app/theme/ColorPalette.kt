/*
 * Defines the app's fixed colors as top-level Compose Color values built from 32-bit ARGB Long
 * literals, then gives them role names in ColorPalette. The top-level slots are the single source
 * of each color: ColorPalette properties and getters only point back to them or, for overlays,
 * copy one with a new alpha, so editing a slot changes every role mapped to it. Slots marked
 * private reach no other file. ColorPalette's two slot mirrors must stay declared before the roles
 * that read them.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Flat palette values (ARGB).
 */
val colorSlot1 = Color(4294967295)
/**
 * Base of every scrim and dimmer in ColorPalette, which keep its color channels and swap in their
 * own alpha.
 */
val colorSlot2 = Color(4278190080)
/**
 * Shared by backgroundDark, backgroundInverse and textColor, so a change here moves all three.
 */
val colorSlot3 = Color(4279703576)
/**
 * Mirrored inside ColorPalette, and chartBackgroundDark reads it through that member.
 */
val colorSlot4 = Color(4280427299)

val colorSlot5 = Color(4281479987)
val colorSlot6 = Color(4282795847)
val colorSlot7 = Color(4284045657)
val colorSlot8 = Color(4285032552)
val colorSlot9 = Color(4285953654)

/**
 * Private top-level values like this one are visible only inside this file, so other files cannot
 * name them.
 */
private val colorSlot10 = Color(4287664272)
val colorSlot11 = Color(4289309097)
val colorSlot12 = Color(4290822336)
val colorSlot13 = Color(4292138196)
val colorSlot14 = Color(4293388263)

val colorSlot15 = Color(4294309365)
private val colorSlot16 = Color(4278196528)
private val colorSlot17 = Color(4278199361)
val colorSlot18 = Color(4278203486)
private val colorSlot19 = Color(4278208640)

private val colorSlot20 = Color(4278213533)
val colorSlot21 = Color(4278217648)
private val colorSlot22 = Color(4278221764)
val colorSlot23 = Color(4281112538)
private val colorSlot24 = Color(4282954480)

private val colorSlot25 = Color(4286695669)
private val colorSlot26 = Color(4289518328)
val colorSlot27 = Color(4291881980)
private val colorSlot28 = Color(4293720062)
val colorSlot29 = Color(4278524697)

val colorSlot30 = Color(4278790177)
val colorSlot31 = Color(4279253549)
private val colorSlot32 = Color(4279324986)
val colorSlot33 = Color(4279002691)
private val colorSlot34 = Color(4278613832)

/**
 * Backs brand, toggle, cursorColor and getColorSlot35 at once.
 */
val colorSlot35 = Color(4278224971)
val colorSlot36 = Color(4280853606)
private val colorSlot37 = Color(4283415937)
private val colorSlot38 = Color(4286042780)
val colorSlot39 = Color(4288603064)

val colorSlot40 = Color(4291293653)
val colorSlot41 = Color(4293393132)
private val colorSlot42 = Color(4281469696)
private val colorSlot43 = Color(4282716416)
private val colorSlot44 = Color(4284423424)

val colorSlot45 = Color(4286589696)
private val colorSlot46 = Color(4288428288)
val colorSlot47 = Color(4289873157)
val colorSlot48 = Color(4290795281)
val colorSlot49 = Color(4292507172)

private val colorSlot50 = Color(4293563951)
val colorSlot51 = Color(4294423603)
val colorSlot52 = Color(4294889047)
val colorSlot53 = Color(4294960546)
private val colorSlot54 = Color(4294964698)

private val colorSlot55 = Color(4281926146)
private val colorSlot56 = Color(4283302403)
val colorSlot57 = Color(4285203974)
val colorSlot58 = Color(4287566094)
val colorSlot59 = Color(4289601048)

val colorSlot60 = Color(4291176993)
val colorSlot61 = Color(4292687400)
val colorSlot62 = Color(4294335568)
private val colorSlot63 = Color(4294543746)
private val colorSlot64 = Color(4294683815)

private val colorSlot65 = Color(4294821827)
val colorSlot66 = Color(4294959326)
private val colorSlot67 = Color(4294963954)
private val colorSlot68 = Color(4279505974)
private val colorSlot69 = Color(4280098123)

val colorSlot70 = Color(4281084775)
private val colorSlot71 = Color(4282334349)
private val colorSlot72 = Color(4283583915)
val colorSlot73 = Color(4284570305)
val colorSlot74 = Color(4285688019)

val colorSlot75 = Color(4287464930)
private val colorSlot76 = Color(4289176044)
private val colorSlot77 = Color(4290689778)
private val colorSlot78 = Color(4292071670)
val colorSlot79 = Color(4293322490)

private val colorSlot80 = Color(4294243580)
private val colorSlot81 = Color(4278197275)
private val colorSlot82 = Color(4278200358)
private val colorSlot83 = Color(4278204983)
private val colorSlot84 = Color(4278210636)

private val colorSlot85 = Color(4278215775)
private val colorSlot86 = Color(4278219887)
private val colorSlot87 = Color(4278223998)
private val colorSlot88 = Color(4281049242)
private val colorSlot89 = Color(4283677108)

private val colorSlot90 = Color(4286303946)
private val colorSlot91 = Color(4288864220)
private val colorSlot92 = Color(4290900206)
private val colorSlot93 = Color(4293131000)

/**
 * The palette under the names the theme and screens use. Each family runs from dark to light:
 * grays 1-15 (white and black first), blue 16-28, green 29-41, orange 42-54, red 55-67, purple
 * 68-80, teal 81-93. The brand is the green family.
 */
object ColorPalette {
    // Slots some screens read directly (declared first: the names below resolve to these)
    val colorSlot4 = app.theme.colorSlot4
    // The app.theme prefix reaches the top-level value, since an unqualified name here would refer
    // to this member itself. Object properties initialize top to bottom, so moving these two below
    // tapDark, separatorInverse or chartBackgroundDark would have those roles read them before
    // they are set.
    val colorSlot5 = app.theme.colorSlot5

    // Neutrals
    val background = colorSlot1
    // backgroundDark and backgroundInverse are separate names for one slot, so either can be
    // pointed at another slot without touching the other.
    val backgroundDark = colorSlot3
    val backgroundInverse = colorSlot3
    val reversed = colorSlot1
    val labelInverse = colorSlot1
    val fillDefault = colorSlot15
    val chartBackground = colorSlot15
    val chartBackgroundDark = colorSlot4
    val strokeDefault = colorSlot13
    val strokeDefaultDark = colorSlot6
    val separatorInverse = colorSlot5
    val separatorInverseDark = colorSlot13
    val inactive = colorSlot12
    val tertiary = colorSlot9
    val tertiaryInverse = colorSlot11
    val tap = colorSlot14
    val tapDark = colorSlot5
    val tapInverse = colorSlot6
    val textColor = colorSlot3
    val placeholderColor = colorSlot9

    // Overlays
    val scrim = colorSlot2.copy(alpha = 0.32f)
    // copy replaces only alpha, so 0.6 keeps colorSlot2's channels at 60% opacity, against 0.32
    // for scrim; scrimBaseLight and scrimBaseDark repeat the values of scrim and scrimDark.
    val scrimDark = colorSlot2.copy(alpha = 0.6f)
    val scrimBaseLight = colorSlot2.copy(alpha = 0.32f)
    val scrimBaseDark = colorSlot2.copy(alpha = 0.6f)
    val dimmer = colorSlot2.copy(alpha = 0.4f)
    val dimmerDark = colorSlot2.copy(alpha = 0.6f)

    // Brand (green)
    val brand = colorSlot35
    val brandTint = colorSlot41
    val brandTintDark = colorSlot31
    val successTint = colorSlot40
    val toggle = colorSlot35
    val toggleTap = colorSlot33
    val toggleDark = colorSlot36
    // toggleInactiveDark is the one role in the brand group that reads a gray slot rather than a
    // green one.
    val toggleInactiveDark = colorSlot7
    val cursorColor = colorSlot35

    // Links and focus (blue)
    val map = colorSlot21
    val focus = colorSlot23

    // Warning (orange)
    val warning = colorSlot47
    val tapWarning = colorSlot48
    val warningTint = colorSlot53
    val warningTintDark = colorSlot45

    // Error (red)
    val error = colorSlot61
    val errorDark = colorSlot62
    val errorTint = colorSlot66
    val errorTintDark = colorSlot57

    // Accent (purple)
    val COLOR_SLOT_7_4 = colorSlot74

    // These getters read the top-level slot on each call: getColorSlot35, getColorSlot47 and
    // getColorSlot61 give the same values as brand, warning and error, while getAccentColor
    // returns colorSlot73 and COLOR_SLOT_7_4 holds colorSlot74.
    fun getAccentColor() = colorSlot73
    fun getColorSlot9() = colorSlot9
    fun getColorSlot35() = colorSlot35
    fun getColorSlot47() = colorSlot47
    fun getColorSlot61() = colorSlot61
}
