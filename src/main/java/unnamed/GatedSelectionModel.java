package unnamed;

import javax.swing.DefaultListSelectionModel;
import javax.swing.ListSelectionModel;

/**
 * Selection model of a table view that lets one row at a time through.
 */
public final class GatedSelectionModel extends DefaultListSelectionModel {

    public GatedSelectionModel() {
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }
}
