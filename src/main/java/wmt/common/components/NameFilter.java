/*
 * Keeps only the event records whose name matches the stored sensor name, ignoring case.
 */
package wmt.common.components;

public final class NameFilter extends FilterableComponent {
    private final String sensorName;

    public NameFilter(String componentName, String name) {
        super(componentName);
        sensorName = name;
    }

    public final boolean isWanted(wmt.common.sensormodels.EventRecord event) {
        if (event.getName().equalsIgnoreCase(sensorName))
            return true;
        return false;
    }
}
