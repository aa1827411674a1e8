/*
 * Central table of integer resource ids for the two-way slider's custom attributes. The nested
 * attr class holds one id per attribute. The nested styleable class groups those ids into one
 * array and adds index constants that locate each attribute within that array. A TypedArray
 * obtained with the array is read at the matching index constant.
 */
package com.jalvinor.twowayslider;

/**
 * 存储IDs
 */

public final class SliderResourceIds {
    /**
     * Private so the holder is never instantiated; it exists only for its static constants.
     */
    private SliderResourceIds() {
    }

    /**
     * One id per custom attribute, listed in ascending numeric order; the styleable array below
     * refers to these fields rather than repeating the literals.
     */
    public static final class attr {
        private attr() {
        }
        public static final int ball_left_drawable = 0x7f04004c;
        public static final int ball_left_solid_color = 0x7f04004d;
        public static final int ball_left_stroke_color = 0x7f04004e;
        public static final int ball_radius_size = 0x7f04004f;
        public static final int ball_right_drawable = 0x7f040050;
        public static final int ball_right_solid_color = 0x7f040051;
        public static final int ball_right_stroke_color = 0x7f040052;
        public static final int ball_stroke_size = 0x7f040053;
        public static final int pb_height = 0x7f040312;
        public static final int pb_within_color = 0x7f040313;
        public static final int pb_without_color = 0x7f040314;
        public static final int text_left_num = 0x7f04043e;
        public static final int text_min_unit = 0x7f04043f;
        public static final int text_right_num = 0x7f040440;
        public static final int text_units = 0x7f040441;
    }

    public static final class styleable {
        private styleable() {
        }

        /**
         * Passed as a group when reading the view's attributes, so the returned values come back
         * in exactly this element order.
         */
        public static final int[] BidirectionalSeekBar = {
                attr.ball_left_drawable, attr.ball_left_solid_color, attr.ball_left_stroke_color, attr.ball_radius_size, attr.ball_right_drawable,
                attr.ball_right_solid_color, attr.ball_right_stroke_color, attr.ball_stroke_size, attr.pb_height, attr.pb_within_color, attr.pb_without_color,
                attr.text_left_num, attr.text_min_unit, attr.text_right_num, attr.text_units
        };
        /**
         * Each constant is the zero-based position of the same-named attribute in
         * BidirectionalSeekBar, running 0 to 14. Reordering the array without renumbering these
         * would read the wrong attribute.
         */
        public static final int BidirectionalSeekBar_ball_left_drawable = 0x00000000;
        public static final int BidirectionalSeekBar_ball_left_solid_color = 0x00000001;
        public static final int BidirectionalSeekBar_ball_left_stroke_color = 0x00000002;
        public static final int BidirectionalSeekBar_ball_radius_size = 0x00000003;
        public static final int BidirectionalSeekBar_ball_right_drawable = 0x00000004;
        public static final int BidirectionalSeekBar_ball_right_solid_color = 0x00000005;
        public static final int BidirectionalSeekBar_ball_right_stroke_color = 0x00000006;
        public static final int BidirectionalSeekBar_ball_stroke_size = 0x00000007;
        public static final int BidirectionalSeekBar_pb_height = 0x00000008;
        public static final int BidirectionalSeekBar_pb_within_color = 0x00000009;
        public static final int BidirectionalSeekBar_pb_without_color = 0x0000000a;
        public static final int BidirectionalSeekBar_text_left_num = 0x0000000b;
        public static final int BidirectionalSeekBar_text_min_unit = 0x0000000c;
        public static final int BidirectionalSeekBar_text_right_num = 0x0000000d;
        public static final int BidirectionalSeekBar_text_units = 0x0000000e;
    }
}
