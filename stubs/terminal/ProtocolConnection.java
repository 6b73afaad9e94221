/*
 * Stand-in for the radio terminal (not the product): one client connection on the terminal's
 * object port (TCP 26003). It reads the client's packets (2-byte length counting itself, version
 * 2, type, session number, int repetition, int rate, then the transaction: int context, short
 * code, byte entry count, the instance, and per entry a short object id, a short value length and
 * the value) and answers each one on the same session number in the same layout: the logon and
 * log-off SETs of object 10000, SETs into the value store, GETs from it and table walks
 * (GET_NEXT) over the instances it holds and over the connected host table. Requests before
 * logon are refused with code 71; an instance that does not exist answers code 33 (the client's
 * end of a table). A GET with a repetition count above 1 and a rate (milliseconds) is a poll:
 * answered at once and then every rate milliseconds until the count is reached or the client
 * cancels it (the same session number sent again with repetition 0, answered once more as the
 * last answer). The steps of the program's
 * commit are finished at once, the inactive values made active (see step). A SET of the reset
 * object resets the module of its context: it is taken and logged, and answered at once. A SET of
 * SW_LOAD_CONTROL at instance 0 of the NCC's context (idu) commands the software load of all the
 * modules (see SoftwareLoad.control).
 */
package terminal;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public final class ProtocolConnection implements Runnable
{
    /** Packet types (the client's RequestKind codes). */
    static final int GET = 2;
    static final int GET_NEXT = 4;
    static final int NGET = 5;
    static final int NGET_NEXT = 6;
    static final int SET = 8;

    /** Reply codes the client tests for. */
    static final int OK = 0;
    static final int NO_SUCH_INSTANCE = 33;
    static final int REFUSED = 71;

    /** The objects of the program's commit steps, and the state each reads once done. */
    static final String[] COMMIT_STEPS = { "CONNECTION_OBJECT", "RADIO_POLL_OBJECT", "RADIO_COMMIT_OBJECT" };
    /** The object whose SET (no value) resets the module of its context (the client's ResetModel). */
    static final String RESET_OBJECT = "SENSOR_DATA";
    static final int DONE = 3;

    /** The largest packet the client accepts. */
    private static final int MAX_PACKET = 1600;
    private static final int NO_VALUE = 0xffff;

    private final Socket socket;
    private final ObjectStore store;
    private final TerminalStandIn terminal;
    private OutputStream output;
    private volatile boolean loggedOn;
    private String user = "";
    /** The polls running, by session number. */
    private final Map polls = new HashMap();
    private final Timer timer = new Timer(true);

    public ProtocolConnection(Socket socket, ObjectStore store, TerminalStandIn terminal)
    {
        this.socket = socket;
        this.store = store;
        this.terminal = terminal;
    }

    public Socket getSocket()
    {
        return socket;
    }

    public boolean isLoggedOn()
    {
        return loggedOn;
    }

    public void run()
    {
        try
        {
            DataInputStream input = new DataInputStream(socket.getInputStream());
            output = socket.getOutputStream();
            while (true)
            {
                int length = input.readUnsignedShort();
                if (length < 2 || length > MAX_PACKET)
                {
                    TerminalStandIn.log("bad packet length " + length + " from " + describe());
                    break;
                }
                byte[] body = new byte[length - 2];
                input.readFully(body);
                handle(body);
            }
        }
        catch (EOFException e)
        {
            // the client closed the connection
        }
        catch (IOException e)
        {
            TerminalStandIn.log("connection " + describe() + ": " + e);
        }
        finally
        {
            timer.cancel();
            terminal.closed(this);
            try
            {
                socket.close();
            }
            catch (IOException e)
            {
                // already closed
            }
            TerminalStandIn.log("connection closed: " + describe());
        }
    }

    private String describe()
    {
        return socket.getRemoteSocketAddress() + (user.length() > 0 ? " (" + user + ")" : "");
    }

    /** One packet: header, transaction, entries, then the reply. */
    private void handle(byte[] body) throws IOException
    {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(body));
        int version = in.readUnsignedByte();
        if (version != 2)
        {
            TerminalStandIn.log("packet version " + version + " not handled, ignored");
            return;
        }
        Request request = new Request();
        request.type = in.readUnsignedByte();
        request.session = in.readByte();
        request.repetition = in.readInt();
        request.rate = in.readInt();
        request.context = in.readInt();
        request.flags = in.readShort();
        int count = in.readUnsignedByte();
        int instanceLength = in.readUnsignedByte();
        request.instance = new byte[instanceLength];
        in.readFully(request.instance);
        for (int i = 0; i < count; i++)
        {
            Entry entry = new Entry();
            entry.id = in.readUnsignedShort();
            entry.length = in.readUnsignedShort();
            if (entry.length != NO_VALUE && entry.length > 0)
            {
                entry.value = new byte[entry.length];
                in.readFully(entry.value);
            }
            request.entries.add(entry);
        }
        // A new request on a session number ends any poll that ran on it.
        boolean polling = cancelPoll(request.session);
        if (request.repetition == 0 && request.type != SET)
        {
            // A repeat of a request with repetition and rate 0 cancels it: the last answer of a
            // poll still running ends the session on the client's side too (the client ends a
            // session on a last answer). A request already answered to its end gets none.
            if (polling)
            {
                reply(request, request.instance, OK, true, null);
            }
            return;
        }
        if (!isLogOnOff(request))
        {
            TerminalStandIn.log(describe(request));
        }
        if (isLogOnOff(request))
        {
            logOnOff(request);
        }
        else if (!loggedOn)
        {
            reply(request, request.instance, REFUSED, true, null);
        }
        else if (request.type == SET || !hasData(request.type))
        {
            set(request);
        }
        else if (request.type == GET_NEXT || request.type == NGET_NEXT)
        {
            walk(request);
        }
        else if (request.repetition > 1 && request.rate > 0)
        {
            poll(request);
        }
        else
        {
            get(request, request.instance, true);
        }
    }

    /** The request as the stand-in logs it: its kind, context, instance and object names. */
    private String describe(Request request)
    {
        StringBuffer text = new StringBuffer();
        String[] kinds = { "0", "1", "GET", "3", "GETNEXT", "NGET", "NGETNEXT", "7", "SET" };
        text.append(request.type < kinds.length ? kinds[request.type] : String.valueOf(request.type));
        text.append(" context 0x").append(Integer.toHexString(request.context));
        text.append(" instance ").append(Instances.toText(request.instance)).append(":");
        for (int i = 0; i < request.entries.size(); i++)
        {
            ObjectInfo info = store.getDefinition(((Entry) request.entries.get(i)).id);
            text.append(' ').append(info == null ? "#" + ((Entry) request.entries.get(i)).id : info.name);
        }
        return text.toString();
    }

    private static boolean isLogOnOff(Request request)
    {
        return request.entries.size() == 1
            && ((Entry) request.entries.get(0)).id == ObjectStore.LOG_ON_OFF;
    }

    /** Types 0, 7 and 8 carry no values in the reply (the client's TransactionSession). */
    private static boolean hasData(int type)
    {
        return type != 0 && type != 7 && type != SET;
    }

    /**
     * Object 10000: the first SET logs the connection on (with a logon header, the name follows
     * its six header bytes and the header is echoed back); the SET of a logged-on connection logs
     * it off.
     */
    private void logOnOff(Request request) throws IOException
    {
        Entry entry = (Entry) request.entries.get(0);
        if (!loggedOn)
        {
            byte[] echo = null;
            if (entry.value != null)
            {
                user = logonName(entry.value);
                echo = entry.value;
            }
            else
            {
                user = "";
            }
            loggedOn = true;
            TerminalStandIn.log("log on: " + describe());
            reply(request, request.instance, OK, false, echo);
        }
        else
        {
            TerminalStandIn.log("log off: " + describe());
            loggedOn = false;
            reply(request, request.instance, OK, false, null);
        }
    }

    /** The name in a logon value: inner length, six header bytes, the name up to a zero. */
    private static String logonName(byte[] value)
    {
        int start = 2 + 6;
        int end = start;
        while (end < value.length && value[end] != 0)
        {
            end++;
        }
        return start < value.length ? new String(value, start, end - start) : "";
    }

    private void set(Request request) throws IOException
    {
        int code = OK;
        for (int i = 0; i < request.entries.size(); i++)
        {
            Entry entry = (Entry) request.entries.get(i);
            if (entry.value == null)
            {
                continue;
            }
            if (!store.set(request.context, request.instance, entry.id, entry.value))
            {
                code = REFUSED;
            }
            routeRow(request, store.getDefinition(entry.id), entry.value);
        }
        for (int i = 0; i < request.entries.size(); i++)
        {
            Entry entry = (Entry) request.entries.get(i);
            ObjectInfo info = store.getDefinition(entry.id);
            if (info != null && Arrays.asList(COMMIT_STEPS).contains(info.name))
            {
                step(request, info);
            }
            else if (info != null && info.name.equals(RESET_OBJECT))
            {
                TerminalStandIn.log("reset: the module in " + HeldValues.contextName(request.context) + " resets");
            }
            else if (info != null && info.name.equals(SoftwareLoad.CONTROL) && entry.value != null
                && request.context == SoftwareLoad.NCC && Arrays.equals(request.instance, Instances.ofInt(0)))
            {
                terminal.getSoftwareLoad().control((int) Long.parseLong(HeldValues.formatValue(info, entry.value)));
            }
        }
        reply(request, request.instance, code, false, null);
    }

    /**
     * The static route table (IP_CIDR_ROUTE_*) is indexed by the route itself: the instance is 03,
     * the next hop, 01 00 03, the mask, 03, the destination. A SET of a row's interface creates the
     * row, its destination, mask and next hop taken from the index (in the SET's context, so they
     * become active with the commit as the SET does); a SET of its status to 6 (destroy) removes the
     * row, active and inactive.
     */
    private void routeRow(Request request, ObjectInfo info, byte[] value)
    {
        byte[] index = request.instance;
        if (info != null && info.name.equals("IP_CIDR_ROUTE_IF_INDEX") && index.length == 17)
        {
            String[] parts = { "IP_CIDR_ROUTE_NEXT_HOP", "IP_CIDR_ROUTE_MASK", "IP_CIDR_ROUTE_DEST" };
            int[] offsets = { 1, 8, 13 };
            for (int i = 0; i < parts.length; i++)
            {
                store.set(request.context, index, store.getDefinition(parts[i]).id,
                    ObjectStore.octets(Arrays.copyOfRange(index, offsets[i], offsets[i] + 4)));
            }
        }
        else if (info != null && info.name.equals("IP_CIDR_ROUTE_STATUS") && value.length == 4 && value[3] == 6
            && value[0] == 0 && value[1] == 0 && value[2] == 0)
        {
            String[] columns = { "IP_CIDR_ROUTE_DEST", "IP_CIDR_ROUTE_MASK", "IP_CIDR_ROUTE_NEXT_HOP",
                "IP_CIDR_ROUTE_IF_INDEX", "IP_CIDR_ROUTE_STATUS" };
            for (int i = 0; i < columns.length; i++)
            {
                int id = store.getDefinition(columns[i]).id;
                store.remove(request.context | ObjectStore.INACTIVE, index, id);
                store.remove(request.context & ~ObjectStore.INACTIVE, index, id);
            }
        }
    }

    /**
     * A step of the program's commit, set by the program and then read for its state (1 or 2
     * working, 3 done, 4 failed; see the program's ConfigRefreshListener, PollConfigListener and
     * ConfigPollListener): the terminal finishes each at once. RADIO_POLL_OBJECT, set in the
     * inactive context, is the commit itself (the program's own values are promoted right before
     * it): the inactive values become the active ones.
     */
    private void step(Request request, ObjectInfo info)
    {
        if (info.name.equals("RADIO_POLL_OBJECT"))
        {
            TerminalStandIn.log("commit: " + store.commit() + " inactive values made active");
        }
        store.set(request.context, request.instance, info.id, ObjectStore.number(DONE, info.size));
    }

    private void get(Request request, byte[] instance, boolean last) throws IOException
    {
        int code = OK;
        for (int i = 0; i < request.entries.size(); i++)
        {
            Entry entry = (Entry) request.entries.get(i);
            entry.reply = value(request.context, instance, entry.id);
            if (entry.reply == null)
            {
                code = NO_SUCH_INSTANCE;
                entry.reply = ObjectStore.emptyValue(store.getDefinition(entry.id));
            }
        }
        reply(request, instance, code, last, null);
    }

    /** Answers a poll at once, then every rate milliseconds (see Poll). */
    private void poll(Request request) throws IOException
    {
        get(request, request.instance, false);
        Poll poll = new Poll(request);
        synchronized (polls)
        {
            polls.put(Byte.valueOf(request.session), poll);
        }
        timer.scheduleAtFixedRate(poll, request.rate, request.rate);
    }

    /** Ends the poll running on the session; whether one ran. */
    private boolean cancelPoll(byte session)
    {
        Poll poll;
        synchronized (polls)
        {
            poll = (Poll) polls.remove(Byte.valueOf(session));
        }
        if (poll != null)
        {
            poll.cancel();
        }
        return poll != null;
    }

    /**
     * The value the terminal holds, or null when the instance does not exist. Three objects are
     * the terminal's own live state: the connected host table, the system up-time, and the
     * inventory's up-time in seconds (held as at start, counting on from there).
     */
    private byte[] value(int context, byte[] instance, int id)
    {
        ObjectInfo info = store.getDefinition(id);
        if (info != null && info.name.equals("CONNECTED_HOST_ADDRESS"))
        {
            byte[] address = terminal.connectedHost((int) Instances.rowOf(instance));
            return address == null ? null : ObjectStore.octets(address);
        }
        if (info != null && info.name.equals("HR_SYSTEM_UPTIME") && ObjectStore.isNumeric(info.type)
            && !store.isSet(context, instance, id))
        {
            return ObjectStore.number(terminal.getUptime(), info.size);
        }
        if (info != null && info.name.equals("UPTIME") && ObjectStore.isNumeric(info.type)
            && store.isSet(context, instance, id))
        {
            long seconds = Long.parseLong(HeldValues.formatValue(info, store.get(context, instance, id)));
            return ObjectStore.number(seconds + terminal.getUptime() / 100, info.size);
        }
        return store.get(context, instance, id);
    }

    /**
     * A table walk: the rows after the request's instance that hold a value of one of its
     * objects, up to the repetition count, then a last reply with code 33 once the table ends.
     */
    private void walk(Request request) throws IOException
    {
        int[] ids = new int[request.entries.size()];
        for (int i = 0; i < ids.length; i++)
        {
            ids[i] = ((Entry) request.entries.get(i)).id;
        }
        byte[] instance = request.instance;
        int rows = 0;
        while (true)
        {
            byte[] next = store.nextInstance(request.context, instance, ids);
            if (next == null)
            {
                next = nextHost(instance, ids);
            }
            if (next == null)
            {
                for (int i = 0; i < request.entries.size(); i++)
                {
                    Entry entry = (Entry) request.entries.get(i);
                    entry.reply = ObjectStore.emptyValue(store.getDefinition(entry.id));
                }
                reply(request, instance, NO_SUCH_INSTANCE, true, null);
                return;
            }
            rows++;
            boolean last = rows >= request.repetition;
            get(request, next, last);
            if (last)
            {
                return;
            }
            instance = next;
        }
    }

    /**
     * The next row of the connected host table (the terminal's live state, not the value store)
     * when the walk reads it, or null after its last row.
     */
    private byte[] nextHost(byte[] instance, int[] ids)
    {
        for (int i = 0; i < ids.length; i++)
        {
            ObjectInfo info = store.getDefinition(ids[i]);
            if (info != null && info.name.equals("CONNECTED_HOST_ADDRESS"))
            {
                long row = Instances.rowOf(instance);
                int next = row < 0 ? 1 : (int) row + 1;
                return terminal.connectedHost(next) == null ? null : Instances.ofInt(next);
            }
        }
        return null;
    }

    /**
     * Writes the reply: the header with repetition 0 on the last reply of the request (the client
     * ends the session on it), the transaction, and per entry its id and value length, with the
     * value for data types (and for an echoed logon).
     */
    private void reply(Request request, byte[] instance, int code, boolean last, byte[] echo)
        throws IOException
    {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(buffer);
        out.writeByte(2);
        out.writeByte(request.type);
        out.writeByte(request.session);
        out.writeInt(last || request.type == SET ? 0 : 1);
        out.writeInt(request.rate);
        out.writeInt(request.context);
        out.writeShort(code);
        out.writeByte(request.entries.size());
        out.writeByte(instance.length);
        out.write(instance);
        boolean data = hasData(request.type);
        for (int i = 0; i < request.entries.size(); i++)
        {
            Entry entry = (Entry) request.entries.get(i);
            out.writeShort(entry.id);
            if (echo != null)
            {
                out.writeShort(echo.length);
                out.write(echo);
            }
            else if (data)
            {
                byte[] value = entry.reply != null ? entry.reply
                    : ObjectStore.emptyValue(store.getDefinition(entry.id));
                out.writeShort(value.length);
                out.write(value);
            }
            else
            {
                out.writeShort(0);
            }
        }
        byte[] body = buffer.toByteArray();
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        DataOutputStream header = new DataOutputStream(packet);
        header.writeShort(body.length + 2);
        header.write(body);
        synchronized (this)
        {
            output.write(packet.toByteArray());
            output.flush();
        }
    }

    /** One poll: the answers after the first, the last of them with repetition 0. */
    private final class Poll extends TimerTask
    {
        private final Request request;
        private int answered = 1;

        Poll(Request request)
        {
            this.request = request;
        }

        /**
         * Answers only while it is still the session's poll, under the lock that a cancel removes it
         * with: no answer follows the last one that the cancel sends.
         */
        public void run()
        {
            synchronized (polls)
            {
                if (polls.get(Byte.valueOf(request.session)) != this)
                {
                    cancel();
                    return;
                }
                answered++;
                boolean last = answered >= request.repetition;
                try
                {
                    get(request, request.instance, last);
                }
                catch (IOException e)
                {
                    last = true;
                }
                if (last)
                {
                    cancel();
                    polls.remove(Byte.valueOf(request.session));
                }
            }
        }
    }

    /** A received packet. */
    private static final class Request
    {
        int type;
        byte session;
        int repetition;
        int rate;
        int context;
        short flags;
        byte[] instance;
        final List entries = new ArrayList();
    }

    /** One entry of a received packet, and the value answered for it. */
    private static final class Entry
    {
        int id;
        int length;
        byte[] value;
        byte[] reply;
    }
}
