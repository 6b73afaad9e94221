package unnamed;

import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceType;
import wmt.common.framework.Mode;

public final class ModuleComponentInfo
    implements Expression2
{

    public ModuleComponentInfo(ContextId contextId, DeviceType expectedType, DeviceType detectedType, ModeHandlerMap moduleStatus, boolean ghosted)
    {
        _contextId = contextId;
        _expectedComponentType = expectedType;
        _detectedComponentType = detectedType;
        _ghosted = ghosted;
        _moduleStatus = moduleStatus;
    }

    public final DeviceType getExpectedComponentType()
    {
        return _expectedComponentType;
    }

    public final DeviceType getDetectedComponentType()
    {
        return _detectedComponentType;
    }

    public final String getId()
    {
        return getId(_contextId);
    }

    /**
     * Fans and the NCC type show only their display name; other types add the index computed from
     * the given context.
     */
    public final String getId(ContextId contextId)
    {
        DeviceType type = getAnyComponentType();
        if(type.isFan()) {
          return type.getDisplayName();
        }
        else if(type == DeviceType.nccType) {
          return type.getDisplayName();
        }
        else {
          return (new StringBuffer()).append(type.getDisplayName()).append(" ").append(PortOperands.computeIndex(contextId)).toString();
        }
    }

    /**
     * When the expected type is noneType, the detected type is used instead.
     */
    public final DeviceType getAnyComponentType() {
        DeviceType type = _expectedComponentType;
        if (type == DeviceType.noneType)
          type = _detectedComponentType;
        return type;
    }

    /**
     * The detected type must not be null, or this throws.
     */
    public final boolean isDetectedExpected()
    {
        return _detectedComponentType.equals(_expectedComponentType);
    }

    public final ContextId getContextId()
    {
        return _contextId;
    }

    public final StatusKind getStatus()
    {
        return _moduleStatus.getHandler(Mode.EMPTY);
    }

    public final ModeHandlerMap getStatusTree() {
        return _moduleStatus;
    }

    public final boolean isGhosted()
    {
        return _ghosted;
    }

    /**
     * Both hashCode and equals use reflection over all fields, so every final field, including the
     * ghosted flag, takes part in equality.
     */
    public final int hashCode()
    {
        return ReflectionUtils.reflectionHashCode(this);
    }

    public final boolean equals(Object obj)
    {
        return ReflectionUtils.reflectionEquals(this, obj);
    }

    /**
     * Good requires the detected type to equal the expected type and the EMPTY-mode status to be
     * of the secondary kind.
     */
    public final boolean isGood()
    {
        return isDetectedExpected() && getStatus().isSecondaryKind();
    }

    private final ContextId _contextId;
    private final DeviceType _expectedComponentType;
    private final DeviceType _detectedComponentType;
    private final ModeHandlerMap _moduleStatus;
    private final boolean _ghosted;
}
