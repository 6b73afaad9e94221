/*
 * Draws a two-pixel bar, or a left or right arrow, in a colour taken from the Color held in a
 * bound value cell. refreshColor reads the cell and sets the foreground, blending it toward the
 * background when the panel is disabled and using gray when the binder reports that not all are
 * enabled. paintComponent draws with that foreground, and setPointer chooses between the arrow and
 * the plain bar.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.JPanel;

import portal.publishers.ValueCell;
import portal.ui.widgets.WidgetUpdateHelper;

public final class PointerPanel extends JPanel
{
    /* accessors */
    private ValueCell model;

    /* variables */
    private final WidgetUpdateHelper binder;

    /* display objects */
    private PointerDirection pointer;

    // contruct a pointer panel
    public PointerPanel( ValueCell model, String tip )
    {
        this.binder = new WidgetUpdateHelper();
        // Starts with no arrow, so the plain bar is drawn until setPointer is called.
        this.pointer = PointerDirection.none;

        // setup the panel
        this.setOpaque( true );

        // set the value subject
        this.model = model;

        // attach the panel
        binder.attach( model, PointerPanel.this, new ActionRelay( PointerPanel.this ) );

        // set the help tip
        this.setToolTipText( tip );
    }

    // refreshes the colour whenever the enabled state changes
    public final void setEnabled( boolean state )
    {
        // The state is stored first because refreshColor reads isEnabled to choose the full or
        // blended colour.
        super.setEnabled( state );

        refreshColor();
    }


    /* Components Overrides */
    // override paintComponent
    public final void paintComponent( Graphics gr )
    {
        super.paintComponent( gr );

        // creates a graphics object to do some work
        final Graphics2D g2 = ( Graphics2D ) gr;
        g2.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );

        // gets the bounds of the object
        final Rectangle bounds = this.getBounds();

        // draws a pointer if specified
        if( pointer != PointerDirection.none )
        {
            // Defaults give a right arrow whose head spans x from tip to base with its point at
            // base; width 60 gives tip 50, base 60 and a shaft from 0 to 50.
            int tip = bounds.width - 10;
            int base = bounds.width;

            int start = 0;
            int end = bounds.width - 10;

            // Mirrored geometry: point at x 0, wide end at x 10, shaft from 10 to the right edge.
            if( pointer == PointerDirection.pointLeft )
            {
                tip = 10;
                base = 0;

                start = 10;
                end = bounds.width;
            }

            // draw the shaft
            g2.drawLine( start, 3, end, 3 );
            g2.drawLine( start, 4, end, 4 );

            // A seven-pixel-tall edge at x tip narrowing to rows 3 and 4 at x base, centring the
            // head on the shaft.
            final Polygon p = new Polygon();
            p.addPoint( tip, 0 );
            p.addPoint( base, 4 );
            p.addPoint( base, 3 );
            p.addPoint( tip, 7 );

            g2.fill( p );
            // Filled in the foreground and outlined in a darker shade of it.
            g2.setColor( this.getForeground().darker() );
            g2.draw( p );

            // Rows 2 and 5 along the shaft are overdrawn in background colour.
            g2.setColor( this.getBackground() );
            g2.drawLine( start, 2, end, 2 );
            g2.drawLine( start, 5, end, 5 );

            // Returns so the plain bar below is not drawn over the arrow.
            return;
        }

        // The bar follows the longer side; a square panel gets the vertical bar.
        if(( this.getBounds().width > this.getBounds().height ) )
        {
            bounds.height = 4;

            // Rows 1 and 2 carry the foreground, and rows 0 and 3 are drawn in background colour.
            g2.drawLine( 0, 1, bounds.width, 1 );
            g2.drawLine( 0, 2, bounds.width, 2 );

            g2.setColor( this.getBackground() );
            g2.drawLine( 0, 0, bounds.width, 0 );
            g2.drawLine( 0, 3, bounds.width, 3 );
        }
        else
        {
            bounds.width = 4;

            // Columns 1 and 2, inset one pixel at the top and bottom.
            g2.drawLine( 1, 1, 1, bounds.height - 2 );
            g2.drawLine( 2, 1, 2, bounds.height - 2 );
        }
    }


    // custom methods
    // update the foreground colour
    final void refreshColor()
    {
        // When binder.allEnabled() is false the bar is gray whatever the cell holds.
        if( binder.allEnabled() )
        {
            // sets the two reference points
            final float desaturationLevel = .25f;
            // The cell must hold a Color, or this cast fails.
            final Color from = ( Color ) model.getValue();
            final Color to = this.getBackground();

            if( isEnabled() )
            {
                this.setForeground( from );
            }
            else
            {
                // Each channel keeps a quarter of the cell colour and three quarters of the
                // background; red 200 over 240 gives round(50 + 180) = 230.
                this.setForeground( new Color( Math.round( from.getRed() * desaturationLevel + to.getRed() * ( 1f - desaturationLevel ) ),
                                                        Math.round( from.getGreen() * desaturationLevel + to.getGreen() * ( 1f - desaturationLevel ) ),
                                                        Math.round( from.getBlue() * desaturationLevel + to.getBlue() * ( 1f - desaturationLevel ) ) ) );
            }
        }
        else
        {
            this.setForeground( Color.GRAY );
        }
    }

    // set the pointer
    public final void setPointer( PointerDirection p )
    {
        // Only the field changes; the new direction shows at the next paint.
        this.pointer = p;
    }
}
