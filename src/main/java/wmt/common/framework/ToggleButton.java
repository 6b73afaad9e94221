package wmt.common.framework;

import java.awt.Color;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import unnamed.LayoutSpec;
import unnamed.FormLayout;
import unnamed.Strings;

import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.views.ContentPanel;

/**
 * Visual representation of the component as a self-contained toggle button.
 */
final class ToggleButton extends JToggleButton {
    /**
     * object must not be null, because its toString becomes the label text.
     */
    public ToggleButton(StateButtonPanel stateButtonpanel, Object object, Icon iconSelected,
                                 Icon iconUnselected) {
        owner = stateButtonpanel;
        value = object;
        selectedIcon = iconSelected;
        unselectedIcon = iconUnselected;
        nameLabel = new JLabel(object.toString());
        nameLabel.setFont(PortalLookAndFeel.getUserTextFont());
        nameLabel.setHorizontalAlignment(SwingConstants.CENTER);
        contentPanel.setBorder(plainBorder);
        contentPanel.setOpaque(false);
        contentPanel.setLayout(new FormLayout());
        // The status indicator starts hidden.
        statusLabel.setVisible(false);
        statusLabel.setToolTipText(Strings.statusTooltip.format(new String[0]));
        statusLabel.setBackground(Color.GREEN);
        contentPanel.add(
                statusLabel,
                (new GridBagBuilder(0, 0, (byte) 0)).
                        anchorWest().getConstraints()
        );
        // LayoutSpec gives row 1 a weighty of 1, so the name row takes the spare height.
        contentPanel.add(nameLabel,
                new LayoutSpec(0, 1, 1, 1, 0.0D, 1.0D, 10, 1, new Insets(0, 2, 0, 2), 0, 0)
        );
        contentPanel.add(iconLabel,
                new LayoutSpec(0, 2, 1, 1, 0.0D, 0.0D, 10, 0, new Insets(0, 2, 2, 2), 0, 0)
        );
        // Zero margins let the content panel fill the button.
        setMargin(new Insets(0, 0, 0, 0));
        add(contentPanel);
        addActionListener(new ButtonClickListener(this));
        // The icon starts as the owner's default icon until a state change replaces it.
        iconLabel.setIcon(owner.defaultIcon);
        // The icon is swapped on state changes only when a selected icon was given.
        if (selectedIcon != null)
            addChangeListener(new ToggleIconListener(this));
        addFocusListener(new FocusBorderListener(this));
    }

    public final Object getValue() {
        return value;
    }

    /**
     * The content panel is enabled or disabled along with the button so the labels match.
     */
    public final void setEnabled(boolean enabled) {
        contentPanel.setEnabled(enabled);
        super.setEnabled(enabled);
    }

    private final Object value;
    final JLabel iconLabel = new JLabel();
    final Icon selectedIcon;
    final Icon unselectedIcon;
    final JPanel contentPanel = new ContentPanel();
    final Border focusBorder = BorderFactory.createLineBorder(PortalLookAndFeel.getColor("PrimaryTwo"), 1);
    final Border plainBorder = BorderFactory.createEmptyBorder(1, 1, 1, 1);
    final StateButtonPanel owner;
    private JLabel nameLabel;
    private JLabel statusLabel = new JLabel(Icons.statusIndicator.get());
}
