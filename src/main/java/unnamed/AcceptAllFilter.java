/*
 * Filter whose applies returns true for every object, null included.
 */
package unnamed;

final class AcceptAllFilter implements Filter {
	AcceptAllFilter(AllActiveAlarmsModel model) {
	}

	@Override
	public final boolean applies(Object object) {
		return true;
	}
}
