package extractor;

/**
 * Maps a seek time in microseconds to the stream's target position (a sample number for FLAC): media3's
 * BinarySearchSeeker.SeekTimestampConverter, which media3 keeps protected.
 */
public interface TimeConverter {
    long convert(long timeUs);
}
