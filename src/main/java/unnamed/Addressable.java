/*
 * Interface for objects that report whether they and their mask are valid and expose an IP
 * address.
 */
package unnamed;

public abstract interface Addressable
{
  public abstract boolean isValid();

  public abstract boolean isValidMask();

  public abstract IpAddress getIpAddress();
}
