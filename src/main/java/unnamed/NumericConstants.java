package unnamed;

/**
 * Precomputed constants derived from double machine epsilon: ulp(1.0) is 2^-52, so sqrtEpsilon is
 * 2^-26 (about 1.49e-8), fourthRootEpsilon is 2^-13, and the inverses are 2^26 and 2^13.
 */
public abstract class NumericConstants {
   public static final double logTwo;
   public static final double sqrtEpsilon;
   public static final double fourthRootEpsilon;
   public static final double inverseSqrtEpsilon;
   public static final double inverseFourthRootEpsilon;

   static {
      logTwo = Math.log(2.0);
      sqrtEpsilon = Math.sqrt(Math.ulp(1.0));
      fourthRootEpsilon = Math.sqrt(sqrtEpsilon);
      inverseSqrtEpsilon = 1 / sqrtEpsilon;
      inverseFourthRootEpsilon = 1 / fourthRootEpsilon;
   }
}
