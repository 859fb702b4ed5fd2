package unnamed;

/**
 * Mixes the state that an implementation was built over. Implementations may ignore the arrays.
 */
public interface Permutation {

    void permute(byte[] in, byte[] out);
}
