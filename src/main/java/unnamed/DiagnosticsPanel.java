package unnamed;

import javax.swing.JComponent;

public final class DiagnosticsPanel extends wmt.common.framework.ServiceBase
    implements Radio
{
    /**
     * The settings view is created once from the provider, and getComponent returns its panel.
     */
    public DiagnosticsPanel(wmt.common.framework.NamedHandler handler, String s, Scope provider)
    {
        super(handler);
        title = s;
        view = new portal.diagnostics.dac.DacSettingsPanel(provider);
    }

    public final String getTitle()
    {
        return title;
    }

    public final JComponent getComponent()
    {
        return view.getPanel();
    }

    /**
     * Model change events are ignored.
     */
    protected final void onMonitoredModelChange(wmt.common.framework.AttributeEvent event)
    {
    }

    private final portal.diagnostics.dac.DacSettingsPanel view;
    private final String title;
}
