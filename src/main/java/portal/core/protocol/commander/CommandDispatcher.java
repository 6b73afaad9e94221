/*
 * Turns a request given as plain strings (gateway, context, object name, instance) into a protocol
 * request and sends it. sendRequest resolves the gateway, opens or reuses a session through
 * openSession, looks up the object definition and builds a handler for it. For a set, it first
 * stores the new value. The request goes out with a ResponseCallback, which later hands each reply
 * context to the CommandListener. Each request first points the process-wide
 * ObjectDefinitionsManager server and ConnectionManager current address at that gateway.
 */
package portal.core.protocol.commander;

import unnamed.ConnectionContext;
import unnamed.IpAddress;
import unnamed.IpAddressType;
import unnamed.ObjectDefinitions;
import unnamed.ObjectIdentifier2;
import unnamed.OctetString;
import unnamed.ProtocolObject;
import unnamed.RequestKind;
import unnamed.Session;
import unnamed.SlotContext;
import unnamed.Strings;
import unnamed.LimitSpec;

import portal.publishers.RowSet2;

import wmt.common.app.AddressResolver;
import wmt.common.framework.BaseFrameworkException;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.ContextId;
import wmt.common.framework.ObjectDefinitionsManager;

import syviza.definition.ObjectDef;

public final class CommandDispatcher {

    /**
     * Receives both the log lines and the reply contexts; it is package-visible so
     * ResponseCallback can reach it.
     */
    CommandListener listener;

    /**
     * Turns the gateway text into the address string that sendRequest builds an IpAddress from.
     */
    private final AddressResolver sessionRegistry = new AddressResolver();

    public CommandDispatcher(CommandListener listener) {
        this.listener = listener;
    }

    /**
     * A read of the named object, limited by LimitSpec.first, with the caller's request kind
     * passed through.
     */
    public final void get(String gateway, String context, String objectName, String instance, RequestKind request) {
        sendRequest(gateway, parseTarget(context), objectName,
                RowSet2.parseInstance(instance), LimitSpec.first(request), null);
    }

    /**
     * Same as get, but the limit is LimitSpec.all built from the given request kind.
     */
    public final void getNext(String gateway, String context, String objectName, String instance, RequestKind request) {
        sendRequest(gateway, parseTarget(context), objectName,
                RowSet2.parseInstance(instance), LimitSpec.all(request), null);
    }

    /**
     * Always sends with kind SET under LimitSpec.first; newValue is the only request value that is
     * not null, so sendRequest stores it in the handler.
     */
    public final void set(String gateway, String context, String objectName, String instance, byte[] newValue) {
        sendRequest(gateway, parseTarget(context), objectName,
                RowSet2.parseInstance(instance), LimitSpec.first(RequestKind.SET), newValue);
    }

    /**
     * A trailing "_i" is stripped and marks a non-chassis context; a trailing "a1" is stripped and
     * marks a chassis context; any other text is used whole as a chassis context. For example,
     * "slot1_i" gives "slot1", not chassis, and "slot1" stays "slot1", chassis.
     */
    private static SlotContext parseTarget(String context) {
        boolean isChassis = true;
        String descriptor = context;
        String slotName = "a1";
        if (descriptor.endsWith("_i")) {
            slotName = "_i";
            isChassis = false;
            descriptor = descriptor.substring(0, descriptor.length()-slotName.length());
        } else if (descriptor.endsWith("a1")) {
            slotName = "a1";
            isChassis = true;
            descriptor = descriptor.substring(0, descriptor.length()-slotName.length());
        }
        ContextId contextId = ContextId.fromString(descriptor);
        return SlotContext.fromDescriptor(contextId, isChassis);
    }

    /**
     * A name with no underscore is treated as camel case: an underscore goes before each capital,
     * then the whole name is upper-cased. For example, "sysUpTime" becomes "SYS_UP_TIME", and
     * "SysName" becomes "_SYS_NAME". A name that already holds an underscore is only upper-cased.
     */
    private static ObjectDef lookupObjectDef(String objectName) {
        if (objectName.indexOf("_") < 0) {
            StringBuffer newName = new StringBuffer();
            for (int i = 0; i < objectName.length(); i++) {
                char ch = objectName.charAt(i);
                if (Character.isUpperCase(ch)) {
                    newName.append("_");
                }
                newName.append(ch);
            }
            objectName = newName.toString();
        }
        ObjectDef opDef = ObjectDefinitions.getInstance().getObject(objectName.toUpperCase());
        if (opDef == null) {
            // Callers do not catch this. XmlCommandProcessor's loop prints it, while on a
            // RequestTask thread it ends that thread.
            throw new IllegalArgumentException("Unknown object: " + objectName);
        }
        return opDef;
    }

    private void sendRequest(final String gateway, SlotContext context, String objectName, ObjectIdentifier2 instance, LimitSpec limit, byte[] newValue) {

        IpAddress ipAddress = new IpAddress(sessionRegistry.resolve(gateway));
        Session session = openSession(ipAddress);
        // openSession has already logged why no session exists, so nothing is sent.
        if (session == null) { return; }
        // Looked up once openSession has set the server, which the object list is downloaded from.
        ObjectDef opDef = lookupObjectDef(objectName);

        ConnectionContext requestContext = new ConnectionContext();
        ProtocolObject value = ObjectDefinitions.createHandler(opDef, instance, context);

        if (newValue != null) {
            // IP address objects take the address the text gives; octet strings take the raw
            // bytes; other types parse them as text in the platform charset.
            if (opDef.getAccessMode() == 64) {
                value.setValue(new IpAddress(new String(newValue), IpAddressType.ip));
            } else if (value instanceof OctetString) {
                value.setValue((Object) newValue);
            } else {
                value.setLabel(new String(newValue));
            }
        }
        // Each request carries exactly one object in its context.
        requestContext.addObject(value);

        log(Strings.requestPrefix.get(new String[0]) + " " + limit + " " + context + " (" + context.encode() + ")" +
                " : " + opDef.getName() + ", " + instance);
        // Returns without waiting; replies arrive later through ResponseCallback.onDataChange.
        session.sendRequest(new ResponseCallback(this), null, requestContext, limit);

    }

    /**
     * The line separator is added here, which is why ResultLogger.onMessage appends the text
     * without adding another.
     */
    void log(Object msg) {
        listener.onMessage(msg.toString() + System.getProperty("line.separator"));
    }

    /**
     * Both singletons are set before the session lookup, so getCurrentSession answers for this
     * address.
     */
    private Session openSession(IpAddress address) {
        ObjectDefinitionsManager.getInstance().setServer(address);
        ConnectionManager.getInstance().setCurrentAddress(address);
        Session session;
        try {
            session = ConnectionManager.getInstance().getCurrentSession();
            // If a session cannot be found to support this connection, create one.
            if (session == null) {
                session = ConnectionManager.getInstance().connectWithHandler(null, null);
                log(Strings.sessionOpenedMessage.get(new String[0]) + " " + address);
            }
        } catch (BaseFrameworkException e) {
            session = null;
            // Logs the failure and returns null instead of throwing, so sendRequest simply stops.
            log(Strings.sessionErrorPrefix.get(new String[0]) + " " + address + Strings.sessionErrorSuffix.get(new String[0]) + " " + e);
        }
        return session;
    }

}
