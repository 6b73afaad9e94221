/*
 * Starts a report save when the list receives a double click of mouse button 1 while the clicked
 * component is enabled. Any other button, any other click count or a disabled component does
 * nothing, and the other mouse callbacks are empty.
 */
package wmt.common.gui.views;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

final class ReportListDoubleClickListener implements MouseListener {
    private ReportListPanel report;

    ReportListDoubleClickListener(ReportListPanel reportPanel){
        report = reportPanel;
    }


    public void mouseClicked(MouseEvent e){
        if (e.getButton() != 1){
            return;
        }
        if (e.getClickCount() != 2){
            return;
        }
        if (!e.getComponent().isEnabled()){
            return;
        }
        report.saveReport();
    }

    public void mouseEntered(MouseEvent e){
    }

    public void mouseExited(MouseEvent e){
    }

    public void mousePressed(MouseEvent e){
    }

    public void mouseReleased(MouseEvent e){
    }
}
