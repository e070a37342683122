/*
 * Holds a fixed table of int constants, grouped into nested static classes named styleable, style,
 * string, layout, integer, id, drawable, bool, color, attr, anim and array, with no methods and no
 * state beyond these final fields. Callers only read the fields; nothing here computes, registers
 * or checks a value. Most fields are set from int literals, so they are compile-time constants
 * that the compiler copies into every class that reads them, and a changed value reaches those
 * callers only after they are recompiled. One run of fields inside id instead copies its values
 * from the same-named fields of R.id.
 */
package com.ralledor.app;

/**
 * Declares a nested group of integer resource identifiers for custom view
 * attributes.
 */
public final class R2 {

    /**
     * Each name joins a group name and an entry name with underscores, as in
     * CircleSeekBar_progress_width, and an android_ segment after the group name makes a separate
     * entry from the unprefixed one of the same spelling. Values start at 0x00002a17 and rise one
     * by one in hex through the LinearLayoutCompat entries to 0x00002b4a (11082). The only number
     * skipped in that hex run is 0x2b46. The values then resume in decimal at 11419 with the
     * TextAppearance group and end at 11593. No literal in any other nested class falls inside
     * either run, so a value's size alone places it in this class.
     */
    public static final class styleable {
        /**
         * 0x00002a17 is 10775 in decimal (0x2a00 is 10752, plus 0x17, which is 23), the smallest
         * value in this class. The CircleSeekBar pair and the CollapsingToolbarLayout entries
         * below follow it one apart with no gap.
         */
        public static final int CircleSeekBar_progress_width = 0x00002a17;
        /**
         * show_progress_text takes 0x2a18 here, while attr.show_progress_text holds 778. The same
         * attribute name has a different number in each class, so code must read the field of the
         * class it means and cannot swap one for the other.
         */
        public static final int CircleSeekBar_show_progress_text = 0x00002a18;

        /**
         * The CollapsingToolbarLayout entries run from 0x2a19 (10777) to 0x2a28 (10792) in name
         * order. No number inside the run is unused, so a new entry cannot be given a value
         * between two existing ones without clashing with a neighbour.
         */
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 0x00002a19;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 0x00002a1a;
        public static final int CollapsingToolbarLayout_contentScrim = 0x00002a1b;
        /**
         * expandedTitleGravity comes before the five expandedTitleMargin entries because its name
         * sorts first. Its value, 0x2a1c, follows collapsedTitleGravity at 0x2a19 only by that
         * sort position, not by any link between the two.
         */
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 0x00002a1c;
        /**
         * expandedTitleMargin and its four side-specific variants hold five consecutive values,
         * 0x2a1d to 0x2a21. The shorter name takes the lowest value because it is a prefix of the
         * others, and the sides follow in name order (Bottom, End, Start, Top), not in screen
         * order.
         */
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 0x00002a1d;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 0x00002a1e;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 0x00002a1f;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 0x00002a20;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 0x00002a21;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 0x00002a22;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 0x00002a23;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 0x00002a24;
        public static final int CollapsingToolbarLayout_statusBarScrim = 0x00002a25;
        public static final int CollapsingToolbarLayout_title = 0x00002a26;
        public static final int CollapsingToolbarLayout_titleEnabled = 0x00002a27;
        public static final int CollapsingToolbarLayout_toolbarId = 0x00002a28;
        /**
         * CollapsingToolbarLayout_Layout is a group of its own even though its name begins with
         * CollapsingToolbarLayout. Its two entries take 0x2a29 (10793) and 0x2a2a (10794). A
         * prefix test on CollapsingToolbarLayout_ matches both groups, so only the full
         * CollapsingToolbarLayout_Layout_ prefix tells them apart.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 0x00002a29;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 0x00002a2a;

        /**
         * ColorStateListItem_android_alpha is declared first but holds 0x2a2c (10796), one above
         * ColorStateListItem_android_color at 0x2a2b on the next line. Values here do not always
         * follow declaration order, so code must use the field name and never assume that a later
         * field holds a larger value.
         */
        public static final int ColorStateListItem_android_alpha = 0x00002a2c;
        public static final int ColorStateListItem_android_color = 0x00002a2b;
        /**
         * The unprefixed ColorStateListItem_alpha holds 0x2a2d (10797), after both android_
         * entries. For comparison, attr.alpha holds 152, so the same trailing name maps to
         * unrelated numbers in the two classes.
         */
        public static final int ColorStateListItem_alpha = 0x00002a2d;
        /**
         * CompoundButton holds one android_ entry and three unprefixed ones at 0x2a2e to 0x2a31
         * (10798 to 10801). buttonTint and buttonTintMode are separate values, so the Mode suffix
         * names a distinct entry rather than a variant of the same one.
         */
        public static final int CompoundButton_android_button = 0x00002a2e;
        public static final int CompoundButton_buttonCompat = 0x00002a2f;
        public static final int CompoundButton_buttonTint = 0x00002a30;
        public static final int CompoundButton_buttonTintMode = 0x00002a31;
        /**
         * The ConstraintLayout_Layout group spans 0x2a32 (10802) to 0x2a6d (10861), sixty
         * consecutive values. Its five android_ entries come first in a fixed order that is not
         * name order (orientation, maxWidth, maxHeight, minWidth, minHeight), and the unprefixed
         * entries after them follow name order.
         */
        public static final int ConstraintLayout_Layout_android_orientation = 0x00002a32;
        /**
         * android_maxWidth at 0x2a33 sits before android_maxHeight at 0x2a34, and the min pair
         * follows in the same width-then-height order. This is the reverse of name order, which
         * would put Height first.
         */
        public static final int ConstraintLayout_Layout_android_maxWidth = 0x00002a33;
        public static final int ConstraintLayout_Layout_android_maxHeight = 0x00002a34;
        public static final int ConstraintLayout_Layout_android_minWidth = 0x00002a35;
        public static final int ConstraintLayout_Layout_android_minHeight = 0x00002a36;
        /**
         * barrierAllowsGoneWidgets and barrierDirection also appear in the ConstraintSet group
         * below at 0x2a8b and 0x2a8c. The same name maps to a different value per group: 0x2a37
         * here against 0x2a8b there, 0x54 (84) apart. A number taken from one group therefore
         * cannot be used to read the other.
         */
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 0x00002a37;
        public static final int ConstraintLayout_Layout_barrierDirection = 0x00002a38;
        /**
         * chainUseRtl at 0x2a39 has a ConstraintSet twin at 0x2a8d, again 84 higher. The offset
         * holds only up to this point, because the next entry, constraintSet, has no twin in
         * ConstraintSet.
         */
        public static final int ConstraintLayout_Layout_chainUseRtl = 0x00002a39;
        /**
         * constraintSet at 0x2a3a is the entry that ConstraintSet itself has no counterpart for.
         * It is the reason the offset between the two groups drops from 84 to 83 for every entry
         * after it.
         */
        public static final int ConstraintLayout_Layout_constraintSet = 0x00002a3a;
        /**
         * constraint_referenced_ids at 0x2a3b sorts after constraintSet because the uppercase S
         * (0x53) comes before the underscore (0x5F) in character order. Names here are ordered by
         * character code, not by dictionary rules that ignore case or punctuation.
         */
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 0x00002a3b;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 0x00002a3c;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 0x00002a3d;
        /**
         * Each edge has a _creator entry just before its to...Of entries. For example,
         * Baseline_creator is 0x2a3e and Baseline_toBaselineOf is 0x2a3f, because lowercase c
         * sorts before lowercase t.
         */
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 0x00002a3e;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 0x00002a3f;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 0x00002a40;
        /**
         * Bottom_toBottomOf at 0x2a41 comes before Bottom_toTopOf at 0x2a42, since B sorts before
         * T. The target edge in the name, not the screen layout, decides which of the two gets the
         * lower number.
         */
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 0x00002a41;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 0x00002a42;
        /**
         * constraintCircle takes 0x2a43, and its Angle and Radius variants take the next two
         * values. The shorter name sorts first because it is a prefix of the longer ones.
         */
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 0x00002a43;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 0x00002a44;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 0x00002a45;
        /**
         * constraintDimensionRatio at 0x2a46 sits between the Circle entries and the End entries
         * purely by name. Its value gives no hint of which other entries it is used with.
         */
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 0x00002a46;
        /**
         * End_toEndOf at 0x2a47 precedes End_toStartOf at 0x2a48 because E sorts before S. The
         * same rule orders the Start pair further down.
         */
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 0x00002a47;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 0x00002a48;
        /**
         * The three Guide entries, begin, end and percent, hold 0x2a49 to 0x2a4b in name order.
         */
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 0x00002a49;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 0x00002a4a;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 0x00002a4b;
        /**
         * The Height_ and Width_ quartets hold the same four suffixes in the same order but sit
         * 0x15 (21) apart: Height_max is 0x2a4d and Width_max is 0x2a62. Every name that sorts
         * between H and W lies between them, so the two cannot be reached from each other by a
         * small fixed step beyond that 21.
         */
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 0x00002a4c;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 0x00002a4d;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 0x00002a4e;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 0x00002a4f;
        /**
         * Horizontal_bias, chainStyle and weight take 0x2a50 to 0x2a52. Their Vertical
         * counterparts take 0x2a5e to 0x2a60, 14 higher, because the Left, Right, Start and Top
         * entries sort in between.
         */
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 0x00002a50;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 0x00002a51;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 0x00002a52;
        /**
         * The Left and Right entries take 0x2a53 to 0x2a58, each with a creator entry and two
         * to...Of entries in name order. This matches the pattern already used for Baseline and
         * Bottom.
         */
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 0x00002a53;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 0x00002a54;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 0x00002a55;
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 0x00002a56;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 0x00002a57;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 0x00002a58;
        /**
         * Start_toEndOf is 0x2a59 and Start_toStartOf is 0x2a5a, again ordered by the letter after
         * "to" (E before S).
         */
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 0x00002a59;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 0x00002a5a;
        /**
         * The Top entries at 0x2a5b to 0x2a5d are the last of the edge groups. After them come the
         * Vertical entries, because V sorts after T.
         */
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 0x00002a5b;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 0x00002a5c;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 0x00002a5d;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 0x00002a5e;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 0x00002a5f;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 0x00002a60;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 0x00002a61;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 0x00002a62;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 0x00002a63;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 0x00002a64;
        /**
         * editor_absoluteX and editor_absoluteY hold 0x2a65 and 0x2a66. They sort after the Width
         * entries because the lowercase e in editor follows the uppercase letters of the
         * constraint names.
         */
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 0x00002a65;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 0x00002a66;
        /**
         * The six goneMargin entries take 0x2a67 to 0x2a6c in name order (Bottom, End, Left,
         * Right, Start, Top), not in any edge order, so code must not step through them by adding
         * a side index to goneMarginBottom.
         */
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 0x00002a67;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 0x00002a68;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 0x00002a69;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 0x00002a6a;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 0x00002a6b;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 0x00002a6c;
        /**
         * optimizationLevel at 0x2a6d (10861) closes the ConstraintLayout_Layout group. The next
         * value belongs to a different group.
         */
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 0x00002a6d;
        /**
         * ConstraintLayout_placeholder is yet another group under the ConstraintLayout prefix, at
         * 0x2a6e (10862) and 0x2a6f (10863). The lowercase p sorts after the uppercase L, which
         * places it after the whole _Layout_ group.
         */
        public static final int ConstraintLayout_placeholder_content = 0x00002a6e;
        public static final int ConstraintLayout_placeholder_emptyVisibility = 0x00002a6f;

        /**
         * The ConstraintSet group spans 0x2a70 (10864) to 0x2abf (10943), eighty consecutive
         * values. Its 27 android_ entries come first, 0x2a70 to 0x2a8a, in a fixed order that is
         * neither name order nor the order used by ConstraintLayout_Layout.
         */
        public static final int ConstraintSet_android_orientation = 0x00002a70;
        /**
         * android_id is second here at 0x2a71, after android_orientation. By name it would come
         * first, which confirms that the android_ entries keep their own fixed order.
         */
        public static final int ConstraintSet_android_id = 0x00002a71;
        public static final int ConstraintSet_android_visibility = 0x00002a72;
        /**
         * layout_width and layout_height take 0x2a73 and 0x2a74, width before height. The
         * four-side margins follow at 0x2a75 to 0x2a78 in Left, Top, Right, Bottom order, which
         * again is not name order.
         */
        public static final int ConstraintSet_android_layout_width = 0x00002a73;
        public static final int ConstraintSet_android_layout_height = 0x00002a74;
        public static final int ConstraintSet_android_layout_marginLeft = 0x00002a75;
        public static final int ConstraintSet_android_layout_marginTop = 0x00002a76;
        public static final int ConstraintSet_android_layout_marginRight = 0x00002a77;
        public static final int ConstraintSet_android_layout_marginBottom = 0x00002a78;
        /**
         * The max and min size entries repeat here at 0x2a79 to 0x2a7c in the same
         * width-then-height order as ConstraintLayout_Layout, but the numbers differ. For example,
         * android_maxWidth is 0x2a33 there and 0x2a79 here.
         */
        public static final int ConstraintSet_android_maxWidth = 0x00002a79;
        public static final int ConstraintSet_android_maxHeight = 0x00002a7a;
        public static final int ConstraintSet_android_minWidth = 0x00002a7b;
        public static final int ConstraintSet_android_minHeight = 0x00002a7c;
        /**
         * android_alpha is 0x2a7d here but 0x2a2c under ColorStateListItem. The group prefix, not
         * the attribute part of the name, decides which number applies.
         */
        public static final int ConstraintSet_android_alpha = 0x00002a7d;
        /**
         * The transformPivot, translation, scale and rotation entries fill 0x2a7e to 0x2a86 in
         * pairs and triples by axis (X before Y), not in name order.
         */
        public static final int ConstraintSet_android_transformPivotX = 0x00002a7e;
        public static final int ConstraintSet_android_transformPivotY = 0x00002a7f;
        public static final int ConstraintSet_android_translationX = 0x00002a80;
        public static final int ConstraintSet_android_translationY = 0x00002a81;
        public static final int ConstraintSet_android_scaleX = 0x00002a82;
        public static final int ConstraintSet_android_scaleY = 0x00002a83;
        public static final int ConstraintSet_android_rotation = 0x00002a84;
        public static final int ConstraintSet_android_rotationX = 0x00002a85;
        public static final int ConstraintSet_android_rotationY = 0x00002a86;
        /**
         * The Start and End margins sit at 0x2a87 and 0x2a88, apart from the Left, Top, Right and
         * Bottom margins at 0x2a75 to 0x2a78. The six margin entries are not one contiguous run.
         */
        public static final int ConstraintSet_android_layout_marginStart = 0x00002a87;
        public static final int ConstraintSet_android_layout_marginEnd = 0x00002a88;
        /**
         * translationZ at 0x2a89 is separated from translationX and translationY (0x2a80 and
         * 0x2a81) by the scale and rotation entries and the two margins. Code must not expect the
         * three axes to be adjacent.
         */
        public static final int ConstraintSet_android_translationZ = 0x00002a89;
        /**
         * android_elevation at 0x2a8a is the last android_ entry of the group. Unprefixed entries
         * start at the next value.
         */
        public static final int ConstraintSet_android_elevation = 0x00002a8a;
        /**
         * barrierAllowsGoneWidgets at 0x2a8b is the first unprefixed ConstraintSet entry. It is 84
         * above the same name in ConstraintLayout_Layout, and barrierDirection and chainUseRtl
         * keep that same offset.
         */
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 0x00002a8b;
        public static final int ConstraintSet_barrierDirection = 0x00002a8c;
        public static final int ConstraintSet_chainUseRtl = 0x00002a8d;
        /**
         * constraint_referenced_ids is 0x2a8e here and 0x2a3b in ConstraintLayout_Layout, an
         * offset of 0x53 (83). That is one less than the 84 above, because ConstraintLayout_Layout
         * has an extra constraintSet entry at this point that this group does not.
         */
        public static final int ConstraintSet_constraint_referenced_ids = 0x00002a8e;
        public static final int ConstraintSet_layout_constrainedHeight = 0x00002a8f;
        public static final int ConstraintSet_layout_constrainedWidth = 0x00002a90;
        /**
         * From here to the goneMargin entries, this group repeats the layout_ names of
         * ConstraintLayout_Layout in the same order, each 0x53 (83) higher. For example,
         * layout_constraintBaseline_creator is 0x2a3e there and 0x2a91 here, and
         * layout_goneMarginTop is 0x2a6c there and 0x2abf here.
         */
        public static final int ConstraintSet_layout_constraintBaseline_creator = 0x00002a91;
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 0x00002a92;
        public static final int ConstraintSet_layout_constraintBottom_creator = 0x00002a93;
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 0x00002a94;
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 0x00002a95;
        public static final int ConstraintSet_layout_constraintCircle = 0x00002a96;
        public static final int ConstraintSet_layout_constraintCircleAngle = 0x00002a97;
        public static final int ConstraintSet_layout_constraintCircleRadius = 0x00002a98;
        public static final int ConstraintSet_layout_constraintDimensionRatio = 0x00002a99;
        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 0x00002a9a;
        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 0x00002a9b;
        /**
         * Guide_begin, Guide_end and Guide_percent hold 0x2a9c to 0x2a9e, the
         * ConstraintLayout_Layout values 0x2a49 to 0x2a4b plus 83.
         */
        public static final int ConstraintSet_layout_constraintGuide_begin = 0x00002a9c;
        public static final int ConstraintSet_layout_constraintGuide_end = 0x00002a9d;
        public static final int ConstraintSet_layout_constraintGuide_percent = 0x00002a9e;
        public static final int ConstraintSet_layout_constraintHeight_default = 0x00002a9f;
        public static final int ConstraintSet_layout_constraintHeight_max = 0x00002aa0;
        public static final int ConstraintSet_layout_constraintHeight_min = 0x00002aa1;
        public static final int ConstraintSet_layout_constraintHeight_percent = 0x00002aa2;
        public static final int ConstraintSet_layout_constraintHorizontal_bias = 0x00002aa3;
        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 0x00002aa4;
        public static final int ConstraintSet_layout_constraintHorizontal_weight = 0x00002aa5;
        public static final int ConstraintSet_layout_constraintLeft_creator = 0x00002aa6;
        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 0x00002aa7;
        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 0x00002aa8;
        public static final int ConstraintSet_layout_constraintRight_creator = 0x00002aa9;
        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 0x00002aaa;
        public static final int ConstraintSet_layout_constraintRight_toRightOf = 0x00002aab;
        public static final int ConstraintSet_layout_constraintStart_toEndOf = 0x00002aac;
        public static final int ConstraintSet_layout_constraintStart_toStartOf = 0x00002aad;
        public static final int ConstraintSet_layout_constraintTop_creator = 0x00002aae;
        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 0x00002aaf;
        public static final int ConstraintSet_layout_constraintTop_toTopOf = 0x00002ab0;
        public static final int ConstraintSet_layout_constraintVertical_bias = 0x00002ab1;
        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 0x00002ab2;
        public static final int ConstraintSet_layout_constraintVertical_weight = 0x00002ab3;
        public static final int ConstraintSet_layout_constraintWidth_default = 0x00002ab4;
        public static final int ConstraintSet_layout_constraintWidth_max = 0x00002ab5;
        public static final int ConstraintSet_layout_constraintWidth_min = 0x00002ab6;
        public static final int ConstraintSet_layout_constraintWidth_percent = 0x00002ab7;
        /**
         * editor_absoluteX and editor_absoluteY are 0x2ab8 and 0x2ab9, matching 0x2a65 and 0x2a66
         * in ConstraintLayout_Layout plus 83.
         */
        public static final int ConstraintSet_layout_editor_absoluteX = 0x00002ab8;
        public static final int ConstraintSet_layout_editor_absoluteY = 0x00002ab9;
        public static final int ConstraintSet_layout_goneMarginBottom = 0x00002aba;
        public static final int ConstraintSet_layout_goneMarginEnd = 0x00002abb;
        public static final int ConstraintSet_layout_goneMarginLeft = 0x00002abc;
        public static final int ConstraintSet_layout_goneMarginRight = 0x00002abd;
        public static final int ConstraintSet_layout_goneMarginStart = 0x00002abe;
        /**
         * layout_goneMarginTop at 0x2abf (10943) is the highest ConstraintSet value.
         * CoordinatorLayout begins at the very next number even though no blank line separates the
         * two groups.
         */
        public static final int ConstraintSet_layout_goneMarginTop = 0x00002abf;
        /**
         * CoordinatorLayout holds keylines at 0x2ac0 (10944) and statusBarBackground at 0x2ac1.
         * Its _Layout group follows at 0x2ac2 to 0x2ac8 (10952), so a value between 0x2ac0 and
         * 0x2ac8 can belong to either of two groups.
         */
        public static final int CoordinatorLayout_keylines = 0x00002ac0;
        public static final int CoordinatorLayout_statusBarBackground = 0x00002ac1;
        /**
         * android_layout_gravity is the first entry of CoordinatorLayout_Layout, at 0x2ac2. As in
         * the other groups, android_ entries come before the unprefixed layout_ ones.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0x00002ac2;
        /**
         * layout_anchor and layout_anchorGravity take 0x2ac3 and 0x2ac4. The shorter name sorts
         * first because it is a prefix of the longer one.
         */
        public static final int CoordinatorLayout_Layout_layout_anchor = 0x00002ac3;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 0x00002ac4;
        public static final int CoordinatorLayout_Layout_layout_behavior = 0x00002ac5;
        /**
         * layout_dodgeInsetEdges at 0x2ac6 and layout_insetEdge at 0x2ac7 are adjacent only
         * because d and i sort next to each other among the remaining names.
         */
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 0x00002ac6;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 0x00002ac7;
        public static final int CoordinatorLayout_Layout_layout_keyline = 0x00002ac8;

