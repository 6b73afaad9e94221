package unnamed;

import java.awt.Component;

/**
 *
 * Visits a component together with its preferences node holder.
 *
 */
public interface ComponentVisitor {
    /**
     * Called with a component together with its matching preferences node holder.
     */
    void visit(final Component component, final PreferencesNodeHolder holder);
}
