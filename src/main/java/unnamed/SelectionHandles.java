/*
 * Lays out five PointerPanels that mark a selection: left, right and center handles plus left and
 * right highlights. Each position method normalizes and adjusts the given rectangle using
 * handleSize, then sets it as bounds, so the caller's Rectangle is changed. handleSize is 0 until
 * setHandleSize is called, and positions use its value at call time.
 */
package unnamed;

import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JComponent;

import portal.publishers.ValueCell;

public final class SelectionHandles {
	private int handleSize;
	private final PointerPanel leftHandle;
	private final PointerPanel leftHighlight;
	private final PointerPanel rightHandle;
	private final PointerPanel rightHighlight;
	private final PointerPanel centerHandle;
	private final JComponent[] handles;

	public SelectionHandles(ValueCell model, String tip) {
		leftHandle = new PointerPanel(model, tip);
		leftHighlight = new PointerPanel(model, tip);
		// The highlights start hidden and become visible only through the show methods.
		leftHighlight.setVisible(false);
		rightHandle = new PointerPanel(model, tip);
		rightHighlight = new PointerPanel(model, tip);
		rightHighlight.setVisible(false);
		centerHandle = new PointerPanel(model, tip);
		handles = (new JComponent[] { centerHandle, leftHandle, rightHandle,
				leftHighlight, rightHighlight });
	}

	public void setHandleSize(int handleSize) {
		this.handleSize = handleSize;
	}

	public void positionLeft(Rectangle cBounds, PointerDirection cPointer) {
		placeHandle(leftHandle, cBounds, cPointer);
	}

	public void positionRight(Rectangle cBounds, PointerDirection cPointer) {
		placeHandle(rightHandle, cBounds, cPointer);
	}

	private void placeHandle(PointerPanel handle, Rectangle cBounds,
			PointerDirection cPointer) {
		normalizeRectangle(cBounds);
		// Example: handleSize 10 and bounds (0, 100, 50, 10) with a pointer give y = 100 - 9 + 2 =
		// 93, height 8, x 4 and width 42. With no pointer they give y 95 and height 4.
		int ptrSize = cPointer == PointerDirection.none ? 0 : 8;
		handle.setPointer(cPointer);
		cBounds.y -= handleSize / 2 + ptrSize / 2;
		if (cPointer != PointerDirection.none)
			cBounds.y += 2;
		cBounds.height = cPointer != PointerDirection.none ? 8 : 4;
		cBounds.x += (handleSize - 1) / 2;
		cBounds.width -= handleSize - 2;
		handle.setBounds(cBounds);
	}

	public void positionCenter(Rectangle cBounds) {
		placeBar(centerHandle, cBounds, handleSize);
	}

	private void placeBar(JComponent component, Rectangle cBounds, int delta) {
		// Makes a bar 3 pixels wide, shifted left and up by half of delta and lengthened by delta.
		// Example: handleSize 10 and (50, 20, 10, 80) give (45, 15, 3, 90).
		normalizeRectangle(cBounds);
		cBounds.x -= delta / 2;
		cBounds.width = 3;
		cBounds.y -= delta / 2;
		cBounds.height += delta;
		component.setBounds(cBounds);
	}

	public void showLeftHighlight(Rectangle cBounds) {
		leftHighlight.setVisible(true);
		placeBar(leftHighlight, cBounds, handleSize - 2);
	}

	public void showRightHighlight(Rectangle cBounds) {
		rightHighlight.setVisible(true);
		placeBar(rightHighlight, cBounds, handleSize - 2);
	}

	private static void normalizeRectangle(Rectangle r) {
		// Example: width -20 at x 50 becomes width 20 at x 30, covering the same span.
		if (r.width < 0) {
			r.width = -r.width;
			r.x -= r.width;
		}
		if (r.height < 0) {
			r.height = -r.height;
			r.y -= r.height;
		}
	}

	public JComponent[] getHandles() {
		return handles;
	}

	public void layoutEdges(Point fStart, Point fEnd, Point cSize) {
		// Places a horizontal left handle from fStart to fEnd and a vertical bar from fEnd down to
		// cSize.y, with no right handle.
		positionLeft(new Rectangle(fStart.x, fStart.y, fEnd.x - fStart.x,
				handleSize), PointerDirection.none);
		positionCenter(new Rectangle(fEnd.x, fStart.y, handleSize, cSize.y
				- fStart.y));
		rightHandle.setVisible(false);
	}
}
