package portal.diagnostics.ethernet;

import portal.publishers.ValueConverter;

/**
 * Labels a table row by its instance, as "VC" followed by the instance.
 */
final class VcLabelFormatter implements ValueConverter {

    VcLabelFormatter(EthernetPublisherSet owner) {
    }

    public final Object invoke(Object instance) {
        return new StringBuffer().append("VC ").append(instance).toString();
    }

    /**
     * A label cannot be turned back into an instance, so it is given back unchanged.
     */
    public final Object convert(Object label) {
        return label;
    }
}
