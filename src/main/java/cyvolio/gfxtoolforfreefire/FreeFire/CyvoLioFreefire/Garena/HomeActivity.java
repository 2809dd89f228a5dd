/*
 * Inflates the home layout and wires two buttons, each starting another activity with an explicit
 * Intent. The articles button opens ListViewsItems and the tips button opens b1. This screen is
 * not finished, so it stays on the back stack under the screen that was opened.
 */
package cyvolio.gfxtoolforfreefire.FreeFire.CyvoLioFreefire.Garena;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.braveNia.ffFreeFire.ListViewsItems;

/**
 * The screen the splash opens: the graphics-settings tool (GfxSettingsFragment, placed by the
 * layout), with buttons to the articles and to the tips menu.
 */
public class HomeActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before findViewById, which would otherwise find no views and return null.
        setContentView(R.layout.home);

        findViewById(R.id.articles).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, ListViewsItems.class));
            }
        });

        findViewById(R.id.tips).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, b1.class));
            }
        });
    }
}
