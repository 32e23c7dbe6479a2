/*
 * Defines a fixed palette of named Compose colors grouped by hue, each built from a 32-bit ARGB
 * literal. Every entry is a read-only property whose getter builds a new Color on each read, so
 * the object holds no state and no call order matters. Most hues share one layout: numbered steps
 * 50 and 100 to 900, then accent steps A100, A200, A400 and A700. Brown, grey and blue_grey have
 * no accent steps, and grey has two extra entries. Callers read a property by name, for example
 * MaterialColors.teal_500, and pass the result to any Compose API that takes a Color.
 */
package com.pelrafen.an4.ui.utils

import androidx.compose.ui.graphics.Color

/**
 * Kotlin creates this singleton on first access. Since every member is a computed getter with no
 * backing field, that creation stores no color data. Two reads of the same property give equal
 * Color values under ==, because Compose's Color is a value class compared by its packed value.
 * Adding a hue means adding properties by hand in the same style, since nothing here generates or
 * lists the entries.
 */
object MaterialColors {

    /**
     * Each literal starts with 0xFF and is larger than Int.MAX_VALUE, so Kotlin types it as Long
     * and the Color(Long) overload is chosen. That overload reads the low 32 bits as alpha, red,
     * green and blue bytes in that order. A new entry written with a leading 00 instead of FF
     * would fit in an Int and select Color(Int), which reads the same ARGB layout, so the color
     * would be fully transparent.
     */
    val red_50: Color
        get() = Color(0xFFFDE0DC)
    val red_100: Color
        get() = Color(0xFFF9BDBB)
    val red_200: Color
        get() = Color(0xFFF69988)
    val red_300: Color
        get() = Color(0xFFF36C60)
    val red_400: Color
        get() = Color(0xFFE84E40)
    /**
     * Worked example of how a literal turns into channels: 0xFFE51C23 splits into alpha 0xFF = 255
     * (opaque), red 0xE5 = 229, green 0x1C = 28 and blue 0x23 = 35. Compose stores these as float
     * components in the sRGB space, with each byte divided by 255, so red here is about 0.898.
     */
    val red_500: Color
        get() = Color(0xFFE51C23)
    val red_600: Color
        get() = Color(0xFFDD191D)
    val red_700: Color
        get() = Color(0xFFD01716)
    val red_800: Color
        get() = Color(0xFFC41411)
    val red_900: Color
        get() = Color(0xFFB0120A)
    /**
     * The accent entries come after the numbered run in each full hue group and use the A prefix
     * with steps 100, 200, 400 and 700 only. There is no A300, A500 or A900, so code that builds a
     * property name from a step number has to skip those gaps.
     */
    val red_A100: Color
        get() = Color(0xFFFF7997)
    val red_A200: Color
        get() = Color(0xFFFF5177)
    val red_A400: Color
        get() = Color(0xFFFF2D6F)
    val red_A700: Color
        get() = Color(0xFFE00032)

    /**
     * Pink follows the same fourteen-entry layout as red, ten numbered steps and four accents.
     * Each group is independent, so changing one hue's literal affects only callers that read that
     * exact property.
     */
    val pink_50: Color
        get() = Color(0xFFFCE4EC)
    val pink_100: Color
        get() = Color(0xFFF8BBD0)
    val pink_200: Color
        get() = Color(0xFFF48FB1)
    val pink_300: Color
        get() = Color(0xFFF06292)
    val pink_400: Color
        get() = Color(0xFFEC407A)
    val pink_500: Color
        get() = Color(0xFFE91E63)
    val pink_600: Color
        get() = Color(0xFFD81B60)
    val pink_700: Color
        get() = Color(0xFFC2185B)
    val pink_800: Color
        get() = Color(0xFFAD1457)
    val pink_900: Color
        get() = Color(0xFF880E4F)
    val pink_A100: Color
        get() = Color(0xFFFF80AB)
    val pink_A200: Color
        get() = Color(0xFFFF4081)
    val pink_A400: Color
        get() = Color(0xFFF50057)
    val pink_A700: Color
        get() = Color(0xFFC51162)

