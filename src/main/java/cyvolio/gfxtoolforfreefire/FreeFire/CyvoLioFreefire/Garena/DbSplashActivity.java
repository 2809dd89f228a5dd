package cyvolio.gfxtoolforfreefire.FreeFire.CyvoLioFreefire.Garena;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * After a 2.5 s splash, copies the mydbss.db asset to kayitlarim31.db if that file is absent, then
 * opens HomeActivity. A copy that fails partway deletes the file, so the next start copies again.
 */
public class DbSplashActivity extends Activity {

    /**
     * Copies in 1024-byte chunks until read returns no more bytes. Both streams are closed here,
     * even when the copy fails, so callers must not reuse them.
     */
    public void copyStream(InputStream input, OutputStream output)
            throws IOException {

        byte[] buffer = new byte[1024];
        int bytesRead;
        try {
            while ((bytesRead = input.read(buffer)) > 0) {
                output.write(buffer, 0, bytesRead);
            }
        } finally {
            input.close();
            output.close();
        }
    }

    /** Called when the activity is first created. */

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                // Opening a database through openOrCreateDatabase creates the app's databases
                // directory, which the FileOutputStream below writes into.
                SQLiteDatabase myDB = openOrCreateDatabase("kayitlarim111.db", SQLiteDatabase.CREATE_IF_NECESSARY, null);
                myDB.setVersion(1);
                myDB.setLocale(Locale.getDefault());
                myDB.setLockingEnabled(true);
                myDB.close();

                File folder = new File(getFilesDir().getAbsolutePath(), "databases");

                if (!folder.exists()) {
                    folder.mkdir();
                }
                try {
                    String dbPath = getDatabasePath("kayitlarim31.db").getPath();
                    File dbfile = new File(dbPath);


                    // The copy runs only when the file is missing, so an existing database is
                    // never overwritten.
                    if (!dbfile.exists()) {

                        InputStream input = getBaseContext().getAssets().open("mydbss.db");
                        OutputStream output = new FileOutputStream(dbPath);
                        copyStream(input, output);
                    }
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                } catch (IOException e2) {
                    e2.printStackTrace();
                    getDatabasePath("kayitlarim31.db").delete();
                }

                // The splash finishes so Back from HomeActivity does not return to it. This runs
                // even when the copy failed.
                finish();
                Intent i = new Intent(DbSplashActivity.this, HomeActivity.class);
                startActivity(i);
            }
        }, 2500L);
    }
}
