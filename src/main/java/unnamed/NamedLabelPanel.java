/*
 * Builds a panel that shows an optional icon, a custom name and a component name on one line, with
 * a disabled-state label beneath the names. The name label's text depends on whether the custom
 * name label is visible, so setCustomName, setLabelText and hideCustomName each recompute it
 * through updateLabels. Foreground and font changes are passed to the child labels, and a context
 * menu can be attached to the disabled label.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.JLabel;

import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class NamedLabelPanel
        extends wmt.common.gui.views.ToggleGroupPanel {
    private final JLabel iconLabel;
    /**
     * Defaults to no limit; setDefaultMaxWidth sets it to the argument it gets.
     */
    int maxWidth = Integer.MAX_VALUE;
    private final JLabel customNameLabel;
    private final JLabel nameLabel;
    final JLabel disabledLabel;
    private String labelText;
    private portal.ui.widgets.WidgetUpdateHelper popupHelper;

    public NamedLabelPanel() {
        super(new FormLayout());
        iconLabel = new JLabel();
        customNameLabel = new CustomNameLabel(this);
        nameLabel = new JLabel();
        disabledLabel = new JLabel();

        // Any setForeground call made before nameLabel is assigned returns early; this call passes
        // the current foreground on to the labels now that all of them exist.
        setForeground(getForeground());

        this.iconLabel.setName("iconLabel");
        this.iconLabel.setOpaque(false);
        this.iconLabel.setVisible(false);
        this.customNameLabel.setName("customNameLabel");
        this.customNameLabel.setOpaque(false);
        this.nameLabel.setName("nameLabel");
        this.nameLabel.setOpaque(false);
        this.disabledLabel.setName("disabledLabel");
        this.disabledLabel.setOpaque(false);

        setOpaque(false);
        // Layout: icon in column 0, custom name in 1, name in 2, a horizontally expanding filler
        // in 3 that takes the spare width, and the disabled label on row 1 spanning columns 1 and
        // 2.
        add(this.iconLabel, new LayoutSpec(0, 0, 1, 1, 0.0D, 0.0D, 17, 1, new Insets(0, 0, 0, 6), 0, 0));

        add(this.customNameLabel, new LayoutSpec( 1, 0, 1, 1, 0.0D, 0.0D, 17, 1, new Insets(0, 0, 0, 3), 0, 0));

        add(this.nameLabel, new LayoutSpec( 2, 0, 1, 1, 0.0D, 0.0D, 17, 1, new Insets(0, 0, 0, 0), 0, 0));
        add(new EmptyPanel(), (new GridBagBuilder(3, 0, (byte) 0)).expandHorizontal().getConstraints());
        add(this.disabledLabel, new LayoutSpec(1, 1, 2, 1, 0.0D, 0.0D, 17, 1, new Insets(0, 0, 0, 0), 0, 0));

        applyFont(false);
        this.popupHelper = new portal.ui.widgets.WidgetUpdateHelper();
    }


    public NamedLabelPanel(String customName, String componentName) {
        this();
        setCustomName(customName);
        setLabelText(componentName);
    }


    public final void setDefaultMaxWidth(int defaultMaxWidth) {
        maxWidth = defaultMaxWidth;
    }


    public final void setCustomName(String s) {
        customNameLabel.setVisible(true);
        // A blank name shows the default custom name text instead, and the label becomes visible
        // again even after hideCustomName.
        customNameLabel.setText(TextUtil.isNotBlank(s) ? s : Strings.DEFAULT_CUSTOM_NAME.format());
        updateLabels();
    }


    public final void setLabelText(String text) {
        labelText = text;
        updateLabels();
    }

    private void updateLabels() {
        // Example: with the custom name shown and label text "Card", the name label reads "-
        // Card"; after hideCustomName it reads "Card".
        if ((customNameLabel.getText() == null) || (!customNameLabel.isVisible())) {
            nameLabel.setText(labelText);
        } else {
            nameLabel.setText("- " + labelText);
        }
    }

    public final void hideCustomName() {
        customNameLabel.setVisible(false);
        updateLabels();
    }


    public final void setForeground(Color fg) {
        if (nameLabel == null) {
            return;
        }
        super.setForeground(fg);
        nameLabel.setForeground(fg);
        disabledLabel.setForeground(fg);
        customNameLabel.setForeground(fg);
    }


    public final void applyFont(boolean bold) {
        // With bold true the custom name uses the bold base font and the other labels the plain
        // base font; otherwise all of them use the user text font, the custom name in its bold
        // variant.
        if (bold) {
            nameLabel.setFont(PortalLookAndFeel.getPlainBaseFont());
            disabledLabel.setFont(PortalLookAndFeel.getPlainBaseFont());
            customNameLabel.setFont(PortalLookAndFeel.getBoldBaseFont());
        } else {
            nameLabel.setFont(PortalLookAndFeel.getUserTextFont());
            disabledLabel.setFont(PortalLookAndFeel.getUserTextFont());
            customNameLabel.setFont(PortalLookAndFeel.getUserTextFont().deriveFont(Font.BOLD));
        }
    }


    public final void setPopup(ConfigurableOperand contextMenu) {
        // A null menu leaves popupHelper untouched.
        if (contextMenu != null) {
            this.popupHelper.attach(contextMenu, this.disabledLabel, new DisabledLabelPopup(this, contextMenu));
        }
    }
}
