// Stand-in for Kawa's gnu.lists.LList: an immutable Scheme list, here backed by an array.
package gnu.lists;

import java.util.AbstractList;

public class LList extends AbstractList<Object> {
    public static final LList Empty = new LList(new Object[0]);
    private final Object[] items;

    private LList(Object[] items) {
        this.items = items;
    }

    public static LList list1(Object a) {
        return new LList(new Object[] {a});
    }

    public static LList list2(Object a, Object b) {
        return new LList(new Object[] {a, b});
    }

    public static LList list4(Object a, Object b, Object c, Object d) {
        return new LList(new Object[] {a, b, c, d});
    }

    /** The items of array from offset on. */
    public static LList makeList(Object[] array, int offset) {
        return new LList(java.util.Arrays.copyOfRange(array, offset, array.length));
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
