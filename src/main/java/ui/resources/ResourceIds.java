/*
 * Holds fixed tables of integer ids in numbered arrays, plus named integers that record where a
 * given entry sits inside one of those arrays. Nothing here computes or changes anything: one
 * static initializer fills every field once, when the class is first initialized. Callers then
 * read an array and pick an entry with the matching index field, as in
 * styleable4[styleable4Index22]. The two kinds of field are linked only by position, so an index
 * field stays correct only while its array keeps the same order up to that position.
 */
package ui.resources;

/**
 * Attribute id arrays used to read styled attributes, and the position of single
 * attributes inside those arrays. Each {@code styleableNIndexK} field holds the
 * position {@code K} inside the array {@code styleableN}.
 */
public abstract class ResourceIds {
    /**
     * Declared without a value and assigned in the static block below, so although it is final it
     * is not a compile-time constant. Other classes read it at run time rather than copying the
     * number in, and it cannot serve as a case label in a switch. Java requires each such blank
     * final to be assigned exactly once in that block; adding a field with no assignment, or
     * assigning one twice, fails to compile.
     */
    public static final int styleable4Index22;
    public static final int styleable10Index16;
    public static final int styleable20Index17;
    public static final int styleable31Index21;
    public static final int styleable39Index2;
    public static final int styleable51Index10;
    public static final int styleable60Index6;
    /**
     * styleable69 is the longest array, with 75 entries at positions 0 to 74, and its index fields
     * are scattered through this list rather than grouped. Fields exist for positions 0 to 62 and
     * 65 to 74; no field names 63 or 64.
     */
    public static final int styleable69Index51;
    public static final int styleable4Index23;
    public static final int styleable10Index17;
    public static final int styleable20Index18;
    public static final int styleable31Index22;
    public static final int styleable39Index3;
    public static final int styleable51Index11;
    /**
     * Position 0 of styleable69 holds 16842766. The same id also opens styleable20, styleable32,
     * styleable33 and styleable61, each at position 0.
     */
    public static final int styleable69Index0;
    public static final int styleable69Index52;
    public static final int styleable4Index24;
    public static final int styleable10Index18;
    public static final int styleable20Index19;
    public static final int styleable31Index23;
    public static final int styleable51Index12;
    public static final int styleable69Index1;
    public static final int styleable69Index53;
    public static final int styleable4Index25;
    public static final int styleable10Index19;
    public static final int styleable20Index22;
    /**
     * styleable40 has two entries, 2130968773 and 2130970267. The second id is also the only entry
     * of styleable65 and the last entry, position 10, of styleable37. The same id is therefore
     * reached through styleable40Index1, styleable65Index0 or styleable37Index10, depending on
     * which array was read.
     */
    public static final int styleable40Index0;
    public static final int styleable51Index13;
    public static final int styleable69Index2;
    public static final int styleable69Index54;
    public static final int styleable4Index26;
    public static final int styleable10Index20;
    public static final int styleable20Index23;
    /**
     * styleable32 has six entries, and every position from 0 to 5 has a field. Its first two ids,
     * 16842766 and 16843027, are also the first two of styleable33.
     */
    public static final int styleable32Index0;
    public static final int styleable40Index1;
    public static final int styleable51Index14;
    /**
     * styleable63 has ten entries, with a field for each position from 0 to 9. Position 0 holds
     * 16843039, which is also position 0 of styleable8 and styleable60 and position 3 of
     * styleable51.
     */
    public static final int styleable63Index0;
    public static final int styleable69Index3;
    public static final int styleable69Index55;
    public static final int styleable4Index27;
    public static final int styleable10Index21;
    public static final int styleable32Index1;
    public static final int styleable51Index15;
    public static final int styleable63Index1;
    public static final int styleable69Index4;
    public static final int styleable69Index56;
    public static final int styleable10Index22;
    /**
     * styleable21 holds a single id, 2130968712, so 0 is its only valid position. That id is also
     * entry 0 of styleable19.
     */
    public static final int styleable21Index0;
    public static final int styleable32Index2;
    /**
     * styleable41 is the pair 2130969871, 2130969882. The id 2130969871 also sits at position 22
     * in styleable8 and at 37 in styleable10, so an index means something only together with the
     * array named in its field.
     */
    public static final int styleable41Index0;
    public static final int styleable51Index16;
    public static final int styleable63Index2;
    public static final int styleable69Index5;
    public static final int styleable69Index57;
    public static final int styleable10Index23;
    public static final int styleable32Index3;
    public static final int styleable41Index1;
    public static final int styleable51Index17;
    public static final int styleable63Index3;
    public static final int styleable69Index6;
    public static final int styleable69Index58;
    public static final int styleable10Index24;
    public static final int styleable32Index4;
    public static final int styleable51Index18;
    public static final int styleable63Index4;
    public static final int styleable69Index7;
    public static final int styleable69Index59;
    public static final int styleable10Index25;
    public static final int styleable32Index5;
    /**
     * styleable42 has two entries, 2130969029 and 2130970001, and both positions have fields.
     */
    public static final int styleable42Index0;
    public static final int styleable51Index19;
    public static final int styleable63Index5;
    public static final int styleable69Index8;
    public static final int styleable69Index60;
    /**
     * styleable8 has 25 entries, and its fields cover positions 0 to 22 and 24 but not 23. Its
     * first five ids match the first five of styleable60 in the same order, so styleable8Index2
     * and styleable60Index2 both lead to 16843840.
     */
    public static final int styleable8Index0;
    public static final int styleable10Index26;
    /**
     * styleable24 has three entries, 16843017, 16843264 and 2130969263, with a field for each of
     * positions 0 to 2.
     */
    public static final int styleable24Index0;
    public static final int styleable42Index1;
    public static final int styleable51Index20;
    public static final int styleable63Index6;
    public static final int styleable69Index9;
    public static final int styleable69Index61;
    public static final int styleable8Index1;
    public static final int styleable10Index27;
    public static final int styleable24Index1;
    /**
     * styleable33 has eight entries, but only positions 0, 2, 4 and 7 have fields. Those fields
     * select 16842766, 2130968806, 2130969868 and 2130969939.
     */
    public static final int styleable33Index0;
    public static final int styleable51Index21;
    public static final int styleable63Index7;
    public static final int styleable69Index10;
    public static final int styleable69Index62;
    public static final int styleable8Index2;
    public static final int styleable10Index28;
    public static final int styleable24Index2;
    public static final int styleable33Index2;
    /**
     * styleable43 has seven entries, with fields 0 to 6. Its first four ids, 2130970158 to
     * 2130970161, are consecutive.
     */
    public static final int styleable43Index0;
    public static final int styleable51Index22;
    public static final int styleable63Index8;
    public static final int styleable69Index11;
    /**
     * Comes right after styleable69Index62 in this list, with no field for 63 or 64 in between.
     * Position 65 holds 2130969980, the entry after the pair 2130969871, 2130969882 that fills 63
     * and 64.
     */
    public static final int styleable69Index65;
    public static final int styleable8Index3;
    public static final int styleable10Index29;
    public static final int styleable33Index4;
    public static final int styleable43Index1;
    public static final int styleable51Index23;
    public static final int styleable63Index9;
    public static final int styleable69Index12;
    public static final int styleable69Index66;
    public static final int styleable8Index4;
    public static final int styleable10Index30;
    public static final int styleable33Index7;
    public static final int styleable43Index2;
    public static final int styleable51Index24;
    public static final int styleable69Index13;
    public static final int styleable69Index67;
    public static final int styleable8Index5;
    public static final int styleable10Index31;
    public static final int styleable43Index3;
    public static final int styleable51Index25;
    /**
     * styleable64, styleable65 and styleable68 each hold one id, so each has only the index field
     * 0.
     */
    public static final int styleable64Index0;
    public static final int styleable69Index14;
    public static final int styleable69Index68;
    public static final int styleable8Index6;
    public static final int styleable10Index32;
    /**
     * styleable34 has 11 entries; fields exist for 1 to 5 and 7 to 10, but none for 0 or 6.
     * Position 1 holds 2130968685, an id that also appears in styleable6 at 1, styleable8 at 3 and
     * styleable17 at 0.
     */
    public static final int styleable34Index1;
    public static final int styleable43Index4;
    public static final int styleable51Index26;
    public static final int styleable69Index15;
    public static final int styleable69Index69;
    public static final int styleable8Index7;
    public static final int styleable10Index33;
    public static final int styleable28Index0;
    public static final int styleable34Index2;
    public static final int styleable43Index5;
    public static final int styleable51Index27;
    public static final int styleable65Index0;
    public static final int styleable69Index16;
    public static final int styleable69Index70;
    public static final int styleable8Index8;
    public static final int styleable10Index34;
    public static final int styleable28Index1;
    public static final int styleable34Index3;
    public static final int styleable43Index6;
    public static final int styleable51Index28;
    public static final int styleable69Index17;
    public static final int styleable69Index71;
    public static final int styleable8Index9;
    public static final int styleable10Index35;
    public static final int styleable28Index2;
    public static final int styleable34Index4;
    public static final int styleable51Index29;
    public static final int styleable66Index0;
    public static final int styleable69Index18;
    public static final int styleable69Index72;
    public static final int styleable8Index10;
    public static final int styleable10Index36;
    public static final int styleable28Index3;
    public static final int styleable34Index5;
    /**
     * styleable44 has five entries. styleable45 repeats two of them, 16844159 and 2130969495, but
     * at positions 1 and 2 instead of 2 and 4, so styleable44Index2 and styleable45Index1 reach
     * the same id.
     */
    public static final int styleable44Index0;
    /**
     * styleable51 has 38 entries, with fields for 1 to 29 and 32 to 37; no field names 0, 30 or
     * 31. Position 32 holds 2130969987, the entry right after the pair 2130969871, 2130969882 at
     * 30 and 31.
     */
    public static final int styleable51Index32;
    public static final int styleable66Index1;
    public static final int styleable69Index19;
    public static final int styleable69Index73;
    public static final int styleable8Index11;
    public static final int styleable10Index37;
    public static final int styleable28Index4;
    public static final int styleable34Index7;
    public static final int styleable44Index1;
    public static final int styleable51Index33;
    public static final int styleable66Index2;
    public static final int styleable69Index20;
    public static final int styleable69Index74;
    public static final int styleable8Index12;
    /**
     * styleable10 has 42 entries and a field for every position except 2 and 38, so this list
     * jumps from styleable10Index37 to this one. Position 39 holds 2130969909.
     */
    public static final int styleable10Index39;
    public static final int styleable34Index8;
    public static final int styleable44Index2;
    public static final int styleable51Index34;
    public static final int styleable69Index21;
    public static final int styleable8Index13;
    public static final int styleable10Index40;
    public static final int styleable34Index9;
    public static final int styleable44Index3;
    public static final int styleable51Index35;
    public static final int styleable67Index0;
    public static final int styleable69Index22;
    /**
     * styleable70 has three entries, 16842804, 2130969119 and 2130969120, with a field for each
     * position from 0 to 2.
     */
    public static final int styleable70Index0;
    public static final int styleable8Index14;
    public static final int styleable10Index41;
    public static final int styleable30Index0;
    public static final int styleable34Index10;
    public static final int styleable44Index4;
    public static final int styleable51Index36;
    public static final int styleable67Index1;
    public static final int styleable69Index23;
    public static final int styleable70Index1;
    public static final int styleable8Index15;
    public static final int styleable30Index1;
    public static final int styleable51Index37;
    public static final int styleable67Index2;
    public static final int styleable69Index24;
    public static final int styleable70Index2;
    public static final int styleable8Index16;
    public static final int styleable30Index2;
    public static final int styleable35Index0;
    public static final int styleable45Index0;
    public static final int styleable67Index3;
    public static final int styleable69Index25;
    public static final int styleable8Index17;
    public static final int styleable30Index3;
    public static final int styleable35Index1;
    public static final int styleable45Index1;
    public static final int styleable52Index0;
    public static final int styleable67Index4;
    public static final int styleable69Index26;
    public static final int styleable8Index18;
    /**
     * styleable13 has two entries, 2130968848 and 2130968851, and both positions have fields.
     */
    public static final int styleable13Index0;
    public static final int styleable30Index4;
    public static final int styleable35Index2;
    public static final int styleable45Index2;
    public static final int styleable67Index5;
    public static final int styleable69Index27;
    public static final int styleable8Index19;
    public static final int styleable13Index1;
    public static final int styleable30Index5;
    public static final int styleable35Index3;
    public static final int styleable67Index6;
    public static final int styleable69Index28;
    /**
     * styleable4 has 28 entries, and all positions from 0 to 27 have fields. They are declared
     * here from 22 upward first and then from 0. Position 0 holds 2130968662.
     */
    public static final int styleable4Index0;
    public static final int styleable8Index20;
    public static final int styleable30Index6;
    public static final int styleable35Index4;
    /**
     * styleable46 has three entries with fields 0 to 2; position 0 holds 2130968685.
     */
    public static final int styleable46Index0;
    public static final int styleable54Index0;
    public static final int styleable67Index7;
    public static final int styleable69Index29;
    public static final int styleable4Index1;
    public static final int styleable8Index21;
    public static final int styleable14Index0;
    public static final int styleable35Index5;
    public static final int styleable46Index1;
    public static final int styleable67Index8;
    public static final int styleable69Index30;
    public static final int styleable4Index2;
    public static final int styleable8Index22;
    public static final int styleable14Index1;
    public static final int styleable31Index0;
    public static final int styleable35Index6;
    public static final int styleable46Index2;
    public static final int styleable55Index0;
    public static final int styleable67Index9;
    public static final int styleable69Index31;
    public static final int styleable4Index3;
    /**
     * This is the last position of styleable8, holding 2130969898. The list moves from
     * styleable8Index22 straight to this one because no field names position 23.
     */
    public static final int styleable8Index24;
    public static final int styleable14Index2;
    public static final int styleable31Index1;
    public static final int styleable35Index7;
    public static final int styleable67Index10;
    public static final int styleable69Index32;
    public static final int styleable4Index4;
    public static final int styleable31Index2;
    public static final int styleable35Index8;
    /**
     * styleable47 has five entries, and each position from 0 to 4 has a field.
     */
    public static final int styleable47Index0;
    public static final int styleable67Index11;
    public static final int styleable69Index33;
    public static final int styleable4Index5;
    /**
     * styleable9 holds 11 ids that rise by one from 2130968786 to 2130968796, but only position 0
     * has a field.
     */
    public static final int styleable9Index0;
    public static final int styleable31Index3;
    public static final int styleable35Index9;
    public static final int styleable47Index1;
    public static final int styleable67Index12;
    public static final int styleable69Index34;
    public static final int styleable4Index6;
    public static final int styleable31Index4;
    public static final int styleable47Index2;
    /**
     * styleable58 has ten entries, and every position from 0 to 9 has a field.
     */
    public static final int styleable58Index0;
    public static final int styleable67Index13;
    public static final int styleable69Index35;
    public static final int styleable4Index7;
    public static final int styleable10Index0;
    public static final int styleable31Index5;
    public static final int styleable47Index3;
    public static final int styleable58Index1;
    public static final int styleable67Index14;
    public static final int styleable69Index36;
    public static final int styleable4Index8;
    public static final int styleable10Index1;
    public static final int styleable31Index6;
    public static final int styleable37Index0;
    public static final int styleable47Index4;
    public static final int styleable58Index2;
    public static final int styleable67Index15;
    public static final int styleable69Index37;
    public static final int styleable4Index9;
    /**
     * No field names position 2 of styleable10, so after styleable10Index1 the list continues
     * here. Position 3 holds 16842923.
     */
    public static final int styleable10Index3;
    public static final int styleable19Index0;
    public static final int styleable31Index7;
    public static final int styleable37Index1;
    public static final int styleable58Index3;
    public static final int styleable67Index16;
    public static final int styleable69Index38;
    public static final int styleable4Index10;
    public static final int styleable10Index4;
    public static final int styleable19Index1;
    public static final int styleable31Index8;
    public static final int styleable37Index2;
    public static final int styleable58Index4;
    public static final int styleable67Index17;
    public static final int styleable69Index39;
    public static final int styleable4Index11;
    public static final int styleable10Index5;
    public static final int styleable31Index9;
    public static final int styleable37Index3;
    public static final int styleable58Index5;
    public static final int styleable67Index18;
    public static final int styleable69Index40;
    public static final int styleable4Index12;
    public static final int styleable10Index6;
    /**
     * styleable20 has 24 entries. Its fields cover 0 to 7, 15 to 19, 22 and 23, which leaves 8 to
     * 14, 20 and 21 without a name.
     */
    public static final int styleable20Index0;
    public static final int styleable31Index10;
    public static final int styleable37Index4;
    public static final int styleable58Index6;
    public static final int styleable67Index19;
    public static final int styleable69Index41;
    public static final int styleable4Index13;
    public static final int styleable10Index7;
    public static final int styleable20Index1;
    public static final int styleable31Index11;
    /**
     * styleable37 has no field for position 5, so this one follows styleable37Index4. Position 6
     * holds 2130968797.
     */
    public static final int styleable37Index6;
    /**
     * This is the first field for styleable51; position 0 of that array, 16842931, has none.
     * Position 1 holds 16842964, the same id that opens styleable1 and styleable31.
     */
    public static final int styleable51Index1;
    public static final int styleable58Index7;
    public static final int styleable67Index20;
    public static final int styleable69Index42;
    public static final int styleable4Index14;
    public static final int styleable10Index8;
    public static final int styleable20Index2;
    public static final int styleable31Index12;
    public static final int styleable37Index7;
    public static final int styleable51Index2;
    public static final int styleable58Index8;
    public static final int styleable67Index21;
    public static final int styleable69Index43;
    public static final int styleable4Index15;
    public static final int styleable10Index9;
    public static final int styleable20Index3;
    public static final int styleable31Index13;
    public static final int styleable37Index8;
    public static final int styleable51Index3;
    public static final int styleable58Index9;
    public static final int styleable67Index22;
    public static final int styleable69Index44;
    public static final int styleable4Index16;
    public static final int styleable10Index10;
    public static final int styleable20Index4;
    public static final int styleable31Index14;
    public static final int styleable37Index9;
    public static final int styleable51Index4;
    public static final int styleable67Index23;
    public static final int styleable69Index45;
    public static final int styleable4Index17;
    public static final int styleable10Index11;
    public static final int styleable20Index5;
    public static final int styleable31Index15;
    public static final int styleable37Index10;
    public static final int styleable51Index5;
    public static final int styleable67Index24;
    public static final int styleable69Index46;
    public static final int styleable4Index18;
    public static final int styleable10Index12;
    public static final int styleable20Index6;
    public static final int styleable31Index16;
    public static final int styleable51Index6;
    /**
     * styleable60 has eight entries but fields only for positions 2 to 6. It shares its first five
     * ids with styleable8, and the two differ from position 5 on: styleable60 has 2130968994 there
     * and styleable8 has 2130968715.
     */
    public static final int styleable60Index2;
    public static final int styleable67Index25;
    public static final int styleable69Index47;
    public static final int styleable4Index19;
    public static final int styleable10Index13;
    public static final int styleable20Index7;
    public static final int styleable31Index17;
    public static final int styleable51Index7;
    public static final int styleable60Index3;
    public static final int styleable67Index26;
    public static final int styleable69Index48;
    public static final int styleable4Index20;
    public static final int styleable10Index14;
    /**
     * This field jumps from styleable20Index7 because positions 8 to 14 of styleable20 have no
     * fields. Position 15 holds 2130969287.
     */
    public static final int styleable20Index15;
    public static final int styleable31Index18;
    /**
     * styleable39 has five entries but fields only for 0 to 3. Position 4, which holds 2130969404,
     * has no field.
     */
    public static final int styleable39Index0;
    public static final int styleable51Index8;
    public static final int styleable60Index4;
    public static final int styleable69Index49;
    public static final int styleable4Index21;
    public static final int styleable10Index15;
    public static final int styleable20Index16;
    public static final int styleable31Index19;
    public static final int styleable39Index1;
    public static final int styleable51Index9;
    public static final int styleable60Index5;
    /**
     * styleable68 has one entry, 2130970138, so 0 is its only valid index.
     */
    public static final int styleable68Index0;
    public static final int styleable69Index50;
    /**
     * Each array field is final only as a reference: it cannot be pointed at another array, but
     * its elements can still be overwritten, as in styleable1[0] = x. Every reader shares that one
     * array and would see the new value. The index fields assume the contents stay exactly as the
     * static block sets them.
     */
    public static final int[] styleable1;
    public static final int[] styleable2;
    public static final int[] styleable3;
    public static final int[] styleable4;
    public static final int[] styleable5;
    public static final int[] styleable6;
    public static final int[] styleable7;
    public static final int[] styleable8;
    public static final int[] styleable9;
    public static final int[] styleable10;
    public static final int[] styleable11;
    public static final int[] styleable12;
    public static final int[] styleable13;
    public static final int[] styleable14;
    public static final int[] styleable15;
    public static final int[] styleable16;
    public static final int[] styleable17;
    public static final int[] styleable18;
    public static final int[] styleable19;
    public static final int[] styleable20;
    public static final int[] styleable21;
    public static final int[] styleable22;
    public static final int[] styleable23;
    public static final int[] styleable24;
    public static final int[] styleable25;
    public static final int[] styleable26;
    public static final int[] styleable27;
    public static final int[] styleable28;
    public static final int[] styleable29;
    public static final int[] styleable30;
    public static final int[] styleable31;
    public static final int[] styleable32;
    public static final int[] styleable33;
    public static final int[] styleable34;
    public static final int[] styleable35;
    public static final int[] styleable36;
    public static final int[] styleable37;
    public static final int[] styleable38;
    public static final int[] styleable39;
    public static final int[] styleable40;
    public static final int[] styleable41;
    public static final int[] styleable42;
    public static final int[] styleable43;
    public static final int[] styleable44;
    public static final int[] styleable45;
    public static final int[] styleable46;
    public static final int[] styleable47;
    public static final int[] styleable48;
    public static final int[] styleable49;
    public static final int[] styleable50;
    public static final int[] styleable51;
    public static final int[] styleable52;
    public static final int[] styleable53;
    public static final int[] styleable54;
    public static final int[] styleable55;
    public static final int[] styleable56;
    public static final int[] styleable57;
    public static final int[] styleable58;
    public static final int[] styleable59;
    public static final int[] styleable60;
    public static final int[] styleable61;
    public static final int[] styleable62;
    public static final int[] styleable63;
    public static final int[] styleable64;
    public static final int[] styleable65;
    public static final int[] styleable66;
    public static final int[] styleable67;
    public static final int[] styleable68;
    public static final int[] styleable69;
    public static final int[] styleable70;
    /**
     * This is the last of the 71 arrays, styleable1 through styleable71. No styleable71IndexK
     * field exists, so no position in it is named anywhere in this class.
     */
    public static final int[] styleable71;

