package segments;

/**
 * Walks the segments of a sequence from a position: each step gives the index of the following or
 * preceding segment, or -1 when there is none. begin and end bracket a walk.
 */
public interface SegmentIterator {

    void begin();

    void end();

    int following(int index);

    int preceding(int index);

    /** The following index, only when yet another index follows it; -1 otherwise. */
    int followingWithNext(int index);

    /** The preceding index, only when yet another index precedes it; -1 otherwise. */
    int precedingWithPrevious(int index);
}
