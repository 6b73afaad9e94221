/*
 * Menu callback that ignores its subject and calls AbstractService.startDebugServiceComplete.
 */
package unnamed;

import wmt.common.framework.AbstractService;

final class StartDebugServiceHandler implements Callback2 {
    StartDebugServiceHandler(MenuBarManager owner) {
    }

    public final void handle(Object subject) {
        AbstractService.startDebugServiceComplete();
    }
}
