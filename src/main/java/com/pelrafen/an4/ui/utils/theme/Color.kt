/*
 * Defines six opaque Compose color palettes as top-level constants: light and dark, each at a
 * base, MediumContrast and HighContrast level, told apart by name suffix. Each palette holds the
 * same 35 roles in the same order. Nothing here chooses among them, so callers pick a set by name,
 * and a new role must be added to all six to keep them parallel. Within one mode, background and
 * surface-container values stay fixed across contrast levels. Accent and on-colors move apart as
 * contrast rises.
 */
package com.pelrafen.an4.ui.utils.theme

import androidx.compose.ui.graphics.Color

/**
 * Color(Long) reads the literal as ARGB, so the leading 0xFF byte makes every color here fully
 * opaque. For 0xFF004DA3 the red, green and blue bytes are 0x00, 0x4D and 0xA3.
 */
val primaryLight = Color(0xFF004DA3)
val onPrimaryLight = Color(0xFFFFFFFF)
/**
 * The container and on-container pair is the same in this set and the MediumContrast one. Only the
 * HighContrast set changes it, to 0xFF00408A, which is also primaryLightMediumContrast.
 */
val primaryContainerLight = Color(0xFF0071E9)
val onPrimaryContainerLight = Color(0xFFFFFFFF)
val secondaryLight = Color(0xFF006781)
val onSecondaryLight = Color(0xFFFFFFFF)
val secondaryContainerLight = Color(0xFF6FBFDD)
val onSecondaryContainerLight = Color(0xFF002D3A)
val tertiaryLight = Color(0xFF004C9C)
val onTertiaryLight = Color(0xFFFFFFFF)
val tertiaryContainerLight = Color(0xFF3872C7)
val onTertiaryContainerLight = Color(0xFFFFFFFF)
/**
 * The four error roles follow the same role, onRole, roleContainer, onRoleContainer pattern as
 * primary, secondary and tertiary.
 */
val errorLight = Color(0xFFBA1A1A)
val onErrorLight = Color(0xFFFFFFFF)
val errorContainerLight = Color(0xFFFFDAD6)
val onErrorContainerLight = Color(0xFF410002)
/**
 * Background keeps 0xFFF9F9FF and 0xFF181C23 in all three light sets, so raising contrast leaves
 * the page color alone.
 */
val backgroundLight = Color(0xFFF9F9FF)
val onBackgroundLight = Color(0xFF181C23)
val surfaceLight = Color(0xFFFBF9FA)
val onSurfaceLight = Color(0xFF1B1C1D)
val surfaceVariantLight = Color(0xFFE0E2E8)
val onSurfaceVariantLight = Color(0xFF44474B)
val outlineLight = Color(0xFF74777C)
val outlineVariantLight = Color(0xFFC4C6CC)
/**
 * Scrim is opaque black in all six sets.
 */
val scrimLight = Color(0xFF000000)
val inverseSurfaceLight = Color(0xFF303032)
val inverseOnSurfaceLight = Color(0xFFF2F0F2)
/**
 * Equals primaryDark, so the inverse accent in light mode reuses the dark mode's primary.
 */
val inversePrimaryLight = Color(0xFFACC7FF)
val surfaceDimLight = Color(0xFFDBD9DB)
/**
 * Equals surfaceLight, while surfaceDim is lower in every channel.
 */
val surfaceBrightLight = Color(0xFFFBF9FA)
/**
 * The container ladder lowers every channel step by step, from 0xFFFFFFFF at Lowest to 0xFFE4E2E3
 * at Highest. The same five values repeat in both other light sets.
 */
val surfaceContainerLowestLight = Color(0xFFFFFFFF)
val surfaceContainerLowLight = Color(0xFFF5F3F5)
val surfaceContainerLight = Color(0xFFEFEDEF)
val surfaceContainerHighLight = Color(0xFFEAE7E9)
val surfaceContainerHighestLight = Color(0xFFE4E2E3)
/**
 * Medium contrast lowers the channel values of primary and secondary against the base set:
 * 0x004DA3 becomes 0x00408A.
 */
val primaryLightMediumContrast = Color(0xFF00408A)
val onPrimaryLightMediumContrast = Color(0xFFFFFFFF)
val primaryContainerLightMediumContrast = Color(0xFF0071E9)
val onPrimaryContainerLightMediumContrast = Color(0xFFFFFFFF)
val secondaryLightMediumContrast = Color(0xFF00495C)
val onSecondaryLightMediumContrast = Color(0xFFFFFFFF)
val secondaryContainerLightMediumContrast = Color(0xFF247E9A)
val onSecondaryContainerLightMediumContrast = Color(0xFFFFFFFF)
val tertiaryLightMediumContrast = Color(0xFF004187)
val onTertiaryLightMediumContrast = Color(0xFFFFFFFF)
val tertiaryContainerLightMediumContrast = Color(0xFF3872C7)
val onTertiaryContainerLightMediumContrast = Color(0xFFFFFFFF)
val errorLightMediumContrast = Color(0xFF8C0009)
val onErrorLightMediumContrast = Color(0xFFFFFFFF)
/**
 * The container channels here are higher than errorLightMediumContrast's 0x8C0009, unlike the base
 * set, where errorContainerLight is a pale 0xFFFFDAD6. Its on-color is white to match.
 */
