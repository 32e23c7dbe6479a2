/*
 * Converts color spaces in both directions between Compose and the Android platform, on API 26 and
 * up. Each side's predefined named spaces map one to one onto the other's. Other RGB spaces are
 * rebuilt from their primaries, white point, transfer curve and range, and ColorSpaceFactory
 * creates the platform objects. A space that is neither named nor RGB falls back to sRGB in either
 * direction.
 */
package unnamed

import android.graphics.ColorSpace as AndroidColorSpace
import android.os.Build
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.graphics.colorspace.TransferParameters
import androidx.compose.ui.graphics.colorspace.WhitePoint
import kotlin.jvm.JvmStatic

@RequiresApi(Build.VERSION_CODES.O)
object ColorSpaceConverter {
    /**
     * The named Compose spaces are checked first by equality, so a predefined space such as
     * ColorSpaces.DisplayP3 gives the platform's shared named instance rather than a newly built
     * Rgb. Only spaces that match none of them reach the is Rgb branch.
     */
    @DoNotInline
    @JvmStatic
    fun toPlatformColorSpace(colorSpace: ColorSpace): AndroidColorSpace =
        when (colorSpace) {
            ColorSpaces.Srgb -> AndroidColorSpace.get(AndroidColorSpace.Named.SRGB)
            ColorSpaces.Aces -> AndroidColorSpace.get(AndroidColorSpace.Named.ACES)
            ColorSpaces.Acescg -> AndroidColorSpace.get(AndroidColorSpace.Named.ACESCG)
            ColorSpaces.AdobeRgb -> AndroidColorSpace.get(AndroidColorSpace.Named.ADOBE_RGB)
            ColorSpaces.Bt2020 -> AndroidColorSpace.get(AndroidColorSpace.Named.BT2020)
            ColorSpaces.Bt709 -> AndroidColorSpace.get(AndroidColorSpace.Named.BT709)
            ColorSpaces.CieLab -> AndroidColorSpace.get(AndroidColorSpace.Named.CIE_LAB)
            ColorSpaces.CieXyz -> AndroidColorSpace.get(AndroidColorSpace.Named.CIE_XYZ)
            ColorSpaces.DciP3 -> AndroidColorSpace.get(AndroidColorSpace.Named.DCI_P3)
            ColorSpaces.DisplayP3 -> AndroidColorSpace.get(AndroidColorSpace.Named.DISPLAY_P3)
            ColorSpaces.ExtendedSrgb -> AndroidColorSpace.get(AndroidColorSpace.Named.EXTENDED_SRGB)
            ColorSpaces.LinearExtendedSrgb ->
                AndroidColorSpace.get(AndroidColorSpace.Named.LINEAR_EXTENDED_SRGB)

            ColorSpaces.LinearSrgb -> AndroidColorSpace.get(AndroidColorSpace.Named.LINEAR_SRGB)
            ColorSpaces.Ntsc1953 -> AndroidColorSpace.get(AndroidColorSpace.Named.NTSC_1953)
            ColorSpaces.ProPhotoRgb -> AndroidColorSpace.get(AndroidColorSpace.Named.PRO_PHOTO_RGB)
            ColorSpaces.SmpteC -> AndroidColorSpace.get(AndroidColorSpace.Named.SMPTE_C)
            is Rgb -> {
                // The Compose white point is passed to the platform as a three-value XYZ array.
                val xyz = colorSpace.whitePoint.toXyz()
                // Only a space defined by parametric transfer parameters produces pp. The seven
                // values are passed in the order a, b, c, d, e, f, gamma.
                val pp = colorSpace.transferParameters?.let {
                    ColorSpaceFactory.ensureTransferParametersClass()
                    ColorSpaceFactory.newTransferParameters(
                        it.a,
                        it.b,
                        it.c,
                        it.d,
                        it.e,
                        it.f,
                        it.gamma
                    )
                }
                // A parametric curve is handed over as parameters. Otherwise the Compose oetf and
                // eotf functions are wrapped as TransferFunction objects tagged 0 and 1.
                if (pp != null) {
                    ColorSpaceFactory.ensureRgbClass()
                    ColorSpaceFactory.newRgb(
                        colorSpace.name,
                        colorSpace.primaries,
                        xyz,
                        pp
                    )
                } else {
                    // Each newRgb or newRgbWithFunctions call here follows ensureRgbClass, just as
                    // newTransferParameters follows ensureTransferParametersClass. Keep that
                    // pairing in any new branch.
                    ColorSpaceFactory.ensureRgbClass()
                    // The range is read from component 0 only and applied to the whole platform
                    // space, so channels with different ranges end up with the first channel's
                    // range.
                    ColorSpaceFactory.newRgbWithFunctions(
                        colorSpace.name,
                        colorSpace.primaries,
                        xyz,
                        TransferFunction(0, colorSpace.oetf),
                        TransferFunction(1, colorSpace.eotf),
                        colorSpace.getMinValue(0),
                        colorSpace.getMaxValue(0)
                    )
                }
            }

            else -> AndroidColorSpace.get(AndroidColorSpace.Named.SRGB)
        }