    val purple_50: Color
        get() = Color(0xFFF3E5F5)
    val purple_100: Color
        get() = Color(0xFFE1BEE7)
    val purple_200: Color
        get() = Color(0xFFCE93D8)
    val purple_300: Color
        get() = Color(0xFFBA68C8)
    val purple_400: Color
        get() = Color(0xFFAB47BC)
    val purple_500: Color
        get() = Color(0xFF9C27B0)
    val purple_600: Color
        get() = Color(0xFF8E24AA)
    val purple_700: Color
        get() = Color(0xFF7B1FA2)
    val purple_800: Color
        get() = Color(0xFF6A1B9A)
    val purple_900: Color
        get() = Color(0xFF4A148C)
    val purple_A100: Color
        get() = Color(0xFFEA80FC)
    val purple_A200: Color
        get() = Color(0xFFE040FB)
    val purple_A400: Color
        get() = Color(0xFFD500F9)
    val purple_A700: Color
        get() = Color(0xFFAA00FF)

    /**
     * Two-word hue names keep an underscore between the words, so the property is deep_purple_500
     * and not deepPurple_500. Any lookup that maps a hue name to a property must match this
     * spelling exactly.
     */
    val deep_purple_50: Color
        get() = Color(0xFFEDE7F6)
    val deep_purple_100: Color
        get() = Color(0xFFD1C4E9)
    val deep_purple_200: Color
        get() = Color(0xFFB39DDB)
    val deep_purple_300: Color
        get() = Color(0xFF9575CD)
    val deep_purple_400: Color
        get() = Color(0xFF7E57C2)
    val deep_purple_500: Color
        get() = Color(0xFF673AB7)
    val deep_purple_600: Color
        get() = Color(0xFF5E35B1)
    val deep_purple_700: Color
        get() = Color(0xFF512DA8)
    val deep_purple_800: Color
        get() = Color(0xFF4527A0)
    val deep_purple_900: Color
        get() = Color(0xFF311B92)
    val deep_purple_A100: Color
        get() = Color(0xFFB388FF)
    val deep_purple_A200: Color
        get() = Color(0xFF7C4DFF)
    val deep_purple_A400: Color
        get() = Color(0xFF651FFF)
    val deep_purple_A700: Color
        get() = Color(0xFF6200EA)

    val indigo_50: Color
        get() = Color(0xFFE8EAF6)
    val indigo_100: Color
        get() = Color(0xFFC5CAE9)
    val indigo_200: Color
        get() = Color(0xFF9FA8DA)
    val indigo_300: Color
        get() = Color(0xFF7986CB)
    val indigo_400: Color
        get() = Color(0xFF5C6BC0)
    val indigo_500: Color
        get() = Color(0xFF3F51B5)
    val indigo_600: Color
        get() = Color(0xFF3949AB)
    val indigo_700: Color
        get() = Color(0xFF303F9F)
    val indigo_800: Color
        get() = Color(0xFF283593)
    val indigo_900: Color
        get() = Color(0xFF1A237E)
    val indigo_A100: Color
        get() = Color(0xFF8C9EFF)
    val indigo_A200: Color
        get() = Color(0xFF536DFE)
    val indigo_A400: Color
        get() = Color(0xFF3D5AFE)
    val indigo_A700: Color
        get() = Color(0xFF304FFE)

    /**
     * The blue and light_blue groups are separate sets of literals. Neither group is computed from
     * the other, so editing blue_500 leaves every light_blue entry unchanged.
     */
    val blue_50: Color
        get() = Color(0xFFE7E9FD)
    val blue_100: Color
        get() = Color(0xFFD0D9FF)
    val blue_200: Color
        get() = Color(0xFFAFBFFF)
    val blue_300: Color
        get() = Color(0xFF91A7FF)
    val blue_400: Color
        get() = Color(0xFF738FFE)
    val blue_500: Color
        get() = Color(0xFF5677FC)
    val blue_600: Color
        get() = Color(0xFF4E6CEF)
    val blue_700: Color
        get() = Color(0xFF455EDE)
    val blue_800: Color
        get() = Color(0xFF3B50CE)
    val blue_900: Color
        get() = Color(0xFF2A36B1)
    val blue_A100: Color
        get() = Color(0xFFA6BAFF)
    val blue_A200: Color
        get() = Color(0xFF6889FF)
    val blue_A400: Color
        get() = Color(0xFF4D73FF)
    val blue_A700: Color
        get() = Color(0xFF4D69FF)

