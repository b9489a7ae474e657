/*
 * Shared static state: an Integer-to-Integer map, initially empty, and an index starting at 0.
 */
package qiso.czc.utils.czc_version10;

import java.util.HashMap;
import java.util.Map;

public class SelectionState {
    public static Map<Integer, Integer> idCache = new HashMap<>();

    public static int selectedIndex;
}
