/*
 * A BaseFrameworkException whose message and detail are both the localized default error text.
 */
package wmt.common.framework;

import unnamed.Strings;

public final class DefaultFrameworkException extends BaseFrameworkException {

	public DefaultFrameworkException() {
		super(Strings.DEFAULT_FRAMEWORK_ERROR.format(new String[0]));
	}
}
