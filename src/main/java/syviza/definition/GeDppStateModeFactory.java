/*
 * Creates GeDppStateMode values from a name and id with an empty config array.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class GeDppStateModeFactory extends AbstractEntryFactory
{

    public final EnumBase create(String name, int id)
    {
        return new GeDppStateMode(name, id, new ConfigMapBuilder[0]);
    }
}
