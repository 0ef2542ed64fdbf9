/*
 * Decides whether to put a purchase prompt in front of the user and, when it does, launches it.
 * showPurchaseRouteIfEligible opens the subscription screen directly. showPaywallIfNeeded shows a
 * three-button dialog that leads to the subscription screen, to login, or just closes. Both read
 * remote config and subscription state through requireApp(). isPaywallEligible adds a check on
 * AuthRepository.userFlow and the login-required flag. Each entry point returns whether it showed
 * anything.
 */
@file:JvmName("PaywallDialogs")

package com.quanobex.moonworshipper.features.auth

import android.content.Context
import android.content.DialogInterface

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity

import java.util.concurrent.TimeUnit

import app.util.requireApp

import app.analytics.events.PurchaseSource.PurchaseTrigger

import app.auth2.AuthRepository

/**
 * Opens the subscription screen only while the paywall is enabled, billing is free, and the time
 * since the app's first install is under the trial days. Returns true only when the screen was
 * started.
 */
fun showPurchaseRouteIfEligible(context: Context, purchaseRoute: PurchaseTrigger): Boolean {
    // Trial days become milliseconds, so 7 days gives 7 × 86,400,000 = 604,800,000 ms.
    val timeTillValidMillis = context.requireApp().remoteConfigHolder.userTrialPeriodDays * TimeUnit.DAYS.toMillis(1)
    // The comparison is strict. At exactly the trial length no prompt is shown, and with 0 trial
    // days the prompt never appears, because elapsed time is never below 0.
    val shouldShowPurchasePrompt = context.requireApp().remoteConfigHolder.paywallEverythingEnabledFlag && !context.requireApp().isSubscribed() && System.currentTimeMillis() - context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime < timeTillValidMillis

    if (!shouldShowPurchasePrompt) {
        return false
    } else {
        context.startActivity(SubscriptionActivity.createIntentWithMessage(context, purchaseRoute, context.getString(R.string.master_paywall_purchase_message)))
        return true
    }
}

/**
 * Returns true as soon as the dialog is shown, not after the user picks a button.
 */
fun showPaywallIfNeeded(context: Context): Boolean {
    if (!isPaywallEligible(context) || context.requireApp().isSubscribed()) {
        return false
    }

    // The positive button opens the subscription screen, the negative button opens login, and the
    // neutral button only dismisses.
    MaterialAlertDialogBuilder(context)
        .setIcon(R.drawable.moon_content)
        .setTitle(context.getString(R.string.master_paywall_title))
        .setMessage(context.getString(R.string.master_paywall_message, context.getString(R.string.app_name)))
        .setPositiveButton(context.getString(R.string.dialog_wakeyPurchase_title)) { _, _ -> startSubscription(context) }
        .setNegativeButton(context.getString(R.string.sign_in)) { _, _ -> startLogin(context) }
        .setNeutralButton(context.getString(R.string.cancel)) { di, i -> dismissDialog(di, i) }
        .create()
        .show()

    return true
}

private fun startSubscription(context: Context) {
    // Uses PurchaseTrigger.Unknown and no custom message, unlike the route-specific launch above.
    context.startActivity(SubscriptionActivity.createIntent(context, PurchaseTrigger.Unknown))
}

private fun startLogin(context: Context) {
    context.startActivity(LoginActivity.createIntent(context))
}

private fun dismissDialog(di: DialogInterface, id: Int) {
    di.dismiss()
}

fun isPaywallEligible(context: Context): Boolean {
    // Requires all three: no current value in AuthRepository.userFlow, the login-required flag,
    // and the paywall flag.
    return AuthRepository.userFlow.value == null && context.requireApp().remoteConfigHolder.loginRequiredFlag && context.requireApp().remoteConfigHolder.paywallEverythingEnabledFlag
}
