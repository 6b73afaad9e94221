package unnamed;

import javax.swing.JComponent;

/**
 Interface for objects that host a single View.
*/
public interface ViewHost extends Highlighter {

  /**
   Returns the component hosted by the View Window.
   @return JComponent the jcomponent that this window displays
  */
  public JComponent getComponent();

  /**
   * Get the number of columns in the grid.
   * @return the number of columns in the grid.
   */
  public int getColumnCount();

  /**
   * Get the number of rows in the grid
   * @return the number of rows in the grid.
   */
  public int getRowCount();

  /**
   * Adds a listener.
   * @param listener the listener to add
   */
  public void addListener(Edge listener);

  /**
   * Removes a listener.
   * @param listener the listener to remove
   */
  public void removeListener(Edge listener);

  /**
   Set the hosted component.
   @param aComponent The component added to the panel
  */
  public void setComponent(JComponent aComponent);

  /**
   * Adds a mouse listener.
   * @param listener A ClickHandler that wants mouse events for this View
   */
  public void addMouseListener(ClickHandler listener);

  /**
   * @return The model
   */
  public NamedLabelPanel getModel();

  /**
   * @return The publisher that supplies the modeled subject
   */
  public portal.publishers.ValueCell getPublisher();

  /**
   * @return the parent host
   */
  public ViewHost getParentHost();

  /**
   * @return The component being wrapped
   */
  public JComponent getWrappedComponent();

  /**
   * Configure this host with its trees and port group types.
   */
  public void configure(AdTree appTree,
                        SubscriptionRegistry sourceTree,
                        wmt.common.framework.PortGroupType[] portGroupTypes);


  /**
   * The component the content of this host is drawn in: the hosted component.
   */
  public default JComponent getContentComponent() {
    return getComponent();
  }

  /**
   * The host connectors to this view are drawn to: the host itself.
   */
  public default ViewHost getAnchor() {
    return this;
  }
}
