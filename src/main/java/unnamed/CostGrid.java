/*
 * Scores the inner corners of a cell grid and turns the best one into a pixel position. Each
 * corner (x, y) is judged by the four cells around it; corners whose cells are all filled or all
 * empty are skipped, and the rest are ranked by distance from the grid centre with a penalty or
 * bonus. The grid must be set before bestCorner runs, since the no-argument constructor leaves it
 * null. NaN-tolerant min and max helpers and a dimension maximum are also offered.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Point;

public class CostGrid {

	CellGrid grid;

	public CostGrid(CellGrid grid) {
		this.grid = grid;
	}
	
	public CostGrid() {
	}

	/**
	 * Counts the filled cells among the four that share the corner at (x, y), which are the cell
	 * itself and its left, upper and upper-left neighbours, giving 0 to 4.
	 */
	private int countNeighbors(int x, int y) {
		int neighbors;
		neighbors = isBlocked(x, y);
		neighbors += isBlocked(x - 1, y);
		neighbors += isBlocked(x, y - 1);
		neighbors += isBlocked(x - 1, y - 1);
		
		return neighbors;
	}
	
	private int isBlocked(int x, int y) {
		if (grid.isFilled(x, y))
			return 1;
		return 0;
	}

	/**
	 * Returns the position of the inner grid corner, touching both filled and empty cells, that is
	 * closest to the grid centre; corners with one filled cell cost more, corners with three filled
	 * cells whose two outer cells are filled cost less.
	 */
	static Point bestCorner(CostGrid costGrid) {
		int columns = costGrid.grid.getColumnCount();
		int rows = costGrid.grid.getRowCount();
		// Starts from Integer.MAX_VALUE as a double so any real distance is smaller; point stays
		// null when no mixed corner exists, as in an all-empty grid.
		double best = 2.147483647E09;
		Point point = null;
		for (int x = 1; x < columns; x++) {
			for (int y = 1; y < rows; y++) {
				int neighbors;
				if ((neighbors = costGrid.countNeighbors(x, y)) != 0 && neighbors != 4) {
					double distance = Math.sqrt(ConnectorRenderer.square(x - columns / 2.0) + ConnectorRenderer.square(y - rows / 2.0));
					if (neighbors == 1) {
						distance += 2.0;
					} else if (neighbors == 3) {
						boolean outerFilled;
						if (costGrid.countNeighbors(x, y) == 3) {
							int columnCount = costGrid.grid.getColumnCount();
							// x << 1 is 2x, so this tests whether the corner lies left of the
							// centre column; a corner exactly on the centre gets no bonus.
							if (x << 1 < columnCount) {
								outerFilled = costGrid.grid.isFilled(x - 1, y) && costGrid.grid.isFilled(x - 1, y - 1);
							} else if (x << 1 > columnCount) {
								outerFilled = costGrid.grid.isFilled(x, y) && costGrid.grid.isFilled(x, y - 1);
							} else {
								outerFilled = false;
							}
						} else {
							outerFilled = false;
						}
						if (outerFilled) {
							distance -= 3.0;
						}
					}
					// Using <= lets a later corner in the column-by-column scan win a tie.
					if (distance <= best) {
						best = distance;
						int px = costGrid.grid.getOrigin().x;
						// The pixel position is the grid origin plus the widths of all columns
						// left of x and the heights of all rows above y.
						for (int column = 0; column < x; column++) {
							px += costGrid.grid.getColumnWidth(column);
						}
						int py = costGrid.grid.getOrigin().y;
						for (int row = 0; row < y; row++) {
							py += costGrid.grid.getRowHeight(row);
						}
						point = new Point(px, py);
					}
				}
			}
		}
		return point;
	}
	
	
	/**
	 * When one argument is NaN the other is returned, so NaN comes back only when both are NaN.
	 */
	public static double nanSafeMin(double n1, double n2) {
	    if (Double.isNaN(n1)) {
	        return n2;
	    }
	    if (Double.isNaN(n2)) {
	        return n1;
	    }
	    return Math.min(n1, n2);
	}
	public static double nanSafeMax(double n1, double n2) {
	    if (Double.isNaN(n1)) {
	        return n2;
	    }
	    if (Double.isNaN(n2)) {
	        return n1;
	    }
	    return Math.max(n1, n2);
	}

	public static Dimension maxSize(Dimension d1, Dimension d2) {
		return new Dimension(Math.max(d1.width, d2.width), Math.max(d1.height, d2.height));
	}
}
