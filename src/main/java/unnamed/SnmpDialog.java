/*
 * A dialog that gathers text lines and shows them as details under an update title. addLines can
 * be called from any thread: lines pass through a synchronized pending list into readyLines.
 * Showing the dialog is then posted to the event queue, unless the hide-warning preference is on,
 * in which case pending lines are dropped.
 */
package unnamed;

import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import wmt.common.app.AppPrefs;
import wmt.common.app.PreferenceKey;

public final class SnmpDialog extends ConfirmDialog2 {
   private List pendingLines;
   final List readyLines;

   public SnmpDialog(JFrame jFrame, String title) {
      super(jFrame, title, 2);
      this.pendingLines = Collections.synchronizedList(new ArrayList());
      this.readyLines = Collections.synchronizedList(new ArrayList());
      // Hides rather than disposes on close, so the same dialog can show later batches.
      this.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
      this.setButtonText(Strings.CLOSE_BUTTON.get(new String[0]), 'C');
      // Clears the hide-warning flag, so a newly built dialog starts out showing lines.
      AppPrefs.clearFlag(PreferenceKey.hideWarningDialog);
   }

   public final void addLines(String[] strings) {
      this.pendingLines.addAll(Arrays.asList(strings));
      // An empty array queues nothing new, and it neither shows the dialog nor drops pending
      // lines.
      if(strings.length > 0) {
         SnmpDialog dialog = this;
         if(AppPrefs.isOn(PreferenceKey.hideWarningDialog)) {
            dialog.pendingLines.clear();
         } else {
            // Holds the list's lock across addAll and clear, so a line added by another thread
            // between the two calls is not cleared without being moved.
            synchronized(dialog.pendingLines) {
               dialog.readyLines.addAll(dialog.pendingLines);
               dialog.pendingLines.clear();
            }

            EventQueue.invokeLater(new ShowDialogTask2(dialog));
         }
      }
   }

   public final void showDialog(String[] lines) {
      this.updateContent(Strings.UPDATE_TITLE.get(new String[0]), lines);
      this.setProgressVisible(false);
      this.setLocationRelativeTo(this.getOwner());
      this.show();
   }

   protected final void onConfirm() {
      this.hide();
   }

   private void updateContent(String s, String[] lines) {
      this.setMessage(s);
      // Lines are normalized through HexCodec before being shown as details.
      this.setDetails(HexCodec.normalize(lines));
      this.setDetailsVisible(true);
   }
}
