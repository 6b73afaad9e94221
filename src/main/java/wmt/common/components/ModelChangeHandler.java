/*
 * Forwards every model change to HistoryFilterModel.handleModelChange for its owner, without
 * looking at the event's contents.
 */
package wmt.common.components;

import wmt.common.framework.AttributeEvent;
import wmt.common.framework.ModelChangeListener;

final class ModelChangeHandler
    implements ModelChangeListener
{

    ModelChangeHandler(HistoryFilterModel p) {
        owner = p;
    }
    public void modelChanged(AttributeEvent event) {
        HistoryFilterModel.handleModelChange(owner);
    }

    private HistoryFilterModel owner;
}
