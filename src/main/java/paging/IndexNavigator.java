package paging;

/** Steps through the indices of a sequence of children; -1 means there is no such index. */
public interface IndexNavigator {

    /** The index after [index], or -1. */
    int getNextIndex(int index);

    /** The index before [index], or -1. */
    int getPreviousIndex(int index);
}
