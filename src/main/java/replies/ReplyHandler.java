/*
 * Stores the latest reply, a buffer or a ChannelError, overwriting any earlier one.
 */
package replies;

/**
 * Keeps the reply to a message sent on a channel.
 */
public final class ReplyHandler {
    public final int kind;
    public Object result;

    public ReplyHandler(int kind) {
        this.kind = kind;
    }

    public void onReply(Object result) {
        this.result = result;
    }
}
