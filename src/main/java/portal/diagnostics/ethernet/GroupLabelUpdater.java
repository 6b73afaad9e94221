/*
 * Rebuilds the side panel of a PortGroupPanel with one label per group from a list cell. The
 * panel's border and width depend on the compact flag. When the link panel is not fully enabled,
 * or the list is empty, the side panel is cleared and hidden instead.
 */
package portal.diagnostics.ethernet;

import java.awt.Dimension;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

import portal.publishers.ValueCell;

import unnamed.Messages;
import unnamed.PortGroup;
import unnamed.Refreshable2;

final class GroupLabelUpdater implements Refreshable2 {
    private ValueCell groups;
    private PortGroupPanel groupPanel;

    GroupLabelUpdater( PortGroupPanel groupPanel, ValueCell groups ) {
        this.groupPanel = groupPanel;
        this.groups = groups;
    }

    public final void refresh() {
        groupPanel.sidePanel.removeAll();
        // The groups cell must hold a List here, because it is cast without a check.
        if ( groupPanel.linkPanel.allEnabled() && !( (List) groups.getValue() ).isEmpty() ) {
            int y = 0;
            Iterator<PortGroup> portGroupIterator = ( (List<PortGroup>) groups.getValue() ).iterator();
            while ( portGroupIterator.hasNext() ) {
                PortGroup group = portGroupIterator.next();
                // In compact mode each label ends with ": ", so a group displayed as "G1" becomes
                // "G1: ".
                JLabel label = new JLabel( new StringBuffer().
                        append( group.getDisplayString( false ) ).
                                append( groupPanel.compact ? ": " : "" ).toString() );
                // addLabelRow returns the next row position, which feeds the following call.
                y = PortGroupPanel.addLabelRow( groupPanel, label, y, 32 );
            }
            if ( groupPanel.compact ) {
                groupPanel.sidePanel.setBorder( BorderFactory.createEtchedBorder() );
            }
            else {
                groupPanel.sidePanel.setBorder( BorderFactory.
                        createCompoundBorder( BorderFactory.createEmptyBorder( 6, 0, 0, 0 ),
                                BorderFactory.createTitledBorder( Messages.TITLE_DEFAULT.text() ) ) );
                // Clearing the preferred size first makes getPreferredSize compute from the new
                // labels. The width is then raised to at least 100: a computed 80x40 becomes
                // 100x40, while 150x40 stays as it is.
                groupPanel.sidePanel.setPreferredSize( null );
                Dimension dimension = groupPanel.sidePanel.getPreferredSize();
                groupPanel.sidePanel.setPreferredSize( new Dimension( Math.max( 100, dimension.width ), dimension.height ) );
            }
            // Visibility follows the port model. Invalidate and repaint make the main panel lay
            // out the new labels.
            groupPanel.sidePanel.setVisible( groupPanel.portModel.isShown() );
            groupPanel.mainPanel.invalidate();
            groupPanel.mainPanel.repaint();
        }
        else {
            // An empty border replaces any etched or titled border left from an earlier refresh.
            groupPanel.sidePanel.setBorder( BorderFactory.createEmptyBorder() );
            groupPanel.sidePanel.setVisible( false );
        }
    }

}
