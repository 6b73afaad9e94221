package unnamed;

/**
 * State class of the device in a slot: none fitted, enabled or disabled. ON and OFF are the same
 * values under the names the counting code uses.
 */
final class DeviceModel extends AbstractEnum {

    static final DeviceModel NONE = new DeviceModel("NONE", 0);
    static final DeviceModel ENABLED = new DeviceModel("ENABLED", 1);
    static final DeviceModel DISABLED = new DeviceModel("DISABLED", 2);

    static final DeviceModel ON = ENABLED;
    static final DeviceModel OFF = DISABLED;

    private DeviceModel(String name, int ordinal) {
        super(name, ordinal);
    }
}
