/*
 * Subclass of d.b.a.a whose constructor forwards the context, f_page and codeTag to the
 * superclass; the three lists it declares start empty.
 */
package cyvolio.gfxtoolforfreefire.FreeFire.CyvoLioFreefire.Garena;

import android.content.Context;

import java.util.ArrayList;

public class StringListAdapter extends d.b.a.a {

    ArrayList<String> packs = new ArrayList<String>();
    ArrayList<String> title = new ArrayList<String>();
    ArrayList<String> thumb = new ArrayList<String>();

    public StringListAdapter(Context activity, ArrayList<String> imagePath, ArrayList<String> f_page, ArrayList<String> key, boolean codeTag) {
        super(activity, f_page, codeTag);
    }

}
