package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * The strip along the bottom of the main frame: the account indicator, the components the
 * application adds, and one button per entry, which hands its argument to the entry's handler.
 */
public final class StatusBar extends JPanel {

    private Indicator indicator;

    private final JPanel componentPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 4, 0));

    private final JPanel entryPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));

    private final Map entries = new HashMap();

    public StatusBar() {
        super(new BorderLayout());
        setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
        add(entryPanel, BorderLayout.WEST);
        add(componentPanel, BorderLayout.EAST);
    }

    public final void setIndicator(Indicator indicator) {
        this.indicator = indicator;
    }

    public final Indicator getIndicator() {
        return indicator;
    }

    public final void addComponents(Component... components) {
        for (int i = 0; i < components.length; i++) {
            componentPanel.add(components[i]);
        }
        revalidate();
    }

    /**
     * Places the bar at the bottom of the frame's content pane.
     */
    public final void attachTo(JFrame frame) {
        frame.getContentPane().add(this, BorderLayout.SOUTH);
    }

    /**
     * Adds an entry; a name that is already taken is rejected with an IllegalArgumentException.
     */
    public final void addEntry(String name, EntryType type, Handler3 handler, Object argument) {
        if (name == null || entries.containsKey(name)) {
            throw new IllegalArgumentException("Status bar entry already present: " + name + " (" + type + ")");
        }
        JButton button = new JButton(name);
        button.addActionListener(new StatusEntryListener(handler, argument));
        entries.put(name, button);
        entryPanel.add(button);
        revalidate();
    }
}