    /**
     * Light blue has the full fourteen entries. Like every entry here, its values are fixed at
     * compile time and do not follow the system theme or dark mode.
     */
    val light_blue_50: Color
        get() = Color(0xFFE1F5FE)
    val light_blue_100: Color
        get() = Color(0xFFB3E5FC)
    val light_blue_200: Color
        get() = Color(0xFF81D4FA)
    val light_blue_300: Color
        get() = Color(0xFF4FC3F7)
    val light_blue_400: Color
        get() = Color(0xFF29B6F6)
    val light_blue_500: Color
        get() = Color(0xFF03A9F4)
    val light_blue_600: Color
        get() = Color(0xFF039BE5)
    val light_blue_700: Color
        get() = Color(0xFF0288D1)
    val light_blue_800: Color
        get() = Color(0xFF0277BD)
    val light_blue_900: Color
        get() = Color(0xFF01579B)
    val light_blue_A100: Color
        get() = Color(0xFF80D8FF)
    val light_blue_A200: Color
        get() = Color(0xFF40C4FF)
    val light_blue_A400: Color
        get() = Color(0xFF00B0FF)
    val light_blue_A700: Color
        get() = Color(0xFF0091EA)

    val cyan_50: Color
        get() = Color(0xFFE0F7FA)
    val cyan_100: Color
        get() = Color(0xFFB2EBF2)
    val cyan_200: Color
        get() = Color(0xFF80DEEA)
    val cyan_300: Color
        get() = Color(0xFF4DD0E1)
    val cyan_400: Color
        get() = Color(0xFF26C6DA)
    val cyan_500: Color
        get() = Color(0xFF00BCD4)
    val cyan_600: Color
        get() = Color(0xFF00ACC1)
    val cyan_700: Color
        get() = Color(0xFF0097A7)
    val cyan_800: Color
        get() = Color(0xFF00838F)
    val cyan_900: Color
        get() = Color(0xFF006064)
    val cyan_A100: Color
        get() = Color(0xFF84FFFF)
    val cyan_A200: Color
        get() = Color(0xFF18FFFF)
    val cyan_A400: Color
        get() = Color(0xFF00E5FF)
    val cyan_A700: Color
        get() = Color(0xFF00B8D4)

    val teal_50: Color
        get() = Color(0xFFE0F2F1)
    val teal_100: Color
        get() = Color(0xFFB2DFDB)
    val teal_200: Color
        get() = Color(0xFF80CBC4)
    val teal_300: Color
        get() = Color(0xFF4DB6AC)
    val teal_400: Color
        get() = Color(0xFF26A69A)
    val teal_500: Color
        get() = Color(0xFF009688)
    val teal_600: Color
        get() = Color(0xFF00897B)
    val teal_700: Color
        get() = Color(0xFF00796B)
    val teal_800: Color
        get() = Color(0xFF00695C)
    val teal_900: Color
        get() = Color(0xFF004D40)
    val teal_A100: Color
        get() = Color(0xFFA7FFEB)
    val teal_A200: Color
        get() = Color(0xFF64FFDA)
    val teal_A400: Color
        get() = Color(0xFF1DE9B6)
    val teal_A700: Color
        get() = Color(0xFF00BFA5)

    /**
     * Green keeps the same step names as the other full groups. The getters do no blending or
     * interpolation, so any shade between two steps has to be computed by the caller, for example
     * with Compose's lerp on two of these colors.
     */
    val green_50: Color
        get() = Color(0xFFD0F8CE)
    val green_100: Color
        get() = Color(0xFFA3E9A4)
    val green_200: Color
        get() = Color(0xFF72D572)
    val green_300: Color
        get() = Color(0xFF42BD41)
    val green_400: Color
        get() = Color(0xFF2BAF2B)
    val green_500: Color
        get() = Color(0xFF259B24)
    val green_600: Color
        get() = Color(0xFF0A8F08)
    val green_700: Color
        get() = Color(0xFF0A7E07)
    val green_800: Color
        get() = Color(0xFF056F00)
    val green_900: Color
        get() = Color(0xFF0D5302)
    val green_A100: Color
        get() = Color(0xFFA2F78D)
    val green_A200: Color
        get() = Color(0xFF5AF158)
    val green_A400: Color
        get() = Color(0xFF14E715)
    val green_A700: Color
        get() = Color(0xFF12C700)

    val light_green_50: Color
        get() = Color(0xFFF1F8E9)
    val light_green_100: Color
        get() = Color(0xFFDCEDC8)
    val light_green_200: Color
        get() = Color(0xFFC5E1A5)
    val light_green_300: Color
        get() = Color(0xFFAED581)
    val light_green_400: Color
        get() = Color(0xFF9CCC65)
    val light_green_500: Color
        get() = Color(0xFF8BC34A)
    val light_green_600: Color
        get() = Color(0xFF7CB342)
    val light_green_700: Color
        get() = Color(0xFF689F38)
    val light_green_800: Color
        get() = Color(0xFF558B2F)
    val light_green_900: Color
        get() = Color(0xFF33691E)
    val light_green_A100: Color
        get() = Color(0xFFCCFF90)
    val light_green_A200: Color
        get() = Color(0xFFB2FF59)
    val light_green_A400: Color
        get() = Color(0xFF76FF03)
    val light_green_A700: Color
        get() = Color(0xFF64DD17)

