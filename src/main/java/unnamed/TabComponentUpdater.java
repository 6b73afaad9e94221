/*
 * Shows or hides tabs of a HelpTabbedPane according to Boolean publishers keyed by tab name. A
 * hidden tab's component is kept in the pane's indexByKey map, keyed by the tab's position in
 * tabNames. It is reinserted once its publisher turns true.
 */
package unnamed;

import java.awt.Component;
import java.util.Iterator;
import java.util.Map;

import portal.publishers.ValueCell;

/**
 * 게시된 값에 따라 탭을 숨기거나 다시 표시하는 도구입니다.
 */
final class TabComponentUpdater implements Refreshable2 {
    private HelpTabbedPane tabbedPane;

    /**
     * 이벤트 처리기 객체를 생성합니다.
     * @param pane 탭
     */
    TabComponentUpdater(final HelpTabbedPane pane) {
        tabbedPane = pane;
    }

    /** 숨겨진 탭은 값이 참이 되면 다시 넣고, 표시된 탭은 값이 거짓이면 제거해 보관합니다. */
    public final void refresh() {
        for (final Iterator i = tabbedPane.iconPublishers.entrySet().iterator(); i.hasNext(); ) {
            final Map.Entry element = (Map.Entry) i.next();
            final int nameIndex = tabbedPane.tabNames.indexOf(element.getKey());
            final int index = tabbedPane.toPageIndex(nameIndex);
            // Only a present value of Boolean true counts as true; a cell with no value hides the
            // tab just as false does.
            final Boolean value = DisplayFlags.box(((ValueCell) element.getValue()).hasValue() && ((Boolean) ((ValueCell) element.getValue()).getValue()).booleanValue());
            final Component component = (Component) tabbedPane.indexByKey.get(NumberUtil.boxInt(nameIndex));
            // A stored component means the tab is hidden; otherwise an index of 0 or more means
            // the tab is shown.
            if (component != null) {
                if (value.booleanValue()) {
                    tabbedPane.indexByKey.remove(NumberUtil.boxInt(nameIndex));
                    // The insert position is computed again from nameIndex after the map entry is
                    // removed, rather than reusing index.
                    HelpTabbedPane.insertTabInto(tabbedPane, HelpTabbedPane.tabTitleOf(tabbedPane, nameIndex), null, component, null, tabbedPane.toPageIndex(nameIndex));
                }
            } else {
                if (index >= 0 && !value.booleanValue()) {
                    final Component tabComponent = tabbedPane.getComponentAt(index);
                    if (tabComponent != null) {
                        tabbedPane.removeTabAt(index);
                        // The removed component is stored under nameIndex so that a later refresh
                        // can restore it.
                        tabbedPane.indexByKey.put(NumberUtil.boxInt(nameIndex), tabComponent);
                    }
                }
            }
        }
    }
}
