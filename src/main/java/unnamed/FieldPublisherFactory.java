package unnamed;

import portal.publishers.OperationNode;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;
import syviza.definition.FeatureLicenseKind;
import syviza.definition.MibDefinitions;

/**
 * Publishes whether the terminal of a scope holds the licence of a feature: as an OptionalText
 * that is present when the feature is licensed and otherwise tells which licence is missing, or as
 * the plain licensed flag.
 */
public final class FieldPublisherFactory {
    private final Scope scope;

    public FieldPublisherFactory(Scope scope) {
        this.scope = scope;
    }

    /** The terminal's licensed flag of the feature, as read from the terminal. */
    public static ValueCell createField(Scope scope, FeatureLicenseKind kind, String unused) {
        return new FieldPublisherFactory(scope).licensedFlag(kind);
    }

    /**
     * Whether the module of the context that the cell selects (a ContextBinding or a ContextId)
     * is licensed, as an OptionalText: present when licensed, else absent with the text that
     * names the module (see ModuleLicenseReader). Unread or unset counts as not licensed.
     */
    public static ValueCell forContext(Scope scope, ValueCell context) {
        return new portal.publishers.LazyPublisher(new ModuleLicenseReader(scope, context));
    }

    public final ValueCell licensedFlag(FeatureLicenseKind kind) {
        return this.scope.scalarForKey(MibDefinitions.featureLicensed, new ObjectIdentifier2(kind.getCode()));
    }

    /**
     * Present (and empty) when the feature is licensed, else absent with the text that names the
     * missing licence.
     */
    public final ValueCell forLicense(FeatureLicenseKind kind) {
        return new OperationNode(new LicenseTextOperation(licensedFlag(kind), kind),
                new Stateful[] { licensedFlag(kind) });
    }

    /**
     * Present only when the terminal reports every licence kind of the registry licensed (a kind
     * not yet read counts as not licensed), else absent with the text of the first that is not.
     */
    public final ValueCell createForLicense(EnumRegistry registry) {
        ValueCell all = null;
        for (final java.util.Iterator i = registry.valueList().iterator(); i.hasNext(); ) {
            final ValueCell one = forLicense((FeatureLicenseKind) i.next());
            all = all == null ? one : OptionalText.joined(all, one);
        }
        return all;
    }
}
