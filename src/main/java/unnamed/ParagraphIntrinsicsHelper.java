/*
 * Reports every ParagraphIntrinsics as unsupported without reading the argument.
 */
package unnamed;

import androidx.compose.ui.text.ParagraphIntrinsics;

public abstract class ParagraphIntrinsicsHelper
{
    public static boolean isSupported(ParagraphIntrinsics intrinsics)
    {
        return false;
    }
}
