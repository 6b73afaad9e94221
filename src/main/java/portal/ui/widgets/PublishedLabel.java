/*
 * Shows a cell as an icon-only label: a ColoredRoundIcon built for this holder sits left of empty
 * text. When a cell is given, ButtonStateUpdater is attached to that cell through
 * WidgetUpdateHelper.
 */
package portal.ui.widgets;

import java.awt.Color;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import portal.publishers.ValueCell;

public final class PublishedLabel implements ComponentHolder {
    final JLabel label;
    private WidgetUpdateHelper binder = new WidgetUpdateHelper();
    Color color;
    /**
     * Created during field initialisation, before the constructor bodies run, so the icon exists
     * when the JLabel is built.
     */
    private Icon icon = new ColoredRoundIcon(this);
    static final Color BACKGROUND_COLOR = Color.LIGHT_GRAY;
    static final Color BORDER_COLOR = new Color(0x16E60E).darker();
    static final Color TEXT_COLOR = new Color(0x9C7D5D);
    String title;
    String description;

    /**
     * The no-argument form binds nothing, so the label only ever shows the icon as built.
     */
    public PublishedLabel() {
        this.title = "";
        this.description = "";
        // The label starts with no text, only the icon.
        this.label = new JLabel(null, this.icon, SwingConstants.LEFT);
        this.label.setIconTextGap(2);
        this.label.setName("boolean");
        // Fixes the minimum and preferred sizes at the icon-only size computed at this point.
        this.label.setMinimumSize(this.label.getMinimumSize());
        this.label.setPreferredSize(this.label.getPreferredSize());
    }

    public PublishedLabel(ValueCell value, String title, String description) {
        this.title = title;
        this.description = description;
        this.label = new JLabel(null, this.icon, SwingConstants.LEFT);
        this.label.setIconTextGap(2);
        this.label.setName("boolean");
        this.label.setMinimumSize(this.label.getMinimumSize());
        this.label.setPreferredSize(this.label.getPreferredSize());
        ValueCell cell = value;
        WidgetUpdateHelper helper = this.binder;
        helper.attach(cell, this.label, new ButtonStateUpdater(this, cell));
    }

    public final JComponent getEditorComponent() {
        return this.label;
    }
}
