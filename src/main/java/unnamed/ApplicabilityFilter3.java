package unnamed;

final class ApplicabilityFilter3 implements ObjectFilter {

	private boolean excludeSecure;

	ApplicabilityFilter3(boolean excludeSecure) {
		super();
		this.excludeSecure = excludeSecure;
	}

	public final boolean applies(Object object) {
            final BundleConnectable connectable = (BundleConnectable) object;
            if(excludeSecure && connectable.getConnection().isSecure()) {
                return false;
            } else {
                return true;
            }
        }

}
