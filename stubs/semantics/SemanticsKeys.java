// Replaces outside code: the semantics property keys.
package semantics;

import reflect.PropertyRef;

public final class SemanticsKeys {
    public static final SemanticsKey PROGRESS_RANGE = new SemanticsKey("ProgressBarRangeInfo");
    public static final PropertyRef[] PROPERTIES = {new PropertyRef("stateDescription"), new PropertyRef("progressBarRangeInfo")};
}