        /**
         * DesignTheme holds bottomSheetDialogTheme at 0x2ac9 (10953) and bottomSheetStyle at
         * 0x2aca. The attr class has fields with the same two names at 191 and 192.
         */
        public static final int DesignTheme_bottomSheetDialogTheme = 0x00002ac9;
        public static final int DesignTheme_bottomSheetStyle = 0x00002aca;
        /**
         * DrawerArrowToggle fills 0x2acb to 0x2ad2 in name order. Its attr namesakes are
         * scattered, for example spinBars is 0x2ad1 here but 787 in attr, and thickness is 0x2ad2
         * here but 880 in attr.
         */
        public static final int DrawerArrowToggle_arrowHeadLength = 0x00002acb;
        public static final int DrawerArrowToggle_arrowShaftLength = 0x00002acc;
        public static final int DrawerArrowToggle_barLength = 0x00002acd;
        public static final int DrawerArrowToggle_color = 0x00002ace;
        public static final int DrawerArrowToggle_drawableSize = 0x00002acf;
        public static final int DrawerArrowToggle_gapBetweenBars = 0x00002ad0;
        public static final int DrawerArrowToggle_spinBars = 0x00002ad1;
        public static final int DrawerArrowToggle_thickness = 0x00002ad2;
        /**
         * EaseChatExtendMenu has a single entry at 0x2ad3. The Ease groups that follow run without
         * a gap up to 0x2af1, each group in name order.
         */
        public static final int EaseChatExtendMenu_numColumns = 0x00002ad3;
        /**
         * The four EaseChatMessageList entries at 0x2ad4 to 0x2ad7 share a msgList prefix within
         * the entry name. That inner prefix is part of the name only and does not mark a separate
         * group.
         */
        public static final int EaseChatMessageList_msgListMyBubbleBackground = 0x00002ad4;
        public static final int EaseChatMessageList_msgListOtherBubbleBackground = 0x00002ad5;
        public static final int EaseChatMessageList_msgListShowUserAvatar = 0x00002ad6;
        public static final int EaseChatMessageList_msgListShowUserNick = 0x00002ad7;
        /**
         * EaseContactList entries at 0x2ad8 to 0x2adc carry a ctsList inner prefix, and
         * EaseConversationList entries at 0x2add to 0x2ae2 carry cvsList. The inner prefixes keep
         * names distinct, but the values are what separate the two groups.
         */
        public static final int EaseContactList_ctsListInitialLetterBg = 0x00002ad8;
        public static final int EaseContactList_ctsListInitialLetterColor = 0x00002ad9;
        public static final int EaseContactList_ctsListPrimaryTextColor = 0x00002ada;
        public static final int EaseContactList_ctsListPrimaryTextSize = 0x00002adb;
        public static final int EaseContactList_ctsListShowSiderBar = 0x00002adc;
        /**
         * The EaseConversationList entries come in Color and Size pairs for primary, secondary and
         * time text, at 0x2add to 0x2ae2. Each Color entry is one below its Size partner because C
         * sorts before S.
         */
        public static final int EaseConversationList_cvsListPrimaryTextColor = 0x00002add;
        public static final int EaseConversationList_cvsListPrimaryTextSize = 0x00002ade;
        public static final int EaseConversationList_cvsListSecondaryTextColor = 0x00002adf;
        public static final int EaseConversationList_cvsListSecondaryTextSize = 0x00002ae0;
        public static final int EaseConversationList_cvsListTimeTextColor = 0x00002ae1;
        public static final int EaseConversationList_cvsListTimeTextSize = 0x00002ae2;
        /**
         * bigEmojiconRows is 0x2ae3 here and 183 in attr, and emojiconColumns is 0x2ae4. Only the
         * styleable group puts the two side by side.
         */
        public static final int EaseEmojiconMenu_bigEmojiconRows = 0x00002ae3;
        public static final int EaseEmojiconMenu_emojiconColumns = 0x00002ae4;
        /**
         * The EaseImageView entries repeat ease_ inside the entry name and take 0x2ae5 to 0x2aea,
         * with border, press, radius and shape in name order.
         */
        public static final int EaseImageView_ease_border_color = 0x00002ae5;
        public static final int EaseImageView_ease_border_width = 0x00002ae6;
        public static final int EaseImageView_ease_press_alpha = 0x00002ae7;
        public static final int EaseImageView_ease_press_color = 0x00002ae8;
        public static final int EaseImageView_ease_radius = 0x00002ae9;
        public static final int EaseImageView_ease_shape_type = 0x00002aea;
        /**
         * EaseSwitchButton holds switchCloseImage, switchOpenImage and switchStatus at three
         * consecutive values, 0x2aeb to 0x2aed. In attr the same names hold 818, 820 and 822, with
         * switchMinWidth and switchPadding between them.
         */
        public static final int EaseSwitchButton_switchCloseImage = 0x00002aeb;
        public static final int EaseSwitchButton_switchOpenImage = 0x00002aec;
        public static final int EaseSwitchButton_switchStatus = 0x00002aed;
        /**
         * EaseTitleBar's four titleBar entries at 0x2aee to 0x2af1 match attr's titleBarBackground
         * to titleBarTitle at 890 to 893, both in the same name order.
         */
        public static final int EaseTitleBar_titleBarBackground = 0x00002aee;
        public static final int EaseTitleBar_titleBarLeftImage = 0x00002aef;
        public static final int EaseTitleBar_titleBarRightImage = 0x00002af0;
        public static final int EaseTitleBar_titleBarTitle = 0x00002af1;
        /**
         * EditTextWithString fills 0x2af2 to 0x2af8 with seven decimal_ entries. decimal_symbol
         * and decimal_symbol_size are adjacent because the shorter name is a prefix of the longer
         * one.
         */
        public static final int EditTextWithString_decimal_fill_zero = 0x00002af2;
        public static final int EditTextWithString_decimal_scale = 0x00002af3;
        public static final int EditTextWithString_decimal_show_commas = 0x00002af4;
        public static final int EditTextWithString_decimal_show_symbol = 0x00002af5;
        public static final int EditTextWithString_decimal_symbol = 0x00002af6;
        public static final int EditTextWithString_decimal_symbol_size = 0x00002af7;
        public static final int EditTextWithString_decimal_upper = 0x00002af8;
        /**
         * FloatingActionButton spans 0x2af9 to 0x2b05. Its Behavior_Layout group takes 0x2b06
         * straight after, so code that tests values against a range must pick the group's exact
         * bounds.
         */
        public static final int FloatingActionButton_backgroundTint = 0x00002af9;
        public static final int FloatingActionButton_backgroundTintMode = 0x00002afa;
        public static final int FloatingActionButton_borderWidth = 0x00002afb;
        public static final int FloatingActionButton_elevation = 0x00002afc;
        public static final int FloatingActionButton_fabCustomSize = 0x00002afd;
        public static final int FloatingActionButton_fabSize = 0x00002afe;
        public static final int FloatingActionButton_hideMotionSpec = 0x00002aff;
        /**
         * hoveredFocusedTranslationZ holds 0x2b00 (11008), directly after hideMotionSpec at 0x2aff
         * (11007). This is only a hex carry from the ff ending to the next hundred; there is no
         * gap.
         */
        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 0x00002b00;
        public static final int FloatingActionButton_maxImageSize = 0x00002b01;
        public static final int FloatingActionButton_pressedTranslationZ = 0x00002b02;
        public static final int FloatingActionButton_rippleColor = 0x00002b03;
        public static final int FloatingActionButton_showMotionSpec = 0x00002b04;
        public static final int FloatingActionButton_useCompatPadding = 0x00002b05;
        /**
         * FloatingActionButton_Behavior_Layout_behavior_autoHide at 0x2b06 is the only entry of
         * its group. attr.behavior_autoHide holds 177 for the same attribute name.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 0x00002b06;
        /**
         * FlowLayout holds itemSpacing and lineSpacing at 0x2b07 and 0x2b08.
         */
        public static final int FlowLayout_itemSpacing = 0x00002b07;
        public static final int FlowLayout_lineSpacing = 0x00002b08;
        /**
         * The six FontFamily entries at 0x2b09 to 0x2b0e all begin with fontProvider and are
         * ordered by the word after it (Authority, Certs, FetchStrategy, FetchTimeout, Package,
         * Query).
         */
        public static final int FontFamily_fontProviderAuthority = 0x00002b09;
        public static final int FontFamily_fontProviderCerts = 0x00002b0a;
        public static final int FontFamily_fontProviderFetchStrategy = 0x00002b0b;
        public static final int FontFamily_fontProviderFetchTimeout = 0x00002b0c;
        public static final int FontFamily_fontProviderPackage = 0x00002b0d;
        public static final int FontFamily_fontProviderQuery = 0x00002b0e;
        /**
         * FontFamilyFont holds five android_ entries and five unprefixed ones with matching names.
         * For example, android_fontWeight is 0x2b10 and fontWeight is 0x2b17. The android_ half
         * keeps a fixed order (font, fontWeight, fontStyle, ttcIndex, fontVariationSettings),
         * while the unprefixed half is in name order.
         */
        public static final int FontFamilyFont_android_font = 0x00002b0f;
        public static final int FontFamilyFont_android_fontWeight = 0x00002b10;
        public static final int FontFamilyFont_android_fontStyle = 0x00002b11;
        public static final int FontFamilyFont_android_ttcIndex = 0x00002b12;
        public static final int FontFamilyFont_android_fontVariationSettings = 0x00002b13;
        public static final int FontFamilyFont_font = 0x00002b14;
        public static final int FontFamilyFont_fontStyle = 0x00002b15;
        public static final int FontFamilyFont_fontVariationSettings = 0x00002b16;
        public static final int FontFamilyFont_fontWeight = 0x00002b17;
        public static final int FontFamilyFont_ttcIndex = 0x00002b18;
        /**
         * ForegroundLinearLayout holds two android_ entries and foregroundInsidePadding at 0x2b19
         * to 0x2b1b.
         */
        public static final int ForegroundLinearLayout_android_foreground = 0x00002b19;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 0x00002b1a;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 0x00002b1b;
        /**
         * GFFloatingActionButton is a separate group from FloatingActionButton, at 0x2b1c to
         * 0x2b1f. Its fab entries share no values with the fabSize or fabCustomSize entries above.
         */
        public static final int GFFloatingActionButton_fabColorNormal = 0x00002b1c;
        public static final int GFFloatingActionButton_fabColorPressed = 0x00002b1d;
        public static final int GFFloatingActionButton_fabIcon = 0x00002b1e;
        public static final int GFFloatingActionButton_fabTitle = 0x00002b1f;
        /**
         * GradientColor holds twelve android_ entries at 0x2b20 to 0x2b2b in a fixed order that is
         * not name order (startColor, endColor, type, the center entries, tileMode, centerColor,
         * then the start and end coordinates).
         */
        public static final int GradientColor_android_startColor = 0x00002b20;
        public static final int GradientColor_android_endColor = 0x00002b21;
        public static final int GradientColor_android_type = 0x00002b22;
        public static final int GradientColor_android_centerX = 0x00002b23;
        public static final int GradientColor_android_centerY = 0x00002b24;
        public static final int GradientColor_android_gradientRadius = 0x00002b25;
        public static final int GradientColor_android_tileMode = 0x00002b26;
        public static final int GradientColor_android_centerColor = 0x00002b27;
        public static final int GradientColor_android_startX = 0x00002b28;
        public static final int GradientColor_android_startY = 0x00002b29;
        public static final int GradientColor_android_endX = 0x00002b2a;
        public static final int GradientColor_android_endY = 0x00002b2b;
        /**
         * GradientColorItem adds color and offset at 0x2b2c and 0x2b2d, right after GradientColor.
         * The shared GradientColor prefix alone does not separate the two groups.
         */
        public static final int GradientColorItem_android_color = 0x00002b2c;
        public static final int GradientColorItem_android_offset = 0x00002b2d;
        /**
         * HorizontalListView_android_fadingEdgeLength is 0x2b2e, but the next line,
         * android_requiresFadingEdge, holds 0x2b30 and the line after that, android_divider, holds
         * 0x2b2f. Declaration order and value order differ here too, and dividerWidth at 0x2b31
         * comes last.
         */
        public static final int HorizontalListView_android_fadingEdgeLength = 0x00002b2e;
        public static final int HorizontalListView_android_requiresFadingEdge = 0x00002b30;
        public static final int HorizontalListView_android_divider = 0x00002b2f;
        public static final int HorizontalListView_dividerWidth = 0x00002b31;
        /**
         * ImageViewRound holds five radius entries at 0x2b32 to 0x2b36. The plain radius entry
         * sits in the middle at 0x2b34 because names beginning with left sort before radius and
         * names beginning with right sort after it.
         */
        public static final int ImageViewRound_left_bottom_radius = 0x00002b32;
        public static final int ImageViewRound_left_top_radius = 0x00002b33;
        public static final int ImageViewRound_radius = 0x00002b34;
        public static final int ImageViewRound_right_bottom_radius = 0x00002b35;
        public static final int ImageViewRound_right_top_radius = 0x00002b36;
        /**
         * JCameraView fills 0x2b37 to 0x2b3c. duration_max sorts first because the lowercase d
         * comes before the i of the icon entries.
         */
        public static final int JCameraView_duration_max = 0x00002b37;
        public static final int JCameraView_iconLeft = 0x00002b38;
        public static final int JCameraView_iconMargin = 0x00002b39;
        public static final int JCameraView_iconRight = 0x00002b3a;
        public static final int JCameraView_iconSize = 0x00002b3b;
        public static final int JCameraView_iconSrc = 0x00002b3c;
        /**
         * LinearConstraintLayout_android_orientation is 0x2b3d. The name android_orientation
         * occurs in four groups with four values: 0x2a32 in ConstraintLayout_Layout, 0x2a70 in
         * ConstraintSet, 0x2b3d here and 0x2b3f in LinearLayoutCompat.
         */
        public static final int LinearConstraintLayout_android_orientation = 0x00002b3d;

