package util.reactive;

/**
 * Requests more items from a source.
 */
public interface DemandRequester {
    /**
     * @param numItems Number of items to request.
     */
    void request(long numItems);
}
