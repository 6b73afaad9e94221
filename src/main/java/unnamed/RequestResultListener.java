/*
 * Handles the reply to the GET sent by openSession, writing straight into the owner's fields. A
 * reply at index 0 that matches the owner's indexes continues the run with runPhase(true) unless
 * it has finished; a non-matching reply records errors or marks the run failed and finishes it,
 * and any other index records REQUEST_FAILED and finishes.
 */
package unnamed;

import java.util.ArrayList;

final class RequestResultListener
    implements DataChangeListener
{

    private AbstractRequestHandler owner;

    private RequestResultListener(AbstractRequestHandler owner, byte ignored)
    {
        this.owner = owner;
    }

    public void onDataChange(ChangeEvent2 event)
    {
        if (event.getIndex() == 0)
        {
            ConnectionContext e = event.getSourceValue();
            if (e.matchesIndexes(owner.indexes))
            {
                e.getVarBinds();
                if (false && !owner.finished)
                {
                    owner.cancelled = false;
                    owner.openSession();
                    return;
                }
                if (owner.finished)
                    return;
                owner.runPhase(true);
                return;
            }
            // Without either flag each varbind becomes a line after the REQUEST_ERRORS heading;
            // with either one the run is marked failed, so finish takes the aborted branch.
            if (!(e.hasFlag(71) || e.hasFlag(13)))
            {
                ConnectionContext result = e;
                java.util.List list = new ArrayList();
                list.add(Strings.REQUEST_ERRORS.format(new String[0]));
                if (result.hasBinding())
                {
                    String name = result.getBinding().getName();
                    Object varBinds[] = result.getVarBinds();
                    for (int i = 0; i < varBinds.length; i++)
                    {
                        String varbindName = ((ProtocolObject)varBinds[i]).getName();
                        list.add((new StringBuffer()).append(" - '").append(name).append(Strings.VARBIND_SEPARATOR.format(new String[0])).append(varbindName).append("'.").toString());
                    }

                }
                // A reply with no varbinds still yields two lines, the heading and
                // NO_ERROR_DETAILS; two varbinds give three lines.
                if (list.size() < 2)
                    list.add(Strings.NO_ERROR_DETAILS.format(new String[0]));
                // These go into the owner's warning list, so finish fires event three.
                owner.addErrors((String[])list.toArray(new String[list.size()]));
            } else
            {
                owner.failed = true;
            }
            owner.finish();
            return;
        } else
        {
            owner.addWarning(Strings.REQUEST_FAILED.format(new String[0]));
            owner.finish();
            return;
        }
    }

    RequestResultListener(AbstractRequestHandler owner)
    {
        this(owner, (byte)0);
    }
}
