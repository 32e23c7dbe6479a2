/*
 * Compose lambda that draws the stored text with Material3 Text: soft wrap off, at most one line,
 * and an ellipsis where it overflows.
 */
package unnamed;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EllipsizedTextComposable implements Function2
{
    public final String text;

    public EllipsizedTextComposable(String str)
    {
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2)
    {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The low two bits of the changed mask equal 2 when no input changed; if the composer may
        // also skip, the whole group is skipped and nothing is redrawn.
        if ((intValue & 3) == 2 && composer.getSkipping())
        {
            composer.skipToGroupEnd();
        }
        else
        {
            if (ComposerKt.isTraceInProgress())
            {
                // Trace events run only while tracing is active, and each start is paired with the
                // traceEventEnd below.
                ComposerKt.traceEventStart(881947015, intValue, -1, "com.example.viewer.ui.utils.RichTextField.<anonymous> (RichTextField.kt:42)");
            }
            int ellipsis_gIe3tQ8 = TextOverflow.Companion.getEllipsis_gIe3tQ8();
            // The trailing integers are Compose's changed and default masks; the default mask
            // makes the arguments passed as null or 0 take their defaults.
            TextKt.Text__4IGK_g(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, ellipsis_gIe3tQ8, false, 1, 0, null, null, composer, 0, 3120, 120830);
            if (ComposerKt.isTraceInProgress())
            {
                ComposerKt.traceEventEnd();
            }
        }
        // Function2 must return a value, so Unit stands for no result.
        return Unit.INSTANCE;
    }
}
