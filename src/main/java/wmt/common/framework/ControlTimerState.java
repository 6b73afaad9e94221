/*
 * An immutable snapshot of a control timer: remaining seconds, a subject object and an optional
 * ControlId. A value of -1 means infinite, 0 means expired and a positive value is the time left.
 * Any value below -1 is stored as 0. The text methods turn the seconds into a clock string or a
 * descriptive duration. Once expired, the subject's own text is shown. The shared none instance is
 * built with Integer.MIN_VALUE, so it is stored as expired and shows its localized text.
 */
package wmt.common.framework;

import java.text.DecimalFormat;

import unnamed.DateFormatter2;
import unnamed.Strings;

public final class ControlTimerState {

	public final int getSeconds() {
		return seconds;
	}

	public final Object getSubject() {
		return subject;
	}

	public final boolean isExpired() {
		return seconds == 0;
	}

	public final boolean isInfinite() {
		return seconds == -1;
	}

	/**
	 * The subject must be non-null. This is asserted here and relied on by equals, hashCode,
	 * format and matches.
	 */
	public ControlTimerState(ControlId controlId, int seconds, Object subject) {
		this.controlId = controlId;
		if (!assertionsDisabled) {
			if (subject == null)
				throw new AssertionError();
		}
		if (seconds < -1)
			seconds = 0;
		this.seconds = seconds;
		this.subject = subject;
	}

	public final String toString() {
		return "ControlTimerState:" + subject + " " + seconds + " "
				+ controlId;
	}

	public final boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		ControlTimerState that = (ControlTimerState) o;
		if (seconds != that.seconds)
			return false;
		if (controlId != null ? !controlId.equals(that.controlId)
				: that.controlId != null)
			return false;
		if (!subject.equals(that.subject))
			return false;
		return true;
	}

	public final int hashCode() {
		int result = seconds;
		result = 29 * result + subject.hashCode();
		result = 29 * result + (controlId == null ? 0 : controlId.hashCode());
		return result;
	}

	public final String getClockText() {
		return formatValue(false);
	}

	public final String getDescriptiveText() {
		return formatValue(true);
	}

	private String formatValue(boolean descriptive) {
		return format(subject, seconds, descriptive);
	}

	/**
	 * Clock form is hours:minutes:seconds, each part at least two digits, and hours do not wrap.
	 * 3725 gives 1, 62 % 60 = 2 and 5, so "01:02:05". 360000 gives "100:00:00".
	 */
	public static String format(Object subject, int seconds, boolean descriptive) {
		if (seconds == -1)
			return Strings.INFINITE_TIMER.format(new String[0]);
		if (seconds == 0)
			return subject.toString();
		if (descriptive)
			return DateFormatter2.formatDuration(seconds, false);
		else
			return (new StringBuffer())
					.append(twoDigitFormat.format(seconds / 3600)).append(":")
					.append(twoDigitFormat.format((seconds / 60) % 60))
					.append(":").append(twoDigitFormat.format(seconds % 60))
					.toString();
	}

	/**
	 * Two expired states always match, whatever their subjects. Two unexpired states match only on
	 * equal subjects, with the seconds ignored, and an infinite state counts as unexpired.
	 */
	public final boolean matches(ControlTimerState ctrl) {
		if (isExpired() != ctrl.isExpired())
			return false;
		if (isExpired() || subject.equals(ctrl.subject)) {
			return true;
		} else {
			return false;
		}
	}

	public final ControlId getControlId() {
		return controlId;
	}

	private final ControlId controlId;

	public static final ControlTimerState none;

	private final int seconds;

	private final Object subject;

	private static final DecimalFormat twoDigitFormat = new DecimalFormat(
			"#00");

	private static boolean assertionsDisabled = !ControlTimerState.class
			.desiredAssertionStatus();

	static {
		Strings.TIMER_STATE_TEXT.format(new String[0]);
		Strings.TIMER_STATE_DETAIL_TEXT.format(new String[0]);
		none = new ControlTimerState(null, Integer.MIN_VALUE, Strings.NO_CONTROL_TIMER.format(new String[0]));
	}
}
