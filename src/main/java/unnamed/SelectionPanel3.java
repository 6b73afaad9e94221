/*
 * Paints two range marker segments over a shared scale model and marks one selected index with a
 * translucent band. The paint order is fixed: fill, then each segment's background, foreground and
 * overlay passes, then child components, then the selection band. Last comes, when highlighted, a
 * box built from the listener stacks. The two painters get colors from the display flags and share
 * one RepaintListener. Each entry in the listeners list is cast to ComponentStack, both to paint
 * the highlight and to receive tick offsets.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;

/**
 * Panel that paints range markers over a scale and highlights the selected index.
 */
public final class SelectionPanel3 extends JPanel
{
	/**
	 * Marks that no index is selected; pass it to setSelectedIndex to remove the band.
	 */
	public static int noSelection = Integer.MIN_VALUE;

	/**
	 * Keeps the theme color's RGB bits (mask 0xFFFFFF) and sets alpha 0x60, 96 of 255.
	 */
	private final Color primaryColor = new Color(
		(wmt.common.gui.utilities.ThemeColors.getColor("PrimaryTwo").getRGB() & 16777215) | 1610612736, true);
	/**
	 * Black with alpha 0x20, 32 of 255.
	 */
	private final Color transparentColor = new Color(536870912, true);
	private final Color grayColor = Color.GRAY;

	private final Color highlightColor = new Color(536870912, true);

	private final RangeMarkerPainter leftSegment;
	private final RangeMarkerPainter rightSegment;

	private final List sections = new ArrayList();

	private final List listeners;
	private final wmt.common.gui.views.ResultListener listener = new RepaintListener(this);

	private final wmt.common.gui.utilities.ScaleModel timeline;

	private boolean highlighted;
	private int selectedIndex;

	public SelectionPanel3(final DisplayFlags displayFlags, final wmt.common.gui.utilities.ScaleModel scaleModel,
	                       final List listeners)
	{
		super(new FormLayout(), true);

		selectedIndex = noSelection;

		this.timeline = scaleModel;
		this.listeners = listeners;

		// Editable displays give both painters nulls; read-only disabled ones give the left
		// painter primaryColor and the right one grayColor; other read-only displays give only the
		// left painter primaryColor and transparentColor.
		if (!displayFlags.isReadOnly())
		{
			this.leftSegment = new RangeMarkerPainter(null, null);
			this.rightSegment = new RangeMarkerPainter(null, null);
		}
		else if (displayFlags.isDisabled())
		{
			this.leftSegment = new RangeMarkerPainter(primaryColor, null);
			this.rightSegment = new RangeMarkerPainter(null, grayColor);
		}
		else
		{
			this.leftSegment = new RangeMarkerPainter(primaryColor, transparentColor);
			this.rightSegment = new RangeMarkerPainter(null, null);
		}

		this.leftSegment.setScaleModel(scaleModel);
		this.rightSegment.setScaleModel(scaleModel);

		// Any marker change repaints this panel through the shared listener.
		this.leftSegment.addListener(this.listener);
		this.rightSegment.addListener(this.listener);

		this.addSection(this.leftSegment);
		this.addSection(this.rightSegment);

		this.setLayout(new FormLayout());
		this.setOpaque(false);
		this.setBackground(Color.WHITE);
	}

	private void addSection(final wmt.common.components.PlotRenderer subsection)
	{
		subsection.setScaleModel(this.timeline);
		this.sections.add(subsection);
	}

