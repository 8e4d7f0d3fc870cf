/*
 * Keeps a local SQLite database with two tables, Settings and Count, each with twenty TEXT columns
 * whose names match pairwise, Count's names carrying an extra "m" prefix. On first creation both
 * tables are built and each gets one seeded row: "1" in every Settings column and "0" in every
 * Count column. Any schema version change drops both tables and rebuilds them, discarding stored
 * rows.
 */
package com.dormetro.moneycounterpro;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MoneyCounterDbHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "MoneyCounterPro.db";
    /**
     * Raising this number makes the framework call onUpgrade on existing installs, which wipes and
     * reseeds both tables.
     */
    public static final int VERSION = 3;

    public MoneyCounterDbHelper(Context context) {
        super(context, DATABASE_NAME, null, VERSION);
    }

    /**
     * Each key must match a column in the Settings CREATE TABLE in onCreate exactly, or the insert
     * fails; values are strings because every column is TEXT.
     */
    void insertDefaultSettings(SQLiteDatabase db) {
        ContentValues values = new ContentValues();

        values.put("cone", "1");
        values.put("ctwo", "1");
        values.put("cfive", "1");
        values.put("cten", "1");
        values.put("ctwenty", "1");
        values.put("ctwentyfive", "1");
        values.put("cfifty", "1");
        values.put("noneone", "1");
        values.put("ntwo", "1");
        values.put("nfive", "1");
        values.put("nten", "1");
        values.put("ntwenty", "1");
        values.put("nfifty", "1");
        values.put("nhundred", "1");
        values.put("ntwohundred", "1");
        values.put("nfivehundred", "1");
        values.put("nthousand", "1");
        values.put("ntwothousand", "1");
        values.put("nfivethousand", "1");
        values.put("ntenthousand", "1");

        db.insert("Settings", null, values);
    }

    /**
     * Keys mirror insertDefaultSettings one for one with an "m" prefix, so adding a column means
     * editing both tables and both seeding methods.
     */
    void insertDefaultCount(SQLiteDatabase db) {
        ContentValues values = new ContentValues();

        values.put("mcone", "0");
        values.put("mctwo", "0");
        values.put("mcfive", "0");
        values.put("mcten", "0");
        values.put("mctwenty", "0");
        values.put("mctwentyfive", "0");
        values.put("mcfifty", "0");
        values.put("mnoneone", "0");
        values.put("mntwo", "0");
        values.put("mnfive", "0");
        values.put("mnten", "0");
        values.put("mntwenty", "0");
        values.put("mnfifty", "0");
        values.put("mnhundred", "0");
        values.put("mntwohundred", "0");
        values.put("mnfivehundred", "0");
        values.put("mnthousand", "0");
        values.put("mntwothousand", "0");
        values.put("mnfivethousand", "0");
        values.put("mntenthousand", "0");

        db.insert("Count", null, values);
    }

    /**
     * The framework runs this only when the database file does not yet exist; tables are created
     * before seeding because the inserts need them.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // create Settings table
        db.execSQL("CREATE TABLE Settings (_id integer primary key autoincrement, cone TEXT, ctwo TEXT, cfive TEXT, cten TEXT, ctwenty TEXT, ctwentyfive TEXT, cfifty TEXT, noneone TEXT, ntwo TEXT, nfive TEXT, nten TEXT, ntwenty TEXT, nfifty TEXT, nhundred TEXT, ntwohundred TEXT, nfivehundred TEXT, nthousand TEXT, ntwothousand TEXT, nfivethousand TEXT, ntenthousand TEXT)");

        // create Count table
        db.execSQL("CREATE TABLE Count (_id integer primary key autoincrement, mcone TEXT, mctwo TEXT, mcfive TEXT, mcten TEXT, mctwenty TEXT, mctwentyfive TEXT, mcfifty TEXT, mnoneone TEXT, mntwo TEXT, mnfive TEXT, mnten TEXT, mntwenty TEXT, mnfifty TEXT, mnhundred TEXT, mntwohundred TEXT, mnfivehundred TEXT, mnthousand TEXT, mntwothousand TEXT, mnfivethousand TEXT, mntenthousand TEXT)");

        // insert default values for Settings and Count tables
        insertDefaultSettings(db);
        insertDefaultCount(db);
    }

    /**
     * Runs when the file's stored version is below VERSION, for example version 2 opened by this
     * helper at 3, and leaves only fresh default rows.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // drop older tables if they exist
        db.execSQL("DROP TABLE IF EXISTS Settings");
        // IF EXISTS keeps the rebuild from failing when a table is already absent.
        db.execSQL("DROP TABLE IF EXISTS Count");

        // create tables again with new version of the database
        onCreate(db);
    }
}
