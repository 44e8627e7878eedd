/*
 * Pairs the host messenger with an InstanceRegistry and builds the codec that encodes outgoing
 * argument lists. The codec checks the registry for each item at encode time, so an instance must
 * be added to instanceManager before a message carrying it is encoded, or it is sent as text.
 */
package bridge;

import channels.InstanceRegistry;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import messaging.MessageTransport;
import messaging.PayloadCodec;

/**
 * The host's messenger and the registry of the instances it knows.
 */
public final class PigeonRegistrar {
    public final InstanceRegistry instanceManager = new InstanceRegistry();
    public final MessageTransport messenger;

    public PigeonRegistrar(MessageTransport messenger) {
        this.messenger = messenger;
    }

    /**
     * Writes a list as the standard message codec does (type 12, size, items), a registered
     * instance as type 128 around its identifier (type 4, a little-endian long) and any other item
     * as UTF-8 text (type 7).
     */
    public PayloadCodec getCodec() {
        return message -> {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The message must be a List; anything else throws ClassCastException.
            List items = (List) message;
            out.write(12);
            // write(int) stores one byte, so the size and each text length take a single byte. A
            // two-item list starts 12, 2.
            out.write(items.size());
            for (Object item : items) {
                if (instanceManager.containsInstance(item)) {
                    out.write(128);
                    out.write(4);
                    // An identifier of 65536 becomes the eight bytes 00 00 01 00 00 00 00 00,
                    // least significant first.
                    out.writeBytes(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(instanceManager.getIdentifier(item)).array());
                } else {
                    // String.valueOf turns a null item into the text null, so it is sent as four
                    // bytes of text.
                    byte[] text = String.valueOf(item).getBytes(StandardCharsets.UTF_8);
                    out.write(7);
                    out.write(text.length);
                    out.writeBytes(text);
                }
            }
            return ByteBuffer.wrap(out.toByteArray());
        };
    }
}
