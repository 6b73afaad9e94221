/*
 * Draws a data series as a horizontal baseline with vertical tick lines and value labels, plus a
 * dot and a call-out at a selected index. The host passes in the ScaleModel, the data and the
 * vertical range (setMinimum and setMaximum). drawForeground and drawOverlay read the axis once
 * data is set, so setScaleModel must come first. toPixelX maps an index to the centre of its
 * column on the axis. toPixelY maps the zero level into the vertical range.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;

public final class ChartMarkerRenderer 
implements wmt.common.components.PlotRenderer {
	/**
	 * With _selectedIndex at -1 nothing is selected. _tickInterval is in value units. In the tick
	 * loop, a value difference divided by _pixelsPerUnit gives an offset in data indices.
	 */
	public ChartMarkerRenderer( 
		final ViewBundle model, wmt.common.gui.views.SiPrefixFormatter formatter, final int tickInterval, final double pixelsPerUnit ) {
	   _selectedIndex = -1;
	   _model = model;
	   _formatter = formatter;
	   _tickInterval = tickInterval;
	   _pixelsPerUnit = pixelsPerUnit;
	}
	 
	/**
	 * Heights are in pixels. A width of 0 leaves the width to the layout.
	 */
	@Override
	public final Dimension getMinimumSize() {
	    return new Dimension( 0, 6 );
	}
	 
	@Override
	public final Dimension getPreferredSize() {
	    return new Dimension( 0, 16 );
	}
	 
	@Override
	public final void setData( DataSeries data ) {
	   _data = data;
	}
	 
	@Override
	public final void drawBackground( Graphics2D g, Dimension size ) { }
	 
	/**
	 * Does nothing until data is set and the axis is scaled. Any stroke or antialiasing change it
	 * makes is reset at the end.
	 */
	@Override
	public final void drawForeground( Graphics2D g, Dimension size ) {
		if( (_data != null) && _axis.isScaled() ) {
			g.setStroke( new BasicStroke( 0.7f ) );
			g.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );
			
			final Rectangle b = g.getClipBounds();
		    // The visible index window is the clip's pixel span converted to indices and widened
		    // by one on each side, then clamped to the series bounds from getEnd() and getStart()
		    // - 1.
		    final int start = Math.max( _data.getEnd(), _axis.pixelToValue( b.x ) - 1 );
		    final int end = Math.min( _data.getStart() - 1, Math.max( 0, _axis.pixelToValue( b.x + b.width ) + 1 ) );
			
			// An empty window draws nothing.
			if( end < start ){
				return;
			}
			
			Math.max( 4, end - start + 3 );
			
			g.setColor( _model.getHeader().getColor() );
			g.setStroke( _model.getHeader().getStroke() );
			
		    // The baseline is drawn at the zero level across the window, in the header's colour
		    // and stroke.
		    final int y = toPixelY( size, 0 );
		    g.drawLine( toPixelX( start ), y, toPixelX( end ), y );
			
			final Color color = _model.getHeader().getColor();
			g.setColor( LabeledWidget.tint( color, 0.75 ) );
			
		    final int labelHeight = Math.round( g.getFontMetrics().getAscent() * 0.65f );
			// drawScaleLabel returns a pixel position kept in last. A tick label is drawn only to
			// the right of it, which stops labels from overlapping.
			int last = TimelineRuler.drawScaleLabel( size, g, labelHeight, _formatter, _offsetEnd, true );
			last = TimelineRuler.drawScaleLabel( size, g, labelHeight, _formatter, _offsetStart, false );
		    double scaleStep;
			
		    // Ticks are drawn only when more than two indices are visible and the first visible
		    // value is a number.
		    if( (start + 1 < end) && !Double.isNaN( scaleStep = _model.getPrimary().valueAt( _data, start ) ) ) {
				// The first tick is the smallest multiple of the interval at or above the start
				// value. For example, a value of 23 with interval 10 gives index 3, so the tick
				// value is 30. It sits 7 / _pixelsPerUnit indices after start.
				int index = (int) Math.ceil( scaleStep / _tickInterval );
				final int pixel = toPixelX( (int) ((index * _tickInterval - scaleStep) / _pixelsPerUnit + start) );
				
				for( int x = pixel; x < toPixelX( end ); x = toPixelX( (int) ((index * _tickInterval - scaleStep) / _pixelsPerUnit + start) ) ) {
			    	g.drawLine( x, b.y, x, b.y + b.height );
			    		
					// A label is drawn 2 px right of its tick, and last moves to the label's right
					// edge.
					if( x > last ) {
						final String text = _model.getPrimaryView().format( index * _tickInterval );
				    		
				    		  g.drawString( text, x + 2, b.y + b.height );
				    		  last = (int) (x + 2 + g.getFontMetrics().getStringBounds( text, g ).getWidth());
				    }
					
					++index;
				}
			}
		    
		    g.setStroke( new BasicStroke( 1.0f ) );
			g.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_DEFAULT );
		}
	}
	 
	/**
	 * Draws a 3 px black dot at the selected index on the zero level when the selection is inside
	 * the data.
	 */
	@Override
	public final void drawOverlay( Graphics2D g, Dimension size ) {
		if( (_data != null) && _axis.isScaled() && isSelectionVisible() ) {
		    final int x = toPixelX( _selectedIndex );
		    final int y = toPixelY( size, 0 );
		    
			g.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );
			g.setStroke( new BasicStroke( 1.0f ) );
			g.setColor( Color.black );
			
		    final Shape temp = g.getClip();		    
			final Rectangle b = g.getClipBounds();
		    // The clip is widened vertically to almost the full int range, so a dot on the top or
		    // bottom edge is not cut off. The saved clip is restored afterwards.
		    g.setClip( b.x, -1073741824, b.width, 2147483647 );
			
			final float size2 = 3.0f;
			g.fill( new Ellipse2D.Float( x - size2 / 2.0f + 0.5f, y - size2 / 2.0f + 0.5f, size2, size2 ) );
			g.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_DEFAULT );
			g.setClip( temp );
		}
	}
	 
	@Override
	public final void setScaleModel( wmt.common.gui.utilities.ScaleModel axis ) {
	    _axis = axis;
	}
	 
	/**
	 * Both setters recompute _range, which toPixelY divides by, so it always matches the latest
	 * min and max pair.
	 */
	@Override
	public final void setMinimum( double startOffset ) {
	   _offsetStart = startOffset;
	   _range = _offsetEnd - _offsetStart;
	}
	 
	@Override
	public final void setMaximum( double endOffset ) {
	   _offsetEnd = endOffset;
	   _range = _offsetEnd - _offsetStart;
	}
	 
	@Override
	public final double getMinimum() {
	   return 0.0;
	}
	 
	@Override
	public final double getMaximum() {
	    return 0.0;
	}
	 
	/**
	 * Returns null when the selection is not visible. Otherwise it places the call-out at the dot,
	 * with the formatted value and unit and the raw value.
	 */
	@Override
	public final wmt.common.gui.views.CallOut layoutCallOut( Dimension plotSize ) {
	    if( !isSelectionVisible() ) {
	    	return null;
	    }
	    
	    final int x = toPixelX( _selectedIndex );
	    final int y = toPixelY( plotSize, 0 );
		
		return new wmt.common.gui.views.CallOut(x, y, _model.getHeader(), _model.getPrimaryView().formatWithUnit( valueAt( _selectedIndex ) ), valueAt( _selectedIndex ) );
	}
	 
	/**
	 * The selection is visible when the index lies in [getEnd(), getStart()), the same bounds
	 * drawForeground clamps to.
	 */
	private boolean isSelectionVisible() {
		final boolean result = (_data != null) && (_selectedIndex >= _data.getEnd()) && (_selectedIndex < _data.getStart());
		return result;
	}
	 
	public final void setPadding( int selectedIndex ) {
	   _selectedIndex = selectedIndex;
	}
	 
	/**
	 * Adding 0.5 centres the index in its column on the axis.
	 */
	private int toPixelX( int index ) {
		final int x = _axis.valueToPixel( index + 0.5f );
		return x;
	}
	 
	/**
	 * Flips the axis so that larger values sit higher. For example, with height 17, min -1 and max
	 * 1 the result is 16 - (1 × 16) / 2 = 8, the middle row.
	 */
	private int toPixelY( Dimension size, double value ) {
		if( Double.isNaN( 0.0 ) ) {
		    return size.height;
		}
		
		final int y = (int) Math.round( size.height - 1 - ((0.0 - _offsetStart) * 
			(size.height - 1)) / _range );
		
		return y;
	}
	 
	private double valueAt( int index ) {
		final double value = _model.getPrimary().valueAt( _data, index );
		return value;
	}

	private double _offsetEnd;
	private double _range;
	private DataSeries _data;
	private final ViewBundle _model;
	private final int _tickInterval;
	private final wmt.common.gui.views.SiPrefixFormatter _formatter;
	private final double _pixelsPerUnit;
	private double _offsetStart;
	private wmt.common.gui.utilities.ScaleModel _axis;
	private int _selectedIndex;
}
