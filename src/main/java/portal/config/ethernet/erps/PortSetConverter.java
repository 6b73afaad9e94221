/*
 * Produces LinkSelection objects three ways: convert wraps the collection held by a ValueCell,
 * loadFromPreferences parses the node's "data" key (empty string when absent) through
 * PortGroupSettings.parseSet, and loadFromRecord ignores its record and returns the selection
 * given to the constructor.
 */
package portal.config.ethernet.erps;

import java.util.Collection;
import java.util.prefs.Preferences;

import portal.publishers.ValueCell;
import unnamed.Applicator;
import unnamed.ComponentVariant;
import unnamed.LookupConverter;

public final class PortSetConverter implements LookupConverter {
    private final LinkSelection selection;

    public PortSetConverter(LinkSelection groupAdapter) {
        selection = groupAdapter;
    }

    public final Applicator convert(Object obj) {
        ValueCell publisher = (ValueCell) obj;
        return new LinkSelection((Collection) publisher.getValue());
    }

    public final Object loadFromRecord(ComponentVariant registryRecord) {
        return (Object) selection;
    }

    public final Object loadFromPreferences(Preferences node) {
        return (Object) new LinkSelection(PortGroupSettings.parseSet(node.get("data", "")));
    }
}
