/*
 * Shows a Compose paywall where the user picks a plan, sees which features it includes and starts
 * a purchase through PurchaseViewModel. The companion factories build the launch intent, which
 * carries only an optional message, and pass the purchase route to EventBusHolder. onCreate then
 * reads that route for the impression event, so an intent must be built before the activity
 * starts. SubscriptionsPage builds the feature list from FeatureList and remote config flags, and
 * EntireColumn and PlansColumn lay out the plans, features and purchase button from the view
 * model's flows. A completed purchase is reported in two ways: by the billing listener registered
 * between onStart and onStop, and by the view model's purchaseState.
 */
package com.quanobex.moonworshipper.ui.purchase

import app.analytics.events.PurchaseSource
import app.analytics.events.SubscriptionPageImpressionEvent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.appcompat.app.AlertDialog
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import billing.BillingManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quanobex.moonworshipper.R
import features.Feature
import alarm.ads.FeatureList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.purchase.callbacks.FeatureModel
import app.theme.QualaVia
import app.theme.appFontFamily
import app.util.ContextUtils
import app.util.FlavorSelector
import app.util.EventBusHolder

class SubscriptionActivity : ComponentActivity() {

  /**
   * Assigned in onCreate before setContent. Every composable below reads it, so no composition may
   * run before that assignment.
   */
  private lateinit var subscriptionViewModel: PurchaseViewModel

  private val remoteConfig by lazy { ContextUtils.app(this).remoteConfigHolder }

  /**
   * Kept in a field so that the same instance is passed to addListener in onStart and to
   * removeListener in onStop.
   */
  private var billingListener: BillingManager.BillingListener = object : BillingManager.BillingListener {
    override fun onPurchaseCompleted() {
      showPurchaseSuccess()
    }
  }

