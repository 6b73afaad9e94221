/*
 * Ties one end of a ConnectorPair to a RowLayoutHelper. The pair is registered with the helper on
 * construction, and location, index and visibility calls are forwarded to that helper. getNeighbor
 * finds the other end by identity.
 */
package unnamed;

import java.awt.Point;

/**
 * One end of a <code>ConnectorPair</code>, placed by a <code>RowLayoutHelper</code>.
 */
public final class NodeRef {

	final RowLayoutHelper layoutHelper;

	private ConnectorPair connectorPair;

	public NodeRef(ConnectorPair connectorPair, RowLayoutHelper layoutHelper) {
		this.connectorPair = connectorPair;
		this.layoutHelper = layoutHelper;
		this.layoutHelper.add(connectorPair);
	}

	public final boolean isEnabled() {
		return layoutHelper.isShown();
	}

	public final void release() {
		layoutHelper.setCompact();
	}

	public final Point getLocation() {
		return layoutHelper.getOffset();
	}

	public final int getIndex() {
		return layoutHelper.positionOf(connectorPair);
	}

	public final void setIndex(int groupDepth) {
		layoutHelper.setOffsetX(groupDepth);
	}

	public final void setFlag(int displayFlags) {
		layoutHelper.setOffsetY(displayFlags);
	}

	public final String toString() {
		return layoutHelper.toString();
	}

	/**
	 * Returns the other end of the pair.
	 */
	public final NodeRef getNeighbor() {
		if (this == connectorPair.first)
			return connectorPair.second;
		// If this is neither end, the assertion fails when assertions are enabled; with assertions
		// off, first is returned.
		assert this == connectorPair.second;
		return connectorPair.first;
	}
}
