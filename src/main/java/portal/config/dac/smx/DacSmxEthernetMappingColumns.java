/*
 * Describes table columns as an instance element plus three numbered elements, col1 to col3, which
 * SmxConfigPanel shows as its tributary columns.
 */
package portal.config.dac.smx;

import portal.publishers.TableColumns;
import portal.publishers.BracketedElement;

public interface DacSmxEthernetMappingColumns extends TableColumns {
    public BracketedElement instance();

    public BracketedElement col1();

    public BracketedElement col2();

    public BracketedElement col3();

}
