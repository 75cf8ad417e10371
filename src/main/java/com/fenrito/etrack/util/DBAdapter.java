/*
 * Wraps SQLiteOpenHelper as a process-wide singleton over etrack.db and caches one writable
 * SQLiteDatabase, reopening it only after it has been closed. Every query and write goes through
 * openDataBase, so the first call of any method creates the file and runs onCreate.
 * selectRecordsFromDB hands out a live cursor, while selectRecordsFromDBList copies the results
 * into lists and closes its own cursor.
 */
package com.fenrito.etrack.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The local database: one table, WOSDetails, the queue of package (P) and item (I) rows scanned
 * offline until they are uploaded. One instance serves the whole app; the database stays open
 * once opened.
 */
public class DBAdapter extends SQLiteOpenHelper {

    private static final String DB_NAME = "etrack.db";
    private static final int DB_VERSION = 1;
    private static DBAdapter instance;
    private SQLiteDatabase db;

    private DBAdapter(Context context) {
        // Holding the application context keeps the singleton from pinning whichever activity
        // first asked for it.
        super(context.getApplicationContext(), DB_NAME, null, DB_VERSION);
    }

    /**
     * synchronized so threads asking at the same time share one helper and one connection.
     */
    public static synchronized DBAdapter getDBAdapterInstance(Context context) {
        if (instance == null) {
            instance = new DBAdapter(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // AutoID INTEGER PRIMARY KEY aliases the rowid, so SQLite assigns an increasing value when
        // an insert leaves it out; every other column is TEXT.
        database.execSQL("CREATE TABLE WOSDetails (AutoID INTEGER PRIMARY KEY,"
                + " Booking_LineItem_Detail_Id TEXT, Booking_LineItem_Header_Id TEXT, ItemName TEXT,"
                + " ItemDesc TEXT, ItemType TEXT, ItemQTY TEXT, Length TEXT, Breadth TEXT, Hieght TEXT,"
                + " ItemValue TEXT, JobNumber TEXT, RefNumber TEXT, LineItem_HSStatus TEXT, HSCode TEXT,"
                + " QRCode TEXT, ItemImage TEXT, ItemStatus TEXT, Volume TEXT, Currency TEXT, Weight TEXT,"
                + " Mstr_Job_id TEXT, Participants TEXT, Warehouse TEXT, LocationID TEXT,"
                + " warehouseDesc TEXT, LocationDesc TEXT, ItemValue1 TEXT, Printed TEXT, Emailed TEXT,"
                + " ServiceTypeName TEXT, Service_Id TEXT, CheckedStatus TEXT, PackageType TEXT,"
                + " Packge_Id TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    /** Creates the database and its table when they don't exist yet. */
    public void createDataBase() throws IOException {
        openDataBase();
    }

    public SQLiteDatabase openDataBase() {
        // getWritableDatabase creates the file and runs onCreate on first use, and throws
        // SQLiteException if the database cannot be opened.
        if (db == null || !db.isOpen()) {
            db = getWritableDatabase();
        }
        return db;
    }

    /** A cursor over the rows of a query; the caller closes it. */
    public Cursor selectRecordsFromDB(String query, String[] selectionArgs) {
        // selectionArgs may be null when the query has no ? placeholders.
        return openDataBase().rawQuery(query, selectionArgs);
    }

    /** Every row of a query as its values in column order, as text. */
    public ArrayList<ArrayList<String>> selectRecordsFromDBList(String query, String[] selectionArgs) {
        ArrayList<ArrayList<String>> rows = new ArrayList<ArrayList<String>>();
        Cursor cursor = selectRecordsFromDB(query, selectionArgs);
        try {
            while (cursor.moveToNext()) {
                ArrayList<String> row = new ArrayList<String>();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // getString gives null for NULL values and text for numbers, so integer
                    // columns come back as strings.
                    row.add(cursor.getString(i));
                }
                rows.add(row);
            }
        } finally {
            cursor.close();
        }
        return rows;
    }

    public long insertRecordsInDB(String tableName, String nullColumnHack, ContentValues initialValues) {
        // Returns the new row id, or -1 when the insert fails.
        return openDataBase().insert(tableName, nullColumnHack, initialValues);
    }

    public int updateRecordInDB(String tableName, ContentValues initialValues, String whereClause, String[] whereArgs) {
        return openDataBase().update(tableName, initialValues, whereClause, whereArgs);
    }

    public int deleteRecordInDB(String tableName, String whereClause, String[] whereArgs) {
        // Returns how many rows were deleted; a null whereClause deletes every row of the table.
        return openDataBase().delete(tableName, whereClause, whereArgs);
    }
}
