/*
 * When running, it shows the panel's layers, stops its timer and starts the carousel. When not
 * running while shown, it hides the layers and restarts the timer. When not running while already
 * hidden, it does nothing.
 */
package unnamed;

final class PollingToggle implements Runnable {
    private boolean running;
    private AnimatedPanel panel;

    PollingToggle(AnimatedPanel panel, boolean running) {
        this.panel = panel;
        this.running = running;
    }

    public final void run() {
        if (this.panel.shown && !this.running) {
            this.panel.layers.hide();
            this.panel.shown = false;
            this.panel.timer.restart();
        } else if (this.running) {
            this.panel.layers.show();
            this.panel.shown = true;
            this.panel.timer.stop();
            this.panel.carousel.start();
        }
    }
}
