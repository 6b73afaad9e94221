package unnamed;

import portal.publishers.PublishContext;
import portal.publishers.ValueCell;
import portal.publishers.ValueReader;

import syviza.definition.ObjectDef;

import wmt.common.app.ConfigException;
import wmt.common.framework.ContextId;

/**
 * Whether the module in the selected context is licensed, as an OptionalText: present when the
 * terminal reports the module of that context licensed, else absent with the text that names the
 * unlicensed module. A context that is not set, or a licence state not yet read, is not licensed.
 */
final class ModuleLicenseReader implements ValueReader {
    /** The licensed state the terminal reports for the module of a context; no holder names it. */
    private static final ObjectDef MODULE_LICENSED = ObjectDefinitions.getInstance().getObject("MODULE_LICENSED");

    private final Scope scope;
    private final ValueCell context;

    ModuleLicenseReader(Scope scope, ValueCell context) {
        this.scope = scope;
        this.context = context;
    }

    public final Object readValue(PublishContext publishContext) throws ConfigException {
        if (!publishContext.addAndValidate(context)) {
            return null;
        }
        final Object selected = context.getValue();
        final ContextId id = selected instanceof ContextBinding ? ((ContextBinding) selected).getContextId() : (ContextId) selected;
        if (id == null) {
            return new OptionalText(false, Strings.FEATURE_NOT_LICENSED.format(new String[] { "" }));
        }
        final ValueCell licensed = (ValueCell) publishContext.requireValid(id, scope.withFramework(id).scalarAll(MODULE_LICENSED));
        if (isLicensed(licensed.getValue())) {
            return new OptionalText(true, "");
        }
        return new OptionalText(false, Strings.FEATURE_NOT_LICENSED.format(new String[] { id.getDisplayName() }));
    }

    private static boolean isLicensed(Object value) {
        if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue();
        }
        if (value instanceof Number) {
            return ((Number) value).intValue() != 0;
        }
        return false;
    }
}
