package unnamed;

/** Service modes.
*/
public final class ServiceMode extends EnumBase {

    static {
        // Created only for its registration side effect with value 0; no field keeps it.
        new ServiceMode(TextResources.SERVICE_MODE_DISABLED.format(new String[0]), 0, (byte) 0);
    }

    /** The enabled service mode. */
    public static final ServiceMode ENABLED = 
        new ServiceMode(TextResources.SERVICE_MODE_ENABLED.format(new String[0]) ,1, (byte) 0);

     /** The registry of the service modes.
      */
     public static final EnumRegistry DEFAULT= 
         new EnumRegistry(TextResources.SERVICE_MODES.format(new String[0]) , 
         ServiceMode.class, new EntryFactory6());

    /** Creates a new service mode.
        @param name name of the mode
        @param val value of the mode
        @param unused only distinguishes this constructor */
    private ServiceMode(String name, int val, byte unused) { super(name, val); }

    /** Creates a new service mode.
        @param name name of the mode
        @param val value of the mode */
    ServiceMode(String name, int val) { this(name, val, (byte) 0); }

}
