/*
 * Defines a fixed palette of packed color values, each computed once by ColorFactory.fromArgb
 * during class initialization and held in a private static final long. Readers go through static
 * getters, so no color is converted again after the class loads. Several entries repeat another
 * entry's literal, but they are separate fields, so changing a shade that appears under several
 * numbers means editing every field that carries it.
 */
package app.theme;

import graphics.ColorFactory;

/**
 * Literals are written as long because many exceed Integer.MAX_VALUE, which an int literal cannot
 * hold.
 */
public abstract class ColorPaletteKt {
   /**
    * Every field is static final and set in the class initializer, so an exception from any
    * fromArgb call here would stop ColorPaletteKt from initializing, and every getter would then
    * fail.
    */
   private static final long paletteColor1 = ColorFactory.fromArgb(4294952448L);
   /**
    * Same literal as paletteColor29 and paletteColor57, so all three hold equal values.
    */
   private static final long paletteColor2 = ColorFactory.fromArgb(4285946368L);
   /**
    * Same literal as paletteColor7, paletteColor11 and paletteColor16, so all four hold equal
    * values.
    */
   private static final long paletteColor3 = ColorFactory.fromArgb(4294967295L);
   /**
    * Same literal as paletteColor35.
    */
   private static final long paletteColor4 = ColorFactory.fromArgb(4294958998L);
   private static final long paletteColor5 = ColorFactory.fromArgb(4280621568L);
   private static final long paletteColor6 = ColorFactory.fromArgb(4282930867L);
   private static final long paletteColor7 = ColorFactory.fromArgb(4294967295L);
   /**
    * Same literal as paletteColor39.
    */
   private static final long paletteColor8 = ColorFactory.fromArgb(4292862207L);
   private static final long paletteColor9 = ColorFactory.fromArgb(4278193759L);
   private static final long paletteColor10 = ColorFactory.fromArgb(4278217556L);
   private static final long paletteColor11 = ColorFactory.fromArgb(4294967295L);
   /**
    * Same literal as paletteColor43.
    */
   private static final long paletteColor12 = ColorFactory.fromArgb(4286642385L);
   private static final long paletteColor13 = ColorFactory.fromArgb(4278198551L);
   private static final long paletteColor14 = ColorFactory.fromArgb(4290386458L);
   /**
    * Same literal as paletteColor47.
    */
   private static final long paletteColor15 = ColorFactory.fromArgb(4294957782L);
   private static final long paletteColor16 = ColorFactory.fromArgb(4294967295L);
   private static final long paletteColor17 = ColorFactory.fromArgb(4282449922L);
   /**
    * Same literal as paletteColor20.
    */
   private static final long paletteColor18 = ColorFactory.fromArgb(4294966271L);
   /**
    * Same literal as paletteColor21, paletteColor50 and paletteColor55.
    */
   private static final long paletteColor19 = ColorFactory.fromArgb(4279960161L);
   private static final long paletteColor20 = ColorFactory.fromArgb(4294966271L);
   private static final long paletteColor21 = ColorFactory.fromArgb(4279960161L);
   private static final long paletteColor22 = ColorFactory.fromArgb(4293714383L);
   /**
    * Same literal as paletteColor60.
    */
   private static final long paletteColor23 = ColorFactory.fromArgb(4283254329L);
   private static final long paletteColor24 = ColorFactory.fromArgb(4286477927L);
   private static final long paletteColor25 = ColorFactory.fromArgb(4294242047L);
   private static final long paletteColor26 = ColorFactory.fromArgb(4281344373L);
   /**
    * Same literal as paletteColor32 and paletteColor59.
    */
   private static final long paletteColor27 = ColorFactory.fromArgb(4294360832L);
   /**
    * Same literal as paletteColor31, paletteColor58 and paletteColor61.
    */
   private static final long paletteColor28 = ColorFactory.fromArgb(4278190080L);
   private static final long paletteColor29 = ColorFactory.fromArgb(4285946368L);
   private static final long paletteColor30 = ColorFactory.fromArgb(4291806644L);
   private static final long paletteColor31 = ColorFactory.fromArgb(4278190080L);
   private static final long paletteColor32 = ColorFactory.fromArgb(4294360832L);
   private static final long paletteColor33 = ColorFactory.fromArgb(4282265088L);
   private static final long paletteColor34 = ColorFactory.fromArgb(4284040192L);
   private static final long paletteColor35 = ColorFactory.fromArgb(4294958998L);
   private static final long paletteColor36 = ColorFactory.fromArgb(4290495487L);
   private static final long paletteColor37 = ColorFactory.fromArgb(4279444355L);
   private static final long paletteColor38 = ColorFactory.fromArgb(4281220506L);
   private static final long paletteColor39 = ColorFactory.fromArgb(4292862207L);
   private static final long paletteColor40 = ColorFactory.fromArgb(4284668854L);
   private static final long paletteColor41 = ColorFactory.fromArgb(4278204458L);
   private static final long paletteColor42 = ColorFactory.fromArgb(4278210878L);
   private static final long paletteColor43 = ColorFactory.fromArgb(4286642385L);
   private static final long paletteColor44 = ColorFactory.fromArgb(4294948011L);
   private static final long paletteColor45 = ColorFactory.fromArgb(4287823882L);
   private static final long paletteColor46 = ColorFactory.fromArgb(4285071365L);
   private static final long paletteColor47 = ColorFactory.fromArgb(4294957782L);
   private static final long paletteColor48 = ColorFactory.fromArgb(4280026175L);
   /**
    * Same literal as paletteColor51 and paletteColor56.
    */
   private static final long paletteColor49 = ColorFactory.fromArgb(4293254911L);
   private static final long paletteColor50 = ColorFactory.fromArgb(4279960161L);
   private static final long paletteColor51 = ColorFactory.fromArgb(4293254911L);
   private static final long paletteColor52 = ColorFactory.fromArgb(4281280300L);
   private static final long paletteColor53 = ColorFactory.fromArgb(4292004032L);
   private static final long paletteColor54 = ColorFactory.fromArgb(4288188544L);
   private static final long paletteColor55 = ColorFactory.fromArgb(4279960161L);
   private static final long paletteColor56 = ColorFactory.fromArgb(4293254911L);
   private static final long paletteColor57 = ColorFactory.fromArgb(4285946368L);
   private static final long paletteColor58 = ColorFactory.fromArgb(4278190080L);
   private static final long paletteColor59 = ColorFactory.fromArgb(4294360832L);
   private static final long paletteColor60 = ColorFactory.fromArgb(4283254329L);
   private static final long paletteColor61 = ColorFactory.fromArgb(4278190080L);

