package unnamed;

/**
 * One section of sensors on a settings or performance panel: its name, the sensor groups it shows
 * for a view switcher, whether it is enabled, and its place among the sections.
 */
public interface SensorProvider {

    String getName();

    ArbGroup[] getSensors(ViewSwitcher switcher);

    boolean isEnabled();

    int getOrder();
}