    static {
        // The JVM runs this block once, during class initialization, which is triggered for
        // example by the first read of any static field here; other threads touching the class
        // wait until it finishes. Index fields are set first and arrays last, following the
        // declaration order above. No index value is computed from an array, so this order does
        // not change any result.
        styleable4Index22 = 22;
        styleable10Index16 = 16;
        styleable20Index17 = 17;
        styleable31Index21 = 21;
        styleable39Index2 = 2;
        styleable51Index10 = 10;
        styleable60Index6 = 6;
        styleable69Index51 = 51;
        styleable4Index23 = 23;
        styleable10Index17 = 17;
        styleable20Index18 = 18;
        styleable31Index22 = 22;
        styleable39Index3 = 3;
        styleable51Index11 = 11;
        styleable69Index0 = 0;
        styleable69Index52 = 52;
        styleable4Index24 = 24;
        styleable10Index18 = 18;
        styleable20Index19 = 19;
        styleable31Index23 = 23;
        styleable51Index12 = 12;
        styleable69Index1 = 1;
        styleable69Index53 = 53;
        styleable4Index25 = 25;
        styleable10Index19 = 19;
        styleable20Index22 = 22;
        styleable40Index0 = 0;
        styleable51Index13 = 13;
        styleable69Index2 = 2;
        styleable69Index54 = 54;
        styleable4Index26 = 26;
        styleable10Index20 = 20;
        styleable20Index23 = 23;
        styleable32Index0 = 0;
        styleable40Index1 = 1;
        styleable51Index14 = 14;
        styleable63Index0 = 0;
        styleable69Index3 = 3;
        styleable69Index55 = 55;
        styleable4Index27 = 27;
        styleable10Index21 = 21;
        styleable32Index1 = 1;
        styleable51Index15 = 15;
        styleable63Index1 = 1;
        styleable69Index4 = 4;
        styleable69Index56 = 56;
        styleable10Index22 = 22;
        styleable21Index0 = 0;
        styleable32Index2 = 2;
        styleable41Index0 = 0;
        styleable51Index16 = 16;
        styleable63Index2 = 2;
        styleable69Index5 = 5;
        styleable69Index57 = 57;
        styleable10Index23 = 23;
        styleable32Index3 = 3;
        styleable41Index1 = 1;
        styleable51Index17 = 17;
        styleable63Index3 = 3;
        styleable69Index6 = 6;
        styleable69Index58 = 58;
        styleable10Index24 = 24;
        styleable32Index4 = 4;
        styleable51Index18 = 18;
        styleable63Index4 = 4;
        styleable69Index7 = 7;
        styleable69Index59 = 59;
        styleable10Index25 = 25;
        styleable32Index5 = 5;
        styleable42Index0 = 0;
        styleable51Index19 = 19;
        styleable63Index5 = 5;
        styleable69Index8 = 8;
        styleable69Index60 = 60;
        styleable8Index0 = 0;
        styleable10Index26 = 26;
        styleable24Index0 = 0;
        styleable42Index1 = 1;
        styleable51Index20 = 20;
        styleable63Index6 = 6;
        styleable69Index9 = 9;
        styleable69Index61 = 61;
        styleable8Index1 = 1;
        styleable10Index27 = 27;
        styleable24Index1 = 1;
        styleable33Index0 = 0;
        styleable51Index21 = 21;
        styleable63Index7 = 7;
        styleable69Index10 = 10;
        styleable69Index62 = 62;
        styleable8Index2 = 2;
        styleable10Index28 = 28;
        styleable24Index2 = 2;
        styleable33Index2 = 2;
        styleable43Index0 = 0;
        styleable51Index22 = 22;
        styleable63Index8 = 8;
        styleable69Index11 = 11;
        styleable69Index65 = 65;
        styleable8Index3 = 3;
        styleable10Index29 = 29;
        styleable33Index4 = 4;
        styleable43Index1 = 1;
        styleable51Index23 = 23;
        styleable63Index9 = 9;
        styleable69Index12 = 12;
        styleable69Index66 = 66;
        styleable8Index4 = 4;
        styleable10Index30 = 30;
        styleable33Index7 = 7;
        styleable43Index2 = 2;
        styleable51Index24 = 24;
        styleable69Index13 = 13;
        styleable69Index67 = 67;
        styleable8Index5 = 5;
        styleable10Index31 = 31;
        styleable43Index3 = 3;
        styleable51Index25 = 25;
        styleable64Index0 = 0;
        styleable69Index14 = 14;
        styleable69Index68 = 68;
        styleable8Index6 = 6;
        styleable10Index32 = 32;
        styleable34Index1 = 1;
        styleable43Index4 = 4;
        styleable51Index26 = 26;
        styleable69Index15 = 15;
        styleable69Index69 = 69;
        styleable8Index7 = 7;
        styleable10Index33 = 33;
        styleable28Index0 = 0;
        styleable34Index2 = 2;
        styleable43Index5 = 5;
        styleable51Index27 = 27;
        styleable65Index0 = 0;
        styleable69Index16 = 16;
        styleable69Index70 = 70;
        styleable8Index8 = 8;
        styleable10Index34 = 34;
        styleable28Index1 = 1;
        styleable34Index3 = 3;
        styleable43Index6 = 6;
        styleable51Index28 = 28;
        styleable69Index17 = 17;
        styleable69Index71 = 71;
        styleable8Index9 = 9;
        styleable10Index35 = 35;
        styleable28Index2 = 2;
        styleable34Index4 = 4;
        styleable51Index29 = 29;
        styleable66Index0 = 0;
        styleable69Index18 = 18;
        styleable69Index72 = 72;
        styleable8Index10 = 10;
        styleable10Index36 = 36;
        styleable28Index3 = 3;
        styleable34Index5 = 5;
        styleable44Index0 = 0;
        styleable51Index32 = 32;
        styleable66Index1 = 1;
        styleable69Index19 = 19;
        styleable69Index73 = 73;
        styleable8Index11 = 11;
        styleable10Index37 = 37;
        styleable28Index4 = 4;
        styleable34Index7 = 7;
        styleable44Index1 = 1;
        styleable51Index33 = 33;
        styleable66Index2 = 2;
        styleable69Index20 = 20;
        styleable69Index74 = 74;
        styleable8Index12 = 12;
        styleable10Index39 = 39;
        styleable34Index8 = 8;
        styleable44Index2 = 2;
        styleable51Index34 = 34;
        styleable69Index21 = 21;
        styleable8Index13 = 13;
        styleable10Index40 = 40;
        styleable34Index9 = 9;
        styleable44Index3 = 3;
        styleable51Index35 = 35;
        styleable67Index0 = 0;
        styleable69Index22 = 22;
        styleable70Index0 = 0;
        styleable8Index14 = 14;
        styleable10Index41 = 41;
        styleable30Index0 = 0;
        styleable34Index10 = 10;
        styleable44Index4 = 4;
        styleable51Index36 = 36;
        styleable67Index1 = 1;
        styleable69Index23 = 23;
        styleable70Index1 = 1;
        styleable8Index15 = 15;
        styleable30Index1 = 1;
        styleable51Index37 = 37;
        styleable67Index2 = 2;
        styleable69Index24 = 24;
        styleable70Index2 = 2;
        styleable8Index16 = 16;
        styleable30Index2 = 2;
        styleable35Index0 = 0;
        styleable45Index0 = 0;
        styleable67Index3 = 3;
        styleable69Index25 = 25;
        styleable8Index17 = 17;
        styleable30Index3 = 3;
        styleable35Index1 = 1;
        styleable45Index1 = 1;
        styleable52Index0 = 0;
        styleable67Index4 = 4;
        styleable69Index26 = 26;
        styleable8Index18 = 18;
        styleable13Index0 = 0;
        styleable30Index4 = 4;
        styleable35Index2 = 2;
        styleable45Index2 = 2;
        styleable67Index5 = 5;
        styleable69Index27 = 27;
        styleable8Index19 = 19;
        styleable13Index1 = 1;
        styleable30Index5 = 5;
        styleable35Index3 = 3;
        styleable67Index6 = 6;
        styleable69Index28 = 28;
        styleable4Index0 = 0;
        styleable8Index20 = 20;
        styleable30Index6 = 6;
        styleable35Index4 = 4;
        styleable46Index0 = 0;
        styleable54Index0 = 0;
        styleable67Index7 = 7;
        styleable69Index29 = 29;
        styleable4Index1 = 1;
        styleable8Index21 = 21;
        styleable14Index0 = 0;
        styleable35Index5 = 5;
        styleable46Index1 = 1;
        styleable67Index8 = 8;
        styleable69Index30 = 30;
        styleable4Index2 = 2;
        styleable8Index22 = 22;
        styleable14Index1 = 1;
        styleable31Index0 = 0;
        styleable35Index6 = 6;
        styleable46Index2 = 2;
        styleable55Index0 = 0;
        styleable67Index9 = 9;
        styleable69Index31 = 31;
        styleable4Index3 = 3;
        styleable8Index24 = 24;
        styleable14Index2 = 2;
        styleable31Index1 = 1;
        styleable35Index7 = 7;
        styleable67Index10 = 10;
        styleable69Index32 = 32;
        styleable4Index4 = 4;
        styleable31Index2 = 2;
        styleable35Index8 = 8;
        styleable47Index0 = 0;
        styleable67Index11 = 11;
        styleable69Index33 = 33;
        styleable4Index5 = 5;
        styleable9Index0 = 0;
        styleable31Index3 = 3;
        styleable35Index9 = 9;
        styleable47Index1 = 1;
        styleable67Index12 = 12;
        styleable69Index34 = 34;
        styleable4Index6 = 6;
        styleable31Index4 = 4;
        styleable47Index2 = 2;
        styleable58Index0 = 0;
        styleable67Index13 = 13;
        styleable69Index35 = 35;
        styleable4Index7 = 7;
        styleable10Index0 = 0;
        styleable31Index5 = 5;
        styleable47Index3 = 3;
        styleable58Index1 = 1;
        styleable67Index14 = 14;
        styleable69Index36 = 36;
        styleable4Index8 = 8;
        styleable10Index1 = 1;
        styleable31Index6 = 6;
        styleable37Index0 = 0;
        styleable47Index4 = 4;
        styleable58Index2 = 2;
        styleable67Index15 = 15;
        styleable69Index37 = 37;
        styleable4Index9 = 9;
        styleable10Index3 = 3;
        styleable19Index0 = 0;
        styleable31Index7 = 7;
        styleable37Index1 = 1;
        styleable58Index3 = 3;
        styleable67Index16 = 16;
        styleable69Index38 = 38;
        styleable4Index10 = 10;
        styleable10Index4 = 4;
        styleable19Index1 = 1;
        styleable31Index8 = 8;
        styleable37Index2 = 2;
        styleable58Index4 = 4;
        styleable67Index17 = 17;
        styleable69Index39 = 39;
        styleable4Index11 = 11;
        styleable10Index5 = 5;
        styleable31Index9 = 9;
        styleable37Index3 = 3;
        styleable58Index5 = 5;
        styleable67Index18 = 18;
        styleable69Index40 = 40;
        styleable4Index12 = 12;
        styleable10Index6 = 6;
        styleable20Index0 = 0;
        styleable31Index10 = 10;
        styleable37Index4 = 4;
        styleable58Index6 = 6;
        styleable67Index19 = 19;
        styleable69Index41 = 41;
        styleable4Index13 = 13;
        styleable10Index7 = 7;
        styleable20Index1 = 1;
        styleable31Index11 = 11;
        styleable37Index6 = 6;
        styleable51Index1 = 1;
        styleable58Index7 = 7;
        styleable67Index20 = 20;
        styleable69Index42 = 42;
        styleable4Index14 = 14;
        styleable10Index8 = 8;
        styleable20Index2 = 2;
        styleable31Index12 = 12;
        styleable37Index7 = 7;
        styleable51Index2 = 2;
        styleable58Index8 = 8;
        styleable67Index21 = 21;
        styleable69Index43 = 43;
        styleable4Index15 = 15;
        styleable10Index9 = 9;
        styleable20Index3 = 3;
        styleable31Index13 = 13;
        styleable37Index8 = 8;
        styleable51Index3 = 3;
        styleable58Index9 = 9;
        styleable67Index22 = 22;
        styleable69Index44 = 44;
        styleable4Index16 = 16;
        styleable10Index10 = 10;
        styleable20Index4 = 4;
        styleable31Index14 = 14;
        styleable37Index9 = 9;
        styleable51Index4 = 4;
        styleable67Index23 = 23;
        styleable69Index45 = 45;
        styleable4Index17 = 17;
        styleable10Index11 = 11;
        styleable20Index5 = 5;
        styleable31Index15 = 15;
        styleable37Index10 = 10;
        styleable51Index5 = 5;
        styleable67Index24 = 24;
        styleable69Index46 = 46;
        styleable4Index18 = 18;
        styleable10Index12 = 12;
        styleable20Index6 = 6;
        styleable31Index16 = 16;
        styleable51Index6 = 6;
        styleable60Index2 = 2;
        styleable67Index25 = 25;
        styleable69Index47 = 47;
        styleable4Index19 = 19;
        styleable10Index13 = 13;
        styleable20Index7 = 7;
        styleable31Index17 = 17;
        styleable51Index7 = 7;
        styleable60Index3 = 3;
        styleable67Index26 = 26;
        styleable69Index48 = 48;
        styleable4Index20 = 20;
        styleable10Index14 = 14;
        styleable20Index15 = 15;
        styleable31Index18 = 18;
        styleable39Index0 = 0;
        styleable51Index8 = 8;
        styleable60Index4 = 4;
        styleable69Index49 = 49;
        styleable4Index21 = 21;
        styleable10Index15 = 15;
        styleable20Index16 = 16;
        styleable31Index19 = 19;
        styleable39Index1 = 1;
        styleable51Index9 = 9;
        styleable60Index5 = 5;
        styleable68Index0 = 0;
        styleable69Index50 = 50;
        // Nine entries in ascending order, from 16842964 to 2130969998. No index field refers to
        // this array.
        styleable1 = new int[]{16842964, 16843919, 16844096, 2130969097, 2130969135, 2130969488, 2130969489, 2130969490, 2130969998};
        styleable2 = new int[]{2130969989, 2130969990, 2130969994, 2130969995};
        styleable3 = new int[]{2130969484, 2130969485, 2130969486};
        // 28 entries; styleable4Index27 reaches the last one, 2130970276. Inserting or removing an
        // id shifts every later entry while the index fields keep their numbers. For example,
        // adding one id at position 5 moves 2130969613 from 22 to 23, yet styleable4Index22 would
        // still read position 22.
        styleable4 = new int[]{2130968662, 2130968676, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130969306, 2130969307, 2130969402, 2130969613, 2130969617, 2130969706, 2130969709, 2130970275, 2130970276};
        styleable5 = new int[]{16843065, 2130969286, 2130969332, 2130969335, 2130969340, 2130969630, 2130969899, 2130969903, 2130970225, 2130970228, 2130970245, 2130970287, 2130970293, 2130970295, 2130970296, 2130970297};
        styleable6 = new int[]{2130968632, 2130968685, 2130969097, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969290, 2130969623, 2130969695, 2130969724, 2130969726, 2130969727, 2130969823};
        styleable7 = new int[]{16843072, 2130968948, 2130969362, 2130969871, 2130969882};
        // 25 entries at positions 0 to 24. The ids 2130969724, 2130969726 and 2130969727 appear
        // here at 18 to 20, in styleable6 at 13 to 15 and in styleable25 at 4 to 6, so each array
        // needs its own index for them.
        styleable8 = new int[]{16843039, 16843040, 16843840, 2130968685, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968721, 2130968722, 2130968723, 2130968724, 2130969271, 2130969548, 2130969549, 2130969552, 2130969724, 2130969726, 2130969727, 2130969731, 2130969871, 2130969882, 2130969898};
        styleable9 = new int[]{2130968786, 2130968787, 2130968788, 2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130968794, 2130968795, 2130968796};
        // 42 entries, with the last reached by styleable10Index41. The two positions without
        // fields, 2 and 38, hold 16842904 and 2130969882.
        styleable10 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968808, 2130968809, 2130968813, 2130968814, 2130968817, 2130968818, 2130968819, 2130968821, 2130968822, 2130968823, 2130968824, 2130968825, 2130968826, 2130968827, 2130968832, 2130968833, 2130968834, 2130968836, 2130968852, 2130968853, 2130968854, 2130968855, 2130968856, 2130968857, 2130968858, 2130969121, 2130969287, 2130969310, 2130969316, 2130969831, 2130969871, 2130969882, 2130969909, 2130970133, 2130970148};
        styleable11 = new int[]{2130968807, 2130968828, 2130968829, 2130968830, 2130969868, 2130969937, 2130969939};
        styleable12 = new int[]{2130969331, 2130969334, 2130969336, 2130969338, 2130969339};
        styleable13 = new int[]{2130968848, 2130968851};
        // Three entries. The id at position 1, 2130969585, is the only entry of styleable52, so
        // styleable14Index1 and styleable52Index0 lead to the same value.
        styleable14 = new int[]{2130968849, 2130969585, 2130969869};
        styleable15 = new int[]{2130968864, 2130968865, 2130968866, 2130968867, 2130968868, 2130968869, 2130968989, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969168, 2130969261, 2130969616, 2130969843, 2130969845, 2130969999, 2130970012, 2130970014, 2130970187, 2130970189, 2130970190, 2130970197, 2130970198, 2130970202, 2130970205};
        styleable16 = new int[]{2130969415, 2130969416};
        styleable17 = new int[]{2130968685, 2130969724, 2130969731};
        styleable18 = new int[]{2130968863, 2130969097, 2130969158, 2130969159, 2130969287, 2130969909, 2130969926};
        styleable19 = new int[]{2130968712, 2130968713};
        styleable20 = new int[]{16842766, 2130968685, 2130968686, 2130968729, 2130969097, 2130969121, 2130969176, 2130969177, 2130969183, 2130969184, 2130969185, 2130969187, 2130969191, 2130969192, 2130969193, 2130969287, 2130969308, 2130969615, 2130969792, 2130969831, 2130969871, 2130969882, 2130969909, 2130970264};
        // A one-element array: styleable21Index0 is its only valid index, and reading any other
        // position throws ArrayIndexOutOfBoundsException.
        styleable21 = new int[]{2130968712};
        styleable22 = new int[]{2130968685, 2130969545, 2130969548, 2130969549, 2130969552};
        styleable23 = new int[]{2130969303, 2130969497};
        styleable24 = new int[]{16843017, 16843264, 2130969263};
        styleable25 = new int[]{2130969545, 2130969548, 2130969549, 2130969552, 2130969724, 2130969726, 2130969727, 2130969729, 2130969731};
        styleable26 = new int[]{2130969330, 2130969337, 2130970241, 2130970243, 2130970244};
        styleable27 = new int[]{2130968956, 2130968957, 2130968972, 2130969335, 2130969339};
        styleable28 = new int[]{2130968677, 2130968678, 2130968679, 2130968680, 2130968685};
        styleable29 = new int[]{2130969554, 2130969555, 2130969556, 2130969557, 2130969558, 2130969559};
        styleable30 = new int[]{16843296, 16843916, 2130969087, 2130969932, 2130969933, 2130969934, 2130969935};
        // 24 entries at positions 0 to 23. The only position without a field is 20, which holds
        // 2130969882. styleable31Index23 reaches the last entry, 2130970204.
        styleable31 = new int[]{16842964, 16843014, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968685, 2130968686, 2130969000, 2130969097, 2130969309, 2130969311, 2130969313, 2130969314, 2130969317, 2130969318, 2130969717, 2130969831, 2130969871, 2130969882, 2130970002, 2130970004, 2130970204};
        styleable32 = new int[]{16842766, 16843027, 2130968770, 2130969343, 2130969871, 2130969882};
        styleable33 = new int[]{16842766, 16843027, 2130968806, 2130969343, 2130969868, 2130969871, 2130969882, 2130969939};
        styleable34 = new int[]{16843277, 2130968685, 2130969034, 2130969035, 2130969036, 2130969037, 2130969703, 2130969810, 2130970314, 2130970315, 2130970316};
        styleable35 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969359, 2130969373, 2130969374, 2130969381, 2130969382, 2130969387};
        styleable36 = new int[]{16843237, 2130968781, 2130968808, 2130968810, 2130968811, 2130968812, 2130968813, 2130969831, 2130969871, 2130969882, 2130969991, 2130970002, 2130970004};
        styleable37 = new int[]{16843015, 2130968762, 2130968764, 2130968766, 2130968767, 2130968773, 2130968797, 2130968815, 2130969124, 2130969131, 2130970267};
        styleable38 = new int[]{2130969992, 2130969993};
        styleable39 = new int[]{2130969060, 2130969062, 2130969063, 2130969065, 2130969404};
        styleable40 = new int[]{2130968773, 2130970267};
        styleable41 = new int[]{2130969871, 2130969882};
        styleable42 = new int[]{2130969029, 2130970001};
        styleable43 = new int[]{2130970158, 2130970159, 2130970160, 2130970161, 2130970230, 2130970231, 2130970232};
        styleable44 = new int[]{16843958, 16844144, 16844159, 2130969259, 2130969495};
        styleable45 = new int[]{16842804, 16844159, 2130969495};
        styleable46 = new int[]{2130968685, 2130968850, 2130969392};
        styleable47 = new int[]{2130969517, 2130969519, 2130969695, 2130970013, 2130970188};
        styleable48 = new int[]{16843093, 16843097, 16843173, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969143, 2130969157, 2130969547, 2130969871};
        styleable49 = new int[]{2130968623, 2130968685, 2130969097, 2130969304, 2130969305, 2130969312, 2130969357, 2130969358, 2130969360, 2130969363, 2130969365, 2130969366, 2130969370, 2130969371, 2130969372, 2130969384, 2130969385, 2130969386, 2130969387, 2130969396, 2130969397, 2130969401, 2130969620, 2130969622};
        styleable50 = new int[]{2130968862, 2130968981, 2130969135, 2130969142, 2130969144, 2130969145, 2130969279, 2130969280, 2130969368, 2130969380, 2130969624, 2130969724, 2130969729, 2130969731, 2130969847, 2130969871, 2130969882, 2130970010};
        // 38 entries at positions 0 to 37. Nothing here ties a field to its array by type, so
        // styleable51[styleable69Index74] compiles. It then throws ArrayIndexOutOfBoundsException,
        // because 74 is past this array's end.
        styleable51 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968735, 2130969062, 2130969063, 2130969085, 2130969097, 2130969118, 2130969279, 2130969358, 2130969361, 2130969364, 2130969365, 2130969366, 2130969367, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969383, 2130969385, 2130969387, 2130969388, 2130969622, 2130969871, 2130969882, 2130969987, 2130970006, 2130970007, 2130970008, 2130970009, 2130970216};
        styleable52 = new int[]{2130969585};
        styleable53 = new int[]{2130969631, 2130970271};
        styleable54 = new int[]{2130969344};
        styleable55 = new int[]{2130968720};
        styleable56 = new int[]{16842804, 16843039, 16843087, 16843088, 2130968685, 2130969039, 2130969041, 2130969097, 2130969262, 2130969288, 2130969488, 2130969489, 2130969695, 2130970002, 2130970004, 2130970130, 2130970186};
        styleable57 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968649, 2130968650, 2130968665, 2130968674, 2130968685, 2130968852, 2130968947, 2130969040, 2130969273, 2130969279, 2130969288, 2130969319, 2130969408, 2130969806, 2130969807, 2130969853, 2130969854, 2130969855, 2130970011, 2130970023, 2130970266, 2130970284};
        styleable58 = new int[]{2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005};
        styleable59 = new int[]{2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130969871, 2130969882, 2130970002, 2130970004};
        // Eight entries. Positions 0, 1 and 7, which hold 16843039, 16843040 and 2130969882, have
        // no index fields.
        styleable60 = new int[]{16843039, 16843040, 16843840, 2130968685, 2130968714, 2130968994, 2130969871, 2130969882};
        styleable61 = new int[]{16842766, 16842788, 16842948, 16843078, 16843486, 16843487, 2130968798, 2130969277, 2130969278, 2130969395, 2130969399, 2130969632, 2130970155, 2130970156, 2130970157, 2130970162, 2130970163, 2130970164, 2130970168, 2130970169, 2130970170, 2130970171, 2130970172, 2130970177, 2130970178, 2130970180, 2130970181, 2130970225, 2130970226, 2130970227, 2130970229, 2130970233, 2130970234, 2130970235, 2130970236, 2130970237, 2130970238, 2130970239, 2130970240, 2130970242, 2130970244};
        styleable62 = new int[]{2130969942, 2130969943, 2130969944};
        styleable63 = new int[]{16843039, 2130968621, 2130968653, 2130968681, 2130968685, 2130968686, 2130969097, 2130969611, 2130969871, 2130969882};
        styleable64 = new int[]{2130970299};
        styleable65 = new int[]{2130970267};
        styleable66 = new int[]{16842754, 16842994, 16843087};
        // 27 entries, each position from 0 to 26 has a field. The ids rise by one from 2130970036
        // to 2130970057, so position k holds 2130970036 + k only for k up to 21. After that the
        // step changes: position 22 holds 2130970059.
        styleable67 = new int[]{2130970036, 2130970037, 2130970038, 2130970039, 2130970040, 2130970041, 2130970042, 2130970043, 2130970044, 2130970045, 2130970046, 2130970047, 2130970048, 2130970049, 2130970050, 2130970051, 2130970052, 2130970053, 2130970054, 2130970055, 2130970056, 2130970057, 2130970059, 2130970060, 2130970062, 2130970063, 2130970064};
        styleable68 = new int[]{2130970138};
        // 75 entries, the longest array here, rising strictly from 16842766 to 2130970022.
        // styleable69Index74 is the last valid index.
        styleable69 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968743, 2130968744, 2130968745, 2130968746, 2130968747, 2130968748, 2130968749, 2130968750, 2130968751, 2130968752, 2130968753, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969015, 2130969016, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969132, 2130969133, 2130969141, 2130969282, 2130969283, 2130969284, 2130969285, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969735, 2130969736, 2130969737, 2130969738, 2130969739, 2130969751, 2130969752, 2130969753, 2130969788, 2130969789, 2130969790, 2130969871, 2130969882, 2130969980, 2130969981, 2130969982, 2130969983, 2130969984, 2130969985, 2130969986, 2130970020, 2130970021, 2130970022};
        styleable70 = new int[]{16842804, 2130969119, 2130969120};
        // Nine entries. Position 7 holds 2130968685, the same id styleable28 keeps at position 4
        // and names with styleable28Index4.
        styleable71 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968685, 2130969908};
    }
}
