/*
 * Returns shared Character instances for chars below 128 and new ones for the rest.
 */
package unnamed;

public final class CharacterCache {
	private CharacterCache() {
	}

	public static Character valueOf(char c) {
		// Example: 'A' (65) reads cache[193], which was built from (byte) 65, so it holds 'A'
		// again.
		return c > -129 && c < 128 ? cache[c + 128] : new Character(c);
	}

	private static Character[] cache;

	static {
		cache = new Character[256];
		for (int i = 0; i < cache.length; i++)
			cache[i] = new Character((char) ((byte) (i - 128)));
	}
}
