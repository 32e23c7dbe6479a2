/*
 * Provides static defaults for ExtractorsFactory methods. Each either delegates to the plain
 * method or returns the factory unchanged.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.text.SubtitleParser;

import java.util.Map;

public abstract class ExtractorFactories {

	public static Extractor[] createExtractors(ExtractorsFactory extractorsFactory, Uri uri, Map map) {
			// The uri and the map are not used, so the result is the same as calling
			// createExtractors() with no arguments.
			return extractorsFactory.createExtractors();
		}

	public static ExtractorsFactory withSubtitleParser(ExtractorsFactory factory, SubtitleParser.Factory subtitleParserFactory) {
		// The same factory object comes back, with no subtitle parser applied.
		return factory;
	}

	public static ExtractorsFactory withFlag(ExtractorsFactory factory, boolean enabled) {
		// The same factory object comes back whether enabled is true or false.
		return factory;
	}
}
