/*
 * Holds one algorithm name, returned unchanged by value.
 */
package crypto;

/**
 * The parameters of a key: the name of its algorithm.
 */
public final class Parameters {
    private final String algorithm;

    public Parameters(String algorithm) {
        this.algorithm = algorithm;
    }

    public String value() {
        return algorithm;
    }
}
