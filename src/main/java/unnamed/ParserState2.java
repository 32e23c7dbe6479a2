/*
 * Enumerates five parser states; nothing here defines transitions between them.
 */
package unnamed;

public enum ParserState2 {
    PREPARE,
    SETTING_ID,
    SETTING_ID_BYTES,
    SETTING_VALUE,
    SETTING_VALUE_BYTES
}
