package app.ui.bindings;

/**
 * Holds the three content lambdas, built once when the class loads; the getters hand out the same
 * instances every time.
 */
public final class ExitVacationSingletons {
   public static final ExitVacationSingletons INSTANCE = new ExitVacationSingletons();
   private static pp.p_2 titleContent;
   private static pp.p_2 closeIconContent;
   private static pp.p_2 switchPreviewContent;

   public final pp.p_2 getTitleContent() {
      return titleContent;
   }

   public final pp.p_2 getCloseIconContent() {
      return closeIconContent;
   }

   static {
      // Each key here must equal the key its lambda passes to j1.e0_2.n.
      titleContent = r1.m_2.b(-1917485636, false, TitleContentLambda.INSTANCE);
      closeIconContent = r1.m_2.b(1337189821, false, CloseIconContentLambda.INSTANCE);
      switchPreviewContent = r1.m_2.b(-1216529483, false, SwitchPreviewContentLambda.INSTANCE);
   }
}
