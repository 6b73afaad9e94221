package unnamed;

import java.awt.Color;

import javax.swing.JComponent;

import portal.publishers.MutableTable;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.framework.TransmissionRate;
import wmt.common.gui.utilities.PortalLookAndFeel;
import syviza.definition.ProtocolKeys;

/**
 * Colours a channel header from its status row and the terminal's circuit type: white while the
 * row's rate applies to the circuit type, the unavailable colour otherwise.
 */
final class BackgroundBinder
    implements Refreshable2
{
    private JComponent component;
    private MutableTable status;
    private ValueCell circuitType;
    private WidgetUpdateHelper helper;

    private BackgroundBinder(JComponent component, MutableTable status, ValueCell circuitType, WidgetUpdateHelper helper)
    {
        this.component = component;
        this.status = status;
        this.circuitType = circuitType;
        this.helper = helper;
    }

    // Read from TabbedPageBuilder (header made white, bound to the status record and primaryPublisher) and
    // LabelRefresher, which tests the same row's rate against the same circuit type.
    static void bind(JComponent component, MutableTable status, ValueCell circuitType)
    {
        WidgetUpdateHelper helper = new WidgetUpdateHelper();
        helper.attachAll(new Subscribable[] {status, circuitType}, component,
            new BackgroundBinder(component, status, circuitType, helper));
    }

    public final void refresh()
    {
        Color background = Color.WHITE;
        if (helper.allEnabled())
        {
            TransmissionRate rate = (TransmissionRate) status.getValue2(ProtocolKeys.transmissionRate);
            if (rate != null && !rate.isApplicable((CircuitType) circuitType.getValue()))
            {
                background = PortalLookAndFeel.mutedColor;
            }
        }
        component.setBackground(background);
    }
}
