/*
 * Encodes a list with its codec and sends it under its channel name through the messenger, with an
 * adapter for the reply.
 */
package plumbing;

import adapters.ReplyAdapter;

import cache.IconCache;

import java.util.List;

import messaging.MessageTransport;
import messaging.PayloadCodec;

/**
 * Sends messages on one named channel. The shared instance carries the app's icon cache as its
 * delegate.
 */
public final class ChannelHelper {
    /**
     * The shared instance has no messenger, name or codec, so calling send on it throws
     * NullPointerException.
     */
    public static final ChannelHelper sharedInstance = new ChannelHelper(null, null, null, 0);

    static {
        // Static initialisers run in textual order, so this runs after sharedInstance is built;
        // moved above the field, it would meet a null.
        sharedInstance.delegate = new IconCache();
    }

    public final MessageTransport messenger;
    public final String name;
    public final PayloadCodec codec;
    public final int kind;
    public Object delegate;

    public ChannelHelper(MessageTransport messenger, String name, PayloadCodec codec, int kind) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.kind = kind;
    }

    public void send(List message, ReplyAdapter reply) {
        messenger.send(name, codec.encode(message), reply);
    }
}
