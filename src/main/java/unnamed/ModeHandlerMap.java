/*
 * Maps each of the three modes EMPTY, ALPHA and BETA to its own StatusKind handler.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import wmt.common.framework.Mode;

public final class ModeHandlerMap
{

    public ModeHandlerMap(final StatusKind emptyHandler, final StatusKind alphaHandler, final StatusKind betaHandler)
    {
        handlers = new HashMap();
        handlers.put(Mode.EMPTY, emptyHandler);
        handlers.put(Mode.ALPHA, alphaHandler);
        handlers.put(Mode.BETA, betaHandler);
    }

    public ModeHandlerMap(final StatusKind valuesprovider)
    {
        // Uses one handler for all three modes.
        this(valuesprovider, valuesprovider, valuesprovider);
    }

    public final StatusKind getHandler(final Mode devmode)
    {
        // Any mode other than those three, null included, returns null.
        return (StatusKind)handlers.get(devmode);
    }

    private final Map handlers;
}
