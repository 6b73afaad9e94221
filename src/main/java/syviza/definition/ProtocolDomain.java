/*
 * Holds two protocol domains, SNMP and Engineering, each registered in a shared handler registry
 * under a short code when constructed.
 */
package syviza.definition;

public final class ProtocolDomain
{

    /**
     * Must be declared before the constants: static fields initialize in order and each
     * constructor registers into it, so placing it below them would leave it null.
     */
    private static final HandlerRegistry REGISTRY = new HandlerRegistry();
    public static final ProtocolDomain SNMP = new ProtocolDomain("SNMP", "SNMP");
    public static final ProtocolDomain ENGINEERING = new ProtocolDomain("Engineering", "ENGR");
    private final String label;

    // Unregistered codes fall back to SNMP
    public static ProtocolDomain fromLabel(String label)
    {
        ProtocolDomain handler = REGISTRY.find(label);
        if(handler == null)
        {
            handler = SNMP;
        }
        return handler;
    }

    private ProtocolDomain(String label, String code)
    {
        this.label = label;
        // Registers under the code string, not the label.
        REGISTRY.register(code, this);
    }

    public final String toString()
    {
        return label;
    }

}
