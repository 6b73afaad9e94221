package wmt.common.components;

public final class NameFilter extends FilterableComponent {
    private final String sensorName;

    public NameFilter(String s, String s1) {
        super(s);
        sensorName = s1;
    }

    /**
     * Name comparison ignores case; an event with a null name throws.
     */
    public final boolean isWanted(wmt.common.sensormodels.EventRecord event) {
        if (event.getName().equalsIgnoreCase(sensorName))
            return true;
        return false;
    }
}
