/*
 * Builds a placeholder InterfaceType for an unknown index, labelled with the indexPrefix text, the
 * index and ")", and passing the index as its second argument.
 */
package unnamed;

final class IndexLabelFactory implements SettingScheme
{
    public EnumBase createUnknown(int index)
    {
        final int color = index;
        return new InterfaceType(new StringBuffer().append(Strings.indexPrefix.format(new String[0])).append(index).append(")").toString(), color, -999, 18);
    }
}
// vim: set ts=4 et sw=4:
