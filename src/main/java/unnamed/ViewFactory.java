package unnamed;

import wmt.common.framework.LogicalComponent2;

/**
 * Builds the view of one screen for a scope and the component it shows.
 */
public interface ViewFactory {
    PanelProvider createView(Scope scope, LogicalComponent2 component);
}
