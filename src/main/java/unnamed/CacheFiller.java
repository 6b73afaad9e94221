/*
 * Fills the registry's name-to-component map with every name its provider lists, looking up a
 * component only for names not yet in the map.
 */
package unnamed;

final class CacheFiller implements Runnable
{
    CacheFiller(final ComponentRegistry3 registry)
    {
        this.cache = registry;
    }

    public final void run()
    {
        final String[] names = cache.provider.getNames();

        for (int i = 0; i < names.length; i++)
        {
            final String name = names[i];

            // Existing entries are left as they are, so a repeated run calls find only for names
            // missing from the map.
            if (!cache.componentsByName.containsKey(name))
            {
                cache.componentsByName.put(name, cache.provider.find(name));
            }
        }
    }

    private ComponentRegistry3 cache;
}
