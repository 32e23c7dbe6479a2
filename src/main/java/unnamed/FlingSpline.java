/*
 * Precomputes two 101-entry tables of a curve sampled at parameter steps of 0.01 and answers
 * lookups by linear interpolation between neighbouring samples. The static initializer fills both
 * tables once by bisection, before computeFlingResult can read them, and computeFlingResult packs
 * its two results into one long.
 */
package unnamed;

import androidx.compose.foundation.layout.AndroidFlingSpline$FlingResult;

public abstract class FlingSpline {
   public static final float[] flingPositions = new float[101];
   public static final float[] flingVelocities = new float[101];

   public static long computeFlingResult(float velocity) {
      // Truncation picks the sample just below the input. For example, 0.253 gives 25 and a slope
      // of (flingPositions[26] - flingPositions[25]) / 0.01. Inputs of 1 or more skip this branch
      // and report 1 and 0.
      int t = (int)(100.0F * velocity);
      float x = 1.0F;
      float y = 0.0F;
      if (t < 100) {
         float tInf = (float)t / 100.0F;
         float tSup = (float)(t + 1) / 100.0F;
         float dInf = flingPositions[t];
         float dSup = flingPositions[t + 1];
         y = (dSup - dInf) / (tSup - tInf);
         x = MathHelpers.linearValue(velocity, tInf, y, dInf);
      }

      // position in the upper 32 bits, velocity in the lower 32 bits
      return AndroidFlingSpline$FlingResult.constructor_impl(Float.floatToRawIntBits(y) & 4294967295L | (long)Float.floatToRawIntBits(x) << 32);
   }

   static {
      float x_min = 0.0F;
      float y_min = 0.0F;

      // Entry i is the curve at alpha = i/100; index 100 is left for the line after the loop.
      for(int i = 0; i < 100; ++i) {
         float alpha = (float)i / (float)100;
         float x_max = 1.0F;

         float y_max;
         float oneMinus;
         float tx;
         // Bisects the curve parameter until the cubic is within 1e-5 of alpha. x_min is not reset
         // between samples, so each search starts from the previous root as alpha grows.
         while(true) {
            y_max = (x_max - x_min) / 2.0F + x_min;
            oneMinus = 1.0F - y_max;
            tx = y_max * (float)3 * oneMinus;
            float scaled = PathHelpers.scaleOffset(y_max, 0.35000002F, oneMinus * 0.175F, tx);
            float x = y_max * y_max * y_max + scaled;
            if (Math.abs(x - alpha) < 1e-05) {
               break;
            }

            if (x > alpha) {
               x_max = y_max;
            } else {
               x_min = y_max;
            }
         }

         flingPositions[i] = tx * (y_max + oneMinus * 0.5F) + y_max * y_max * y_max;
         x_max = 1.0F;

         float rest;
         float coef;
         while(true) {
            y_max = (x_max - y_min) / 2.0F + y_min;
            rest = 1.0F - y_max;
            coef = y_max * (float)3 * rest;
            tx = PathHelpers.scaleOffset(rest, 0.5F, y_max, coef);
            float dy = y_max * y_max * y_max + tx;
            if (Math.abs(dy - alpha) < 1e-05) {
               break;
            }

            if (dy > alpha) {
               x_max = y_max;
            } else {
               y_min = y_max;
            }
         }

         flingVelocities[i] = coef * (rest * 0.175F + y_max * 0.35000002F) + y_max * y_max * y_max;
      }

      // Both curves end at 1, and this entry makes index t + 1 valid for t up to 99.
      flingPositions[100] = flingVelocities[100] = 1.0F;
   }
}
