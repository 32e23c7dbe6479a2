package unnamed;

/**
 * Contract that maps any item to an int index.
 */
public interface Indexer {
   int getIndex(Object item);
}
