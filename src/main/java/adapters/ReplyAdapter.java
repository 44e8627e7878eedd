/*
 * Wraps a reply target with a kind. reply passes the host's reply buffer to the handler, which
 * must be a ReplyHandler.
 */
package adapters;

import channels.ChannelError;

import java.nio.ByteBuffer;

import replies.ReplyHandler;

/**
 * Hands the host's reply on a channel to its handler; no reply at all is a channel error.
 */
public final class ReplyAdapter {
    public final int kind;
    public final Object handler;

    public ReplyAdapter(int kind, Object handler) {
        this.kind = kind;
        this.handler = handler;
    }

    /**
     * A null reply is never passed on as null: the handler gets a ChannelError with code
     * channel-error and empty details instead.
     */
    public void reply(ByteBuffer reply) {
        ((ReplyHandler) handler).onReply(reply != null ? reply : new ChannelError("channel-error", "Unable to establish connection on channel.", ""));
    }
}
