/*
 * Export action that asks for a save file filtered to the pcr extension and, if one is chosen,
 * runs a host scan export task for the stored scope under a progress dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

final class ExportAction implements ActionListener
{
    private Scope scope;
    
    
    ExportAction(final PeriodSelectionPanel panel, final Scope scope) {
        this.scope = scope;
    }
    
    public final void actionPerformed(final ActionEvent actionEvent) {
        final Scope scope = this.scope;
        final Pair chooseSaveFile;
        if ((chooseSaveFile = FileDialogs.chooseSaveFile(new wmt.common.gui.views.FileFormatFilter("pcr", Strings.EXPORT_FILTER_DESCRIPTION.format(new String[0])), Strings.EXPORT_TITLE.format(new String[0]))) != null) {
            // The chooser's pair holds the chosen file first and a boolean option second; a
            // cancelled chooser returns null and nothing runs.
            portal.publishers.Operations.showProgressDialog(HostScanTask.create(scope, (File)chooseSaveFile._x, ((Boolean)chooseSaveFile._y).booleanValue()), Strings.EXPORT_TITLE.format(new String[0]), MainFrame.getMainFrame());
        }
    }
}
