/*
 * Three token kinds: a bare value, a parameter name, a parameter value.
 */
package unnamed;

public enum ParamToken {
  VALUE,
  PARAM_NAME,
  PARAM_VALUE;

  ParamToken() {
  }
}
