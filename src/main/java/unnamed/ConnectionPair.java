/*
 * Holds a link between two connection ends with each end's info and size range. The constructor
 * lets the ValuePair fix an order: x goes to slot 0 when its connectable equals the link's first
 * element, otherwise to slot 1, and y takes the other slot. describe builds a label starting from
 * end i, with special forms for prefixed and DPP links. findIpAddress returns the first end that
 * has an address.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

public final class ConnectionPair {
	private final ValuePair link;
	private final IntegerRange[] sizes = new IntegerRange[2];
	private final ConnectionInfo[] connectables = new ConnectionInfo[2];

	public ConnectionPair(ConnectionInfo x, ConnectionInfo y, boolean tree) {
		// Both size ranges default to NONE.
		this(x, IntegerRange.NONE, y, IntegerRange.NONE, false);
	}

	public ConnectionPair(ConnectionInfo x, IntegerRange xrange,
										 ConnectionInfo y, IntegerRange yrange, boolean tree) {
		link = new ValuePair(x.getConnectable(), y.getConnectable(), tree);
		final int i = link.getFirst().equals(x.getConnectable()) ? 0 : 1;
		sizes[i] = xrange;
		// (i+1)%2 maps 0 to 1 and 1 to 0, giving the other end.
		sizes[(i+1)%2] = yrange;
		connectables[i] = x;
		connectables[(i+1)%2] = y;
	}
	
	public final ValuePair getLink() {
		return link;
	}

	public final int getSize3() {
		return sizes[0].getSize();
	}

	public final String describe(int i, boolean contiguity) {
		// prefixed label for both ends
		if (link.getFirst().getSubConnectable().hasLinkPrefix()) {
			return Strings.LINK_PREFIX.formatPlain(new String[0]) +
					Strings.LINK_FORMAT.format(new String[] {
							connectables[i].getDisplayName(),
							connectables[(i+1)%2].getDisplayName()});
		}
		// links with a DPP end are labelled from the other end
		if (link.getFirst().getSubConnectable() == ConnectionType.DPP_100 ||
				link.getSecond().getSubConnectable() == ConnectionType.DPP_100) {
							// The DPP end is shown second, whatever i is.
							final int dppEnd = link.getFirst().getSubConnectable() == ConnectionType.DPP_100?0:1;
							// Example: when the first element is DPP_100, dppEnd is 0, so the slot
							// 1 name comes first and the slot 0 name second.
							return "DPP:" + Strings.LINK_FORMAT.format(new String[] {
							connectables[(dppEnd+1)%2].getDisplayName(),
							connectables[dppEnd].getDisplayName()});
		}
		// Reached only when neither end is DPP_100; a first element whose type reports isDpp gets
		// the DPP prefix but keeps the order set by i.
		if (link.getFirst().getSubConnectable().isDpp())
			return "DPP:" + Strings.LINK_FORMAT.format(new String[] {
							connectables[i].getDisplayName(),
							connectables[(i+1)%2].getDisplayName()});
		// Plain form: each name followed by its size text, with the separator between them.
		final StringBuffer sb = new StringBuffer();
		sb.append(connectables[i].getDisplayName());
		appendEndpoint(i, true, sb);
		sb.append(" " + Strings.LINK_SEPARATOR.format(new String[0]) + " ");
		sb.append(connectables[(i+1)%2].getDisplayName());
		appendEndpoint((i+1)%2, true, sb);
		return sb.toString();
	}

	private void appendEndpoint(int i, boolean a, StringBuffer sb) {
		if (connectables[i].getConnectable().getSubConnectable() == ConnectionType.DPP_100) return;
		sb.append(" ");
		// The number always comes from slot 0 through getSize3, while the range text below comes
		// from slot i.
		sb.append(HexCodec.format(getSize3(), Strings.SIZE_LABEL.format(new String[0])));
		sb.append(" ");
		// When the flag is true the range text is wrapped in em tags; describe always passes true.
		appendTag(a, sb, "<em>");
		sb.append(sizes[i].getDisplayString());
		appendTag(a, sb, "</em>");
	}

	private static void appendTag(boolean a, StringBuffer sb,
																String tag) {
		if (a)
			sb.append(tag);
	}

	public final IpAddressPair findIpAddress() {
		// Slot 0 is checked before slot 1; null when neither has an address.
		for (Iterator i = Arrays.asList(connectables).iterator(); i.hasNext();) {
			ConnectionInfo ac = (ConnectionInfo)i.next();
			if (ac.getIpAddress() != null) return ac.getIpAddress();
		}
		return null;
	}

	public final String toString() {
		return link.toString();
	}
}
