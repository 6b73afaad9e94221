/*
 * Shows an EnumBase value as a label's name and icon inside a ToggleGroupPanel. bind attaches a
 * StatusUpdater for the value cell through a WidgetUpdateHelper. The static helpers clearStatus
 * and showStatus switch the label between a disabled "..." placeholder and the value's enabled
 * name and icon.
 */
package portal.ui.widgets;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;

import portal.publishers.ValueCell;

import unnamed.EnumBase;

import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ToggleGroupPanel;

public final class TextValueWidget
    implements ComponentHolder
{

    public TextValueWidget(String s)
    {
        label = new JLabel();
        panel = new ToggleGroupPanel(new BorderLayout());
        binder = new WidgetUpdateHelper();
        label.setText("...");
        label.setName("statusLabel");
        label.setForeground(PortalLookAndFeel.getColor("LiveDataValues"));
        // The constructor argument becomes the tooltip, not the label text.
        label.setToolTipText(s);
        panel.add(label, "Center");
    }

    public final void bind(ValueCell valuepublisher)
    {
        binder.attach(valuepublisher, panel, new StatusUpdater(this, valuepublisher));
    }

    public final JComponent getEditorComponent()
    {
        return panel;
    }

    // Shows the placeholder while no value is available.
    static void clearStatus(TextValueWidget widget)
    {
        widget.panel.setComponentEnabled(widget.label, false);
        widget.label.setText("...");
        // The icon is cleared as well, so the placeholder never keeps the previous value's icon.
        widget.label.setIcon(null);
    }

    static void showStatus(TextValueWidget widget, EnumBase value)
    {
        widget.panel.setComponentEnabled(widget.label, true);
        // value must be non-null; its name becomes the label text.
        widget.label.setText(value.getName());
        widget.label.setIcon(value.getIcon());
    }

   final JLabel label;
    final ToggleGroupPanel panel;
  private  final WidgetUpdateHelper binder;

    public final JComponent getComponent() {
        return getEditorComponent();
    }
}