val errorContainerLightMediumContrast = Color(0xFFDA342E)
val onErrorContainerLightMediumContrast = Color(0xFFFFFFFF)
val backgroundLightMediumContrast = Color(0xFFF9F9FF)
val onBackgroundLightMediumContrast = Color(0xFF181C23)
val surfaceLightMediumContrast = Color(0xFFFBF9FA)
val onSurfaceLightMediumContrast = Color(0xFF1B1C1D)
val surfaceVariantLightMediumContrast = Color(0xFFE0E2E8)
val onSurfaceVariantLightMediumContrast = Color(0xFF404347)
/**
 * Outline and outlineVariant both drop below the base set's 0x74777C and 0xC4C6CC, which
 * strengthens borders.
 */
val outlineLightMediumContrast = Color(0xFF5C5F64)
val outlineVariantLightMediumContrast = Color(0xFF787B80)
val scrimLightMediumContrast = Color(0xFF000000)
val inverseSurfaceLightMediumContrast = Color(0xFF303032)
val inverseOnSurfaceLightMediumContrast = Color(0xFFF2F0F2)
val inversePrimaryLightMediumContrast = Color(0xFFACC7FF)
val surfaceDimLightMediumContrast = Color(0xFFDBD9DB)
val surfaceBrightLightMediumContrast = Color(0xFFFBF9FA)
val surfaceContainerLowestLightMediumContrast = Color(0xFFFFFFFF)
val surfaceContainerLowLightMediumContrast = Color(0xFFF5F3F5)
val surfaceContainerLightMediumContrast = Color(0xFFEFEDEF)
val surfaceContainerHighLightMediumContrast = Color(0xFFEAE7E9)
val surfaceContainerHighestLightMediumContrast = Color(0xFFE4E2E3)
/**
 * High contrast pushes each light accent lower again. Each container here reuses the
 * MediumContrast accent for its role, for example 0xFF00408A and 0xFF00495C.
 */
val primaryLightHighContrast = Color(0xFF00214D)
val onPrimaryLightHighContrast = Color(0xFFFFFFFF)
val primaryContainerLightHighContrast = Color(0xFF00408A)
val onPrimaryContainerLightHighContrast = Color(0xFFFFFFFF)
val secondaryLightHighContrast = Color(0xFF002631)
val onSecondaryLightHighContrast = Color(0xFFFFFFFF)
val secondaryContainerLightHighContrast = Color(0xFF00495C)
val onSecondaryContainerLightHighContrast = Color(0xFFFFFFFF)
val tertiaryLightHighContrast = Color(0xFF00214B)
val onTertiaryLightHighContrast = Color(0xFFFFFFFF)
val tertiaryContainerLightHighContrast = Color(0xFF004187)
val onTertiaryContainerLightHighContrast = Color(0xFFFFFFFF)
val errorLightHighContrast = Color(0xFF4E0002)
val onErrorLightHighContrast = Color(0xFFFFFFFF)
val errorContainerLightHighContrast = Color(0xFF8C0009)
val onErrorContainerLightHighContrast = Color(0xFFFFFFFF)
val backgroundLightHighContrast = Color(0xFFF9F9FF)
val onBackgroundLightHighContrast = Color(0xFF181C23)
val surfaceLightHighContrast = Color(0xFFFBF9FA)
/**
 * onSurface reaches pure black only in this light set.
 */
val onSurfaceLightHighContrast = Color(0xFF000000)
val surfaceVariantLightHighContrast = Color(0xFFE0E2E8)
val onSurfaceVariantLightHighContrast = Color(0xFF212428)
val outlineLightHighContrast = Color(0xFF404347)
/**
 * outline and outlineVariant share one value here, so the two border roles look the same at high
 * contrast.
 */
val outlineVariantLightHighContrast = Color(0xFF404347)
val scrimLightHighContrast = Color(0xFF000000)
val inverseSurfaceLightHighContrast = Color(0xFF303032)
val inverseOnSurfaceLightHighContrast = Color(0xFFFFFFFF)
/**
 * Raised from the base 0xFFACC7FF toward white so the inverse accent stands out on inverseSurface.
 */
