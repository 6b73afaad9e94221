package unnamed;

import javax.swing.JComponent;
import javax.swing.JLabel;

import portal.ui.widgets.ComponentProvider;
import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * Instances of <code>LabeledText</code> provide a simple
 * span of label text.
 */
public final class LabeledText implements ComponentProvider {
    
    /** Label to display the text */
    private final JLabel label;
    
    /**
     * Constructs an instance of <code>LabeledText</code>.
     *
     * @param text the localizable text to display
     */
    public LabeledText(String text) {
        
        // Create the label
        label = new JLabel(text + Strings.labelSuffix.format(new String[0]));
        // The suffix from Strings is appended to the given text, so callers pass the bare label
        // text.
        label.setFont(PortalLookAndFeel.getUserTextFont());
        label.setForeground(PortalLookAndFeel.getColor("SecondaryOne"));
    }
    
    /**
     * Gets the label that displays the simple text.
     *
     * @return the text label
     */
    public JComponent getComponent() { 
        return label;
    }
    
    /**
     * The text does not depend on the view range, so a new range changes nothing.
     */
    public void attachView(wmt.common.gui.views.HalfOpenRange view) {
    }
}
