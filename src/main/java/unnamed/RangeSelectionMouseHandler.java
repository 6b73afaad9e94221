/*
 * Turns mouse input on a canvas into a half-open column range selection. An axis scale maps pixels
 * to columns, and a range selector receives the writes. A press picks the mode: inside the
 * selection on the header strip (y up to 12) it moves the whole range, near an edge it fixes the
 * opposite end, and anywhere else it clears the range. Drags then update the range, and a release
 * with nothing selected selects the pressed column. setSelectionModel must be called before any
 * event arrives.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JComponent;

public final class RangeSelectionMouseHandler implements MouseListener, MouseMotionListener
{
	/**
	 * The range's start at the press. A move shifts it by the drag delta.
	 */
	private int dragStartA;
	/**
	 * The column held fixed while resizing. For a move, it is the pressed column that the delta is
	 * measured from.
	 */
	private int anchorIndex;
	private int dragStartB;
	/**
	 * True while the whole selection is being moved. False for a resize or a new selection.
	 */
	private boolean extending;
	private boolean dragging;
	private wmt.common.gui.utilities.AxisScale scale;
	private RangeSelector selectionModel;
	private JComponent component;
	private static final java.awt.Cursor handCursor =
		Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
	private static final java.awt.Cursor moveCursor =
		Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR);
	private static final java.awt.Cursor westResizeCursor =
		Cursor.getPredefinedCursor(Cursor.W_RESIZE_CURSOR);
	private static final java.awt.Cursor eastResizeCursor =
		Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR);

	public RangeSelectionMouseHandler(wmt.common.gui.utilities.AxisScale cursor, JComponent canvas)
	{
		scale = cursor;
		component = canvas;
	}

	public void mousePressed(MouseEvent event)
	{
		// A disabled canvas, a padding of 1 or less, or an already consumed event leaves the state
		// untouched.
		if (!component.isEnabled() || scale.getPadding() <= 1 ||
				event.isConsumed())
		{
			return;
		}

		component.requestFocusInWindow();

		// A press on the header strip outside the selection starts no drag and is not consumed.
		if (isOnEmptyHeader(event.getPoint()))
		{
			return;
		}

		final boolean insideFlag = isInsideSelection(event.getPoint());
		final boolean leftFlagFixed = isOnLeftEdge(event.getPoint());
		final boolean rightFlagFixed = isOnRightEdge(event.getPoint());
		dragging = true;
		extending = false;
		// The default anchor is the pressed column. An edge hit replaces it below.
		anchorIndex = scale.pixelToValueFloor(event.getX());

		if (insideFlag)
		{
			// Pressed on the selection header: move the whole selection
			extending = true;
			dragStartA = selectionModel.getSink().getRange().getStart();
			dragStartB = selectionModel.getSink().getRange().getEnd();
		}
		else if (leftFlagFixed)
		{
			// The left edge anchors the last included column, since end is exclusive. For example,
			// [4,8) anchors 7, so the drag sets the new start.
			anchorIndex = selectionModel.getSink().getRange().getEnd() - 1;
		}
		else if (rightFlagFixed)
		{
			// The right edge anchors the start. For example, [4,8) anchors 4, so the drag sets the
			// new end.
			anchorIndex = selectionModel.getSink().getRange().getStart();
		}
		else
		{
			final RangeMarkerPainter painter = selectionModel.getSink();
			painter.setRange(wmt.common.gui.views.HalfOpenRange.EMPTY);
		}

		event.consume();
	}

	private boolean isOnEmptyHeader(Point pt)
	{
		return (!isInsideSelection(pt) && pt.y <= 12);
	}

	private boolean isInsideSelection(Point pt)
	{
		// Inside means on the header strip and between the start and end pixels, with 2 pixels of
		// slack on each side.
		return ((pt.y <= 12) &&
					  (pt.x >= (scale.valueToPixel(selectionModel.getSink().getRange().getStart() +
							  0.0F) - 2)) &&
					  (pt.x <= (scale.valueToPixel(selectionModel.getSink().getRange().getEnd() + 0.0F) +
						  2)));
	}

	private boolean isOnLeftEdge(Point pt)
	{
		return (selectionModel.getSink().getRange().isNonEmpty() && isNearCell(selectionModel.getSink()
			.getRange().getStart(), pt.x));
	}

	private boolean isOnRightEdge(Point pt)
	{
		return (selectionModel.getSink().getRange().isNonEmpty() && isNearCell(selectionModel.getSink()
			.getRange().getEnd() - 1, pt.x));
	}

	/**
	 * Near means x lies within the pixel span of column col to col + 1, widened by 2 pixels on
	 * each side.
	 */
	private boolean isNearCell(int col, int xpos)
	{
		return ((xpos >= (scale.valueToPixel(col +
			0.0F) - 2)) && (xpos <= (scale.valueToPixel((col + 1) +
				0.0F) + 2)));
	}

	public void mouseClicked(MouseEvent event)
	{
		// Only a multi-click flushes the selector, and only when the padding is above 1.
		if ((event.getClickCount() > 1) && (scale.getPadding() > 1))
		{
			selectionModel.flush();
		}
	}

	public void mouseEntered(MouseEvent event)
	{
	}

	public void mouseExited(MouseEvent event)
	{
		// Leaving while dragging stretches the range to the far side. Exiting left selects from
		// Integer.MIN_VALUE through the anchor, and exiting right selects from the anchor to
		// Integer.MAX_VALUE.
		if (dragging)
		{
			if (event.getX() < 0)
			{
				selectionModel.selectRange(Integer.MIN_VALUE, anchorIndex + 1);
			}
			else if (event.getX() > component.getWidth())
			{
				selectionModel.selectRange(anchorIndex, Integer.MAX_VALUE);
			}
		}
	}

	public void mouseReleased(MouseEvent event)
	{
		// A press and release that left the range empty, for example after the clear, selects the
		// single column [anchor, anchor + 1).
		if (dragging && !selectionModel.getSink().getRange().isNonEmpty())
		{
			selectionModel.selectRange(anchorIndex, anchorIndex + 1);
		}

		dragging = false;
	}

	public void mouseDragged(MouseEvent event)
	{
		if (dragging)
		{
			int col = scale.pixelToValueFloor(event.getX());

			if (extending)
			{
				// Both ends shift by the same delta. For example, [4,8) pressed on 5 and dragged
				// to 7 gives [6,10).
				final int delta = col - anchorIndex;
				selectionModel.selectRange(dragStartA + delta, dragStartB + delta);
			}
			else if (anchorIndex < col)
			{
				// The end is exclusive, so col + 1 includes the column under the pointer. For
				// example, anchor 3 with the pointer on 6 gives [3,7).
				col++;

				if (col - anchorIndex < 1)
				{
					col = anchorIndex + 1;
				}

				selectionModel.selectRange(anchorIndex, col);
			}
			else
			{
				if ((anchorIndex + 1) - col + 1 < 1)
				{
					col = ((anchorIndex + 1) - 1) + 1;
				}

				// Dragging left or staying in place runs from the pointer column through the
				// anchor. For example, anchor 6 with the pointer on 2 gives [2,7).
				selectionModel.selectRange(col, anchorIndex + 1);
			}
		}
	}

	public void mouseMoved(MouseEvent event)
	{
		if (dragging || event.isConsumed())
		{
			return;
		}

		// The hand cursor is the default. The move cursor shows over the header, and resize
		// cursors show near the edges.
		Cursor newCursor = handCursor;

		if (isInsideSelection(event.getPoint()) || isOnEmptyHeader(event.getPoint()))
		{
			newCursor = moveCursor;
		}
		else if (isOnLeftEdge(event.getPoint()))
		{
			newCursor = westResizeCursor;
		}
		else if (isOnRightEdge(event.getPoint()))
		{
			newCursor = eastResizeCursor;
		}

		// newCursor is always set here, so every handled move event is consumed.
		if (newCursor != null)
		{
			event.consume();
		}

		WaitCursorManager.setCursorTracked(component, newCursor);
	}

	public void setSelectionModel(RangeSelector vsm)
	{
		selectionModel = vsm;
	}
}
