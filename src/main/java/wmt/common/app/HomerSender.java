/*
 * Probe loop for RadioFinder's probe thread: it sends a HOMER broadcast while fewer than 10 have
 * gone out, then sleeps 5 seconds per probe sent, so gaps grow; after the third probe it waits 15
 * s.
 */
package wmt.common.app;

final class HomerSender implements Runnable {
    private RadioFinder finder;

    HomerSender(RadioFinder finder) {
        this.finder = finder;
    }

    public final void run() {
        try {
            while (!Thread.interrupted()) {
                // At 10 probes sending stops until resetProbeCount sets the count to 0; meanwhile
                // each pass waits 50 s.
                if (finder.probeCount < 10) {
                    RadioFinder.sendHomer(finder);
                    finder.probeCount++;
                }

                for (int i = 0; i < finder.probeCount; ++i) {
                    Thread.sleep(5000);
                }
            }
        } catch (InterruptedException e1) {
            // Set by stop
        } catch (Exception t) {
            // Any other failure, such as a send error, ends probing and reports onFinderFailed to
            // listeners.
            t.printStackTrace();
            finder.notifyListenersFailed();
        }
    }
}
