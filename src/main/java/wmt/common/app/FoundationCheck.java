/*
 * Collects foundation versions from a system-scope element and throws ConfigException when none of
 * them is in the supported set. Versions come from the element's foundation attribute and from the
 * name attributes of its direct foundation children. Each name becomes a VersionTier constant or
 * is dropped if unknown, so an element with no recognised foundation also fails. The supported set
 * is a static sorted set holding only VERSION_ONE, and its names go into the error message.
 */
package wmt.common.app;

import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Validates that the active config uses a supported <code>foundation</code>.
 */
public final class FoundationCheck {
    /**
     * A TreeSet ordered by VersionTier.compareTo, so joinNames lists the versions in numeric
     * order.
     */
    private static SortedSet supportedVersions;
    static {
        supportedVersions = new TreeSet();
        supportedVersions.add(VersionTier.VERSION_ONE);
    }

    public static void checkCompatibility(final Element systemScope) throws ConfigException {
        // look for foundation tags underneath sysScope and match that against an expected list
        // if no variants of the proper one are found, notify user that version is not acceptable

        final Set foundations = new TreeSet();
        // foundations can be specified in XML tag: foundation="1" or within a child entity
        // see <foundation name="1"/>
        addFoundation(systemScope.getAttribute("foundation"), foundations);
        // Only direct children are scanned; foundation elements nested deeper are ignored.
        collectFoundations(systemScope, foundations);

        // For example, foundation="2" with no foundation children yields {2}, which is
        // unsupported, so the exception names version 1.
        if (!containsSupported(foundations)) {
            final String expected = joinNames(supportedVersions);
            throw new ConfigException(BrandingConfig.getApplicationShortName() + " cannot connect to " +
                    BrandingConfig.getProductName() + " because the software in\n" +
                    "use does not support Auto-version " + expected + ".\n" +
                    "Please contact your " + BrandingConfig.getCompanyName() + " Technical Help Desk.");
        }
    }

    private static boolean containsSupported(final Set vers) {
        for (final Iterator i = vers.iterator(); i.hasNext(); ) {
            final Object ver = i.next();
            if (supportedVersions.contains(ver)) {
                return true;
            }
        }
        return false;
    }

    private static void collectFoundations(final Element ancestor, final Set collect) {
        final NodeList nl = ancestor.getChildNodes();
        for (int i = 0; i < nl.getLength(); i++) {
            final Node node = nl.item(i);
            if (node instanceof Element) {
                final Element element = (Element) node;
                if ("foundation".equals(element.getTagName())) {
                    final String name = element.getAttribute("name");
                    addFoundation(name, collect);
                }
            }
        }
    }

    /**
     * Names that match no VersionTier, such as "3", are skipped rather than rejected.
     */
    private static void addFoundation(final String name, final Set collect) {
        if (name != null) {
            final VersionTier ver = VersionTier.fromString(name);
            if (ver != null) {
                collect.add(ver);
            }
        }
    }

    /**
     * Joins the names with a comma and a space, so {1, 2} gives "1, 2".
     */
    private static String joinNames(final SortedSet fdns) {
        final StringBuffer s = new StringBuffer();
        final Iterator i = fdns.iterator();
        while (i.hasNext()) {
            if (s.length() > 0) {
                s.append(", ");
            }
            s.append(i.next().toString());
        }
        return s.toString();
    }
}
