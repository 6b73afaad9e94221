package portal.ui.widgets;

import portal.publishers.BracketedElement;
import portal.publishers.ColumnRow;
import portal.publishers.TableColumns;

/**
 * Columns of the port selection table; extends <code>TableColumns</code>.
 */
public interface PortSelectionWidget$PortsAndChannels extends TableColumns {
 public BracketedElement ethPort();

 public ColumnRow selected();

 public BracketedElement valid();
}