  companion object {

    /**
     * Extra key for the optional message. It is written only when a message is given and read back
     * in onCreate.
     */
    private const val MSG = "message"

    @JvmStatic
    fun createIntent(context: Context, purchaseRoute: PurchaseSource.PurchaseTrigger): Intent =
      createIntentWithMessage(context, purchaseRoute)

    fun createIntent(context: Context, purchaseRoute: PurchaseSource.PurchaseTrigger, message: String?): Intent =
      createIntentWithMessage(context, purchaseRoute, message)

    fun createPurchaseActivityIntent(context: Context, purchaseRoute: PurchaseSource.PurchaseTrigger, message: String?): Intent =
      createIntentWithMessage(context, purchaseRoute, message)

    fun createIntentWithMessage(context: Context,
                                purchaseRoute: PurchaseSource.PurchaseTrigger,
                                message: String? = null): Intent {
      val intent = Intent(context, SubscriptionActivity::class.java)
      // With a null message the extra stays unset, so getStringExtra returns null and PlansColumn
      // shows no message text.
      message?.let { intent.putExtra(MSG, it) }
      // The route is not put in the intent. It reaches EventBusHolder when the intent is built, and
      // onCreate reads it from there for the impression event.
      EventBusHolder.setEventBus(purchaseRoute)
      return intent
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The content draws behind the system bars, which is why EntireColumn adds the navigation bar
    // inset by hand.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    // Uses whatever route EventBusHolder holds now, which is the one from the most recent
    // createIntentWithMessage call.
    ContextUtils.app(this).analytics.trackEvents(SubscriptionPageImpressionEvent(EventBusHolder.getEventBus()))
    // The view model lives in the activity's store, so it survives configuration changes
    subscriptionViewModel = ViewModelProvider(
      this,
      PurchaseViewModel.Factory(ContextUtils.app(this))
    )[PurchaseViewModel::class.java]

    // Read once here and passed down into the composition as a plain value.
    val msg = intent.getStringExtra(MSG)
    setContent {
      QualaVia {
        SubscriptionsPage(msg)
      }
    }
  }

  override fun onStart() {
    super.onStart()
    // Completion callbacks reach this activity only while it is started, since the listener is
    // removed again in onStop.
    BillingManager.addListener(billingListener)
  }

  override fun onStop() {
    super.onStop()
    BillingManager.removeListener(billingListener)
  }

  @Composable
  private fun SubscriptionsPage(msg: String?) {
    // Collected here so the list is rebuilt when the selection changes, because dropping the
    // weather feature depends on the plan type.
    val selectedPlan by subscriptionViewModel.selectedPlan.collectAsState()
    // Works on a copy, so the removals and inserts below leave the shared
    // FeatureList.INSTANCE.features unchanged.
    val list = FeatureList.INSTANCE.features.toMutableList()
    if (!ContextUtils.app(this).remoteConfigHolder.obbeliaPaywall) {
      list.removeAll { it.feature == Feature.Obbelia }
    }
    if (FlavorSelector.isWakey()) {
      if (selectedPlan?.type == PurchaseViewModel.PlanType.OneTime) {
        list.removeAll { it.feature == Feature.WeatherFeature }
      }
    }
    // The order of inserts matters. With all three flags on, the unlimited-alarms row goes to
    // index 0, remove-ads then takes index 0 and pushes it to 1, and indie-dev takes index 1,
    // giving [remove ads, indie dev, unlimited alarms, ...]. The unlimited-alarms row is added
    // only when the remote cap is below 100, for example 5.
    if (ContextUtils.app(this).remoteConfigHolder.maxAlarms < 100) {
      list.add(0, FeatureModel(R.string.feature_unlimited_alarms, R.drawable.ic_feature_alarm))
    }
    if (ContextUtils.app(this).remoteConfigHolder.adsEnabledFlag) {
      FlavorSelector.select(
        first = { list.add(0, FeatureModel(R.string.remove_ads, R.drawable.ic_feature_remove_ads)) },
        ninth = { list.add(0, FeatureModel(R.string.remove_ads, R.drawable.ic_feature_remove_ads)) }
      )
    }
    if (ContextUtils.app(this).remoteConfigHolder.showIndieDevReasoningFlag) {
      list.add(
        1, FeatureModel(
          R.string.feature_support_indie_dev,
          getIndieDevIcon(ContextUtils.app(this).remoteConfigHolder.indieDevIconAsset)
        )
      )
    }
    EntireColumn(
      msg = msg,
      subscriptionList = list
    )
  }

  @Composable
  private fun EntireColumn(msg: String?, subscriptionList: List<FeatureModel>) {
    // Builds padding from the navigation bar's bottom height alone, converted with the current
    // density.
    val navigationBarPadding = WindowInsets(
      bottom = WindowInsets.navigationBars.getBottom(LocalDensity.current)
    ).asPaddingValues()
    val yListState = rememberLazyListState()
    // Mirrors canScrollForward into state. The effect runs again each time that value flips, so
    // the arrow hides once the end is reached, or at once if the whole list fits on screen.
    var showScrollDown by remember { mutableStateOf(false) }
    LaunchedEffect(yListState.canScrollForward) {
      showScrollDown = yListState.canScrollForward
    }
    Column {
      AppBar()
      // weight(1f) gives this Box all the height left under the app bar, and the list and the
      // floating arrow share it.
      Box(modifier = Modifier.weight(1f)) {
        PlansColumn(
          modifier = Modifier.padding(bottom = 16.dp),
          msg = msg,
          subscriptionList = subscriptionList,
          yListState = yListState
        )
        // Overlays the arrow on the list, centred at the bottom and lifted above the navigation
        // bar.
        Box(
          modifier = Modifier
            .align(Alignment.BottomCenter)
            .padding(navigationBarPadding)
        ) {
          ScrollDownButtonContainer(
            shouldShow = showScrollDown,
            yListState = yListState
          )
        }
      }
    }
  }

  @Composable
  private fun ScrollDownButtonContainer(
    modifier: Modifier = Modifier,
    shouldShow: Boolean,
    yListState: LazyListState
  ) {
    AnimatedVisibility(
      visible = shouldShow,
      enter = fadeIn(),
      exit = fadeOut()
    ) {
      val coroutineScope = rememberCoroutineScope()
      IconButton(
        onClick = { scrollToBottom(coroutineScope, yListState) },
        modifier = modifier,
        enabled = shouldShow
      ) {
        Icon(imageVector = Icons.Filled.KeyboardArrowDown, contentDescription = null)
      }
    }
  }

  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  private fun AppBar() {
    TopAppBar(
      title = {},
      navigationIcon = {
        IconButton(onClick = { onBackPressed() }) {
          Icon(
            painter = painterResource(id = R.drawable.baseline_arrow_back_24),
            contentDescription = null
          )
        }
      },
      colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
    )
  }

  @Composable
  private fun PlansColumn(
    modifier: Modifier,
    msg: String?,
    subscriptionList: List<FeatureModel>,
    yListState: LazyListState
  ) {
    val plans by subscriptionViewModel.plans.collectAsState()
    val selectedPlan by subscriptionViewModel.selectedPlan.collectAsState()
    val purchaseState by subscriptionViewModel.purchaseState.collectAsState()
    val loading by subscriptionViewModel.loading.collectAsState()
    val featureStyle = subscriptionViewModel.featureStyle
    // The page count is a lambda, so the pager follows the size of the plans flow as it updates.
    val pagerState = rememberPagerState(pageCount = { plans.size })
    // Swiping selects the plan on the current page. getOrNull covers an empty plan list or a page
    // index past its end. Tapping a card also selects its plan, so the selection can differ from
    // the visible page until the next swipe.
    LaunchedEffect(pagerState.currentPage) {
      plans.getOrNull(pagerState.currentPage)?.let { subscriptionViewModel.selectPlan(it) }
    }
    LazyColumn(
      modifier = modifier,
      state = yListState
    ) {
      // The LazyColumn has exactly two items, this header and the button item, so scrollToBottom
      // always targets the purchase button.
      item {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
          if (msg != null) {
            Text(text = msg, modifier = Modifier.padding(16.dp))
          }
          HorizontalPager(state = pagerState) { page ->
            val plan = plans[page]
            PlanItem(
              title = plan.title,
              subtitle = plan.subtitle,
              price = plan.price,
              recommended = plan.recommended,
              selected = plan == selectedPlan,
              onClick = { subscriptionViewModel.selectPlan(plan) }
            )
          }
          // The heading depends on the selected plan's type and is left out while nothing is
          // selected.
          selectedPlan?.let { Text(text = getFeaturesTitle(it)) }
          subscriptionList.forEach { feature ->
            FeatureRow(feature.title, feature.icon, featureStyle)
          }
        }
      }
      item {
        // Runs again for each new purchaseState value and opens the success dialog only when it
        // reports isPurchased.
        LaunchedEffect(purchaseState) {
          if (purchaseState.isPurchased) {
            showPurchaseSuccessDialog()
          }
        }
        // Disabled while loading or while no plan is selected, so a tap cannot start a second
        // purchase while one is already running.
        Button(
          onClick = { selectedPlan?.let { subscriptionViewModel.purchase(this@SubscriptionActivity, it) } },
          enabled = !loading && selectedPlan != null,
          modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
        ) {
          // While loading, the spinner takes the place of the label.
          if (loading) {
            CircularProgressIndicator()
          } else {
            Text(text = stringResource(id = R.string.ok))
          }
        }
      }
    }
  }