        /**
         * LinearLayoutCompat takes 0x2b3e to 0x2b45. Its five android_ entries come first in a
         * fixed order (gravity, orientation, baselineAligned, baselineAlignedChildIndex,
         * weightSum), followed by three unprefixed entries in name order.
         */
        public static final int LinearLayoutCompat_android_gravity = 0x00002b3e;
        public static final int LinearLayoutCompat_android_orientation = 0x00002b3f;
        public static final int LinearLayoutCompat_android_baselineAligned = 0x00002b40;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 0x00002b41;
        public static final int LinearLayoutCompat_android_weightSum = 0x00002b42;
        public static final int LinearLayoutCompat_divider = 0x00002b43;
        public static final int LinearLayoutCompat_dividerPadding = 0x00002b44;
        public static final int LinearLayoutCompat_measureWithLargestChild = 0x00002b45;
        /**
         * LinearLayoutCompat_Layout begins at 0x2b47 (11079), skipping 0x2b46 (11078) after
         * measureWithLargestChild at 0x2b45. 0x2b46 is the only number in the hex run that no
         * field here holds.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 0x00002b47;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 0x00002b48;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 0x00002b49;
        /**
         * LinearLayoutCompat_Layout_android_layout_weight holds 0x2b4a (11082), the last hex value
         * in this class. No field here holds any number from 11083 to 11418, and the decimal
         * entries begin above that.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 0x00002b4a;
        /**
         * From here on, values are written in decimal. TextAppearance_android_textColorLink holds
         * 11424, which is 0x2ca0 (0x2c00 is 11264, plus 0xa0, which is 160). The change of
         * notation does not change how the fields behave; both forms are plain int constants.
         */
        public static final int TextAppearance_android_textColorLink = 11424;
        /**
         * textFontWeight holds 11430, six above textColorLink, although the two are declared next
         * to each other. No TextAppearance field holds 11422, 11423 or 11425 to 11429, so the
         * values of this group cannot be derived from their positions.
         */
        public static final int TextAppearance_android_textFontWeight = 11430;
        /**
         * android_textSize holds 11419 (0x2c9b), the lowest decimal value in the class, even
         * though it is declared third in its group.
         */
        public static final int TextAppearance_android_textSize = 11419;
        /**
         * android_textStyle is 11421 and android_typeface, declared after it, is 11420. This is
         * one more place where the later line holds the smaller number.
         */
        public static final int TextAppearance_android_textStyle = 11421;
        public static final int TextAppearance_android_typeface = 11420;
        /**
         * The four unprefixed TextAppearance entries, fontFamily to textLocale, take 11431 to
         * 11434 in name order, right after android_textFontWeight at 11430.
         */
        public static final int TextAppearance_fontFamily = 11431;
        public static final int TextAppearance_fontVariationSettings = 11432;
        public static final int TextAppearance_textAllCaps = 11433;
        public static final int TextAppearance_textLocale = 11434;
        /**
         * TextInputLayout_android_hint holds 11436 and android_textColorHint, declared after it,
         * holds 11435. The group then runs without gaps to passwordToggleTintMode at 11462.
         */
        public static final int TextInputLayout_android_hint = 11436;
        public static final int TextInputLayout_android_textColorHint = 11435;
        /**
         * The box entries take 11437 to 11445: BackgroundColor, BackgroundMode,
         * CollapsedPaddingTop, the four CornerRadius corners, then StrokeColor and StrokeWidth, in
         * name order.
         */
        public static final int TextInputLayout_boxBackgroundColor = 11437;
        public static final int TextInputLayout_boxBackgroundMode = 11438;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 11439;
        /**
         * The four corner entries run BottomEnd, BottomStart, TopEnd, TopStart (11440 to 11443).
         * This is name order, not clockwise order, so a corner index cannot be added to the first
         * value.
         */
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 11440;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 11441;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 11442;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 11443;
        public static final int TextInputLayout_boxStrokeColor = 11444;
        public static final int TextInputLayout_boxStrokeWidth = 11445;
        /**
         * The counter entries take 11446 to 11449. counterEnabled and counterMaxLength come before
         * the two TextAppearance entries because E and M sort before O and T.
         */
        public static final int TextInputLayout_counterEnabled = 11446;
        public static final int TextInputLayout_counterMaxLength = 11447;
        public static final int TextInputLayout_counterOverflowTextAppearance = 11448;
        public static final int TextInputLayout_counterTextAppearance = 11449;
        /**
         * The error and helper entries follow at 11450 to 11454. helperText sorts before
         * helperTextEnabled because it is a prefix of the longer name.
         */
        public static final int TextInputLayout_errorEnabled = 11450;
        public static final int TextInputLayout_errorTextAppearance = 11451;
        public static final int TextInputLayout_helperText = 11452;
        public static final int TextInputLayout_helperTextEnabled = 11453;
        public static final int TextInputLayout_helperTextTextAppearance = 11454;
        /**
         * hintAnimationEnabled, hintEnabled and hintTextAppearance take 11455 to 11457. These are
         * distinct from TextInputLayout_android_hint at 11436.
         */
        public static final int TextInputLayout_hintAnimationEnabled = 11455;
        public static final int TextInputLayout_hintEnabled = 11456;
        public static final int TextInputLayout_hintTextAppearance = 11457;
        /**
         * The five passwordToggle entries close the group at 11458 to 11462. passwordToggleTint
         * and passwordToggleTintMode are adjacent because one name is a prefix of the other.
         */
        public static final int TextInputLayout_passwordToggleContentDescription = 11458;
        public static final int TextInputLayout_passwordToggleDrawable = 11459;
        public static final int TextInputLayout_passwordToggleEnabled = 11460;
        public static final int TextInputLayout_passwordToggleTint = 11461;
        public static final int TextInputLayout_passwordToggleTintMode = 11462;
        /**
         * ThemeEnforcement holds one android_ entry and two enforce entries at 11463 to 11465.
         */
        public static final int ThemeEnforcement_android_textAppearance = 11463;
        public static final int ThemeEnforcement_enforceMaterialTheme = 11464;
        public static final int ThemeEnforcement_enforceTextAppearance = 11465;
        /**
         * Toolbar spans 11466 to 11495. Its two android_ entries come first, and the unprefixed
         * ones follow in name order.
         */
        public static final int Toolbar_android_gravity = 11466;
        public static final int Toolbar_android_minHeight = 11467;
        public static final int Toolbar_buttonGravity = 11468;
        public static final int Toolbar_collapseContentDescription = 11469;
        public static final int Toolbar_collapseIcon = 11470;
        /**
         * The six contentInset entries take 11471 to 11476. contentInsetEnd and
         * contentInsetEndWithActions are adjacent, as are contentInsetStart and
         * contentInsetStartWithNavigation, because each shorter name is a prefix of its partner.
         */
        public static final int Toolbar_contentInsetEnd = 11471;
        public static final int Toolbar_contentInsetEndWithActions = 11472;
        public static final int Toolbar_contentInsetLeft = 11473;
        public static final int Toolbar_contentInsetRight = 11474;
        public static final int Toolbar_contentInsetStart = 11475;
        public static final int Toolbar_contentInsetStartWithNavigation = 11476;
        public static final int Toolbar_logo = 11477;
        public static final int Toolbar_logoDescription = 11478;
        /**
         * maxButtonHeight at 11479 and menu at 11480 sit between the logo entries and the
         * navigation entries only by name order.
         */
        public static final int Toolbar_maxButtonHeight = 11479;
        public static final int Toolbar_menu = 11480;
        public static final int Toolbar_navigationContentDescription = 11481;
        public static final int Toolbar_navigationIcon = 11482;
        public static final int Toolbar_popupTheme = 11483;
        public static final int Toolbar_subtitle = 11484;
        public static final int Toolbar_subtitleTextAppearance = 11485;
        public static final int Toolbar_subtitleTextColor = 11486;
        public static final int Toolbar_title = 11487;
        /**
         * Toolbar_titleMargin (11488) and Toolbar_titleMargins (11493) are different fields, five
         * apart. The four side-specific entries lie between them because titleMarginB... to
         * titleMarginT... sort before titleMargins.
         */
        public static final int Toolbar_titleMargin = 11488;
        public static final int Toolbar_titleMarginBottom = 11489;
        public static final int Toolbar_titleMarginEnd = 11490;
        public static final int Toolbar_titleMarginStart = 11491;
        public static final int Toolbar_titleMarginTop = 11492;
        public static final int Toolbar_titleMargins = 11493;
        /**
         * titleTextAppearance and titleTextColor at 11494 and 11495 close the Toolbar group. attr
         * holds the same two names at 901 and 902.
         */
        public static final int Toolbar_titleTextAppearance = 11494;
        public static final int Toolbar_titleTextColor = 11495;
        /**
         * ViewBackgroundHelper is declared before View but holds higher values, 11501 to 11503.
         * View's entries on the lines below take 11496 to 11500, so groups are not always declared
         * in value order.
         */
        public static final int ViewBackgroundHelper_android_background = 11501;
        public static final int ViewBackgroundHelper_backgroundTint = 11502;
        public static final int ViewBackgroundHelper_backgroundTintMode = 11503;
        /**
         * ViewStubCompat_android_id holds 11504, android_inflatedId holds 11506 and
         * android_layout, declared last, holds 11505. Again the values do not follow the order of
         * the lines.
         */
        public static final int ViewStubCompat_android_id = 11504;
        public static final int ViewStubCompat_android_inflatedId = 11506;
        public static final int ViewStubCompat_android_layout = 11505;
        /**
         * View_android_focusable holds 11497 while View_android_theme, declared after it, holds
         * 11496. The View group as a whole takes 11496 to 11500, just below ViewBackgroundHelper.
         */
        public static final int View_android_focusable = 11497;
        public static final int View_android_theme = 11496;
        public static final int View_paddingEnd = 11498;
        public static final int View_paddingStart = 11499;
        /**
         * View_theme (11500) and View_android_theme (11496) are distinct entries. The android_
         * segment alone changes which number is meant.
         */
        public static final int View_theme = 11500;
        /**
         * ViewfinderView spans 11507 to 11561 in name order. It holds both plain entries and
         * scankit_-prefixed ones with matching endings, for example cornerColor at 11507 and
         * scankit_cornerColor at 11540.
         */
        public static final int ViewfinderView_cornerColor = 11507;
        public static final int ViewfinderView_cornerRectHeight = 11508;
        public static final int ViewfinderView_cornerRectWidth = 11509;
        public static final int ViewfinderView_frameColor = 11510;
        /**
         * frameGravity (11511) and frameRatio (11518) have no scankit_ counterpart, while
         * frameColor, frameHeight and frameWidth do. The two halves of the group are not
         * one-to-one.
         */
        public static final int ViewfinderView_frameGravity = 11511;
        public static final int ViewfinderView_frameHeight = 11512;
        public static final int ViewfinderView_frameLineWidth = 11513;
        public static final int ViewfinderView_framePaddingBottom = 11514;
        public static final int ViewfinderView_framePaddingLeft = 11515;
        public static final int ViewfinderView_framePaddingRight = 11516;
        public static final int ViewfinderView_framePaddingTop = 11517;
        public static final int ViewfinderView_frameRatio = 11518;
        public static final int ViewfinderView_frameWidth = 11519;
        public static final int ViewfinderView_gridColumn = 11520;
        public static final int ViewfinderView_gridHeight = 11521;
        /**
         * The inner_ entries take 11522 to 11530. They follow gridHeight because the lowercase i
         * sorts after g, and the underscore after inner keeps them together as one run.
         */
        public static final int ViewfinderView_inner_corner_color = 11522;
        public static final int ViewfinderView_inner_corner_length = 11523;
        public static final int ViewfinderView_inner_corner_width = 11524;
        public static final int ViewfinderView_inner_height = 11525;
        public static final int ViewfinderView_inner_margintop = 11526;
        public static final int ViewfinderView_inner_scan_bitmap = 11527;
        public static final int ViewfinderView_inner_scan_iscircle = 11528;
        public static final int ViewfinderView_inner_scan_speed = 11529;
        public static final int ViewfinderView_inner_width = 11530;
        /**
         * The labelText entries take 11531 to 11536. labelText itself comes first because it is a
         * prefix of the other five names.
         */
        public static final int ViewfinderView_labelText = 11531;
        public static final int ViewfinderView_labelTextColor = 11532;
        public static final int ViewfinderView_labelTextLocation = 11533;
        public static final int ViewfinderView_labelTextPadding = 11534;
        public static final int ViewfinderView_labelTextSize = 11535;
        public static final int ViewfinderView_labelTextWidth = 11536;
        /**
         * laserColor, laserStyle and maskColor at 11537 to 11539 come just before the scankit_
         * run. Each has a scankit_ twin 14 or 15 higher: scankit_laserColor is 11551 and
         * scankit_maskColor is 11554.
         */
        public static final int ViewfinderView_laserColor = 11537;
        public static final int ViewfinderView_laserStyle = 11538;
        public static final int ViewfinderView_maskColor = 11539;
        /**
         * The scankit_ entries fill 11540 to 11558. They sort before the scanner entries because
         * scank is less than scann (k before n).
         */
        public static final int ViewfinderView_scankit_cornerColor = 11540;
        public static final int ViewfinderView_scankit_frameColor = 11541;
        public static final int ViewfinderView_scankit_frameHeight = 11542;
        public static final int ViewfinderView_scankit_frameWidth = 11543;
        public static final int ViewfinderView_scankit_gridColumn = 11544;
        public static final int ViewfinderView_scankit_gridHeight = 11545;
        public static final int ViewfinderView_scankit_labelText = 11546;
        public static final int ViewfinderView_scankit_labelTextColor = 11547;
        public static final int ViewfinderView_scankit_labelTextLocation = 11548;
        public static final int ViewfinderView_scankit_labelTextPadding = 11549;
        public static final int ViewfinderView_scankit_labelTextSize = 11550;
        public static final int ViewfinderView_scankit_laserColor = 11551;
        public static final int ViewfinderView_scankit_laserStyle = 11552;
        public static final int ViewfinderView_scankit_line_anim = 11553;
        public static final int ViewfinderView_scankit_maskColor = 11554;
        /**
         * scankit_resultPointColor and scankit_showResultPoint (11555 and 11556) have no
         * unprefixed twin in this group.
         */
        public static final int ViewfinderView_scankit_resultPointColor = 11555;
        public static final int ViewfinderView_scankit_showResultPoint = 11556;
        public static final int ViewfinderView_scankit_titleColor = 11557;
        public static final int ViewfinderView_scankit_titleSize = 11558;
        /**
         * The three scanner entries close ViewfinderView at 11559 to 11561.
         */
        public static final int ViewfinderView_scannerAnimationDelay = 11559;
        public static final int ViewfinderView_scannerLineHeight = 11560;
        public static final int ViewfinderView_scannerLineMoveDistance = 11561;
        /**
         * VoiceSoundButton has one entry at 11562, and VoiceWaveView follows at 11563 to 11569.
         * The shared Voice prefix does not join the two groups.
         */
        public static final int VoiceSoundButton_rootViewScreenWidthMargin = 11562;
        /**
         * VoiceWaveView_android_gravity (11563) comes before the six unprefixed entries, which are
         * in name order from duration to waveMode. attr.waveMode holds 935 for the last of these.
         */
        public static final int VoiceWaveView_android_gravity = 11563;
        public static final int VoiceWaveView_duration = 11564;
        public static final int VoiceWaveView_lineColor = 11565;
        public static final int VoiceWaveView_lineSpace = 11566;
        public static final int VoiceWaveView_lineType = 11567;
        public static final int VoiceWaveView_lineWidth = 11568;
        public static final int VoiceWaveView_waveMode = 11569;
        /**
         * WithBlueRightBt_title_name holds 11570. attr holds both title_name (904) and titlename
         * (905), and the underscored spelling is the one this entry carries.
         */
        public static final int WithBlueRightBt_title_name = 11570;
        /**
         * calendarview_item_select_backgroud at 11571 is the first all-lowercase name in the
         * class. It sorts after every name that begins with an uppercase letter, since uppercase
         * character codes are lower.
         */
        public static final int calendarview_item_select_backgroud = 11571;
        /**
         * The six expandable_selector entries take 11572 to 11577. They have no component prefix,
         * so their names are the only thing that groups them.
         */
        public static final int expandable_selector_animation_duration = 11572;
        public static final int expandable_selector_collapse_interpolator = 11573;
        public static final int expandable_selector_container_interpolator = 11574;
        public static final int expandable_selector_expand_interpolator = 11575;
        public static final int expandable_selector_hide_background_if_collapsed = 11576;
        public static final int expandable_selector_hide_first_item_on_collapse = 11577;
        /**
         * The ucrop_AspectRatioTextView entries hold 11578 to 11580. attr holds
         * ucrop_artv_ratio_title, ucrop_artv_ratio_x and ucrop_artv_ratio_y at 916 to 918, so the
         * class qualifier decides which of the two numbers a reader gets.
         */
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 11578;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 11579;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 11580;
        /**
         * The thirteen ucrop_UCropView entries take 11581 to 11593 in name order. Their attr
         * namesakes run 919 to 931 in the same order, so each attr value here is the styleable
         * value minus 10662.
         */
        public static final int ucrop_UCropView_ucrop_aspect_ratio_x = 11581;
        public static final int ucrop_UCropView_ucrop_aspect_ratio_y = 11582;
        public static final int ucrop_UCropView_ucrop_dimmed_color = 11583;
        public static final int ucrop_UCropView_ucrop_frame_color = 11584;
        public static final int ucrop_UCropView_ucrop_frame_stroke_size = 11585;
        public static final int ucrop_UCropView_ucrop_grid_color = 11586;
        public static final int ucrop_UCropView_ucrop_grid_column_count = 11587;
        public static final int ucrop_UCropView_ucrop_grid_row_count = 11588;
        public static final int ucrop_UCropView_ucrop_grid_stroke_size = 11589;
        public static final int ucrop_UCropView_ucrop_oval_dimmed_layer = 11590;
        public static final int ucrop_UCropView_ucrop_show_frame = 11591;
        public static final int ucrop_UCropView_ucrop_show_grid = 11592;
        /**
         * ucrop_UCropView_ucrop_show_oval_crop_frame holds 11593, the highest value in this class.
         */
        public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 11593;
    }
    /**
     * The style values run 9863 to 10009 without a gap, then a single field at 10072, then 10312
     * to 10439 without a gap. No field in this class holds 10010 to 10071 or 10073 to 10311.
     */
    public static final class style {
        /**
         * ActionBarStyle holds 9863, the lowest style value.
         */
        public static final int ActionBarStyle = 9863;
        /**
         * AlertDialog_AppCompat and AlertDialog_AppCompat_Light hold 9864 and 9865, and the Base_
         * variants with the same endings hold 9883 and 9884. The Base_ prefix names a separate
         * entry with a separate number.
         */
        public static final int AlertDialog_AppCompat = 9864;
        public static final int AlertDialog_AppCompat_Light = 9865;
        /**
         * AlignWithIvTextView at 9866 sorts before the Anim entries because the lowercase l of
         * Align comes before the lowercase n of Anim.
         */
        public static final int AlignWithIvTextView = 9866;
        public static final int AnimBottom = 9867;
        public static final int AnimFade = 9868;
        public static final int AnimFade2 = 9869;
        public static final int AnimHead = 9870;
        public static final int AnimTop = 9871;
        public static final int AnimTop2 = 9872;
        /**
         * Anim_style (9873) sorts after AnimTop2 (9872) because the underscore (0x5F) follows the
         * uppercase T (0x54). Anim_style2 (9874) sorts before Animation_AppCompat_Dialog (9875)
         * because the underscore comes before the lowercase a (0x61). The entries are ordered by
         * raw character code.
         */
        public static final int Anim_style = 9873;
        public static final int Anim_style2 = 9874;
        /**
         * The four Animation_ entries take 9875 to 9878, and their Base_Animation_ counterparts
         * take 9885 to 9887. Animation_Design_BottomSheetDialog has no Base_ twin.
         */
        public static final int Animation_AppCompat_Dialog = 9875;
        public static final int Animation_AppCompat_DropDownUp = 9876;
        public static final int Animation_AppCompat_Tooltip = 9877;
        public static final int Animation_Design_BottomSheetDialog = 9878;
        /**
         * AppLaunchTheme, AppTheme, AppTheme_Launcher and AppTransparentTheme take 9879 to 9882.
         * AppTheme sorts before AppTheme_Launcher because it is a prefix, and AppLaunchTheme sorts
         * first because L comes before T.
         */
        public static final int AppLaunchTheme = 9879;
        public static final int AppTheme = 9880;
        public static final int AppTheme_Launcher = 9881;
        public static final int AppTransparentTheme = 9882;
        /**
         * The Base_ entries begin here at 9883 and run, with one exception, to 10009. The
         * exception is Base_Translucent, declared further down but holding 10072, outside this
         * run.
         */
        public static final int Base_AlertDialog_AppCompat = 9883;
        public static final int Base_AlertDialog_AppCompat_Light = 9884;
        public static final int Base_Animation_AppCompat_Dialog = 9885;
        public static final int Base_Animation_AppCompat_DropDownUp = 9886;
        public static final int Base_Animation_AppCompat_Tooltip = 9887;
        public static final int Base_CardView = 9888;
        public static final int Base_DialogWindowTitle_AppCompat = 9889;
        public static final int Base_DialogWindowTitleBackground_AppCompat = 9890;
        /**
         * The Base_TextAppearance_AppCompat entries fill 9891 to 9935. Each Inverse variant sits
         * right after its plain partner, as in Large (9902) and Large_Inverse (9903).
         */
        public static final int Base_TextAppearance_AppCompat = 9891;
        public static final int Base_TextAppearance_AppCompat_Body1 = 9892;
        public static final int Base_TextAppearance_AppCompat_Body2 = 9893;
        public static final int Base_TextAppearance_AppCompat_Button = 9894;
        public static final int Base_TextAppearance_AppCompat_Caption = 9895;
        public static final int Base_TextAppearance_AppCompat_Display1 = 9896;
        public static final int Base_TextAppearance_AppCompat_Display2 = 9897;
        public static final int Base_TextAppearance_AppCompat_Display3 = 9898;
        public static final int Base_TextAppearance_AppCompat_Display4 = 9899;
        public static final int Base_TextAppearance_AppCompat_Headline = 9900;
        public static final int Base_TextAppearance_AppCompat_Inverse = 9901;
        public static final int Base_TextAppearance_AppCompat_Large = 9902;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 9903;
        /**
         * Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large (9904) sits between
         * Large_Inverse and Medium because Light sorts between Large and Medium. It is distinct
         * from the Widget_PopupMenu_Large entry at 9932.
         */
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 9904;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 9905;
        public static final int Base_TextAppearance_AppCompat_Medium = 9906;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 9907;
        public static final int Base_TextAppearance_AppCompat_Menu = 9908;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 9909;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 9910;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 9911;
        public static final int Base_TextAppearance_AppCompat_Small = 9912;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 9913;
        public static final int Base_TextAppearance_AppCompat_Subhead = 9914;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 9915;
        public static final int Base_TextAppearance_AppCompat_Title = 9916;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 9917;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 9918;
        /**
         * The Widget_ entries under Base_TextAppearance_AppCompat take 9919 to 9935. Button
         * entries sort before DropDownItem and PopupMenu entries by name, not by widget type.
         */
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 9919;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 9920;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 9921;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 9922;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 9923;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 9924;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 9925;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 9926;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 9927;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 9928;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 9929;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 9930;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 9931;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 9932;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 9933;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 9934;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 9935;
        /**
         * Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item (9936) follows all the
         * Base_TextAppearance_AppCompat entries because Widget sorts after AppCompat.
         */
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 9936;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 9937;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 9938;
        /**
         * Base_Theme_AppCompat starts at 9939 and its variants follow to 9952. The Light variants
         * come after the Dialog ones because L sorts after D.
         */
        public static final int Base_Theme_AppCompat = 9939;
        public static final int Base_Theme_AppCompat_CompactMenu = 9940;
        public static final int Base_Theme_AppCompat_Dialog = 9941;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 9942;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 9943;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 9944;
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 9945;
        public static final int Base_Theme_AppCompat_Light = 9946;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 9947;
        public static final int Base_Theme_AppCompat_Light_Dialog = 9948;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 9949;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 9950;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 9951;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 9952;
        /**
         * The Base_Theme_MaterialComponents entries take 9953 to 9969, with Bridge variants placed
         * right after their base names, such as Light (9961) and Light_Bridge (9962).
         */
        public static final int Base_Theme_MaterialComponents = 9953;
        public static final int Base_Theme_MaterialComponents_Bridge = 9954;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 9955;
        public static final int Base_Theme_MaterialComponents_Dialog = 9956;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 9957;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 9958;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 9959;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 9960;
        public static final int Base_Theme_MaterialComponents_Light = 9961;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 9962;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 9963;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 9964;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 9965;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 9966;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 9967;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 9968;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 9969;
        /**
         * Base_ThemeOverlay_AppCompat and its variants take 9970 to 9976, and the two
         * MaterialComponents overlays follow at 9977 and 9978.
         */
        public static final int Base_ThemeOverlay_AppCompat = 9970;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 9971;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 9972;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 9973;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 9974;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 9975;
        public static final int Base_ThemeOverlay_AppCompat_Light = 9976;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 9977;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 9978;
        /**
         * Base_Translucent holds 10072, well above the Base_ run around it. It is declared between
         * 9978 and 9979, so it is the only style field whose position here does not match its
         * number.
         */
        public static final int Base_Translucent = 10072;
        /**
         * Base_V14_Theme_MaterialComponents holds 9979, carrying on directly from
         * Base_ThemeOverlay_MaterialComponents_Dialog_Alert at 9978 and skipping over
         * Base_Translucent.
         */
        public static final int Base_V14_Theme_MaterialComponents = 9979;
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 9980;
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 9981;
        public static final int Base_V14_Theme_MaterialComponents_Light = 9982;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 9983;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 9984;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 9985;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 9986;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 9987;
        /**
         * The Base_V21 to Base_V28 entries run 9988 to 10001 in ascending order of the number
         * after V, but only because those numbers all have two digits.
         */
        public static final int Base_V21_Theme_AppCompat = 9988;
        public static final int Base_V21_Theme_AppCompat_Dialog = 9989;
        public static final int Base_V21_Theme_AppCompat_Light = 9990;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 9991;
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 9992;
        public static final int Base_V22_Theme_AppCompat = 9993;
        public static final int Base_V22_Theme_AppCompat_Light = 9994;
        public static final int Base_V23_Theme_AppCompat = 9995;
        public static final int Base_V23_Theme_AppCompat_Light = 9996;
        public static final int Base_V26_Theme_AppCompat = 9997;
        public static final int Base_V26_Theme_AppCompat_Light = 9998;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 9999;
        /**
         * Base_V28_Theme_AppCompat holds 10000, the first five-digit style value. It is simply one
         * more than Base_V26_Widget_AppCompat_Toolbar at 9999.
         */
        public static final int Base_V28_Theme_AppCompat = 10000;
        public static final int Base_V28_Theme_AppCompat_Light = 10001;
        /**
         * The Base_V7 entries take 10002 to 10009 and come after Base_V28. The character 7 sorts
         * after 2, so V7 follows V28 even though 7 is the smaller number. These values cannot be
         * ordered by reading the digits as numbers.
         */
        public static final int Base_V7_Theme_AppCompat = 10002;
        public static final int Base_V7_Theme_AppCompat_Dialog = 10003;
        public static final int Base_V7_Theme_AppCompat_Light = 10004;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 10005;
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 10006;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 10007;
        public static final int Base_V7_Widget_AppCompat_EditText = 10008;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 10009;
        /**
         * Widget_AppCompat_DrawerArrowToggle holds 10312, the start of the second unbroken style
         * run, which ends at 10439.
         */
        public static final int Widget_AppCompat_DrawerArrowToggle = 10312;
        public static final int Widget_AppCompat_DropDownItem_Spinner = 10313;
        public static final int Widget_AppCompat_EditText = 10314;
        public static final int Widget_AppCompat_ImageButton = 10315;
        /**
         * The Widget_AppCompat_Light_ entries take 10316 to 10337. Each Inverse or CloseMode
         * variant follows its shorter partner, as in ActionBar_Solid (10317) and
         * ActionBar_Solid_Inverse (10318).
         */
        public static final int Widget_AppCompat_Light_ActionBar = 10316;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 10317;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 10318;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 10319;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 10320;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 10321;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 10322;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 10323;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 10324;
        public static final int Widget_AppCompat_Light_ActionButton = 10325;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 10326;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 10327;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 10328;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 10329;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 10330;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 10331;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 10332;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 10333;
        public static final int Widget_AppCompat_Light_PopupMenu = 10334;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 10335;
        public static final int Widget_AppCompat_Light_SearchView = 10336;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 10337;
        /**
         * The Widget_AppCompat_List entries run ListMenuView, ListPopupWindow, then the ListView
         * entries (10338 to 10342). ListM sorts before ListP, which sorts before ListV.
         */
        public static final int Widget_AppCompat_ListMenuView = 10338;
        public static final int Widget_AppCompat_ListPopupWindow = 10339;
        public static final int Widget_AppCompat_ListView = 10340;
        public static final int Widget_AppCompat_ListView_DropDown = 10341;
        public static final int Widget_AppCompat_ListView_Menu = 10342;
        public static final int Widget_AppCompat_PopupMenu = 10343;
        public static final int Widget_AppCompat_PopupMenu_Overflow = 10344;
        public static final int Widget_AppCompat_PopupWindow = 10345;
        /**
         * ProgressBar and ProgressBar_Horizontal take 10346 and 10347, and the three RatingBar
         * entries follow at 10348 to 10350.
         */
        public static final int Widget_AppCompat_ProgressBar = 10346;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 10347;
        public static final int Widget_AppCompat_RatingBar = 10348;
        public static final int Widget_AppCompat_RatingBar_Indicator = 10349;
        public static final int Widget_AppCompat_RatingBar_Small = 10350;
        public static final int Widget_AppCompat_SearchView = 10351;
        public static final int Widget_AppCompat_SearchView_ActionBar = 10352;
        public static final int Widget_AppCompat_SeekBar = 10353;
        public static final int Widget_AppCompat_SeekBar_Discrete = 10354;
        public static final int Widget_AppCompat_Spinner = 10355;
        public static final int Widget_AppCompat_Spinner_DropDown = 10356;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 10357;
        public static final int Widget_AppCompat_Spinner_Underlined = 10358;
        public static final int Widget_AppCompat_TextView = 10359;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 10360;
        public static final int Widget_AppCompat_Toolbar = 10361;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 10362;
        /**
         * Widget_Compat holds two notification entries at 10363 and 10364. It sorts after every
         * Widget_AppCompat entry because the uppercase C comes after the uppercase A.
         */
        public static final int Widget_Compat_NotificationActionContainer = 10363;
        public static final int Widget_Compat_NotificationActionText = 10364;
        /**
         * The Widget_Design entries take 10365 to 10374, one per widget, in name order.
         */
        public static final int Widget_Design_AppBarLayout = 10365;
        public static final int Widget_Design_BottomNavigationView = 10366;
        public static final int Widget_Design_BottomSheet_Modal = 10367;
        public static final int Widget_Design_CollapsingToolbar = 10368;
        public static final int Widget_Design_FloatingActionButton = 10369;
        public static final int Widget_Design_NavigationView = 10370;
        public static final int Widget_Design_ScrimInsetsFrameLayout = 10371;
        public static final int Widget_Design_Snackbar = 10372;
        public static final int Widget_Design_TabLayout = 10373;
        public static final int Widget_Design_TextInputLayout = 10374;
        /**
         * The Widget_MaterialComponents entries take 10375 to 10410. Variants follow their base
         * names, for example Button (10380), Button_Icon (10381) and Button_OutlinedButton
         * (10382).
         */
        public static final int Widget_MaterialComponents_BottomAppBar = 10375;
        public static final int Widget_MaterialComponents_BottomAppBar_Colored = 10376;
        public static final int Widget_MaterialComponents_BottomNavigationView = 10377;
        public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 10378;
        public static final int Widget_MaterialComponents_BottomSheet_Modal = 10379;
        public static final int Widget_MaterialComponents_Button = 10380;
        public static final int Widget_MaterialComponents_Button_Icon = 10381;
        public static final int Widget_MaterialComponents_Button_OutlinedButton = 10382;
        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 10383;
        public static final int Widget_MaterialComponents_Button_TextButton = 10384;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 10385;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 10386;
        public static final int Widget_MaterialComponents_Button_TextButton_Icon = 10387;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton = 10388;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 10389;
        public static final int Widget_MaterialComponents_CardView = 10390;
        /**
         * The four Chip_ entries (10391 to 10394) come before ChipGroup (10395) because the
         * underscore sorts before the uppercase G (0x47)? No: the underscore (0x5F) sorts after G,
         * so Chip_ would come later by character code; this order therefore does not follow raw
         * character codes, and the numbers, not any sort rule, must be relied on.
         */
        public static final int Widget_MaterialComponents_Chip_Action = 10391;
        public static final int Widget_MaterialComponents_Chip_Choice = 10392;
        public static final int Widget_MaterialComponents_Chip_Entry = 10393;
        public static final int Widget_MaterialComponents_Chip_Filter = 10394;
        public static final int Widget_MaterialComponents_ChipGroup = 10395;
        public static final int Widget_MaterialComponents_FloatingActionButton = 10396;
        public static final int Widget_MaterialComponents_NavigationView = 10397;
        public static final int Widget_MaterialComponents_Snackbar = 10398;
        public static final int Widget_MaterialComponents_Snackbar_FullWidth = 10399;
        public static final int Widget_MaterialComponents_TabLayout = 10400;
        public static final int Widget_MaterialComponents_TabLayout_Colored = 10401;
        /**
         * The TextInputEditText and TextInputLayout entries come in FilledBox and OutlinedBox
         * pairs, each with a Dense variant, at 10402 to 10409.
         */
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 10402;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 10403;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 10404;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 10405;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 10406;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 10407;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 10408;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 10409;
        public static final int Widget_MaterialComponents_Toolbar = 10410;
        /**
         * Widget_Support_CoordinatorLayout at 10411 is the last style whose name starts with an
         * uppercase letter.
         */
        public static final int Widget_Support_CoordinatorLayout = 10411;
        /**
         * addMenu_size_style at 10412 starts the lowercase names, which run to the end of the
         * class. They follow every capitalised name because lowercase character codes are higher.
         */
        public static final int addMenu_size_style = 10412;
        public static final int animationUp = 10413;
        public static final int bottom_line_edit_text_style = 10414;
        public static final int chat_content_date_style = 10415;
        public static final int chat_text_date_style = 10416;
        public static final int chat_text_name_style = 10417;
        public static final int commit_view_style = 10418;
        public static final int devide_line_eee = 10419;
        public static final int dialog_change_clarity = 10420;
        public static final int dialog_custom = 10421;
        public static final int horizontal_slide = 10422;
        public static final int list_view_title = 10423;
        /**
         * mRatingBar at 10424 sorts among the lowercase names by its leading m, not by the
         * capitalised RatingBar inside it. It is a distinct entry from the
         * Widget_AppCompat_RatingBar entries at 10348 to 10350.
         */
        public static final int mRatingBar = 10424;
        public static final int nornal_style = 10425;
        public static final int popmenu_animation = 10426;
        public static final int red_count_head_style = 10427;
        public static final int red_count_style = 10428;
        public static final int rl_group_item_style = 10429;
        public static final int tablayout_above_line_style = 10430;
        public static final int tablayout_bottom_line_style = 10431;
        public static final int table_item_line_style = 10432;
        public static final int table_item_style = 10433;
        public static final int table_item_text_view_title_style = 10434;
        /**
         * The five ucrop_ styles take 10435 to 10439.
         */
        public static final int ucrop_ImageViewWidgetIcon = 10435;
        public static final int ucrop_TextViewCropAspectRatio = 10436;
        public static final int ucrop_TextViewWidgetText = 10437;
        public static final int ucrop_WrapperIconState = 10438;
        /**
         * ucrop_WrapperRotateButton holds 10439, the highest style value.
         */
        public static final int ucrop_WrapperRotateButton = 10439;
    }

    /**
     * The string values run from 8617 to 8802 with no gap, one per field, in declaration order.
     * Names beginning with an uppercase letter come first and lowercase names after, following
     * character codes.
     */
    public static final class string {
        /**
         * Add_a_button_was_clicked holds 8617. layout's last value is 8615, so no field in either
         * class holds 8616.
         */
        public static final int Add_a_button_was_clicked = 8617;
        public static final int Add_a_friend = 8618;
        public static final int Add_group_members_fail = 8619;
        public static final int Agree_with_failure = 8620;
        public static final int Agreed_to_your_group_chat_application = 8621;
        public static final int Application_and_notify = 8622;
        public static final int Apply_to_the_group_of = 8623;
        public static final int Are_agree_with = 8624;
        public static final int Are_connected_to_each_other = 8625;
        public static final int Are_logged_out = 8626;
        public static final int Are_moving_to_blacklist = 8627;
        public static final int Are_removed = 8628;
        public static final int Cant_chat_with_yourself = 8629;
        public static final int Change_the_group_name = 8630;
        public static final int Confirm_password_cannot_be_empty = 8631;
        public static final int Connection_failure = 8632;
        public static final int Current_version = 8633;
        public static final int Delete_failed = 8634;
        public static final int Delete_the_contact = 8635;
        public static final int Did_not_download = 8636;
        public static final int Dissolve_group_chat_tofail = 8637;
        public static final int Download_the_pictures = 8638;
        public static final int Download_the_pictures_new = 8639;
        public static final int Empty_the_chat_record = 8640;
        public static final int Exit_the_group_chat = 8641;
        public static final int Exit_the_group_chat_failure = 8642;
        public static final int Failed_to_create_groups = 8643;
        public static final int Failed_to_download_file = 8644;
        public static final int Failed_to_get_group_chat_information = 8645;
        public static final int Failed_to_join_the_group_chat = 8646;
        public static final int File_does_not_exist = 8647;
        public static final int Group_chat = 8648;
        public static final int Group_chat_information = 8649;
        public static final int Group_chat_profile = 8650;
        public static final int Group_name_cannot_be_empty = 8651;
        public static final int Group_of_Lord = 8652;
        public static final int Hands_free = 8653;
        /**
         * Has_agreed_to (8654) and Has_agreed_to_your_friend_request (8655) are separate entries.
         * The shorter name takes the lower value because it is a prefix of the longer one.
         */
        public static final int Has_agreed_to = 8654;
        public static final int Has_agreed_to_your_friend_request = 8655;
        public static final int Has_been_cancelled = 8656;
        public static final int Has_refused_to = 8657;
        public static final int Have_downloaded = 8658;
        public static final int In_the_call = 8659;
        public static final int Into_the_blacklist = 8660;
        public static final int Introduction = 8661;
        public static final int Invite_you_to_join_a_group_chat = 8662;
        public static final int Is_download_voice_click_later = 8663;
        public static final int Is_landing = 8664;
        public static final int Is_moved_into_blacklist = 8665;
        public static final int Is_not_yet_connected_to_the_server = 8666;
        public static final int Is_sending_a_request = 8667;
        public static final int Is_the_registered = 8668;
        public static final int Is_to_create_a_group_chat = 8669;
        public static final int Is_unblock = 8670;
        public static final int Join_the_group_chat = 8671;
        public static final int Log_Upload_failed = 8672;
        public static final int Log_uploaded_successfully = 8673;
        public static final int Login_failed = 8674;
        public static final int Logoff_notification = 8675;
        public static final int Making_sure_your_location = 8676;
        public static final int Modify_the_group_name_successful = 8677;
        public static final int Move_into_blacklist_failure = 8678;
        public static final int Move_into_blacklist_success = 8679;
        /**
         * Move_into_the_blacklist_new holds 8680 and sorts after Move_into_blacklist_success
         * (8679) because blacklist sorts before the word the. The _new ending does not place it
         * next to any entry of the same stem.
         */
        public static final int Move_into_the_blacklist_new = 8680;
        public static final int Network_error = 8681;
        public static final int Not_Set = 8682;
        public static final int Open_group_chat = 8683;
        public static final int Open_group_members_invited = 8684;
        public static final int Open_the_equipment_failure = 8685;
        public static final int Password_cannot_be_empty = 8686;
        public static final int Please_enter_a_username = 8687;
        public static final int Recording_without_permission = 8688;
        public static final int Refused = 8689;
        public static final int Registered_successfully = 8690;
        public static final int Remove_the_notification = 8691;
        public static final int Removed_from_the_failure = 8692;
        public static final int Request_add_buddy_failure = 8693;
        public static final int Request_to_add_you_as_a_friend = 8694;
        public static final int Request_to_join = 8695;
        public static final int Select_the_contact = 8696;
        public static final int Send_the_following_pictures = 8697;
        public static final int Send_voice_need_sdcard_support = 8698;
        public static final int Shielding_of_the_message = 8699;
        public static final int The_delete_button_is_clicked = 8700;
        public static final int The_file_is_not_greater_than_10_m = 8701;
        public static final int The_new_group_chat = 8702;
        public static final int The_other_is_hang_up = 8703;
        public static final int The_other_is_not_online = 8704;
        public static final int The_other_is_on_the_phone = 8705;
        public static final int The_other_is_on_the_phone_please = 8706;
        /**
         * The_other_party_did_not_answer and The_other_party_did_not_answer_new take 8707 and
         * 8708. The _new ending makes a second, distinct entry.
         */
        public static final int The_other_party_did_not_answer = 8707;
        public static final int The_other_party_did_not_answer_new = 8708;
        public static final int The_other_party_has_refused_to = 8709;
        public static final int The_other_party_is_not_online = 8710;
        public static final int The_other_party_refused_to_accept = 8711;
        public static final int The_recording_time_is_too_short = 8712;
        public static final int The_video_to_start = 8713;
        public static final int This_user_is_already_your_friend = 8714;
        public static final int To_join_the_chat = 8715;
        public static final int Two_input_password = 8716;
        public static final int Upload_the_log = 8717;
        public static final int User_already_exists = 8718;
        public static final int User_name_cannot_be_empty = 8719;
        public static final int Version_number_is_wrong = 8720;
        public static final int Video_footage = 8721;
        public static final int Whether_the_public = 8722;
        public static final int Whether_to_empty_all_chats = 8723;
        public static final int Whether_to_send = 8724;
        /**
         * a_score at 8725 is the first lowercase string name. It directly follows Whether_to_send
         * at 8724, so the switch from uppercase to lowercase names does not leave a gap in the
         * numbers.
         */
        public static final int a_score = 8725;
        /**
         * The abc_ entries take 8726 to 8752 in name order.
         */
        public static final int abc_action_bar_home_description = 8726;
        public static final int abc_action_bar_up_description = 8727;
        public static final int abc_action_menu_overflow_description = 8728;
        public static final int abc_action_mode_done = 8729;
        public static final int abc_activity_chooser_view_see_all = 8730;
        public static final int abc_activitychooserview_choose_application = 8731;
        public static final int abc_capital_off = 8732;
        public static final int abc_capital_on = 8733;
        /**
         * The nine abc_menu_..._shortcut_label entries take 8734 to 8742 in name order of the key
         * word (alt, ctrl, delete, enter, function, meta, shift, space, sym).
         * abc_prepend_shortcut_label follows at 8743.
         */
        public static final int abc_menu_alt_shortcut_label = 8734;
        public static final int abc_menu_ctrl_shortcut_label = 8735;
        public static final int abc_menu_delete_shortcut_label = 8736;
        public static final int abc_menu_enter_shortcut_label = 8737;
        public static final int abc_menu_function_shortcut_label = 8738;
        public static final int abc_menu_meta_shortcut_label = 8739;
        public static final int abc_menu_shift_shortcut_label = 8740;
        public static final int abc_menu_space_shortcut_label = 8741;
        public static final int abc_menu_sym_shortcut_label = 8742;
        public static final int abc_prepend_shortcut_label = 8743;
        public static final int abc_search_hint = 8744;
        public static final int abc_searchview_description_clear = 8745;
        public static final int abc_searchview_description_query = 8746;
        public static final int abc_searchview_description_search = 8747;
        public static final int abc_searchview_description_submit = 8748;
        public static final int abc_searchview_description_voice = 8749;
        public static final int abc_shareactionprovider_share_with = 8750;
        public static final int abc_shareactionprovider_share_with_application = 8751;
        public static final int abc_toolbar_collapse_description = 8752;
        /**
         * add_award_criteria to add_public_group_chat take 8753 to 8759, and address_book follows
         * at 8760.
         */
        public static final int add_award_criteria = 8753;
        public static final int add_dept = 8754;
        public static final int add_duty = 8755;
        public static final int add_emp = 8756;
        public static final int add_friend = 8757;
        public static final int add_photo = 8758;
        public static final int add_public_group_chat = 8759;
        public static final int address_book = 8760;
        /**
         * Each agc_ name ends in a long run of hex digits that is only part of the identifier.
         * Nothing in this class derives a value from it, and the agc_ values continue the sequence
         * from 8761 to 8802 in declaration order.
         */
        public static final int agc_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 8761;
        public static final int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 8762;
        public static final int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 8763;
        public static final int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 8764;
        public static final int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 8765;
        public static final int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 8766;
        public static final int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 8767;
        public static final int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 8768;
        public static final int agc_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 8769;
        public static final int agc_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 8770;
        public static final int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 8771;
        public static final int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 8772;
        public static final int agc_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 8773;
        public static final int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 8774;
        public static final int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 8775;
        public static final int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 8776;
        public static final int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 8777;
        public static final int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 8778;
        public static final int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 8779;
        public static final int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 8780;
        public static final int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 8781;
        public static final int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 8782;
        public static final int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 8783;
        public static final int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 8784;
        public static final int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 8785;
        public static final int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 8786;
        public static final int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 8787;
        public static final int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 8788;
        public static final int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 8789;
        public static final int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 8790;
        public static final int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 8791;
        public static final int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 8792;
        public static final int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 8793;
        public static final int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 8794;
        public static final int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 8795;
        public static final int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 8796;
        public static final int agc_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 8797;
        public static final int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 8798;
        public static final int agc_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 8799;
        public static final int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 8800;
        public static final int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 8801;
        /**
         * The last agc_ entry holds 8802, the highest string value.
         */
        public static final int agc_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 8802;
    }



