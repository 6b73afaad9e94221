package unnamed;

import java.util.Iterator;
import java.util.Map;

import portal.publishers.ValueCell;

/**
 * 게시된 값에 따라 탭의 제목을 갱신하는 도구입니다.
 */
final class TabTitleUpdater implements Refreshable2 {
    private HelpTabbedPane tabbedPane;

    /**
     * 객체를 생성합니다.
     * @param pane 탭
     */
    TabTitleUpdater(final HelpTabbedPane pane) {
        tabbedPane = pane;
    }

    /** 값이 있으면 그 값을, 없으면 탭 이름을 제목으로 설정합니다. */
    public final void refresh() {
        for (final Iterator i = tabbedPane.tabPublishers.entrySet().iterator(); i.hasNext(); ) {
            final Map.Entry element = (Map.Entry) i.next();
            // The key's position in tabNames goes through toPageIndex. A negative page index means
            // no tab is retitled.
            final int nameIndex = tabbedPane.tabNames.indexOf(element.getKey());
            final int index = tabbedPane.toPageIndex(nameIndex);
            if (index >= 0) {
                final String title;
                // A published value must be a String. With no value, the tab name is used as the
                // title.
                if (((ValueCell) element.getValue()).hasValue()) {
                    title = (String) ((ValueCell) element.getValue()).getValue();
                } else {
                    title = (String) element.getKey();
                }
                tabbedPane.setTitleAt(index, title);
            }
        }
    }
}
