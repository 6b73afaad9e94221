package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * {@link HelpTabbedPane} 객체의 {@link ChangeListener} 구현입니다.<br />
 * 이 객체의 이벤트 처리기는 {@link HelpTabbedPane#selectionMemory} 값을 탭의 선택 상태로 갱신합니다.
 */
final class TabSelectionListener implements ChangeListener {
    private HelpTabbedPane tabbedPane;

    /**
     * 이벤트 처리기의 객체를 생성합니다.
     * @param pane 탭
     */
    TabSelectionListener(final HelpTabbedPane pane) {
        tabbedPane = pane;
    }

    /**
     * 탭의 선택 상태가 변경되면 이 메소드가 호출됩니다.<br />
     * 탭이 등록 준비 상태이고 탭 객체가 표시된 경우에만 현재의
     * 선택 상태가 갱신됩니다.
     * @param event Swing 컴포넌트의 이벤트 객체
     */
    public final void stateChanged(final ChangeEvent event) {
        // Only a ready, visible pane records its selection. selectionMemory is static, so panes
        // sharing an identity share one stored index.
        if (tabbedPane.ready && tabbedPane.isVisible()) {
            HelpTabbedPane.selectionMemory.put(tabbedPane.identity, NumberUtil.boxInt(tabbedPane.getSelectedIndex()));
        }
    }
}
