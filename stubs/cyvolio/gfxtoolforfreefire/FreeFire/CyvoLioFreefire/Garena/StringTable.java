// Stand-in for the app's own table of strings, which the code hides from a reader and which is not
// decoded here: each entry is a neutral token made from its number, such as entry42.
package cyvolio.gfxtoolforfreefire.FreeFire.CyvoLioFreefire.Garena;

public final class StringTable {
    /**
     * The entries that onResume reads back, 219 to 229, hold the names that onPause saved under
     * 209 to 218.
     */
    private static final int[] RESTORED_KEYS = {209, 209, 210, 211, 212, 213, 214, 216, 215, 217, 218};

    private StringTable() {
    }

    public static String get(int index) {
        if (index >= 219 && index <= 229) {
            index = RESTORED_KEYS[index - 219];
        }
        // Entries 255 to 272 are paths under the external storage root.
        return (index >= 255 && index <= 272 ? "/" : "") + "entry" + index;
    }
}
