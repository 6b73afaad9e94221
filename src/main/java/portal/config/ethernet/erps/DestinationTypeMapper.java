package portal.config.ethernet.erps;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

import syviza.definition.DestinationType;

/**
 * Reads the destination type field, an unset field reading as NONE; choices are written back to
 * the field as they are.
 */
final class DestinationTypeMapper implements Operation {

    private final ValueCell typeField;

    DestinationTypeMapper(ValueCell typeField) {
        this.typeField = typeField;
    }

    public final Stateful[] getOperands() {
        return new Stateful[] { typeField };
    }

    public final Object operate() {
        Object type = typeField.getValue();
        return type == null ? DestinationType.NONE : type;
    }

    public final void inverse(Object value) {
        typeField.setValue(value);
    }
}