  @Composable
  private fun FeatureRow(titleRes: Int, iconRes: Int, featureStyle: PurchaseViewModel.FeatureStyle) {
    Row(
      modifier = Modifier
        .padding(bottom = 8.dp)
        .padding(horizontal = 24.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      Image(
        painter = painterResource(id = iconRes),
        contentDescription = null,
        modifier = Modifier.size(featureStyle.iconSize.dp)
      )
      Spacer(modifier = Modifier.width(12.dp))
      Text(
        text = stringResource(id = titleRes),
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = featureStyle.textSize.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = appFontFamily
      )
    }
  }

  @Composable
  private fun PlanItem(
    title: String,
    subtitle: String? = null,
    price: String,
    recommended: Boolean,
    selected: Boolean,
    onClick: () -> Unit = {}
  ) {
    val primaryContainer = MaterialTheme.colorScheme.primaryContainer
    val onPrimaryContainer = MaterialTheme.colorScheme.onPrimaryContainer
    val primary = MaterialTheme.colorScheme.primary
    val surfaceVariant = MaterialTheme.colorScheme.surfaceVariant
    val onSurfaceVariant = MaterialTheme.colorScheme.onSurfaceVariant
    val accentFallback = MaterialTheme.colorScheme.onSurfaceVariant
    // Each colour role is chosen by FlavorSelector. For example, the accent used for the subtitle
    // and price is primary for first and onSurfaceVariant for ninth.
    val containerColor = FlavorSelector.select(first = { primaryContainer }, ninth = { surfaceVariant })
    val contentColor = FlavorSelector.select(first = { onPrimaryContainer }, ninth = { onSurfaceVariant })
    val accentColor = FlavorSelector.select(first = { primary }, ninth = { accentFallback })
    Card(
      modifier = Modifier
        .fillMaxWidth()
        .padding(bottom = 16.dp)
        .clickable { onClick() }
        .clip(CardDefaults.shape),
      colors = CardDefaults.cardColors(containerColor = containerColor, contentColor = contentColor)
    ) {
      Row(
        modifier = Modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
      ) {
        // onClick is null, so the radio button only shows the state and the tap is handled by the
        // card.
        RadioButton(selected = selected, onClick = null)
        Column(
          modifier = Modifier
            .weight(1f)
            .padding(horizontal = 12.dp)
        ) {
          Text(text = title, color = contentColor)
          if (subtitle != null) {
            Text(text = subtitle, color = accentColor)
          }
        }
        Text(text = price, color = accentColor)
      }
    }
  }

  @Composable
  private fun getFeaturesTitle(plan: PurchaseViewModel.Plan): String {
    val resources = ContextUtils.app(LocalContext.current).resources
    // For first, a Subscription plan gets "all features included". A OneTime plan gets the
    // lifetime text when isWakey() is true and the unlock text otherwise. For ninth, every plan
    // gets "all features included".
    return FlavorSelector.select(
      first = {
        when (plan.type) {
          PurchaseViewModel.PlanType.Subscription -> resources.getString(R.string.all_features_included)
          PurchaseViewModel.PlanType.OneTime -> if (FlavorSelector.isWakey()) {
            resources.getString(R.string.included_in_lifetime_purchase)
          } else {
            resources.getString(R.string.unlock_the_following_features)
          }
        }
      },
      ninth = { resources.getString(R.string.all_features_included) }
    )
  }

  /**
   * Maps the remote config asset name to a drawable. A null or unknown name falls back to the
   * coffee icon.
   */
  private fun getIndieDevIcon(indieDevIconAsset: String?): Int {
    return when (indieDevIconAsset) {
      "coffee" -> R.drawable.ic_feature_indie_dev_coffee
      "rocket" -> R.drawable.ic_feature_indie_dev_rocket
      "dev" -> R.drawable.ic_feature_indie_dev
      "heart" -> R.drawable.ic_feature_indie_dev_heart
      else -> R.drawable.ic_feature_indie_dev_coffee
    }
  }

  private fun scrollToBottom(coroutineScope: CoroutineScope, listState: LazyListState) {
    coroutineScope.launch {
      // Scrolls to the last index. coerceAtLeast keeps an empty list at 0 instead of -1, and two
      // items give index 1.
      listState.animateScrollToItem((listState.layoutInfo.totalItemsCount - 1).coerceAtLeast(0))
    }
  }

  /**
   * The OK button dismisses the dialog, which fires the dismiss listener. Cancelling fires the
   * cancel listener. Both paths set RESULT_OK and close the activity.
   */
  private fun showPurchaseSuccessDialog(): AlertDialog {
    return MaterialAlertDialogBuilder(this@SubscriptionActivity)
      .setTitle(R.string.purchase_successful)
      .setMessage(R.string.purchase_successful_message)
      .setPositiveButton(getString(R.string.ok)) { dialogInterface, _ -> dialogInterface.dismiss() }
      .setOnCancelListener {
        setResult(RESULT_OK)
        finish()
      }
      .setOnDismissListener {
        setResult(RESULT_OK)
        finish()
      }
      .show()
  }

  /**
   * For first, the activity sets RESULT_OK, finishes and opens PurchaseSuccessfulActivity straight
   * away. For ninth, it shows a dialog and only sets the result and finishes once that dialog is
   * dismissed.
   */
  private fun showPurchaseSuccess() {
    FlavorSelector.select(
      first = {
        setResult(RESULT_OK)
        finish()
        val intent = PurchaseSuccessfulActivity.createIntent(this)
        startActivity(intent)
        intent
      },
      ninth = {
        AlertDialog.Builder(this)
          .setTitle(getString(R.string.purchase_successful))
          .setMessage(getString(R.string.purchase_successful_message))
          .setPositiveButton(getString(R.string.close)) { dialogInterface, _ -> dialogInterface.dismiss() }
          .setOnDismissListener {
            setResult(RESULT_OK)
            finish()
          }
          .show()
      }
    )
  }
}
