/*
 * Holds a RequestKind with a row limit, a start offset and a sort direction, fixed at
 * construction. The constructor is private, so instances come only from the static factories,
 * which differ only in these three numbers.
 */
package unnamed;

/**
 * Requests a number of rows.
 */

public final class LimitSpec {
    private final RequestKind query;
    private final int limit;
    private final int offset;
    private final boolean ascending;
    
    private LimitSpec(RequestKind query, int limit, int offset, boolean ascending) {
        this.query = query;
        this.limit = limit;
        this.offset = offset;
        this.ascending = ascending;
    }
    
    public static LimitSpec first(RequestKind query) {
        return new LimitSpec(query, 1, 0, true);
    }
    
    /**
     * n is not checked; zero or a negative count is stored as given.
     */
    public static LimitSpec firstN(RequestKind query, int n) {
        return new LimitSpec(query, n, 0, true);
    }
    
    /**
     * Same as everything except descending; fromOffset is also descending.
     */
    public static LimitSpec all(RequestKind query) {
        return new LimitSpec(query, Integer.MAX_VALUE, 0, false);
    }
    
    public static LimitSpec ofFlag(RequestKind query, boolean ascending) {
        return new LimitSpec(
            query,
            Integer.MAX_VALUE,
            0,
            ascending);
    }
    
    public static LimitSpec everything(RequestKind query) {
        return new LimitSpec(
            query,
            Integer.MAX_VALUE,
            0,
            true);
    }
    
    public static LimitSpec fromOffset(RequestKind query, int offset) {
        return new LimitSpec(query, Integer.MAX_VALUE, offset, false);
    }
    
    /**
     * Returns the query kind's code, not the row limit.
     */
    public final int getCount() {
        return query.getCode();
    }
    
    public final int getLimit() {
        return limit;
    }
    
    public final int getOffset() {
        return offset;
    }
    
    public final boolean isAscending() {
        return ascending;
    }
    
    /**
     * Only the query label is shown; limit, offset and direction are left out.
     */
    public final String toString() {
        return query.getLabel();
    }
    
    
    
}
