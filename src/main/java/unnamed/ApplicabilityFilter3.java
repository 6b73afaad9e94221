package unnamed;

final class ApplicabilityFilter3 implements Filter {

	private boolean excludeSecure;

	ApplicabilityFilter3(boolean excludeSecure) {
		super();
		this.excludeSecure = excludeSecure;
	}

	public final boolean applies(Object object) {
            final BundleConnectable connectable = (BundleConnectable) object;
            // getConnection().isSecure() read as BundleConnectable.isSupportedOnly (TDM-only ports), left out
            // when the flag (CircuitConfigView.multiPort via ConnectableFilter6) is set.
            if(excludeSecure && connectable.isSupportedOnly()) {
                return false;
            } else {
                return true;
            }
        }

}
