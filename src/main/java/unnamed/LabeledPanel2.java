/*
 * Shows a title in a centered white, non-opaque label inside a rounded, padded border. While
 * enabled the panel uses the background last given to setActiveBackground; while disabled it uses
 * SECONDARY_COLOR, and each enable change reapplies the right one.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import wmt.common.gui.views.ToggleGroupPanel;

/**
 * A panel with a centered label inside a rounded border.
 *
 */
public final class LabeledPanel2 extends ToggleGroupPanel {
    private Color background = ConnectorPanel.DARK_BACKGROUND;
    private JLabel label = new JLabel();

    public LabeledPanel2(
            final ModelInfo panelInfo) {
        super(new BorderLayout());

        // Field initializers have already run here, so this applies DARK_BACKGROUND, or
        // SECONDARY_COLOR if the panel starts disabled.
        refreshBackground();

        label.setHorizontalAlignment(SwingConstants.CENTER);

        {
            label.setForeground(Color.WHITE);
            label.setOpaque(false);
            label.setText(panelInfo.getTitle());
            // The model's width becomes the empty padding on all four sides, and its height goes
            // to the rounded border.
            int h = panelInfo.getWidth();
            setBorder(BorderFactory.createCompoundBorder(
                    new RoundedBorder2(
                            panelInfo.getHeight()),
                    BorderFactory.createEmptyBorder(
                            h, h, h, h)
            ));
            setOpaque(false);
            setForeground(ConnectorPanel.CLEAR_COLOR);
        }

        add(label, BorderLayout.CENTER);
    }

    public final void setMnemonic(final int mnemonic) {
        label.setDisplayedMnemonic(mnemonic);
    }

    public final void setEnabled(
            final boolean enabled) {
        super.setEnabled(enabled);
        refreshBackground();
    }

    public final void setActiveBackground(
            final Color background) {
        this.background = background;
        refreshBackground();
    }

    /**
     * The one place that picks the background, so the constructor, setEnabled and
     * setActiveBackground cannot disagree.
     */
    private void refreshBackground() {
        setBackground(isEnabled() ? background : ConnectorPanel.SECONDARY_COLOR);
    }
}
