/*
 * Keeps one InterfaceConfig per InterfaceType in a TreeMap, so iteration follows the types'
 * natural order and put replaces any earlier config of the same type. getDifferenceDescription
 * compares this map with another and builds a text message from ApplicationStrings that describes
 * removed interfaces and changed addresses, or returns null when nothing differs. Equality and
 * hash code are computed by reflection over the object's fields.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.TreeMap;
import java.util.TreeSet;

import wmt.common.app.BrandingConfig;

public final class InterfaceAddressMap implements Expression2
{
    /*
     * map between InterfaceType and InterfaceConfig
     */
    private final Map _map = new TreeMap();

    /**
     * Throws NoSuchElementException for a type that was never put, instead of returning null.
     */
    public final InterfaceConfig get(final InterfaceType type)
    {
	if (!this._map.containsKey(type)) {
	    throw new NoSuchElementException();
	}

	return (InterfaceConfig) this._map.get(type);
    }

    public final Iterator iterator()
    {
	return this._map.values().iterator();
    }

    public final void put(final InterfaceConfig config)
    {
	this._map.put(config.getInterfaceType(),
		      config);
    }

    /**
     * Return a description of differences between this object and its argument if any; return null
     * if no difference.
     */
    public final String getDifferenceDescription(final InterfaceAddressMap otherMap)
    {
	// A null otherMap yields only the fixed title, missing-address text and closing around the
	// application's short name.
	if (this.equals(otherMap)) {
	    return null;
	}

	if (otherMap == null) {
	    return ApplicationStrings.addressDiffTitle
		.format()
		+ ApplicationStrings.addressDiffMissing.format() +
		" " +
		BrandingConfig.getApplicationShortName() +
		ApplicationStrings.addressDiffClosing.format();
	}

	// The union of both key sets is walked; types present only in otherMap add nothing, because
	// only removals and changes are reported.
	final TreeSet thisKeys = new TreeSet(this._map.keySet());
	final TreeSet otherKeys =
	    new TreeSet(otherMap._map.keySet());
	final TreeSet allKeys = new TreeSet();
	allKeys.addAll(thisKeys);
	allKeys.addAll(otherKeys);

	final StringBuffer b = new StringBuffer();
	boolean diff = false;
	for (final Iterator i = allKeys.iterator(); i.hasNext();) {
	    final InterfaceType type = (InterfaceType) i.next();
	    final InterfaceConfig mine =
		(InterfaceConfig) this._map.get(type);
	    final InterfaceConfig other =
		(InterfaceConfig) otherMap._map.get(type);
	    if ((mine != null) && (other == null)) {
		b.append(ApplicationStrings.interfaceRemoved.format(type.getName()));
		diff = true;
	    } else if ((other != null) && (mine != null)) {
		// Matching full addresses add an "equal" line but leave diff false, so they alone never
		// produce a result.
		if (mine.addressEqual(IpAddressType.ip,
			              other)) {
		    b.append(ApplicationStrings.interfaceAddressEqual.format(type.getName()));
		} else {
		    // When exactly one family matches, the other family's new address is reported; for
		    // example, an equal IPv6 with a differing IPv4 reports other.getIpV4().
		    if ((mine.addressEqual(IpAddressType.ipV4,
			                       other)) ||
		                       (mine.addressEqual(IpAddressType.ipV6, other))) {
			if (!mine.addressEqual(IpAddressType.ipV4,
				               other)) {
			    final Object[] args = { type.getName(), other.getIpV4(), };
			    b.append(ApplicationStrings.interfaceAddressChanged.format(args))
			    .append("<br>");
			} else {
			    final Object[] args = { type.getName(), other.getIpV6(), };
			    b.append(ApplicationStrings.interfaceAddressChanged.format(args))
			    .append("<br>");
			}

			diff = true;
		    } else {
			// Neither family matches, so both of the other config's addresses are reported
			// together.
			final Object[] args = { type.getName(), other.getBothAddressDesc(), };
			b.append(ApplicationStrings.interfaceAddressChanged.format(args))
			.append("<br>");
			diff = true;
		    }
		}
	    }
	}
	// Returns null unless at least one removal or change was found; intro and advice text are
	// added only around real differences.
	if ((!diff) || (b.length() == 0)) {
	    return null;
	}

	b.insert(0,
		 ApplicationStrings.addressDiffIntro.format());
	b.append(ApplicationStrings.addressDiffAdvice.format() + " " +
		BrandingConfig.getApplicationShortName() +
		ApplicationStrings.addressDiffClosing.format());
	return b.toString();
    }

    /**
     * Wraps content in html tags and, when highlight is set, in a red font tag.
     */
    private String makeTableCell(final String content, final boolean highlight)
    {
	final StringBuffer b = new StringBuffer();
	b.append("<html>");
	if (highlight) {
	    b.append("<font color=red>");
	}
	b.append(content);
	if (highlight) {
	    b.append("</font>");
	}
	b.append("</html>");

	return b.toString();
    }

    @Override
    public final String toString()
    {
	return super.toString() + this._map;
    }

    public final boolean equals(final Object obj)
    {
	return ReflectionUtils.reflectionEquals(this, obj);
    }

    public final int hashCode()
    {
	return ReflectionUtils.reflectionHashCode(this);
    }
}
