package resources;

/** Resource ids of the shared resources module (fonts). The ids are those the merged app resources give these names. */
public final class R {
    private R() {}

    public static final class font {
        private font() {}

        public static final int primary_bold = 0x7f09000f;
        public static final int primary_bold_italic = 0x7f090010;
        public static final int primary_italic = 0x7f090011;
        public static final int primary_medium = 0x7f090012;
        public static final int primary_medium_italic = 0x7f090013;
        public static final int primary_regular = 0x7f090014;
        public static final int primary_semibold = 0x7f090015;
        public static final int secondary_bold = 0x7f090016;
        public static final int secondary_bold_italic = 0x7f090017;
        public static final int secondary_default = 0x7f090018;
        public static final int secondary_italic = 0x7f090019;
        public static final int secondary_medium_italic = 0x7f09001a;
        public static final int secondary_regular = 0x7f09001b;
    }
}
