// Stand-in for kotlin-reflect's metadata Flags (kotlin-reflect is not on the app's class path): a boolean flag is one bit of a flags word.
package kotlin.reflect.jvm.internal.impl.metadata.deserialization;

public class Flags {
    public static class BooleanFlagField {
        public final int offset;

        public BooleanFlagField(int offset) {
            this.offset = offset;
        }

        public Boolean get(int flags) {
            return ((flags >> offset) & 1) == 1;
        }
    }
}