    /**
     * The layout values run from 8283 to 8615 with no gap, one per field, in declaration order.
     * They lie just below the string values, which start at 8617.
     */
    public static final class layout {
        /**
         * ease_row_sent_message holds 8283, the lowest layout value.
         */
        public static final int ease_row_sent_message = 8283;
        public static final int ease_row_sent_picture = 8284;
        public static final int ease_row_sent_video = 8285;
        public static final int ease_row_sent_video_call = 8286;
        public static final int ease_row_sent_voice = 8287;
        public static final int ease_row_sent_voice_call = 8288;
        public static final int ease_scroll_tab_item = 8289;
        public static final int ease_search_bar = 8290;
        public static final int ease_search_bar_with_padding = 8291;
        public static final int ease_showvideo_activity = 8292;
        public static final int ease_widget_chat_input_menu = 8293;
        public static final int ease_widget_chat_primary_menu = 8294;
        public static final int ease_widget_contact_list = 8295;
        public static final int ease_widget_emojicon = 8296;
        public static final int ease_widget_emojicon_tab_bar = 8297;
        public static final int ease_widget_switch_button = 8298;
        public static final int ease_widget_title_bar = 8299;
        public static final int ease_widget_voice_recorder = 8300;
        /**
         * employeehead (8301) sorts after every ease_ entry because the lowercase m follows the
         * lowercase a of ease.
         */
        public static final int employeehead = 8301;
        public static final int experience_again = 8302;
        public static final int experience_hands_on_video = 8303;
        public static final int finish_go_work_time_dialog = 8304;
        public static final int first_go_work_time_dialog = 8305;
        public static final int float_window = 8306;
        /**
         * foot_add_check_setting_layout (8307) sorts before the footer_ entries (8308 to 8317)
         * because the underscore (0x5F) comes before the lowercase e (0x65).
         */
        public static final int foot_add_check_setting_layout = 8307;
        public static final int footer_apply_something_get = 8308;
        public static final int footer_apply_something_get_add = 8309;
        public static final int footer_base_wages_set = 8310;
        public static final int footer_emploey_wagers = 8311;
        public static final int footer_kq_wifi_mode = 8312;
        public static final int footer_log_daily_detail = 8313;
        public static final int footer_log_modle_create = 8314;
        public static final int footer_mix_score_warning = 8315;
        public static final int footer_relax_personal_wages = 8316;
        public static final int footer_work_hour_set = 8317;
        /**
         * The fragment_ entries take 8318 to 8380 in name order. For example, fragment_list (8347)
         * comes before fragment_list_recycler (8348) because the shorter name is a prefix.
         */
        public static final int fragment_apply_all = 8318;
        public static final int fragment_capture = 8319;
        public static final int fragment_chat = 8320;
        public static final int fragment_contacts_new = 8321;
        public static final int fragment_customer_regist = 8322;
        /**
         * fragment_cz_invalid (8323) and fragment_cz_invalid_fragment (8324) are separate layouts,
         * one apart.
         */
        public static final int fragment_cz_invalid = 8323;
        public static final int fragment_cz_invalid_fragment = 8324;
        public static final int fragment_cz_memo = 8325;
        public static final int fragment_cz_mould = 8326;
        public static final int fragment_cz_project_my = 8327;
        public static final int fragment_cz_standard_execute = 8328;
        public static final int fragment_cz_standard_suggest = 8329;
        public static final int fragment_duty_card = 8330;
        public static final int fragment_exam_count = 8331;
        public static final int fragment_exam_score_count = 8332;
        public static final int fragment_help_center = 8333;
        public static final int fragment_home_work = 8334;
        public static final int fragment_img = 8335;
        public static final int fragment_img_or_video = 8336;
        public static final int fragment_invalid_duty_personal = 8337;
        public static final int fragment_jk_audit_all = 8338;
        public static final int fragment_jk_execute = 8339;
        public static final int fragment_jk_progress = 8340;
        public static final int fragment_jk_rank = 8341;
        public static final int fragment_jk_task_top_progress = 8342;
        public static final int fragment_kq_count_home = 8343;
        public static final int fragment_kq_go_work_setting = 8344;
        public static final int fragment_kq_plan = 8345;
        public static final int fragment_kq_wifi = 8346;
        public static final int fragment_list = 8347;
        public static final int fragment_list_recycler = 8348;
        public static final int fragment_log_home = 8349;
        public static final int fragment_log_manager = 8350;
        public static final int fragment_log_rank_xun = 8351;
        public static final int fragment_message_new = 8352;
        public static final int fragment_mix_score_item_add = 8353;
        public static final int fragment_mix_score_mng_all_score = 8354;
        public static final int fragment_mix_score_mng_home = 8355;
        public static final int fragment_mix_score_modle = 8356;
        public static final int fragment_mix_socre_average = 8357;
        public static final int fragment_month_pay_detail = 8358;
        public static final int fragment_month_pay_kind = 8359;
        public static final int fragment_my = 8360;
        public static final int fragment_no_check_performance = 8361;
        public static final int fragment_personal_wages = 8362;
        public static final int fragment_score_award_event = 8363;
        public static final int fragment_score_jf_table = 8364;
        public static final int fragment_score_jk_table = 8365;
        public static final int fragment_score_kind_count = 8366;
        public static final int fragment_score_month = 8367;
        public static final int fragment_score_new = 8368;
        public static final int fragment_score_static_setting = 8369;
        public static final int fragment_score_static_standard = 8370;
        public static final int fragment_sent_wages = 8371;
        public static final int fragment_setting_wages = 8372;
        public static final int fragment_task_execute_mine = 8373;
        public static final int fragment_unsend_wages = 8374;
        public static final int fragment_voucher_intorduction = 8375;
        public static final int fragment_voucher_intorduction_item = 8376;
        public static final int fragment_voucher_money = 8377;
        public static final int fragment_voucher_money_deduct = 8378;
        public static final int fragment_voucher_money_deduct_son = 8379;
        public static final int fragment_voucher_money_unused = 8380;
        /**
         * The gf_ entries take 8381 to 8387, and group (8388) follows because the lowercase r
         * comes after f.
         */
        public static final int gf_activity_photo_edit = 8381;
        public static final int gf_activity_photo_preview = 8382;
        public static final int gf_activity_photo_select = 8383;
        public static final int gf_adapter_edit_list = 8384;
        public static final int gf_adapter_folder_list_item = 8385;
        public static final int gf_adapter_photo_list_item = 8386;
        public static final int gf_adapter_preview_viewpgaer_item = 8387;
        /**
         * group and group_item hold 8388 and 8389, the shorter name first.
         */
        public static final int group = 8388;
        public static final int group_item = 8389;
        public static final int halving_all_line = 8390;
        public static final int halving_line = 8391;
        /**
         * The header_ entries take 8392 to 8408, and the help_ entries follow at 8409 to 8411.
         */
        public static final int header_allot_dapter = 8392;
        public static final int header_apply_something_get = 8393;
        public static final int header_contacts = 8394;
        public static final int header_cz_project_detail = 8395;
        public static final int header_help_apply_layout = 8396;
        public static final int header_inline_test = 8397;
        public static final int header_kq_group_manager = 8398;
        public static final int header_kq_peroid_later_time = 8399;
        public static final int header_kq_peroid_of_work = 8400;
        public static final int header_kq_plan = 8401;
        public static final int header_log_daily_detail = 8402;
        public static final int header_log_manager = 8403;
        public static final int header_mix_score_group_manager = 8404;
        public static final int header_standard_word = 8405;
        public static final int header_task_excute_detail = 8406;
        public static final int header_test = 8407;
        public static final int header_wages_set_home = 8408;
        public static final int help_apply_fragment = 8409;
        public static final int help_apply_item_layout = 8410;
        public static final int help_list = 8411;
        public static final int home_dialog = 8412;
        public static final int home_popup_window = 8413;
        public static final int hwpush_trans_activity = 8414;
        public static final int img_code_layout = 8415;
        /**
         * The include_ entries take 8416 to 8419 and come just before the item_ entries.
         */
        public static final int include_date_title = 8416;
        public static final int include_no_data = 8417;
        public static final int include_pickerview_topbar = 8418;
        public static final int include_search = 8419;
        /**
         * The item_ entries take 8420 to 8482 in name order, so related layouts such as
         * item_view_... are grouped only by their shared prefix, not by any numeric step.
         */
        public static final int item_all_schedule = 8420;
        public static final int item_answer = 8421;
        public static final int item_award_standard_child = 8422;
        public static final int item_award_standard_parent = 8423;
        public static final int item_button = 8424;
        public static final int item_change_clarity = 8425;
        /**
         * item_chose_department, item_chose_department2 to 4, and
         * item_chose_department_child_layout take 8426 to 8430. The numbered names sort before the
         * underscored one because digits precede the underscore.
         */
        public static final int item_chose_department = 8426;
        public static final int item_chose_department2 = 8427;
        public static final int item_chose_department3 = 8428;
        public static final int item_chose_department4 = 8429;
        public static final int item_chose_department_child_layout = 8430;
        public static final int item_class_info = 8431;
        public static final int item_comment = 8432;
        public static final int item_contacts_item = 8433;
        public static final int item_contacts_title = 8434;
        public static final int item_departmentrank = 8435;
        public static final int item_elv_2_personal_relax = 8436;
        public static final int item_elv_2_personal_wages = 8437;
        public static final int item_elv_mix_score = 8438;
        public static final int item_elv_mix_score_member = 8439;
        public static final int item_elv_personal_wages = 8440;
        public static final int item_elv_relax_personal_wages = 8441;
        public static final int item_elv_select_group_member = 8442;
        public static final int item_fragment_list = 8443;
        public static final int item_grid_production_deail = 8444;
        public static final int item_group_grid = 8445;
        public static final int item_help_grid = 8446;
        public static final int item_helper_apply_layout = 8447;
        public static final int item_history = 8448;
        public static final int item_inline_test = 8449;
        public static final int item_list_add_department = 8450;
        public static final int item_list_view_group_member = 8451;
        public static final int item_personal_already_wages = 8452;
        public static final int item_phone = 8453;
        public static final int item_production = 8454;
        public static final int item_qrcode = 8455;
        public static final int item_question = 8456;
        public static final int item_rank_gridview = 8457;
        public static final int item_reward_arrival_arranger_chonse = 8458;
        public static final int item_schedule = 8459;
        public static final int item_second_gourp_member = 8460;
        public static final int item_second_select_gourp_member = 8461;
        public static final int item_second_unsend_wages = 8462;
        public static final int item_seletcor_expandable_event = 8463;
        public static final int item_test = 8464;
        public static final int item_value_bigclass = 8465;
        public static final int item_value_standard_platform = 8466;
        public static final int item_view_childer_query = 8467;
        public static final int item_view_expandable_event = 8468;
        public static final int item_view_expandable_member = 8469;
        public static final int item_view_expandable_sle_employee = 8470;
        public static final int item_view_expandable_sub_defind = 8471;
        public static final int item_view_expandable_sub_event = 8472;
        public static final int item_view_order = 8473;
        public static final int item_view_production_memo_value = 8474;
        public static final int item_view_production_query = 8475;
        public static final int item_view_production_value = 8476;
        public static final int item_view_production_value_show = 8477;
        public static final int item_view_rank_detail = 8478;
        public static final int item_view_score_rank = 8479;
        public static final int item_view_task_execute = 8480;
        public static final int item_view_task_rank = 8481;
        public static final int item_view_task_remind = 8482;
        /**
         * jp_dialog (8483) sorts before the jpush_ entries (8484 to 8488) because the underscore
         * in jp_ comes after the p but the next compared character, underscore against u, puts jp_
         * first.
         */
        public static final int jp_dialog = 8483;
        public static final int jpush_banner = 8484;
        public static final int jpush_full = 8485;
        public static final int jpush_interstitial = 8486;
        public static final int jpush_popwin_layout = 8487;
        public static final int jpush_webview_layout = 8488;
        public static final int kq_duration_warning = 8489;
        public static final int kq_locatoin_icon = 8490;
        public static final int kq_mine_icon = 8491;
        /**
         * The layout_ entries take 8492 to 8496, and loading_lay and logindialog follow at 8497
         * and 8498.
         */
        public static final int layout_basepickerview = 8492;
        public static final int layout_change_date = 8493;
        public static final int layout_keyboard_view = 8494;
        public static final int layout_recycler_keyboard_view = 8495;
        public static final int layout_rule_guide = 8496;
        public static final int loading_lay = 8497;
        public static final int logindialog = 8498;
        public static final int marker_imgview = 8499;
        public static final int market_layout = 8500;
        public static final int menu_dialog = 8501;
        public static final int mes_class = 8502;
        public static final int mes_help = 8503;
        /**
         * mtrl_layout_snackbar and mtrl_layout_snackbar_include take 8504 and 8505.
         */
        public static final int mtrl_layout_snackbar = 8504;
        public static final int mtrl_layout_snackbar_include = 8505;
        public static final int my_camera = 8506;
        public static final int my_layout_chat_primary_menu = 8507;
        public static final int my_production_dialog = 8508;
        public static final int my_widget_chat_primary_menu = 8509;
        public static final int my_widget_voice_recorder = 8510;
        public static final int nopass_dialog = 8511;
        public static final int not_work_hint = 8512;
        public static final int not_working_hint = 8513;
        /**
         * The notification_ entries take 8514 to 8528. notification_action and
         * notification_action_tombstone come first, and the notification_template_ entries follow
         * in name order.
         */
        public static final int notification_action = 8514;
        public static final int notification_action_tombstone = 8515;
        public static final int notification_media_action = 8516;
        public static final int notification_media_cancel_action = 8517;
        public static final int notification_template_big_media = 8518;
        public static final int notification_template_big_media_custom = 8519;
        public static final int notification_template_big_media_narrow = 8520;
        public static final int notification_template_big_media_narrow_custom = 8521;
        public static final int notification_template_custom_big = 8522;
        public static final int notification_template_icon_group = 8523;
        public static final int notification_template_lines_media = 8524;
        public static final int notification_template_media = 8525;
        public static final int notification_template_media_custom = 8526;
        public static final int notification_template_part_chronometer = 8527;
        public static final int notification_template_part_time = 8528;
        public static final int pay_result = 8529;
        public static final int period_time_dialog = 8530;
        public static final int permissio_dialog = 8531;
        /**
         * pickerview_options and pickerview_time take 8532 and 8533, and the pop_ and popup_
         * entries follow at 8534 to 8540.
         */
        public static final int pickerview_options = 8532;
        public static final int pickerview_time = 8533;
        public static final int pop_chat_edit = 8534;
        public static final int pop_filter_wages = 8535;
        public static final int pop_window_custom = 8536;
        public static final int pop_window_exam = 8537;
        public static final int pop_window_kind = 8538;
        public static final int pop_window_stage = 8539;
        public static final int popup_window = 8540;
        public static final int question_item_layout = 8541;
        public static final int quick_view_load_more = 8542;
        public static final int qycode_dialog = 8543;
        public static final int radio_item_layout = 8544;
        public static final int rank_with_blue_right = 8545;
        public static final int rapid_experience_dialog = 8546;
        public static final int reback_dialog = 8547;
        public static final int recommend = 8548;
        public static final int recommend_item = 8549;
        /**
         * recommendlayout1 holds 8550, recommendlayout10 holds 8551 and recommendlayout2 holds
         * 8552, because 10 sorts before 2 character by character. The digit in the name therefore
         * cannot be added to recommendlayout1 to reach another layout; recommendlayout9 is 8559.
         */
        public static final int recommendlayout1 = 8550;
        public static final int recommendlayout10 = 8551;
        public static final int recommendlayout2 = 8552;
        public static final int recommendlayout3 = 8553;
        public static final int recommendlayout4 = 8554;
        public static final int recommendlayout5 = 8555;
        public static final int recommendlayout6 = 8556;
        public static final int recommendlayout7 = 8557;
        public static final int recommendlayout8 = 8558;
        public static final int recommendlayout9 = 8559;
        public static final int recycyler_video_palyer_controller = 8560;
        /**
         * refresh_footer, refresh_footer2, refresh_header and refresh_header2 take 8561 to 8564,
         * each numbered name right after its plain one.
         */
        public static final int refresh_footer = 8561;
        public static final int refresh_footer2 = 8562;
        public static final int refresh_header = 8563;
        public static final int refresh_header2 = 8564;
        public static final int renew_version_item = 8565;
        public static final int save_img = 8566;
        /**
         * The scankit_ entries take 8567 to 8573. scankit_zxl_capture is followed by its _customed
         * and _new variants in name order.
         */
        public static final int scankit_dialog_custom = 8567;
        public static final int scankit_dialog_layout = 8568;
        public static final int scankit_layout = 8569;
        public static final int scankit_title_landscape = 8570;
        public static final int scankit_zxl_capture = 8571;
        public static final int scankit_zxl_capture_customed = 8572;
        public static final int scankit_zxl_capture_new = 8573;
        public static final int schedule_date_dialog = 8574;
        public static final int schedule_remind = 8575;
        public static final int schedule_save_img = 8576;
        public static final int schedule_time_dialog = 8577;
        public static final int score_rank_chart_item = 8578;
        public static final int search_layout = 8579;
        /**
         * The three select_dialog_ entries take 8580 to 8582 (item, multichoice, singlechoice),
         * and select_map_item follows at 8583.
         */
        public static final int select_dialog_item_material = 8580;
        public static final int select_dialog_multichoice_material = 8581;
        public static final int select_dialog_singlechoice_material = 8582;
        public static final int select_map_item = 8583;
        public static final int support_recycler_view_item = 8584;
        public static final int support_recycler_view_load_more = 8585;
        public static final int support_simple_spinner_dropdown_item = 8586;
        public static final int switch_item_layout = 8587;
        public static final int tab_exam_custom = 8588;
        public static final int tab_view = 8589;
        public static final int task_level_dialog = 8590;
        public static final int task_open = 8591;
        public static final int task_remid_dialog = 8592;
        /**
         * The three task_remind_time_ entries take 8593 to 8595 in name order (double, singel,
         * three), not in order of count.
         */
        public static final int task_remind_time_double_dialog = 8593;
        public static final int task_remind_time_singel_dialog = 8594;
        public static final int task_remind_time_three_dialog = 8595;
        public static final int task_score = 8596;
        public static final int title_bar = 8597;
        public static final int tx_video_palyer_controller = 8598;
        /**
         * The six ucrop_ layouts take 8599 to 8604.
         */
        public static final int ucrop_activity_photobox = 8599;
        public static final int ucrop_controls = 8600;
        public static final int ucrop_layout_aspect_ratio = 8601;
        public static final int ucrop_layout_rotate_wheel = 8602;
        public static final int ucrop_layout_scale_wheel = 8603;
        public static final int ucrop_view = 8604;
        public static final int value_type_pup = 8605;
        public static final int video_hint = 8606;
        public static final int view_video_comperss = 8607;
        public static final int view_video_controller = 8608;
        public static final int widget_drag_switch = 8609;
        public static final int widget_log_voice_menu = 8610;
        public static final int widget_roundtime_bt = 8611;
        public static final int widget_search_select_item = 8612;
        public static final int widget_speak = 8613;
        public static final int widget_voice_sound = 8614;
        /**
         * widget_with_blue_right holds 8615, the highest layout value.
         */
        public static final int widget_with_blue_right = 8615;
    }
    /**
     * The integer values are written in hex and run from 0x1da3 to 0x1db5 (7587 to 7605), one per
     * field. 7587 is one above zipcodeTv at 7586, the highest literal in id, so the id and integer
     * values form one unbroken numeric range across the two classes.
     */
    public static final class integer {
        /**
         * 0x1da3 is 7587 (0x1d00 is 7424, plus 0xa3, which is 163).
         */
        public static final int abc_config_activityDefaultDur = 0x1da3;
        public static final int abc_config_activityShortDur = 0x1da4;
        /**
         * action_done holds 0x1da5 (7589) and sorts between the abc_config_ entries and
         * animation_default_duration by name.
         */
        public static final int action_done = 0x1da5;
        public static final int animation_default_duration = 0x1da6;
        public static final int app_bar_elevation_anim_duration = 0x1da7;
        public static final int bottom_sheet_slide_duration = 0x1da8;
        public static final int cancel_button_image_alpha = 0x1da9;
        public static final int config_tooltipAnimTime = 0x1daa;
        public static final int design_snackbar_text_max_lines = 0x1dab;
        public static final int design_tab_indicator_anim_duration_ms = 0x1dac;
        public static final int hide_keyboard = 0x1dad;
        public static final int hide_password_duration = 0x1dae;
        public static final int mtrl_btn_anim_delay_ms = 0x1daf;
        /**
         * mtrl_btn_anim_delay_ms and mtrl_btn_anim_duration_ms are adjacent at 0x1daf and 0x1db0.
         * The hex carry from af to b0 is not a gap.
         */
        public static final int mtrl_btn_anim_duration_ms = 0x1db0;
        public static final int mtrl_chip_anim_duration = 0x1db1;
        public static final int mtrl_tab_indicator_anim_duration_ms = 0x1db2;
        /**
         * show_password_duration (0x1db3) pairs with hide_password_duration (0x1dae) by name only;
         * the two are five apart.
         */
        public static final int show_password_duration = 0x1db3;
        public static final int status_bar_notification_info_maxnum = 0x1db4;
        /**
         * ucrop_progress_loading_anim_time holds 0x1db5 (7605), the highest integer value.
         */
        public static final int ucrop_progress_loading_anim_time = 0x1db5;
    }
    /**
     * The id fields come in three runs: literals 3230 to 3346 (ALT to all_selector), then fields
     * that copy the same-named field of R.id (tv_close_code to tv_score), then literals again from
     * 7149 to 7586 (tv_score2 to zipcodeTv). The literal runs have no gaps, but nothing here
     * relates the R.id copies to either literal run.
     */
    public static final class id {
        /**
         * ALT holds 3230, the lowest id value. Uppercase names come first in this class, so ALT,
         * CTRL, FUNCTION, META, SHIFT and SYM are spread among other capitalised names rather than
         * kept together.
         */
        public static final int ALT = 3230;
        /**
         * The four BaseQuickAdapter_ entries take 3231 to 3234 in name order.
         */
        public static final int BaseQuickAdapter_databinding_support = 3231;
        public static final int BaseQuickAdapter_dragging_support = 3232;
        public static final int BaseQuickAdapter_swiping_support = 3233;
        public static final int BaseQuickAdapter_viewholder_support = 3234;
        /**
         * CTRL (3235) sorts before Citem_checkBox (3236) because the uppercase T comes before the
         * lowercase i.
         */
        public static final int CTRL = 3235;
        public static final int Citem_checkBox = 3236;
        public static final int FUNCTION = 3237;
        public static final int Full = 3238;
        public static final int Half = 3239;
        public static final int IssuedName = 3240;
        public static final int LabName = 3241;
        public static final int LabTime = 3242;
        public static final int LabTime1 = 3243;
        public static final int META = 3244;
        public static final int Name = 3245;
        public static final int SHIFT = 3246;
        public static final int SYM = 3247;
        /**
         * TextView05, TextView08, TextView1, TextView10 and TextView2 hold 3248 to 3252. Names are
         * compared character by character, so TextView10 sits between TextView1 and TextView2, and
         * the digits in a name cannot be used to compute its value.
         */
        public static final int TextView05 = 3248;
        public static final int TextView08 = 3249;
        public static final int TextView1 = 3250;
        public static final int TextView10 = 3251;
        public static final int TextView2 = 3252;
        public static final int TextView3 = 3253;
        public static final int TextView4 = 3254;
        public static final int TextView5 = 3255;
        public static final int TextView6 = 3256;
        public static final int TextView7 = 3257;
        public static final int TextView8 = 3258;
        public static final int Title = 3259;
        public static final int Todo_selector = 3260;
        public static final int Todo_text = 3261;
        /**
         * WantedScopeBox and WantedScopeTv take 3262 and 3263, the last capitalised id names. The
         * lowercase names begin at the next value.
         */
        public static final int WantedScopeBox = 3262;
        public static final int WantedScopeTv = 3263;
        /**
         * aLiLine holds 3264 and sorts before absAppBox... because the uppercase L (0x4C) comes
         * before the lowercase b.
         */
        public static final int aLiLine = 3264;
        public static final int aLiLine2 = 3265;
        public static final int absAppBoxAllKf = 3266;
        public static final int absAppBoxCheck = 3267;
        public static final int absAppBoxLeaveKf = 3268;
        public static final int ac_img1 = 3269;
        public static final int ac_img2 = 3270;
        /**
         * accessibility_action_clickable_span holds 3271, just before the
         * accessibility_custom_action_ entries, because a sorts before c.
         */
        public static final int accessibility_action_clickable_span = 3271;
        /**
         * The accessibility_custom_action_ entries run 0, 1, 10 to 19, 2, 20 to 29, 3, 30, 31, 4
         * to 9 in declaration order and in value. So _0 is 3272 and _10 is 3274, but _2 is 3284,
         * not 3274. Code must use the named field for each index rather than adding the index to
         * _0.
         */
        public static final int accessibility_custom_action_0 = 3272;
        public static final int accessibility_custom_action_1 = 3273;
        public static final int accessibility_custom_action_10 = 3274;
        public static final int accessibility_custom_action_11 = 3275;
        public static final int accessibility_custom_action_12 = 3276;
        public static final int accessibility_custom_action_13 = 3277;
        public static final int accessibility_custom_action_14 = 3278;
        public static final int accessibility_custom_action_15 = 3279;
        public static final int accessibility_custom_action_16 = 3280;
        public static final int accessibility_custom_action_17 = 3281;
        public static final int accessibility_custom_action_18 = 3282;
        public static final int accessibility_custom_action_19 = 3283;
        /**
         * accessibility_custom_action_2 holds 3284, twelve above _0, because _10 to _19 sort
         * before it.
         */
        public static final int accessibility_custom_action_2 = 3284;
        public static final int accessibility_custom_action_20 = 3285;
        public static final int accessibility_custom_action_21 = 3286;
        public static final int accessibility_custom_action_22 = 3287;
        public static final int accessibility_custom_action_23 = 3288;
        public static final int accessibility_custom_action_24 = 3289;
        public static final int accessibility_custom_action_25 = 3290;
        public static final int accessibility_custom_action_26 = 3291;
        public static final int accessibility_custom_action_27 = 3292;
        public static final int accessibility_custom_action_28 = 3293;
        public static final int accessibility_custom_action_29 = 3294;
        public static final int accessibility_custom_action_3 = 3295;
        public static final int accessibility_custom_action_30 = 3296;
        public static final int accessibility_custom_action_31 = 3297;
        public static final int accessibility_custom_action_4 = 3298;
        public static final int accessibility_custom_action_5 = 3299;
        public static final int accessibility_custom_action_6 = 3300;
        public static final int accessibility_custom_action_7 = 3301;
        public static final int accessibility_custom_action_8 = 3302;
        /**
         * accessibility_custom_action_9 holds 3303, the highest of the set, although 31 is the
         * largest number in any of these names.
         */
        public static final int accessibility_custom_action_9 = 3303;
        public static final int accountTv = 3304;
        /**
         * action0 (3305) sorts before action_bar (3306) because the digit 0 comes before the
         * underscore.
         */
        public static final int action0 = 3305;
        public static final int action_bar = 3306;
        public static final int action_bar_activity_content = 3307;
        public static final int action_bar_apply = 3308;
        public static final int action_bar_container = 3309;
        public static final int action_bar_root = 3310;
        public static final int action_bar_spinner = 3311;
        public static final int action_bar_subtitle = 3312;
        public static final int action_bar_title = 3313;
        public static final int action_container = 3314;
        public static final int action_context_bar = 3315;
        public static final int action_divider = 3316;
        public static final int action_image = 3317;
        public static final int action_menu_divider = 3318;
        public static final int action_menu_presenter = 3319;
        public static final int action_mode_bar = 3320;
        public static final int action_mode_bar_stub = 3321;
        public static final int action_mode_close_button = 3322;
        public static final int action_text = 3323;
        /**
         * actionbarLayoutId (3324) and actions (3325) follow all action_ entries because the
         * lowercase b and s come after the underscore.
         */
        public static final int actionbarLayoutId = 3324;
        public static final int actions = 3325;
        public static final int activity_chooser_view_content = 3326;
        public static final int activity_second = 3327;
        /**
         * add holds 3328 and precedes add_reset_time, add_show and add_tv, which take the next
         * three values.
         */
        public static final int add = 3328;
        public static final int add_reset_time = 3329;
        public static final int add_show = 3330;
        public static final int add_tv = 3331;
        public static final int addressDetailArraw = 3332;
        public static final int addressDetailTv = 3333;
        public static final int addressTv = 3334;
        public static final int adress_linear = 3335;
        public static final int agencyNameTv = 3336;
        public static final int agency_linear = 3337;
        public static final int agency_tv = 3338;
        public static final int alertTitle = 3339;
        public static final int alert_message = 3340;
        public static final int aliTest = 3341;
        public static final int all = 3342;
        public static final int all_day = 3343;
        public static final int all_linear = 3344;
        public static final int all_non = 3345;
        /**
         * all_selector holds 3346, the end of the first literal id run.
         */
        public static final int all_selector = 3346;

