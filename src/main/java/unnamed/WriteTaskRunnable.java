/*
 * Stores the given characters as a user for the target through SnmpUserPanel2, then writes the
 * same characters into the publisher at the context row's ENABLE_FLAG column.
 */
package unnamed;

final class WriteTaskRunnable implements Runnable {

   WriteTaskRunnable(CharsReplyHandler owner, char[] chars, ObjectIdentifier2 target, TableCell context) {
      _owner = owner;
      _chars = chars;
      _target = target;
      _context = context;
   }

   public void run() {
      SnmpUserPanel2.storeUser(_owner._owner, _chars, _target);
      _owner._publisher.setValue(_context.getRow(), SnmpUserPanel2.ENABLE_FLAG, _chars);
   }

   private CharsReplyHandler _owner;
   
   private char[] _chars;
   
   private ObjectIdentifier2 _target;
   
   private TableCell _context;

}
