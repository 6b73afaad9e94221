/*
 * Each operate call returns Strings.unitText formatted with no arguments; the constructor does not
 * keep its panel argument.
 */
package wmt.common.gui.views;

import portal.publishers.Operation2;
import unnamed.Strings;

final class EmptyStringOperator implements Operation2 {
    public final Object operate() {
        return Strings.unitText.format(new String[0]);
    }

    EmptyStringOperator(BusConfigurationPanel busConfigurationPanel) {
    }
}
