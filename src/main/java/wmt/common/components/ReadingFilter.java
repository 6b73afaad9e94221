package wmt.common.components;

import java.util.List;

import wmt.common.sensormodels.EventRecord;

public interface ReadingFilter {
    /**
     * Decides whether a single record is kept.
     */
    boolean isWanted(EventRecord row);
    List filter(List records);
}
