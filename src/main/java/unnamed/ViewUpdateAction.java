package unnamed;

import java.awt.BorderLayout;

import portal.publishers.ValueCell;
import wmt.common.framework.DeviceType;

/**
 * Rebuilds the holder's settings view for the context the options provider now holds: the scope
 * view between the input and output port views.
 */
final class ViewUpdateAction implements Refreshable2
{
    private final PanelHolder holder;
    private final ValueCell optionsProvider;
    private final PublisherDatabase database;

    ViewUpdateAction(PanelHolder holder, ValueCell optionsProvider, PublisherDatabase database)
    {
        this.holder = holder;
        this.optionsProvider = optionsProvider;
        this.database = database;
    }

    public final void refresh()
    {
        AdTree context = (AdTree) this.optionsProvider.getValue();
        this.holder.contentPanel.removeAll();
        if (context != null)
        {
            this.holder.controller = new SettingsPanel(new Scope(this.database, context), new ViewSwitcher(),
                    new SensorProvider[] { PanelHolder.createView(this.holder, this.database, context) }, false,
                    DeviceType.defaultType);
            this.holder.contentPanel.add(this.holder.controller.getPanel(), BorderLayout.CENTER);
        }
        this.holder.contentPanel.revalidate();
        this.holder.contentPanel.repaint();
    }
}
