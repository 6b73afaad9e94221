/*
 * Refresh callback that copies a String cell into a component's tooltip, held by the owning
 * ComponentBinder.
 */
package portal.ui.widgets;

import portal.publishers.ValueCell;
import unnamed.Refreshable2;

final class ToolTipUpdater implements Refreshable2 {

    private ValueCell valueSource;

    private ComponentBinder owner;

    ToolTipUpdater(ComponentBinder owner, ValueCell valueSource) {
        super();
        this.owner = owner;
        this.valueSource = valueSource;
    }

    public final void refresh() {
        // An unsettled cell or an empty string passes null, which removes the tooltip in Swing. A
        // settled value must be a String.
        if (valueSource.isSettled() && ((String) valueSource.getValue()).length() != 0) {
            owner.component.setToolTipText((String) valueSource.getValue());
        } else {
            owner.component.setToolTipText(null);
        }
    }
}
