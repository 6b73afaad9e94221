package portal.ui.widgets;

import portal.publishers.BracketedElement;
import portal.publishers.ColumnRow;
import portal.publishers.TableColumns;

/**
 * Holds the column names of the port selection table.
 */
public final class PortSelectionWidget {

/**
 * Columns of the port selection table; extends <code>TableColumns</code>.
 */
public interface PortsAndChannels extends TableColumns {
 public BracketedElement ethPort();

 public ColumnRow selected();

 public BracketedElement valid();
}
}
