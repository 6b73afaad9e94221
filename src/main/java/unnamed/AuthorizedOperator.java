/*
 * Builds a ValidationResult gated on a license. When the access cell holds present text, or the
 * app is not publishing, it returns a result whose first flag is true with no message and a filter
 * that always applies. Otherwise the first flag is false, the message is the license-required text
 * naming the service description, and the filter is a collection predicate over the payload.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.app.AppPrefs;
import syviza.definition.FeatureLicenseKind;

final class AuthorizedOperator implements Operation2 {

	private ValueCell accessSource;
	private Object payload;
	private FeatureLicenseKind serviceDescriptor;

	AuthorizedOperator(ValueCell accessSource, Object payload,
										 FeatureLicenseKind serviceDescriptor) {
		this.accessSource = accessSource;
		this.payload = payload;
		this.serviceDescriptor = serviceDescriptor;
	}

	public final Object operate() {
		// The access cell's value is cast to OptionalText, so any other value type throws
		// ClassCastException here.
		if (((OptionalText)accessSource.getValue()).isPresent())
			return new ValidationResult(true, true,
																	true, null, new AlwaysAppliesFilter());
		if (!AppPrefs.isPublishing())
			return new ValidationResult(true, true, true, null,
																	new AlwaysAppliesFilter());
		// The predicate is built only on the failing path.
		CollectionPredicate predicate = new CollectionPredicate(payload);
		return new ValidationResult(false, true, true,
																Strings.LICENSE_REQUIRED.format(
						new String[] {serviceDescriptor.getDescription()}),
						predicate);
	}

}
