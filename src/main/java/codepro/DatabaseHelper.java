package codepro;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Database helper that copies the bundled database from the assets and opens it.
 */

public class DatabaseHelper extends SQLiteOpenHelper {
    private static String logTag = "DatabaseHelper";
    /**
     * The path is static and recomputed by every constructor, so all instances share the last
     * value.
     */
    private static String databasePath = "";
    private static String databaseName = "data.dat";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade, and the asset is copied again.
     */
    private static int databaseVersion = 12;
    private final Context context;
    private SQLiteDatabase database;
    /**
     * Set by onUpgrade: the file is replaced once the helper's connection is closed.
     */
    private boolean copyPending = false;

    public DatabaseHelper(Context context) {
        super(context, databaseName, null, databaseVersion);
        // From API 17 the data directory comes from ApplicationInfo. Older versions build the path
        // from the package name.
        if (Build.VERSION.SDK_INT >= 17) {
            databasePath = context.getApplicationInfo().dataDir + "/databases/";
        } else {
            databasePath = "/data/data/" + context.getPackageName()
                    + "/databases/";
        }
        this.context = context;
    }

    /**
     * Create the database directory and copy the database into it if needed.
     */
    public void ensureDatabase() {
        boolean dbExist = databaseExists();
        // Opening through the helper creates the databases directory and an empty file, so the
        // copy has a place to write. Opening an older file runs onUpgrade, which only marks it
        // for a new copy.
        this.getReadableDatabase();
        if (!dbExist || copyPending) {
            // Closing first releases the file before it is overwritten.
            this.close();
            try {
                copyDatabaseFromAssets();
                Log.d(logTag, "createDatabase database created");
            } catch (IOException e) {
                // A copy failure is rethrown as an Error, which ordinary Exception handlers do not
                // catch.
                throw new Error("ErrorCopyingDataBase");
            }
        }
    }

    /**
     * Check if the database already exists to avoid re-copying the file each time.
     *
     * @return true if it exists, false if it doesn't
     */
    private boolean databaseExists() {
        // Only the file's existence is checked, not its contents.
        File dbFile = new File(databasePath + databaseName);
        return dbFile.exists();
    }

    private void copyDatabaseFromAssets() throws IOException {
        // Open your local db as the input
        InputStream myInput = context.getAssets().open(databaseName);
        String outFileName = databasePath + databaseName;
        // Open the empty db as the output
        OutputStream myOutput = new FileOutputStream(outFileName);

        // transfer bytes from the input file to the output file
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, which ends the loop.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        // Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    public boolean openDatabase() {
        String myPath = databasePath + databaseName;
        // This opens the copied file directly, apart from the helper's own connection. It is kept
        // so close() can close it too.
        database = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.CREATE_IF_NECESSARY);
        return database != null;
    }


    @Override
    public synchronized void close() {
        if (database != null) {
            database.close();
        }
        super.close();
    }

    /**
     * Left empty because the schema and rows come from the copied asset.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The upgrade replaces the whole file with the asset, including favourites stored in it.
        // This connection is still open in its upgrade transaction, so ensureDatabase copies the
        // file after closing it.
        if (newVersion > oldVersion) {
            copyPending = true;
        }
    }
}