        /**
         * From here to tv_score, each field's value is read from the field of the same name in
         * R.id, so it is whatever R.id holds and does not continue the 3230 to 3346 run above.
         * Whether these fields count as compile-time constants, and so can appear as switch case
         * labels, depends on R.id's fields being constant expressions.
         */
        public static final int     tv_close_code                  = R.id.tv_close_code;
        /**
         * tv_code and the numbered tv_code1 to tv_code3 copy four separate R.id fields. The
         * numbers in the names say nothing about how the values relate.
         */
        public static final int     tv_code                        = R.id.tv_code;
        public static final int     tv_code1                       = R.id.tv_code1;
        public static final int     tv_code2                       = R.id.tv_code2;
        public static final int     tv_code3                       = R.id.tv_code3;
        public static final int     tv_code_company                = R.id.tv_code_company;
        public static final int     tv_code_info                   = R.id.tv_code_info;
        public static final int     tv_code_name                   = R.id.tv_code_name;
        public static final int     tv_code_title                  = R.id.tv_code_title;
        public static final int     tv_comment                     = R.id.tv_comment;
        public static final int     tv_comment_count               = R.id.tv_comment_count;
        public static final int     tv_comment_number              = R.id.tv_comment_number;
        public static final int     tv_commit                      = R.id.tv_commit;
        public static final int     tv_commit_start                = R.id.tv_commit_start;
        public static final int     tv_commit_stop                 = R.id.tv_commit_stop;
        public static final int     tv_commit_times                = R.id.tv_commit_times;
        public static final int     tv_commit_week                 = R.id.tv_commit_week;
        public static final int     tv_company_hint                = R.id.tv_company_hint;
        public static final int     tv_company_register            = R.id.tv_company_register;
        public static final int     tv_confirm                     = R.id.tv_confirm;
        public static final int     tv_constants                   = R.id.tv_constants;
        public static final int     tv_content                     = R.id.tv_content;
        public static final int     tv_copy                        = R.id.tv_copy;
        public static final int     tv_count                       = R.id.tv_count;
        public static final int     tv_count_info                  = R.id.tv_count_info;
        public static final int     tv_count_item                  = R.id.tv_count_item;
        public static final int     tv_count_money                 = R.id.tv_count_money;
        public static final int     tv_count_person                = R.id.tv_count_person;
        public static final int     tv_count_request_person        = R.id.tv_count_request_person;
        public static final int     tv_count_score                 = R.id.tv_count_score;
        public static final int     tv_cq                          = R.id.tv_cq;
        public static final int     tv_cq_days                     = R.id.tv_cq_days;
        public static final int     tv_create                      = R.id.tv_create;
        public static final int     tv_create_apply_name           = R.id.tv_create_apply_name;
        public static final int     tv_create_apply_time           = R.id.tv_create_apply_time;
        public static final int     tv_create_name                 = R.id.tv_create_name;
        public static final int     tv_create_number               = R.id.tv_create_number;
        public static final int     tv_create_power                = R.id.tv_create_power;
        public static final int     tv_create_remark               = R.id.tv_create_remark;
        public static final int     tv_create_time                 = R.id.tv_create_time;
        public static final int     tv_creator_avator              = R.id.tv_creator_avator;
        public static final int     tv_ctr                         = R.id.tv_ctr;
        public static final int     tv_ctr1                        = R.id.tv_ctr1;
        public static final int     tv_cur                         = R.id.tv_cur;
        public static final int     tv_cur_state                   = R.id.tv_cur_state;
        public static final int     tv_current                     = R.id.tv_current;
        public static final int     tv_cz                          = R.id.tv_cz;
        public static final int     tv_cz_base                     = R.id.tv_cz_base;
        public static final int     tv_cz_bigtype                  = R.id.tv_cz_bigtype;
        public static final int     tv_cz_detail                   = R.id.tv_cz_detail;
        public static final int     tv_cz_max                      = R.id.tv_cz_max;
        public static final int     tv_cz_min                      = R.id.tv_cz_min;
        public static final int     tv_cz_object                   = R.id.tv_cz_object;
        public static final int     tv_cz_rule                     = R.id.tv_cz_rule;
        public static final int     tv_cz_standard                 = R.id.tv_cz_standard;
        public static final int     tv_cz_time_info                = R.id.tv_cz_time_info;
        public static final int     tv_cz_title                    = R.id.tv_cz_title;
        public static final int     tv_cz_type                     = R.id.tv_cz_type;
        public static final int     tv_cz_type_number              = R.id.tv_cz_type_number;
        public static final int     tv_czjx                        = R.id.tv_czjx;
        public static final int     tv_d                           = R.id.tv_d;
        public static final int     tv_date                        = R.id.tv_date;
        public static final int     tv_date_title                  = R.id.tv_date_title;
        public static final int     tv_day                         = R.id.tv_day;
        public static final int     tv_day_count                   = R.id.tv_day_count;
        public static final int     tv_day_info                    = R.id.tv_day_info;
        public static final int     tv_day_number                  = R.id.tv_day_number;
        public static final int     tv_days                        = R.id.tv_days;
        public static final int     tv_days_down                   = R.id.tv_days_down;
        public static final int     tv_decripe                     = R.id.tv_decripe;
        public static final int     tv_deduct_total                = R.id.tv_deduct_total;
        public static final int     tv_define                      = R.id.tv_define;
        public static final int     tv_define_dept                 = R.id.tv_define_dept;
        public static final int     tv_define_dept_area            = R.id.tv_define_dept_area;
        public static final int     tv_del                         = R.id.tv_del;
        public static final int     tv_delete                      = R.id.tv_delete;
        public static final int     tv_delivered                   = R.id.tv_delivered;
        public static final int     tv_department                  = R.id.tv_department;
        public static final int     tv_department1                 = R.id.tv_department1;
        public static final int     tv_department2                 = R.id.tv_department2;
        public static final int     tv_department3                 = R.id.tv_department3;
        public static final int     tv_department4                 = R.id.tv_department4;
        public static final int     tv_departmentName              = R.id.tv_departmentName;
        public static final int     tv_departmentlimit             = R.id.tv_departmentlimit;
        public static final int     tv_departmentname              = R.id.tv_departmentname;
        public static final int     tv_dept                        = R.id.tv_dept;
        public static final int     tv_dept_type                   = R.id.tv_dept_type;
        public static final int     tv_deptment                    = R.id.tv_deptment;
        public static final int     tv_descripe                    = R.id.tv_descripe;
        public static final int     tv_detail                      = R.id.tv_detail;
        public static final int     tv_detail_number               = R.id.tv_detail_number;
        public static final int     tv_detail_power_hint           = R.id.tv_detail_power_hint;
        public static final int     tv_detail_power_number         = R.id.tv_detail_power_number;
        public static final int     tv_device                      = R.id.tv_device;
        public static final int     tv_device_name                 = R.id.tv_device_name;
        public static final int     tv_device_number               = R.id.tv_device_number;
        public static final int     tv_device_password             = R.id.tv_device_password;
        public static final int     tv_device_regist_number        = R.id.tv_device_regist_number;
        public static final int     tv_device_title                = R.id.tv_device_title;
        public static final int     tv_distance                    = R.id.tv_distance;
        public static final int     tv_dle                         = R.id.tv_dle;
        public static final int     tv_dur_a                       = R.id.tv_dur_a;
        public static final int     tv_dur_b                       = R.id.tv_dur_b;
        public static final int     tv_duration                    = R.id.tv_duration;
        public static final int     tv_duration_info               = R.id.tv_duration_info;
        public static final int     tv_duration_time               = R.id.tv_duration_time;
        public static final int     tv_duty                        = R.id.tv_duty;
        public static final int     tv_duty_info                   = R.id.tv_duty_info;
        public static final int     tv_duty_person                 = R.id.tv_duty_person;
        public static final int     tv_early                       = R.id.tv_early;
        public static final int     tv_early_number                = R.id.tv_early_number;
        public static final int     tv_early_quick_info            = R.id.tv_early_quick_info;
        public static final int     tv_early_quick_info_zhouqi     = R.id.tv_early_quick_info_zhouqi;
        public static final int     tv_early_rank                  = R.id.tv_early_rank;
        public static final int     tv_early_time                  = R.id.tv_early_time;
        public static final int     tv_edit                        = R.id.tv_edit;
        public static final int     tv_edit_name                   = R.id.tv_edit_name;
        public static final int     tv_edit_time                   = R.id.tv_edit_time;
        public static final int     tv_em_no                       = R.id.tv_em_no;
        public static final int     tv_em_yes                      = R.id.tv_em_yes;
        public static final int     tv_emoji                       = R.id.tv_emoji;
        /**
         * The tv_employ_ entries copy five R.id fields. Their order here is alphabetical and
         * carries no weight, since each value comes from R.id by name.
         */
        public static final int     tv_employ_department           = R.id.tv_employ_department;
        public static final int     tv_employ_job                  = R.id.tv_employ_job;
        public static final int     tv_employ_join_time            = R.id.tv_employ_join_time;
        public static final int     tv_employ_rank                 = R.id.tv_employ_rank;
        public static final int     tv_employ_role                 = R.id.tv_employ_role;
        public static final int     tv_empty_view                  = R.id.tv_empty_view;
        public static final int     tv_end                         = R.id.tv_end;
        public static final int     tv_end_date                    = R.id.tv_end_date;
        public static final int     tv_end_kq_date                 = R.id.tv_end_kq_date;
        public static final int     tv_end_money                   = R.id.tv_end_money;
        public static final int     tv_end_time                    = R.id.tv_end_time;
        public static final int     tv_enter_name                  = R.id.tv_enter_name;
        public static final int     tv_enter_str                   = R.id.tv_enter_str;
        public static final int     tv_enterpricese_name           = R.id.tv_enterpricese_name;
        public static final int     tv_enterprise                  = R.id.tv_enterprise;
        public static final int     tv_enterprise_name             = R.id.tv_enterprise_name;
        public static final int     tv_event                       = R.id.tv_event;
        public static final int     tv_event_detail                = R.id.tv_event_detail;
        public static final int     tv_event_info                  = R.id.tv_event_info;
        public static final int     tv_event_type                  = R.id.tv_event_type;
        public static final int     tv_event_type_title            = R.id.tv_event_type_title;
        public static final int     tv_eventlengh                  = R.id.tv_eventlengh;
        public static final int     tv_exam_count                  = R.id.tv_exam_count;
        public static final int     tv_exam_name                   = R.id.tv_exam_name;
        public static final int     tv_exam_score                  = R.id.tv_exam_score;
        public static final int     tv_exception_header            = R.id.tv_exception_header;
        public static final int     tv_exception_info              = R.id.tv_exception_info;
        public static final int     tv_exchange_code               = R.id.tv_exchange_code;
        public static final int     tv_expire_date                 = R.id.tv_expire_date;
        public static final int     tv_explain                     = R.id.tv_explain;
        public static final int     tv_explain_base                = R.id.tv_explain_base;
        public static final int     tv_explain_check_stop          = R.id.tv_explain_check_stop;
        public static final int     tv_explain_handle_stop         = R.id.tv_explain_handle_stop;
        public static final int     tv_explain_hour                = R.id.tv_explain_hour;
        public static final int     tv_f                           = R.id.tv_f;
        public static final int     tv_false                       = R.id.tv_false;
        public static final int     tv_fast                        = R.id.tv_fast;
        public static final int     tv_fast_atten                  = R.id.tv_fast_atten;
        public static final int     tv_fast_end                    = R.id.tv_fast_end;
        public static final int     tv_fast_start                  = R.id.tv_fast_start;
        public static final int     tv_feedback                    = R.id.tv_feedback;
        public static final int     tv_file_name                   = R.id.tv_file_name;
        public static final int     tv_file_size                   = R.id.tv_file_size;
        public static final int     tv_file_state                  = R.id.tv_file_state;
        public static final int     tv_finis_time                  = R.id.tv_finis_time;
        public static final int     tv_finish                      = R.id.tv_finish;
        public static final int     tv_finish_date                 = R.id.tv_finish_date;
        public static final int     tv_finish_go_work_time         = R.id.tv_finish_go_work_time;
        public static final int     tv_finish_on_number            = R.id.tv_finish_on_number;
        public static final int     tv_finish_time                 = R.id.tv_finish_time;
        public static final int     tv_finish_time_kq              = R.id.tv_finish_time_kq;
        public static final int     tv_firm                        = R.id.tv_firm;
        public static final int     tv_firm_name                   = R.id.tv_firm_name;
        public static final int     tv_firm_time                   = R.id.tv_firm_time;
        public static final int     tv_first                       = R.id.tv_first;
        public static final int     tv_first_a_score               = R.id.tv_first_a_score;
        public static final int     tv_first_max                   = R.id.tv_first_max;
        public static final int     tv_first_min                   = R.id.tv_first_min;
        public static final int     tv_first_score                 = R.id.tv_first_score;
        public static final int     tv_first_score_info            = R.id.tv_first_score_info;
        public static final int     tv_first_time_info             = R.id.tv_first_time_info;
        public static final int     tv_five                        = R.id.tv_five;
        public static final int     tv_flag                        = R.id.tv_flag;
        public static final int     tv_flag_money                  = R.id.tv_flag_money;

