package unnamed;

/**
 * Accepts the text of a VLAN range field when it is a valid list of VLAN IDs and ranges.
 */
final class VlanInputFilter implements Validator {

    public final boolean isValid(Object context, String text) {
        return VlanRangeField.isValidList(text);
    }

    public final String getFailureReason() {
        return VlanRangeField.buildToolTip();
    }
}
