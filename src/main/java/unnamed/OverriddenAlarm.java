package unnamed;

import java.net.URL;

import wmt.common.framework.AlarmEntry;
import wmt.common.framework.AlarmSeverity;
import wmt.common.framework.EventOID;

/**
 * Overriding alarm definition
 */
public final class OverriddenAlarm implements Expression2 {
	
	/** Underlying alarm definition which is being overriden */
	private final AlarmEntry _alarmDefinition;
	
	/** Event representing the alarm override */
	private final SeverityEventType _override;
	
	/**
	 * Create override of the specified alarm
	 * 
	 * @param alarmDefinition underlying alarm definition
	 * @param override alarm override
	 */
	public OverriddenAlarm(final AlarmEntry alarmDefinition, final SeverityEventType override) {
		_alarmDefinition = alarmDefinition;
		_override = override;
	}
	
	/**
	 * Falls back to the definition key when there is no override or the override has no name.
	 */
	public String getName() {
		
		if ( _override == null || _override.getName() == null ) {
			return _alarmDefinition.getKey();
		}
		return _override.getName();
	}

	public AlarmSeverity getSeverity() {
		
		// A present override always decides the severity, even over the definition's descriptor.
		return _override != null ? _override.getSeverity() : _alarmDefinition.getDescriptor();
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(final Object other) {
		return ReflectionUtils.reflectionEquals(this, other);
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		return ReflectionUtils.reflectionHashCode(this);
	}

	/**
	 * Get definition of the alarm being overridden
	 * 
	 * @return alarm definition
	 */
	public AlarmEntry getDefinition() {
		return _alarmDefinition;
	}

	public EventOID getEventOID() {
		return _alarmDefinition.getEventId();
	}

	/**
	 * Get definition of the alarm being overridden
	 * 
	 * @see #getDefinition()
	 * @return alarm definition
	 */
	public AlarmEntry getAlarmDefinition() {
		return _alarmDefinition;
	}

	/**
	 * Returns the description URL of this alarm
	 *
	 * @return description URL
	 */
	public URL getDescriptionURL() {
		return _alarmDefinition.getUrl();
	}

	public SeverityEventType getOverride() {
		return _override;
	}

	/**
	 * Suppression comes only from an override; without one the alarm is never suppressed.
	 */
	public boolean isSuppressed() {
		
		if ( _override != null && _override.isSuppressed() ) {
			return true;
		}
		return false;
	}
}
