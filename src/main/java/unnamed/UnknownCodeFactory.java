/*
 * Builds a placeholder capability for an unrecognized code, named "unknown" followed by the code.
 * For example, 7 gives "unknown7".
 */
package unnamed;

final class UnknownCodeFactory implements SettingScheme {
  public final EnumBase createUnknown(int n) {
    int code = n;
    return new PortSpeedDuplexCapability(new StringBuffer().append("unknown").append(code).toString(), code);
  }
}
