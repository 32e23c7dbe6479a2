package unnamed;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public final class KeyframeList implements KeyframeProvider {

    public final List<? extends Keyframe> keyframes;
    public Keyframe cachedKeyframe = null;
    public float cachedProgress = -1f;
    public Keyframe currentKeyframe;

    public KeyframeList(List<? extends Keyframe> keyframes) {
        this.keyframes = keyframes;
        currentKeyframe = findKeyframe(0f);
    }

    /**
     * The keyframe from the end of the list is checked by start alone, middle keyframes are
     * scanned backwards skipping the current one, and the first is the fallback; with starts 0,
     * 0.4, 0.8 and progress 0.9 the last is returned at once.
     */
    public final Keyframe findKeyframe(float progress) {
        final List<? extends Keyframe> keyframes = this.keyframes;
        Keyframe lastResort = (Keyframe) ListUtil.fromEnd(1, keyframes);
        if (progress >= lastResort.getStartProgress()) {
            return lastResort;
        }
        for (int i = keyframes.size() - 2; i >= 1; i--) {// the first and last keyframes are handled outside the loop
            Keyframe keyframe = keyframes.get(i);
            if (currentKeyframe != keyframe && keyframe.containsProgress(progress)) {
                return keyframe;
            }
        }
        return keyframes.get(0);
    }

    @Override
    public final boolean isCurrentProgressCached(float progress) {
        // True only when both keyframe and progress match the previous call; any miss overwrites
        // the stored pair.
        if (cachedKeyframe == currentKeyframe && cachedProgress == progress) {
            return true;
        }
        cachedKeyframe = currentKeyframe;
        cachedProgress = progress;
        return false;
    }

    @Override
    public final Keyframe getCurrentKeyframe() {
        return currentKeyframe;
    }

    @Override
    public final boolean advanceTo(float progress) {
        // A static current keyframe gives false, meaning its value cannot change; switching
        // keyframes always reports true.
        if (currentKeyframe.containsProgress(progress)) {
            return !currentKeyframe.isStatic();
        }
        currentKeyframe = findKeyframe(progress);
        return true;
    }

    @Override
    public final float getStartProgress2() {
        return keyframes.get(0).getStartProgress();
    }

    @Override
    public final float getEndProgress2() {
        return ((Keyframe) ListUtil.fromEnd(1, keyframes)).getEndProgress();
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }
}