   /**
    * Getters are ordered by the text of their names, so getPaletteColor10 through
    * getPaletteColor19 come before getPaletteColor2; find them by name rather than by position.
    * Each one returns the stored field without calling fromArgb again.
    */
   public static final long getPaletteColor10() {
      return paletteColor10;
   }

   public static final long getPaletteColor11() {
      return paletteColor11;
   }

   public static final long getPaletteColor12() {
      return paletteColor12;
   }

   public static final long getPaletteColor13() {
      return paletteColor13;
   }

   public static final long getPaletteColor14() {
      return paletteColor14;
   }

   public static final long getPaletteColor15() {
      return paletteColor15;
   }

   public static final long getPaletteColor16() {
      return paletteColor16;
   }

   public static final long getPaletteColor17() {
      return paletteColor17;
   }

   public static final long getPaletteColor18() {
      return paletteColor18;
   }

   public static final long getPaletteColor19() {
      return paletteColor19;
   }

   public static final long getPaletteColor2() {
      return paletteColor2;
   }

   public static final long getPaletteColor20() {
      return paletteColor20;
   }

   public static final long getPaletteColor21() {
      return paletteColor21;
   }

   public static final long getPaletteColor22() {
      return paletteColor22;
   }

   public static final long getPaletteColor23() {
      return paletteColor23;
   }

   public static final long getPaletteColor24() {
      return paletteColor24;
   }

   public static final long getPaletteColor25() {
      return paletteColor25;
   }

   public static final long getPaletteColor26() {
      return paletteColor26;
   }

   public static final long getPaletteColor27() {
      return paletteColor27;
   }

   public static final long getPaletteColor29() {
      return paletteColor29;
   }

   public static final long getPaletteColor3() {
      return paletteColor3;
   }

   public static final long getPaletteColor30() {
      return paletteColor30;
   }

   public static final long getPaletteColor31() {
      return paletteColor31;
   }

   public static final long getPaletteColor32() {
      return paletteColor32;
   }

   public static final long getPaletteColor33() {
      return paletteColor33;
   }

   public static final long getPaletteColor34() {
      return paletteColor34;
   }

   public static final long getPaletteColor35() {
      return paletteColor35;
   }

   public static final long getPaletteColor36() {
      return paletteColor36;
   }

   public static final long getPaletteColor37() {
      return paletteColor37;
   }

   public static final long getPaletteColor38() {
      return paletteColor38;
   }

   public static final long getPaletteColor39() {
      return paletteColor39;
   }

   public static final long getPaletteColor4() {
      return paletteColor4;
   }

   public static final long getPaletteColor40() {
      return paletteColor40;
   }

   public static final long getPaletteColor41() {
      return paletteColor41;
   }

   public static final long getPaletteColor42() {
      return paletteColor42;
   }

   public static final long getPaletteColor43() {
      return paletteColor43;
   }

   public static final long getPaletteColor44() {
      return paletteColor44;
   }

   public static final long getPaletteColor45() {
      return paletteColor45;
   }

   public static final long getPaletteColor46() {
      return paletteColor46;
   }

   public static final long getPaletteColor47() {
      return paletteColor47;
   }

   public static final long getPaletteColor48() {
      return paletteColor48;
   }

   public static final long getPaletteColor49() {
      return paletteColor49;
   }

   public static final long getPaletteColor5() {
      return paletteColor5;
   }

   public static final long getPaletteColor50() {
      return paletteColor50;
   }

   public static final long getPaletteColor51() {
      return paletteColor51;
   }

   public static final long getPaletteColor52() {
      return paletteColor52;
   }

   public static final long getPaletteColor53() {
      return paletteColor53;
   }

   public static final long getPaletteColor54() {
      return paletteColor54;
   }

   public static final long getPaletteColor55() {
      return paletteColor55;
   }

   public static final long getPaletteColor56() {
      return paletteColor56;
   }

   public static final long getPaletteColor57() {
      return paletteColor57;
   }

   public static final long getPaletteColor59() {
      return paletteColor59;
   }

   public static final long getPaletteColor6() {
      return paletteColor6;
   }

   public static final long getPaletteColor60() {
      return paletteColor60;
   }

   public static final long getPaletteColor61() {
      return paletteColor61;
   }

   public static final long getPaletteColor7() {
      return paletteColor7;
   }

   public static final long getPaletteColor8() {
      return paletteColor8;
   }

   public static final long getPaletteColor9() {
      return paletteColor9;
   }
}