    /**
     * Matches the platform id against each Named constant's ordinal, which works because the
     * platform's named spaces carry their ordinal as id. For example, SRGB has ordinal 0 and maps
     * to ColorSpaces.Srgb. Any other id goes to the else branch.
     */
    @DoNotInline
    @Suppress("DEPRECATION")
    @JvmStatic
    fun toComposeColorSpace(colorSpace: AndroidColorSpace): ColorSpace =
        when (colorSpace.id) {
            AndroidColorSpace.Named.SRGB.ordinal -> ColorSpaces.Srgb
            AndroidColorSpace.Named.ACES.ordinal -> ColorSpaces.Aces
            AndroidColorSpace.Named.ACESCG.ordinal -> ColorSpaces.Acescg
            AndroidColorSpace.Named.ADOBE_RGB.ordinal -> ColorSpaces.AdobeRgb
            AndroidColorSpace.Named.BT2020.ordinal -> ColorSpaces.Bt2020
            AndroidColorSpace.Named.BT709.ordinal -> ColorSpaces.Bt709
            AndroidColorSpace.Named.CIE_LAB.ordinal -> ColorSpaces.CieLab
            AndroidColorSpace.Named.CIE_XYZ.ordinal -> ColorSpaces.CieXyz
            AndroidColorSpace.Named.DCI_P3.ordinal -> ColorSpaces.DciP3
            AndroidColorSpace.Named.DISPLAY_P3.ordinal -> ColorSpaces.DisplayP3
            AndroidColorSpace.Named.EXTENDED_SRGB.ordinal -> ColorSpaces.ExtendedSrgb
            AndroidColorSpace.Named.LINEAR_EXTENDED_SRGB.ordinal -> ColorSpaces.LinearExtendedSrgb
            AndroidColorSpace.Named.LINEAR_SRGB.ordinal -> ColorSpaces.LinearSrgb
            AndroidColorSpace.Named.NTSC_1953.ordinal -> ColorSpaces.Ntsc1953
            AndroidColorSpace.Named.PRO_PHOTO_RGB.ordinal -> ColorSpaces.ProPhotoRgb
            AndroidColorSpace.Named.SMPTE_C.ordinal -> ColorSpaces.SmpteC
            else -> if (colorSpace is AndroidColorSpace.Rgb) {
                val params = colorSpace.transferParameters
                // A three-value white point is read as x, y, z. Otherwise the first two values are
                // read as chromaticity x and y.
                val whitePoint = if (colorSpace.whitePoint.size == 3) {
                    WhitePoint(
                        x = colorSpace.whitePoint[0],
                        y = colorSpace.whitePoint[1],
                        z = colorSpace.whitePoint[2]
                    )
                } else {
                    WhitePoint(
                        x = colorSpace.whitePoint[0],
                        y = colorSpace.whitePoint[1]
                    )
                }
                // The Compose TransferParameters constructor takes gamma first, so the platform's
                // g moves ahead of a through f. Null parameters mean the platform space has no
                // parametric curve, and transferParams stays null.
                val transferParams = if (params != null) {
                    TransferParameters(
                        params.g,
                        params.a,
                        params.b,
                        params.c,
                        params.d,
                        params.e,
                        params.f
                    )
                } else null
                // The Compose Rgb keeps the platform's name, primaries, transform and id. Its
                // transfer functions are PlatformTransferFunction wrappers around the platform
                // space, tagged 0 and 1, and its range comes from ColorSpaceFactory.minValue and
                // maxValue.
                Rgb(
                    colorSpace.name,
                    colorSpace.primaries,
                    whitePoint,
                    colorSpace.transform,
                    PlatformTransferFunction(0, colorSpace),
                    PlatformTransferFunction(1, colorSpace),
                    ColorSpaceFactory.minValue(colorSpace),
                    ColorSpaceFactory.maxValue(colorSpace),
                    transferParams,
                    colorSpace.id
                )
            } else {
                // Non-RGB spaces outside the named set become sRGB, the same fallback
                // toPlatformColorSpace uses.
                ColorSpaces.Srgb
            }
        }
}
