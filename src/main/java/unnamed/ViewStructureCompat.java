/*
 * Static one-line wrappers that each forward their arguments unchanged to the same-named
 * ViewStructure method. @DoNotInline, present on all but setStructureId, asks build tools to keep
 * each platform call in its own method rather than inlining it into callers.
 */
package unnamed;

import android.os.Bundle;
import android.view.ViewStructure;

import androidx.annotation.DoNotInline;

public abstract class ViewStructureCompat {
    @DoNotInline
    public static void setStructureClassName(ViewStructure viewStructure, String className) {
        viewStructure.setClassName(className);
    }

    @DoNotInline
    public static void setStructureContentDescription(ViewStructure viewStructure, CharSequence charSequence) {
        viewStructure.setContentDescription(charSequence);
    }

    @DoNotInline
    public static void setStructureDimens(ViewStructure viewStructure, int left, int top, int scrollX, int scrollY, int width, int height) {
        viewStructure.setDimens(left, top, scrollX, scrollY, width, height);
    }

    @DoNotInline
    public static void setStructureText(ViewStructure viewStructure, CharSequence charSequence) {
        viewStructure.setText(charSequence);
    }

    public static void setStructureId(ViewStructure viewStructure, int id, String packageName, String typeName, String entryName) {
        viewStructure.setId(id, packageName, typeName, entryName);
    }

    @DoNotInline
    public static Bundle getStructureExtras(ViewStructure viewStructure) {
        return viewStructure.getExtras();
    }

    @DoNotInline
    public static void setStructureTextStyle(ViewStructure viewStructure, float size, int fgColor, int bgColor, int style) {
        viewStructure.setTextStyle(size, fgColor, bgColor, style);
    }
}
