// Stand-in for part of the Heap Android SDK's generated protobuf classes (io.heap.core.common.proto.TrackProtos),
// which neither the tree nor any registry holds. It keeps the track message of one interaction as
// plain values (no wire encoding): the message with its owner, session, pageview and event, the
// event with the interaction and app visibility, the interaction with its kind, name, view nodes
// and properties. Only the members the interaction capture calls are here; the files that build
// Heap's other messages stay out of the build.
package io.heap.core.common.proto;

import com.google.protobuf.Timestamp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TrackProtos {
    private TrackProtos() {}

    /** One view in the path of an interaction, innermost first. */
    public static final class ViewNode {
        private final String className;
        private final String text;
        private final String contentDescription;
        private final String resourceId;
        private final String tag;
        private final String interactionText;
        private final int x;
        private final int y;
        private final int width;
        private final int height;

        private ViewNode(Builder b) {
            className = b.className;
            text = b.text;
            contentDescription = b.contentDescription;
            resourceId = b.resourceId;
            tag = b.tag;
            interactionText = b.interactionText;
            x = b.x;
            y = b.y;
            width = b.width;
            height = b.height;
        }

        public String getClassName() { return className; }
        public String getText() { return text; }
        public String getContentDescription() { return contentDescription; }
        public String getResourceId() { return resourceId; }
        public String getTag() { return tag; }
        public String getInteractionText() { return interactionText; }
        public int getX() { return x; }
        public int getY() { return y; }
        public int getWidth() { return width; }
        public int getHeight() { return height; }

        public static Builder newBuilder() { return new Builder(); }

        @Override
        public String toString() {
            return "ViewNode{className=" + className + ", text=" + text + ", contentDescription="
                    + contentDescription + ", resourceId=" + resourceId + ", tag=" + tag
                    + ", interactionText=" + interactionText + ", box=[" + x + "," + y + "," + width + "x" + height + "]}";
        }

        public static final class Builder {
            private String className = "";
            private String text = "";
            private String contentDescription = "";
            private String resourceId = "";
            private String tag = "";
            private String interactionText = "";
            private int x;
            private int y;
            private int width;
            private int height;

            public Builder setClassName(String value) { className = value; return this; }
            public Builder setText(String value) { text = value; return this; }
            public Builder setContentDescription(String value) { contentDescription = value; return this; }
            public Builder setResourceId(String value) { resourceId = value; return this; }
            public Builder setTag(String value) { tag = value; return this; }
            public Builder setInteractionText(String value) { interactionText = value; return this; }
            public Builder setBoundingBox(int x, int y, int width, int height) {
                this.x = x;
                this.y = y;
                this.width = width;
                this.height = height;
                return this;
            }

            public ViewNode build() { return new ViewNode(this); }
        }
    }

    public static final class Interaction {
        /** The kinds of interaction Heap recognises, numbered as on the wire. */
        public enum BuiltinKind {
            BUILTIN_KIND_UNSPECIFIED(0),
            BUILTIN_KIND_CLICK(1),
            BUILTIN_KIND_TOUCH(2),
            BUILTIN_KIND_CHANGE(3),
            BUILTIN_KIND_SUBMIT(4);

            private final int value;

            BuiltinKind(int value) {
                this.value = value;
            }

            public int getNumber() {
                return value;
            }

            public static BuiltinKind forNumber(int value) {
                for (BuiltinKind kind : values()) {
                    if (kind.value == value) return kind;
                }
                return null;
            }
        }

        private final BuiltinKind builtinKind;
        private final String custom;
        private final List<ViewNode> nodes;
        private final String screenName;
        private final Map<String, CommonProtos.Value> properties;

        private Interaction(Builder b) {
            builtinKind = b.builtinKind;
            custom = b.custom;
            nodes = Collections.unmodifiableList(new ArrayList<>(b.nodes));
            screenName = b.screenName;
            properties = Collections.unmodifiableMap(new LinkedHashMap<>(b.properties));
        }

        /** Null when the interaction carries a custom name instead. */
        public BuiltinKind getBuiltinKind() { return builtinKind; }
        /** Null when the interaction has a built-in kind. */
        public String getCustom() { return custom; }
        public List<ViewNode> getNodesList() { return nodes; }
        public String getScreenName() { return screenName; }
        public Map<String, CommonProtos.Value> getPropertiesMap() { return properties; }

        public static Builder newBuilder() { return new Builder(); }

        @Override
        public String toString() {
            return "Interaction{kind=" + builtinKind + ", custom=" + custom + ", screenName=" + screenName
                    + ", properties=" + properties + ", nodes=" + nodes + "}";
        }

        public static final class Builder {
            private BuiltinKind builtinKind;
            private String custom;
            private final List<ViewNode> nodes = new ArrayList<>();
            private String screenName = "";
            private final Map<String, CommonProtos.Value> properties = new LinkedHashMap<>();

            public Builder setBuiltinKind(BuiltinKind value) { builtinKind = value; custom = null; return this; }
            public Builder setCustom(String value) { custom = value; builtinKind = null; return this; }
            public Builder addAllNodes(Iterable<? extends ViewNode> values) {
                for (ViewNode node : values) nodes.add(node);
                return this;
            }
            public Builder setScreenName(String value) { screenName = value; return this; }
            public Builder putAllProperties(Map<String, CommonProtos.Value> values) { properties.putAll(values); return this; }

            public Interaction build() { return new Interaction(this); }
        }
    }

    public static final class Event {
        /** Whether the app was in the foreground when the event happened. */
        public enum AppVisibility {
            UNKNOWN_VISIBILITY,
            FOREGROUNDED,
            BACKGROUNDED
        }

        private final AppVisibility appVisibility;
        private final Interaction interaction;

        private Event(Builder b) {
            appVisibility = b.appVisibility;
            interaction = b.interaction;
        }

        public AppVisibility getAppVisibility() { return appVisibility; }
        public boolean hasInteraction() { return interaction != null; }
        public Interaction getInteraction() { return interaction; }

        public static Builder newBuilder() { return new Builder(); }

        public Builder toBuilder() {
            Builder b = new Builder();
            b.appVisibility = appVisibility;
            b.interaction = interaction;
            return b;
        }

        @Override
        public String toString() {
            return "Event{appVisibility=" + appVisibility + ", interaction=" + interaction + "}";
        }

        public static final class Builder {
            private AppVisibility appVisibility = AppVisibility.UNKNOWN_VISIBILITY;
            private Interaction interaction;

            public Builder setAppVisibility(AppVisibility value) { appVisibility = value; return this; }
            public Builder setInteraction(Interaction value) { interaction = value; return this; }

            public Event build() { return new Event(this); }
            /** As build(); kept for the generated API's name (no required fields to check here). */
            public Event buildPartial() { return new Event(this); }
        }
    }

    public static final class Message {
        private final String envId;
        private final String userId;
        private final String identity;
        private final Timestamp time;
        private final CommonProtos.SessionInfo sessionInfo;
        private final CommonProtos.PageviewInfo pageviewInfo;
        private final Event event;
        private final List<ViewNode> tambourinePaths;

        private Message(Builder b) {
            envId = b.envId;
            userId = b.userId;
            identity = b.identity;
            time = b.time;
            sessionInfo = b.sessionInfo;
            pageviewInfo = b.pageviewInfo;
            event = b.event;
            tambourinePaths = Collections.unmodifiableList(new ArrayList<>(b.tambourinePaths));
        }

        public String getEnvId() { return envId; }
        public String getUserId() { return userId; }
        public String getIdentity() { return identity; }
        public Timestamp getTime() { return time; }
        public CommonProtos.SessionInfo getSessionInfo() { return sessionInfo; }
        public CommonProtos.PageviewInfo getPageviewInfo() { return pageviewInfo; }
        public Event getEvent() { return event; }
        public List<ViewNode> getTambourinePathsList() { return tambourinePaths; }

        public static Builder newBuilder() { return new Builder(); }

        @Override
        public String toString() {
            return "Message{envId=" + envId + ", userId=" + userId + ", identity=" + identity
                    + ", time=" + time.getSeconds() + "." + time.getNanos() + ", session=" + sessionInfo
                    + ", pageview=" + pageviewInfo + ", event=" + event + ", contexts=" + tambourinePaths + "}";
        }

        public static final class Builder {
            private String envId = "";
            private String userId = "";
            private String identity = "";
            private Timestamp time = Timestamp.getDefaultInstance();
            private CommonProtos.SessionInfo sessionInfo = CommonProtos.SessionInfo.newBuilder().build();
            private CommonProtos.PageviewInfo pageviewInfo;
            private Event event = Event.newBuilder().build();
            private final List<ViewNode> tambourinePaths = new ArrayList<>();

            public String getEnvId() { return envId; }
            public Builder setEnvId(String value) { envId = value; return this; }
            public String getUserId() { return userId; }
            public Builder setUserId(String value) { userId = value; return this; }
            public String getIdentity() { return identity; }
            public Builder setIdentity(String value) { identity = value; return this; }
            public Timestamp getTime() { return time; }
            public Builder setTime(Timestamp value) { time = value; return this; }
            public CommonProtos.SessionInfo getSessionInfo() { return sessionInfo; }
            public Builder setSessionInfo(CommonProtos.SessionInfo value) { sessionInfo = value; return this; }
            /** Null until a pageview is set. */
            public CommonProtos.PageviewInfo getPageviewInfo() { return pageviewInfo; }
            public Builder setPageviewInfo(CommonProtos.PageviewInfo value) { pageviewInfo = value; return this; }
            public Event getEvent() { return event; }
            public Builder setEvent(Event value) { event = value; return this; }
            /** The screen and visible fragments the interaction happened in. */
            public Builder addAllTambourinePaths(Iterable<? extends ViewNode> values) {
                for (ViewNode node : values) tambourinePaths.add(node);
                return this;
            }

            public Message build() { return new Message(this); }
        }
    }
}
