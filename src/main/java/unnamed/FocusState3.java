/*
 * Three focus states: focused, or unfocused with empty or with non-empty content.
 */
package unnamed;

public enum FocusState3 {
    Focused,
    UnfocusedEmpty,
    UnfocusedNotEmpty
}
