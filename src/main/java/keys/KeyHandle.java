/*
 * Wraps key material; material returns the very array held, not a copy.
 */
package keys;

public final class KeyHandle {
    private final byte[] material;

    public KeyHandle(byte[] material) {
        this.material = material;
    }

    public byte[] material() {
        return material;
    }
}
