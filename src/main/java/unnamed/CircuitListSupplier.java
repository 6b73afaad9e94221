/*
 * Derived list that turns each row of a scope's permission table into an EnabledTypeEntry built
 * from that row's default-publisher column. The table is the only operand.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Stateful;
import portal.publishers.Table;
import wmt.common.framework.ComponentPermissions;
import wmt.common.framework.MessageLevel;

final class CircuitListSupplier extends KeyedOperand {
    private Table source;
    
    public CircuitListSupplier(Scope container) {
        super(container.getScope().getAd());
        source = ComponentPermissions.createPublisher(container);
    }
    
    public Stateful[] getOperands() {
        return new Stateful[] { source };
    }
    
    public void inverse(Object object) {
    }
    
    public Object operate() {
    	List results = new ArrayList<>();
		// Rows are read in index order, so the list follows table order, and an empty table gives
		// an empty list.
		for (int i = 0; i < source.size2(); i++) {
			results.add(new EnabledTypeEntry(
					(MessageLevel) source.getValue(
							i, ComponentPermissions.defaultPublisher)));
		}

		return results;
    }
}
