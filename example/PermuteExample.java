/*
 * Reads name=hex arguments into the public long fields of one zzbn by reflection, exiting with
 * status 1 on an unknown name or a bad value. It then runs the three permutations over that same
 * object in a fixed order. Each printed line therefore shows the state after that permutation and
 * all those before it.
 */
import com.google.android.gms.internal.ads.zzbn;
import java.lang.reflect.Field;
import java.util.StringJoiner;
import unnamed.AccessTag;
import unnamed.BitslicedPermutation;
import unnamed.BitslicedRound;
import unnamed.Permutation;
import unnamed.StatePermutation;

/**
 * Sets the named words of one zzbn, runs the three permutations over it in turn and prints the
 * state's non-zero words after each. Usage: java -cp target/classes example/PermuteExample.java
 * [name=hex ...]
 */
public class PermuteExample {

    public static void main(String[] args) throws IllegalAccessException {
        zzbn state = new zzbn();
        for (String arg : args) {
            int eq = arg.indexOf('=');
            // An argument without '=' is taken whole as the name and given an empty value, which
            // the parse below rejects as malformed.
            String name = eq < 0 ? arg : arg.substring(0, eq);
            Field field;
            try {
                field = zzbn.class.getField(name);
            } catch (NoSuchFieldException e) {
                System.err.println("unknown field: " + name);
                System.exit(1);
                return;
            }
            try {
                // Up to 16 hex digits are read as unsigned, so ffffffffffffffff stores -1; a
                // repeated name keeps the last value given.
                field.setLong(state, Long.parseUnsignedLong(eq < 0 ? "" : arg.substring(eq + 1), 16));
            } catch (NumberFormatException e) {
                System.err.println("malformed word: " + arg);
                System.exit(1);
            }
        }
        AccessTag tag = new AccessTag();
        Permutation[] permutations = {
            new BitslicedPermutation(state, tag), new BitslicedRound(state, tag), new StatePermutation(state, tag)
        };
        for (Permutation permutation : permutations) {
            permutation.permute(new byte[0], new byte[0]);
            StringJoiner line = new StringJoiner(" ", permutation.getClass().getSimpleName() + " ", "");
            for (Field field : zzbn.class.getFields()) {
                long word = field.getLong(state);
                // Zero words are skipped, so an all-zero state prints only the class name.
                if (word != 0) {
                    line.add(field.getName() + "=" + Long.toHexString(word));
                }
            }
            System.out.println(line);
        }
    }
}
