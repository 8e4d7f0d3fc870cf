/*
 * Tests the two SQLite stores through the Robolectric application context. It checks that updating
 * row 1 rewrites all twenty columns and that updating a missing id returns false and adds no row.
 * It also checks that Count starts at zero and that a version 2 database ends up with one default
 * row per table. assertRow and repeat are shared with SettingsActivityTest, and rows counts a
 * table through its own MoneyCounterDbHelper.
 */
package com.dormetro.moneycounterpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    /** The Settings columns in the order of the store's arguments; Count's are these with an "m" before. */
    static final String[] SETTINGS_COLUMNS = {"cone", "ctwo", "cfive", "cten", "ctwenty", "ctwentyfive",
            "cfifty", "noneone", "ntwo", "nfive", "nten", "ntwenty", "nfifty", "nhundred", "ntwohundred",
            "nfivehundred", "nthousand", "ntwothousand", "nfivethousand", "ntenthousand"};

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Expects exactly one row and compares the columns named prefix plus each SETTINGS_COLUMNS
     * entry, in order, so prefix "m" checks "mcone" first; the column name is the failure message,
     * and the cursor is closed only when every comparison passes.
     */
    static void assertRow(Cursor row, String prefix, String[] expected) {
        assertEquals(1, row.getCount());
        for (int i = 0; i < 20; i++) {
            String column = prefix + SETTINGS_COLUMNS[i];
            assertEquals(column, expected[i], row.getString(row.getColumnIndexOrThrow(column)));
        }
        row.close();
    }

    static String[] repeat(String value) {
        String[] values = new String[20];
        java.util.Arrays.fill(values, value);
        return values;
    }

    private long rows(String table) {
        MoneyCounterDbHelper helper = new MoneyCounterDbHelper(context);
        // Counts every row of the table, so a store that inserted a row for a missing id instead
        // of returning false would show up here.
        long rows = DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), table);
        helper.close();
        return rows;
    }

    @Test
    public void settingsStoreRewritesEachColumnAndOnlyExistingRows() {
        SettingsStore store = new SettingsStore(context).open();
        // Each column gets a different value, "flag0" to "flag19", so a value written to the wrong
        // column fails its assertRow comparison.
        String[] v = new String[20];
        for (int i = 0; i < 20; i++) {
            v[i] = "flag" + i;
        }
        assertTrue(store.updateSettings(1, v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9],
                v[10], v[11], v[12], v[13], v[14], v[15], v[16], v[17], v[18], v[19]));
        assertRow(store.querySettings(1), "", v);

        // Id 2 does not exist, so the update returns false, and the row count below shows that
        // nothing was inserted for it.
        assertFalse(store.updateSettings(2, v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9],
                v[10], v[11], v[12], v[13], v[14], v[15], v[16], v[17], v[18], v[19]));
        assertEquals(0, store.querySettings(2).getCount());
        assertEquals(1, rows("Settings"));
        store.close();
    }

    @Test
    public void countStoreStartsAtZeroAndRewritesEachColumnOfExistingRows() {
        CountStore store = new CountStore(context).open();
        assertRow(store.queryCount(1), "m", repeat("0"));

        String[] v = new String[20];
        for (int i = 0; i < 20; i++) {
            v[i] = String.valueOf(100 + i);
        }
        assertTrue(store.updateCount(1, v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9],
                v[10], v[11], v[12], v[13], v[14], v[15], v[16], v[17], v[18], v[19]));
        assertRow(store.queryCount(1), "m", v);

        assertFalse(store.updateCount(2, v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9],
                v[10], v[11], v[12], v[13], v[14], v[15], v[16], v[17], v[18], v[19]));
        assertEquals(1, rows("Count"));
        store.close();
    }

    @Test
    public void olderDatabaseIsRebuiltWithDefaultRows() {
        // Writes a database directly under the helper's file name, with one-column tables holding
        // two rows each and version 2, so that the first store opened meets this older layout.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(
                context.getDatabasePath(MoneyCounterDbHelper.DATABASE_NAME), null);
        old.execSQL("CREATE TABLE Settings (_id integer primary key autoincrement, cone TEXT)");
        old.execSQL("CREATE TABLE Count (_id integer primary key autoincrement, mcone TEXT)");
        old.execSQL("INSERT INTO Settings (cone) VALUES ('0'), ('0')");
        old.execSQL("INSERT INTO Count (mcone) VALUES ('7'), ('8')");
        old.setVersion(2);
        old.close();

        CountStore counts = new CountStore(context).open();
        // Row 1 now holds the defaults in all twenty columns ("0" for Count, "1" for Settings),
        // and the old 7 and 8 are gone, since each table keeps a single row.
        assertRow(counts.queryCount(1), "m", repeat("0"));
        counts.close();
        SettingsStore settings = new SettingsStore(context).open();
        assertRow(settings.querySettings(1), "", repeat("1"));
        settings.close();
        assertEquals(1, rows("Count"));
        assertEquals(1, rows("Settings"));
    }
}
