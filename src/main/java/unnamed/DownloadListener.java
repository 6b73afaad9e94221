package unnamed;

import java.util.List;

/**
 * Hears the results of a download: the rows received so far, the end of the list, or an error,
 * and when the controller's refresh time has come.
 */
public interface DownloadListener {

    /**
     * @param rows the cached rows, in key order
     */
    void onRows(List rows);

    void onComplete();

    void onError(RequestStatus status);

    /**
     * The refresh delay of the controller has passed; the listener decides whether to load again.
     */
    void handleClick();
}
