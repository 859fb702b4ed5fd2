/*
 * Tests the three Permutation implementations by filling zzbn's public long fields from seeded
 * Random values, permuting, and reading the fields back. The checks cover fixed SHA-256 digests,
 * bit-position independence, the all-zero state, fields that must stay unchanged, state shared
 * across instances, ignored byte arrays and a null state. Every check builds a fresh state through
 * filled or new zzbn, so no test depends on another.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import com.google.android.gms.internal.ads.zzbn;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.List;
import java.util.Random;
import java.util.function.Function;
import org.junit.Test;

public class PermutationTest {

    /**
     * filled and words both walk this one array, so index i of a word array always names the field
     * FIELDS[i].
     */
    private static final Field[] FIELDS = zzbn.class.getFields();

    /**
     * The known-answer tests fetch these by index 0, 1 and 2, so reordering the list pairs each
     * digest with the wrong permutation.
     */
    private static final List<Function<zzbn, Permutation>> ALL = List.of(
        state -> new BitslicedPermutation(state, new AccessTag()),
        state -> new BitslicedRound(state, new AccessTag()),
        state -> new StatePermutation(state, new AccessTag()));

    /**
     * The same seed yields the same values in the same field order, so two calls such as filled(7)
     * give equal states to compare.
     */
    private static zzbn filled(long seed) throws IllegalAccessException {
        zzbn state = new zzbn();
        Random random = new Random(seed);
        for (Field field : FIELDS) {
            field.setLong(state, random.nextLong());
        }
        return state;
    }

    private static long[] words(zzbn state) throws IllegalAccessException {
        long[] words = new long[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            words[i] = FIELDS[i].getLong(state);
        }
        return words;
    }

    // The expected digests were recorded once from the first commit's classes: a state filled from
    // new Random(2026) in field order, one permute, then SHA-256 over the words as big-endian longs.
    private static void assertKnownAnswer(Function<zzbn, Permutation> make, String expected)
            throws Exception {
        zzbn state = filled(2026);
        make.apply(state).permute(new byte[0], new byte[0]);
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        for (long word : words(state)) {
            // ByteBuffer defaults to big-endian, so each word adds 8 bytes, most significant
            // first, in FIELDS order.
            digest.update(ByteBuffer.allocate(Long.BYTES).putLong(word).array());
        }
        // HexFormat.of() writes lowercase digits, which the expected literals use.
        assertEquals(expected, HexFormat.of().formatHex(digest.digest()));
    }

    @Test
    public void bitslicedPermutationMatchesKnownAnswer() throws Exception {
        assertKnownAnswer(ALL.get(0), "b4f1ad244fa4091fd91239802426e66cfb2856bff4bdcca5904dba5fa249bcbc");
    }

    @Test
    public void bitslicedRoundMatchesKnownAnswer() throws Exception {
        assertKnownAnswer(ALL.get(1), "80a543249cc2cec43e72e90cba5bf7112ba0c6a8f8110af4925e41ef0700c447");
    }

    @Test
    public void statePermutationMatchesKnownAnswer() throws Exception {
        assertKnownAnswer(ALL.get(2), "6212e198c52ed70a71823a68e4e85f2d5804bfd796eb4a3eb3847d31379a8302");
    }

    @Test
    public void flippingOneInputBitChangesNoOtherBitPosition() throws Exception {
        // Only bit 37 of one word is flipped; masking both sides with ~bit compares the other 63
        // positions, which must match the unflipped run in every output word.
        long bit = 1L << 37;
        for (Function<zzbn, Permutation> make : ALL) {
            zzbn base = filled(7);
            make.apply(base).permute(null, null);
            long[] expected = words(base);
            for (Field flipped : FIELDS) {
                zzbn state = filled(7);
                flipped.setLong(state, flipped.getLong(state) ^ bit);
                make.apply(state).permute(null, null);
                long[] actual = words(state);
                for (int i = 0; i < FIELDS.length; i++) {
                    assertEquals(flipped.getName() + " -> " + FIELDS[i].getName(),
                        expected[i] & ~bit, actual[i] & ~bit);
                }
            }
        }
    }

    @Test
    public void allZeroStateStaysAllZero() throws Exception {
        for (Function<zzbn, Permutation> make : ALL) {
            zzbn state = new zzbn();
            make.apply(state).permute(null, null);
            // A new long array is all zeros, so every word must still be 0 after one permute.
            assertArrayEquals(new long[FIELDS.length], words(state));
        }
    }

    @Test
    public void bitslicedPermutationLeavesReadOnlyFieldsUnchanged() throws Exception {
        // Fields that a permute of BitslicedPermutation must leave as they were.
        List<String> readOnly = List.of(
            "D", "T", "ab", "r", "H", "j", "X", "g", "l", "J", "u", "s", "al", "bA", "bF", "aj", "br");
        zzbn state = filled(11);
        long[] before = words(state);
        Permutation permutation = new BitslicedPermutation(state, new AccessTag());
        permutation.permute(null, null);
        // A second call starts from the state the first one wrote, so the fields must hold across
        // repeated calls as well.
        permutation.permute(null, null);
        long[] after = words(state);
        for (int i = 0; i < FIELDS.length; i++) {
            if (readOnly.contains(FIELDS[i].getName())) {
                assertEquals(FIELDS[i].getName(), before[i], after[i]);
            }
        }
    }

    @Test
    public void stateIsSharedAndEachCallStartsFromTheLast() throws Exception {
        zzbn shared = filled(3);
        new BitslicedRound(shared, new AccessTag()).permute(null, null);
        // A second instance over the same object must continue from the first one's output,
        // matching one instance called twice.
        new BitslicedRound(shared, new AccessTag()).permute(null, null);

        zzbn single = filled(3);
        Permutation permutation = new BitslicedRound(single, new AccessTag());
        permutation.permute(null, null);
        long[] once = words(single);
        permutation.permute(null, null);

        assertArrayEquals(words(single), words(shared));
        // This guards against the trivial pass where a second permute changes nothing.
        assertFalse(Arrays.equals(once, words(single)));
    }

    @Test
    public void byteArraysAreIgnored() throws Exception {
        Random random = new Random(5);
        byte[] in = new byte[32];
        byte[] out = new byte[32];
        random.nextBytes(in);
        random.nextBytes(out);
        byte[] inCopy = in.clone();
        byte[] outCopy = out.clone();
        for (Function<zzbn, Permutation> make : ALL) {
            zzbn withArrays = filled(9);
            zzbn withNulls = filled(9);
            // Both runs must end with equal words whether real arrays or nulls are passed.
            make.apply(withArrays).permute(in, out);
            make.apply(withNulls).permute(null, null);
            assertArrayEquals(words(withNulls), words(withArrays));
        }
        // The arrays passed in must also come back unchanged.
        assertArrayEquals(inCopy, in);
        assertArrayEquals(outCopy, out);
    }

    @Test
    public void nullStateFailsOnFirstPermute() {
        for (Function<zzbn, Permutation> make : ALL) {
            // Construction over null must not throw; only the permute call inside assertThrows may
            // raise the NullPointerException.
            Permutation permutation = make.apply(null);
            assertThrows(NullPointerException.class, () -> permutation.permute(null, null));
        }
    }
}
