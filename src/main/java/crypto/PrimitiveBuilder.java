/*
 * Builds ready-to-use Mac objects from raw key bytes and an algorithm name.
 */
package crypto;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class PrimitiveBuilder {
    /** A MAC of the named algorithm, keyed with the key material. */
    public Mac build(byte[] material, String algorithm) throws GeneralSecurityException {
        Mac mac = Mac.getInstance(algorithm);
        // The same name serves as the key's algorithm. An unknown name throws
        // NoSuchAlgorithmException, and init throws InvalidKeyException if the key does not suit
        // the MAC.
        mac.init(new SecretKeySpec(material, algorithm));
        return mac;
    }
}
