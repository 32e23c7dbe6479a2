/*
 * A single adapter type that answers many functional interfaces at once: a media3 ListenerSet
 * event, an ExtractorsFactory, and commons-lang3 Failable primitive predicates, functions,
 * operators and consumers. The constructor's variant code is its only state, and a few methods
 * switch on it; the rest ignore it and return a constant or delegate. Predicates return true
 * except under one variant each. Same-type unary operators either echo their argument or return
 * zero, depending on the variant. Combinators such as and, or, negate, compose and andThen pass
 * this instance to helper classes that build the combined function.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoTimeoutException;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.text.SubtitleParser;

import java.util.Map;

import org.apache.commons.lang3.function.FailableBiPredicate;
import org.apache.commons.lang3.function.FailableDoubleConsumer;
import org.apache.commons.lang3.function.FailableDoubleFunction;
import org.apache.commons.lang3.function.FailableDoublePredicate;
import org.apache.commons.lang3.function.FailableDoubleToIntFunction;
import org.apache.commons.lang3.function.FailableDoubleToLongFunction;
import org.apache.commons.lang3.function.FailableDoubleUnaryOperator;
import org.apache.commons.lang3.function.FailableIntConsumer;
import org.apache.commons.lang3.function.FailableIntFunction;
import org.apache.commons.lang3.function.FailableIntPredicate;
import org.apache.commons.lang3.function.FailableIntToDoubleFunction;
import org.apache.commons.lang3.function.FailableIntToLongFunction;
import org.apache.commons.lang3.function.FailableIntUnaryOperator;
import org.apache.commons.lang3.function.FailableLongConsumer;
import org.apache.commons.lang3.function.FailableLongFunction;
import org.apache.commons.lang3.function.FailableLongPredicate;
import org.apache.commons.lang3.function.FailableLongToDoubleFunction;
import org.apache.commons.lang3.function.FailableLongToIntFunction;
import org.apache.commons.lang3.function.FailableLongUnaryOperator;
import org.apache.commons.lang3.function.FailableObjDoubleConsumer;

public final class PlayerEventAdapter implements ListenerSet.Event, ExtractorsFactory, FailableBiPredicate, FailableDoubleConsumer, FailableDoubleFunction,
        FailableDoublePredicate, FailableDoubleToIntFunction, FailableDoubleToLongFunction, FailableDoubleUnaryOperator, FailableIntConsumer, FailableIntFunction,
        FailableIntPredicate, FailableIntToDoubleFunction, FailableIntToLongFunction, FailableIntUnaryOperator, FailableLongConsumer, FailableLongFunction,
        FailableLongPredicate, FailableLongToDoubleFunction, FailableLongToIntFunction, FailableLongUnaryOperator, FailableObjDoubleConsumer {
    /**
     * Fixed at construction. The codes that switch statements here test are 0, 3, 7, 11, 15, 19,
     * 23 and 27; any other value takes each switch's default branch.
     */
    public final int variant;

    public PlayerEventAdapter(int variant) {

        this.variant = variant;
    }

    /**
     * Discards its argument. The int, long and object-double consumers below do the same.
     */
    @Override
    public final void accept(double variant) {

    }

    /**
     * Passes this instance as the first operand; FailableBiPredicates builds the combined
     * predicate.
     */
    @Override
    public final FailableBiPredicate and(final FailableBiPredicate failableBiPredicate) {
        int variant = this.variant;
        return FailableBiPredicates.and(this, failableBiPredicate);
    }

    @Override
    public final FailableDoubleConsumer andThen(final FailableDoubleConsumer failableDoubleConsumer) {
        return FailableDoubleConsumers.andThen(this, failableDoubleConsumer);
    }

    /**
     * The object-returning functions for double, int and long inputs all return null, whatever the
     * variant.
     */
    @Override
    public final Object apply(double variant) {

        return null;
    }

    /**
     * Identity only for variant 11: applyAsDouble(2.5) returns 2.5 there and 0.0 under every other
     * variant.
     */
    @Override
    public final double applyAsDouble(double variant) {
        switch (this.variant) {
            default:
                double n=0.0;
                return n;
            case 11:
                break;
        }
        return variant;
    }

    /**
     * Conversions from double to int or long return 0 for every input and variant.
     */
    @Override
    public final int applyAsInt(double variant) {

        return 0;
    }

    @Override
    public final long applyAsLong(double variant) {

        return 0;
    }

    /**
     * Composition is built by FailableDoubleOperators with this operator as the first argument.
     */
    @Override
    public final FailableDoubleUnaryOperator compose(final FailableDoubleUnaryOperator failableDoubleUnaryOperator) {
        int variant = this.variant;
        return FailableDoubleOperators.compose(this, failableDoubleUnaryOperator);
    }

    /**
     * URI-aware extractor creation is delegated to ExtractorFactories together with this factory
     * and the response headers map.
     */
    @Override
    public final Extractor[] createExtractors(final Uri uri, final Map map) {
        return ExtractorFactories.createExtractors(this, uri, map);
    }

    /**
     * Returns what ExtractorFactories.withFlag builds from this factory and the flag; no field
     * here records the flag.
     */
    @Override
    public final ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(final boolean b) {
        return ExtractorFactories.withFlag(this, b);
    }

    /**
     * ListenerSet calls this for each registered listener. The argument must be a Player.Listener,
     * or the cast throws ClassCastException.
     */
    @Override
    public final void invoke(final Object o) {
        final int variant = this.variant;
        final Player.Listener listener = (Player.Listener)o;
        // Variant 0 reports a playback error wrapping an ExoTimeoutException; every other variant
        // reports the first rendered frame.
        switch (variant) {
            default: {
                listener.onRenderedFirstFrame();
                return;
            }
            case 0: {
                listener.onPlayerError(ExoPlaybackException.createForUnexpected(new ExoTimeoutException(1), 1003));
                break;
            }
        }
    }

    /**
     * Both branches make the same call, so every variant gets FailableBiPredicates.negate(this).
     */
    @Override
    public final FailableBiPredicate negateBiPredicate() {
        switch (this.variant) {
            default: {
                return FailableBiPredicates.negate(this);
            }
            case 3: {
                return FailableBiPredicates.negate(this);
            }
        }
    }

    /**
     * Disjunction is built by FailableBiPredicates with this instance first.
     */
    @Override
    public final FailableBiPredicate or(final FailableBiPredicate failableBiPredicate) {
        int variant = this.variant;
        return FailableBiPredicates.or(this, failableBiPredicate);
    }

    /**
     * Subtitle parser configuration is delegated to ExtractorFactories.withSubtitleParser along
     * with this factory.
     */
    @Override
    public final ExtractorsFactory setSubtitleParserFactory(final SubtitleParser.Factory factory) {
        return ExtractorFactories.withSubtitleParser(this, factory);
    }

    /**
     * Accepts every double except under variant 7, which rejects all of them. The argument itself
     * is never examined.
     */
    @Override
    public final boolean test(double n) {
        boolean b=true;

        switch (this.variant) {
            default:
                break;
            case 7:
                b=false;
                break;
        }
        return b;
    }

    @Override
    public final void accept(int variant) {

    }

    /**
     * Conjunction for double predicates goes through FailablePredicates with this instance first.
     */
    @Override
    public final FailableDoublePredicate and(final FailableDoublePredicate failableDoublePredicate) {
        int variant = this.variant;
        return FailablePredicates.and(this, failableDoublePredicate);
    }

    /**
     * Chaining is built by FailableDoubleOperators with this operator as the first argument.
     */
    @Override
    public final FailableDoubleUnaryOperator andThen(final FailableDoubleUnaryOperator failableDoubleUnaryOperator) {
        int variant = this.variant;
        return FailableDoubleOperators.andThen(this, failableDoubleUnaryOperator);
    }

    @Override
    public final Object apply(int variant) {

        return null;
    }

    /**
     * Conversions from int to double or long return zero for every variant.
     */
    @Override
    public final double applyAsDouble(int variant) {

        return 0.0;
    }

    /**
     * Reverse of the double and long operators: identity for every variant except 19, which maps
     * every input to 0. For example, applyAsInt(5) gives 5 under variant 0 and 0 under variant 19.
     */
    @Override
    public final int applyAsInt(int variant) {
        switch (this.variant) {
            default:
                break;
            case 19:
                variant = 0;
                return variant;
        }
        return variant;
    }

    @Override
    public final long applyAsLong(int variant) {

        return 0L;
    }

    /**
     * Composition goes through FailableIntUnaryOperators with this operator first.
     */
    @Override
    public final FailableIntUnaryOperator compose(final FailableIntUnaryOperator failableIntUnaryOperator) {
        int variant = this.variant;
        return FailableIntUnaryOperators.compose(this, failableIntUnaryOperator);
    }

    /**
     * Returns a new empty array, so the no-argument form yields no extractors from this factory.
     */
    @Override
    public final Extractor[] createExtractors() {
        return new Extractor[0];
    }

    /**
     * As with negateBiPredicate, every variant reaches the same call, here through
     * FailablePredicates.
     */
    @Override
    public final FailableDoublePredicate negateDoublePredicate() {
        switch (this.variant) {
            default: {
                return FailablePredicates.negate(this);
            }
            case 7: {
                return FailablePredicates.negate(this);
            }
        }
    }

    @Override
    public final FailableDoublePredicate or(final FailableDoublePredicate failableDoublePredicate) {
        int variant = this.variant;
        return FailablePredicates.or(this, failableDoublePredicate);
    }

    /**
     * Rejects every int only under variant 15.
     */
    @Override
    public final boolean test(final int n) {
        boolean b=true;

        switch (this.variant) {
            default:
                break;
            case 15:
                b=false;
                break;
        }
        return b;
    }

    @Override
    public final void accept(long variant) {

    }

    /**
     * Conjunction for int predicates goes through FailableIntPredicateUtil with this instance
     * first.
     */
    @Override
    public final FailableIntPredicate and(final FailableIntPredicate failableIntPredicate) {
        int variant = this.variant;
        return FailableIntPredicateUtil.and(this, failableIntPredicate);
    }

    /**
     * Chaining for int consumers is built by FailableIntConsumers with this consumer first.
     */
    @Override
    public final FailableIntConsumer andThen(final FailableIntConsumer failableIntConsumer) {
        return FailableIntConsumers.andThen(this, failableIntConsumer);
    }

    @Override
    public final Object apply(long variant) {

        return null;
    }

    /**
     * Conversions from long to double or int return zero for every variant.
     */
    @Override
    public final double applyAsDouble(long variant) {

        return 0.0;
    }

    @Override
    public final int applyAsInt(long variant) {

        return 0;
    }

    /**
     * Identity only for variant 27, zero otherwise: applyAsLong(9L) gives 9 under variant 27 and 0
     * under variant 3.
     */
    @Override
    public final long applyAsLong(long variant) {
        switch (this.variant) {
            default:
                variant = 0L;
                return variant;
            case 27:
                break;
        }
        return variant;
    }

    /**
     * Composition goes through FailableLongUnaryOperators with this operator first.
     */
    @Override
    public final FailableLongUnaryOperator compose(final FailableLongUnaryOperator failableLongUnaryOperator) {
        int variant = this.variant;
        return FailableLongUnaryOperators.compose(this, failableLongUnaryOperator);
    }

    /**
     * Every variant reaches FailableIntPredicateUtil.negate(this).
     */
    @Override
    public final FailableIntPredicate negateIntPredicate() {
        switch (this.variant) {
            default: {
                return FailableIntPredicateUtil.negate(this);
            }
            case 15: {
                return FailableIntPredicateUtil.negate(this);
            }
        }
    }

    @Override
    public final FailableIntPredicate or(final FailableIntPredicate failableIntPredicate) {
        int variant = this.variant;
        return FailableIntPredicateUtil.or(this, failableIntPredicate);
    }

    /**
     * Rejects every long only under variant 23.
     */
    @Override
    public final boolean test(long n) {
        boolean b=true;

        switch (this.variant) {
            default:
                break;
            case 23:
                b=false;
                break;
        }
        return b;
    }

    @Override
    public final void accept(final Object o, double variant) {

    }

    /**
     * Conjunction for long predicates goes through FailableLongPredicates with this instance
     * first.
     */
    @Override
    public final FailableLongPredicate and(final FailableLongPredicate failableLongPredicate) {
        int variant = this.variant;
        return FailableLongPredicates.and(this, failableLongPredicate);
    }

    /**
     * Chaining for int operators is built by FailableIntUnaryOperators with this operator first.
     */
    @Override
    public final FailableIntUnaryOperator andThen(final FailableIntUnaryOperator failableIntUnaryOperator) {
        int variant = this.variant;
        return FailableIntUnaryOperators.andThen(this, failableIntUnaryOperator);
    }

    /**
     * Every variant reaches FailableLongPredicates.negate(this).
     */
    @Override
    public final FailableLongPredicate negateLongPredicate() {
        switch (this.variant) {
            default: {
                return FailableLongPredicates.negate(this);
            }
            case 23: {
                return FailableLongPredicates.negate(this);
            }
        }
    }

    @Override
    public final FailableLongPredicate or(final FailableLongPredicate failableLongPredicate) {
        int variant = this.variant;
        return FailableLongPredicates.or(this, failableLongPredicate);
    }

    /**
     * Rejects every pair only under variant 3. Neither object is inspected.
     */
    @Override
    public final boolean test(final Object o, final Object o2) {
        boolean b=true;

        switch (this.variant) {
            default:
                break;
            case 3:
                b=false;
                break;
        }
        return b;
    }

    /**
     * Chaining for long consumers is built by FailableLongConsumers with this consumer first.
     */
    @Override
    public final FailableLongConsumer andThen(final FailableLongConsumer failableLongConsumer) {
        return FailableLongConsumers.andThen(this, failableLongConsumer);
    }

    /**
     * Chaining for long operators goes through FailableLongUnaryOperators with this operator
     * first.
     */
    @Override
    public final FailableLongUnaryOperator andThen(final FailableLongUnaryOperator failableLongUnaryOperator) {
        int variant = this.variant;
        return FailableLongUnaryOperators.andThen(this, failableLongUnaryOperator);
    }
}
