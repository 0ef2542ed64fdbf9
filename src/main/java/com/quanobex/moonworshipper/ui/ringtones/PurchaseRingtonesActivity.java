/*
 * Abstract activity type, extending base.BaseActivity, that declares no members of its own.
 */
package com.quanobex.moonworshipper.ui.ringtones;

public abstract class PurchaseRingtonesActivity extends base.BaseActivity {

}
