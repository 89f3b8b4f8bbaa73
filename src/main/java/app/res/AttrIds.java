/*
 * Holds fixed tables of integer attribute ids as public static int arrays, together with int
 * constants giving positions inside some of those arrays. Both kinds of field are set once, in the
 * static initializer, when the class is first initialized, and are never reassigned afterwards. A
 * reader picks an array, then uses the matching position constant to find one id in it; a constant
 * named after array X with suffix IndexN holds N and is meaningful only for X. Several arrays
 * share a name prefix or whole runs of ids, so the length in the name and the exact field name are
 * what tell them apart.
 */
package app.res;

// Attribute id arrays, each named after its first attribute id (hex) and its length,
// followed by the index constants into those arrays.
public final class AttrIds {
    /**
     * Each array name gives its first element in hex and its length: 0x7f04004a is 2130968650, the
     * first of these 29 ids. The same decimal-to-hex check works for every array below; 0x01010034
     * is 16842804, the first element of every array named 01010034. Each field is final, so the
     * reference never changes, but the elements of the array can still be written. Because one
     * instance is shared by all readers, a write to an element through any reference is seen by
     * every other user of that field.
     */
    public static final int[] attrIds7f04004aOf29;
    /**
     * Holds the single id 16842931. That id is also the first element of attrIds010100b3Of4,
     * attrIds010100b3Of7 and attrIds010100b3Of35, but each of these is a separate array, so the
     * four must not be treated as interchangeable.
     */
    public static final int[] attrIds010100b3Of1;
    public static final int[] attrIds0101013fOf1;
    /**
     * Has length 0, so it contains no ids, and reading any index from it throws
     * ArrayIndexOutOfBoundsException. otherEmptyAttrIds is built by a second new int[0], so the
     * two have equal contents yet are distinct objects, and comparing them with == gives false.
     */
    public static final int[] emptyAttrIds;
    /**
     * Shares its first two ids, 2130968650 and 2130968657, with attrIds7f04004aOf29, but its third
     * id is 2130968799, while Of29 continues with 2130968658. A prefix shared by two names
     * therefore says nothing about the elements after the first one.
     */
    public static final int[] attrIds7f04004aOf6;
    public static final int[] attrIds7f04019cOf2;
    public static final int[] attrIds010100f2Of8;
    /**
     * Has the same six ids, in the same order, as otherAttrIds0101011cOf6. They are two separate
     * arrays, so a write to an element of one does not show in the other.
     */
    public static final int[] attrIds0101011cOf6;
    /**
     * Both this array and otherAttrIds010100d0Of2 start with 16842960, but their second ids
     * differ: 16843161 here and 2130968860 in the other. Choosing the wrong one of the pair
     * changes which id sits at position 1.
     */
    public static final int[] attrIds010100d0Of2;
    public static final int[] attrIds01010199Of4;
    public static final int[] attrIds010100d4Of8;
    public static final int[] attrIds7f0403e9Of4;
    public static final int[] attrIds7f0402a3Of3;
    public static final int[] otherEmptyAttrIds;
    public static final int[] attrIds01010119Of4;
    public static final int[] attrIds01010142Of4;
    public static final int[] attrIds01010034Of7;
    /**
     * Arrays named 01010034 come in lengths 3, 7, 8, 22 and 42, plus a second length-3 array. All
     * of them start with 16842804, and they diverge from position 1 onward.
     */
    public static final int[] attrIds01010034Of22;
    /**
     * The longest table, with 127 ids. No position constant in this class is named after it.
     */
    public static final int[] attrIds01010057Of127;
    public static final int[] attrIds7f04004bOf12;
    public static final int[] attrIds01010139Of9;
    public static final int[] attrIds7f040053Of16;
    public static final int[] attrIds01010140Of2;
    public static final int[] attrIds0101011fOf22;
    public static final int[] attrIds7f040033Of1;
    public static final int[] attrIds7f040385Of2;
    public static final int[] attrIds0101013fOf13;
    public static final int[] attrIds01010108Of4;
    /**
     * Has position constants declared below. For example, attrIds01010034Of42Index18 is 18, and
     * element 18 here is 2130968765. The constants cover positions 0, 1, 3 to 37, and 39 to 41.
     */
    public static final int[] attrIds01010034Of42;
    public static final int[] attrIds7f0400abOf7;
    public static final int[] attrIds7f040223Of3;
    public static final int[] attrIds7f0400d4Of2;
    public static final int[] attrIds7f0400d5Of3;
    public static final int[] attrIds7f0400e3Of24;
    public static final int[] attrIds7f04025dOf2;
    public static final int[] attrIds010101a5Of5;
    public static final int[] attrIds01010107Of4;
    /**
     * This array, attrIds010100c4Of115, attrIds010100c4Of122 and attrIds010100c4Of76 all begin
     * with 16842948 and share long runs of ids. The lengths and a few elements differ, though, so
     * the same id can sit at a different position in each of them.
     */
    public static final int[] attrIds010100c4Of124;
    public static final int[] attrIds010100c4Of115;
    public static final int[] attrIds7f04011dOf2;
    public static final int[] attrIds010100c4Of122;
    public static final int[] attrIds7f04024dOf2;
    public static final int[] attrIds010100b3Of7;
    public static final int[] attrIds7f040041Of11;
    public static final int[] attrIds7f04003fOf8;
    public static final int[] attrIds7f040182Of1;
    public static final int[] attrIds7f0400e2Of6;
    public static final int[] attrIds7f04005fOf2;
    /**
     * Arrays named 0101000e come in lengths 6, 17, 22 and 67, and all four start with 16842766.
     * Only the length-67 array has position constants.
     */
    public static final int[] attrIds0101000eOf17;
    public static final int[] attrIds7f04005fOf1;
    public static final int[] attrIds7f040242Of2;
    public static final int[] attrIds7f0401e5Of7;
    public static final int[] attrIds01010532Of10;
    public static final int[] attrIds01010109Of3;
    public static final int[] attrIds01010003Of3;
    public static final int[] attrIds01010003Of2;
    public static final int[] attrIds0101019dOf12;
    public static final int[] attrIds010101a5Of2;
    public static final int[] attrIds7f040036Of14;
    public static final int[] attrIds7f0402c2Of7;
    /**
     * The three arrays whose names start with 0101031f, this one and the two Of21 arrays, have the
     * same first id but different contents. This one has 19 ids and also contains 16843552 and
     * 16843553, which the Of21 arrays skip.
     */
    public static final int[] attrIds0101031fOf19;
    /**
     * Differs from otherAttrIds0101031fOf21 only in its last five positions: 2130969811 to
     * 2130969815 here, against 2130969810 to 2130969814 there. Ids before position 16 agree
     * between the two.
     */
    public static final int[] attrIds0101031fOf21;
    public static final int[] attrIds7f040143Of12;
    public static final int[] otherAttrIds0101031fOf21;
    public static final int[] attrIds7f0401f1Of13;
    public static final int[] attrIds010100c4Of76;
    public static final int[] attrIds010100afOf9;
    public static final int[] attrIds010100b3Of4;
    public static final int[] attrIds7f040220Of2;
    public static final int[] attrIds010102acOf2;
    public static final int[] attrIds7f04004cOf4;
    public static final int[] attrIds7f0402c5Of6;
    public static final int[] attrIds01010220Of6;
    public static final int[] attrIds010100d4Of22;
    public static final int[] attrIds7f0400aaOf3;
    public static final int[] attrIds0101020dOf10;
    public static final int[] attrIds010101b7Of10;
    public static final int[] attrIds010101e5Of13;
    public static final int[] attrIds01010107Of11;
    public static final int[] attrIds7f0403ecOf2;
    public static final int[] attrIds7f040161Of5;
    public static final int[] attrIds7f040090Of2;
    public static final int[] attrIds7f0403adOf2;
    public static final int[] attrIds7f04046fOf6;
    public static final int[] attrIds010104b6Of3;
    public static final int[] attrIds01010034Of3;
    public static final int[] attrIds7f0400d6Of2;
    public static final int[] attrIds7f0402beOf5;
    public static final int[] attrIds0101000eOf6;
    public static final int[] attrIds01010002Of23;
    public static final int[] attrIds010100aeOf9;
    public static final int[] attrIds7f040304Of6;
    public static final int[] attrIds7f040038Of10;
    public static final int[] attrIds7f040348Of2;
    public static final int[] attrIds7f04003cOf6;
    public static final int[] attrIds7f040154Of2;
    public static final int[] attrIds7f040427Of3;
    public static final int[] attrIds01010155Of5;
    public static final int[] attrIds7f040053Of14;
    public static final int[] attrIds7f0401fbOf5;
    public static final int[] attrIds010100b3Of35;
    public static final int[] attrIds7f0400d3Of2;
    public static final int[] attrIds7f040042Of19;
    public static final int[] attrIds01010176Of3;
    public static final int[] attrIds7f0403e8Of1;
    public static final int[] attrIds010100dcOf5;
    public static final int[] attrIds7f0402e1Of1;
    public static final int[] attrIds7f040301Of2;
    public static final int[] attrIds7f040350Of2;
    public static final int[] attrIds010100c4Of12;
    public static final int[] attrIds7f040228Of1;
    public static final int[] attrIds7f040066Of1;
    public static final int[] attrIds010100daOf17;
    public static final int[] attrIds7f040130Of10;
    public static final int[] attrIds7f040125Of11;
    public static final int[] attrIds0101000eOf22;
    public static final int[] attrIds7f0403ceOf3;
    public static final int[] attrIds0101011fOf10;
    public static final int[] attrIds010100b2Of5;
    public static final int[] otherAttrIds010100d0Of2;
    public static final int[] otherAttrIds0101011cOf6;
    public static final int[] attrIds01010199Of1;
    public static final int[] attrIds7f040157Of1;
    public static final int[] attrIds01010124Of14;
    public static final int[] attrIds7f0404c6Of1;
    public static final int[] attrIds01010002Of3;
    public static final int[] attrIds7f040409Of26;
    public static final int[] attrIds01010095Of16;
    public static final int[] attrIds7f04045cOf1;
    /**
     * Has position constants for positions 0 to 56 and 59 to 66. Positions 57 and 58 hold
     * 2130969517 and 2130969525, the same two ids that make up attrIds7f0403adOf2.
     */
    public static final int[] attrIds0101000eOf67;
    public static final int[] otherAttrIds01010034Of3;
    public static final int[] attrIds010100afOf30;
    public static final int[] attrIds01010034Of8;
    public static final int[] attrIds01010320Of12;
    public static final int[] attrIds010100d0Of11;
    public static final int[] attrIds7f04011cOf5;
    public static final int[] attrIds01010000Of5;
    public static final int[] attrIds010100d4Of3;
    public static final int[] attrIds010100c4Of1;
    /**
     * The last array field. The remaining fields are int positions rather than arrays.
     */
    public static final int[] attrIds010100d0Of3;
    /**
     * Each IndexN constant holds N, a position in the array whose name it carries. The constants
     * are assigned in the static block instead of with an initializer, so under Java's rules they
     * are not constant variables. Their values are read at run time rather than copied into other
     * classes when those are compiled, and they cannot be used as switch case labels.
     */
    public static final int attrIds01010139Of9Index3;
    /**
     * Holds 18, which is valid only as a position in attrIds01010034Of42 (length 42). Used on a
     * shorter array such as attrIds01010034Of22 it still lands in range, but on a different id; on
     * attrIds01010034Of3 it throws ArrayIndexOutOfBoundsException.
     */
    public static final int attrIds01010034Of42Index18;
    public static final int attrIds010100d4Of22Index19;
    public static final int attrIds0101011fOf10Index2;
    public static final int attrIds0101000eOf67Index18;
    public static final int attrIds01010139Of9Index4;
    public static final int attrIds01010034Of42Index19;
    public static final int attrIds010100d4Of22Index20;
    /**
     * Indexes attrIds01010034Of3. The separate constants otherAttrIds01010034Of3Index0 to Index2
     * index the other length-3 array, whose positions 1 and 2 hold different ids.
     */
    public static final int attrIds01010034Of3Index0;
    public static final int attrIds0101011fOf10Index3;
    public static final int attrIds0101000eOf67Index19;
    public static final int attrIds01010139Of9Index5;
    public static final int attrIds01010034Of42Index20;
    public static final int attrIds010100d4Of22Index21;
    public static final int attrIds01010034Of3Index1;
    public static final int attrIds0101011fOf10Index4;
    public static final int attrIds0101000eOf67Index20;
    public static final int attrIds01010139Of9Index6;
    public static final int attrIds01010034Of42Index21;
    public static final int attrIds01010034Of3Index2;
    public static final int attrIds0101011fOf10Index5;
    public static final int attrIds0101000eOf67Index21;
    public static final int attrIds01010139Of9Index7;
    public static final int attrIds01010034Of42Index22;
    /**
     * Constants 0, 1 and 2 together cover every position of attrIds01010109Of3, whose ids are
     * 16843017, 16843264 and 2130969072.
     */
    public static final int attrIds01010109Of3Index0;
    public static final int attrIds7f0400aaOf3Index0;
    public static final int attrIds0101011fOf10Index6;
    public static final int attrIds0101000eOf67Index22;
    public static final int attrIds01010139Of9Index8;
    public static final int attrIds01010034Of42Index23;
    public static final int attrIds01010109Of3Index1;
    public static final int attrIds7f0400aaOf3Index1;
    /**
     * Covers both positions of attrIds7f0400d6Of2, which holds 2130968790 and 2130969164.
     */
    public static final int attrIds7f0400d6Of2Index0;
    public static final int attrIds0101011fOf10Index7;
    public static final int attrIds0101000eOf67Index23;
    public static final int attrIds01010034Of42Index24;
    public static final int attrIds01010109Of3Index2;
    public static final int attrIds7f0400aaOf3Index2;
    public static final int attrIds7f0400d6Of2Index1;
    public static final int attrIds0101011fOf10Index8;
    public static final int attrIds0101000eOf67Index24;
    public static final int attrIds01010034Of42Index25;
    public static final int attrIds0101011fOf10Index9;
    public static final int attrIds0101000eOf67Index25;
    public static final int attrIds01010034Of42Index26;
    /**
     * Constants for attrIds0101020dOf10 cover positions 1 to 4 and 6 to 9. Position 1 holds
     * 2130968912.
     */
    public static final int attrIds0101020dOf10Index1;
    public static final int attrIds0101000eOf67Index26;
    /**
     * Constants for attrIds0101011fOf22 run from 0 to 20, leaving out position 21, the last one.
     * Positions 16 to 18 hold 2130969425, 2130969427 and 2130969428; in attrIds7f0402c2Of7 the
     * same three ids sit at positions 3 to 5.
     */
    public static final int attrIds0101011fOf22Index0;
    public static final int attrIds01010034Of42Index27;
    public static final int attrIds0101020dOf10Index2;
    public static final int attrIds0101000eOf67Index27;
    public static final int attrIds0101011fOf22Index1;
    public static final int attrIds01010034Of42Index28;
    public static final int attrIds0101020dOf10Index3;
    public static final int attrIds0101000eOf67Index28;
    public static final int attrIds0101011fOf22Index2;
    public static final int attrIds01010034Of42Index29;
    public static final int attrIds0101020dOf10Index4;
    public static final int attrIds0101000eOf67Index29;
    public static final int attrIds0101011fOf22Index3;
    public static final int attrIds01010034Of42Index30;
    public static final int attrIds0101020dOf10Index6;
    public static final int attrIds0101000eOf67Index30;
    public static final int attrIds0101011fOf22Index4;
    public static final int attrIds01010034Of42Index31;
    public static final int attrIds0101020dOf10Index7;
    public static final int attrIds0101000eOf67Index31;
    public static final int attrIds0101011fOf22Index5;
    public static final int attrIds01010034Of42Index32;
    public static final int attrIds0101020dOf10Index8;
    public static final int attrIds0101000eOf67Index32;
    public static final int attrIds0101011fOf22Index6;
    public static final int attrIds01010034Of42Index33;
    public static final int attrIds0101020dOf10Index9;
    public static final int attrIds0101000eOf67Index33;
    public static final int attrIds0101011fOf22Index7;
    public static final int attrIds01010034Of42Index34;
    public static final int attrIds0101000eOf67Index34;
    public static final int attrIds0101011fOf22Index8;
    public static final int attrIds01010034Of42Index35;
    /**
     * Constants 0 to 9 cover all ten positions of attrIds010101b7Of10. Its first four ids,
     * 16843191 to 16843194, also appear at positions 1 to 4 of attrIds010100d4Of22.
     */
    public static final int attrIds010101b7Of10Index0;
    public static final int attrIds0101000eOf67Index35;
    public static final int attrIds0101011fOf22Index9;
    public static final int attrIds01010034Of42Index36;
    public static final int attrIds010101b7Of10Index1;
    /**
     * Constants for attrIds01010095Of16 cover positions 0 to 10, 12 and 14. For example, position
     * 12 holds 2130969060.
     */
    public static final int attrIds01010095Of16Index0;
    public static final int attrIds0101000eOf67Index36;
    public static final int attrIds0101011fOf22Index10;
    public static final int attrIds01010034Of42Index37;
    public static final int attrIds010101b7Of10Index2;
    public static final int attrIds01010095Of16Index1;
    public static final int attrIds0101000eOf67Index37;
    public static final int attrIds0101011fOf22Index11;
    public static final int attrIds01010034Of42Index39;
    public static final int attrIds010101b7Of10Index3;
    public static final int attrIds01010095Of16Index2;
    public static final int attrIds0101000eOf67Index38;
    public static final int attrIds0101011fOf22Index12;
    public static final int attrIds01010034Of42Index40;
    public static final int attrIds010101b7Of10Index4;
    public static final int attrIds01010095Of16Index3;
    public static final int attrIds0101000eOf67Index39;
    public static final int attrIds0101011fOf22Index13;
    public static final int attrIds01010034Of42Index41;
    /**
     * Covers both positions of attrIds7f040220Of2, which holds 2130969120 and 2130969124.
     */
    public static final int attrIds7f040220Of2Index0;
    public static final int attrIds010101b7Of10Index5;
    public static final int attrIds01010095Of16Index4;
    public static final int attrIds0101000eOf67Index40;
    public static final int attrIds0101011fOf22Index14;
    public static final int attrIds7f040220Of2Index1;
    public static final int attrIds010101b7Of10Index6;
    public static final int attrIds01010095Of16Index5;
    public static final int attrIds0101000eOf67Index41;
    public static final int attrIds0101011fOf22Index15;
    public static final int attrIds010101b7Of10Index7;
    public static final int attrIds01010095Of16Index6;
    public static final int attrIds0101000eOf67Index42;
    public static final int attrIds0101011fOf22Index16;
    public static final int attrIds010101b7Of10Index8;
    public static final int attrIds01010095Of16Index7;
    public static final int attrIds0101000eOf67Index43;
    public static final int attrIds0101011fOf22Index17;
    /**
     * Covers both positions of attrIds7f0400d4Of2, which holds 2130968788 and 2130968791.
     */
    public static final int attrIds7f0400d4Of2Index0;
    public static final int attrIds010101b7Of10Index9;
    public static final int attrIds01010095Of16Index8;
    public static final int attrIds0101000eOf67Index44;
    public static final int attrIds0101011fOf22Index18;
    public static final int attrIds7f0400d4Of2Index1;
    /**
     * attrIds7f0402e1Of1 has length 1, so 0 is its only valid position; it holds 2130969313. The
     * same id is also element 1 of attrIds7f0400d5Of3.
     */
    public static final int attrIds7f0402e1Of1Index0;
    public static final int attrIds01010095Of16Index9;
    public static final int attrIds0101000eOf67Index45;
    public static final int attrIds0101011fOf22Index19;
    /**
     * Constants 0 to 5 cover all six positions of attrIds01010220Of6. Position 0 holds 16843296,
     * which is also element 2 of attrIds010100daOf17.
     */
    public static final int attrIds01010220Of6Index0;
    public static final int attrIds01010095Of16Index10;
    public static final int attrIds0101000eOf67Index46;
    public static final int attrIds0101011fOf22Index20;
    /**
     * Covers all three positions of attrIds7f0400d5Of3, which holds 2130968789, 2130969313 and
     * 2130969515.
     */
    public static final int attrIds7f0400d5Of3Index0;
    public static final int attrIds01010220Of6Index1;
    /**
     * Constants for attrIds01010107Of11 cover positions 0 to 4 and 6 to 10. Position 10 holds
     * 2130969798, the same id that makes up the whole of attrIds7f0404c6Of1.
     */
    public static final int attrIds01010107Of11Index0;
    public static final int attrIds01010095Of16Index12;
    public static final int attrIds0101000eOf67Index47;
    public static final int attrIds7f0400d5Of3Index1;
    public static final int attrIds01010220Of6Index2;
    public static final int attrIds01010107Of11Index1;
    public static final int attrIds01010095Of16Index14;
    public static final int attrIds0101000eOf67Index48;
    public static final int attrIds7f0400d5Of3Index2;
    public static final int attrIds01010220Of6Index3;
    public static final int attrIds01010107Of11Index2;
    public static final int attrIds0101000eOf67Index49;
    public static final int attrIds01010220Of6Index4;
    public static final int attrIds01010107Of11Index3;
    public static final int attrIds7f04045cOf1Index0;
    public static final int attrIds0101000eOf67Index50;
    public static final int attrIds01010220Of6Index5;
    public static final int attrIds01010107Of11Index4;
    public static final int attrIds7f040066Of1Index0;
    public static final int attrIds0101000eOf67Index51;
    public static final int attrIds01010107Of11Index6;
    /**
     * Worked example for attrIds0101000eOf67: Index0 is 0 and selects 16842766, while Index66 is
     * 66 and selects 2130969603, the last element.
     */
    public static final int attrIds0101000eOf67Index0;
    public static final int attrIds0101000eOf67Index52;
    /**
     * Index0 and Index1 select 16842804 and 16842901 in attrIds01010034Of42. The next constant is
     * Index3, which selects 16842923.
     */
    public static final int attrIds01010034Of42Index0;
    /**
     * Constants for attrIds010100d4Of22 cover positions 0 to 16 and 19 to 21. Index19 selects
     * 2130969588 and Index21 selects 2130969744.
     */
    public static final int attrIds010100d4Of22Index0;
    public static final int attrIds01010107Of11Index7;
    public static final int attrIds0101000eOf67Index1;
    public static final int attrIds0101000eOf67Index53;
    public static final int attrIds01010034Of42Index1;
    public static final int attrIds010100d4Of22Index1;
    public static final int attrIds01010107Of11Index8;
    /**
     * Constants 0 to 9 cover all ten positions of attrIds7f040130Of10, whose ids run from
     * 2130968880 to 2130968890 with 2130968885 absent.
     */
    public static final int attrIds7f040130Of10Index0;
    public static final int attrIds0101000eOf67Index2;
    public static final int attrIds0101000eOf67Index54;
    public static final int attrIds01010034Of42Index3;
    public static final int attrIds010100d4Of22Index2;
    public static final int attrIds01010107Of11Index9;
    public static final int attrIds7f040130Of10Index1;
    public static final int attrIds0101000eOf67Index3;
    public static final int attrIds0101000eOf67Index55;
    public static final int attrIds01010034Of42Index4;
    public static final int attrIds010100d4Of22Index3;
    public static final int attrIds01010107Of11Index10;
    public static final int attrIds7f040130Of10Index2;
    public static final int attrIds0101000eOf67Index4;
    public static final int attrIds0101000eOf67Index56;
    /**
     * Covers all three positions of attrIds7f0402a3Of3, whose ids, 2130969251 to 2130969253, are
     * consecutive.
     */
    public static final int attrIds7f0402a3Of3Index0;
    public static final int attrIds01010034Of42Index5;
    public static final int attrIds010100d4Of22Index4;
    public static final int attrIds7f040130Of10Index3;
    public static final int attrIds0101000eOf67Index5;
    public static final int attrIds0101000eOf67Index59;
    public static final int attrIds7f0402a3Of3Index1;
    public static final int attrIds01010034Of42Index6;
    public static final int attrIds010100d4Of22Index5;
    public static final int attrIds7f040130Of10Index4;
    public static final int attrIds0101000eOf67Index6;
    public static final int attrIds0101000eOf67Index60;
    public static final int attrIds7f0402a3Of3Index2;
    public static final int attrIds01010034Of42Index7;
    public static final int attrIds010100d4Of22Index6;
    public static final int attrIds7f040130Of10Index5;
    public static final int attrIds0101000eOf67Index7;
    public static final int attrIds0101000eOf67Index61;
    public static final int attrIds01010034Of42Index8;
    public static final int attrIds010100d4Of22Index7;
    /**
     * Covers both positions of attrIds7f040090Of2, which holds 2130968720 and 2130969798. Both ids
     * also occur in attrIds01010107Of11, at positions 5 and 10.
     */
    public static final int attrIds7f040090Of2Index0;
    public static final int attrIds7f040130Of10Index6;
    public static final int attrIds0101000eOf67Index8;
    public static final int attrIds0101000eOf67Index62;
    public static final int attrIds01010034Of42Index9;
    public static final int attrIds010100d4Of22Index8;
    public static final int attrIds7f040090Of2Index1;
    public static final int attrIds7f040130Of10Index7;
    public static final int attrIds0101000eOf67Index9;
    public static final int attrIds0101000eOf67Index63;
    public static final int attrIds01010034Of42Index10;
    public static final int attrIds010100d4Of22Index9;
    public static final int attrIds7f040130Of10Index8;
    public static final int attrIds0101000eOf67Index10;
    public static final int attrIds0101000eOf67Index64;
    public static final int attrIds01010034Of42Index11;
    public static final int attrIds010100d4Of22Index10;
    /**
     * attrIds7f0403adOf2 holds 2130969517 at position 0 and 2130969525 at position 1. Those two
     * ids appear as a pair in many other arrays, at positions that differ from array to array, so
     * these constants apply only to the two-element array.
     */
    public static final int attrIds7f0403adOf2Index0;
    public static final int attrIds7f040130Of10Index9;
    public static final int attrIds0101000eOf67Index11;
    public static final int attrIds0101000eOf67Index65;
    public static final int attrIds01010034Of42Index12;
    public static final int attrIds010100d4Of22Index11;
    public static final int attrIds7f0403adOf2Index1;
    public static final int attrIds0101000eOf67Index12;
    public static final int attrIds0101000eOf67Index66;
    public static final int attrIds01010034Of42Index13;
    public static final int attrIds7f04005fOf2Index0;
    public static final int attrIds010100d4Of22Index12;
    public static final int attrIds0101000eOf67Index13;
    public static final int attrIds01010034Of42Index14;
    public static final int attrIds7f04005fOf2Index1;
    public static final int attrIds010100d4Of22Index13;
    public static final int attrIds0101000eOf67Index14;
    /**
     * Indexes otherAttrIds01010034Of3 rather than attrIds01010034Of3. Both arrays hold 16842804 at
     * position 0, so the two sets of constants give the same id only at that position.
     */
    public static final int otherAttrIds01010034Of3Index0;
    public static final int attrIds01010034Of42Index15;
    public static final int attrIds010100d4Of22Index14;
    /**
     * Covers all three positions of attrIds010104b6Of3. Its last two ids, 16844159 and 2130969259,
     * also end attrIds01010034Of3.
     */
    public static final int attrIds010104b6Of3Index0;
    public static final int attrIds0101000eOf67Index15;
    public static final int otherAttrIds01010034Of3Index1;
    /**
     * Constants for attrIds01010139Of9 cover positions 1 to 8. Position 1 holds 2130969089.
     */
    public static final int attrIds01010139Of9Index1;
    public static final int attrIds01010034Of42Index16;
    public static final int attrIds010100d4Of22Index15;
    public static final int attrIds010104b6Of3Index1;
    /**
     * Constants 0 to 9 cover all ten positions of attrIds0101011fOf10. Position 8 holds 2130969517
     * and position 9 holds 2130969525.
     */
    public static final int attrIds0101011fOf10Index0;
    public static final int attrIds0101000eOf67Index16;
    public static final int otherAttrIds01010034Of3Index2;
    public static final int attrIds01010139Of9Index2;
    public static final int attrIds01010034Of42Index17;
    /**
     * attrIds7f04005fOf1 holds only 2130968671, which is also element 0 of attrIds7f04005fOf2, so
     * Index0 picks the same id in both arrays.
     */
    public static final int attrIds7f04005fOf1Index0;
    public static final int attrIds010100d4Of22Index16;
    public static final int attrIds010104b6Of3Index2;
    public static final int attrIds0101011fOf10Index1;
    public static final int attrIds0101000eOf67Index17;

