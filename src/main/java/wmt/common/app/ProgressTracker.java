/*
 * Maps a task's 0 to 100 progress onto the reader's startValue..endValue range. It posts message 1
 * with the scaled value and the source's text only when that value changes.
 */
package wmt.common.app;

final class ProgressTracker implements ProgressListener {

	ProgressTracker(RadioVersionReaderInternal reader,
					int startValue,
					int endValue,
					VersionInfo source) {
		this.reader = reader;
		this.startValue = startValue;
		this.endValue = endValue;
		this.source = source;
		// Starts below any scaled value in a normal range, so the first report is posted.
		lastPercent = Integer.MIN_VALUE;
	}

	// maps the 0..100 progress into the startValue..endValue range
	public final void onProgress(int percent) {
		// Uses integer arithmetic: start 20, end 60 and percent 50 give 20 + 40 * 50 / 100 = 40.
		final int newPercent = startValue + (endValue - startValue) * percent / 100;
		if (newPercent != lastPercent) {
			lastPercent = newPercent;
			reader.postMessage(
				1,
				newPercent,
				source.getProgressMessage());
		}
	}

	public final void onComplete() {
	}

	private RadioVersionReaderInternal reader;
	private int startValue;
	private int endValue;
	private int lastPercent;
	private VersionInfo source;
}
