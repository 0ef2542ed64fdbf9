/*
 * One-argument Kotlin function that hands a ScanResult, together with the captured tag and
 * activity, to BaseAlarmActivity.onScanResult.
 */
package alarm.internal;

import app.scan.ScanResult;

import com.quanobex.moonworshipper.alarm.BaseAlarmActivity;

import kotlin.jvm.functions.Function1;

public final class ScanResultHandler implements Function1 {
    public final String tag;
    public final BaseAlarmActivity controller;

    public ScanResultHandler(String tag, BaseAlarmActivity controller) {
        this.tag = tag;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj) {
        // The tag is captured at construction, so every result this handler receives is reported
        // with that same tag.
        return BaseAlarmActivity.onScanResult(tag, controller, (ScanResult) obj);
    }
}
