package portal.diagnostics.dac;

import portal.publishers.BracketedElement;
import portal.publishers.TableColumns;

/**
 * Holds the column sets nested under this name.
 */
public final class RotateTable {

    /**
     * Two-column key/value row layout.
     */
    public interface KeyValueTable extends TableColumns
    {
    	BracketedElement key();
    	BracketedElement value();
    }

    private RotateTable() {
    }
}
