/*
 * Holds dewarp view angles, scale and radius correction, and derives a corrected copy from them.
 */
package com.pelrafen.an3.model;

import unnamed.MathInterpolation;

public class DewarpState {
    public Long _id;

    public float mAngleAlt;
    public float mAngleLon;
    public float scale = 1.0f;
    public float radiusCorrector = 1.0f;

    public DewarpState corrected(){
        // The copy keeps the default radiusCorrector of 1.0 and a null _id.
        DewarpState dst = new DewarpState();
        // Scale is clamped to [0.1, 1]; for example 2.5 becomes 1.0 and 0.05 becomes 0.1.
        dst.scale = Math.min(Math.max(scale, 0.1f), 1.0f);

        dst.mAngleAlt = mAngleAlt - 90;
        dst.mAngleLon = mAngleLon + 90;

        final int maxValueLon = 45;

        // Only a shifted longitude above 45 is interpolated: mAngleLon 10 becomes 100 and is
        // interpolated, while -60 becomes 30 and is kept.
        if (dst.mAngleLon > maxValueLon){
            dst.mAngleLon = MathInterpolation.interpolate(dst.mAngleLon, maxValueLon, dst.scale, maxValueLon);
        }

        return dst;
    }

    @Override
    public String toString(){
        return String.format("DewarpState %d [a=%.2f, l=%.2f, s=%.2f, r=%.2f]",
                _id,
                mAngleAlt,
                mAngleLon,
                scale,
                radiusCorrector);
    }

    public boolean validate(){
        return (mAngleAlt > 0 || mAngleLon > 0 || scale > 0);
    }
}
