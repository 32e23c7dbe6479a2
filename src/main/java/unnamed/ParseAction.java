/*
 * Lists three actions, PARSE, DISCARD and EOF, with no fields or behavior.
 */
package unnamed;

public enum ParseAction {
    PARSE,
    DISCARD,
    EOF
}
