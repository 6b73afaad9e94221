package portal.diagnostics.dac;

import portal.publishers.BracketedElement;
import portal.publishers.TableColumns;

/**
 * Two-column key/value row layout.
 */
public interface RotateTable$KeyValueTable extends TableColumns
{
	BracketedElement key();
	BracketedElement value();
}
