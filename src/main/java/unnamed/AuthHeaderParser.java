/*
 * Static helpers of two unrelated kinds: reading named capture groups from a regex Matcher, and
 * building or abandoning Android audio focus requests.
 */
package unnamed;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

import java.util.regex.Matcher;

/** Static helpers for named regex groups and audio focus requests. */
public abstract class AuthHeaderParser {
	/**
	 * Each group getter needs a Matcher whose last match succeeded and whose pattern defines the
	 * named group, or Matcher.group throws; it returns null when the group took no part in the
	 * match.
	 */
	public static String getParamValue(Matcher matcher) {
		return matcher.group("paramValue");
	}

	public static String getToken68(Matcher matcher) {
		return matcher.group("token68");
	}
	public static AudioFocusRequest.Builder newFocusRequestBuilder(int audioFocusGain) {
		return new AudioFocusRequest.Builder(audioFocusGain);
	}

	public static AudioFocusRequest.Builder copyFocusRequestBuilder(AudioFocusRequest audioFocusRequest) {
		return new AudioFocusRequest.Builder(audioFocusRequest);
	}

	public static String getSchemeOnly(Matcher matcher) {
		return matcher.group("schemeOnly");
	}

	public static String getScheme(Matcher matcher) {
		return matcher.group("scheme");
	}

	public static String getParamName(Matcher matcher) {
		return matcher.group("paramName");
	}

	public static void noOp() {}

	public static void abandonFocus(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
		audioManager.abandonAudioFocusRequest(audioFocusRequest);
	}
}
