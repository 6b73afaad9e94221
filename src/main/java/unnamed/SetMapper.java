package unnamed;

/**
 * Maps a set of ports to another set, such as the raw ports of the groups it holds.
 */
public interface SetMapper
{
	Object map(Object input);
}