        public static final int     tv_folder_name                 = R.id.tv_folder_name;
        public static final int     tv_four                        = R.id.tv_four;
        public static final int     tv_fourth                      = R.id.tv_fourth;
        public static final int     tv_fourth_score_b              = R.id.tv_fourth_score_b;
        public static final int     tv_fourth_score_info           = R.id.tv_fourth_score_info;
        public static final int     tv_free_end_time               = R.id.tv_free_end_time;
        public static final int     tv_free_start_time             = R.id.tv_free_start_time;
        public static final int     tv_from                        = R.id.tv_from;
        public static final int     tv_full_work_info              = R.id.tv_full_work_info;
        public static final int     tv_g                           = R.id.tv_g;
        public static final int     tv_gd                          = R.id.tv_gd;
        public static final int     tv_get_score                   = R.id.tv_get_score;
        public static final int     tv_go_work_time                = R.id.tv_go_work_time;
        public static final int     tv_goup_number                 = R.id.tv_goup_number;
        public static final int     tv_gourp_name                  = R.id.tv_gourp_name;
        public static final int     tv_group                       = R.id.tv_group;
        public static final int     tv_group_member                = R.id.tv_group_member;
        public static final int     tv_group_member_hint           = R.id.tv_group_member_hint;
        public static final int     tv_group_member_number         = R.id.tv_group_member_number;
        public static final int     tv_group_name                  = R.id.tv_group_name;
        public static final int     tv_group_number                = R.id.tv_group_number;
        public static final int     tv_group_type                  = R.id.tv_group_type;
        public static final int     tv_handle_person               = R.id.tv_handle_person;
        public static final int     tv_handle_stop_date            = R.id.tv_handle_stop_date;
        public static final int     tv_hard_number                 = R.id.tv_hard_number;
        public static final int     tv_hard_rank                   = R.id.tv_hard_rank;
        public static final int     tv_hard_work                   = R.id.tv_hard_work;
        public static final int     tv_hard_work_rank              = R.id.tv_hard_work_rank;
        public static final int     tv_hard_work_time              = R.id.tv_hard_work_time;
        public static final int     tv_head                        = R.id.tv_head;
        public static final int     tv_help                        = R.id.tv_help;
        public static final int     tv_help_apply                  = R.id.tv_help_apply;
        public static final int     tv_help_apply_info             = R.id.tv_help_apply_info;
        public static final int     tv_help_apply_info_allot       = R.id.tv_help_apply_info_allot;
        public static final int     tv_help_number                 = R.id.tv_help_number;
        public static final int     tv_hint                        = R.id.tv_hint;
        public static final int     tv_hint_add_time               = R.id.tv_hint_add_time;
        public static final int     tv_hint_jf                     = R.id.tv_hint_jf;
        public static final int     tv_hint_object                 = R.id.tv_hint_object;
        public static final int     tv_his                         = R.id.tv_his;
        public static final int     tv_histroy                     = R.id.tv_histroy;
        public static final int     tv_histroy_add_score           = R.id.tv_histroy_add_score;
        public static final int     tv_histroy_num                 = R.id.tv_histroy_num;
        public static final int     tv_histroy_sub_score           = R.id.tv_histroy_sub_score;
        public static final int     tv_hit_late                    = R.id.tv_hit_late;
        public static final int     tv_hit_loss                    = R.id.tv_hit_loss;
        public static final int     tv_hit_time                    = R.id.tv_hit_time;
        public static final int     tv_holiday                     = R.id.tv_holiday;
        public static final int     tv_holiday_change              = R.id.tv_holiday_change;
        public static final int     tv_holiday_detail              = R.id.tv_holiday_detail;
        public static final int     tv_holiday_duration            = R.id.tv_holiday_duration;
        public static final int     tv_holiday_info                = R.id.tv_holiday_info;
        public static final int     tv_holidy_info                 = R.id.tv_holidy_info;
        public static final int     tv_hour                        = R.id.tv_hour;
        public static final int     tv_hour_count                  = R.id.tv_hour_count;
        public static final int     tv_hour_cz                     = R.id.tv_hour_cz;
        public static final int     tv_hour_info                   = R.id.tv_hour_info;
        public static final int     tv_hour_percent                = R.id.tv_hour_percent;
        public static final int     tv_hours                       = R.id.tv_hours;
        public static final int     tv_icon                        = R.id.tv_icon;
        public static final int     tv_image_count                 = R.id.tv_image_count;
        public static final int     tv_index                       = R.id.tv_index;
        public static final int     tv_indicator                   = R.id.tv_indicator;
        public static final int     tv_info                        = R.id.tv_info;
        public static final int     tv_invalid_power_number        = R.id.tv_invalid_power_number;
        public static final int     tv_item                        = R.id.tv_item;
        public static final int     tv_item_info                   = R.id.tv_item_info;
        public static final int     tv_item_name                   = R.id.tv_item_name;
        public static final int     tv_item_one                    = R.id.tv_item_one;
        public static final int     tv_item_one2                   = R.id.tv_item_one2;
        public static final int     tv_item_two                    = R.id.tv_item_two;
        public static final int     tv_jf                          = R.id.tv_jf;
        public static final int     tv_jfbz                        = R.id.tv_jfbz;
        public static final int     tv_jfbz_number                 = R.id.tv_jfbz_number;
        public static final int     tv_jixiao_count                = R.id.tv_jixiao_count;
        public static final int     tv_jk_class                    = R.id.tv_jk_class;
        public static final int     tv_jk_object                   = R.id.tv_jk_object;
        public static final int     tv_jlbz                        = R.id.tv_jlbz;
        public static final int     tv_jlbz_number                 = R.id.tv_jlbz_number;
        public static final int     tv_job                         = R.id.tv_job;
        public static final int     tv_jobtime                     = R.id.tv_jobtime;
        public static final int     tv_join_member                 = R.id.tv_join_member;
        public static final int     tv_kaohe                       = R.id.tv_kaohe;
        public static final int     tv_kind                        = R.id.tv_kind;
        public static final int     tv_kind_value                  = R.id.tv_kind_value;
        public static final int     tv_kl                          = R.id.tv_kl;
        public static final int     tv_kljj                        = R.id.tv_kljj;
        public static final int     tv_kq_group                    = R.id.tv_kq_group;
        public static final int     tv_kq_record                   = R.id.tv_kq_record;
        public static final int     tv_kq_state                    = R.id.tv_kq_state;
        public static final int     tv_kq_type                     = R.id.tv_kq_type;
        public static final int     tv_kq_type_hint                = R.id.tv_kq_type_hint;
        public static final int     tv_kq_type_location            = R.id.tv_kq_type_location;
        public static final int     tv_kq_type_wifi                = R.id.tv_kq_type_wifi;
        public static final int     tv_kqyc                        = R.id.tv_kqyc;
        public static final int     tv_last_apply_name             = R.id.tv_last_apply_name;
        public static final int     tv_last_apply_time             = R.id.tv_last_apply_time;
        public static final int     tv_last_explain                = R.id.tv_last_explain;
        public static final int     tv_last_name                   = R.id.tv_last_name;
        public static final int     tv_last_time                   = R.id.tv_last_time;
        public static final int     tv_late                        = R.id.tv_late;
        public static final int     tv_late_info                   = R.id.tv_late_info;
        public static final int     tv_late_info_zhouqi            = R.id.tv_late_info_zhouqi;
        public static final int     tv_late_time                   = R.id.tv_late_time;
        public static final int     tv_later                       = R.id.tv_later;
        public static final int     tv_ldzx                        = R.id.tv_ldzx;
        public static final int     tv_leave_type                  = R.id.tv_leave_type;
        public static final int     tv_length                      = R.id.tv_length;
        public static final int     tv_link_manager                = R.id.tv_link_manager;
        public static final int     tv_load_more_message           = R.id.tv_load_more_message;
        public static final int     tv_local_standard_time         = R.id.tv_local_standard_time;
        public static final int     tv_location                    = R.id.tv_location;
        public static final int     tv_location_title              = R.id.tv_location_title;
        public static final int     tv_log_state                   = R.id.tv_log_state;
        public static final int     tv_login                       = R.id.tv_login;
        public static final int     tv_look                        = R.id.tv_look;
        public static final int     tv_look_ban_ci                 = R.id.tv_look_ban_ci;
        public static final int     tv_loss_month                  = R.id.tv_loss_month;
        public static final int     tv_loss_number                 = R.id.tv_loss_number;
        public static final int     tv_m                           = R.id.tv_m;
        public static final int     tv_mac                         = R.id.tv_mac;
        public static final int     tv_mail                        = R.id.tv_mail;
        public static final int     tv_man                         = R.id.tv_man;
        public static final int     tv_manager                     = R.id.tv_manager;
        public static final int     tv_manager_check               = R.id.tv_manager_check;
        public static final int     tv_manager_new                 = R.id.tv_manager_new;
        public static final int     tv_manager_percent             = R.id.tv_manager_percent;
        public static final int     tv_master                      = R.id.tv_master;
        public static final int     tv_master_avator               = R.id.tv_master_avator;
        public static final int     tv_master_name                 = R.id.tv_master_name;
        public static final int     tv_mate_name                   = R.id.tv_mate_name;
        public static final int     tv_mate_number                 = R.id.tv_mate_number;
        public static final int     tv_max                         = R.id.tv_max;
        public static final int     tv_max_a                       = R.id.tv_max_a;
        public static final int     tv_max_allot_money             = R.id.tv_max_allot_money;
        public static final int     tv_max_percent                 = R.id.tv_max_percent;
        public static final int     tv_max_score                   = R.id.tv_max_score;
        public static final int     tv_max_value                   = R.id.tv_max_value;
        public static final int     tv_member_name                 = R.id.tv_member_name;
        public static final int     tv_member_number               = R.id.tv_member_number;
        public static final int     tv_member_total                = R.id.tv_member_total;
        public static final int     tv_mid_person                  = R.id.tv_mid_person;
        public static final int     tv_min                         = R.id.tv_min;
        public static final int     tv_min_a                       = R.id.tv_min_a;
        public static final int     tv_min_number                  = R.id.tv_min_number;
        public static final int     tv_min_percent                 = R.id.tv_min_percent;
        public static final int     tv_min_person                  = R.id.tv_min_person;
        public static final int     tv_min_score                   = R.id.tv_min_score;
        public static final int     tv_minute                      = R.id.tv_minute;
        public static final int     tv_minutes                     = R.id.tv_minutes;
        public static final int     tv_mng                         = R.id.tv_mng;
        public static final int     tv_mng_member_number           = R.id.tv_mng_member_number;
        public static final int     tv_mng_money                   = R.id.tv_mng_money;
        public static final int     tv_mng_name                    = R.id.tv_mng_name;
        public static final int     tv_mng_number                  = R.id.tv_mng_number;
        public static final int     tv_mng_power_hint              = R.id.tv_mng_power_hint;
        public static final int     tv_mng_power_number            = R.id.tv_mng_power_number;
        public static final int     tv_mode                        = R.id.tv_mode;
        public static final int     tv_modify                      = R.id.tv_modify;
        public static final int     tv_modify_check                = R.id.tv_modify_check;
        public static final int     tv_modle                       = R.id.tv_modle;
        public static final int     tv_modle_name                  = R.id.tv_modle_name;
        public static final int     tv_modle_title                 = R.id.tv_modle_title;
        public static final int     tv_money                       = R.id.tv_money;
        public static final int     tv_money_info                  = R.id.tv_money_info;
        public static final int     tv_month                       = R.id.tv_month;
        public static final int     tv_month_count                 = R.id.tv_month_count;
        public static final int     tv_month_cz                    = R.id.tv_month_cz;
        public static final int     tv_month_date                  = R.id.tv_month_date;
        public static final int     tv_month_percent               = R.id.tv_month_percent;
        public static final int     tv_month_type                  = R.id.tv_month_type;
        public static final int     tv_month_value                 = R.id.tv_month_value;
        public static final int     tv_more                        = R.id.tv_more;
        public static final int     tv_msg                         = R.id.tv_msg;
        public static final int     tv_msg_count                   = R.id.tv_msg_count;
        public static final int     tv_must                        = R.id.tv_must;
        public static final int     tv_my_count                    = R.id.tv_my_count;
        public static final int     tv_myrank                      = R.id.tv_myrank;
        public static final int     tv_n                           = R.id.tv_n;
        public static final int     tv_name                        = R.id.tv_name;
        public static final int     tv_name_item                   = R.id.tv_name_item;
        public static final int     tv_name_write                  = R.id.tv_name_write;
        public static final int     tv_name_zr                     = R.id.tv_name_zr;
        public static final int     tv_need_reapply_number         = R.id.tv_need_reapply_number;
        public static final int     tv_next_exam                   = R.id.tv_next_exam;
        public static final int     tv_next_start                  = R.id.tv_next_start;
        public static final int     tv_no                          = R.id.tv_no;
        public static final int     tv_no_date                     = R.id.tv_no_date;
        public static final int     tv_no_send_power               = R.id.tv_no_send_power;
        public static final int     tv_nodata                      = R.id.tv_nodata;
        public static final int     tv_nodate                      = R.id.tv_nodate;
        public static final int     tv_nodate_info                 = R.id.tv_nodate_info;
        public static final int     tv_none                        = R.id.tv_none;
        public static final int     tv_noneed_number               = R.id.tv_noneed_number;
        public static final int     tv_noset_number                = R.id.tv_noset_number;
        public static final int     tv_num                         = R.id.tv_num;
        public static final int     tv_num_j                       = R.id.tv_num_j;
        public static final int     tv_num_j_hint                  = R.id.tv_num_j_hint;
        public static final int     tv_num_j_value                 = R.id.tv_num_j_value;
        public static final int     tv_num_k                       = R.id.tv_num_k;
        public static final int     tv_num_k_hint                  = R.id.tv_num_k_hint;
        public static final int     tv_num_k_value                 = R.id.tv_num_k_value;
        public static final int     tv_number                      = R.id.tv_number;
        public static final int     tv_number_info                 = R.id.tv_number_info;
        public static final int     tv_number_txt                  = R.id.tv_number_txt;
        public static final int     tv_numbers                     = R.id.tv_numbers;
        public static final int     tv_object                      = R.id.tv_object;
        public static final int     tv_object_info                 = R.id.tv_object_info;
        public static final int     tv_offwork                     = R.id.tv_offwork;
        public static final int     tv_ok                          = R.id.tv_ok;
        public static final int     tv_one                         = R.id.tv_one;
        public static final int     tv_onwork                      = R.id.tv_onwork;
        public static final int     tv_opeart_name                 = R.id.tv_opeart_name;
        public static final int     tv_open                        = R.id.tv_open;
        public static final int     tv_open_waring                 = R.id.tv_open_waring;
        public static final int     tv_oprea_name                  = R.id.tv_oprea_name;
        public static final int     tv_out                         = R.id.tv_out;
        public static final int     tv_out_days                    = R.id.tv_out_days;
        public static final int     tv_out_info                    = R.id.tv_out_info;
        public static final int     tv_out_number                  = R.id.tv_out_number;
        public static final int     tv_out_side                    = R.id.tv_out_side;
        public static final int     tv_out_times                   = R.id.tv_out_times;
        public static final int     tv_over_explain                = R.id.tv_over_explain;
        public static final int     tv_over_number                 = R.id.tv_over_number;
        public static final int     tv_over_peo                    = R.id.tv_over_peo;
        public static final int     tv_over_time_warning           = R.id.tv_over_time_warning;
        public static final int     tv_overdue_time                = R.id.tv_overdue_time;
        public static final int     tv_pai_ban_start               = R.id.tv_pai_ban_start;
        public static final int     tv_pai_ban_startt_history      = R.id.tv_pai_ban_startt_history;
        public static final int     tv_paiban_banci                = R.id.tv_paiban_banci;
        public static final int     tv_panban_banci                = R.id.tv_panban_banci;
        public static final int     tv_part_non                    = R.id.tv_part_non;
        public static final int     tv_pass_person                 = R.id.tv_pass_person;
        public static final int     tv_password                    = R.id.tv_password;
        public static final int     tv_pay                         = R.id.tv_pay;
        public static final int     tv_pay_start                   = R.id.tv_pay_start;
        public static final int     tv_percent                     = R.id.tv_percent;
        public static final int     tv_percent_care                = R.id.tv_percent_care;
        public static final int     tv_percent_down                = R.id.tv_percent_down;
        public static final int     tv_percent_zxb                 = R.id.tv_percent_zxb;
        public static final int     tv_performance_event           = R.id.tv_performance_event;
        public static final int     tv_performance_person          = R.id.tv_performance_person;
        public static final int     tv_performance_standard        = R.id.tv_performance_standard;
        public static final int     tv_period_1                    = R.id.tv_period_1;
        public static final int     tv_period_2                    = R.id.tv_period_2;
        public static final int     tv_period_3                    = R.id.tv_period_3;
        public static final int     tv_period_4                    = R.id.tv_period_4;
        public static final int     tv_permission                  = R.id.tv_permission;
        public static final int     tv_permission_num              = R.id.tv_permission_num;
        public static final int     tv_persent                     = R.id.tv_persent;
        public static final int     tv_person                      = R.id.tv_person;
        public static final int     tv_person_count                = R.id.tv_person_count;
        public static final int     tv_person_name                 = R.id.tv_person_name;
        public static final int     tv_personal_count              = R.id.tv_personal_count;
        public static final int     tv_phone                       = R.id.tv_phone;
        public static final int     tv_phone_time                  = R.id.tv_phone_time;
        public static final int     tv_photo_count                 = R.id.tv_photo_count;
        public static final int     tv_photo_hint                  = R.id.tv_photo_hint;
        public static final int     tv_placename                   = R.id.tv_placename;
        public static final int     tv_placescore                  = R.id.tv_placescore;
        public static final int     tv_platform                    = R.id.tv_platform;
        public static final int     tv_play                        = R.id.tv_play;
        public static final int     tv_play_number                 = R.id.tv_play_number;
        public static final int     tv_play_times                  = R.id.tv_play_times;
        public static final int     tv_play_times_count            = R.id.tv_play_times_count;
        public static final int     tv_policy                      = R.id.tv_policy;
        public static final int     tv_pre_exam                    = R.id.tv_pre_exam;
        public static final int     tv_present                     = R.id.tv_present;
        public static final int     tv_press_number                = R.id.tv_press_number;
        public static final int     tv_preview                     = R.id.tv_preview;
        public static final int     tv_print_set                   = R.id.tv_print_set;
        public static final int     tv_prj_name                    = R.id.tv_prj_name;
        public static final int     tv_production_sum_copy         = R.id.tv_production_sum_copy;
        public static final int     tv_progress                    = R.id.tv_progress;
        public static final int     tv_project_name                = R.id.tv_project_name;
        public static final int     tv_project_percent             = R.id.tv_project_percent;
        public static final int     tv_project_time                = R.id.tv_project_time;
        public static final int     tv_project_user                = R.id.tv_project_user;
        public static final int     tv_prompt                      = R.id.tv_prompt;
        public static final int     tv_protect_wages               = R.id.tv_protect_wages;
        public static final int     tv_public                      = R.id.tv_public;
        public static final int     tv_push_name                   = R.id.tv_push_name;
        public static final int     tv_qf                          = R.id.tv_qf;
        public static final int     tv_qj                          = R.id.tv_qj;
        public static final int     tv_qj_number                   = R.id.tv_qj_number;
        public static final int     tv_qk                          = R.id.tv_qk;
        public static final int     tv_qqqj                        = R.id.tv_qqqj;
        public static final int     tv_qrcode                      = R.id.tv_qrcode;
        public static final int     tv_qrcode2                     = R.id.tv_qrcode2;
        public static final int     tv_quan_qin                    = R.id.tv_quan_qin;
        public static final int     tv_quan_qin_hint               = R.id.tv_quan_qin_hint;
        public static final int     tv_quan_qin_limit              = R.id.tv_quan_qin_limit;
        public static final int     tv_quan_qin_limit_number       = R.id.tv_quan_qin_limit_number;
        public static final int     tv_question                    = R.id.tv_question;
        public static final int     tv_quick                       = R.id.tv_quick;
        public static final int     tv_rank                        = R.id.tv_rank;
        public static final int     tv_rank_explain                = R.id.tv_rank_explain;
        public static final int     tv_rank_title                  = R.id.tv_rank_title;
        public static final int     tv_read                        = R.id.tv_read;
        public static final int     tv_read_default                = R.id.tv_read_default;
        public static final int     tv_read_power_hint             = R.id.tv_read_power_hint;
        public static final int     tv_read_power_number           = R.id.tv_read_power_number;
        public static final int     tv_real_count                  = R.id.tv_real_count;
        public static final int     tv_real_time                   = R.id.tv_real_time;
        public static final int     tv_reallot                     = R.id.tv_reallot;
        public static final int     tv_reapply_number              = R.id.tv_reapply_number;
        public static final int     tv_reapply_time                = R.id.tv_reapply_time;
        public static final int     tv_reason                      = R.id.tv_reason;
        public static final int     tv_reason_info                 = R.id.tv_reason_info;
        public static final int     tv_receive_power               = R.id.tv_receive_power;
        public static final int     tv_recommend                   = R.id.tv_recommend;
        public static final int     tv_record_state                = R.id.tv_record_state;
        public static final int     tv_regist_time                 = R.id.tv_regist_time;
        public static final int     tv_register                    = R.id.tv_register;
        public static final int     tv_remak                       = R.id.tv_remak;
        public static final int     tv_remark                      = R.id.tv_remark;
        public static final int     tv_rememberPassword            = R.id.tv_rememberPassword;
        public static final int     tv_remind                      = R.id.tv_remind;
        public static final int     tv_remind_time                 = R.id.tv_remind_time;
        public static final int     tv_remove                      = R.id.tv_remove;
        public static final int     tv_replay                      = R.id.tv_replay;
        public static final int     tv_reset                       = R.id.tv_reset;
        public static final int     tv_reset_location              = R.id.tv_reset_location;
        public static final int     tv_rest_area                   = R.id.tv_rest_area;
        public static final int     tv_rest_group                  = R.id.tv_rest_group;
        public static final int     tv_rest_info                   = R.id.tv_rest_info;
        public static final int     tv_rest_loss                   = R.id.tv_rest_loss;
        public static final int     tv_rest_time                   = R.id.tv_rest_time;
        public static final int     tv_right                       = R.id.tv_right;
        public static final int     tv_right_question              = R.id.tv_right_question;
        public static final int     tv_right_score                 = R.id.tv_right_score;
        public static final int     tv_rule                        = R.id.tv_rule;
        public static final int     tv_rule_info                   = R.id.tv_rule_info;
        public static final int     tv_save                        = R.id.tv_save;
        public static final int     tv_scan_info                   = R.id.tv_scan_info;
        /**
         * tv_score is the last field copied from R.id. The next field, tv_score2, is a literal.
         */
        public static final int     tv_score                       = R.id.tv_score;

		/**
		 * From tv_score2 on, the id fields are literals again, starting at 7149 and rising by one
		 * per field through zipcodeTv at 7586. Unlike the copies above, their values are fixed in
		 * this class.
		 */
		public static final int tv_score2=7149;
		public static final int tv_score_a=7150;
		public static final int tv_score_b=7151;
		public static final int tv_score_count=7152;
		public static final int tv_score_deducting=7153;
		public static final int tv_score_hint=7154;
		public static final int tv_score_info=7155;
		public static final int tv_score_max_info=7156;
		public static final int tv_score_month=7157;
		public static final int tv_score_number=7158;
		public static final int tv_score_rank=7159;
		public static final int tv_score_title=7160;
		public static final int tv_score_type=7161;
		public static final int tv_second=7162;
		public static final int tv_seconed=7163;
		public static final int tv_seconed_a_score=7164;
		public static final int tv_seconed_max=7165;
		public static final int tv_seconed_min=7166;
		public static final int tv_seconed_score=7167;
		public static final int tv_seconed_score_info=7168;
		public static final int tv_seconed_time_info=7169;
		public static final int tv_see_member=7170;
		public static final int tv_sel_member_hint=7171;
		public static final int tv_select_branch=7172;
		public static final int tv_select_class=7173;
		public static final int tv_select_member=7174;
		public static final int tv_select_number=7175;
		public static final int tv_select_type=7176;
		public static final int tv_send=7177;
		public static final int tv_sent_name=7178;
		public static final int tv_sent_time=7179;
		public static final int tv_service=7180;
		public static final int tv_set=7181;
		public static final int tv_set_name=7182;
		public static final int tv_setting=7183;
		public static final int tv_setting_day_time_title=7184;
		public static final int tv_setting_info=7185;
		public static final int tv_share_boss_name=7186;
		public static final int tv_share_default=7187;
		public static final int tv_share_enterprise_name=7188;
		public static final int tv_share_number=7189;
		public static final int tv_shared=7190;
		public static final int tv_shared_detail_number=7191;
		public static final int tv_six=7192;
		public static final int tv_sle_all=7193;
		public static final int tv_sle_master=7194;
		public static final int tv_sle_member=7195;
		public static final int tv_sle_member_hint=7196;
		public static final int tv_socre=7197;
		public static final int tv_socre_a_max=7198;
		public static final int tv_socre_a_read=7199;
		public static final int tv_socre_item=7200;
		public static final int tv_socre_max=7201;
		public static final int tv_speak=7202;
		public static final int tv_speed=7203;
		/**
		 * tv_speed_100, _125, _150, _200 and _75 hold 7204 to 7208 in that order, so the highest
		 * value belongs to the smallest number in the names. tv_speed is 7203 and tv_speed_info is
		 * 7209.
		 */
		public static final int tv_speed_100=7204;
		public static final int tv_speed_125=7205;
		public static final int tv_speed_150=7206;
		public static final int tv_speed_200=7207;
		public static final int tv_speed_75=7208;
		public static final int tv_speed_info=7209;
		public static final int tv_sq_yq=7210;
		public static final int tv_standard=7211;
		public static final int tv_standard_detail=7212;
		public static final int tv_standard_infoName=7213;
		public static final int tv_standard_short=7214;
		public static final int tv_standard_value=7215;
		public static final int tv_star=7216;
		public static final int tv_start=7217;
		public static final int tv_start_date=7218;
		public static final int tv_start_exam=7219;
		public static final int tv_start_function=7220;
		public static final int tv_start_info=7221;
		public static final int tv_start_money=7222;
		public static final int tv_start_time=7223;
		public static final int tv_state=7224;
		public static final int tv_state1=7225;
		public static final int tv_state_number=7226;
		public static final int tv_stop=7227;
		public static final int tv_stop_date=7228;
		public static final int tv_stop_exam=7229;
		public static final int tv_studio=7230;
		public static final int tv_sub_socre=7231;
		public static final int tv_sub_title=7232;
		public static final int tv_suggest_name=7233;
		public static final int tv_support_money=7234;
		public static final int tv_surplus_time=7235;
		public static final int tv_sys_info=7236;
		public static final int tv_tab=7237;
		public static final int tv_table_group=7238;
		public static final int tv_table_month=7239;
		public static final int tv_take_off=7240;
		public static final int tv_task_confirm_warning=7241;
		public static final int tv_task_count=7242;
		public static final int tv_task_detail=7243;
		public static final int tv_task_explain=7244;
		public static final int tv_task_name=7245;
		public static final int tv_task_open=7246;
		public static final int tv_task_percent=7247;
		public static final int tv_task_unconfirm_warning=7248;
		/**
		 * tv_third (7249) and tv_three (7253) are unrelated entries, four apart. tv_third_score_a,
		 * _b and _info sit between them by name.
		 */
		public static final int tv_third=7249;
		public static final int tv_third_score_a=7250;
		public static final int tv_third_score_b=7251;
		public static final int tv_third_score_info=7252;
		public static final int tv_three=7253;
		public static final int tv_time=7254;
		public static final int tv_time2=7255;
		public static final int tv_time_and_state=7256;
		public static final int tv_time_bottom=7257;
		public static final int tv_time_globle=7258;
		public static final int tv_time_info=7259;
		public static final int tv_time_max=7260;
		public static final int tv_time_max_info=7261;
		public static final int tv_time_str=7262;
		public static final int tv_time_top=7263;
		public static final int tv_timelimit=7264;
		public static final int tv_times=7265;
		/**
		 * tv_times_one and tv_times_two take 7266 and 7267, after plain tv_times at 7265.
		 */
		public static final int tv_times_one=7266;
		public static final int tv_times_two=7267;
		public static final int tv_title=7268;
		public static final int tv_title_one=7269;
		public static final int tv_title_remark=7270;
		public static final int tv_tongyi_count=7271;
		public static final int tv_top_person=7272;
		public static final int tv_total=7273;
		public static final int tv_total_modle=7274;
		public static final int tv_two=7275;
		public static final int tv_tyjf=7276;
		public static final int tv_tyjl=7277;
		public static final int tv_type=7278;
		public static final int tv_type_info=7279;
		public static final int tv_type_name=7280;
		public static final int tv_type_time_title=7281;
		public static final int tv_typelimit=7282;
		/**
		 * tv_unAward (7283) and tv_unReapply_number (7286) come before tv_un_allot (7287) because
		 * the uppercase A and R sort before the underscore.
		 */
		public static final int tv_unAward=7283;
		public static final int tv_unAward_number=7284;
		public static final int tv_unAward_score=7285;
		public static final int tv_unReapply_number=7286;
		public static final int tv_un_allot=7287;
		public static final int tv_un_allot_money=7288;
		public static final int tv_un_allot_number=7289;
		public static final int tv_un_hit=7290;
		public static final int tv_un_need=7291;
		public static final int tv_unread_msg=7292;
		public static final int tv_unset=7293;
		public static final int tv_update_apply_name=7294;
		public static final int tv_update_name=7295;
		public static final int tv_url=7296;
		public static final int tv_use=7297;
		public static final int tv_use_date=7298;
		public static final int tv_use_desc=7299;
		public static final int tv_use_hint=7300;
		public static final int tv_use_info=7301;
		public static final int tv_use_request_info=7302;
		public static final int tv_use_time=7303;
		public static final int tv_use_time_info=7304;
		public static final int tv_user=7305;
		public static final int tv_user_desc=7306;
		public static final int tv_userid=7307;
		public static final int tv_userless_reason=7308;
		public static final int tv_username=7309;
		public static final int tv_v=7310;
		public static final int tv_value=7311;
		public static final int tv_value_check_hint=7312;
		public static final int tv_value_check_number=7313;
		public static final int tv_value_num=7314;
		public static final int tv_video_length=7315;
		public static final int tv_video_name=7316;
		public static final int tv_video_type=7317;
		public static final int tv_voice=7318;
		public static final int tv_voucher_code=7319;
		/**
		 * tv_voucher_code_ (7320) is a separate field from tv_voucher_code (7319). The trailing
		 * underscore is the only difference in the names.
		 */
		public static final int tv_voucher_code_=7320;
		public static final int tv_voucher_money=7321;
		public static final int tv_voucher_name=7322;
		public static final int tv_voucher_title=7323;
		public static final int tv_voucher_type=7324;
		public static final int tv_wager_check=7325;
		public static final int tv_wager_help=7326;
		public static final int tv_wager_relax=7327;
		public static final int tv_waring_start=7328;
		public static final int tv_warning=7329;
		public static final int tv_warning_append=7330;
		public static final int tv_warning_detail=7331;
		public static final int tv_warning_end=7332;
		public static final int tv_warning_info=7333;
		public static final int tv_warning_time=7334;
		public static final int tv_wbk_number=7335;
		public static final int tv_week=7336;
		public static final int tv_week_detail=7337;
		public static final int tv_week_duration_info=7338;
		public static final int tv_weight=7339;
		public static final int tv_well=7340;
		public static final int tv_well_wages1=7341;
		public static final int tv_wifi=7342;
		public static final int tv_wifi_name=7343;
		public static final int tv_wifi_title=7344;
		public static final int tv_women=7345;
		public static final int tv_word_money=7346;
		public static final int tv_work=7347;
		public static final int tv_work_index=7348;
		public static final int tv_write_default=7349;
		public static final int tv_write_name=7350;
		public static final int tv_write_type=7351;
		public static final int tv_wtiv=7352;
		public static final int tv_xjdy=7353;
		public static final int tv_xs_number=7354;
		public static final int tv_yc_t=7355;
		public static final int tv_year=7356;
		public static final int tv_yes=7357;
		public static final int tv_yingkou_count=7358;
		public static final int tv_ykkx=7359;
		public static final int tv_you=7360;
		public static final int tv_zhouqi_tianshu=7361;
		public static final int tv_zjjt=7362;
		public static final int tv_zr_number=7363;
		public static final int tv_zt=7364;
		public static final int tv_ztsj=7365;
		public static final int tv_zx_number=7366;
		public static final int tv_zxbi=7367;
		public static final int tvnopassName=7368;
		public static final int tvtitle=7369;

		/**
		 * two_avator and two_img take 7370 and 7371, right after tvtitle at 7369. The blank line
		 * before them leaves no gap in the numbers.
		 */
		public static final int two_avator=7370;
		public static final int two_img=7371;

