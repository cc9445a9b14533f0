/*
 * Sets a progress range entry on a semantics receiver. The stored value is clamped into the range,
 * then wrapped together with the range and mode in a RangeInfo, which is put under
 * SemanticsKeys.PROGRESS_RANGE.
 */
package ui.wrappers;

import base.UnitValue;

import functions.Fn1;

import lambdas.LambdaBase;

import ranges.ValueRange;

import reflect.PropertyRef;

import semantics.RangeInfo;
import semantics.SemanticsConfig;
import semantics.SemanticsKey;
import semantics.SemanticsKeys;
import semantics.SemanticsReceiver;

import support.RuntimeChecks;

public final class SemanticsRangeLambda extends LambdaBase implements Fn1 {
    public final float value;
    public final ValueRange range;
    public final int mode;

    @Override
    public final Object invoke(Object p0) {
        SemanticsReceiver receiver = (SemanticsReceiver) p0;
        RuntimeChecks.checkParameter(receiver, "$this$semantics");
        Float current = value;
        RuntimeChecks.checkParameter(current, "<this>");
        ValueRange range = this.range;
        RuntimeChecks.checkParameter(range, "range");
        // A range whose lower end exceeds its upper end, such as 1 to 0, is rejected before any
        // clamping; a NaN bound also fails this test.
        if (!(range.lower <= range.upper)) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: " + range + ".");
        }
        // Clamp the value into the range
        if (ValueRange.lessThanOrEqual(current, range.lowerBound()) && !ValueRange.lessThanOrEqual(range.lowerBound(), current)) {
            // Worked case for the range 0 to 1: -0.2 becomes 0.
            current = range.lowerBound();
        } else if (ValueRange.lessThanOrEqual(range.upperBound(), current) && !ValueRange.lessThanOrEqual(current, range.upperBound())) {
            // Likewise, 1.5 becomes 1, while 0.5 and the bounds themselves pass through unchanged.
            current = range.upperBound();
        }
        RangeInfo info = new RangeInfo(current, range, mode);
        PropertyRef property = SemanticsKeys.PROPERTIES[1];
        SemanticsKey key = SemanticsKeys.PROGRESS_RANGE;
        key.getClass();
        RuntimeChecks.checkParameter(property, "property");
        ((SemanticsConfig) receiver).props.put(key, info);
        return UnitValue.INSTANCE;
    }

    /**
     * Inputs are stored as given; the range is checked only when invoke runs.
     */
    public SemanticsRangeLambda(float value, ValueRange range, int mode) {
        super(1);
        this.value = value;
        this.range = range;
        this.mode = mode;
    }
}
