package com.drarania.qblock;

public final class R {
    private R() {}
    public static final class layout {

        /**
         * Layout
         */
        public static int splash_image= 2131558930;

        private  layout() {}
    }

    public static final class style {
        public static int UnityTheme = 2132018023;

        public static int UnityBaseTheme = 2132018022;

        private  style() {}
    }
    public static final class drawable {

        /**
         * Drawable
         */
        public static int empty = 2131231167;

        public static int splash_logo = 2131231711;
        private  drawable() {}
    }
    public static final class attr{

        public static int phoneNarrowSideWidthFraction =2130969550;
        public static int tabletNarrowSideWidthFraction =2130969791;
        private attr() {}
    }
    public static final class styleable {
        public static int[] ScaleImageView ={2130969550,2130969791};
        public static int ScaleImageView_tabletNarrowSideWidthFraction =1;
        public static int ScaleImageView_phoneNarrowSideWidthFraction =0;
        private styleable() {}
    }

    public static final class id {

        /**
         * Id
         */
        public static int splash_image_layout= 2131363180;

        private  id() {}
    }
}
