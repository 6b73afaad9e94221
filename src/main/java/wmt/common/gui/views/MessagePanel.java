package wmt.common.gui.views;

import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTextArea;

import unnamed.FormLayout;
import unnamed.LayoutSpec;

import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * Multiline panel for displaying a message and/or icon.
 */
public final class MessagePanel extends ToggleGroupPanel {
    private final JLabel iconLabel = new JLabel();
    private final JTextArea messageArea = new JTextArea();

    /**
     * Initializes a new instance of the MessagePanel class.
     */
    public MessagePanel() {
        this(false);
    }

    /**
     * Initializes a new instance of the MessagePanel class.
     *
     * @param message the message.
     * @param icon the icon.
     */
    public MessagePanel(String message, Icon icon) {
        this(false);
        setMessage(message);
        setMessageIcon(icon);
    }

    /**
     * Alternate constructor.
     */
    private MessagePanel(boolean flag) {
        setLayout(new FormLayout());

        add(iconLabel, new LayoutSpec(0, 0, 1, 1, 0.0, 0.0, 18, 0, new Insets(0, 0, 0, 0), 0, 0));
        add(messageArea, new LayoutSpec(1, 0, 1, 1, 1.0, 0.0, 17, 2, new Insets(0, 0, 0, 0), 0, 0));

        messageArea.setLineWrap(true);
        messageArea.setWrapStyleWord(true);
        messageArea.setEditable(false);
        messageArea.setOpaque(false);
        messageArea.setFont(PortalLookAndFeel.getControlTextFont());
        messageArea.setFocusable(false);
    }

    /**
     * Sets the message to display.
     *
     * @param message the message to display.
     */
    public final void setMessage(String message) {
        messageArea.setText(message);
    }

    /**
     * Sets the icon.
     *
     * @param icon the icon.
     */
    public final void setMessageIcon(Icon icon) {
        iconLabel.setIcon(icon);

        // The 6-pixel gap to the right of the icon is added only when an icon exists, so the text
        // starts at the edge when there is none.
        if (icon == null) {
            iconLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        }
        else {
            iconLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 6));
        }
    }

    public final void setFont(Font font) {
        // The superclass constructor can call setFont before messageArea is assigned; the null
        // check sends that early call to the panel itself.
        if (messageArea == null) {
            super.setFont(font);
        }
        else {
            messageArea.setFont(font);
        }
    }

    /**
     * Focus applies to the text area only, not the panel.
     */
    public final void setFocusable(boolean focusable) {
        messageArea.setFocusable(focusable);
    }
}
