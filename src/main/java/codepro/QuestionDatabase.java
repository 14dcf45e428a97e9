package codepro;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.syvemex.learnportuguese.utils.DecodeUtil;

/**
 * Wraps the bundled SQLite database for the app's screens: categories, sentences, favourites, and
 * the titles and content of the npt table. Construction makes sure the database file exists and is
 * current, through DatabaseHelper.ensureDatabase. Each query first calls helper.openDatabase, then
 * runs on the helper's readable or writable connection and returns an open Cursor, which the
 * caller must close. close shuts the helper's connections and the last one stored here.
 */
public class QuestionDatabase{
	private SQLiteDatabase database;
	private DatabaseHelper helper;
    private DecodeUtil decoder;
    private Context context;

	public QuestionDatabase(Context aContext) {
        context = aContext;
        helper = new DatabaseHelper(aContext);
        decoder = new DecodeUtil();
        // Runs on the calling thread and may copy the whole asset file, so the first construction
        // can be slow. A failed copy surfaces as an Error thrown from the helper.
        helper.ensureDatabase();
	}
	
	public Cursor getCategories(){
        helper.openDatabase();
        database = helper.getReadableDatabase();
        String sql_select = "SELECT * FROM category";
        Cursor cursor = database.rawQuery(sql_select, null);
		return cursor;
	}

    public Cursor getSentenceSummaries() {
        helper.openDatabase();
        database = helper.getReadableDatabase();
        String sql_select = "SELECT _id, english, japanese, voice FROM sentences";
        Cursor cursor = database.rawQuery(sql_select, null);
        return cursor;
    }

    public Cursor getSentencesByCategory(String category_id) {
        // Example: category_id "3" produces the query text "SELECT * FROM sentences where
        // category_id = 3".
        String sql_select = "SELECT * FROM sentences where category_id = " + category_id;
        helper.openDatabase();
        database = helper.getReadableDatabase();
        Cursor cursor = database.rawQuery(sql_select, null);
        return cursor;
    }

    public void updateFavorite(int id, int level) {
        helper.openDatabase();
        database = helper.getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put("favorite", level);

        // Example: id 42 with level 1 gives the clause "_id = 42" and sets favorite to 1 on that
        // row.
        String where = "_id" + " = " + id;
        database.update("sentences", cv, where, null);
    }

    public Cursor getFavoriteSentences() {
        helper.openDatabase();
        database = helper.getReadableDatabase();
        // Favourites are the rows whose favorite column is 1, the value SentenceAdapter writes
        // when a sentence is marked.
        String sql_select = "SELECT * FROM sentences where favorite = 1";
        Cursor cursor = database.rawQuery(sql_select, null);
        return cursor;
    }

    public Cursor getAllSentences() {
        helper.openDatabase();
        database = helper.getReadableDatabase();
        String sql_select = "SELECT * FROM sentences";
        Cursor cursor = database.rawQuery(sql_select, null);
        return cursor;
    }

    public Cursor getNptTitles() {
        helper.openDatabase();
        database = helper.getReadableDatabase();
        String sql_select = "SELECT _id, title FROM npt";
        Cursor cursor = database.rawQuery(sql_select, null);
        return cursor;
    }

    public Cursor getNptContent(int _id) {
        String sql_select = "SELECT content FROM npt" + " WHERE " + "_id" + " = " + _id;
        helper.openDatabase();
        database = helper.getReadableDatabase();
        Cursor cursor = database.rawQuery(sql_select, null);
        return cursor;
    }

    public void close() {
        // helper.close also closes the connection that openDatabase opened inside the helper.
        helper.close();
        // database is null until a query has run.
        if (database != null) {
            database.close();
        }
    }
}
