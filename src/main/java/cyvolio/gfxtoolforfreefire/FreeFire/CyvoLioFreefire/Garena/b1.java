/*
 * Inflates the tips layout and binds three buttons through opens, each starting one fixed activity
 * with an explicit Intent. The page class is final so that the anonymous listener can capture it.
 */
package cyvolio.gfxtoolforfreefire.FreeFire.CyvoLioFreefire.Garena;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The tips menu: each button opens one of the tips pages. b12 and b13 come back here on Back.
 */
public class b1 extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tips);
        opens(R.id.tips12, b12.class);
        opens(R.id.tips13, b13.class);
        opens(R.id.tips14, RecordBrowserActivity.class);
    }

    /**
     * The id must exist in the tips layout, or findViewById returns null and setting the listener
     * throws.
     */
    private void opens(int buttonId, final Class<?> page) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(b1.this, page));
            }
        });
    }
}
