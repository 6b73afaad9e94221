/*
 * Value converter whose invoke method maps a ModulationType to the name of its CodeDescriptor;
 * convert always returns null.
 */
package unnamed;

import portal.publishers.ValueConverter;
import syviza.definition.ModulationType;

final class PropertyValueFunction implements ValueConverter {

    PropertyValueFunction(TabbedPageBuilder builder) {
    }

    public Object convert(final Object obj) {
        return null;
    }

    public Object invoke(final Object obj) {
        final ModulationType type;
        // A non-ModulationType argument fails the cast with a ClassCastException.
        return CodeDescriptor.forType(type = (ModulationType) obj).getName();
    }

}
