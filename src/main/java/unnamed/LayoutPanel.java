package unnamed;

import java.awt.Graphics2D;

import javax.swing.JPanel;

/**
 * A panel laid out by a ConnectorLayout.
 */
public final class LayoutPanel extends JPanel {
   /**
    * The same layout instance is set on the panel and used for drawing, so connections follow the
    * same layout state.
    */
   private ConnectorLayout layout = new ConnectorLayout();

   public LayoutPanel() {
      setLayout(layout);
   }

   /**
    * Lets the layout draw the connections of a child panel.
    * 
    * @param panel the child panel.
    * @param g the Graphics context of both the panel and this LayoutPanel.
    */
   public void paintChild(JPanel panel, Graphics2D g) {
      layout.drawConnections(panel, g);
   }
}
