// Stand-in for Kawa's kawa.standard.Scheme: the numeric comparisons >= and < as procedures.
package kawa.standard;

import gnu.mapping.Procedure;

public class Scheme {
    public static final Procedure numGEq = new Procedure() {
        @Override
        public Object applyN(Object[] args) {
            return compare(args) >= 0;
        }
    };
    public static final Procedure numLss = new Procedure() {
        @Override
        public Object applyN(Object[] args) {
            return compare(args) < 0;
        }
    };

    private static int compare(Object[] args) {
        // Compares just two arguments, as doubles, whereas Kawa's comparisons take any number.
        return Double.compare(((Number) args[0]).doubleValue(), ((Number) args[1]).doubleValue());
    }
}
