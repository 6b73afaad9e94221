package unnamed;

import java.awt.Dimension;

import javax.swing.JPanel;

/** A transparent panel of zero size.
 * 
 */
public final class EmptyPanel extends JPanel {
    /** Create a new EmptyPanel. */
    public EmptyPanel() {
        super();
        setOpaque(false);
        setPreferredSize(new Dimension(0, 0));
        setMinimumSize(new Dimension(0, 0));
    }

   
}
