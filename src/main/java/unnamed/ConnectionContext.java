/*
 * Holds one transaction: an ordered list of ProtocolObject entries and an ErrorCode header that
 * starts at code 0 and is replaced by read, updateStatus and reset. write puts a header on the
 * stream (the first entry's context as an int, its flags as a short, a byte count of synthetic
 * entries, the first entry's instance parts) and then the payload of each synthetic entry. read
 * expects that same layout back, checks the count, and stamps each entry with the reply's context,
 * status code and instance. Many public methods are aliases for allStatusesIn, hasError(int),
 * addEntry or getEntries.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import wmt.common.app.AppPrefs;
import syviza.definition.ObjectDef;
import syviza.definition.ValueRegistry;

public final class ConnectionContext
{
    /**
     * Status of the last reply or update; hasError, isSuccess and isFinal all read it.
     */
    private ErrorCode header;
    private ArrayList entries;
    /**
     * Set by close and setFlag; while it is true and the reply code is 0, read accepts only the
     * entry with id 10000.
     */
    private boolean closed;
    /**
     * Milliseconds since the epoch, written only by markTimestamp.
     */
    private long timestamp;
    private boolean released;

    public ConnectionContext()
    {
        header = new ErrorCode((short)0, false);
        entries = new ArrayList(1);
        closed = false;
    }

    /**
     * ArrayList.clone is shallow, so both contexts share the same ProtocolObject instances; the
     * header and released state are not copied, and the copy starts at code 0.
     */
    public ConnectionContext(ConnectionContext ctx)
    {
        header = new ErrorCode((short)0, false);
        entries = new ArrayList(1);
        closed = false;
        entries = (ArrayList)ctx.entries.clone();
        closed = ctx.closed;
    }

    public ConnectionContext(ProtocolObject first)
    {
        header = new ErrorCode((short)0, false);
        entries = new ArrayList(1);
        closed = false;
        addEntry(first);
    }

    /**
     * Sets closed to true whatever the argument; only setFlag(false) clears it again.
     */
    public final void close(boolean flag)
    {
        closed = true;
    }

    /**
     * Gives up the context once its reply has failed or been consumed: the entries are dropped and
     * the context is no longer sent.
     */
    public final void release()
    {
        released = true;
        entries.clear();
    }

    /**
     * True while the context has not been released and so may still be written to a session.
     */
    public final boolean isSendable()
    {
        return !released;
    }

    /**
     * The checks below are Java assertions, so with assertions disabled an entry with a different
     * context or instance is still appended.
     */
    public final void addEntry(ProtocolObject object)
    {
        if(!entries.isEmpty())
        {
            assert object.getContext().equals(((ProtocolObject)entries.get(0)).getContext()) : (new StringBuffer("contextId needs to be the same for the entire transaction : oid=")).append(object.getId()).append(" value=").append(object.describe()).append(" ").append(object.getContext()).append(" != ").append(((ProtocolObject)entries.get(0)).getContext()).toString();
            // The instance assertion is only evaluated when the instances differ, so its message
            // is built only for a mismatch.
            if(!object.getInstance().equals(((ProtocolObject)entries.get(0)).getInstance()))
                assert object.getInstance().equals(((ProtocolObject)entries.get(0)).getInstance()) : (new StringBuffer("Instance needs to be the same for the entire transaction : oid=")).append(object.getId()).append(" value=").append(object.describe()).append(" ").append(object.getInstance()).append(" != ").append(((ProtocolObject)entries.get(0)).getInstance()).toString();
        }
        entries.add(object);
    }

    public final boolean isFinal()
    {
        return header.isError();
    }

    public final boolean hasFlagBit(int bit)
    {
        return header.matchesCode((short)bit);
    }

    public final ErrorCode getHeader()
    {
        return header;
    }

    /**
     * Gives one "Entry [i] status = flags" line per entry, indexed from 0; an empty context gives
     * the empty string.
     */
    public final String describeStatuses()
    {
        Iterator i = entries.iterator();
        int index = 0;
        StringBuffer buf = new StringBuffer("");
        for(; i.hasNext(); index++)
        {
            ProtocolObject object = (ProtocolObject)i.next();
            buf.append("Entry [").append(index).append("] status = ").append(object.getFlags()).append("\n");
        }

        return new String(buf);
    }

    /**
     * Returns "NOTHING!" for no entries; otherwise each entry ends with a comma, the last one
     * included.
     */
    public final String describeEntries()
    {
        Iterator i = entries.iterator();
        StringBuffer buffer = new StringBuffer("");
        if(!i.hasNext())
            return "NOTHING!";
        while(i.hasNext()) 
        {
            ProtocolObject object = (ProtocolObject)i.next();
            buffer.append(object.getDefinition().getName());
            buffer.append("[");
            buffer.append(object.getContext().getLabel());
            buffer.append(",");
            buffer.append(object.getInstance());
            buffer.append("] = '");
            buffer.append(object);
            buffer.append("',");
        }
        return buffer.toString();
    }

    public final String describeObjects()
    {
        Iterator i = entries.iterator();
        int index = 0;
        StringBuffer buffer = new StringBuffer("");
        if(!i.hasNext())
            return "NOTHING!";
        while(i.hasNext()) 
        {
            ProtocolObject object = (ProtocolObject)i.next();
            buffer.append("Entry [").append(index).append("] object = ");
            buffer.append(object.dump());
            buffer.append(" status = ").append(object.getFlags());
            buffer.append("\n");
            index++;
        }
        return buffer.toString();
    }

    /**
     * Entries whose flags are 0 always pass; any other entry must equal one of the statuses.
     * Example: flags {0, 5, 7} with statuses {5} returns false at 7. With no entries, or only zero
     * flags, the result is true, even for an empty array.
     */
    public final boolean allStatusesIn(int statuses[])
    {
        Iterator i = entries.iterator();
        do
        {
            ProtocolObject object;
            if(!i.hasNext())
                break;
            if((object = (ProtocolObject)i.next()).getFlags() != 0)
            {
                boolean match = false;
                for(int index2 = 0; index2 < statuses.length; index2++)
                {
                    int stat = statuses[index2];
                    // Uses |= with no break, so every listed status is compared even after a
                    // match.
                    match |= object.getFlags() == stat;
                }

                if(!match)
                    return false;
            }
        } while(true);
        return true;
    }

    /**
     * True when no entry has flags other than zero and the given statuses.
     */
    public final boolean hasNoErrorsExcept(int statuses[])
    {
        return allStatusesIn(statuses);
    }

    /**
     * True when some entry has exactly the given status as its flags.
     */
    public final boolean hasError(int status)
    {
        for(Iterator i = entries.iterator(); i.hasNext();)
        {
            if(((ProtocolObject)i.next()).getFlags() == status)
                return true;
        }

        return false;
    }

    /**
     * True once the reply holds the last message of its request (see isFinal).
     */
    public final boolean isComplete()
    {
        return isFinal();
    }

    /**
     * True for the last message of a request (see isFinal).
     */
    public final boolean isIdle()
    {
        return isFinal();
    }

    /**
     * True when the header code has every bit of the given bits set (see hasFlagBit).
     */
    public final boolean supports(int bits)
    {
        return hasFlagBit(bits);
    }

    public final void addObject(ProtocolObject object)
    {
        addEntry(object);
    }

    public final Object[] getObjects()
    {
        return getEntries();
    }

    /**
     * True when the terminal answered with a non-zero status code.
     */
    public final boolean hasError()
    {
        // Reads only the code, so a header with code 0 counts as no error whatever its flag.
        return header.getCode() != 0;
    }

    public final ErrorCode getError()
    {
        return header;
    }

    /**
     * Records when the transaction was last sent or received.
     */
    public final void markTimestamp()
    {
        timestamp = System.currentTimeMillis();
    }

    public final Object[] getEntries()
    {
        return entries.toArray();
    }

    /**
     * The loop's update clause adds each definition after the body has fetched the entry, so the
     * result follows entry order.
     */
    public final ObjectDef[] getDefinitions()
    {
        List definitions = new ArrayList();
        ProtocolObject o;
        for(Iterator i = entries.iterator(); i.hasNext(); definitions.add(o.getDefinition()))
            o = (ProtocolObject)i.next();

        return (ObjectDef[])definitions.toArray(new ObjectDef[0]);
    }

    public final int getEntryCount()
    {
        return entries.size();
    }

    /**
     * Counts the entries whose definition is synthetic; only those have payloads that write and
     * read carry on the wire.
     */
    private int countActive()
    {
        int count = 0;
        for(Iterator i = entries.iterator(); i.hasNext();)
        {
            ProtocolObject object;
            if((object = (ProtocolObject)i.next()).getDefinition().isSynthetic())
                count++;
        }

        return count;
    }

    public final boolean hasActive()
    {
        int countActive = countActive();
        
        if (countActive > 0)
        {
            return true;
        }

        return false;
    }

    /**
     * Each call must be matched by a read with the same entries on the other side, because read
     * checks the count and consumes payloads in list order.
     */
    public final void write(DataOutputStream output, boolean debug, Map map)
        throws IOException
    {
        DataOutputStream output1 = output;
        // The assertion is only active with assertions enabled; without it an empty list fails at
        // get(0), and a list with no synthetic entry writes a header with a count of 0.
        assert countActive() > 0 : "Cannot send empty transaction";
        
        ProtocolObject first = (ProtocolObject)entries.get(0);
        SlotContext context = new SlotContext(first.getContext().encode());
        short flags = first.getFlags();
        ObjectIdentifier2 entryId = first.getInstance();
        int count = countActive();
        // read compares an unsigned byte, so counts up to 255 round-trip; a larger count keeps
        // only its low 8 bits.
        byte activeCount = (byte)count;
        output1.writeInt(context.encode());
        output1.writeShort(flags);
        output1.writeByte(activeCount);
        entryId.writeParts(output1);
        for(Iterator i = entries.iterator(); i.hasNext();)
        {
            ProtocolObject entry = (ProtocolObject)i.next();
            if(entry.getDefinition().isSynthetic())
            {
                // Writes to output, the same stream as output1, so the payloads follow the header
                // directly.
                entry.writeTo(output, debug, map);
            } else
            if(debug)
            {
                // Non-synthetic entries add nothing to the stream; their values go to
                // ValueRegistry, and only in debug mode.
                ValueRegistry.setValue(entry);
            }
        }
    }

    /**
     * Reads fields in write's order: the context int, the status code as an unsigned short, the
     * object count byte, then the instance parts. The header's flag is true only when flags is 0.
     */
    public final void read(DataInputStream input, boolean debugFlag, int flags, Map map)
        throws IOException
    {
        SlotContext context = new SlotContext(input.readInt());
        short code = (short)input.readUnsignedShort();
        header = new ErrorCode(code, flags == 0);
        int entryCount;
        // The reply must carry exactly countActive objects; otherwise a DecodeException listing
        // each expected entry is thrown before any payload is read.
        if((entryCount = input.readUnsignedByte()) != countActive())
        {
            StringBuffer error = new StringBuffer();
            error.append("Incorrect number of objects, expected: ").append(entries.size()).append(", but was: ").append(entryCount);
            error.append("\nObjects expected: ");
            Iterator i = entries.iterator();
            while(i.hasNext()) 
            {
                ProtocolObject obj = (ProtocolObject)i.next();
                error.append("\n").append(obj.getContext()).append(" ").append(obj.getId()).append(" ").append(obj.getInstance());
            }
            throw new DecodeException(error.toString());
        }
        ObjectIdentifier2 id = new ObjectIdentifier2();
        id.readParts(input);
        ProtocolObject object = null;
        for(Iterator i = entries.iterator(); i.hasNext();)
        {
            if((object = (ProtocolObject)i.next()).getDefinition().isSynthetic())
                try
                {
                    // With closed set and code 0, only the entry with id 10000 is decoded, and
                    // with the debug flag forced to true; any other synthetic entry raises
                    // DecodeException.
                    if(closed && code == 0)
                    {
                        if(object.getId() == 10000)
                        {
                            object.readFrom(input, true, map);
                            object.setContext(context);
                            object.setFlags(header.getCode());
                            object.setInstance(id);
                        } else
                        {
                            throw new DecodeException("Error. Object request ID is invalid.\n");
                        }
                    } else
                    {
                        object.readFrom(input, debugFlag, map);
                        object.setContext(context);
                        object.setFlags(header.getCode());
                        object.setInstance(id);
                        // When the reply is an error that is not a special code, and fake values
                        // are enabled in AppPrefs, the definition name is recorded there.
                        if(header.isError() && !header.isSpecialCode() && AppPrefs.isFakeValueEnabled())
                            AppPrefs.putFakeValue(object.getDefinition().getName());
                    }
                }
                catch(RuntimeException e)
                {
                    // object is still the entry that failed, so its description is printed before
                    // the exception is rethrown.
                    System.err.println((new StringBuffer("Broken object: ")).append(object.getDefinition().getDescription()).toString());
                    throw e;
                }
            else
            {
                // Non-synthetic entries have no bytes in the reply; they get the same context,
                // code and instance, and their value comes from ValueRegistry.
                object.setContext(context);
                object.setFlags(header.getCode());
                object.setInstance(id);
                ValueRegistry.getValue(object);
            }
        }

    }

    /**
     * Sets the status without any stream. status -1 keeps each entry's instance; value 8 stores
     * each entry in ValueRegistry; otherwise each entry is loaded from it, except when errorCode
     * is 33. Example: status 4 with value 8 gives every entry instance 4 and calls setValue.
     */
    public final void updateStatus(int status, int value, short errorCode, boolean success)
    {
        header = new ErrorCode(errorCode, success);
        for(Iterator i = entries.iterator(); i.hasNext();)
        {
            ProtocolObject entry = (ProtocolObject)i.next();
            entry.setFlags(header.getCode());
            if(status != -1)
                entry.setInstance(new ObjectIdentifier2(status));
            if(value == 8)
            {
                ValueRegistry.setValue(entry);
                continue;
            }
            if(33 != errorCode)
                ValueRegistry.getValue(entry);
        }

    }

    /**
     * True when every entry's status is zero or one of the given statuses (see allStatusesIn).
     */
    public final boolean contains(int statuses[])
    {
        return allStatusesIn(statuses);
    }

    /**
     * True when some entry has exactly the given status (see hasError(int)).
     */
    public final boolean contains(int status)
    {
        return hasError(status);
    }

    public final boolean matchesIndexes(int statuses[])
    {
        return allStatusesIn(statuses);
    }

    public final boolean hasFlag(int status)
    {
        return hasError(status);
    }

    public final void add(ProtocolObject object)
    {
        addEntry(object);
    }

    public final void send(ProtocolObject object)
    {
        addEntry(object);
    }

    public final Object[] getVarBinds()
    {
        return getEntries();
    }

    /**
     * True when the context holds an entry, whose definition names the request.
     */
    public final boolean hasBinding()
    {
        return !entries.isEmpty();
    }

    /**
     * Throws IndexOutOfBoundsException when there are no entries; check hasBinding first.
     */
    public final ObjectDef getBinding()
    {
        return ((ProtocolObject)entries.get(0)).getDefinition();
    }

    /**
     * Sets the closed state (see close).
     */
    public final void setFlag(boolean flag)
    {
        closed = flag;
    }

    /**
     * True when the terminal answered with a zero status code.
     */
    public final boolean isSuccess()
    {
        return header.getCode() == 0;
    }

    /**
     * Only entries that go on the wire (see countActive) are answered by the terminal.
     */
    public final boolean expectsReply()
    {
        return hasActive();
    }

    public final RequestStatus getStatus()
    {
        // Builds a new RequestStatus on each call from the current header and closed flag.
        return new RequestStatus(header, closed);
    }

    /**
     * Drops the received status so the context can be sent again.
     */
    public final void reset()
    {
        // Entries dropped by release are not restored, and closed and timestamp keep their values.
        header = new ErrorCode((short)0, false);
        released = false;
    }

    public final String toString()
    {
        StringBuffer values = new StringBuffer();
        values.append("Transaction[");
        for(int i = 0; i < entries.size(); i++)
        {
            if(i > 0)
                values.append(", ");
            // Lists only definition names, comma-separated in entry order, e.g. Transaction[A, B].
            values.append(((ProtocolObject)entries.get(i)).getDefinition().getName());
        }

        values.append("]");
        return values.toString();
    }
}
