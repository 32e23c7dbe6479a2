package unnamed;

import com.google.common.base.CharMatcher;
import com.google.common.base.Splitter;

import java.util.regex.Matcher;

/**
 * Splits toSplit lazily. Strategy 0 uses a char matcher, 1 a literal string, 2 a regex, and any
 * other value fixed-length chunks.
 */
public final class SplittingIterator extends BaseIterator<String> {

	public final CharSequence toSplit;
	public int strategy;
	public Object separatorState;
	/**
	 * Used only to trim matching characters from both ends of each piece.
	 */
	public final CharMatcher separatorMatcher;

	public final boolean omitEmptyStrings;

	/**
	 * Counts the pieces still allowed. Once it reaches 1, the rest of the input becomes the last
	 * piece.
	 */
	public int limit;

	/** Position where the next search for a separator starts, or -1 once the input is exhausted. */
	public int offset = 0;

	public SplittingIterator(
			SeparatorStrategy separatorStrategy,
			Splitter splitter,
			CharSequence toSplit, int strategy) {
		this(splitter, toSplit);
		this.strategy = strategy;
		separatorState = separatorStrategy;
	}

	public SplittingIterator(
			Splitter splitter,
			CharSequence toSplit,
			PatternSeparator patternSeparator) {
		this(splitter, toSplit);
		this.strategy = 2;
		separatorState = patternSeparator;
	}

	public SplittingIterator(Splitter splitter, CharSequence toSplit) {
		this.separatorMatcher = splitter.a;
		this.omitEmptyStrings = splitter.b;
		this.limit = splitter.d;
		this.toSplit = toSplit;
	}

	/**
	 * Returns the index in {@code toSplit} of the next separator at or after {@code start}, or -1 if
	 * there is none.
	 */
	public final int separatorStart(int start) {
		switch (this.strategy) {
			case 0: {
				CharMatcherSeparator separate = (CharMatcherSeparator) this.separatorState;
				return ((CharMatcher) separate.matcher).indexIn(this.toSplit, start);
			}
			case 1: {
				LiteralSeparator separate = (LiteralSeparator) this.separatorState;
				// Holds the separator's length. For input length 10 and separator length 3,
				// matches are tried up to index 7.
				int firstChar = separate.separator.length();
				int maxIndex = this.toSplit.length() - firstChar;
				int index = start;
				loop:
				while (index <= maxIndex) {
					for (int j = 0; j < firstChar; ++j) {
						if (this.toSplit.charAt(j + index) != separate.separator.charAt(j)) {
							++index;
							continue loop;
						}
					}
					return index;
				}
				return -1;
			}
			case 2: {
				PatternSeparator separate = (PatternSeparator) separatorState;
				return ((Matcher) separate.matcher).find(start) ? ((Matcher) separate.matcher).start() : -1;
			}
			default: {
				FixedLengthSeparator separate = (FixedLengthSeparator) this.separatorState;
				// A separator has zero width and falls every length chars. Length 3 on "abcdefg"
				// cuts at 3 and 6, then returns -1 because 9 >= 7, giving abc, def, g.
				int nextSeparatorStart = start + separate.length;
				if (nextSeparatorStart >= this.toSplit.length()) {
					return -1;
				}
				return nextSeparatorStart;
			}
		}
	}

	/**
	 * Returns the position just past the separator that starts at {@code separatorPosition}.
	 */
	public final int separatorEnd(int separatorPosition) {
		switch (strategy) {
			case 0: {
				// Char-matcher separators are always exactly one character wide.
				return separatorPosition + 1;
			}
			case 1: {
				LiteralSeparator separate = (LiteralSeparator) this.separatorState;
				return separatorPosition + separate.separator.length();
			}
			case 2: {
				PatternSeparator separate = (PatternSeparator) separatorState;
				// The end comes from the Matcher's last find, so this must follow separatorStart
				// for the same match.
				return ((Matcher) separate.matcher).end();
			}
			default: {
				return separatorPosition;
			}
		}
	}

	@Override
	public final String computeNext() {
		int nextStart = offset;
		while (offset != -1) {
			int start = nextStart;

			int end;
			int separatorStart = separatorStart(offset);
			if (separatorStart == -1) {
				end = toSplit.length();
				offset = -1;
			} else {
				end = separatorStart;
				offset = separatorEnd(separatorStart);
			}
			if (offset == nextStart) {
				/*
				 * This occurs when some pattern has an empty match, even if it doesn't match
				 * the empty string -- for example, if it requires lookahead or the like. The
				 * offset must be increased to look for separators beyond this point, without
				 * changing the start position in the next returned substring -- so nextStart
				 * stays the same.
				 */
				offset++;
				if (offset > toSplit.length()) {
					offset = -1;
				}
				continue;
			}

			// Trimming runs before the empty check, so a piece made only of trimmed characters
			// counts as empty.
			while (start < end && separatorMatcher.matches(toSplit.charAt(start))) {
				start++;
			}
			while (end > start && separatorMatcher.matches(toSplit.charAt(end - 1))) {
				end--;
			}

			if (omitEmptyStrings && start == end) {
				// Don't include the (unused) separator in next split string.
				nextStart = offset;
				continue;
			}

			if (limit == 1) {
				// The limit has been reached, return the rest of the string as the final item.
				end = toSplit.length();
				offset = -1;
				// Trim the end of the final item.
				while (end > start && separatorMatcher.matches(toSplit.charAt(end - 1))) {
					end--;
				}
			} else {
				limit--;
			}

			return toSplit.subSequence(start, end).toString();
		}
		// Reached only once offset is -1. The null return carries no element.
		state = IteratorState.DONE;
		return null;
	}
}
