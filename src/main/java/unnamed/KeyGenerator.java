/*
 * Produces a key object for an interface type and a default channel.
 */
package unnamed;

public interface KeyGenerator
{
	public Object generateKey(InterfaceType type, String defaultChannel);
}
