/*
 * Turns a row's PORT_INDEX into a boxed integer one above the raw value, so 0 gives 1 and 4 gives
 * 5.
 */
package portal.diagnostics.ethernet;

import unnamed.Converter;
import unnamed.Decimal;
import unnamed.NumberUtil;

import portal.publishers.RowValues;

import syviza.definition.MibDefinitions;

final class PortIndexConverter implements Converter {
    /**
     * The panel argument is ignored.
     */
    PortIndexConverter(EthernetPanel ethernetPanel) {}

    public final Object convert(RowValues map) {
        Decimal value = (Decimal)map.getValue2(MibDefinitions.PORT_INDEX);
        int x = value.intValue();
        // 255 and -1 both fall back to index 1
        if (x != 255 && x != -1)
            return NumberUtil.boxInt(x + 1);
        return NumberUtil.boxInt(1);
    }
}