    val lime_50: Color
        get() = Color(0xFFF9FBE7)
    val lime_100: Color
        get() = Color(0xFFF0F4C3)
    val lime_200: Color
        get() = Color(0xFFE6EE9C)
    val lime_300: Color
        get() = Color(0xFFDCE775)
    val lime_400: Color
        get() = Color(0xFFD4E157)
    val lime_500: Color
        get() = Color(0xFFCDDC39)
    val lime_600: Color
        get() = Color(0xFFC0CA33)
    val lime_700: Color
        get() = Color(0xFFAFB42B)
    val lime_800: Color
        get() = Color(0xFF9E9D24)
    val lime_900: Color
        get() = Color(0xFF827717)
    val lime_A100: Color
        get() = Color(0xFFF4FF81)
    val lime_A200: Color
        get() = Color(0xFFEEFF41)
    val lime_A400: Color
        get() = Color(0xFFC6FF00)
    val lime_A700: Color
        get() = Color(0xFFAEEA00)

    val yellow_50: Color
        get() = Color(0xFFFFFDE7)
    val yellow_100: Color
        get() = Color(0xFFFFF9C4)
    val yellow_200: Color
        get() = Color(0xFFFFF59D)
    val yellow_300: Color
        get() = Color(0xFFFFF176)
    val yellow_400: Color
        get() = Color(0xFFFFEE58)
    val yellow_500: Color
        get() = Color(0xFFFFEB3B)
    val yellow_600: Color
        get() = Color(0xFFFDD835)
    val yellow_700: Color
        get() = Color(0xFFFBC02D)
    val yellow_800: Color
        get() = Color(0xFFF9A825)
    val yellow_900: Color
        get() = Color(0xFFF57F17)
    val yellow_A100: Color
        get() = Color(0xFFFFFF8D)
    /**
     * This accent uses the top value 0xFF for both red and green and 0x00 for blue, the far edge
     * of the 8-bit range, so lightening it any further in code would clamp.
     */
    val yellow_A200: Color
        get() = Color(0xFFFFFF00)
    val yellow_A400: Color
        get() = Color(0xFFFFEA00)
    val yellow_A700: Color
        get() = Color(0xFFFFD600)

    val amber_50: Color
        get() = Color(0xFFFFF8E1)
    val amber_100: Color
        get() = Color(0xFFFFECB3)
    val amber_200: Color
        get() = Color(0xFFFFE082)
    val amber_300: Color
        get() = Color(0xFFFFD54F)
    val amber_400: Color
        get() = Color(0xFFFFCA28)
    val amber_500: Color
        get() = Color(0xFFFFC107)
    val amber_600: Color
        get() = Color(0xFFFFB300)
    val amber_700: Color
        get() = Color(0xFFFFA000)
    val amber_800: Color
        get() = Color(0xFFFF8F00)
    val amber_900: Color
        get() = Color(0xFFFF6F00)
    val amber_A100: Color
        get() = Color(0xFFFFE57F)
    val amber_A200: Color
        get() = Color(0xFFFFD740)
    val amber_A400: Color
        get() = Color(0xFFFFC400)
    val amber_A700: Color
        get() = Color(0xFFFFAB00)

    val orange_50: Color
        get() = Color(0xFFFFF3E0)
    val orange_100: Color
        get() = Color(0xFFFFE0B2)
    val orange_200: Color
        get() = Color(0xFFFFCC80)
    val orange_300: Color
        get() = Color(0xFFFFB74D)
    val orange_400: Color
        get() = Color(0xFFFFA726)
    val orange_500: Color
        get() = Color(0xFFFF9800)
    val orange_600: Color
        get() = Color(0xFFFB8C00)
    val orange_700: Color
        get() = Color(0xFFF57C00)
    val orange_800: Color
        get() = Color(0xFFEF6C00)
    val orange_900: Color
        get() = Color(0xFFE65100)
    val orange_A100: Color
        get() = Color(0xFFFFD180)
    val orange_A200: Color
        get() = Color(0xFFFFAB40)
    val orange_A400: Color
        get() = Color(0xFFFF9100)
    val orange_A700: Color
        get() = Color(0xFFFF6D00)

