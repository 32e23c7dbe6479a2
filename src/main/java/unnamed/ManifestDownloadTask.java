/*
 * Loads and parses a manifest as a media3 future task, using the downloader's manifest parser over
 * the given data source and spec.
 */
package unnamed;

import androidx.media3.common.util.RunnableFutureTask;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.offline.SegmentDownloader;
import androidx.media3.exoplayer.upstream.ParsingLoadable;

import java.io.IOException;

public final class ManifestDownloadTask extends RunnableFutureTask {
    public final SegmentDownloader downloader;
    public final DataSource dataSource;
    public final DataSpec dataSpec;

    public ManifestDownloadTask(SegmentDownloader segmentDownloader, DataSource dataSource, DataSpec dataSpec) {
        this.downloader = segmentDownloader;
        this.dataSource = dataSource;
        this.dataSpec = dataSpec;
    }

    /**
     * The parsed manifest becomes this task's result; an IOException from reading or parsing
     * propagates out of doWork.
     */
    public final Object doWork() throws IOException {
        ParsingLoadable.Parser parser = this.downloader.manifestParser;
        return ParsingLoadable.load(this.dataSource, parser, this.dataSpec, 4);
    }
}
