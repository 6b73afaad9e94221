package unnamed;

import java.util.List;

/**
 * Hears the results of a list request: the rows received so far, the end of the list, or an
 * error.
 */
interface ListResultListener {

    /**
     * @param rows the cached rows, in key order
     */
    void onRows(List rows);

    void onComplete();

    void onError(RequestStatus status);
}