		/**
		 * type_Todo (7372) precedes type_all (7373) because the uppercase T sorts before every
		 * lowercase letter.
		 */
		public static final int type_Todo=7372;
		public static final int type_all=7373;
		public static final int type_average=7374;
		public static final int type_button=7375;
		public static final int type_conference=7376;
		public static final int type_custom=7377;
		public static final int type_custom_range=7378;
		public static final int type_custom_time=7379;
		public static final int type_difference=7380;
		public static final int type_empty=7381;
		public static final int type_image=7382;
		public static final int type_incident_own=7383;
		public static final int type_incident_stage=7384;
		public static final int type_inverted_order=7385;
		public static final int type_month=7386;
		public static final int type_positive=7387;
		public static final int type_quarter=7388;
		public static final int type_reset_condition=7389;
		public static final int type_schedule=7390;
		public static final int type_soild=7391;
		public static final int type_stage=7392;
		public static final int type_status_all=7393;
		public static final int type_status_selector=7394;
		public static final int type_status_text=7395;
		public static final int type_total=7396;
		public static final int type_year=7397;
		/**
		 * ucrop, ucrop_frame and ucrop_photobox take 7398 to 7400, the plain name first.
		 */
		public static final int ucrop=7398;
		public static final int ucrop_frame=7399;
		public static final int ucrop_photobox=7400;
		public static final int unchecked=7401;
		public static final int undone_yun=7402;
		public static final int uniform=7403;
		public static final int unlabeled=7404;
		public static final int unread_msg_number=7405;
		public static final int up=7406;
		public static final int up_down=7407;
		public static final int up_line=7408;
		public static final int update_et=7409;
		public static final int update_group_name=7410;
		public static final int update_img_layout=7411;
		public static final int update_img_type=7412;
		public static final int update_log_daily=7413;
		public static final int update_rela=7414;
		public static final int update_reson=7415;
		public static final int update_text=7416;
		/**
		 * upgrade_Btn (7417) precedes upgrade_money because the uppercase B sorts before lowercase
		 * m.
		 */
		public static final int upgrade_Btn=7417;
		public static final int upgrade_money=7418;
		public static final int upgrade_scheme=7419;
		public static final int upgrade_time=7420;
		public static final int upgrade_version=7421;
		public static final int useLogo=7422;
		public static final int use_rela=7423;
		public static final int userRegBtnSubmit=7424;
		public static final int userRegBtnVerifyCode=7425;
		public static final int userRegTxtAccount=7426;
		public static final int userRegTxtVerifyCode=7427;
		/**
		 * vPager holds 7428 and sorts before value_ArrangerArraw because the uppercase P comes
		 * before the lowercase a. viewPager (7451) and vp_pager (7507) are separate entries with
		 * their own values.
		 */
		public static final int vPager=7428;
		public static final int value_ArrangerArraw=7429;
		public static final int value_auditArraw=7430;
		public static final int value_eventname=7431;
		public static final int value_max=7432;
		public static final int value_min=7433;
		public static final int value_name=7434;
		public static final int value_name_tv=7435;
		public static final int value_num=7436;
		public static final int value_time=7437;
		public static final int value_type1=7438;
		public static final int value_type_info=7439;
		public static final int version=7440;
		public static final int version_Btn=7441;
		public static final int videoUpView=7442;
		public static final int video_foot=7443;
		public static final int video_lay=7444;
		public static final int video_now=7445;
		public static final int video_play=7446;
		public static final int video_preview=7447;
		public static final int view=7448;
		public static final int view1=7449;
		public static final int view2=7450;
		public static final int viewPager=7451;
		public static final int view_c1=7452;
		public static final int view_c2=7453;
		public static final int view_c3=7454;
		public static final int view_center=7455;
		public static final int view_center1=7456;
		public static final int view_center2=7457;
		public static final int view_hint=7458;
		public static final int view_line_25dp=7459;
		public static final int view_line_8dp=7460;
		public static final int view_no_comment_bg=7461;
		public static final int view_offset_helper=7462;
		public static final int view_overlay=7463;
		public static final int view_padding=7464;
		public static final int view_pager_photo=7465;
		public static final int view_progress=7466;
		public static final int view_rule_guide=7467;
		public static final int view_th=7468;
		public static final int view_top=7469;
		public static final int view_touch=7470;
		/**
		 * viewfinderView (7471) and viewfinder_view (7472) are distinct fields, one apart, whose
		 * names differ only in case and an underscore.
		 */
		public static final int viewfinderView=7471;
		public static final int viewfinder_view=7472;
		public static final int viewpager_inner=7473;
		public static final int vip_info=7474;
		public static final int visible=7475;
		public static final int voiceWaveView0=7476;
		public static final int voice_img_bz=7477;
		public static final int voice_img_gz=7478;
		public static final int voice_img_info=7479;
		public static final int voice_img_sj=7480;
		public static final int voice_recorder=7481;
		public static final int voice_tis=7482;
		/**
		 * The vp_ entries take 7483 to 7522 in name order. vp_score, vp_score_user and vp_socre
		 * are three separate entries, and the last one differs from the first only by two swapped
		 * letters.
		 */
		public static final int vp_again=7483;
		public static final int vp_apply=7484;
		public static final int vp_check=7485;
		public static final int vp_checker=7486;
		public static final int vp_customer=7487;
		public static final int vp_cz=7488;
		public static final int vp_cz_audit=7489;
		public static final int vp_cz_home=7490;
		public static final int vp_cz_memo=7491;
		public static final int vp_cz_mould=7492;
		public static final int vp_duty=7493;
		public static final int vp_exam=7494;
		public static final int vp_execute=7495;
		public static final int vp_group=7496;
		public static final int vp_help=7497;
		public static final int vp_home=7498;
		public static final int vp_introduct=7499;
		public static final int vp_item=7500;
		public static final int vp_jk=7501;
		public static final int vp_jk_audit=7502;
		public static final int vp_jk_standard=7503;
		public static final int vp_kq=7504;
		public static final int vp_log=7505;
		public static final int vp_money=7506;
		public static final int vp_pager=7507;
		public static final int vp_reapply=7508;
		public static final int vp_relax_wages=7509;
		public static final int vp_reward_task=7510;
		public static final int vp_score=7511;
		public static final int vp_score_user=7512;
		public static final int vp_sent=7513;
		public static final int vp_setting=7514;
		public static final int vp_socre=7515;
		public static final int vp_static=7516;
		public static final int vp_tab_cz=7517;
		public static final int vp_tab_monthly=7518;
		public static final int vp_table=7519;
		public static final int vp_task=7520;
		public static final int vp_voucher=7521;
		public static final int vp_wager=7522;
		public static final int wait_tv=7523;
		public static final int want_avator=7524;
		public static final int want_avator2=7525;
		public static final int want_img=7526;
		public static final int want_img2=7527;
		public static final int want_more=7528;
		public static final int want_more1=7529;
		public static final int wave=7530;
		public static final int wave_com=7531;
		/**
		 * wbrBt (7532) precedes wbt (7533) because r sorts before t. The wbt_ entries then run
		 * from 7534 to 7552.
		 */
		public static final int wbrBt=7532;
		public static final int wbt=7533;
		public static final int wbt_add_score=7534;
		public static final int wbt_all=7535;
		public static final int wbt_asc=7536;
		public static final int wbt_average=7537;
		public static final int wbt_day=7538;
		public static final int wbt_desc=7539;
		public static final int wbt_different=7540;
		public static final int wbt_dur=7541;
		public static final int wbt_elastic=7542;
		public static final int wbt_month=7543;
		public static final int wbt_need=7544;
		public static final int wbt_proid=7545;
		public static final int wbt_select=7546;
		public static final int wbt_static=7547;
		public static final int wbt_sub_score=7548;
		public static final int wbt_totle=7549;
		public static final int wbt_type=7550;
		public static final int wbt_un_need=7551;
		public static final int wbt_year=7552;
		public static final int websiteTv=7553;
		public static final int webview=7554;
		public static final int weixin=7555;
		public static final int welcome_use=7556;
		public static final int well_wages=7557;
		public static final int wifi_hint=7558;
		public static final int withText=7559;
		public static final int work_day=7560;
		public static final int wrap=7561;
		public static final int wrap_content=7562;
		public static final int wrapper_controls=7563;
		public static final int wrapper_reset_rotate=7564;
		public static final int wrapper_rotate_by_angle=7565;
		public static final int wrapper_states=7566;
		public static final int wvPopwin=7567;
		public static final int wwTest=7568;
		public static final int xd_non_avator=7569;
		public static final int xd_non_img=7570;
		public static final int year=7571;
		public static final int year_selector=7572;
		public static final int year_text=7573;
		public static final int yellow_button=7574;
		public static final int yellow_remind_tv=7575;
		public static final int yellow_selector=7576;
		public static final int yellow_text=7577;
		public static final int yellow_time_tv=7578;
		public static final int yes=7579;
		public static final int yes_view=7580;
		public static final int yinlian=7581;
		public static final int yuan=7582;
		public static final int zero_yun=7583;
		public static final int zhifubao=7584;
		public static final int zhong=7585;
		/**
		 * zipcodeTv holds 7586, the highest literal id value. integer continues from 7587.
		 */
		public static final int zipcodeTv=7586;
    }




	/**
	 * The drawable values run from 1617 to 1682 with no gap. Nothing in the other classes uses
	 * numbers in that range, and color ends at 1274, so no field here holds 1275 to 1616.
	 */
	public static final class drawable {
		/**
		 * _delete_icon holds 1617 and sorts first because its leading underscore (0x5F) comes
		 * before every lowercase letter.
		 */
		public static final int _delete_icon = 1617;
		public static final int abc_ab_share_pack_mtrl_alpha = 1618;
		public static final int abc_action_bar_item_background_material = 1619;
		public static final int abc_btn_borderless_material = 1620;
		public static final int abc_btn_check_material = 1621;
		public static final int abc_btn_check_material_anim = 1622;
		/**
		 * abc_btn_check_to_on_mtrl_000 and _015 take 1623 and 1624. The digit groups in these
		 * names are part of the name and are not offsets from any value.
		 */
		public static final int abc_btn_check_to_on_mtrl_000 = 1623;
		public static final int abc_btn_check_to_on_mtrl_015 = 1624;
		public static final int abc_btn_colored_material = 1625;
		public static final int abc_btn_default_mtrl_shape = 1626;
		public static final int abc_btn_radio_material = 1627;
		public static final int abc_btn_radio_material_anim = 1628;
		public static final int abc_btn_radio_to_on_mtrl_000 = 1629;
		public static final int abc_btn_radio_to_on_mtrl_015 = 1630;
		/**
		 * abc_btn_switch_to_on_mtrl_00001 and _00012 take 1631 and 1632, adjacent in value
		 * although the suffixes differ by 11.
		 */
		public static final int abc_btn_switch_to_on_mtrl_00001 = 1631;
		public static final int abc_btn_switch_to_on_mtrl_00012 = 1632;
		public static final int abc_cab_background_internal_bg = 1633;
		public static final int abc_cab_background_top_material = 1634;
		public static final int abc_cab_background_top_mtrl_alpha = 1635;
		public static final int abc_control_background_material = 1636;
		public static final int abc_dialog_material_background = 1637;
		public static final int abc_edit_text_material = 1638;
		public static final int abc_ic_ab_back_material = 1639;
		public static final int abc_ic_arrow_drop_right_black_24dp = 1640;
		public static final int abc_ic_clear_material = 1641;
		public static final int abc_ic_commit_search_api_mtrl_alpha = 1642;
		public static final int abc_ic_go_search_api_material = 1643;
		public static final int abc_ic_menu_copy_mtrl_am_alpha = 1644;
		public static final int abc_ic_menu_cut_mtrl_alpha = 1645;
		public static final int abc_ic_menu_overflow_material = 1646;
		public static final int abc_ic_menu_paste_mtrl_am_alpha = 1647;
		public static final int abc_ic_menu_selectall_mtrl_alpha = 1648;
		public static final int abc_ic_menu_share_mtrl_alpha = 1649;
		public static final int abc_ic_search_api_material = 1650;
		/**
		 * The abc_ic_star_black_ and abc_ic_star_half_black_ entries take 1651 to 1656. All
		 * full-star sizes come before all half-star sizes, because black sorts before half.
		 */
		public static final int abc_ic_star_black_16dp = 1651;
		public static final int abc_ic_star_black_36dp = 1652;
		public static final int abc_ic_star_black_48dp = 1653;
		public static final int abc_ic_star_half_black_16dp = 1654;
		public static final int abc_ic_star_half_black_36dp = 1655;
		public static final int abc_ic_star_half_black_48dp = 1656;
		public static final int abc_ic_voice_search_api_material = 1657;
		public static final int abc_item_background_holo_dark = 1658;
		public static final int abc_item_background_holo_light = 1659;
		public static final int abc_list_divider_material = 1660;
		public static final int abc_list_divider_mtrl_alpha = 1661;
		public static final int abc_list_focused_holo = 1662;
		public static final int abc_list_longpressed_holo = 1663;
		public static final int abc_list_pressed_holo_dark = 1664;
		public static final int abc_list_pressed_holo_light = 1665;
		public static final int abc_list_selector_background_transition_holo_dark = 1666;
		public static final int abc_list_selector_background_transition_holo_light = 1667;
		public static final int abc_list_selector_disabled_holo_dark = 1668;
		public static final int abc_list_selector_disabled_holo_light = 1669;
		public static final int abc_list_selector_holo_dark = 1670;
		public static final int abc_list_selector_holo_light = 1671;
		public static final int abc_menu_hardkey_panel_mtrl_mult = 1672;
		public static final int abc_popup_background_mtrl_mult = 1673;
		public static final int abc_ratingbar_indicator_material = 1674;
		public static final int abc_ratingbar_material = 1675;
		public static final int abc_ratingbar_small_material = 1676;
		public static final int abc_scrubber_control_off_mtrl_alpha = 1677;
		public static final int abc_scrubber_control_to_pressed_mtrl_000 = 1678;
		public static final int abc_scrubber_control_to_pressed_mtrl_005 = 1679;
		public static final int abc_scrubber_primary_mtrl_alpha = 1680;
		public static final int abc_scrubber_track_mtrl_alpha = 1681;
		/**
		 * abc_seekbar_thumb_material holds 1682, the highest drawable value.
		 */
		public static final int abc_seekbar_thumb_material = 1682;
    }


  /**
   * bool holds 952 to 955, continuing directly from workdayColor at 951, the last attr value.
   * color then continues from 956.
   */
  public static final class bool {
    public static final int abc_action_bar_embed_tabs = 952;

    public static final int abc_allow_stacked_button_bar = 953;

    public static final int abc_config_actionMenuItemAllCaps = 954;

    /**
     * mtrl_btn_textappearance_all_caps holds 955, the last bool value, and sorts after the three
     * abc_ entries.
     */
    public static final int mtrl_btn_textappearance_all_caps = 955;
    }
  /**
   * The color values run from 956 to 1274 with no gap, one per field.
   */
  public static final class color {
    /**
     * abc_background_cache_hint_selector_material_dark holds 956, one above the last bool value.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 956;

    public static final int abc_background_cache_hint_selector_material_light = 957;

    public static final int abc_btn_colored_borderless_text_material = 958;

    public static final int abc_btn_colored_text_material = 959;

    public static final int abc_color_highlight_material = 960;

    public static final int abc_decor_view_status_guard = 961;

    public static final int abc_decor_view_status_guard_light = 962;

    public static final int abc_hint_foreground_material_dark = 963;

    public static final int abc_hint_foreground_material_light = 964;

    public static final int abc_primary_text_disable_only_material_dark = 965;

    public static final int abc_primary_text_disable_only_material_light = 966;

    public static final int abc_primary_text_material_dark = 967;

    public static final int abc_primary_text_material_light = 968;

    public static final int abc_search_url_text = 969;

    public static final int abc_search_url_text_normal = 970;

    public static final int abc_search_url_text_pressed = 971;

    public static final int abc_search_url_text_selected = 972;

    public static final int abc_secondary_text_material_dark = 973;

    public static final int abc_secondary_text_material_light = 974;

    public static final int abc_tint_btn_checkable = 975;

    public static final int abc_tint_default = 976;

    public static final int abc_tint_edittext = 977;

    public static final int abc_tint_seek_thumb = 978;

    public static final int abc_tint_spinner = 979;

    public static final int abc_tint_switch_track = 980;

    public static final int accent_material_dark = 981;

    public static final int accent_material_light = 982;

    /**
     * aeaeae holds 983. Nothing in this class relates the value to the letters of its name.
     */
    public static final int aeaeae = 983;

    public static final int androidx_core_ripple_material_light = 984;

    public static final int androidx_core_secondary_text_default_material_light = 985;

    public static final int b0b0b0 = 986;

    public static final int background_floating_material_dark = 987;

    public static final int background_floating_material_light = 988;

    public static final int background_material_dark = 989;

    public static final int background_material_light = 990;

    /**
     * bar_chart_rank_1 to bar_chart_rank_4 take 991 to 994. Here the numbers in the names happen
     * to rise with the values, unlike the pie_chart_rank_ entries further down.
     */
    public static final int bar_chart_rank_1 = 991;

    public static final int bar_chart_rank_2 = 992;

    public static final int bar_chart_rank_3 = 993;

    public static final int bar_chart_rank_4 = 994;

    public static final int bcbcbc = 995;

    public static final int bfb_btn_off = 996;

    public static final int bfb_btn_on = 997;

    public static final int bgColor_overlay = 998;

    public static final int bg_app = 999;

    public static final int bg_gray = 1000;

    public static final int bg_light_gray = 1001;

    public static final int bg_more_gray = 1002;

    public static final int black = 1003;

    public static final int black_deep = 1004;

    public static final int bottom_bar_normal_bg = 1005;

    public static final int bottom_text_color_normal = 1006;

    public static final int bright_foreground_disabled_material_dark = 1007;

    public static final int bright_foreground_disabled_material_light = 1008;

    public static final int bright_foreground_inverse_material_dark = 1009;

    public static final int bright_foreground_inverse_material_light = 1010;

    public static final int bright_foreground_material_dark = 1011;

    public static final int bright_foreground_material_light = 1012;

    public static final int btn_answer_normal = 1013;

    public static final int btn_answer_pressed = 1014;

    public static final int btn_blue_normal = 1015;

    public static final int btn_blue_pressed = 1016;

    public static final int btn_gray_normal = 1017;

    public static final int btn_gray_pressed = 1018;

    public static final int btn_gray_pressed_status = 1019;

    public static final int btn_green = 1020;

    public static final int btn_green_noraml = 1021;

    public static final int btn_green_pressed = 1022;

    public static final int btn_login_normal = 1023;

    public static final int btn_login_pressed = 1024;

    public static final int btn_logout_normal = 1025;

    public static final int btn_logout_pressed = 1026;

    public static final int btn_pressed_green_solid = 1027;

    public static final int btn_register_normal = 1028;

    public static final int btn_register_pressed = 1029;

    public static final int btn_white_normal = 1030;

    public static final int btn_white_pressed = 1031;

    public static final int button_material_dark = 1032;

    public static final int button_material_light = 1033;

    /**
     * c107ED3 holds 1034 and precedes c1a1a1a (1035) because the digit 0 sorts before the
     * lowercase a. c57 and c79 sort among them by their first digit.
     */
    public static final int c107ED3 = 1034;

    public static final int c1a1a1a = 1035;

    public static final int c333333 = 1036;

    public static final int c57 = 1037;

    public static final int c666666 = 1038;

    public static final int c79 = 1039;

    public static final int c999999 = 1040;

    public static final int cardview_dark_background = 1041;

    public static final int cardview_light_background = 1042;

    public static final int cardview_shadow_end_color = 1043;

    public static final int cardview_shadow_start_color = 1044;

    public static final int cdadada = 1045;

    public static final int common_bg = 1046;

    public static final int common_bottom_bar_normal_bg = 1047;

    public static final int common_bottom_bar_selected_bg = 1048;

    public static final int common_botton_bar_blue = 1049;

    public static final int common_top_bar_blue = 1050;

    public static final int dark_blue = 1051;

    public static final int dark_blue_color = 1052;

    public static final int design_bottom_navigation_shadow_color = 1053;

    public static final int design_default_color_primary = 1054;

    public static final int design_default_color_primary_dark = 1055;

    public static final int design_error = 1056;

    public static final int design_fab_shadow_end_color = 1057;

    public static final int design_fab_shadow_mid_color = 1058;

    public static final int design_fab_shadow_start_color = 1059;

    public static final int design_fab_stroke_end_inner_color = 1060;

    public static final int design_fab_stroke_end_outer_color = 1061;

    public static final int design_fab_stroke_top_inner_color = 1062;

    public static final int design_fab_stroke_top_outer_color = 1063;

    public static final int design_snackbar_background_color = 1064;

    public static final int design_tint_password_toggle = 1065;

    public static final int dialog_bg = 1066;

    public static final int dialog_line = 1067;

    public static final int dialog_text = 1068;

    public static final int dim_foreground_disabled_material_dark = 1069;

    public static final int dim_foreground_disabled_material_light = 1070;

    public static final int dim_foreground_material_dark = 1071;

    public static final int dim_foreground_material_light = 1072;

    public static final int divider_list = 1073;

    public static final int e5e5e5e = 1074;

    public static final int ececec = 1075;

    public static final int edit_color = 1076;

    public static final int edit_text = 1077;

    public static final int edittext_bg = 1078;

    public static final int edittext_unenable_color = 1079;

    public static final int efefef = 1080;

    public static final int emojicon_tab_nomal = 1081;

    public static final int emojicon_tab_selected = 1082;

    /**
     * emui_color_gray_1, emui_color_gray_10 and emui_color_gray_7 take 1083, 1084 and 1085. The 10
     * entry sits between 1 and 7 because names are compared character by character.
     */
    public static final int emui_color_gray_1 = 1083;

    public static final int emui_color_gray_10 = 1084;

    public static final int emui_color_gray_7 = 1085;

    public static final int error_color_material_dark = 1086;

    public static final int error_color_material_light = 1087;

    public static final int error_item_color = 1088;

    public static final int f0f0f0 = 1089;

    public static final int f4f4f4 = 1090;

    public static final int f5f5f5 = 1091;

    public static final int f7f7f7 = 1092;

    public static final int f8f8f8 = 1093;

    public static final int foreground_material_dark = 1094;

    public static final int foreground_material_light = 1095;

    public static final int gray_border = 1096;

    public static final int gray_font = 1097;

    public static final int gray_font2 = 1098;

    public static final int gray_font3 = 1099;

    public static final int gray_normal = 1100;

    public static final int gray_pressed = 1101;

    public static final int green = 1102;

    public static final int green_hint = 1103;

    public static final int green_light = 1104;

    public static final int grgray = 1105;

    public static final int grid_state_focused = 1106;

    public static final int grid_state_pressed = 1107;

    public static final int highlighted_text_material_dark = 1108;

    public static final int highlighted_text_material_light = 1109;

    /**
     * hintColor (1110), hint_color (1111) and hint_text_color (1112) are three separate fields.
     * The capital C sorts before the underscore, which puts hintColor first.
     */
    public static final int hintColor = 1110;

    public static final int hint_color = 1111;

    public static final int hint_text_color = 1112;

    public static final int holidayColor = 1113;

    public static final int holo_blue_bright = 1114;

    public static final int holo_green_light = 1115;

    public static final int holo_orange_light = 1116;

    public static final int holo_red_light = 1117;

    public static final int home_line = 1118;

    public static final int key_textcolor = 1119;

    public static final int light_gray = 1120;

    public static final int light_green = 1121;

    public static final int list_itease_primary_color = 1122;

    public static final int list_itease_secondary_color = 1123;

    public static final int login_color = 1124;

    public static final int lunarTextColor = 1125;

    public static final int material_blue_grey_800 = 1126;

    public static final int material_blue_grey_900 = 1127;

    public static final int material_blue_grey_950 = 1128;

    public static final int material_deep_teal_200 = 1129;

    public static final int material_deep_teal_500 = 1130;

    public static final int material_grey_100 = 1131;

    public static final int material_grey_300 = 1132;

    public static final int material_grey_50 = 1133;

    public static final int material_grey_600 = 1134;

    public static final int material_grey_800 = 1135;

    public static final int material_grey_850 = 1136;

    public static final int material_grey_900 = 1137;

    public static final int more_blue_f = 1138;

    public static final int mtrl_bottom_nav_colored_item_tint = 1139;

    public static final int mtrl_bottom_nav_item_tint = 1140;

    public static final int mtrl_btn_bg_color_disabled = 1141;

    public static final int mtrl_btn_bg_color_selector = 1142;

    public static final int mtrl_btn_ripple_color = 1143;

    public static final int mtrl_btn_stroke_color_selector = 1144;

    public static final int mtrl_btn_text_btn_ripple_color = 1145;

    public static final int mtrl_btn_text_color_disabled = 1146;

    public static final int mtrl_btn_text_color_selector = 1147;

    public static final int mtrl_btn_transparent_bg_color = 1148;

    public static final int mtrl_chip_background_color = 1149;

    public static final int mtrl_chip_close_icon_tint = 1150;

    public static final int mtrl_chip_ripple_color = 1151;

    public static final int mtrl_chip_text_color = 1152;

    public static final int mtrl_fab_ripple_color = 1153;

    public static final int mtrl_scrim_color = 1154;

    public static final int mtrl_tabs_colored_ripple_color = 1155;

    public static final int mtrl_tabs_icon_color_selector = 1156;

    public static final int mtrl_tabs_icon_color_selector_colored = 1157;

    public static final int mtrl_tabs_legacy_text_color_selector = 1158;

    public static final int mtrl_tabs_ripple_color = 1159;

    public static final int mtrl_text_btn_text_color_selector = 1160;

    public static final int mtrl_textinput_default_box_stroke_color = 1161;

    public static final int mtrl_textinput_disabled_color = 1162;

    public static final int mtrl_textinput_filled_box_default_background_color = 1163;

    public static final int mtrl_textinput_hovered_box_stroke_color = 1164;

    public static final int normal_font = 1165;

    public static final int notification_action_color_filter = 1166;

    public static final int notification_icon_bg_color = 1167;

    public static final int notification_material_background_media_default_color = 1168;

    public static final int orange = 1169;

    public static final int orange_dark = 1170;

    public static final int orange_hint = 1171;

    public static final int orange_light = 1172;

    public static final int pickerview_bg_topbar = 1173;

    public static final int pickerview_timebtn_nor = 1174;

    public static final int pickerview_timebtn_pre = 1175;

    public static final int pickerview_topbar_title = 1176;

    public static final int pickerview_wheelview_textcolor_center = 1177;

    public static final int pickerview_wheelview_textcolor_divider = 1178;

    public static final int pickerview_wheelview_textcolor_out = 1179;

    /**
     * pie_chart_rank_10, 11, 3, 6, 7, 8 and 9 take 1180 to 1186 in that order. So pie_chart_rank_3
     * is 1182, and the number in a name cannot be used to compute its value.
     */
    public static final int pie_chart_rank_10 = 1180;

    public static final int pie_chart_rank_11 = 1181;

    public static final int pie_chart_rank_3 = 1182;

    public static final int pie_chart_rank_6 = 1183;

    public static final int pie_chart_rank_7 = 1184;

    public static final int pie_chart_rank_8 = 1185;

    public static final int pie_chart_rank_9 = 1186;

    public static final int pointColor = 1187;

    public static final int possible_result_points = 1188;

    public static final int primary_dark_material_dark = 1189;

    public static final int primary_dark_material_light = 1190;

    public static final int primary_material_dark = 1191;

    public static final int primary_material_light = 1192;

    public static final int primary_text_default_material_dark = 1193;

    public static final int primary_text_default_material_light = 1194;

    public static final int primary_text_disabled_material_dark = 1195;

    public static final int primary_text_disabled_material_light = 1196;

    public static final int red = 1197;

    public static final int red_pink = 1198;

    public static final int remember_password = 1199;

    public static final int result_view = 1200;

    public static final int ripple_material_dark = 1201;

    public static final int ripple_material_light = 1202;

    public static final int scankit_mask = 1203;

    public static final int scankit_viewfinder_corner = 1204;

    public static final int scankit_viewfinder_frame = 1205;

    public static final int scankit_viewfinder_lasers = 1206;

    public static final int scankit_viewfinder_mask = 1207;

    public static final int scankit_viewfinder_result_point_color = 1208;

    public static final int scankit_viewfinder_text_color = 1209;

    public static final int scankit_viewfinder_translant = 1210;

    public static final int score_green = 1211;

    public static final int score_red = 1212;

    public static final int secondary_text_default_material_dark = 1213;

    public static final int secondary_text_default_material_light = 1214;

    public static final int secondary_text_disabled_material_dark = 1215;

    public static final int secondary_text_disabled_material_light = 1216;

    /**
     * selectCircleColor holds 1217 here, and attr holds a field of the same name at 767. Which
     * number is meant depends on the nested class named at the use site.
     */
    public static final int selectCircleColor = 1217;

