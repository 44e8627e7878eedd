/*
 * Sends an encoded message on a named channel, with an adapter for the reply.
 */
package messaging;

import adapters.ReplyAdapter;

import java.nio.ByteBuffer;

/**
 * The host's binary messenger.
 */
public interface MessageTransport {
    void send(String channel, ByteBuffer message, ReplyAdapter reply);
}
