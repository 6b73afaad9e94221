/*
 * Computes a status message from three boolean cells read in order; the first false cell picks the
 * message, and an empty string means all three are true.
 */
package unnamed;

final
class GuardMessageOperator
    implements portal.publishers.Operation2
{
    GuardMessageOperator(ServerSettingsPanel panel
        , portal.publishers.ValueCell testCell, portal.publishers.ValueCell fCell
        , portal.publishers.ValueCell sCell)
    {
        outer = testCell;
        middle = fCell;
        inner = sCell;
    }

    public final Object operate()
    {
        // Each cell must hold a non-null Boolean, since unboxing null throws NullPointerException;
        // a later cell is read only when every earlier one is true.
        boolean testPresent = (Boolean)outer.getValue();

        if (testPresent == true)
        {
            boolean typePresent = (Boolean)middle.getValue();

            if(typePresent == true)
            {
                boolean keyPresent = (Boolean)inner.getValue();

                if(keyPresent == true)
                {
                    return "";
                }
                else
                {
                    // The mismatch message is filled with the two resolved names as its arguments.
                    return Strings.mismatchMessage.resolve( new String[]{ Strings.secondName.resolve(), Strings.thirdName.resolve()});
                }
            }
            else
            {
                return Strings.firstMissing.resolve();
            }
        }
        else
        {
            // Reached when the first cell is false; the message takes the payload-encryption
            // license label as its argument.
            return  Strings.testUnset.resolve( syviza.definition.FeatureLicenseKind.PAYLOAD_ENCRYPTION.getLabel());
        }
    }

    private portal.publishers.ValueCell outer;
    private portal.publishers.ValueCell middle;
    private portal.publishers.ValueCell inner;
}
