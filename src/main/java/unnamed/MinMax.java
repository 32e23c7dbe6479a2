package unnamed;

/**
 * Two constants, Min then Max, with ordinals 0 and 1.
 */
public enum MinMax {
   Min,
   Max;
}