    static {
        // The position constants are assigned first and the arrays after them. No assignment reads
        // another field, so the order within the block does not change any result. Java requires
        // each static final field to be assigned exactly once here; a field left unassigned or
        // assigned twice stops the class from compiling.
        attrIds01010139Of9Index3 = 3;
        attrIds01010034Of42Index18 = 18;
        attrIds010100d4Of22Index19 = 19;
        attrIds0101011fOf10Index2 = 2;
        attrIds0101000eOf67Index18 = 18;
        attrIds01010139Of9Index4 = 4;
        attrIds01010034Of42Index19 = 19;
        attrIds010100d4Of22Index20 = 20;
        attrIds01010034Of3Index0 = 0;
        attrIds0101011fOf10Index3 = 3;
        attrIds0101000eOf67Index19 = 19;
        attrIds01010139Of9Index5 = 5;
        attrIds01010034Of42Index20 = 20;
        attrIds010100d4Of22Index21 = 21;
        attrIds01010034Of3Index1 = 1;
        attrIds0101011fOf10Index4 = 4;
        attrIds0101000eOf67Index20 = 20;
        attrIds01010139Of9Index6 = 6;
        attrIds01010034Of42Index21 = 21;
        attrIds01010034Of3Index2 = 2;
        attrIds0101011fOf10Index5 = 5;
        attrIds0101000eOf67Index21 = 21;
        attrIds01010139Of9Index7 = 7;
        attrIds01010034Of42Index22 = 22;
        attrIds01010109Of3Index0 = 0;
        attrIds7f0400aaOf3Index0 = 0;
        attrIds0101011fOf10Index6 = 6;
        attrIds0101000eOf67Index22 = 22;
        attrIds01010139Of9Index8 = 8;
        attrIds01010034Of42Index23 = 23;
        attrIds01010109Of3Index1 = 1;
        attrIds7f0400aaOf3Index1 = 1;
        attrIds7f0400d6Of2Index0 = 0;
        attrIds0101011fOf10Index7 = 7;
        attrIds0101000eOf67Index23 = 23;
        attrIds01010034Of42Index24 = 24;
        attrIds01010109Of3Index2 = 2;
        attrIds7f0400aaOf3Index2 = 2;
        attrIds7f0400d6Of2Index1 = 1;
        attrIds0101011fOf10Index8 = 8;
        attrIds0101000eOf67Index24 = 24;
        attrIds01010034Of42Index25 = 25;
        attrIds0101011fOf10Index9 = 9;
        attrIds0101000eOf67Index25 = 25;
        attrIds01010034Of42Index26 = 26;
        attrIds0101020dOf10Index1 = 1;
        attrIds0101000eOf67Index26 = 26;
        attrIds0101011fOf22Index0 = 0;
        attrIds01010034Of42Index27 = 27;
        attrIds0101020dOf10Index2 = 2;
        attrIds0101000eOf67Index27 = 27;
        attrIds0101011fOf22Index1 = 1;
        attrIds01010034Of42Index28 = 28;
        attrIds0101020dOf10Index3 = 3;
        attrIds0101000eOf67Index28 = 28;
        attrIds0101011fOf22Index2 = 2;
        attrIds01010034Of42Index29 = 29;
        attrIds0101020dOf10Index4 = 4;
        attrIds0101000eOf67Index29 = 29;
        attrIds0101011fOf22Index3 = 3;
        attrIds01010034Of42Index30 = 30;
        attrIds0101020dOf10Index6 = 6;
        attrIds0101000eOf67Index30 = 30;
        attrIds0101011fOf22Index4 = 4;
        attrIds01010034Of42Index31 = 31;
        attrIds0101020dOf10Index7 = 7;
        attrIds0101000eOf67Index31 = 31;
        attrIds0101011fOf22Index5 = 5;
        attrIds01010034Of42Index32 = 32;
        attrIds0101020dOf10Index8 = 8;
        attrIds0101000eOf67Index32 = 32;
        attrIds0101011fOf22Index6 = 6;
        attrIds01010034Of42Index33 = 33;
        attrIds0101020dOf10Index9 = 9;
        attrIds0101000eOf67Index33 = 33;
        attrIds0101011fOf22Index7 = 7;
        attrIds01010034Of42Index34 = 34;
        attrIds0101000eOf67Index34 = 34;
        attrIds0101011fOf22Index8 = 8;
        attrIds01010034Of42Index35 = 35;
        attrIds010101b7Of10Index0 = 0;
        attrIds0101000eOf67Index35 = 35;
        attrIds0101011fOf22Index9 = 9;
        attrIds01010034Of42Index36 = 36;
        attrIds010101b7Of10Index1 = 1;
        attrIds01010095Of16Index0 = 0;
        attrIds0101000eOf67Index36 = 36;
        attrIds0101011fOf22Index10 = 10;
        attrIds01010034Of42Index37 = 37;
        attrIds010101b7Of10Index2 = 2;
        attrIds01010095Of16Index1 = 1;
        attrIds0101000eOf67Index37 = 37;
        attrIds0101011fOf22Index11 = 11;
        attrIds01010034Of42Index39 = 39;
        attrIds010101b7Of10Index3 = 3;
        attrIds01010095Of16Index2 = 2;
        attrIds0101000eOf67Index38 = 38;
        attrIds0101011fOf22Index12 = 12;
        attrIds01010034Of42Index40 = 40;
        attrIds010101b7Of10Index4 = 4;
        attrIds01010095Of16Index3 = 3;
        attrIds0101000eOf67Index39 = 39;
        attrIds0101011fOf22Index13 = 13;
        attrIds01010034Of42Index41 = 41;
        attrIds7f040220Of2Index0 = 0;
        attrIds010101b7Of10Index5 = 5;
        attrIds01010095Of16Index4 = 4;
        attrIds0101000eOf67Index40 = 40;
        attrIds0101011fOf22Index14 = 14;
        attrIds7f040220Of2Index1 = 1;
        attrIds010101b7Of10Index6 = 6;
        attrIds01010095Of16Index5 = 5;
        attrIds0101000eOf67Index41 = 41;
        attrIds0101011fOf22Index15 = 15;
        attrIds010101b7Of10Index7 = 7;
        attrIds01010095Of16Index6 = 6;
        attrIds0101000eOf67Index42 = 42;
        attrIds0101011fOf22Index16 = 16;
        attrIds010101b7Of10Index8 = 8;
        attrIds01010095Of16Index7 = 7;
        attrIds0101000eOf67Index43 = 43;
        attrIds0101011fOf22Index17 = 17;
        attrIds7f0400d4Of2Index0 = 0;
        attrIds010101b7Of10Index9 = 9;
        attrIds01010095Of16Index8 = 8;
        attrIds0101000eOf67Index44 = 44;
        attrIds0101011fOf22Index18 = 18;
        attrIds7f0400d4Of2Index1 = 1;
        attrIds7f0402e1Of1Index0 = 0;
        attrIds01010095Of16Index9 = 9;
        attrIds0101000eOf67Index45 = 45;
        attrIds0101011fOf22Index19 = 19;
        attrIds01010220Of6Index0 = 0;
        attrIds01010095Of16Index10 = 10;
        attrIds0101000eOf67Index46 = 46;
        attrIds0101011fOf22Index20 = 20;
        attrIds7f0400d5Of3Index0 = 0;
        attrIds01010220Of6Index1 = 1;
        attrIds01010107Of11Index0 = 0;
        attrIds01010095Of16Index12 = 12;
        attrIds0101000eOf67Index47 = 47;
        attrIds7f0400d5Of3Index1 = 1;
        attrIds01010220Of6Index2 = 2;
        attrIds01010107Of11Index1 = 1;
        attrIds01010095Of16Index14 = 14;
        attrIds0101000eOf67Index48 = 48;
        attrIds7f0400d5Of3Index2 = 2;
        attrIds01010220Of6Index3 = 3;
        attrIds01010107Of11Index2 = 2;
        attrIds0101000eOf67Index49 = 49;
        attrIds01010220Of6Index4 = 4;
        attrIds01010107Of11Index3 = 3;
        attrIds7f04045cOf1Index0 = 0;
        attrIds0101000eOf67Index50 = 50;
        attrIds01010220Of6Index5 = 5;
        attrIds01010107Of11Index4 = 4;
        attrIds7f040066Of1Index0 = 0;
        attrIds0101000eOf67Index51 = 51;
        attrIds01010107Of11Index6 = 6;
        attrIds0101000eOf67Index0 = 0;
        attrIds0101000eOf67Index52 = 52;
        attrIds01010034Of42Index0 = 0;
        attrIds010100d4Of22Index0 = 0;
        attrIds01010107Of11Index7 = 7;
        attrIds0101000eOf67Index1 = 1;
        attrIds0101000eOf67Index53 = 53;
        attrIds01010034Of42Index1 = 1;
        attrIds010100d4Of22Index1 = 1;
        attrIds01010107Of11Index8 = 8;
        attrIds7f040130Of10Index0 = 0;
        attrIds0101000eOf67Index2 = 2;
        attrIds0101000eOf67Index54 = 54;
        attrIds01010034Of42Index3 = 3;
        attrIds010100d4Of22Index2 = 2;
        attrIds01010107Of11Index9 = 9;
        attrIds7f040130Of10Index1 = 1;
        attrIds0101000eOf67Index3 = 3;
        attrIds0101000eOf67Index55 = 55;
        attrIds01010034Of42Index4 = 4;
        attrIds010100d4Of22Index3 = 3;
        attrIds01010107Of11Index10 = 10;
        attrIds7f040130Of10Index2 = 2;
        attrIds0101000eOf67Index4 = 4;
        attrIds0101000eOf67Index56 = 56;
        attrIds7f0402a3Of3Index0 = 0;
        attrIds01010034Of42Index5 = 5;
        attrIds010100d4Of22Index4 = 4;
        attrIds7f040130Of10Index3 = 3;
        attrIds0101000eOf67Index5 = 5;
        attrIds0101000eOf67Index59 = 59;
        attrIds7f0402a3Of3Index1 = 1;
        attrIds01010034Of42Index6 = 6;
        attrIds010100d4Of22Index5 = 5;
        attrIds7f040130Of10Index4 = 4;
        attrIds0101000eOf67Index6 = 6;
        attrIds0101000eOf67Index60 = 60;
        attrIds7f0402a3Of3Index2 = 2;
        attrIds01010034Of42Index7 = 7;
        attrIds010100d4Of22Index6 = 6;
        attrIds7f040130Of10Index5 = 5;
        attrIds0101000eOf67Index7 = 7;
        attrIds0101000eOf67Index61 = 61;
        attrIds01010034Of42Index8 = 8;
        attrIds010100d4Of22Index7 = 7;
        attrIds7f040090Of2Index0 = 0;
        attrIds7f040130Of10Index6 = 6;
        attrIds0101000eOf67Index8 = 8;
        attrIds0101000eOf67Index62 = 62;
        attrIds01010034Of42Index9 = 9;
        attrIds010100d4Of22Index8 = 8;
        attrIds7f040090Of2Index1 = 1;
        attrIds7f040130Of10Index7 = 7;
        attrIds0101000eOf67Index9 = 9;
        attrIds0101000eOf67Index63 = 63;
        attrIds01010034Of42Index10 = 10;
        attrIds010100d4Of22Index9 = 9;
        attrIds7f040130Of10Index8 = 8;
        attrIds0101000eOf67Index10 = 10;
        attrIds0101000eOf67Index64 = 64;
        attrIds01010034Of42Index11 = 11;
        attrIds010100d4Of22Index10 = 10;
        attrIds7f0403adOf2Index0 = 0;
        attrIds7f040130Of10Index9 = 9;
        attrIds0101000eOf67Index11 = 11;
        attrIds0101000eOf67Index65 = 65;
        attrIds01010034Of42Index12 = 12;
        attrIds010100d4Of22Index11 = 11;
        attrIds7f0403adOf2Index1 = 1;
        attrIds0101000eOf67Index12 = 12;
        attrIds0101000eOf67Index66 = 66;
        attrIds01010034Of42Index13 = 13;
        attrIds7f04005fOf2Index0 = 0;
        attrIds010100d4Of22Index12 = 12;
        attrIds0101000eOf67Index13 = 13;
        attrIds01010034Of42Index14 = 14;
        attrIds7f04005fOf2Index1 = 1;
        attrIds010100d4Of22Index13 = 13;
        attrIds0101000eOf67Index14 = 14;
        otherAttrIds01010034Of3Index0 = 0;
        attrIds01010034Of42Index15 = 15;
        attrIds010100d4Of22Index14 = 14;
        attrIds010104b6Of3Index0 = 0;
        attrIds0101000eOf67Index15 = 15;
        otherAttrIds01010034Of3Index1 = 1;
        attrIds01010139Of9Index1 = 1;
        attrIds01010034Of42Index16 = 16;
        attrIds010100d4Of22Index15 = 15;
        attrIds010104b6Of3Index1 = 1;
        attrIds0101011fOf10Index0 = 0;
        attrIds0101000eOf67Index16 = 16;
        otherAttrIds01010034Of3Index2 = 2;
        attrIds01010139Of9Index2 = 2;
        attrIds01010034Of42Index17 = 17;
        attrIds7f04005fOf1Index0 = 0;
        attrIds010100d4Of22Index16 = 16;
        attrIds010104b6Of3Index2 = 2;
        attrIds0101011fOf10Index1 = 1;
        attrIds0101000eOf67Index17 = 17;
        // Each array literal runs once, during class initialization, and produces one instance
        // that all readers share. The ids in this array rise from 2130968650 to 2130969743.
        attrIds7f04004aOf29 = new int[]{2130968650, 2130968657, 2130968658, 2130968863, 2130968864, 2130968865, 2130968866, 2130968867, 2130968868, 2130968906, 2130968927, 2130968928, 2130968962, 2130969084, 2130969091, 2130969097, 2130969098, 2130969102, 2130969121, 2130969143, 2130969277, 2130969406, 2130969461, 2130969469, 2130969470, 2130969596, 2130969600, 2130969729, 2130969743};
        attrIds010100b3Of1 = new int[]{16842931};
        attrIds0101013fOf1 = new int[]{16843071};
        // Each evaluation of new int[0] yields a fresh object, which is why emptyAttrIds and
        // otherEmptyAttrIds end up as different instances.
        emptyAttrIds = new int[0];
        attrIds7f04004aOf6 = new int[]{2130968650, 2130968657, 2130968799, 2130969084, 2130969600, 2130969743};
        attrIds7f04019cOf2 = new int[]{2130968988, 2130969127};
        attrIds010100f2Of8 = new int[]{16842994, 2130968713, 2130968716, 2130969266, 2130969267, 2130969401, 2130969539, 2130969545};
        attrIds0101011cOf6 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        attrIds010100d0Of2 = new int[]{16842960, 16843161};
        attrIds01010199Of4 = new int[]{16843161, 16843849, 16843850, 16843851};
        attrIds010100d4Of8 = new int[]{16842964, 16843919, 16844096, 2130968962, 2130968989, 2130969256, 2130969257, 2130969586};
        attrIds7f0403e9Of4 = new int[]{2130969577, 2130969578, 2130969582, 2130969583};
        attrIds7f0402a3Of3 = new int[]{2130969251, 2130969252, 2130969253};
        otherEmptyAttrIds = new int[0];
        attrIds01010119Of4 = new int[]{16843033, 2130969567, 2130969727, 2130969728};
        attrIds01010142Of4 = new int[]{16843074, 2130969723, 2130969724, 2130969725};
        attrIds01010034Of7 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        attrIds01010034Of22 = new int[]{16842804, 2130968644, 2130968645, 2130968646, 2130968647, 2130968648, 2130968943, 2130968944, 2130968945, 2130968946, 2130968948, 2130968949, 2130968950, 2130968951, 2130968966, 2130969022, 2130969060, 2130969069, 2130969170, 2130969259, 2130969642, 2130969697};
        // Lists 16842839 and 16842926 first, followed by 125 ids of 2130968579 and above, in
        // rising order. The name's 0x01010057 matches the first element, 16842839.
        attrIds01010057Of127 = new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968616, 2130968621, 2130968622, 2130968623, 2130968624, 2130968643, 2130968686, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968718, 2130968719, 2130968745, 2130968756, 2130968812, 2130968813, 2130968814, 2130968816, 2130968817, 2130968818, 2130968819, 2130968837, 2130968839, 2130968850, 2130968878, 2130968924, 2130968925, 2130968926, 2130968933, 2130968938, 2130968955, 2130968956, 2130968959, 2130968960, 2130968961, 2130969097, 2130969115, 2130969262, 2130969263, 2130969264, 2130969265, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969432, 2130969433, 2130969434, 2130969460, 2130969462, 2130969478, 2130969480, 2130969481, 2130969482, 2130969508, 2130969511, 2130969512, 2130969513, 2130969555, 2130969556, 2130969607, 2130969665, 2130969667, 2130969668, 2130969669, 2130969671, 2130969672, 2130969673, 2130969674, 2130969685, 2130969686, 2130969746, 2130969747, 2130969749, 2130969750, 2130969802, 2130969816, 2130969817, 2130969818, 2130969819, 2130969820, 2130969821, 2130969822, 2130969823, 2130969824, 2130969825};
        attrIds7f04004bOf12 = new int[]{2130968651, 2130968661, 2130968662, 2130968664, 2130968665, 2130968666, 2130969099, 2130969100, 2130969330, 2130969413, 2130969800, 2130969801};
        attrIds01010139Of9 = new int[]{16843065, 2130969089, 2130969122, 2130969344, 2130969529, 2130969531, 2130969758, 2130969761, 2130969766};
        attrIds7f040053Of16 = new int[]{2130968659, 2130968962, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969092, 2130969339, 2130969405, 2130969425, 2130969427, 2130969428, 2130969492};
        attrIds01010140Of2 = new int[]{16843072, 2130969137};
        // The first three ids are below 0x7f000000 and the other nineteen are above it. Within
        // each group the ids rise, so the whole array is in ascending order.
        attrIds0101011fOf22 = new int[]{16843039, 16843040, 16843840, 2130968659, 2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130968679, 2130968680, 2130968681, 2130969075, 2130969282, 2130969283, 2130969284, 2130969425, 2130969427, 2130969428, 2130969431, 2130969517, 2130969525};
        attrIds7f040033Of1 = new int[]{2130968627};
        attrIds7f040385Of2 = new int[]{2130969477, 2130969528};
        attrIds0101013fOf13 = new int[]{16843071, 16843072, 2130968722, 2130968723, 2130968724, 2130968726, 2130968727, 2130968728, 2130968869, 2130968870, 2130968872, 2130968873, 2130968875};
        attrIds01010108Of4 = new int[]{16843016, 2130968742, 2130968743, 2130968744};
        // Worked lookup: attrIds01010034Of42Index18 gives element 2130968765. The id 2130969517
        // sits at position 37 here, but at position 57 in attrIds0101000eOf67, so an index
        // constant taken from one array cannot be applied to the other.
        attrIds01010034Of42 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968748, 2130968749, 2130968753, 2130968754, 2130968757, 2130968758, 2130968759, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968772, 2130968773, 2130968774, 2130968776, 2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968976, 2130969090, 2130969103, 2130969107, 2130969495, 2130969517, 2130969525, 2130969536, 2130969687, 2130969702};
        attrIds7f0400abOf7 = new int[]{2130968747, 2130968768, 2130968769, 2130968770, 2130969514, 2130969546, 2130969547};
        attrIds7f040223Of3 = new int[]{2130969123, 2130969125, 2130969126};
        attrIds7f0400d4Of2 = new int[]{2130968788, 2130968791};
        attrIds7f0400d5Of3 = new int[]{2130968789, 2130969313, 2130969515};
        attrIds7f0400e3Of24 = new int[]{2130968803, 2130968804, 2130968805, 2130968876, 2130968991, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130969005, 2130969071, 2130969334, 2130969503, 2130969505, 2130969587, 2130969729, 2130969731, 2130969732, 2130969739, 2130969742, 2130969745};
        attrIds7f04025dOf2 = new int[]{2130969181, 2130969182};
        attrIds010101a5Of5 = new int[]{16843173, 16843551, 16844359, 2130968628, 2130969166};
        attrIds01010107Of4 = new int[]{16843015, 2130968710, 2130968720, 2130968721};
        // Runs through 2130969183 to 2130969228 without a gap. attrIds010100c4Of122 leaves out
        // 2130969201 and 2130969224 from that run, so ids after those points sit one or two
        // positions earlier in Of122 than they do here.
        attrIds010100c4Of124 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968632, 2130968633, 2130968668, 2130968669, 2130968670, 2130968741, 2130968858, 2130968859, 2130968942, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969080, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969230, 2130969231, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969244, 2130969255, 2130969395, 2130969396, 2130969440, 2130969447, 2130969453, 2130969472, 2130969473, 2130969474, 2130969769, 2130969771, 2130969773, 2130969807};
        attrIds010100c4Of115 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968668, 2130968669, 2130968670, 2130968741, 2130968780, 2130968781, 2130968782, 2130968783, 2130968784, 2130968855, 2130968858, 2130968859, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969080, 2130969174, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969230, 2130969231, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969244, 2130969249, 2130969255};
        attrIds7f04011dOf2 = new int[]{2130968861, 2130969452};
        // Besides skipping 2130969201 and 2130969224, it contains 16843189, 16843190, 2130968854
        // and 2130968922, which attrIds010100c4Of124 lacks.
        attrIds010100c4Of122 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968632, 2130968633, 2130968668, 2130968669, 2130968670, 2130968741, 2130968854, 2130968858, 2130968859, 2130968922, 2130968942, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969080, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969225, 2130969226, 2130969227, 2130969228, 2130969230, 2130969231, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969244, 2130969255, 2130969395, 2130969396, 2130969440, 2130969447, 2130969453, 2130969474, 2130969771, 2130969773};
        attrIds7f04024dOf2 = new int[]{2130969165, 2130969585};
        attrIds010100b3Of7 = new int[]{16842931, 2130969178, 2130969179, 2130969180, 2130969229, 2130969242, 2130969243};
        attrIds7f040041Of11 = new int[]{2130968641, 2130968900, 2130968901, 2130968902, 2130968903, 2130968904, 2130968905, 2130968907, 2130968908, 2130968909, 2130969341};
        attrIds7f04003fOf8 = new int[]{2130968639, 2130968640, 2130968667, 2130968811, 2130968947, 2130969074, 2130969554, 2130969708};
        attrIds7f040182Of1 = new int[]{2130968962};
        attrIds7f0400e2Of6 = new int[]{2130968802, 2130968962, 2130968999, 2130969090, 2130969536, 2130969540};
        // attrIds7f04005fOf1, built a few lines below, holds only the first element of this
        // two-element array.
        attrIds7f04005fOf2 = new int[]{2130968671, 2130968672};
        attrIds0101000eOf17 = new int[]{16842766, 2130968659, 2130968660, 2130968685, 2130968962, 2130968976, 2130969013, 2130969014, 2130969090, 2130969101, 2130969332, 2130969467, 2130969495, 2130969517, 2130969525, 2130969536, 2130969797};
        attrIds7f04005fOf1 = new int[]{2130968671};
        attrIds7f040242Of2 = new int[]{2130969154, 2130969260};
        attrIds7f0401e5Of7 = new int[]{2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067};
        attrIds01010532Of10 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969059, 2130969068, 2130969069, 2130969070, 2130969778};
        attrIds01010109Of3 = new int[]{16843017, 16843264, 2130969072};
        attrIds01010003Of3 = new int[]{16842755, 16842960, 16842961};
        attrIds01010003Of2 = new int[]{16842755, 16842961};
        attrIds0101019dOf12 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        attrIds010101a5Of2 = new int[]{16843173, 16844052};
        attrIds7f040036Of14 = new int[]{2130968630, 2130968682, 2130968704, 2130968877, 2130968897, 2130969116, 2130969117, 2130969118, 2130969119, 2130969423, 2130969497, 2130969498, 2130969500, 2130969809};
        attrIds7f0402c2Of7 = new int[]{2130969282, 2130969283, 2130969284, 2130969425, 2130969427, 2130969428, 2130969431};
        // Starts with ten ids, 16843551 to 16843560, and ends with 2130969769, 2130969771 and
        // 2130969773.
        attrIds0101031fOf19 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968899, 2130969073, 2130969395, 2130969397, 2130969769, 2130969771, 2130969773};
        // Shares its first sixteen ids with otherAttrIds0101031fOf21 but ends with 2130969811 to
        // 2130969815. The other array ends with 2130969810 to 2130969814.
        attrIds0101031fOf21 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968899, 2130969073, 2130969395, 2130969397, 2130969771, 2130969773, 2130969811, 2130969812, 2130969813, 2130969814, 2130969815};
        attrIds7f040143Of12 = new int[]{2130968899, 2130968942, 2130969073, 2130969163, 2130969397, 2130969440, 2130969442, 2130969443, 2130969444, 2130969445, 2130969548, 2130969771};
        otherAttrIds0101031fOf21 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968899, 2130969073, 2130969395, 2130969397, 2130969771, 2130969773, 2130969810, 2130969811, 2130969812, 2130969813, 2130969814};
        attrIds7f0401f1Of13 = new int[]{2130969073, 2130969397, 2130969398, 2130969399, 2130969415, 2130969417, 2130969418, 2130969775, 2130969776, 2130969777, 2130969804, 2130969805, 2130969806};
        attrIds010100c4Of76 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968668, 2130968669, 2130968670, 2130968741, 2130968858, 2130968859, 2130969080, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969230, 2130969231, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969244, 2130969255, 2130969331, 2130969336, 2130969343, 2130969347};
        attrIds010100afOf9 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968928, 2130968936, 2130969337, 2130969535};
        attrIds010100b3Of4 = new int[]{16842931, 16842996, 16842997, 16843137};
        attrIds7f040220Of2 = new int[]{2130969120, 2130969124};
        attrIds010102acOf2 = new int[]{16843436, 16843437};
        attrIds7f04004cOf4 = new int[]{2130968652, 2130968653, 2130968654, 2130968655};
        attrIds7f0402c5Of6 = new int[]{2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290};
        attrIds01010220Of6 = new int[]{16843296, 16843916, 2130969541, 2130969542, 2130969543, 2130969544};
        // The ids at positions 19 to 21, namely 2130969588, 2130969589 and 2130969744, are the
        // ones reached by attrIds010100d4Of22Index19 to Index21.
        attrIds010100d4Of22 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968659, 2130968660, 2130968885, 2130968962, 2130969102, 2130969104, 2130969105, 2130969106, 2130969108, 2130969109, 2130969495, 2130969517, 2130969525, 2130969588, 2130969589, 2130969744};
        attrIds7f0400aaOf3 = new int[]{2130968746, 2130969514, 2130969547};
        attrIds0101020dOf10 = new int[]{16843277, 2130968912, 2130968913, 2130968914, 2130968915, 2130969411, 2130969479, 2130969826, 2130969827, 2130969828};
        attrIds010101b7Of10 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969135, 2130969147, 2130969148, 2130969155, 2130969156, 2130969160};
        attrIds010101e5Of13 = new int[]{16843237, 2130968725, 2130968748, 2130968750, 2130968751, 2130968752, 2130968753, 2130969495, 2130969517, 2130969525, 2130969579, 2130969588, 2130969589};
        attrIds01010107Of11 = new int[]{16843015, 2130968710, 2130968712, 2130968714, 2130968715, 2130968720, 2130968740, 2130968755, 2130968978, 2130968984, 2130969798};
        attrIds7f0403ecOf2 = new int[]{2130969580, 2130969581};
        attrIds7f040161Of5 = new int[]{2130968929, 2130968934, 2130968935, 2130968937, 2130969171};
        attrIds7f040090Of2 = new int[]{2130968720, 2130969798};
        // Holds the pair that attrIds7f0403adOf2Index0 and Index1 select. The same pair reappears
        // in attrIds01010034Of42, attrIds0101000eOf67 and attrIds0101011fOf10, among others.
        attrIds7f0403adOf2 = new int[]{2130969517, 2130969525};
        attrIds7f04046fOf6 = new int[]{2130969711, 2130969712, 2130969713, 2130969762, 2130969763, 2130969764};
        attrIds010104b6Of3 = new int[]{16843958, 16844159, 2130969259};
        // Has the same length and first id as otherAttrIds01010034Of3, built further down, but
        // positions 1 and 2 hold 16844159 and 2130969259 here, against 2130968974 and 2130968975
        // there.
        attrIds01010034Of3 = new int[]{16842804, 16844159, 2130969259};
        attrIds7f0400d6Of2 = new int[]{2130968790, 2130969164};
        attrIds7f0402beOf5 = new int[]{2130969278, 2130969280, 2130969405, 2130969597, 2130969730};
        attrIds0101000eOf6 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        attrIds01010002Of23 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968629, 2130968862, 2130969108, 2130969109, 2130969414, 2130969530, 2130969752};
        attrIds010100aeOf9 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969466, 2130969590};
        attrIds7f040304Of6 = new int[]{2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353};
        attrIds7f040038Of10 = new int[]{2130968632, 2130968633, 2130968942, 2130969394, 2130969396, 2130969440, 2130969472, 2130969473, 2130969474, 2130969771};
        attrIds7f040348Of2 = new int[]{2130969416, 2130969419};
        attrIds7f04003cOf6 = new int[]{2130968636, 2130968898, 2130969174, 2130969355, 2130969395, 2130969537};
        attrIds7f040154Of2 = new int[]{2130968916, 2130969175};
        attrIds7f040427Of3 = new int[]{2130969639, 2130969640, 2130969641};
        attrIds01010155Of5 = new int[]{16843093, 16843097, 16843173, 2130969281, 2130969517};
        attrIds7f040053Of14 = new int[]{2130968659, 2130968962, 2130969133, 2130969134, 2130969139, 2130969140, 2130969144, 2130969145, 2130969146, 2130969158, 2130969159, 2130969160, 2130969169, 2130969338};
        attrIds7f0401fbOf5 = new int[]{2130969083, 2130969142, 2130969340, 2130969425, 2130969431};
        attrIds010100b3Of35 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968688, 2130968934, 2130968935, 2130968953, 2130968962, 2130969083, 2130969134, 2130969136, 2130969138, 2130969139, 2130969140, 2130969141, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969157, 2130969160, 2130969161, 2130969338, 2130969517, 2130969525, 2130969591, 2130969592, 2130969593, 2130969594, 2130969753};
        attrIds7f0400d3Of2 = new int[]{2130968787, 2130969637};
        attrIds7f040042Of19 = new int[]{2130968642, 2130968939, 2130968940, 2130968941, 2130969258, 2130969327, 2130969335, 2130969400, 2130969409, 2130969421, 2130969496, 2130969562, 2130969563, 2130969564, 2130969565, 2130969566, 2130969754, 2130969755, 2130969756};
        attrIds01010176Of3 = new int[]{16843126, 16843465, 2130969422};
        attrIds7f0403e8Of1 = new int[]{2130969576};
        attrIds010100dcOf5 = new int[]{16842972, 16843551, 2130969217, 2130969395, 2130969807};
        attrIds7f0402e1Of1 = new int[]{2130969313};
        attrIds7f040301Of2 = new int[]{2130969345, 2130969799};
        attrIds7f040350Of2 = new int[]{2130969424, 2130969430};
        attrIds010100c4Of12 = new int[]{16842948, 16842987, 16842993, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969176, 2130969494, 2130969553, 2130969568};
        attrIds7f040228Of1 = new int[]{2130969128};
        attrIds7f040066Of1 = new int[]{2130968678};
        attrIds010100daOf17 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968792, 2130968853, 2130968918, 2130969076, 2130969110, 2130969173, 2130969475, 2130969476, 2130969506, 2130969507, 2130969595, 2130969604, 2130969808};
        attrIds7f040130Of10 = new int[]{2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 2130968886, 2130968887, 2130968888, 2130968889, 2130968890};
        attrIds7f040125Of11 = new int[]{2130968869, 2130968870, 2130968871, 2130968872, 2130968873, 2130968874, 2130968875, 2130969517, 2130969525, 2130969588, 2130969589};
        attrIds0101000eOf22 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969081, 2130969082, 2130969167, 2130969168, 2130969709, 2130969710, 2130969714, 2130969715, 2130969716, 2130969720, 2130969721, 2130969722, 2130969726, 2130969758, 2130969759, 2130969760, 2130969765};
        attrIds7f0403ceOf3 = new int[]{2130969550, 2130969551, 2130969552};
        attrIds0101011fOf10 = new int[]{16843039, 2130968613, 2130968634, 2130968656, 2130968659, 2130968660, 2130968962, 2130969328, 2130969517, 2130969525};
        attrIds010100b2Of5 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969461};
        otherAttrIds010100d0Of2 = new int[]{16842960, 2130968860};
        // Element for element, the same values as attrIds0101011cOf6, but produced by a separate
        // literal, so it is a separate object.
        otherAttrIds0101011cOf6 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        attrIds01010199Of1 = new int[]{16843161};
        attrIds7f040157Of1 = new int[]{2130968919};
        attrIds01010124Of14 = new int[]{16843044, 16843045, 16843074, 2130969538, 2130969561, 2130969605, 2130969606, 2130969608, 2130969717, 2130969718, 2130969719, 2130969757, 2130969767, 2130969768};
        attrIds7f0404c6Of1 = new int[]{2130969798};
        attrIds01010002Of3 = new int[]{16842754, 16842994, 16843087};
        attrIds7f040409Of26 = new int[]{2130969609, 2130969610, 2130969611, 2130969612, 2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 2130969623, 2130969624, 2130969625, 2130969626, 2130969627, 2130969628, 2130969629, 2130969630, 2130969632, 2130969634, 2130969635, 2130969636};
        attrIds01010095Of16 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969060, 2130969069, 2130969642, 2130969697};
        attrIds7f04045cOf1 = new int[]{2130969692};
        // Positions 7 to 17 hold the consecutive ids 2130968693 to 2130968703, and positions 57
        // and 58 hold 2130969517 and 2130969525.
        attrIds0101000eOf67 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968891, 2130968892, 2130968893, 2130968894, 2130968895, 2130968896, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968985, 2130968986, 2130968990, 2130969085, 2130969086, 2130969087, 2130969088, 2130969093, 2130969094, 2130969095, 2130969096, 2130969435, 2130969436, 2130969437, 2130969438, 2130969439, 2130969449, 2130969450, 2130969451, 2130969463, 2130969464, 2130969465, 2130969517, 2130969525, 2130969571, 2130969572, 2130969573, 2130969574, 2130969575, 2130969601, 2130969602, 2130969603};
        // Read through otherAttrIds01010034Of3Index0 to Index2, which select 16842804, 2130968974
        // and 2130968975.
        otherAttrIds01010034Of3 = new int[]{16842804, 2130968974, 2130968975};
        attrIds010100afOf30 = new int[]{16842927, 16843072, 2130968711, 2130968800, 2130968801, 2130968863, 2130968864, 2130968865, 2130968866, 2130968867, 2130968868, 2130969277, 2130969279, 2130969329, 2130969338, 2130969403, 2130969404, 2130969461, 2130969596, 2130969598, 2130969599, 2130969729, 2130969733, 2130969734, 2130969735, 2130969736, 2130969737, 2130969738, 2130969740, 2130969741};
        attrIds01010034Of8 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968659};
        attrIds01010320Of12 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969769};
        attrIds010100d0Of11 = new int[]{16842960, 2130968649, 2130968856, 2130968857, 2130968957, 2130969175, 2130969392, 2130969440, 2130969569, 2130969770, 2130969772};
        attrIds7f04011cOf5 = new int[]{2130968860, 2130969488, 2130969489, 2130969490, 2130969491};
        attrIds01010000Of5 = new int[]{16842752, 16842970, 2130969426, 2130969429, 2130969707};
        attrIds010100d4Of3 = new int[]{16842964, 2130968659, 2130968660};
        attrIds010100c4Of1 = new int[]{16842948};
        // The last assignment in the static block; once it runs, class initialization is complete
        // and every field holds its final value.
        attrIds010100d0Of3 = new int[]{16842960, 16842994, 16842995};
    }
}
