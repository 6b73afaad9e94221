package unnamed;

import java.awt.Cursor;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import portal.publishers.PublishedEncodedScalar;
import portal.publishers.ValueCell;

/**
 * Manages the tooltips shown for connections between an internal
 * and an external component of a view.
 *
 */
public final class PopupTooltipManager
{ 
   private final Map tooltips = new HashMap();
   private Scope dataSource;
   
   /**
    * The view the PopupTooltipManager is currently configured
    * for.
    */
   ComponentPanel3 view;
   private ComponentEnabler clickHandler;
   
   /**
    * Creates a new instance of PopupTooltipManager.
    * 
    * @param inView the view to manage tooltips in
    * @param publisherDatabase the scope the tooltip values are looked up in
    * @param aClickHandler the handler the tooltip graphics are registered with
    */
   public PopupTooltipManager(final ComponentPanel3 inView,
      final Scope publisherDatabase
      , final ComponentEnabler aClickHandler)
   {
      this.view = inView;
      this.dataSource = publisherDatabase;
      this.clickHandler = aClickHandler;
   }
   
   /**
    * Adds a tooltip for the connection between the two endpoints.
    * 
    * @param aPortGraphic one endpoint of the connection
    * @param cEndpoint2 the other endpoint of the connection
    * @param cEndpoint1 the connectables of the connection
    * @param data the connection pairs of the connection
    */
   public void addTooltip(final InputState aPortGraphic
                        , final InputState cEndpoint2
                        , final BundleConnectable[] cEndpoint1
                        , final List data)
   {
      Pair endpoints = null;
      
      // The pair key is always ordered as port graphic first and placement second, whichever
      // argument order the caller used.
      if((aPortGraphic instanceof PortGraphic) && cEndpoint2 instanceof PopupPlacement)
      {
         endpoints = Pair.create((PortGraphic)aPortGraphic, (PopupPlacement)cEndpoint2);
      }
      else if((cEndpoint2 instanceof PortGraphic) && aPortGraphic instanceof PopupPlacement)
      {
         endpoints = Pair.create((PortGraphic)cEndpoint2, (PopupPlacement)aPortGraphic);
      }
      else
      {
         assert false : "must have on internal component and one external";
      }
      // When the first connectable is a DPP_100 subconnection and a second one exists, the second
      // connectable is shown instead.
      BundleConnectable port = cEndpoint1[0];
      if(cEndpoint1.length > 1 && cEndpoint1[0].getSubConnectable() == ConnectionType.DPP_100)
      {
         //see if the secondary is the one we want...
         port = cEndpoint1[1];
      }
      
      // Mismatched endpoint types leave no key, so no tooltip is added once assertions are off.
      if(endpoints != null)
      {
         // The indicator shows the highest alarm severity of the port's context, as ConnectorPair
         // does for a link.
         final ValueCell boundValue = OidSources.createSource(dataSource.withFramework(port.getContextId()));
         final PublishedEncodedScalar indicatorText =
            new PublishedEncodedScalar(boundValue,
               new DataExtractor(this));
         
         String indexName = "?";
         
         IpAddressPair addresses = null;
         // Without connection data the label stays "?", no address menu entries exist and no click
         // handling or hand cursor is attached.
         if(data.size() > 0)
         {
            final ConnectionPair pair = (ConnectionPair)data.get(0);
            indexName = pair.describe
            (0, true);
             indexName = "<html>"+indexName+"</html>";
             addresses = pair.findIpAddress();
         }
         final SelectionHandles handles = 
             new SelectionHandles(indicatorText, indexName);
         // A second call with the same endpoints replaces the map entry and removes its earlier
         // graphics from the view.
         final SelectionHandles previous = (SelectionHandles)tooltips.put(endpoints, handles);
         if(previous != null)
         {
            for(final JComponent component : previous.getHandles())
            {
               this.view.removeComponent(component);
            }
         }
         
         final JPopupMenu menu = buildMenu(addresses);
         final JComponent[] handles1 = handles.getHandles();
         
         final int handlesLength = handles1.length;
         for(int j = 0; j < handlesLength; j++)
         {
            final JComponent graphic = handles1[j];
            this.view.addToPrimary(0, graphic);
            if(data.size() > 0)
            {
               this.clickHandler
                   .addComponent(((ConnectionPair)data.get(0)).getLink(),
                       graphic);
               graphic.addMouseListener(new PopupMouseListener(menu));
               WaitCursorManager.setCursorTracked(graphic,
                   Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            }
               
         }
      }
   }
   
   private JPopupMenu buildMenu(final IpAddressPair addresses)
   {
      final JPopupMenu menu = new JPopupMenu();
      if(addresses == null || addresses.getAll().isEmpty())
      {
         final JMenuItem item = new JMenuItem(Strings.NO_ADDRESSES_AVAILABLE.format());
         item.setEnabled(false);
         menu.add(item);
      }
      else
      {
         for(final Iterator i = addresses.getAll().iterator(); i
            .hasNext();)
         {
            final IpAddress address = (IpAddress)i.next();
            final JMenuItem item = new JMenuItem(Strings.ADDRESS_MENU_ITEM_PREFIX
                .format()
            + address.asString() + ")");
            item.addActionListener(new ActionHandler2(this, address));
            menu.add(item);
         }
      }
      return menu;
   }
   
   /**
    * Lays out the tooltips associated with the specified view.
    */
   public void layoutTooltips()
   {
      final List list = new ArrayList(this.tooltips.entrySet());
      // Sorting groups tooltips that share a placement level so stacked lines are offset one after
      // another.
      Collections.sort(list, new EntryPointComparator(this));
      
      Point lastLevel = null;
      int stackCount = 0;
      boolean lastAbove = true;
      
      for(final Iterator i = list.iterator(); i.hasNext();)
      {
         final Map.Entry entry = (Map.Entry)i.next();         
         final SelectionHandles handles = (SelectionHandles)entry.getValue();
         final Pair pair = (Pair)entry.getKey();
         handles.setHandleSize(2);
         
         final int edge =
            ((PortGraphic)pair._x).isOnLeft()
            ? 0
            : this.view.getCurrentSize().width;
         final Point pLoc = ((PopupPlacement)pair._y).getLocation();
         final Point edgeLevel =
            ((PopupPlacement)pair._y).getBottomAnchorPoint();
         final boolean useTop = ((PopupPlacement)pair._y).isTopCloser();
         
         // The stack offset is reset whenever the level or the above/below side changes, so each
         // group starts at its own placement.
         if(lastLevel != null
            && (lastLevel.y != pLoc.y || lastAbove != useTop))
         {
            //we don't have our level so reset the line stack
            stackCount = 0;
         }
         lastLevel = pLoc;
         lastAbove = useTop;
         if(useTop)
         {
            // Each stacked line moves 3 pixels further out, for example the third line on the top
            // side is 6 pixels above the placement.
            handles.layoutEdges(new Point(edge, pLoc.y - 1 - (stackCount * 3)),
                  new Point(pLoc.x, pLoc.y - (stackCount * 3)), new Point(
                     pLoc.x, ((PopupPlacement)pair._y).getClickCount() + 1));
            
         }
         else
         {
            handles.layoutEdges(new Point(edge, edgeLevel.y + 1
               + (stackCount * 3)), new Point(edgeLevel.x, edgeLevel.y
               + (stackCount * 3)), new Point(edgeLevel.x,
               ((PopupPlacement)pair._y).getScrollAmount()));
         }
         stackCount++;
      }
      view.getPanel().invalidate();
      
      // Validation is deferred to the event queue so it runs after the invalidation and pending
      // layout changes.
      SwingUtilities.invokeLater(new ValidateTask(this));
   }
   
   /**
    * Removes all existing tooltip graphics from the view and clears the set of
    * tooltips.
    */
   public void clearTooltips()
   {
      for(final Iterator i = this.tooltips.values().iterator(); i.hasNext();)
      {
         for(final JComponent component : ((SelectionHandles)i.next()).getHandles())
         {
            this.view.removeComponent(component);
         }
      }
      view.refresh();
      // The map is cleared only after its graphics have been removed, since the removal loop reads
      // them from the map.
      this.tooltips.clear();
   }
   
}
