package unnamed;

import java.util.ArrayList;
import java.util.List;

final class ItemListOperator extends KeyedOperand {

    /** Set of elements to be listed. */
    private portal.publishers.Table items;

    /** Indicates whether the listed entries are enabled. */
    private final portal.publishers.ValueCell enabled;

    public ItemListOperator(final Scope fk) {
        super(fk.getScope().getAd());
        items = wmt.common.framework.ComponentPermissions.createPublisher(fk);
        // The NCM owns its ports in loop-switch mode (NcmMappings.operatingModeMatches reads the
        // NCM operating mode; false otherwise, so entries stay not permitted)
        enabled = portal.config.ncm.NcmMappings.operatingModeMatches(fk);
    }

    @Override
	public portal.publishers.Stateful[] getOperands() {
        return new portal.publishers.Stateful[] {enabled, items};
    }

    @Override
	public void inverse(Object target2) {
        // No inverse operation is required
    }

    /**
     * Produces one entry per row of the item table. When enabled is false, each entry carries the
     * not-permitted message.
     */
    @Override
	public Object operate() {
	    final List result;
        result = new ArrayList();
        for (int nodeId = 0; nodeId < items.size2(); nodeId++) {
            final wmt.common.framework.MessageLevel type = (wmt.common.framework.MessageLevel) items.getValue(nodeId, wmt.common.framework.ComponentPermissions.defaultPublisher);
            // Enabled is read per row, but every row gets the same result.
            if (((Boolean) enabled.getValue()).booleanValue()) {
                result.add(new EnabledTypeEntry(type));
            } else {
                result.add(new EnabledTypeEntry(type, Strings.notPermitted.format(new String[0])));
            }
        }
        return result;
    }
}