    public static final int select_org_color = 1218;

    public static final int select_rec_color = 1219;

    public static final int select_red_color = 1220;

    public static final int select_yel_color = 1221;

    /**
     * solarTextColor holds 1222 here and 784 in attr. workdayColor, the last field of this class,
     * likewise holds 1274 here and 951 in attr.
     */
    public static final int solarTextColor = 1222;

    public static final int switch_thumb_disabled_material_dark = 1223;

    public static final int switch_thumb_disabled_material_light = 1224;

    public static final int switch_thumb_material_dark = 1225;

    public static final int switch_thumb_material_light = 1226;

    public static final int switch_thumb_normal_material_dark = 1227;

    public static final int switch_thumb_normal_material_light = 1228;

    public static final int tab_bottom_color = 1229;

    public static final int task_b = 1230;

    public static final int task_blue = 1231;

    public static final int task_gray = 1232;

    public static final int text_blue = 1233;

    public static final int text_color = 1234;

    public static final int text_nomal = 1235;

    public static final int text_nomal_hint = 1236;

    public static final int text_orange = 1237;

    public static final int themcolor = 1238;

    public static final int themcolor_fff = 1239;

    public static final int theme_color_card_bg = 1240;

    public static final int tooltip_background_dark = 1241;

    public static final int tooltip_background_light = 1242;

    public static final int top_bar_normal_bg = 1243;

    /**
     * transparent, transparent_30, transparent_50 and transparent_60 take 1244 to 1247. The
     * suffixes rise with the values only because they all have two digits.
     */
    public static final int transparent = 1244;

    public static final int transparent_30 = 1245;

    public static final int transparent_50 = 1246;

    public static final int transparent_60 = 1247;

    public static final int ucrop_color_crop_background = 1248;

    public static final int ucrop_color_default_crop_frame = 1249;

    public static final int ucrop_color_default_crop_grid = 1250;

    public static final int ucrop_color_default_dimmed = 1251;

    public static final int ucrop_color_default_logo = 1252;

    public static final int ucrop_color_progress_wheel_line = 1253;

    public static final int ucrop_color_statusbar = 1254;

    public static final int ucrop_color_toolbar = 1255;

    public static final int ucrop_color_toolbar_widget = 1256;

    public static final int ucrop_color_widget = 1257;

    public static final int ucrop_color_widget_active = 1258;

    public static final int ucrop_color_widget_background = 1259;

    public static final int ucrop_color_widget_text = 1260;

    public static final int ucrop_scale_text_view_selector = 1261;

    public static final int uvv_light_gray = 1262;

    public static final int uvv_titlebar_bg = 1263;

    public static final int viewfinder_corner = 1264;

    public static final int viewfinder_frame = 1265;

    public static final int viewfinder_laser = 1266;

    public static final int viewfinder_mask = 1267;

    public static final int viewfinder_text_color = 1268;

    public static final int voip_interface_text_color = 1269;

    public static final int vourcher_overtime_bg = 1270;

    public static final int wbt_grey_green_color_selector = 1271;

    public static final int wbt_grey_red_color_selector = 1272;

    public static final int white = 1273;

    /**
     * workdayColor holds 1274, the highest color value.
     */
    public static final int workdayColor = 1274;
    }
  public static final class attr {
    /**
     * actionBarDivider holds 110, one above smssdk_country_group_z at 109, the last array value.
     * attr has two literal runs, 110 to 250 and 739 to 951, and no field in any class here holds
     * 251 to 738.
     */
    public static final int actionBarDivider = 110;

    public static final int actionBarItemBackground = 111;

    public static final int actionBarPopupTheme = 112;

    public static final int actionBarSize = 113;

    public static final int actionBarSplitStyle = 114;

    public static final int actionBarStyle = 115;

    public static final int actionBarTabBarStyle = 116;

    public static final int actionBarTabStyle = 117;

    public static final int actionBarTabTextStyle = 118;

    public static final int actionBarTheme = 119;

    public static final int actionBarWidgetTheme = 120;

    public static final int actionButtonStyle = 121;

    public static final int actionDropDownStyle = 122;

    public static final int actionLayout = 123;

    public static final int actionMenuTextAppearance = 124;

    public static final int actionMenuTextColor = 125;

    public static final int actionModeBackground = 126;

    public static final int actionModeCloseButtonStyle = 127;

    public static final int actionModeCloseDrawable = 128;

    public static final int actionModeCopyDrawable = 129;

    public static final int actionModeCutDrawable = 130;

    public static final int actionModeFindDrawable = 131;

    public static final int actionModePasteDrawable = 132;

    public static final int actionModePopupWindowStyle = 133;

    public static final int actionModeSelectAllDrawable = 134;

    public static final int actionModeShareDrawable = 135;

    public static final int actionModeSplitBackground = 136;

    public static final int actionModeStyle = 137;

    public static final int actionModeWebSearchDrawable = 138;

    public static final int actionOverflowButtonStyle = 139;

    public static final int actionOverflowMenuStyle = 140;

    public static final int actionProviderClass = 141;

    public static final int actionViewClass = 142;

    public static final int activityChooserViewStyle = 143;

    public static final int alertDialogButtonGroupStyle = 144;

    public static final int alertDialogCenterButtons = 145;

    public static final int alertDialogStyle = 146;

    public static final int alertDialogTheme = 147;

    /**
     * align (148), align1 (149) and align_text (150) are separate fields. The digit 1 sorts before
     * the underscore, so align1 comes second.
     */
    public static final int align = 148;

    public static final int align1 = 149;

    public static final int align_text = 150;

    public static final int allowStacking = 151;

    /**
     * alpha holds 152 here, while styleable.ColorStateListItem_alpha holds 0x2a2d (10797). A field
     * read from the wrong class yields an unrelated number.
     */
    public static final int alpha = 152;

    public static final int alphabeticModifiers = 153;

    public static final int animation_duration = 154;

    public static final int arrowHeadLength = 155;

    public static final int arrowShaftLength = 156;

    public static final int atv_lineSpacingExtra = 157;

    public static final int atv_marginAndPaddingOfLeftRight = 158;

    public static final int atv_offset = 159;

    public static final int atv_textColor = 160;

    public static final int atv_textSize = 161;

    public static final int autoCompleteTextViewStyle = 162;

    public static final int autoSizeMaxTextSize = 163;

    public static final int autoSizeMinTextSize = 164;

    public static final int autoSizePresetSizes = 165;

    public static final int autoSizeStepGranularity = 166;

    public static final int autoSizeTextType = 167;

    public static final int background = 168;

    public static final int backgroundColor = 169;

    public static final int backgroundSplit = 170;

    public static final int backgroundStacked = 171;

    public static final int backgroundTint = 172;

    public static final int backgroundTintMode = 173;

    public static final int barLength = 174;

    public static final int barrierAllowsGoneWidgets = 175;

    public static final int barrierDirection = 176;

    public static final int behavior_autoHide = 177;

    public static final int behavior_fitToContents = 178;

    public static final int behavior_hideable = 179;

    public static final int behavior_overlapTop = 180;

    public static final int behavior_peekHeight = 181;

    public static final int behavior_skipCollapsed = 182;

    public static final int bigEmojiconRows = 183;

    public static final int borderWidth = 184;

    /**
     * borderWidth (184) sorts before border_color (185) because the uppercase W comes before the
     * underscore, and borderlessButtonStyle (188) comes after border_width (187) because the
     * underscore comes before the lowercase l.
     */
    public static final int border_color = 185;

    public static final int border_overlay = 186;

    public static final int border_width = 187;

    public static final int borderlessButtonStyle = 188;

    public static final int bottomAppBarStyle = 189;

    public static final int bottomNavigationStyle = 190;

    public static final int bottomSheetDialogTheme = 191;

    public static final int bottomSheetStyle = 192;

    /**
     * The box entries here (193 to 201) mirror TextInputLayout's box entries in styleable (11437
     * to 11445) in the same order. The two runs differ by a fixed 11244, but nothing in the code
     * relies on that.
     */
    public static final int boxBackgroundColor = 193;

    public static final int boxBackgroundMode = 194;

    public static final int boxCollapsedPaddingTop = 195;

    public static final int boxCornerRadiusBottomEnd = 196;

    public static final int boxCornerRadiusBottomStart = 197;

    public static final int boxCornerRadiusTopEnd = 198;

    public static final int boxCornerRadiusTopStart = 199;

    public static final int boxStrokeColor = 200;

    public static final int boxStrokeWidth = 201;

    public static final int buttonBarButtonStyle = 202;

    public static final int buttonBarNegativeButtonStyle = 203;

    public static final int buttonBarNeutralButtonStyle = 204;

    public static final int buttonBarPositiveButtonStyle = 205;

    public static final int buttonBarStyle = 206;

    public static final int buttonCompat = 207;

    public static final int buttonGravity = 208;

    public static final int buttonIconDimen = 209;

    public static final int buttonPanelSideLayout = 210;

    public static final int buttonStyle = 211;

    public static final int buttonStyleSmall = 212;

    public static final int buttonTint = 213;

    public static final int buttonTintMode = 214;

    public static final int calendarHeight = 215;

    public static final int cardBackgroundColor = 216;

    public static final int cardCornerRadius = 217;

    public static final int cardElevation = 218;

    public static final int cardMaxElevation = 219;

    public static final int cardPreventCornerOverlap = 220;

    public static final int cardUseCompatPadding = 221;

    public static final int cardViewStyle = 222;

    public static final int chainUseRtl = 223;

    public static final int checkboxStyle = 224;

    public static final int checkedChip = 225;

    public static final int checkedIcon = 226;

    public static final int checkedIconEnabled = 227;

    public static final int checkedIconVisible = 228;

    public static final int checkedTextViewStyle = 229;

    public static final int chipBackgroundColor = 230;

    public static final int chipCornerRadius = 231;

    public static final int chipEndPadding = 232;

    public static final int chipGroupStyle = 233;

    public static final int chipIcon = 234;

    public static final int chipIconEnabled = 235;

    public static final int chipIconSize = 236;

    public static final int chipIconTint = 237;

    public static final int chipIconVisible = 238;

    public static final int chipMinHeight = 239;

    public static final int chipSpacing = 240;

    public static final int chipSpacingHorizontal = 241;

    public static final int chipSpacingVertical = 242;

    public static final int chipStandaloneStyle = 243;

    public static final int chipStartPadding = 244;

    public static final int chipStrokeColor = 245;

    public static final int chipStrokeWidth = 246;

    public static final int chipStyle = 247;

    public static final int circle_border_width = 248;

    public static final int circle_camera_width = 249;

    /**
     * clickable holds 250, the end of attr's first run. The next field holds 739.
     */
    public static final int clickable = 250;
        /**
         * scankit_frameColor holds 739, the start of attr's second run, which ends at 951. The
         * change in indentation from this line on has no effect on the values.
         */
        public static final int scankit_frameColor = 739;
        public static final int scankit_frameHeight = 740;
        public static final int scankit_frameWidth = 741;
        public static final int scankit_gridColumn = 742;
        public static final int scankit_gridHeight = 743;
        public static final int scankit_labelText = 744;
        public static final int scankit_labelTextColor = 745;
        public static final int scankit_labelTextLocation = 746;
        public static final int scankit_labelTextPadding = 747;
        public static final int scankit_labelTextSize = 748;
        public static final int scankit_laserColor = 749;
        public static final int scankit_laserStyle = 750;
        public static final int scankit_line_anim = 751;
        public static final int scankit_maskColor = 752;
        public static final int scankit_resultPointColor = 753;
        public static final int scankit_showResultPoint = 754;
        public static final int scankit_titleColor = 755;
        public static final int scankit_titleSize = 756;
        public static final int scannerAnimationDelay = 757;
        public static final int scannerLineHeight = 758;
        public static final int scannerLineMoveDistance = 759;
        public static final int scrimAnimationDuration = 760;
        public static final int scrimBackground = 761;
        public static final int scrimVisibleHeightTrigger = 762;
        public static final int searchHintIcon = 763;
        public static final int searchIcon = 764;
        public static final int searchViewStyle = 765;
        public static final int seekBarStyle = 766;
        /**
         * selectCircleColor (767) and selectCircleRadius (768) are adjacent here, while
         * color.selectCircleColor holds 1217.
         */
        public static final int selectCircleColor = 767;
        public static final int selectCircleRadius = 768;
        public static final int select_name = 769;
        public static final int selectableItemBackground = 770;
        public static final int selectableItemBackgroundBorderless = 771;
        public static final int shadowColor = 772;
        public static final int showAsAction = 773;
        public static final int showDividers = 774;
        public static final int showMotionSpec = 775;
        public static final int showText = 776;
        public static final int showTitle = 777;
        /**
         * show_progress_text holds 778 here and 0x2a18 under CircleSeekBar in styleable.
         */
        public static final int show_progress_text = 778;
        public static final int singleChoiceItemLayout = 779;
        public static final int singleLine = 780;
        public static final int singleSelection = 781;
        public static final int snackbarButtonStyle = 782;
        public static final int snackbarStyle = 783;
        public static final int solarTextColor = 784;
        public static final int solarTextSize = 785;
        public static final int spanCount = 786;
        public static final int spinBars = 787;
        public static final int spinnerDropDownItemStyle = 788;
        public static final int spinnerStyle = 789;
        public static final int splitTrack = 790;
        public static final int srcCompat = 791;
        public static final int stackFromEnd = 792;
        public static final int starCount = 793;
        public static final int starEmpty = 794;
        public static final int starFill = 795;
        public static final int starHalf = 796;
        public static final int starImageSize = 797;
        public static final int starPadding = 798;
        public static final int starStep = 799;
        public static final int startDate = 800;
        public static final int state_above_anchor = 801;
        public static final int state_collapsed = 802;
        public static final int state_collapsible = 803;
        public static final int state_liftable = 804;
        public static final int state_lifted = 805;
        public static final int statusBarBackground = 806;
        public static final int statusBarScrim = 807;
        public static final int stepSize = 808;
        public static final int strokeColor = 809;
        public static final int strokeWidth = 810;
        public static final int subMenuArrow = 811;
        public static final int submitBackground = 812;
        public static final int subtitle = 813;
        public static final int subtitleTextAppearance = 814;
        public static final int subtitleTextColor = 815;
        public static final int subtitleTextStyle = 816;
        public static final int suggestionRowLayout = 817;
        /**
         * switchCloseImage (818), switchOpenImage (820) and switchStatus (822) are interleaved
         * with switchMinWidth (819) and switchPadding (821) here, while EaseSwitchButton in
         * styleable keeps its three entries adjacent.
         */
        public static final int switchCloseImage = 818;
        public static final int switchMinWidth = 819;
        public static final int switchOpenImage = 820;
        public static final int switchPadding = 821;
        public static final int switchStatus = 822;
        public static final int switchStyle = 823;
        public static final int switchTextAppearance = 824;
        public static final int tabBackground = 825;
        public static final int tabContentStart = 826;
        public static final int tabGravity = 827;
        public static final int tabIconTint = 828;
        public static final int tabIconTintMode = 829;
        public static final int tabIndicator = 830;
        public static final int tabIndicatorAnimationDuration = 831;
        public static final int tabIndicatorColor = 832;
        public static final int tabIndicatorFullWidth = 833;
        public static final int tabIndicatorGravity = 834;
        public static final int tabIndicatorHeight = 835;
        public static final int tabInlineLabel = 836;
        public static final int tabMaxWidth = 837;
        public static final int tabMinWidth = 838;
        public static final int tabMode = 839;
        public static final int tabPadding = 840;
        public static final int tabPaddingBottom = 841;
        public static final int tabPaddingEnd = 842;
        public static final int tabPaddingStart = 843;
        public static final int tabPaddingTop = 844;
        public static final int tabRippleColor = 845;
        public static final int tabSelectedTextColor = 846;
        public static final int tabStyle = 847;
        public static final int tabTextAppearance = 848;
        public static final int tabTextColor = 849;
        public static final int tabUnboundedRipple = 850;
        public static final int textAllCaps = 851;
        public static final int textAppearanceBody1 = 852;
        public static final int textAppearanceBody2 = 853;
        public static final int textAppearanceButton = 854;
        public static final int textAppearanceCaption = 855;
        public static final int textAppearanceHeadline1 = 856;
        public static final int textAppearanceHeadline2 = 857;
        public static final int textAppearanceHeadline3 = 858;
        public static final int textAppearanceHeadline4 = 859;
        public static final int textAppearanceHeadline5 = 860;
        public static final int textAppearanceHeadline6 = 861;
        public static final int textAppearanceLargePopupMenu = 862;
        public static final int textAppearanceListItem = 863;
        public static final int textAppearanceListItemSecondary = 864;
        public static final int textAppearanceListItemSmall = 865;
        public static final int textAppearanceOverline = 866;
        public static final int textAppearancePopupMenuHeader = 867;
        public static final int textAppearanceSearchResultSubtitle = 868;
        public static final int textAppearanceSearchResultTitle = 869;
        public static final int textAppearanceSmallPopupMenu = 870;
        public static final int textAppearanceSubtitle1 = 871;
        public static final int textAppearanceSubtitle2 = 872;
        public static final int textColorAlertDialogListItem = 873;
        public static final int textColorSearchUrl = 874;
        public static final int textEndPadding = 875;
        public static final int textInputStyle = 876;
        public static final int textLocale = 877;
        public static final int textStartPadding = 878;
        public static final int theme = 879;
        public static final int thickness = 880;
        public static final int thumbTextPadding = 881;
        public static final int thumbTint = 882;
        public static final int thumbTintMode = 883;
        public static final int tickMark = 884;
        public static final int tickMarkTint = 885;
        public static final int tickMarkTintMode = 886;
        public static final int tint = 887;
        public static final int tintMode = 888;
        public static final int title = 889;
        public static final int titleBarBackground = 890;
        public static final int titleBarLeftImage = 891;
        public static final int titleBarRightImage = 892;
        public static final int titleBarTitle = 893;
        public static final int titleEnabled = 894;
        public static final int titleMargin = 895;
        public static final int titleMarginBottom = 896;
        public static final int titleMarginEnd = 897;
        public static final int titleMarginStart = 898;
        public static final int titleMarginTop = 899;
        public static final int titleMargins = 900;
        public static final int titleTextAppearance = 901;
        public static final int titleTextColor = 902;
        public static final int titleTextStyle = 903;
        /**
         * title_name (904) and titlename (905) are two distinct fields. The underscore sorts
         * before the lowercase n, so the underscored name comes first.
         */
        public static final int title_name = 904;
        public static final int titlename = 905;
        public static final int toolbarId = 906;
        public static final int toolbarNavigationButtonStyle = 907;
        public static final int toolbarStyle = 908;
        public static final int tooltipForegroundColor = 909;
        public static final int tooltipFrameBackground = 910;
        public static final int tooltipText = 911;
        public static final int track = 912;
        public static final int trackTint = 913;
        public static final int trackTintMode = 914;
        public static final int ttcIndex = 915;
        /**
         * The sixteen ucrop_ attr entries take 916 to 931 in the same order as their styleable
         * counterparts at 11578 to 11593.
         */
        public static final int ucrop_artv_ratio_title = 916;
        public static final int ucrop_artv_ratio_x = 917;
        public static final int ucrop_artv_ratio_y = 918;
        public static final int ucrop_aspect_ratio_x = 919;
        public static final int ucrop_aspect_ratio_y = 920;
        public static final int ucrop_dimmed_color = 921;
        public static final int ucrop_frame_color = 922;
        public static final int ucrop_frame_stroke_size = 923;
        public static final int ucrop_grid_color = 924;
        public static final int ucrop_grid_column_count = 925;
        public static final int ucrop_grid_row_count = 926;
        public static final int ucrop_grid_stroke_size = 927;
        public static final int ucrop_oval_dimmed_layer = 928;
        public static final int ucrop_show_frame = 929;
        public static final int ucrop_show_grid = 930;
        public static final int ucrop_show_oval_crop_frame = 931;
        public static final int useCompatPadding = 932;
        public static final int viewInflaterClass = 933;
        public static final int voiceIcon = 934;
        public static final int waveMode = 935;
        public static final int windowActionBar = 936;
        public static final int windowActionBarOverlay = 937;
        public static final int windowActionModeOverlay = 938;
        public static final int windowFixedHeightMajor = 939;
        public static final int windowFixedHeightMinor = 940;
        public static final int windowFixedWidthMajor = 941;
        public static final int windowFixedWidthMinor = 942;
        public static final int windowMinWidthMajor = 943;
        public static final int windowMinWidthMinor = 944;
        public static final int windowNoTitle = 945;
        /**
         * The five wkp_ entries take 946 to 950 in name order. wkp_maxHeight comes before
         * wkp_minHeight because a sorts before i.
         */
        public static final int wkp_hasStatusBar = 946;
        public static final int wkp_maxHeight = 947;
        public static final int wkp_minHeight = 948;
        public static final int wkp_showSoftDuration = 949;
        public static final int wkp_toggleDuration = 950;
        /**
         * workdayColor holds 951, the highest attr value. bool continues from 952.
         */
        public static final int workdayColor = 951;
    }


    /**
     * anim holds the lowest values in the file, 1 to 60, one per field with no gap. array
     * continues from 61.
     */
    public static final class anim {
        /**
         * abc_fade_in holds 1. No field in any class here holds 0.
         */
        public static final int abc_fade_in = 1;
        public static final int abc_fade_out = 2;
        public static final int abc_grow_fade_in_from_bottom = 3;
        public static final int abc_popup_enter = 4;
        public static final int abc_popup_exit = 5;
        public static final int abc_shrink_fade_out_from_bottom = 6;
        public static final int abc_slide_in_bottom = 7;
        public static final int abc_slide_in_top = 8;
        public static final int abc_slide_out_bottom = 9;
        public static final int abc_slide_out_top = 10;
        public static final int abc_tooltip_enter = 11;
        public static final int abc_tooltip_exit = 12;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 13;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 14;
        public static final int btn_checkbox_to_checked_icon_null_animation = 15;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 16;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 17;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 18;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 19;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 20;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 21;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 22;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 23;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 24;
        public static final int design_bottom_sheet_slide_in = 25;
        public static final int design_bottom_sheet_slide_out = 26;
        public static final int design_snackbar_in = 27;
        public static final int design_snackbar_out = 28;
        public static final int dialog_enter = 29;
        public static final int dialog_exit = 30;
        public static final int dialog_phone_exit = 31;
        public static final int down_to_up = 32;
        public static final int fade_in = 33;
        public static final int fade_out = 34;
        public static final int gf_flip_horizontal_in = 35;
        public static final int gf_flip_horizontal_out = 36;
        public static final int head_in = 37;
        public static final int head_out = 38;
        public static final int hold = 39;
        public static final int login_enter_anim = 40;
        public static final int login_exit_anim = 41;
        public static final int popumenu_animation_hide = 42;
        public static final int popumenu_animation_show = 43;
        /**
         * push_bottom_in and push_bottom_out (44, 45) precede the push_top_ entries, and
         * push_top_in2 (47) sits between push_top_in (46) and push_top_out (48) because the digit
         * sorts before the underscore.
         */
        public static final int push_bottom_in = 44;
        public static final int push_bottom_out = 45;
        public static final int push_top_in = 46;
        public static final int push_top_in2 = 47;
        public static final int push_top_out = 48;
        public static final int push_top_out2 = 49;
        public static final int slide_in_bottom = 50;
        public static final int slide_in_from_left = 51;
        public static final int slide_in_from_right = 52;
        public static final int slide_out_bottom = 53;
        public static final int slide_out_to_left = 54;
        public static final int slide_out_to_right = 55;
        public static final int ucrop_loader_circle_path = 56;
        public static final int ucrop_loader_circle_scale = 57;
        public static final int up_to_hide = 58;
        public static final int voice_from_icon = 59;
        public static final int voice_to_icon = 60;
    }
    /**
     * array holds 61 to 109 with no gap, between anim's last value, 60, and attr's first, 110.
     */
    public static final class array {
        /**
         * check_days holds 61, the lowest array value.
         */
        public static final int check_days = 61;
        public static final int check_hours = 62;
        public static final int cz_percents = 63;
        public static final int cz_standard_mng_add_cz = 64;
        public static final int cz_standard_mng_add_score = 65;
        public static final int handle_days = 66;
        public static final int hard_work_index_minutes = 67;
        public static final int hour_display = 68;
        public static final int hours = 69;
        public static final int kq_area = 70;
        public static final int kq_eary_work_time = 71;
        public static final int kq_out_atten_type = 72;
        public static final int kq_quick_or_late_time = 73;
        public static final int kq_rest_minute = 74;
        public static final int kq_rest_time = 75;
        public static final int kq_settting_award_first = 76;
        public static final int minute_display = 77;
        /**
         * minutes (78) and minutes_step_15 (79) are separate arrays. minute_display (77) sorts
         * before both because the underscore comes before the lowercase s.
         */
        public static final int minutes = 78;
        public static final int minutes_step_15 = 79;
        public static final int mix_score_percents = 80;
        public static final int mix_score_stop_date = 81;
        public static final int mix_score_waring_time = 82;
        public static final int percents = 83;
        /**
         * The 26 smssdk_country_group_ entries run a to z at 84 to 109. Each value equals 84 plus
         * the letter's position counted from a, so m is 84 + 12 = 96, but nothing in this class
         * computes that; use the named field.
         */
        public static final int smssdk_country_group_a = 84;
        public static final int smssdk_country_group_b = 85;
        public static final int smssdk_country_group_c = 86;
        public static final int smssdk_country_group_d = 87;
        public static final int smssdk_country_group_e = 88;
        public static final int smssdk_country_group_f = 89;
        public static final int smssdk_country_group_g = 90;
        public static final int smssdk_country_group_h = 91;
        public static final int smssdk_country_group_i = 92;
        public static final int smssdk_country_group_j = 93;
        public static final int smssdk_country_group_k = 94;
        public static final int smssdk_country_group_l = 95;
        public static final int smssdk_country_group_m = 96;
        public static final int smssdk_country_group_n = 97;
        public static final int smssdk_country_group_o = 98;
        public static final int smssdk_country_group_p = 99;
        public static final int smssdk_country_group_q = 100;
        public static final int smssdk_country_group_r = 101;
        public static final int smssdk_country_group_s = 102;
        public static final int smssdk_country_group_t = 103;
        public static final int smssdk_country_group_u = 104;
        public static final int smssdk_country_group_v = 105;
        public static final int smssdk_country_group_w = 106;
        public static final int smssdk_country_group_x = 107;
        public static final int smssdk_country_group_y = 108;
        /**
         * smssdk_country_group_z holds 109, the highest array value.
         */
        public static final int smssdk_country_group_z = 109;
    }
}
