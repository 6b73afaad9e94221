/*
 * Creates a new SNMP user row by opening the add-user dialog. It passes the dialog the names
 * already present in the given rows and the bytes of the panel's user key.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.RowValues;
import portal.publishers.TableProxy;
import syviza.definition.Tables;

final class SnmpUserAlarmRowCreator implements portal.alarms.alarmactions.AlarmActionRowCreator {
   private SnmpUserPanel2 panel;

   SnmpUserAlarmRowCreator(SnmpUserPanel2 panel) {
      this.panel = panel;
   }

   public final RowValues create(List rows) {
      // Returns null while the panel's user cell has not settled, so the dialog never opens
      // without a key to pass.
      if(!this.panel.userPublisher.isSettled()) {
         return null;
      } else {
         ArrayList values = new ArrayList();
         // A proxy of the SnmpUser table supplies the name column used to read each existing row.
         Tables.SnmpUser user = (Tables.SnmpUser)TableProxy.createProxy(Tables.SnmpUser.class);

         for(RowValues row : (List<RowValues>)rows) {
            values.add(row.valueOf(user.name()));
         }

         return SnmpUserDialog.showAddUserDialog(MainFrame.getMainFrame(), values, ((ByteArrayKey)this.panel.userPublisher.getValue()).getBytes());
      }
   }
}
