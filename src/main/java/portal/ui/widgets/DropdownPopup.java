/*
 * Pairs a trigger button with a popup that drops down from it or from a separate anchor. A click
 * on the ButtonWrapper reaches PopupToggleListener. The popup itself is built lazily by showPopup
 * around a panel that holds the main component. positionPopup places it below the anchor and moves
 * it above when the screen area has no room below. lastLocation and lastSize are cleared on each
 * show and hide, so the first placement after them always moves the popup.
 */
package portal.ui.widgets;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import unnamed.Checks;

public final class DropdownPopup {
    private final ButtonWrapper popupBody;
    /**
     * When true, the drop distance is the trigger button's height even if an anchor is given.
     */
    private final boolean useOwnHeight;
    /**
     * Component the popup hangs from; null means the trigger button itself.
     */
    final JComponent anchorComponent;

    // View fields

    JPopupMenu popup;
    private Point lastLocation;
    Dimension lastSize;
    final JPanel panel = new JPanel();
    final JComponent mainComponent;

    public DropdownPopup(String caption, JComponent mainComponent) {
        this(caption, mainComponent, null);
    }

    public DropdownPopup(String caption, JComponent mainComponent, JComponent anchorComponent) {
        this(caption, mainComponent, null, false, true);
    }

    public DropdownPopup(JComponent mainComponent, JComponent anchorComponent, boolean flag) {
        this(null, mainComponent, anchorComponent, true, true);
    }

    /**
     * Every public constructor funnels here; the listener is added once, so one ButtonWrapper
     * drives one popup.
     */
    private DropdownPopup(String caption, JComponent mainComponent, JComponent anchorComponent, boolean useOwnHeight, boolean monitorMouse) {
        this.mainComponent = mainComponent;
        this.anchorComponent = anchorComponent;
        this.useOwnHeight = useOwnHeight;
        this.popupBody = new ButtonWrapper(caption, monitorMouse);
        this.popupBody.addActionListener(new PopupToggleListener(this));
        this.panel.add(this.mainComponent, "Center");
    }

    public final void show() {
        if (! isPopupVisible()) {
            showPopup();
        }
    }

    /**
     * False both before the popup has been created and after it has been hidden.
     */
    final boolean isPopupVisible() {
    	if (this.popup != null && popup.isVisible()) {
    		return true;
    	}
    	return false;
    }
    final void showPopup() {
        // Clearing lastLocation makes positionPopup call setLocation even if the point equals the
        // last one.
        this.lastLocation = null;
        this.lastSize = null;
            if (this.popup == null) {
                this.popup = new JPopupMenu();
                this.lastLocation = null;
                this.lastSize = null;
                this.popup.add(this.panel);
                this.mainComponent.setMinimumSize(this.lastSize);
                this.panel.setLayout(new ResizeLayout(this));
            }
            // Placement runs on every show, not only on creation, so a moved or resized anchor is
            // followed.
            positionPopup();
            this.popup.setInvoker(this.popupBody.getComponent());
            this.popup.setEnabled(true);
            this.popup.setVisible(true);
            // The popup is made visible first because only then is it inside a window whose focus
            // policy can be asked.
            Window ancestor = SwingUtilities.getWindowAncestor(this.popup);
            Component component;
            if ((component = ancestor.getFocusTraversalPolicy().getDefaultComponent(this.panel)) != null) {
                component.requestFocus();
            }
    }

    final void positionPopup() {
        int newY;
        this.popup.pack();
        JComponent component = this.anchorComponent == null ? this.popupBody.getComponent() : this.anchorComponent;
        // The point starts at the anchor's bottom-left corner, in the anchor's own coordinates,
        // before conversion to screen coordinates.
        Point p = new Point(0, (this.useOwnHeight ? this.popupBody.getComponent() : component).getHeight());
        SwingUtilities.convertPointToScreen(p, component);
        Rectangle bounds = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
        Dimension d = this.popup.getSize();
        // Example: the screen area is y 0 to 1000, the anchor bottom is 900 with height 20, and
        // the popup is 300 tall. 900+300 overflows, so newY = 900-20-300 = 580, and the popup ends
        // at 880, the anchor's top.
        if (p.y + d.height > bounds.height + bounds.y) {
            newY = p.y - component.getHeight() - d.height;
            if (newY < 0) {
                // When it fits neither way, the side with more room is chosen; above, the popup is
                // shortened to the room there, otherwise it is pinned to the bottom of the screen area.
                if (p.y - component.getHeight() > ((bounds.y + bounds.height) - p.y)) {
                    d.height = p.y - component.getHeight() - bounds.y;
                    p.y = bounds.y;
                    this.popup.setPopupSize(d);
                } else {
                    p.y = Math.max(bounds.y, (bounds.y + bounds.height) - d.height);
                }
            } else {
                p.y = newY;
            }
        }
        // Skips setLocation when the point is unchanged, which spares a move on each refresh.
        if (!Checks.equalsNullSafe(this.lastLocation, p)) {
            this.popup.setLocation(p);
        }
        this.lastLocation = p;
    }

    /**
     * Packs and places a shown popup again, so it follows a change of its content; a hidden popup
     * is left as it is.
     */
    public final void refresh() {
        if (isPopupVisible()) {
            positionPopup();
        }
    }

    public final void hidePopup() {
        if (popup != null) {
            this.lastLocation = null;
            this.lastSize = null;
            this.popup.setEnabled(false);
            this.popup.setVisible(false);
        }
    }

    public final JComponent getContent() {
        return this.popupBody.getComponent();
    }

    public final void handleKey(char keyCode) {
        this.popupBody.setMnemonic(keyCode);
    }

    public final void setEnabled2(boolean enabled) {
        this.popupBody.getComponent().setEnabled(enabled);
    }

    public final void clearInsets() {
        this.popupBody.setMargin(new Insets(0, 0, 0, 0));
    }

    /**
     * Hides like hidePopup but leaves the popup's enabled state as it is.
     */
    public final void hideOnComponent(Component component) {
        this.lastLocation = null;
        this.lastSize     = null;
        if (popup != null && popup.isVisible()) {
    		this.popup.setVisible(false);
    	}
    }
    
    /**
     * Like the two-argument form with an anchor, but the trigger is built with mouse monitoring
     * off.
     */
    public DropdownPopup(String caption, JComponent mainComponent, JComponent anchorComponent, boolean useOwnHeight1) {
        this(caption, mainComponent, anchorComponent, false, false);
    }

    public DropdownPopup(JComponent mainComponent, JComponent anchorComponent) {
        this(null, mainComponent, anchorComponent, false, true);
    }
}
