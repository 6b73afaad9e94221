/*
 * Declares a single method that hands out a ValueListener.
 */
package unnamed;

import wmt.common.components.ValueListener;

public interface ComponentSupplier {
    ValueListener getComponent();
}
