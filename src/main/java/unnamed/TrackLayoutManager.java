package unnamed;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import portal.publishers.NoopCallback;
import portal.publishers.ValueCell;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.framework.PortGroupType;

/**
 * Builds the connector pairs and lays out their line handles: it spreads overlapping runs apart
 * and assigns each pair a main-line column.
 */
public final class TrackLayoutManager
{
    // object variables
    final ComponentPanel3 context;
    final Scope owner;
    final Boolean flag;

    // component registration
    private final ComponentEnabler view;

    // variables
    private final List items;
    private final Map menuCache;
    private final List horizontalRuns;
    private final List verticalRuns;
    private final MouseListener mouseListener;

    private Rectangle bounds;
    private int columnCount;
    private ValueCell publisher;
    private final WidgetUpdateHelper binder = new WidgetUpdateHelper();

    // standard constructor
    public TrackLayoutManager( ComponentPanel3 context, Scope object, ComponentEnabler view,
                               MouseListener mouseListener, Boolean flag, PortGroupType type )
    {
        // initialize the variables
        this.items = new ArrayList();
        this.menuCache = new HashMap();
        this.horizontalRuns = new ArrayList();
        this.verticalRuns = new ArrayList();

        // Kept here, but this class itself never reads it.
        this.flag = flag;

        // get the state based on the alarm group
        publisher = AllTrueCombiner.allOfTwo( NegationOperator.negate( CircuitEditPanel.createSourceBundle( object ) ),
                                                                       AlarmCircuitPanel.buildCircuitPublisher( object, type ) );
        // Enablement is bound on the context panel and is the negation of the source bundle
        // combined with the alarm state.
        binder.attach( publisher, context.getPanel(), new NoopCallback() );

        // create some generic stuff
        this.context = context;
        this.owner = object;
        this.view = view;
        this.mouseListener = mouseListener;
    }


    /**
     * Wraps the route in a ConnectorPair, registers its handles on the primary layer and wires
     * their mouse handling.
     */
    public final void addItem( List path, InputState source, InputState target )
    {
        // create the connector pair items
        final ConnectorPair pair = new ConnectorPair( owner, path, cacheFor( source ), cacheFor( target ) );
        items.add( pair );

        // now add all the necessary components to display the pair in question
        final SelectionHandles display = pair.getDisplay();

        // build the popup menu
        JMenuItem item;
        final JPopupMenu popup = new JPopupMenu();

        // make the menu item
        ( item = new JMenuItem( Strings.open.format( new String[ 0 ] ) ) ).setEnabled( !pair.hasFlaggedEntry() );
        item.addActionListener( new OpenPanelListener( TrackLayoutManager.this, pair ) );

        // add the menu item to the popup
        popup.add( item );

        // now add all of the items to it
        for (final JComponent o : display.getHandles())
        {
            // first add the component to the primary response layer
            context.addToPrimary( 0, o );

            // add a new mouse event
            if( mouseListener != null )
            {
                // When a shared listener is supplied it takes the place of the popup and the hand
                // cursor.
                o.addMouseListener( mouseListener );
            }
            else
            {
                o.addMouseListener( new PopupMouseListener( popup, publisher ) );
                WaitCursorManager.setCursorTracked( o, Cursor.getPredefinedCursor( Cursor.HAND_CURSOR ) );
            }
            view.addComponent( pair.getFirstRoute(), o );
        }
    }

    // cache for state info
    private RowLayoutHelper cacheFor( InputState state )
    {
        // One RowLayoutHelper per input state, so pairs that share a state also share a helper;
        // refresh() invalidates them all.
        RowLayoutHelper info = ( RowLayoutHelper ) menuCache.get( state );
        if( info == null )
        {
            info = new RowLayoutHelper( state );
            menuCache.put( state, info );
        }

        return info;
    }

