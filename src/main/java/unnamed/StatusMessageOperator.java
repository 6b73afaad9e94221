/*
 * Produces a status message from four boolean cells checked in order: test, then type, key and
 * certificate. The first false cell picks the message, and an empty string means all four are
 * true. A later cell is read only when every earlier one is true.
 */
package unnamed;

final
class StatusMessageOperator
    implements portal.publishers.Operation2
{
    StatusMessageOperator( ServerSettingsPanel outer
        , portal.publishers.ValueCell testPresentePublisher
        , portal.publishers.ValueCell typePresentPublisher
        , portal.publishers.ValueCell keyPresentPublisher
        , portal.publishers.ValueCell certFilePublisher)
    {
        test = testPresentePublisher;
        first = typePresentPublisher;
        second = keyPresentPublisher;
        third = certFilePublisher;
    }

    public final Object operate()
    {
        // Each cell that is read must hold a non-null Boolean, since unboxing null throws
        // NullPointerException.
        boolean testPresent = (Boolean)test.getValue();

        if (testPresent == true)
        {
            boolean typePresent = (Boolean)first.getValue();

            if(typePresent == true)
            {
                boolean keyPresent = (Boolean)second.getValue();

                if(keyPresent == true)
                {
                    boolean certPresent = (Boolean)third.getValue();

                    if(certPresent == true)
                    {
                        return "";
                    }
                    else
                    {
                        return Strings.thirdMissing.resolve();
                    }
                }
                else
                {
                    return Strings.secondMissing.resolve();
                }
            }
            else
            {
                return Strings.firstMissing.resolve();
            }
        }
        else
        {
            // Reached when the test cell is false; the message takes the payload-encryption
            // license label as its argument.
            return Strings.testUnset.resolve( syviza.definition.FeatureLicenseKind.PAYLOAD_ENCRYPTION.getLabel());
        }
    }

    private portal.publishers.ValueCell test;
    private portal.publishers.ValueCell first;
    private portal.publishers.ValueCell second;
    private portal.publishers.ValueCell third;
}
