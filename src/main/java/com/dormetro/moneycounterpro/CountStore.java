/*
 * Stores twenty string-valued count columns in rows of the Count table and reads them back by row
 * _id. A caller builds the store with a Context and calls open to get a writable database. It then
 * reads a row through queryCount, or overwrites all twenty columns of a row through updateCount,
 * which routes its arguments through buildValues. close ends the session through the helper. The
 * public KEY_ constants name the columns for both paths and for callers reading the returned
 * cursor.
 */
package com.dormetro.moneycounterpro;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class CountStore {

    /**
     * Only keeps the Context and does no database work, so open must run before queryCount or
     * updateCount.
     */
    public CountStore(Context c){
        context = c;
    }

    /**
     * Pairs each argument with its column purely by position, so the twenty String parameters must
     * arrive in the declared order. A swapped pair still compiles but writes the values into the
     * wrong columns.
     */
    private ContentValues buildValues(String coneCount,String ctwoCount,String cfiveCount,String ctenCount,
                                      String ctwentyCount,String ctwentyfiveCount,String cfiftyCount,String noneoneCount,
                                      String ntwoCount,String nfiveCount,String ntenCount,String ntwentyCount,
                                      String nfiftyCount,String nhundredCount,String ntwohundredCount,
                                      String nfivehundredCount,String nthousandCount,String ntwothousandCount,
                                      String nfivethousandCount,String ntenthousandCount){
        ContentValues values = new ContentValues();
        values.put(CountStore.KEY_MCONE, coneCount);
        values.put(CountStore.KEY_MCTWO, ctwoCount);
        values.put(CountStore.KEY_MCFIVE, cfiveCount);
        values.put(CountStore.KEY_MCTEN, ctenCount);
        values.put(CountStore.KEY_MCTWENTY, ctwentyCount);
        values.put(CountStore.KEY_MCTWENTYFIVE, ctwentyfiveCount);
		values.put(CountStore.KEY_MCFIFTY, cfiftyCount);
        values.put(CountStore.KEY_MNONEONE, noneoneCount);
        values.put(CountStore.KEY_MNTWO, ntwoCount);
        values.put(CountStore.KEY_MNFIVE, nfiveCount);
		values.put(CountStore.KEY_MNTEN, ntenCount);
        values.put(CountStore.KEY_MNTWENTY, ntwentyCount);
        values.put(CountStore.KEY_MNFIFTY, nfiftyCount);
        values.put(CountStore.KEY_MNHUNDRED, nhundredCount);
		values.put(CountStore.KEY_MNTWOHUNDRED, ntwohundredCount);
        values.put(CountStore.KEY_MNFIVEHUNDRED, nfivehundredCount);
        values.put(CountStore.KEY_MNTHOUSAND, nthousandCount);
        values.put(CountStore.KEY_MNTWOTHOUSAND, ntwothousandCount);
		values.put(CountStore.KEY_MNFIVETHOUSAND, nfivethousandCount);
        values.put(CountStore.KEY_MNTENTHOUSAND, ntenthousandCount);
        return values;
    }

    public Cursor queryCount(long id){
        // Builds the selection by concatenating the numeric id, so id 7 gives the clause _id=7
        // with no selection arguments. The leading true requests distinct rows, and the projection
        // returns _id plus all twenty count columns.
        Cursor mCursor = database.query(true,DATABASE_TABLE,
                new String[]{KEY_ROWID,KEY_MCONE,KEY_MCTWO,KEY_MCFIVE,KEY_MCTEN,KEY_MCTWENTY,
						KEY_MCTWENTYFIVE,KEY_MCFIFTY,KEY_MNONEONE,KEY_MNTWO,KEY_MNFIVE,KEY_MNTEN,KEY_MNTWENTY,
                        KEY_MNFIFTY,KEY_MNHUNDRED,KEY_MNTWOHUNDRED,KEY_MNFIVEHUNDRED,KEY_MNTHOUSAND,KEY_MNTWOTHOUSAND,
						KEY_MNFIVETHOUSAND,KEY_MNTENTHOUSAND},
                KEY_ROWID+"="+id,null,null,null,null,null);
        // Positions the cursor on the first row so callers can read columns directly. If no row
        // has that id, moveToFirst returns false, the cursor stays before the first row, and the
        // caller's column reads fail.
        if(mCursor != null){ mCursor.moveToFirst(); }
        return mCursor;
    }

    /**
     * Creates the helper and database that queryCount, updateCount and close use. Returning this
     * lets a caller chain new CountStore(c).open().
     */
    public CountStore open(){
        helper = new MoneyCounterDbHelper(context);
        database = helper.getWritableDatabase();
        return this;
    }

    public boolean updateCount(long id,String coneCount,String ctwoCount,String cfiveCount,String ctenCount,
                               String ctwentyCount,String ctwentyfiveCount,String cfiftyCount,String noneoneCount,
                               String ntwoCount,String nfiveCount,String ntenCount,String ntwentyCount,String nfiftyCount,
                               String nhundredCount,String ntwohundredCount,String nfivehundredCount,String nthousandCount,
                               String ntwothousandCount,String nfivethousandCount,String ntenthousandCount){

        ContentValues newValues = buildValues(coneCount,ctwoCount,cfiveCount,ctenCount,ctwentyCount,ctwentyfiveCount,
                cfiftyCount,noneoneCount,ntwoCount,nfiveCount,ntenCount,ntwentyCount,nfiftyCount,nhundredCount,
                ntwohundredCount,nfivehundredCount,nthousandCount,ntwothousandCount,nfivethousandCount,ntenthousandCount
        );
        // update returns the number of rows it changed, so the result is true only when a row with
        // this id existed. An unknown id inserts nothing and yields false.
        return (database.update(DATABASE_TABLE,newValues,KEY_ROWID+"="+id,null)>0);
    }

    public void close(){
 	   // Uses the helper that open assigned, so open must have been called first.
 	   helper.close();
    } 
    	
 	//Store specific Fields
	public static final String KEY_MCONE="mcone";
	public static final String KEY_MCTWO="mctwo";
	public static final String KEY_MCFIVE="mcfive";
	public static final String KEY_MCTEN="mcten";
	public static final String KEY_MCTWENTY="mctwenty";
	public static final String KEY_MCTWENTYFIVE="mctwentyfive";
	public static final String KEY_MCFIFTY="mcfifty";

	public static final String KEY_MNONEONE="mnoneone";
	public static final String KEY_MNTWO="mntwo";
	public static final String KEY_MNFIVE="mnfive";
	public static final String KEY_MNTEN="mnten";
	public static final String KEY_MNTWENTY="mntwenty";
	public static final String KEY_MNFIFTY="mnfifty";
	public static final String KEY_MNHUNDRED="mnhundred";
	public static final String KEY_MNTWOHUNDRED="mntwohundred";
	public static final String KEY_MNFIVEHUNDRED="mnfivehundred";
	public static final String KEY_MNTHOUSAND="mnthousand";
	public static final String KEY_MNTWOTHOUSAND="mntwothousand";
	public static final String KEY_MNFIVETHOUSAND="mnfivethousand";
	public static final String KEY_MNTENTHOUSAND="mntenthousand";
	
	/**
	 * Row key column used in the selection clause of both queryCount and updateCount.
	 */
	public static final String KEY_ROWID="_id";
 	
	private static final String DATABASE_TABLE="Count";
			
    private Context context=null;    
    private MoneyCounterDbHelper helper;
    private SQLiteDatabase database;

}
