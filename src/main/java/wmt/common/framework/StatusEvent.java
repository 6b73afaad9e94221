/*
 * Event carrying a numeric code and an array of messages, with obj as the event source; the array
 * is returned as stored.
 */
package wmt.common.framework;

import java.util.EventObject;

public final class StatusEvent extends EventObject
{
    public StatusEvent(Object obj, String source, int code, String []msgs)
    {
        super(obj);
        this.code = code;
        this.msgs = msgs;
    }

    public int getCode()
    {
        return code;
    }

    public String[] getMessages()
    {
        return msgs;
    }

    private int code;
    private String msgs[];
}
