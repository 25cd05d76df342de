/*
 * Immutable notification data: channel, title and body must be non-null, while payload may be
 * null; the fields are final and read only through getters.
 */
package messaging;

import kotlin.jvm.internal.Intrinsics;

/**
 * One notification to post: its id, channel, texts and the payload its tap hands to the app.
 */
public final class Message {
    private final int id;
    private final String channelId;
    private final String title;
    private final String body;
    private final String payload;

    public Message(int id, String channelId, String title, String body, String payload) {
        // Kotlin's null checks throw on a null channel, title or body before any field is
        // assigned; payload is not checked.
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(body, "body");
        this.id = id;
        this.channelId = channelId;
        this.title = title;
        this.body = body;
        this.payload = payload;
    }

    public int getId() {
        return id;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    /**
     * May be null.
     */
    public String getPayload() {
        return payload;
    }
}