    /* the presentation logic for the input items */
    // layout the gui items
    public final void layout( Rectangle space )
    {
        // read in the explorer bounds
        this.bounds = space;

        // reset distances
        for (final Object item : items)
        {
            // Every side's index and flag are zeroed so each layout starts from the same place
            // instead of adding to the last run offsets.
            for (NodeRef node : ((ConnectorPair) item).getSides()) {
                node.setIndex(0);
                node.setFlag(0);

            }
        }

        // rebuild runs and adjust depths for overlaps
        verticalRuns.clear();
        horizontalRuns.clear();
        final Iterator combinations = SendRadioObjectTask.iteratorOf(Pair.getCombinations(items));
        // Only pairs where both items are roots take part in run detection.
        while (combinations.hasNext())
        {
            // cast the pair appropriately
            final Pair pair = (Pair) combinations.next();

            // ------------------------------------------------
            // if either item isn't root - ignore it
            // ------------------------------------------------

            if ((((ConnectorPair) pair._x).isRoot()) && (((ConnectorPair) pair._y).isRoot()))
            {
                final ConnectorPair one = (ConnectorPair) pair._x;
                final ConnectorPair two = (ConnectorPair) pair._y;

                // ------------------------------------------------
                // otherwise, do the following - for each
                // combination of sides of each circuit, check
                // whether there is an overlap.  If so, record
                // the overlap.  If there is more than one
                // overlap, there must be more than two lines in
                // the run.  This means that the entire run
                // has to be shifted.
                // ------------------------------------------------

                for (NodeRef item1 : one.getSides()) {
                    for (NodeRef item2 : two.getSides()) {
                        // Sides with the same enabled state and index make up a vertical run; when
                        // they also share an x they make a horizontal run as well.
                        if ((item1.isEnabled() == item2.isEnabled()) && (item1.getIndex() == item2.getIndex())) {
                            CollectionUtils.addToGroup(verticalRuns, item1, item2);

                            if (item1.getLocation().x == item2.getLocation().x)
                            {
                                CollectionUtils.addToGroup(horizontalRuns, item1, item2);
                            }
                        }
                    }
                }
            }
        }

        // fix run indices - in both directions
        for (final Object run : verticalRuns)
        {
            // The run lists are emptied before each rebuild, so only runs from this layout call
            // are sorted and offset.
            final java.util.List pieces = (java.util.List) run;

            // sort the sub lists so that the order goes from top to bottom
            Collections.sort( pieces, new AlarmRankComparator( TrackLayoutManager.this ) );

            // get the lines in the runs and fix their distances also fix vertical spacings so that lines don't overlap
            for( int i = 0; i < pieces.size(); i++)
            {
                ((NodeRef) pieces.get( i )).setFlag( -( i << 1 ) );
            }
        }

        // now do the same thing for the horizontal runs
        for (final Object run : horizontalRuns)
        {
            final java.util.List pieces = (java.util.List) run;

            // sort the sub lists so that the order goes from left to right
            Collections.sort( pieces, new AlarmDepthComparator( TrackLayoutManager.this ) );

            // get the lines in the runs and fix their distances also fix horizontal spacings so that lines don't overlap
            for (int i = 0; i < pieces.size(); i++)
            {
                ((NodeRef) pieces.get( i )).setIndex(( i << 1 ) - ( pieces.size() - 1 ) );
            }
        }

        // make sure that unbalanced circuits are checked out for potential horizontal conflicts
        Collections.sort( items, new ItemComparator() );

        // An unbalanced pair is moved when its open-side depth comes within 4 of the active depth
        // of an earlier unbalanced pair.
        for( int i = 0; i < items.size(); i++ )
        {
            final ConnectorPair p = ( ConnectorPair ) items.get( i );

            // check out potential collisions on an alarmed item
            if( !p.isBalanced() )
            {
                if( p.isFirstOpen() )
                {
                    if( hasConflict( i, p.getFirstDepth() ) )
                    {
                        p.bumpFirst();
                    }
                }
                else
                {
                    if( hasConflict( i, p.getSecondDepth() ) )
                    {
                        p.bumpSecond();
                    }
                }
            }
        }

        // determine if any items intersect and move accordingly
        for( int i = 0; i < items.size(); i++ )
        {
            final ConnectorPair pair = ( ConnectorPair ) items.get( i );

            if( pair.getFirstDepth() != pair.getSecondDepth() )
            {
                final IntegerRange bounds1 = pair.getBounds();

                for( int j = i + 1; j < items.size(); j++ )
                {
                    final ConnectorPair otherPair = ( ConnectorPair ) items.get( j );

                    if( otherPair.getFirstDepth() != otherPair.getSecondDepth() )
                    {
                        final IntegerRange bounds2 = otherPair.getBounds();

                        if( bounds2.overlaps( bounds1 ) )
                        {
                            if( otherPair.isBalanced() )
                            {
                                if( otherPair.isFirstOpen() )
                                {
                                    otherPair.exit();
                                }
                                else
                                {
                                    otherPair.enter();
                                }
                            }
                            else
                            {
                                otherPair.enter();
                            }
                        }
                    }
                }
            }
        }

        // sort the bounds so that we can determine the x-value for the main line
        final int[] ranks = new int[ items.size() ];
        // Items are packed into columns from left to right; a new column starts once an item
        // overlaps anything in the current column.
        columnCount = 1;
        // Item 0 stays in column 0, since ranks starts out zeroed.
        int curStart = 0, i = 1;

        // always put the first item on the left side of the window
        for( ; i < items.size(); i++ )
        {
            final ConnectorPair item = ( ConnectorPair ) items.get( i );

            // go through the non-overlapping items and see what order
            // they should be assigned
            for( int j = curStart; j < i; j++ )
            {
                final ConnectorPair otherItem = ( ConnectorPair ) items.get( j );

                // as soon as an overlap has been found, start a new column
                if( otherItem.getBounds().add( 0, 3 ).overlaps( item.getBounds().add( 0, 3 ) ) )
                {
                    columnCount++;

                    curStart = i;
                    break;
                }
            }

            // now add the next item to the array
            ranks[ i ] = columnCount - 1;
        }

        // add the line to the window and position everything accordingly
        for( int j = 0; j < items.size(); j++ )
        {
            final ConnectorPair pair = ( ConnectorPair ) items.get( j );
            final int xValue = ranks[ j ];

            // Columns are spaced evenly inside the bounds, e.g. width 300 with 2 columns puts them
            // at x+100 and x+200.
            this.addItem( pair, bounds.x + ( this.bounds.width * ( xValue + 1 ) / ( columnCount + 1 ) ) );
        }
    }