val inversePrimaryLightHighContrast = Color(0xFFE6ECFF)
val surfaceDimLightHighContrast = Color(0xFFDBD9DB)
val surfaceBrightLightHighContrast = Color(0xFFFBF9FA)
val surfaceContainerLowestLightHighContrast = Color(0xFFFFFFFF)
val surfaceContainerLowLightHighContrast = Color(0xFFF5F3F5)
val surfaceContainerLightHighContrast = Color(0xFFEFEDEF)
val surfaceContainerHighLightHighContrast = Color(0xFFEAE7E9)
val surfaceContainerHighestLightHighContrast = Color(0xFFE4E2E3)
/**
 * Dark accents are light values, and their on-colors are low ones. For example, primaryDark
 * 0xFFACC7FF sits over onPrimaryDark 0xFF002F68.
 */
val primaryDark = Color(0xFFACC7FF)
val onPrimaryDark = Color(0xFF002F68)
/**
 * The same value as primaryContainerLight, so the primary container looks the same in the base
 * light and dark sets.
 */
val primaryContainerDark = Color(0xFF0071E9)
val onPrimaryContainerDark = Color(0xFFFFFFFF)
val secondaryDark = Color(0xFF86D6F5)
val onSecondaryDark = Color(0xFF003544)
val secondaryContainerDark = Color(0xFF5CACCA)
val onSecondaryContainerDark = Color(0xFF001922)
val tertiaryDark = Color(0xFFABC7FF)
val onTertiaryDark = Color(0xFF002F65)
val tertiaryContainerDark = Color(0xFF1358AD)
val onTertiaryContainerDark = Color(0xFFFFFFFF)
val errorDark = Color(0xFFFFB4AB)
val onErrorDark = Color(0xFF690005)
val errorContainerDark = Color(0xFF93000A)
val onErrorContainerDark = Color(0xFFFFDAD6)
/**
 * Background keeps 0xFF10131B and 0xFF181C23-free 0xFFE0E2ED across all three dark sets.
 */
val backgroundDark = Color(0xFF10131B)
val onBackgroundDark = Color(0xFFE0E2ED)
val surfaceDark = Color(0xFF131315)
val onSurfaceDark = Color(0xFFE4E2E3)
val surfaceVariantDark = Color(0xFF44474B)
val onSurfaceVariantDark = Color(0xFFC4C6CC)
val outlineDark = Color(0xFF8E9196)
val outlineVariantDark = Color(0xFF44474B)
val scrimDark = Color(0xFF000000)
val inverseSurfaceDark = Color(0xFFE4E2E3)
val inverseOnSurfaceDark = Color(0xFF303032)
val inversePrimaryDark = Color(0xFF005BBF)
/**
 * Equals surfaceDark, while surfaceBright is raised to 0xFF39393B. This is the reverse of the
 * light set, where bright equals surface.
 */
val surfaceDimDark = Color(0xFF131315)
val surfaceBrightDark = Color(0xFF39393B)
/**
 * The dark ladder raises every channel from Lowest to Highest, from 0xFF0D0E10 up to 0xFF343536.
 * The same five values repeat in both other dark sets.
 */
val surfaceContainerLowestDark = Color(0xFF0D0E10)
val surfaceContainerLowDark = Color(0xFF1B1C1D)
val surfaceContainerDark = Color(0xFF1F2021)
val surfaceContainerHighDark = Color(0xFF292A2B)
val surfaceContainerHighestDark = Color(0xFF343536)
val primaryDarkMediumContrast = Color(0xFFB3CBFF)
val onPrimaryDarkMediumContrast = Color(0xFF001536)
val primaryContainerDarkMediumContrast = Color(0xFF488FFF)
/**
 * In the medium contrast dark set, every on-container color for primary, secondary, tertiary and
 * error is pure black.
 */
val onPrimaryContainerDarkMediumContrast = Color(0xFF000000)
val secondaryDarkMediumContrast = Color(0xFF86D6F5)
val onSecondaryDarkMediumContrast = Color(0xFF001922)
val secondaryContainerDarkMediumContrast = Color(0xFF5CACCA)
val onSecondaryContainerDarkMediumContrast = Color(0xFF000000)
val tertiaryDarkMediumContrast = Color(0xFFB2CBFF)
val onTertiaryDarkMediumContrast = Color(0xFF001635)
val tertiaryContainerDarkMediumContrast = Color(0xFF5B90E8)
val onTertiaryContainerDarkMediumContrast = Color(0xFF000000)
val errorDarkMediumContrast = Color(0xFFFFBAB1)
val onErrorDarkMediumContrast = Color(0xFF370001)
/**
 * Raised well above errorContainerDark's 0xFF93000A, so black text can sit on it.
 */
