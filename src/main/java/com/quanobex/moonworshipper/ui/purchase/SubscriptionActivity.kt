/*
 * Shows a portrait-only Compose screen where the user picks a purchase plan, restores a purchase,
 * or declines. onCreate gets a PurchaseViewModel and makes the system bars transparent. It then
 * places a background chosen by FlavorSelector behind PlansColumn, with both filling the whole
 * screen. PlansColumn reads the plans list and billing error from that view model as Compose
 * state, turns pager page changes into selectPlan calls, and sends restore and decline taps back
 * to the same view model. Flavor checks decide which cards, links and footers appear, and the
 * purchase state returned by getPurchaseStateWrapper() switches between the promo text and the
 * success message.
 */
package com.quanobex.moonworshipper.ui.purchase

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import app.badges.PlanBadges
import app.theme.QualaVia
import app.theme.AppFonts
import app.util.FlavorSelector
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.purchase.PurchaseViewModel.PlanType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SubscriptionActivity : ComponentActivity() {

    /**
     * Assigned in onCreate before setContent runs. Every composable below reads it, so none of
     * them may run before that assignment.
     */
    private lateinit var subscriptionViewModel: PurchaseViewModel

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @OptIn(ExperimentalAnimationApi::class)
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Portrait is requested before super.onCreate and before any content is created. The
        // SuppressLint annotation above silences the lint warning about locking the orientation.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)

        // ViewModelProvider(this) scopes the view model to this activity, so the same instance
        // survives configuration changes.
        subscriptionViewModel = ViewModelProvider(this)[PurchaseViewModel::class.java]

        // Both the light and the dark scrim are transparent, so the bars stay see-through in
        // either theme. Content draws behind them, and the insets come back through AppPage's
        // innerPadding.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.auto(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT)
        )

        setContent {
            // The width class is recomputed when the window size changes. It picks the background
            // and the PlansColumn arguments below.
            val windowWidthSize = calculateWindowSizeClass(this@SubscriptionActivity).widthSizeClass

            QualaVia {
                // The innerPadding from AppPage is applied once and then consumed, so nested
                // inset-aware modifiers do not add the same system-bar space a second time.
                AppPage(
                    content = { innerPadding ->
                        val view = LocalView.current
                        if (!view.isInEditMode) {
                            // The isInEditMode check skips this block in layout previews, where
                            // the view's context is not an Activity and this cast would fail.
                            val window = (view.context as Activity).window
                            val windowInsetsController = WindowCompat.getInsetsController(window, view)
                            // Dark status-bar icons are requested in the light theme and light
                            // icons in the dark theme, so the icons stay readable over the
                            // transparent bar.
                            windowInsetsController.isAppearanceLightStatusBars = !isSystemInDarkTheme()
                        }

                        ConstraintLayout(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(innerPadding)
                                .consumeWindowInsets(innerPadding)
                        ) {
                            // Both references are linked to all four parent edges, so the
                            // background and the content cover the same area. The content is
                            // declared second and is therefore drawn on top.
                            val (backgroundArt, content) = createRefs()

                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .constrainAs(backgroundArt) {
                                        top.linkTo(parent.top)
                                        bottom.linkTo(parent.bottom)
                                        start.linkTo(parent.start)
                                        end.linkTo(parent.end)
                                    }
                            ) {
                                // The Breez flavor gets MeshBackground. Every other flavor gets
                                // PhoneSubscriptionBackground, whatever the width class.
                                if (FlavorSelector.isBreez()) {
                                    MeshBackground()
                                } else {
                                    when (windowWidthSize) {
                                        WindowWidthSizeClass.Compact -> PhoneSubscriptionBackground()
                                        else -> PhoneSubscriptionBackground()
                                    }
                                }
                            }

                            // For Compact width the arguments passed equal PlansColumn's defaults
                            // (false and 1f). The other branch differs only in relying on those
                            // defaults.
                            when (windowWidthSize) {
                                WindowWidthSizeClass.Compact -> {
                                    PlansColumn(
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .constrainAs(content) {
                                                top.linkTo(parent.top)
                                                bottom.linkTo(parent.bottom)
                                                start.linkTo(parent.start)
                                                end.linkTo(parent.end)
                                            },
                                        showPrivacySettingsButton = false,
                                        columnWeight = 1f
                                    )
                                }
                                else -> {
                                    // The end constraint is the same parent.end in both flavor
                                    // branches, so the content spans the full width either way.
                                    PlansColumn(
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .constrainAs(content) {
                                                top.linkTo(parent.top)
                                                bottom.linkTo(parent.bottom)
                                                start.linkTo(parent.start)
                                                if (FlavorSelector.isBreez()) {
                                                    end.linkTo(parent.end)
                                                } else {
                                                    end.linkTo(parent.end)
                                                }
                                            }
                                    )
                                }
                            }
                        }
                    }
                )
            }
        }
    }

    @Composable
    fun PlansColumn(
        modifier: Modifier = Modifier,
        showPrivacySettingsButton: Boolean = false,
        columnWeight: Float = 1f
    ) {
        // The scroll position starts at the top and is remembered across recompositions.
        val scrollState = rememberScrollState(0)
        // Both values come from the view model as Compose state. Any change to the plans list or
        // the error recomposes this column.
        val plans by subscriptionViewModel.plans.collectAsState()
        val billingError by subscriptionViewModel.billingError.collectAsState()
        // pageCount is a lambda that reads plans.size, so the page count follows the current list.
        // When the list is empty, the pager has zero pages.
        val pagerState = rememberPagerState(pageCount = { plans.size })

        // Called on every composition of PlansColumn, with the view model and
        // FlavorSelector.isFoss() passed through.
        CallbackOnResult(viewModel = subscriptionViewModel, isFlavorFoss = FlavorSelector.isFoss())

        // Selects the plan shown on the current pager page
        LaunchedEffect(pagerState.currentPage) {
            // The guard skips an empty list, or a page index left over from a longer list. For
            // example, page 3 after the list shrinks to 2 plans would otherwise index out of
            // range. The effect is keyed only on the page, so a new list while the pager stays on
            // the same page does not run it again.
            if (plans.isNotEmpty() && pagerState.currentPage < plans.size) {
                subscriptionViewModel.selectPlan(plans[pagerState.currentPage])
            }
        }

        // fillMaxSize comes first, then the caller's modifier, and the 8 dp side padding is
        // applied last inside both.
        Column(
            modifier = Modifier.fillMaxSize().then(modifier).padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f) gives this inner column all height left over after the siblings below it.
            // verticalScroll lets its own content scroll within that height.
            Column(
                modifier = Modifier.weight(1f, fill = true).verticalScroll(scrollState),
                verticalArrangement = Arrangement.spacedBy(16f.dp, alignment = Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The Breez flavor shows two fixed cards instead of the pager. Both prices come
                // from formatPrice(getPrice()). In "$${...}" the first $ is a literal dollar sign,
                // so a formatted price of 4.99 reads "then $4.99/month".
                if (FlavorSelector.isBreez()) {
                    PlanItem(
                        title = stringResource(R.string.x_months_free, getTrialDuration(getPlanType())),
                        subtitle = "then $${formatPrice(getPrice())}/month",
                        description = stringResource(R.string.upcoming_all_features_included),
                        isSelected = false,
                        isSubscription = true
                    ) {
                        // The first card always maps to plans[0] and the second to plans[1], so
                        // the order of the view model's list decides which plan each card selects.
                        subscriptionViewModel.selectPlan(plans[0])
                    }
                    PlanItem(
                        title = stringResource(R.string.upcoming_one_time_unlock),
                        subtitle = "$${formatPrice(getPrice())}",
                        description = stringResource(R.string.upcoming_forever_mention),
                        isSelected = getPlanType() == PlanType.OneTimePurchase,
                        isSubscription = false
                    ) {
                        subscriptionViewModel.selectPlan(plans[1])
                    }
                } else {
                    // The animation runs only when the error switches between null and non-null.
                    // Changing from one error to another just updates the message text.
                    AnimatedContent(targetState = billingError != null) { hasError ->
                        if (hasError) {
                            Card {
                                Column(
                                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    Text(
                                        text = stringResource(R.string.billing_error_title),
                                        fontSize = 20.sp,
                                        fontWeight = FontWeight.Normal,
                                        fontFamily = AppFonts.fontFamily()
                                    )
                                    Spacer(modifier = Modifier.height(8.dp))
                                    // Falls back to the generic string when the error carries no
                                    // message.
                                    Text(
                                        text = billingError?.message ?: stringResource(R.string.unknown_error),
                                        fontSize = 16.sp,
                                        fontFamily = AppFonts.fontFamily(),
                                        textAlign = TextAlign.Center
                                    )
                                }
                            }
                        } else {
                            // The 20 dp side padding leaves room for neighbouring pages to show at
                            // the edges. The selected plan follows the visible page through the
                            // LaunchedEffect above, not through taps.
                            HorizontalPager(
                                state = pagerState,
                                contentPadding = PaddingValues(horizontal = 20.dp),
                                pageSpacing = 16.dp,
                                modifier = Modifier.fillMaxWidth()
                            ) { page ->
                                val plan = plans[page]
                                // Each page passes isSelected = true. Its empty click handler
                                // means tapping a card does not change the selection.
                                PlanItem(
                                    title = plan.title,
                                    subtitle = plan.subtitle,
                                    description = plan.description,
                                    isSelected = true,
                                    isSubscription = plan.type == PlanType.Subscription
                                ) {
                                    // Nothing here
                                }
                            }
                        }
                    }
                }

                // Shown only while the plan type returned by getPlanType() is Subscription. The
                // trial length comes from that same plan type.
                if (getPlanType() == PlanType.Subscription) {
                    Text(
                        modifier = Modifier.wrapContentWidth().fillMaxHeight(),
                        text = stringResource(R.string.x_month_free_trial, getTrialDuration(getPlanType())),
                        color = if (FlavorSelector.isBreez()) QualaVia.colors.button else QualaVia.colors.text,
                        textAlign = TextAlign.Center,
                        fontSize = 20.sp
                    )
                }

                if (FlavorSelector.isFull()) {
                    // Restore, the 16 dp spacer and the terms text are linked start-to-end with
                    // each other and with the parent edges. This forms a horizontal chain that
                    // spreads the three across the row. The strings given to createRefFor must
                    // match the layoutId values on the children.
                    ConstraintLayout(
                        modifier = Modifier.fillMaxWidth(),
                        constraintSet = ConstraintSet {
                            val btnRestore = createRefFor("btn_restore")
                            val btnPayment = createRefFor("btn_payment")
                            val btnTerms = createRefFor("btn_terms")

                            constrain(btnRestore) {
                                start.linkTo(parent.start)
                                end.linkTo(btnPayment.start)
                            }
                            constrain(btnPayment) {
                                start.linkTo(btnRestore.end)
                                end.linkTo(btnTerms.start)
                            }
                            constrain(btnTerms) {
                                start.linkTo(btnPayment.end)
                                end.linkTo(parent.end)
                            }
                        }
                    ) {
                        // A tap asks the view model to restore a previous purchase. The ripple is
                        // bounded to the text's own bounds.
                        Text(
                            modifier = Modifier.layoutId("btn_restore").wrapContentWidth()
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = rememberRipple(bounded = true)
                                ) { subscriptionViewModel.restoreSubscription() },
                            text = stringResource(R.string.restore),
                            color = QualaVia.colors.text,
                            textAlign = TextAlign.Center,
                            fontSize = 20.sp,
                            textDecoration = TextDecoration.Underline
                        )
                        // Occupies the middle chain slot named "btn_payment" and is only a fixed
                        // 16 dp gap.
                        Spacer(modifier = Modifier.layoutId("btn_payment").size(16.dp))
                        Text(
                            modifier = Modifier.layoutId("btn_terms").wrapContentWidth(),
                            text = stringResource(R.string.payment_terms),
                            color = QualaVia.colors.text,
                            textAlign = TextAlign.Center,
                            fontSize = 20.sp,
                            textDecoration = TextDecoration.Underline
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                }

                if (FlavorSelector.isBreez()) {
                    // The context is read during composition, because a CompositionLocal cannot be
                    // read inside the click lambda that later starts the activity.
                    val ctx = LocalContext.current
                    Text(
                        modifier = Modifier
                            .wrapContentHeight()
                            .fillMaxWidth()
                            .clickable { ctx.startActivity(Intent(ctx, BreezTermPrivacyYearlyActivity::class.java)) },
                        text = stringResource(R.string.tos_breez_yearly),
                        color = QualaVia.colors.text,
                        textAlign = TextAlign.Center,
                        fontSize = 17.sp,
                        textDecoration = TextDecoration.Underline
                    )
                } else {
                    // Holds the row's measured width in pixels. It starts at 0, is updated after
                    // the first layout pass, and that update causes a recomposition.
                    var width by remember { mutableStateOf(0) }
                    Row(
                        modifier = Modifier.onSizeChanged { width = it.width },
                        horizontalArrangement = Arrangement.spacedBy(16.dp, alignment = Alignment.CenterHorizontally)
                    ) {
                        // The minimum width is a quarter of the row's pixel width, taken as a dp
                        // value. An 800 px row gives a minimum of 200 dp. A tap records the text's
                        // own string as the purchase error in the view model.
                        Text(
                            modifier = Modifier
                                .wrapContentWidth()
                                .defaultMinSize(minWidth = (width / 4).dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = rememberRipple(bounded = true)
                                ) { subscriptionViewModel.setPurchaseError(getString(R.string.dont_want_to_buy)) },
                            text = stringResource(R.string.dont_want_to_buy),
                            color = QualaVia.colors.text,
                            maxLines = 1,
                            textAlign = TextAlign.Center,
                            textDecoration = TextDecoration.Underline,
                            fontSize = 20.sp
                        )
                        // Appears only in the Full flavor when the caller passes
                        // showPrivacySettingsButton = true. Both calls in onCreate pass false.
                        if (FlavorSelector.isFull() && showPrivacySettingsButton) {
                            Button(
                                onClick = {
                                    PrivacyStarter.startPrivacyOptions(this@SubscriptionActivity)
                                },
                                modifier = Modifier.defaultMinSize(minWidth = 48.dp),
                                shape = RoundedCornerShape(8.dp),
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = QualaVia.colors.button
                                )
                            ) {
                                Text(text = stringResource(R.string.privacy_choices))
                            }
                        }
                    }
                }
            }

            if (FlavorSelector.isBreez()) {
                // Captured outside the factories for the same reason as ctx above: the click
                // lambdas run outside composition.
                val termsPrivacyContext = LocalContext.current
                Row(
                    modifier = Modifier.wrapContentHeight().fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(2.dp, alignment = Alignment.CenterHorizontally)
                ) {
                    // Two links, index 0 and index 1. The "|" from textFactory is the text
                    // supplied between them. onClickFactory returns a lambda rather than starting
                    // anything, so an activity launches only when a link is tapped.
                    TextWithInternalLink(
                        length = 2,
                        textColor = QualaVia.colors.text,
                        linkTextFactory = { index ->
                            if (index == 0) stringResource(R.string.privacy_policy) else stringResource(R.string.usage_terms)
                        },
                        onClickFactory = { index ->
                            {
                                // Index 0 opens the privacy screen. Any other index opens the
                                // terms screen, matching the labels chosen in linkTextFactory.
                                val intent = Intent(termsPrivacyContext, if (index == 0) BreezPrivacyActivity::class.java else BreezTermsActivity::class.java)
                                termsPrivacyContext.startActivity(intent)
                            }
                        },
                        textFactory = { _ -> "|" }
                    )
                }
            }

            // Shown only when getFreeTrialEligible() returns true.
            if (getFreeTrialEligible()) {
                PlansFooter()
            }

            // The promo text is visible only while getPurchaseStateWrapper() returns null.
            AnimatedVisibility(
                modifier = Modifier.fillMaxWidth().padding(top = 32.dp),
                visible = getPurchaseStateWrapper() == null
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(16.dp, alignment = Alignment.CenterVertically),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.forever_updates),
                        color = if (FlavorSelector.isBreez()) QualaVia.colors.button else QualaVia.colors.text,
                        maxLines = 1,
                        textAlign = TextAlign.Center,
                        textDecoration = TextDecoration.Underline,
                        fontSize = 26.sp
                    )
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = if (FlavorSelector.isBreez()) stringResource(R.string.upcoming_no_ads) else stringResource(R.string.ads_removed_and_more),
                        color = QualaVia.colors.text,
                        textAlign = TextAlign.Center,
                        fontSize = 18.sp
                    )
                }
            }

            // Read once into a local so both status comparisons use the same value. The safe calls
            // make a null state count as not visible.
            val purchaseState = getPurchaseStateWrapper()
            AnimatedVisibility(
                modifier = Modifier.fillMaxWidth(),
                visible = purchaseState?.status == PurchaseState.SUCCESS || purchaseState?.status == PurchaseState.ALREADY_OWN
            ) {
                // Shown for SUCCESS and also for ALREADY_OWN, so a user who already owns the
                // purchase sees the same message. The spacing is negative, (-100f).dp, rather than
                // a gap.
                Column(
                    modifier = Modifier.fillMaxWidth().padding(top = 40.dp),
                    verticalArrangement = Arrangement.spacedBy((-100f).dp, alignment = Alignment.CenterVertically),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        modifier = Modifier.wrapContentWidth(),
                        painter = painterResource(R.drawable.alert2),
                        contentDescription = "alert",
                        tint = Color.Unspecified
                    )
                    // IntrinsicSize.Max sizes the box to the text's widest line, so the white
                    // rounded background hugs the message instead of spanning the column.
                    Text(
                        modifier = Modifier.wrapContentWidth().width(IntrinsicSize.Max).background(color = Color.White, shape = RoundedCornerShape(8.dp)).padding(16.dp, 24.dp),
                        text = stringResource(R.string.purchase_success),
                        fontSize = 20.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }

            Spacer(modifier = Modifier.height(32.dp))
        }
    }

    /**
     * Draws one plan as a card: the title, an optional subtitle, the description, and a badge when
     * badges are enabled. isSelected is accepted but does not change what is drawn here.
     */
    @Composable
    private fun PlanItem(
        title: String,
        subtitle: String?,
        description: String,
        isSelected: Boolean,
        isSubscription: Boolean,
        onClick: () -> Unit
    ) {
        val titleColor = QualaVia.colors.text
        val textColor = QualaVia.colors.subtext
        // Passing onClick makes the whole card the tap target.
        Card(onClick = onClick) {
            Column(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    color = titleColor,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.fontFamily()
                )
                // When the subtitle is null, it is left out and the spacer follows the title
                // directly.
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        color = textColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppFonts.fontFamily()
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = description,
                    color = textColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.fontFamily()
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The badge shows only when FlavorSelector.isBadgeEnabled() is true. Subscription
                // plans use the tertiary-container colours and all other plans use the secondary
                // colours, each with its PlanBadges content.
                if (FlavorSelector.isBadgeEnabled()) {
                    if (isSubscription) {
                        Card(
                            colors = CardDefaults.cardColors(
                                containerColor = MaterialTheme.colorScheme.tertiaryContainer,
                                contentColor = MaterialTheme.colorScheme.onTertiaryContainer
                            ),
                            content = PlanBadges.subscriptionBadge
                        )
                    } else {
                        Card(
                            colors = CardDefaults.cardColors(
                                containerColor = MaterialTheme.colorScheme.secondary,
                                contentColor = MaterialTheme.colorScheme.onSecondary
                            ),
                            content = PlanBadges.oneTimeBadge
                        )
                    }
                }
            }
        }
    }

    /**
     * The default colour is read from the theme at the call site. copy() on bodyMedium overrides
     * only the colour, so size and weight stay from the typography.
     */
    @Composable
    fun PlansFooter(
        modifier: Modifier = Modifier,
        color: Color = QualaVia.colors.text
    ) {
        // The caller's modifier comes first and fillMaxWidth is appended after it.
        Text(
            modifier = modifier.fillMaxWidth(),
            text = AnnotatedString(stringResource(R.string.free_trial_threemonths, getTrialDuration(getPlanType()))),
            style = MaterialTheme.typography.bodyMedium.copy(color = color)
        )
    }

    /**
     * A back arrow that closes the activity. clickable comes before padding, so the 12 dp padding
     * is part of the tap area.
     */
    @Composable
    private fun AppBarNavigationIcon() {
        Icon(
            painter = painterResource(R.drawable.baseline_arrow_back_24),
            contentDescription = null,
            modifier = Modifier
                .clickable { finish() }
                .padding(12.dp),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }
}
