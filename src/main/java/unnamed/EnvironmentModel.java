package unnamed;

import portal.publishers.ValueCell;
import syviza.definition.ObjectDef;

/**
 * The environment setting of a scope as the terminal reports it: the environments it offers,
 * the one chosen, the notes on each, whether it may be changed, and the environment alarms shown
 * on the summary header.
 */
public final class EnvironmentModel {
    private static final ObjectDef ENVIRONMENT_OPTIONS = ObjectDefinitions.getInstance().getObject("ENVIRONMENT_OPTIONS");
    private static final ObjectDef ENVIRONMENT_VALUE = ObjectDefinitions.getInstance().getObject("ENVIRONMENT_VALUE");
    private static final ObjectDef ENVIRONMENT_INFO = ObjectDefinitions.getInstance().getObject("ENVIRONMENT_INFO");
    private static final ObjectDef ENVIRONMENT_ENABLED = ObjectDefinitions.getInstance().getObject("ENVIRONMENT_ENABLED");
    private static final ObjectDef ENVIRONMENT_ALARMS = ObjectDefinitions.getInstance().getObject("ENVIRONMENT_ALARMS");

    private EnvironmentModel() {
    }

    public static ValueCell optionsFor(Scope scope) {
        return scope.scalarAll(ENVIRONMENT_OPTIONS);
    }

    public static ValueCell valueFor(Scope scope) {
        return scope.scalarAll(ENVIRONMENT_VALUE);
    }

    public static ValueCell infoFor(Scope scope) {
        return scope.scalarAll(ENVIRONMENT_INFO);
    }

    public static ValueCell enabledFor(Scope scope) {
        return scope.scalarAll(ENVIRONMENT_ENABLED);
    }

    public static ValueCell alarmsFor(Scope scope) {
        return scope.scalarAll(ENVIRONMENT_ALARMS);
    }
}
