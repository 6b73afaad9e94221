/*
 * Maps each CircuitType to its getSpeed result; the constructor ignores its panel argument.
 */
package wmt.common.gui.views;

import unnamed.CircuitType;
import unnamed.Mapper;

final class GetValueMapper implements Mapper {
    public final Object map(Object object) {
        return ((CircuitType)object).getSpeed();
    }

    GetValueMapper(BusConfigurationPanel busConfigurationPanel) {
    }
}