	public final void paint(final Graphics graphics)
	{
		if (!this.isEnabled())
		{
			// Disabled: a flat 0xF0F0F0 fill and the border only, with no markers, children or
			// selection.
			graphics.setColor(new Color(15790320));
			graphics.fillRect(0, 0, this.getWidth(), this.getHeight());
			this.paintBorder(graphics);
		}
		else
		{
			// The tick count follows the width in pixels and is set before any painter converts
			// values.
			this.timeline.setTickCount(this.getWidth());
			graphics.setColor(this.getBackground());
			graphics.fillRect(0, 0, this.getWidth(), this.getHeight());

			Iterator i;
			wmt.common.components.PlotRenderer section;
			// The draw call sits in the loop update, so it runs after each next(); three full
			// passes keep every foreground above all backgrounds and overlays above both.
			for (i = this.sections.iterator(); i.hasNext(); section.drawBackground((Graphics2D) graphics, this.getSize()))
			{
				section = (wmt.common.components.PlotRenderer) i.next();
			}

			for (i = this.sections.iterator(); i.hasNext(); section.drawForeground((Graphics2D) graphics, this.getSize()))
			{
				section = (wmt.common.components.PlotRenderer) i.next();
			}

			for (i = this.sections.iterator(); i.hasNext(); section.drawOverlay((Graphics2D) graphics, this.getSize()))
			{
				section = (wmt.common.components.PlotRenderer) i.next();
			}

			// Children paint after the markers, so they appear on top of them.
			super.paint((Graphics2D) graphics);

			Graphics2D g2d = (Graphics2D) graphics;

			if (this.selectedIndex != noSelection)
			{
				// The band spans one index: if valueToPixel maps 3 to 30 and 4 to 40, index 3
				// fills x 30 to 39; Math.max keeps it 1 pixel wide when both map to the same
				// pixel.
				int startPixel = this.timeline.valueToPixel((float) this.selectedIndex);
				int endPixel = this.timeline.valueToPixel((float) (this.selectedIndex + 1));
				g2d.setColor(this.highlightColor);
				g2d.fillRect(startPixel, 0, Math.max(1, endPixel - startPixel), this.getHeight());
			}

			this.paintHighlight((Graphics2D) graphics);
		}
	}

	private void paintHighlight(final Graphics2D g2)
	{
		// Each ComponentStack adds its items to one LayoutPainter, which then paints once over the
		// whole panel size.
		if (this.highlighted && this.selectedIndex != noSelection)
		{
			wmt.common.gui.views.LayoutPainter highlightBox = new wmt.common.gui.views.LayoutPainter(this);
			for (final Iterator i = this.listeners.iterator(); i.hasNext(); ((ComponentStack) i.next()).paintItems(highlightBox))
			{
				;
			}

			highlightBox.paint(g2, this.getSize());
		}
	}

	public final void resizeChildren(final int xSize, final int ySize)
	{
		Component[] children = this.getComponents();

		// Only PainterPanel children are scrolled; other children are left as they are.
		for (int i = 0; i < children.length; ++i)
		{
			Component child = children[i];

			if (child instanceof wmt.common.components.PainterPanel)
			{
				((wmt.common.components.PainterPanel) child).scrollBy(xSize, ySize);
			}
		}

		this.repaint();
	}

	public final void refreshChildren()
	{
		// Only PainterPanel children have their images cleared, and no repaint is requested here.
		Component[] children = this.getComponents();

		for (int i = 0; i < children.length; ++i)
		{
			Component child = children[i];

			if (child instanceof wmt.common.components.PainterPanel)
			{
				((wmt.common.components.PainterPanel) child).clearImages();
			}
		}
	}

	public final void setHighlighted(final boolean highlight)
	{
		// Repaints only when the flag actually changes.
		if (highlight != this.highlighted)
		{
			this.highlighted = highlight;
			this.repaint();
		}
	}

	public final boolean isHighlighted()
	{
		return this.highlighted;
	}

	public final void setSelectedIndex(final int selectedIndex)
	{
		// Always repaints, even when the index is unchanged.
		this.selectedIndex = selectedIndex;
		this.repaint();
	}

	public final void setTickOffset(final int tickOffset)
	{
		// Each listener entry is cast to ComponentStack and given the offset before one repaint.
		for (final Iterator i = this.listeners.iterator(); i.hasNext(); ((ComponentStack) i.next()).setAlignment(tickOffset))
		{
			;
		}

		this.repaint();
	}

	public final RangeMarkerPainter getLeftSegment()
	{
		return this.leftSegment;
	}

	public final RangeMarkerPainter getRightSegment()
	{
		return this.rightSegment;
	}

	public final int getSelectedIndex()
	{
		return this.selectedIndex;
	}
}
