package heap.resources;

/** Resource ids of the analytics SDK's resources. The ids are those the merged app resources give these names. */
public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static final int device_type = 0x7f1416b3;
    }

    public static final class id {
        private id() {}

        public static final int heap_text_override = 0x7f0a0f00;
        public static final int heap_redact_text = 0x7f0a0f01;
        public static final int heap_ignore_interactions = 0x7f0a0f02;
        public static final int heap_fragment_class = 0x7f0a0f03;
        public static final int heap_programmatic_check = 0x7f0a0f04;
        public static final int heap_has_checked_change_listener = 0x7f0a0f05;
        public static final int heap_radio_group_programmatic_change = 0x7f0a0f06;
        public static final int heap_radio_group_programmatic_check = 0x7f0a0f07;
        public static final int heap_programmatic_selection = 0x7f0a0f08;
    }
}