val errorContainerDarkMediumContrast = Color(0xFFFF5449)
val onErrorContainerDarkMediumContrast = Color(0xFF000000)
val backgroundDarkMediumContrast = Color(0xFF10131B)
val onBackgroundDarkMediumContrast = Color(0xFFE0E2ED)
val surfaceDarkMediumContrast = Color(0xFF131315)
val onSurfaceDarkMediumContrast = Color(0xFFFCFAFC)
val surfaceVariantDarkMediumContrast = Color(0xFF44474B)
val onSurfaceVariantDarkMediumContrast = Color(0xFFC8CBD0)
val outlineDarkMediumContrast = Color(0xFFA0A3A8)
val outlineVariantDarkMediumContrast = Color(0xFF808388)
val scrimDarkMediumContrast = Color(0xFF000000)
val inverseSurfaceDarkMediumContrast = Color(0xFFE4E2E3)
val inverseOnSurfaceDarkMediumContrast = Color(0xFF292A2B)
val inversePrimaryDarkMediumContrast = Color(0xFF004594)
val surfaceDimDarkMediumContrast = Color(0xFF131315)
val surfaceBrightDarkMediumContrast = Color(0xFF39393B)
val surfaceContainerLowestDarkMediumContrast = Color(0xFF0D0E10)
val surfaceContainerLowDarkMediumContrast = Color(0xFF1B1C1D)
val surfaceContainerDarkMediumContrast = Color(0xFF1F2021)
val surfaceContainerHighDarkMediumContrast = Color(0xFF292A2B)
val surfaceContainerHighestDarkMediumContrast = Color(0xFF343536)
/**
 * High contrast dark sets the primary, secondary, tertiary and error roles to near-white values
 * with black on-colors. Each container reuses the MediumContrast accent, for example 0xFFB3CBFF.
 */
val primaryDarkHighContrast = Color(0xFFFBFAFF)
val onPrimaryDarkHighContrast = Color(0xFF000000)
val primaryContainerDarkHighContrast = Color(0xFFB3CBFF)
val onPrimaryContainerDarkHighContrast = Color(0xFF000000)
val secondaryDarkHighContrast = Color(0xFFF6FBFF)
val onSecondaryDarkHighContrast = Color(0xFF000000)
val secondaryContainerDarkHighContrast = Color(0xFF86D5F4)
val onSecondaryContainerDarkHighContrast = Color(0xFF000000)
val tertiaryDarkHighContrast = Color(0xFFFBFAFF)
val onTertiaryDarkHighContrast = Color(0xFF000000)
val tertiaryContainerDarkHighContrast = Color(0xFFB2CBFF)
val onTertiaryContainerDarkHighContrast = Color(0xFF000000)
val errorDarkHighContrast = Color(0xFFFFF9F9)
val onErrorDarkHighContrast = Color(0xFF000000)
/**
 * Equals errorDarkMediumContrast.
 */
val errorContainerDarkHighContrast = Color(0xFFFFBAB1)
val onErrorContainerDarkHighContrast = Color(0xFF000000)
val backgroundDarkHighContrast = Color(0xFF10131B)
val onBackgroundDarkHighContrast = Color(0xFFE0E2ED)
val surfaceDarkHighContrast = Color(0xFF131315)
/**
 * onSurface reaches pure white only in this dark set, mirroring the black onSurface of the high
 * contrast light set.
 */
val onSurfaceDarkHighContrast = Color(0xFFFFFFFF)
val surfaceVariantDarkHighContrast = Color(0xFF44474B)
val onSurfaceVariantDarkHighContrast = Color(0xFFF9FAFF)
val outlineDarkHighContrast = Color(0xFFC8CBD0)
/**
 * Like the light high contrast set, outline and outlineVariant share one value.
 */
val outlineVariantDarkHighContrast = Color(0xFFC8CBD0)
val scrimDarkHighContrast = Color(0xFF000000)
val inverseSurfaceDarkHighContrast = Color(0xFFE4E2E3)
val inverseOnSurfaceDarkHighContrast = Color(0xFF000000)
val inversePrimaryDarkHighContrast = Color(0xFF00285B)
val surfaceDimDarkHighContrast = Color(0xFF131315)
val surfaceBrightDarkHighContrast = Color(0xFF39393B)
val surfaceContainerLowestDarkHighContrast = Color(0xFF0D0E10)
val surfaceContainerLowDarkHighContrast = Color(0xFF1B1C1D)
val surfaceContainerDarkHighContrast = Color(0xFF1F2021)
val surfaceContainerHighDarkHighContrast = Color(0xFF292A2B)
/**
 * The last constant ends the sixth set. Any new role needs a matching entry in all six sets.
 */
val surfaceContainerHighestDarkHighContrast = Color(0xFF343536)