    // custom method
    private boolean hasConflict( int item, int depth )
    {
        // Only items earlier in sorted order are checked, so when a pair is moved it is always the
        // later one.
        for( int i = 0; i < item; i++ )
        {
            final ConnectorPair p = ( ConnectorPair ) items.get( i );

            if( !p.isBalanced() )
            {
                // get the active depth
                final int matchDepth;

                // get the depth of the active color
                if( p.isFirstOpen() )
                {
                    matchDepth = p.getSecondDepth();
                }
                else
                {
                    matchDepth = p.getFirstDepth();
                }

                // check if the depth is too close
                if( Math.abs( depth - matchDepth ) < 4 )
                {
                    return true;
                }
            }
        }

        return false;
    }

    /* method to add an item to the gui */
    private void addItem( ConnectorPair pair, int mainLinePos )
    {
        // set the depths of the lines
        final int leftLineDepth = pair.getFirstDepth();
        final int rightLineDepth = pair.getSecondDepth();

        // set the handle size
        final SelectionHandles display = pair.getDisplay();
        display.setHandleSize( 4 );

        // get the points and set the multi-line data
        final Point start;
        final Point end;
        final PointerDirection direction;

        // A root pair draws its highlights down to its real endpoints; any other pair ends at the
        // window edges and may show an arrow.
        if( pair.isRoot() )
        {
            start = pair.getFirstPoint();
            end = pair.getSecondPoint();

            // set the distances
            direction = PointerDirection.none;

            // add in the middle guy and position everything
            display.showLeftHighlight( new Rectangle( start.x, leftLineDepth, 0, start.y - leftLineDepth ) );
            display.showRightHighlight( new Rectangle( end.x, rightLineDepth, 0, end.y - rightLineDepth ) );
        }
        else
        {
            // determine whether or not the item should be pointing right or left if it's exclusive to these two items
            direction = pair.isExclusive() ? ( pair.isSecondOpen() ? PointerDirection.pointLeft : PointerDirection.pointRight ) : PointerDirection.none;

            // get the new values
            start = new Point( edgeX( pair.isFirstOpen() ), leftLineDepth );
            end = new Point( edgeX( pair.isSecondOpen() ), rightLineDepth );
        }

        // add in the components
        display.positionLeft( new Rectangle( start.x, leftLineDepth, mainLinePos - start.x, 0 ), PointerDirection.none );
        display.positionRight( new Rectangle( mainLinePos, rightLineDepth, end.x - mainLinePos, 0 ), direction );
        display.positionCenter( new Rectangle( mainLinePos, leftLineDepth, 0, rightLineDepth - leftLineDepth ) );
    }

    // get the x pos of the edges based on orientation
    public final int edgeX( boolean left )
    {
        // Needs layout() to have set bounds first; before that this throws NullPointerException.
        if( left )
        {
            // Offsets by a net 1 pixel inside each edge, e.g. x=10 gives 9 on the left; width 100
            // gives 111 on the right.
            return bounds.x - 2 + 1;
        }
        else
        {
            return bounds.x + bounds.width + 2 - 1;
        }
    }

    // clear the items from the layer
    public final void clear()
    {
        // remove items from the list
        for( int i = 0; i < items.size(); i++ )
        {
            final ConnectorPair pair = ( ConnectorPair ) items.get( i );
            final SelectionHandles display = pair.getDisplay();

            for (final JComponent o : display.getHandles())
            {
                // Handles come off the context before the lists are cleared, since afterwards the
                // pairs can no longer be reached.
                context.removeComponent( o );
            }
        }

        // remove the the items from the layer and clear the layer itself
        context.getPanel().repaint();
        items.clear();
        menuCache.clear();
    }

    /**
     * Invalidates every cached row helper without laying anything out again.
     */
    public final void refresh()
    {
        for (final Object o : menuCache.values())
        {
            final RowLayoutHelper info = (RowLayoutHelper) o;

            info.invalidate();
        }
    }
}
