/*
 * Builds one Material 3 Typography in which every role set here uses a single font family of five
 * weights, each with its own size and letter spacing. Roles not passed to the constructor, such as
 * headlineLarge and labelMedium, keep the library's default styles and so do not use this font
 * family.
 */
package com.pelrafen.an4.ui.utils.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.pelrafen.an4.R

/**
 * run evaluates once, when the top-level value is first initialized, and the font family stays
 * local, so it can be reached only through the styles built here.
 */
val axxonTypography: Typography = run {
    // Each font resource is registered under one FontWeight, and a style's fontWeight picks among
    // these five; FontWeight.Medium, used by titleLarge, titleSmall and labelLarge, has no Font of
    // its own here, so Compose resolves it to one of the five.
    val museoSansRussianFontFamily = FontFamily(
        Font(R.font.museo_sans_cyrl_100, weight = FontWeight.Thin),
        Font(R.font.museo_sans_cyrl_300, weight = FontWeight.Light),
        Font(R.font.museo_sans_cyrl_500, weight = FontWeight.Normal),
        Font(R.font.museo_sans_cyrl_700, weight = FontWeight.SemiBold),
        Font(R.font.museo_sans_cyrl_900, weight = FontWeight.Black),
    )

    // Letter spacing is in sp, so it scales with font size settings just as the text does; the
    // display roles take negative values, such as -1.5.sp on 96.sp, which pull their large glyphs
    // closer together.
    Typography(
        displayLarge = TextStyle(
            fontFamily = museoSansRussianFontFamily,
            fontWeight = FontWeight.Light,
            fontSize = 96.sp,
            letterSpacing = (-1.5).sp,
        ),
        displayMedium = TextStyle(
            fontFamily = museoSansRussianFontFamily,
            fontWeight = FontWeight.Light,
            fontSize = 60.sp,
            letterSpacing = (-0.5).sp
        ),
        displaySmall = TextStyle(
            fontFamily = museoSansRussianFontFamily,
            fontWeight = FontWeight.Normal,
            fontSize = 48.sp,
            letterSpacing = 0.sp
        ),
        headlineMedium = TextStyle(
            fontFamily = museoSansRussianFontFamily,
            fontWeight = FontWeight.Normal,
            fontSize = 34.sp,
            letterSpacing = 0.25.sp
        ),
        headlineSmall = TextStyle(
            fontFamily = museoSansRussianFontFamily,
            fontWeight = FontWeight.Normal,
            fontSize = 24.sp,
            letterSpacing = 0.sp
        ),
        titleLarge = TextStyle(
            fontFamily = museoSansRussianFontFamily,
            fontWeight = FontWeight.Medium,
            fontSize = 20.sp,
            letterSpacing = 0.15.sp
        ),
        titleMedium = TextStyle(
            fontFamily = museoSansRussianFontFamily,
            fontWeight = FontWeight.Normal,
            fontSize = 16.sp,
            letterSpacing = 0.15.sp
        ),
        titleSmall = TextStyle(
            fontFamily = museoSansRussianFontFamily,
            fontWeight = FontWeight.Medium,
            fontSize = 14.sp,
            letterSpacing = 0.1.sp
        ),
        bodyLarge = TextStyle(
            fontFamily = museoSansRussianFontFamily,
            fontWeight = FontWeight.Normal,
            fontSize = 16.sp,
            letterSpacing = 0.5.sp
        ),
        bodyMedium = TextStyle(
            fontFamily = museoSansRussianFontFamily,
            fontWeight = FontWeight.Normal,
            fontSize = 14.sp,
            letterSpacing = 0.25.sp
        ),
        bodySmall = TextStyle(
            fontFamily = museoSansRussianFontFamily,
            fontWeight = FontWeight.Normal,
            fontSize = 12.sp,
            letterSpacing = 0.4.sp
        ),
        labelLarge = TextStyle(
            fontFamily = museoSansRussianFontFamily,
            fontWeight = FontWeight.Medium,
            fontSize = 14.sp,
            letterSpacing = 1.25.sp
        ),
        labelSmall = TextStyle(
            fontFamily = museoSansRussianFontFamily,
            fontWeight = FontWeight.Normal,
            fontSize = 10.sp,
            letterSpacing = 1.5.sp
        )
    )
}
