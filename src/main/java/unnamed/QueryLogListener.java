package unnamed;

import java.util.List;

/**
 * Told of the queries of one run: its start and end, each query with its value, and each list of
 * queries with their values. The callback is the one the query's owner gave.
 */
public interface QueryLogListener
{
    void onStart();

    void onEnd();

    void logEntry(QueryOptions query, Object value, Refreshable2 callback);

    void logLists(List queries, List values, Refreshable2 callback);
}
