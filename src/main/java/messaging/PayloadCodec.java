/*
 * Turns a message object into the bytes a transport sends.
 */
package messaging;

import java.nio.ByteBuffer;

public interface PayloadCodec {
    ByteBuffer encode(Object message);
}
