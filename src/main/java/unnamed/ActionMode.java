package unnamed;

/**
 * Defines the mode of operation for an install/update invocation.
 */
public final class ActionMode extends EnumBase {
   /**
    * Cancel the operation.
    */
   public static final ActionMode CANCEL = new ActionMode("CANCEL", 0);
   /**
    * Load.
    */
   public static final ActionMode LOAD = new ActionMode("LOAD", 1);
   /**
    * Activate.
    */
   public static final ActionMode ACTIVATE = new ActionMode("ACTIVATE", 2);
   /**
    * Load and activate.
    */
   public static final ActionMode LOAD_AND_ACTIVATE = new ActionMode("LOAD_AND_ACTIVATE", 3);
   /**
    * Roll back.
    */
   public static final ActionMode ROLLBACK = new ActionMode("ROLLBACK", 4);
   /**
    * Forced load.
    */
   public static final ActionMode FORCE_LOAD = new ActionMode("FORCE_LOAD", 5);
   /**
    * Forced activation.
    */
   public static final ActionMode FORCE_ACTIVATE = new ActionMode("FORCE_ACTIVATE", 6);
   /**
    * Idle load.
    */
   public static final ActionMode LOAD_IDLE = new ActionMode("LOAD_IDLE", 7);

   /**
    * The constructor, which supports custom enumerations.
    *
    * @param name the enumeration literal
    * @param ordinal the unique index
    */
   private ActionMode(String name, int ordinal) {
      super(name, ordinal);
   }

   /**
    * Indicates whether the action mode includes a load.
    *
    * @return <code>true</code> if yes, <code>false</code> if no
    */
   public boolean requiresLoad() {
      return loadsData();
   }

   /**
    * Indicates whether the implied activity will be any data load operation.
    *
    * @return <code>true</code> if yes
    */
   public boolean loadsData() {
      // Of the load modes, LOAD_IDLE is not included, so it reports no data load.
      return this == LOAD_AND_ACTIVATE
           || this == FORCE_LOAD
           || this == LOAD;
   }

   /**
    * Indicates whether the action mode includes an activation.
    *
    * @return <code>true</code> if yes, <code>false</code> if no
    */
   public boolean activates() {
      // LOAD_AND_ACTIVATE is listed here, so it reports true for both loadsData and
      // activates.
      return this == ACTIVATE
           || this == LOAD_AND_ACTIVATE
           || this == FORCE_ACTIVATE;
   }

   /**
    * Indicates whether the operation should be forced.
    *
    * @return <code>true</code> if yes, <code>false</code> otherwise
    */
   public boolean isForced() {
      // Only the two FORCE_ constants report forced; ROLLBACK and CANCEL are not forced.
      return this == FORCE_ACTIVATE
           || this == FORCE_LOAD;
   }
}
