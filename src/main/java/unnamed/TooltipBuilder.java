/*
 * Keeps tooltip fragments keyed by comparable type and writes them to one Swing component as a
 * single HTML tooltip, one fragment per line in key order. When no fragment is left the tooltip is
 * cleared.
 */
package unnamed;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.swing.JComponent;

public final class TooltipBuilder
{
	private final JComponent component;

	public TooltipBuilder(JComponent component)
	{
		this.component = component;
	}

	public final void setTip(Comparable type, String content)
	{
		// Null content removes the fragment; the tooltip is rebuilt after either change.
		if (content == null)
			this.tips.remove(type);
		else
			this.tips.put(type, content);
			mergeTips();
	}

	private void mergeTips()
	{
		StringBuffer buf = new StringBuffer();

		for (Iterator it = this.tips.values().iterator(); it.hasNext(); )
		{
			if (buf.length() != 0)
				buf.append("<br>");
			buf.append(it.next());
		}

		// With no fragments the tooltip is set to null, which clears it.
		if (buf.length() == 0)
		{
			this.component.setToolTipText(null);
			return;
		}

		buf.insert(0, "<html>");
		buf.append("</html>");

		this.component.setToolTipText(buf.toString());
	}

	/**
	 * Sorted by key, so the order of the keys sets the line order; keys must be mutually
	 * comparable.
	 */
	private final SortedMap tips = new TreeMap();
}
