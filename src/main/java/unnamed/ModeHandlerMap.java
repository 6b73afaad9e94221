package unnamed;

import java.util.HashMap;
import java.util.Map;

import wmt.common.framework.Mode;

public final class ModeHandlerMap
{

    /**
     * Keeps one handler per mode; modes other than these three give null.
     */
    public ModeHandlerMap(final StatusKind valuesprovider, final StatusKind valuesprovider1, final StatusKind valuesprovider2)
    {
        handlers = new HashMap();
        handlers.put(Mode.EMPTY, valuesprovider);
        handlers.put(Mode.ALPHA, valuesprovider1);
        handlers.put(Mode.BETA, valuesprovider2);
    }

    /**
     * Same handler for all three modes.
     */
    public ModeHandlerMap(final StatusKind valuesprovider)
    {
        this(valuesprovider, valuesprovider, valuesprovider);
    }

    public final StatusKind getHandler(final Mode devmode)
    {
        return (StatusKind)handlers.get(devmode);
    }

    private final Map handlers;
}