    val deep_orange_50: Color
        get() = Color(0xFFFBE9E7)
    val deep_orange_100: Color
        get() = Color(0xFFFFCCBC)
    val deep_orange_200: Color
        get() = Color(0xFFFFAB91)
    val deep_orange_300: Color
        get() = Color(0xFFFF8A65)
    val deep_orange_400: Color
        get() = Color(0xFFFF7043)
    val deep_orange_500: Color
        get() = Color(0xFFFF5722)
    val deep_orange_600: Color
        get() = Color(0xFFF4511E)
    val deep_orange_700: Color
        get() = Color(0xFFE64A19)
    val deep_orange_800: Color
        get() = Color(0xFFD84315)
    val deep_orange_900: Color
        get() = Color(0xFFBF360C)
    val deep_orange_A100: Color
        get() = Color(0xFFFF9E80)
    val deep_orange_A200: Color
        get() = Color(0xFFFF6E40)
    val deep_orange_A400: Color
        get() = Color(0xFFFF3D00)
    val deep_orange_A700: Color
        get() = Color(0xFFDD2C00)

    /**
     * Brown stops at brown_900 and has no accent properties. A reference such as brown_A100 does
     * not compile, so code that iterates hue and step names must treat brown as a ten-entry group.
     */
    val brown_50: Color
        get() = Color(0xFFEFEBE9)
    val brown_100: Color
        get() = Color(0xFFD7CCC8)
    val brown_200: Color
        get() = Color(0xFFBCAAA4)
    val brown_300: Color
        get() = Color(0xFFA1887F)
    val brown_400: Color
        get() = Color(0xFF8D6E63)
    val brown_500: Color
        get() = Color(0xFF795548)
    val brown_600: Color
        get() = Color(0xFF6D4C41)
    val brown_700: Color
        get() = Color(0xFF5D4037)
    val brown_800: Color
        get() = Color(0xFF4E342E)
    val brown_900: Color
        get() = Color(0xFF3E2723)

    /**
     * Grey has the ten numbered steps and no accents, followed by two entries outside the numbered
     * run.
     */
    val grey_50: Color
        get() = Color(0xFFFAFAFA)
    val grey_100: Color
        get() = Color(0xFFF5F5F5)
    val grey_200: Color
        get() = Color(0xFFEEEEEE)
    val grey_300: Color
        get() = Color(0xFFE0E0E0)
    val grey_400: Color
        get() = Color(0xFFBDBDBD)
    val grey_500: Color
        get() = Color(0xFF9E9E9E)
    val grey_600: Color
        get() = Color(0xFF757575)
    val grey_700: Color
        get() = Color(0xFF616161)
    val grey_800: Color
        get() = Color(0xFF424242)
    val grey_900: Color
        get() = Color(0xFF212121)
    /**
     * Every RGB byte here is zero with full alpha, so this is opaque black. Because no numbered
     * step follows it, the suffix letter is the only thing that tells it apart from the next
     * entry.
     */
    val grey_1000b: Color
        get() = Color(0xFF000000)
    /**
     * All four bytes are 0xFF, so this is opaque white. It shares the 1000 step with the entry
     * above, which means any lookup by step number alone gets two matches and needs the suffix to
     * choose one.
     */
    val grey_1000w: Color
        get() = Color(0xFFFFFFFF)

    /**
     * Blue grey has ten numbered entries and no accents, matching brown's layout and not the
     * fourteen-entry groups.
     */
    val blue_grey_50: Color
        get() = Color(0xFFECEFF1)
    val blue_grey_100: Color
        get() = Color(0xFFCFD8DC)
    val blue_grey_200: Color
        get() = Color(0xFFB0BEC5)
    val blue_grey_300: Color
        get() = Color(0xFF90A4AE)
    val blue_grey_400: Color
        get() = Color(0xFF78909C)
    val blue_grey_500: Color
        get() = Color(0xFF607D8B)
    val blue_grey_600: Color
        get() = Color(0xFF546E7A)
    val blue_grey_700: Color
        get() = Color(0xFF455A64)
    val blue_grey_800: Color
        get() = Color(0xFF37474F)
    /**
     * This is the last property in the object. Like every other entry, it rebuilds its Color on
     * each read and keeps full alpha from the 0xFF prefix.
     */
    val blue_grey_900: Color
        get() = Color(0xFF263238)
}
