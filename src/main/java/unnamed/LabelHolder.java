package unnamed;

import javax.swing.JLabel;

import wmt.common.components.XmlToolTip;
import wmt.common.gui.utilities.ImageLoader;

/**
 * Holds a JLabel together with its tool-tip helper, so both are created together and stay paired.
 */
public final class LabelHolder
{
    // object variables
    private final JLabel label;
    private final XmlToolTip labelHelper;


    // zero-parameter constructor
    public LabelHolder()
    {
        // create the object variables
        this.label = new JLabel();
        // Plain label and helper with no icon, and no tip attached to the label.
        this.labelHelper = new XmlToolTip();
    }

    // constructor for the label holder
    public LabelHolder( ImageLoader imageLoader, String tip )
    {
        // create the object variables with the appropriate label
        this.label = new JLabel( imageLoader.loadIconFor( LabelHolder.this, false ) );
        // The icon is looked up by passing this holder itself to the image loader.
        this.labelHelper = new XmlToolTip( label, tip );
    }


    /* simple accessor methods */
    // gets the label
    public final JLabel getLabel()
    {
        return label;
    }

    // gets the label helper
    public final XmlToolTip getLabelHelper()
    {
        return labelHelper;
    }
}
