package unnamed;

import wmt.common.framework.ContextId;

/**
 * 파싱 시 IDU 를 TERMINAL 로, 형식화 시 TERMINAL 을 IDU 로 다루는 변환기입니다.
 */
public final class StateMapper extends AdConverter {
    public StateMapper(ContextId type) {
        super(type);
    }

    /**
     * IDU from the base parser becomes TERMINAL, and format writes TERMINAL as IDU's description,
     * so parse never returns IDU.
     */
    public final ContextId parse(final String s) {
        ContextId type = super.parse(s);
        if (type == ContextId.IDU) {
            type = ContextId.TERMINAL;
        }
        return type;
    }

    public final String format(final ContextId type) {
        final String value;
        if (type == ContextId.TERMINAL) {
            value = ContextId.IDU.describe();
        } else {
            value = super.format(type);
        }
        return value;
    }
}
