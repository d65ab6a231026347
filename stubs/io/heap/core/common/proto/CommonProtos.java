// Stand-in for part of the Heap Android SDK's generated protobuf classes (io.heap.core.common.proto.CommonProtos),
// which neither the tree nor any registry holds: the session, the pageview and a property value, as
// plain values. Only the members the interaction capture calls are here.
package io.heap.core.common.proto;

public final class CommonProtos {
    private CommonProtos() {}

    public static final class SessionInfo {
        private final String id;

        private SessionInfo(String id) { this.id = id; }

        public String getId() { return id; }

        public static Builder newBuilder() { return new Builder(); }

        @Override
        public String toString() { return "SessionInfo{id=" + id + "}"; }

        public static final class Builder {
            private String id = "";

            public Builder setId(String value) { id = value; return this; }

            public SessionInfo build() { return new SessionInfo(id); }
        }
    }

    /** The screen an event happened on: its pageview id and title. */
    public static final class PageviewInfo {
        private final String id;
        private final String title;

        private PageviewInfo(String id, String title) {
            this.id = id;
            this.title = title;
        }

        public String getId() { return id; }
        public String getTitle() { return title; }

        public static Builder newBuilder() { return new Builder(); }

        @Override
        public String toString() { return "PageviewInfo{id=" + id + ", title=" + title + "}"; }

        public static final class Builder {
            private String id = "";
            private String title = "";

            public Builder setId(String value) { id = value; return this; }
            public Builder setTitle(String value) { title = value; return this; }

            public PageviewInfo build() { return new PageviewInfo(id, title); }
        }
    }

    /** A property value; Heap sends event and user properties as strings. */
    public static final class Value {
        private final String string;

        private Value(String string) { this.string = string; }

        public String getString() { return string; }

        public static Value of(String string) { return new Value(string); }

        @Override
        public String toString() { return string; }

        @Override
        public boolean equals(Object other) {
            return other instanceof Value && ((Value) other).string.equals(string);
        }

        @Override
        public int hashCode() { return string.hashCode(); }
    }
}
