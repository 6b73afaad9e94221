package wmt.common.gui.views;

import portal.publishers.Operation2;

import unnamed.ModelStatus;

/**
 * Gives the description of the terminal model (its type and version) as text.
 */
final class ModelStatusOperation implements Operation2 {
    private ModelStatus modelStatus;

    ModelStatusOperation(final ConfigFormPanel owner, final ModelStatus modelStatus) {
        this.modelStatus = modelStatus;
    }

    public final Object operate() {
        return this.modelStatus.getLabel().getText();
    }
}
