// Stand-in for the library list base that StringListAdapter extends (not served here): only the
// constructor that StringListAdapter calls.
package d.b.a;

import android.content.Context;

import java.util.ArrayList;

public class a {

    public a(Context context, ArrayList<String> items, boolean flag) {
    }
}
