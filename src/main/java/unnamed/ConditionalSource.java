package unnamed;

import wmt.common.framework.ServiceModel;

/**
 * 활성 상태를 반환할 수 있는 모델의 인터페이스입니다.
 */
public interface ConditionalSource extends ServiceModel {
    /**
     * This is the only query the interface adds to ServiceModel.
     */
    boolean isActive();
}
