/*
 * Decides whether an action on the user rows is allowed. In default scope it needs more than one
 * row marked admin. Otherwise it needs an unmarked row that is admin.
 */
package unnamed;

import portal.publishers.CombinedTable;
import portal.publishers.Operation2;
import wmt.common.app.UserAccount;

final class MultiSelectCheck implements Operation2 {

    private CombinedTable rows;

    MultiSelectCheck(SnmpUserPanel2 panel, CombinedTable table) {
        this.rows = table;
    }

    public final Object operate() {
        
        boolean allowed;
        // The assignment also seeds the non-default branch, where allowed starts false, so an
        // empty table yields false.
        if(allowed = UserAccount.create().isDefaultScope()) {
            int admins = 0;
            for (int i = 0; i < this.rows.size2(); i++) {
                Boolean isAdmin;
                if ((isAdmin = (Boolean) (this.rows.getValue(i, SnmpUserPanel2.ADMIN_COLUMN))) != null) {
                    if (isAdmin) {
                        admins++;
                    }
                }
            }
            // For example, two rows with ADMIN_COLUMN true give true, and one gives false; null
            // cells are not counted.
            return DisplayFlags.box(admins > 1);
        }
        for (int i = 0; i < this.rows.size2(); i++) {
            String userName;
            if ((userName = (String) (this.rows.getValue(i, SnmpUserPanel2.SELECTED_COLUMN))) != null) {
                if (userName.length() == 0) {
                    // An empty ADMIN_ACCESS cell counts as not admin for an unmarked row.
                    if (Boolean.TRUE.equals(this.rows.getValue(i, SnmpUserPanel2.ADMIN_COLUMN))) {
                        allowed = true;
                        break;
                    }
                }
            }
            // Each row that fails the test resets allowed, so the result is true only if the loop
            // breaks on a matching row.
            allowed = false;
        }

        
        return DisplayFlags.box(allowed);
    }
}
