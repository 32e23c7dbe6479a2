/*
 * Locates byte positions in an Ogg stream by granule position, driven as a state machine through
 * repeated read calls. Each read returns a byte offset the caller must move the input to before
 * calling again, -1 when nothing more is needed, or -(pageGranule + 2) when a seek has found its
 * page. State 0 scans from near endOffset to learn totalGranules. seekTo arms state 2 for an
 * interpolated search between searchStart and searchEnd, state 3 then walks pages forward, and
 * state 4 is idle. getSeekMap returns a map only once totalGranules is nonzero.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorUtil;
import androidx.media3.extractor.SeekMap;

import java.io.EOFException;
import java.io.IOException;

public final class OggSeeker implements SeekableExtractor {
    public final long endOffset;
    public final OggPageReader pageHeader;
    public long pageGranule;
    public long endGranule;
    public final OggSource source;
    public long startPosition;
    public final long startOffset;
    public int state;
    public long targetGranule;
    public long totalGranules;
    public long searchStart;
    public long searchEnd;

    public OggSeeker(OggSource parentSource, long startPosition, long endPosition, long firstPayloadPageSize, long firstPayloadPageGranulePosition, boolean haveFirstPayloadPage) {
        Assertions.checkArgument(startPosition >= 0 && endPosition > startPosition);
        this.source = parentSource;
        this.startOffset = startPosition;
        this.endOffset = endPosition;
        // The total is taken as known when the first payload page spans the whole range or the
        // caller already has it; otherwise read must first scan the stream's end.
        if (firstPayloadPageSize != endPosition - startPosition && !haveFirstPayloadPage) {
            this.state = 0;
        } else {
            this.totalGranules = firstPayloadPageGranulePosition;
            this.state = 4;
        }
        this.pageHeader = new OggPageReader();
    }

    @Override
    public final SeekMap getSeekMap() {
        if (this.totalGranules != 0) {
            return new OggSeekMap(this);
        }
        return null;
    }

    @Override
    public final void seekTo(long targetGranule) {
        // Clamps the target into the known granule range, so a target of 5000 with totalGranules
        // 1000 becomes 999, then resets the search to the whole byte range with granule bounds 0
        // and totalGranules.
        this.targetGranule = Util.constrainValue(targetGranule, 0, this.totalGranules - 1);
        this.state = 2;
        this.searchStart = this.startOffset;
        this.searchEnd = this.endOffset;
        this.pageGranule = 0;
        this.endGranule = this.totalGranules;
    }

    @Override
    public final long read(ExtractorInput input) throws IOException {
        OggPageReader oggPageReader = this.pageHeader;
        switch (this.state) {
            case 0:
                this.startPosition = input.getPosition();
                this.state = 1;
                // Jumps back by this fixed amount from endOffset so the scan covers only the last
                // pages; if that point is not past the current position, scanning starts right
                // here.
                long lastPageSearchPosition = this.endOffset - 65307;
                if (lastPageSearchPosition > this.startPosition) {
                    return lastPageSearchPosition;
                }
                break;
            case 1:
                break;
            case 2:
                long nextSeekPosition;
                // Equal bounds mean the search has narrowed to nothing, so it ends and
                // page-by-page skipping takes over.
                if (this.searchStart != this.searchEnd) {
                    long position = input.getPosition();
                    if (!oggPageReader.skipToNextPage(input, this.searchEnd)) {
                        nextSeekPosition = this.searchStart;
                        // Failing to find a page while already at searchStart would repeat the
                        // same seek forever, so it throws instead.
                        if (nextSeekPosition == position) {
                            throw new IOException("No ogg page can be found.");
                        }
                    } else {
                        oggPageReader.readPageHeader(input, false);
                        // Undoes the header peek so the input stays at the start of this page.
                        input.resetPeekPosition();
                        long granuleDistance = this.targetGranule - oggPageReader.granulePosition;
                        int pageSize = oggPageReader.headerSize + oggPageReader.payloadSize;
                        // A target less than 72000 granules past this page's granule is close
                        // enough; state 3 covers the rest by skipping pages.
                        if (0 <= granuleDistance && granuleDistance < 72000) {
                            nextSeekPosition = -1;
                        } else {
                            if (granuleDistance < 0) {
                                this.searchEnd = position;
                                this.endGranule = oggPageReader.granulePosition;
                            } else {
                                this.searchStart = input.getPosition() + pageSize;
                                this.pageGranule = oggPageReader.granulePosition;
                            }
                            long currentSearchEnd = this.searchEnd;
                            nextSeekPosition = this.searchStart;
                            // Example: with start 204000, end 1000000, granuleDistance 48000 and a
                            // granule span of 480000, the guess is 796000 * 48000 / 480000 = 79600
                            // bytes past searchFrom, clamped to start through end - 1. searchFrom
                            // backs off one page, or two when the target lies before this page.
                            if (currentSearchEnd - nextSeekPosition >= 100000) {
                                long pageOffset = pageSize * (granuleDistance <= 0 ? 2L : 1L);
                                long searchFrom = input.getPosition() - pageOffset;
                                long end = this.searchEnd;
                                long start = this.searchStart;
                                nextSeekPosition = Util.constrainValue((end - start) * granuleDistance / (this.endGranule - this.pageGranule) + searchFrom, start, end - 1);
                            } else {
                                // Below 100000 bytes, searchEnd collapses onto searchStart and
                                // searchStart is returned, so the next call sees equal bounds and
                                // ends the search.
                                this.searchEnd = nextSeekPosition;
                            }
                        }
                    }
                } else {
                    nextSeekPosition = -1;
                }
                if (nextSeekPosition != -1) {
                    return nextSeekPosition;
                }
                this.state = 3;
                // falls through: skip pages until the one past the target granule
            case 3:
                while (true) {
                    oggPageReader.skipToNextPage(input, -1);
                    oggPageReader.readPageHeader(input, false);
                    if (oggPageReader.granulePosition > this.targetGranule) {
                        // Leaves this page, the first past the target, unread; searchStart and
                        // pageGranule still describe the page before it.
                        input.resetPeekPosition();
                        this.state = 4;
                        // This stays below -1 whenever pageGranule is zero or more, so it cannot
                        // be confused with the idle -1.
                        return -(this.pageGranule + 2);
                    }
                    input.skipFully(oggPageReader.headerSize + oggPageReader.payloadSize);
                    this.searchStart = input.getPosition();
                    this.pageGranule = oggPageReader.granulePosition;
                }
            case 4:
                return -1;
            default:
                throw new IllegalStateException();
        }
        // Clears the header fields before the end scan so no values from an earlier page remain.
        oggPageReader.headerType = 0;
        oggPageReader.granulePosition = 0;
        oggPageReader.segmentCount = 0;
        oggPageReader.headerSize = 0;
        oggPageReader.payloadSize = 0;
        if (!oggPageReader.skipToNextPage(input, -1)) {
            throw new EOFException();
        }
        oggPageReader.readPageHeader(input, false);
        input.skipFully(oggPageReader.headerSize + oggPageReader.payloadSize);
        long lastGranule = oggPageReader.granulePosition;
        // Keeps reading pages until one has flag bit 4 set in headerType, no further page is
        // found, the input passes endOffset, or a header read or skip fails; the granule of the
        // last page read becomes totalGranules.
        while ((oggPageReader.headerType & 4) != 4 && oggPageReader.skipToNextPage(input, -1) && input.getPosition() < this.endOffset && oggPageReader.readPageHeader(input, true)
                && ExtractorUtil.skipFullyQuietly(input, oggPageReader.headerSize + oggPageReader.payloadSize)) {
            lastGranule = oggPageReader.granulePosition;
        }
        this.totalGranules = lastGranule;
        this.state = 4;
        // Sends the caller back to where the scan began so normal reading resumes there.
        return this.startPosition;
    }
}
