package unnamed;

import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class IngressVidUniquenessCheck implements Operation2 {
    private ValueCell source;

    IngressVidUniquenessCheck(ValueCell cell) {
        source = cell;
    }

    /**
     * Reads the current list on every call, so the validator reflects the values present at that
     * moment.
     */
    public final Object operate() {
        final IngressVidUniquenessCheck ingressVidUniquenessCheck = this;
        List context = (List) source.getValue();
        return new UsedValueValidator2(
            context,
            new StringBuffer().append(ProtocolParameter.INGRESS_VID.getLabel()).append(" must be Unigue").toString()
        );
        
    }
}
