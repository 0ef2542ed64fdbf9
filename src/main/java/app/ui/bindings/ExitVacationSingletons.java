/*
 * Holds three shared content callbacks for the exit-vacation button. Each one is built once in the
 * static initializer, which passes a lambda INSTANCE to r1.m_2.b with its own numeric key and
 * false.
 */
package app.ui.bindings;

public final class ExitVacationSingletons {
   public static final ExitVacationSingletons INSTANCE = new ExitVacationSingletons();
   private static kotlin.jvm.functions.Function2 titleContent;
   private static kotlin.jvm.functions.Function2 closeIconContent;
   private static kotlin.jvm.functions.Function2 switchPreviewContent;

   public final kotlin.jvm.functions.Function2 getTitleContent() {
      return titleContent;
   }

   public final kotlin.jvm.functions.Function2 getCloseIconContent() {
      return closeIconContent;
   }

   static {
      // Each key matches the number the wrapped lambda passes to its own tracing call; for
      // example, -1917485636 belongs to the title.
      titleContent = r1.m_2.b(-1917485636, false, TitleContentLambda.INSTANCE);
      closeIconContent = r1.m_2.b(1337189821, false, CloseIconContentLambda.INSTANCE);
      switchPreviewContent = r1.m_2.b(-1216529483, false, SwitchPreviewContentLambda.INSTANCE);
   }
}
