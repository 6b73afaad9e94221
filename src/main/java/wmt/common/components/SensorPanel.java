/*
 * Adapts a sensor item and an optional component pair into an indexed label source that drives a
 * StatusPanel, which receives this object as its model. Both inputs are registered as dependencies
 * and monitored. The view refreshes when the service is prepared and on every monitored change,
 * while listeners are notified only for changes that do not come from the component pair.
 */
package wmt.common.components;

import javax.swing.JComponent;

import unnamed.Checks;
import unnamed.ItemInfo2;
import unnamed.Scope;
import unnamed.Strings;

import wmt.common.framework.AttributeEvent;
import wmt.common.framework.DualComponent;
import wmt.common.framework.MessageLevel;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.ServiceBase;
import wmt.common.gui.views.StatusPanel;

public final class SensorPanel extends ServiceBase implements IndexedLabelSource
{
    private final ItemInfo2 sensorInfo;
    private final DualComponent componentSource;
    private StatusPanel view;
    
    public SensorPanel(final NamedHandler handler, final Scope scope, final ItemInfo2 itemInfo2, final DualComponent dualComponent) {
        this(handler, scope, itemInfo2, dualComponent, false);
    }
    
    public SensorPanel(final NamedHandler handler, final Scope scope, final ItemInfo2 sensorInfo, final DualComponent componentSource, final boolean b) {
        super(handler);
        // The sensor item is required; the component pair may be null.
        Checks.requireNonNull(new Object[] { sensorInfo });
        this.view = new StatusPanel(scope);
        this.sensorInfo = sensorInfo;
        this.componentSource = componentSource;
        this.addServiceDependencies(this.sensorInfo);
        this.addMonitoredModel(this.sensorInfo);
        // Without a component pair nothing else is watched, and getLabel and getTitle fall back to
        // the sensor item and the unprotected label.
        if (this.componentSource != null) {
            this.addServiceDependencies(this.componentSource);
            this.addMonitoredModel(this.componentSource);
        }
        this.view.setModel(this);
    }
    
    @Override
    protected final void onPrepareService() {
        // Base preparation runs before the view is refreshed.
        super.onPrepareService();
        this.view.refresh();
    }
    
    @Override
    protected final void onMonitoredModelChange(final AttributeEvent attributeEvent) {
        // Changes from the component pair only repaint the view; they are not forwarded to this
        // model's listeners.
        if (attributeEvent.getSource() != this.componentSource) {
            this.notifyModelChangeListeners();
        }
        this.view.refresh();
    }
    
    @Override
    public final boolean isAvailable() {
        return this.sensorInfo.isEnabled();
    }
    
    /**
     * Index 0 gives the item's name decorated by appendLabel. Any other index gives the decorated
     * tooltip when the pair is protected, or else a fixed unprotected text, which is also used
     * when there is no pair.
     */
    @Override
    public final String getLabel(final int n) {
        final MessageLevel value = this.sensorInfo.getValue();
        if (n == 0) {
            return value.appendLabel(this.sensorInfo.getName3());
        }
        if (this.componentSource != null && this.componentSource.isProtected()) {
            return value.appendDetailLabel(this.sensorInfo.getTooltip());
        }
        return Strings.UNPROTECTED_LABEL.format(new String[0]);
    }
    
    @Override
    public final JComponent getComponent() {
        return this.view;
    }
    
    @Override
    public final String getTitle() {
        // Without a component pair the title is the sensor item's own name.
        return this.componentSource == null ? this.sensorInfo.getName3() : this.componentSource.getID();
    }
}
