/*
 * Builds two lookup tables at class load that turn enum ordinals into fixed case numbers: one
 * table for UnrarHeadertype with ten numbered constants, and one for SubBlockHeaderType with six.
 * Indexing a table with a constant's ordinal() yields its number, and that number stays the same
 * if the enum's declaration order changes. Slots for constants not listed here hold 0.
 */
package unnamed;

import ir.mahdi.mzip.rar.rarfile.SubBlockHeaderType;
import ir.mahdi.mzip.rar.rarfile.UnrarHeadertype;

public abstract class UnrarHeaderSwitchMap {
    /**
     * The table is sized from values().length, so every ordinal of the loaded enum has a slot; for
     * example, FileHeader maps to 2 whatever its ordinal is.
     */
    public static final int[] $SwitchMap$ir$mahdi$mzip$rar$rarfile$UnrarHeadertype = new int[UnrarHeadertype.values().length];
    public static final int[] $SwitchMap$ir$mahdi$mzip$rar$rarfile$SubBlockHeaderType;

    static {
        // Each entry has its own try. If a constant is absent from the loaded enum, the
        // NoSuchFieldError is swallowed and only that slot stays 0; the remaining slots are still
        // filled.
        try {
            $SwitchMap$ir$mahdi$mzip$rar$rarfile$UnrarHeadertype[UnrarHeadertype.NewSubHeader.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$mahdi$mzip$rar$rarfile$UnrarHeadertype[UnrarHeadertype.FileHeader.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$mahdi$mzip$rar$rarfile$UnrarHeadertype[UnrarHeadertype.ProtectHeader.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$mahdi$mzip$rar$rarfile$UnrarHeadertype[UnrarHeadertype.SubHeader.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$mahdi$mzip$rar$rarfile$UnrarHeadertype[UnrarHeadertype.MarkHeader.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$mahdi$mzip$rar$rarfile$UnrarHeadertype[UnrarHeadertype.MainHeader.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$mahdi$mzip$rar$rarfile$UnrarHeadertype[UnrarHeadertype.SignHeader.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$mahdi$mzip$rar$rarfile$UnrarHeadertype[UnrarHeadertype.AvHeader.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$mahdi$mzip$rar$rarfile$UnrarHeadertype[UnrarHeadertype.CommHeader.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$mahdi$mzip$rar$rarfile$UnrarHeadertype[UnrarHeadertype.EndArcHeader.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        // The second table is created inside the initializer, after the first table is complete;
        // because it is final, it is assigned exactly once.
        $SwitchMap$ir$mahdi$mzip$rar$rarfile$SubBlockHeaderType = new int[SubBlockHeaderType.values().length];
        try {
            // Sub-block types get the numbers 1 to 6 in the order listed, independent of the first
            // table's numbering.
            $SwitchMap$ir$mahdi$mzip$rar$rarfile$SubBlockHeaderType[SubBlockHeaderType.MAC_HEAD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$mahdi$mzip$rar$rarfile$SubBlockHeaderType[SubBlockHeaderType.BEEA_HEAD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$mahdi$mzip$rar$rarfile$SubBlockHeaderType[SubBlockHeaderType.EA_HEAD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$mahdi$mzip$rar$rarfile$SubBlockHeaderType[SubBlockHeaderType.NTACL_HEAD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$mahdi$mzip$rar$rarfile$SubBlockHeaderType[SubBlockHeaderType.STREAM_HEAD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$mahdi$mzip$rar$rarfile$SubBlockHeaderType[SubBlockHeaderType.UO_HEAD.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
