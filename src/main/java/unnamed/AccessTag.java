package unnamed;

/**
 * Selects the public constructor of a permutation; it is neither stored nor read.
 */
public final class AccessTag {
}
