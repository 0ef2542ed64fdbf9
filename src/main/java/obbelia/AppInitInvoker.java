/*
 * Zero-argument function that captures an App, a Context, an item list, a CaptchaIntState, a
 * CoroutineScope, a ModalSheetState and an AlarmListViewModel at construction, and on invoke hands
 * all seven to scheduleAlarmEntry, returning its result.
 */
package obbelia;

import android.content.Context;

import app.alarm8.AlarmListViewModel;

import com.quanobex.moonworshipper.App;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

import java.util.List;

import runtime.CaptchaIntState;

import sheets.ModalSheetState;

public final class AppInitInvoker implements Function0 {
   /**
    * Go by the declared types, not the field names: this field holds the CoroutineScope.
    */
   public final CoroutineScope callback;
   public final App scope;
   public final AlarmListViewModel app;
   public final ModalSheetState context;
   public final List items;
   public final CaptchaIntState settings;
   public final Context store;

   public AppInitInvoker(App scope, Context store, List items, CaptchaIntState settings, CoroutineScope callback, ModalSheetState context, AlarmListViewModel app) {
      this.scope = scope;
      this.store = store;
      this.items = items;
      this.settings = settings;
      this.callback = callback;
      this.context = context;
      this.app = app;
   }

   @Override
   public final Object invoke() {
      // Arguments go in constructor order (App, Context, List, CaptchaIntState, CoroutineScope,
      // ModalSheetState, AlarmListViewModel), not in field-declaration order.
      return ObbeliaAlarmBottomSheetKt.scheduleAlarmEntry(this.scope, this.store, this.items, this.settings, this.callback, this.context, this.app);
   }
}
