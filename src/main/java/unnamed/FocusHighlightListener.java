/*
 * Highlights a toggleable panel while it has focus. Gaining focus paints its background with the
 * look-and-feel color PrimaryTwo, and losing focus restores the color given at construction.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import wmt.common.gui.utilities.PortalLookAndFeel;

final class FocusHighlightListener implements FocusListener {
    private ToggleablePanel component;
    private Color unfocusedColor;

    FocusHighlightListener(ConnectionGridPanel panel, ToggleablePanel toggle, Color color) {
        component = toggle;
        unfocusedColor = color;
    }
    public final void focusGained(FocusEvent e) {
        component.setBackground(PortalLookAndFeel.getColor("PrimaryTwo")); 
    }
    public final void focusLost(FocusEvent e) {
        component.setBackground(unfocusedColor);
    }
}
