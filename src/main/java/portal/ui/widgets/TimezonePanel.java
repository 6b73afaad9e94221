package portal.ui.widgets;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;

import portal.publishers.ValueCell;

import unnamed.MainFrame;
import unnamed.TimeZonePanel;

/**
 * Presents a combo box as inputs to select the desired time zone.
 */
public final class TimezonePanel implements ComponentHolder {
    /**
     * Keeps the panel bound to the publisher once bind is called.
     */
    private final WidgetUpdateHelper binder = new WidgetUpdateHelper();

    private final wmt.common.gui.views.ToggleGroupPanel panel = new wmt.common.gui.views.ToggleGroupPanel();
	TimeZonePanel zoneCombo = new TimeZonePanel(MainFrame.getMainFrame());
	ValueCell publisher;

    public TimezonePanel() {
        super();
        this.panel.setLayout(new BorderLayout());
        this.panel.add(new JLabel("Timezone:"), BorderLayout.WEST);
        this.panel.add(this.zoneCombo);
    }

	/**
	  * Binds the specified publisher to this panel component.
	  */	
    public final void bind(ValueCell publisher) {
        this.publisher = publisher;
        this.zoneCombo.addZoneListener(new TimestampItemListener(this));
        // The refresh action pushes publisher changes back into the combo while the listener sends
        // user choices out.
        this.binder.attach(publisher, this.panel, new TimestampRefreshAction(this));
    }

	/**
	  * Returns the Component corresponding to this editor panel.
	  */	
    public final JComponent getEditorComponent() {
        return this.panel;
    }
}
