/*
 * Combines per-component value cells into one composite publisher and drives two Swing timers for
 * a colour blink between a start and an end colour. putPublisher keeps a map from component to
 * cell and, after each put, resets the composite's sources from all the map's values. subscribe
 * starts the repeating reset timer before subscribing through the composite. The status methods
 * report a fixed settled, non-pending, empty state, while readiness comes from the composite.
 */
package unnamed;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.swing.JComponent;
import javax.swing.Timer;

import portal.publishers.MessageBundle;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

public final class ColorBlinkPublisher implements Stateful {

    final Map componentPublishers = new HashMap();
    private final portal.publishers.CompositePublisher2 publisher = new portal.publishers.CompositePublisher2();

    final Random random = new Random();
    final Color startColor;
    final Color endColor;
    /**
     * The delay is drawn once per instance from 50 to 149 ms, and the constructor makes this timer
     * fire a single time per start.
     */
    final Timer flashTimer = new Timer(50 + random.nextInt(100), new BlinkUpdateListener(this));
    private final Timer resetTimer;

    public ColorBlinkPublisher(final Color startColor, final Color endColor) {
        this.resetTimer = new Timer(300, new BlinkStartListener(this));
        this.startColor = startColor;
        this.endColor = endColor;
        flashTimer.setRepeats(false);
    }

    public final MessageBundle getStatus() {
        return MessageBundle.EMPTY;
    }

    public final boolean isSettled() {
        return true;
    }

    public final boolean isPending() {
        return false;
    }

    public final void putPublisher(final JComponent component, final ValueCell publisher) {
        componentPublishers.put(component, publisher);
        // Putting the same component again replaces its earlier cell, so the composite holds one
        // source per component.
        this.publisher.setSources((portal.publishers.Subscribable[])componentPublishers.values().toArray(new portal.publishers.Subscribable[0]));
    }

    public final void subscribe(final Refreshable2 subscriber) {
        resetTimer.setRepeats(true);
        resetTimer.start();
        publisher.subscribe(subscriber);
    }

    /**
     * Builds a small-sized status cell panel from the given cells and passes this publisher to it.
     */
    public final StatusCellPanel createLayout(final ProtectedChannel notifier, final ValueCell label,
                                              final ValueCell extraReading1, final ValueCell extraReading2,
                                              final ValueCell minLabel, final ValueCell maxLabel, final ValueCell decimalLabel,
                                              final ValueCell precisionPublisher, final ValueCell scalePublisher,
                                              final ValueCell readingPublisher1, final ValueCell readingPublisher2
    ) {
        return new StatusCellPanel(notifier, label, extraReading1, extraReading2, minLabel, maxLabel, decimalLabel,
                                   this, ComponentSize.SMALL_SIZE, precisionPublisher, scalePublisher,
                                   readingPublisher1, readingPublisher2);
    }

    public final boolean isReady() {
        return publisher.isReady();
    }

    public final void unsubscribe(final Refreshable2 subscriber) {
        publisher.unsubscribe(subscriber);
        // Once the composite is no longer ready after the removal, the reset timer stops repeating
        // and so stops after its next firing.
        if (!publisher.isReady() && resetTimer != null) resetTimer.setRepeats(false);
    }

}
