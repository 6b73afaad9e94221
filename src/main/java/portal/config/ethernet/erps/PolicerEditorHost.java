/*
 * Contract for the editor embedded in a PopupCellEditor popup: the popup reads its component,
 * selection and value map, and pushes values and selections into it.
 */
package portal.config.ethernet.erps;

import java.util.Map;

import javax.swing.JComponent;

import portal.publishers.ValueCell;
import unnamed.TableCell;

public interface PolicerEditorHost
{
    JComponent getEditorComponent();

    void setValue(Object obj, TableCell cell);

    ValueCell getValuePublisher();

    Object getSelectedValue();

    String getSelectedName();

    Map getValueMap();

    void select(Object obj);
}
