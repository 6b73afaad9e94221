package portal.publishers;

import unnamed.Scope;

/**
 * Represents an explicit resolver to retrieve columns for a given scope
 */
public interface ColumnsResolver {
    /**
     * Resolves the columns for the given scope
     */
    TableColumns resolveColumns(Scope scope);
}
