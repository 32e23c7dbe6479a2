/*
 * Three phases declared in the order PREFACE, SETTINGS, FRAMES, so ordinal comparisons follow that
 * sequence.
 */
package unnamed;

public enum ConnectionPhase {
  PREFACE,
  SETTINGS,
  FRAMES;
}
