/*
 * An IOException that carries a detail text alongside its message. The no-argument form builds
 * both from localized strings, with the detail joined from two parts. The single-string form uses
 * the reason for both.
 */
package wmt.common.framework;

import java.io.IOException;

import unnamed.Strings;

public class BaseFrameworkException extends IOException {

	public BaseFrameworkException() {
		this(Strings.FRAMEWORK_ERROR.format(new String[0]), (new StringBuffer())
				.append(Strings.FRAMEWORK_ERROR_DETAIL.format(new String[0]))
				.append(Strings.FRAMEWORK_ERROR_DETAIL_SUFFIX.format(new String[0])).toString());
	}

	public BaseFrameworkException(String reason) {
		this(reason, reason);
	}

	public BaseFrameworkException(String msg, String detail) {
		super(msg);
		this.detail = detail;
	}

	public final String getDetail() {
		return detail;
	}

	private String detail;
}
