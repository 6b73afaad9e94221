package unnamed;

import wmt.common.gui.utilities.Icons;

final class ChoiceTypeFactory extends AbstractEntryFactory
{

    /**
     * The name doubles as the entry's description.
     */
    public final EnumBase create(String s, int i)
    {
        return new ChoiceType(s, i, Icons.CHOICE, s);
    }
}
