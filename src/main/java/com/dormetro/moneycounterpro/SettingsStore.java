/*
 * Keeps twenty string flag columns in rows of the Settings table and reads or writes them by row
 * _id. A caller constructs the store with a Context and calls open to get a writable database. It
 * then reads a row through querySettings, or rewrites all twenty flags of a row through
 * updateSettings, which routes its arguments through buildValues. close ends the session through
 * the helper. The public KEY_ constants name the columns for this store and for callers reading
 * the cursor.
 */
package com.dormetro.moneycounterpro;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class SettingsStore {

	// Database fields
	public static final String KEY_CONE="cone";
	public static final String KEY_CTWO="ctwo";
	public static final String KEY_CFIVE="cfive";
	public static final String KEY_CTEN="cten";
	public static final String KEY_CTWENTY="ctwenty";
	public static final String KEY_CTWENTYFIVE="ctwentyfive";
	public static final String KEY_CFIFTY="cfifty";

	public static final String KEY_NONEONE="noneone";
	public static final String KEY_NTWO="ntwo";
	public static final String KEY_NFIVE="nfive";
	public static final String KEY_NTEN="nten";
	public static final String KEY_NTWENTY="ntwenty";
	public static final String KEY_NFIFTY="nfifty";
	public static final String KEY_NHUNDRED="nhundred";
	public static final String KEY_NTWOHUNDRED="ntwohundred";
	public static final String KEY_NFIVEHUNDRED="nfivehundred";
	public static final String KEY_NTHOUSAND="nthousand";
	public static final String KEY_NTWOTHOUSAND="ntwothousand";
	public static final String KEY_NFIVETHOUSAND="nfivethousand";
	public static final String KEY_NTENTHOUSAND="ntenthousand";
	/**
	 * Row key column used in the selection clause of both querySettings and updateSettings.
	 */
	public static final String KEY_ROWID="_id";
	

	/**
	 * Table name used by both the read and the write path.
	 */
	private static final String DATABASE_TABLE="Settings";
	/**
	 * Saved by the constructor and used only when open creates the helper.
	 */
	private Context context=null;
	/**
	 * Assigned in open and closed in close. It stays null until open runs.
	 */
	private MoneyCounterDbHelper helper;
	private SQLiteDatabase database;

  /**
   * Keeps only the Context and does no database work, so open must run before querySettings or
   * updateSettings.
   */
  public SettingsStore(Context c){
	   context = c;
}

	  /**
	   * Maps arguments to columns by position. All parameters
	   * are Strings, so a reordered call still compiles but stores values under the wrong columns.
	   */
	  private ContentValues buildValues(String coneSetting,String ctwoSetting,String cfiveSetting,String ctenSetting,String ctwentySetting,String ctwentyfiveSetting,String cfiftySetting,
			  String noneoneSetting,String ntwoSetting,String nfiveSetting,String ntenSetting,String ntwentySetting,String nfiftySetting,
			  String nhundredSetting,String ntwohundredSetting,String nfivehundredSetting,String nthousandSetting,String ntwothousandSetting,
			  String nfivethousandSetting,String ntenthousandSetting){
	      ContentValues values = new ContentValues();
	      values.put(SettingsStore.KEY_CONE, coneSetting);
	      values.put(SettingsStore.KEY_CTWO, ctwoSetting);
	      values.put(SettingsStore.KEY_CFIVE, cfiveSetting);
	      values.put(SettingsStore.KEY_CTEN, ctenSetting);
	      values.put(SettingsStore.KEY_CTWENTY, ctwentySetting);
	      values.put(SettingsStore.KEY_CTWENTYFIVE, ctwentyfiveSetting);
		  values.put(SettingsStore.KEY_CFIFTY, cfiftySetting);
	      values.put(SettingsStore.KEY_NONEONE, noneoneSetting);
	      values.put(SettingsStore.KEY_NTWO, ntwoSetting);
          values.put(SettingsStore.KEY_NFIVE, nfiveSetting);
		  values.put(SettingsStore.KEY_NTEN, ntenSetting);
          values.put(SettingsStore.KEY_NTWENTY, ntwentySetting);
          values.put(SettingsStore.KEY_NFIFTY, nfiftySetting);
          values.put(SettingsStore.KEY_NHUNDRED, nhundredSetting);
		  values.put(SettingsStore.KEY_NTWOHUNDRED, ntwohundredSetting);
          values.put(SettingsStore.KEY_NFIVEHUNDRED, nfivehundredSetting);
          values.put(SettingsStore.KEY_NTHOUSAND, nthousandSetting);
          values.put(SettingsStore.KEY_NTWOTHOUSAND, ntwothousandSetting);
		  values.put(SettingsStore.KEY_NFIVETHOUSAND, nfivethousandSetting);
          values.put(SettingsStore.KEY_NTENTHOUSAND, ntenthousandSetting);
	      return values;        
	   }

  // Return a cursor positioned at the setting that matches the given rowId
  public Cursor querySettings(long id){
      // The leading true requests distinct rows. The selection concatenates the numeric id, so id
      // 1 gives _id=1 with no selection arguments, and the projection returns _id plus all twenty
      // flag columns.
      Cursor mCursor = database.query(true,DATABASE_TABLE,
              new String[]{KEY_ROWID,KEY_CONE,KEY_CTWO,KEY_CFIVE,KEY_CTEN,
      		KEY_CTWENTY,KEY_CTWENTYFIVE,KEY_CFIFTY,KEY_NONEONE,KEY_NTWO,KEY_NFIVE,
      		KEY_NTEN,KEY_NTWENTY,KEY_NFIFTY,KEY_NHUNDRED,KEY_NTWOHUNDRED,KEY_NFIVEHUNDRED,
      		KEY_NTHOUSAND,KEY_NTWOTHOUSAND,KEY_NFIVETHOUSAND,KEY_NTENTHOUSAND},
      		KEY_ROWID+"="+id, null,null,null,null,null
              );
      // If no row has that id, moveToFirst returns false and the cursor stays before the first
      // row, so the caller's column reads fail.
      if(mCursor != null){ mCursor.moveToFirst(); }
      return mCursor;
  	}

  // Open a writable database through the helper
  public SettingsStore open(){
      helper = new MoneyCounterDbHelper(context);
      // Returning this lets a caller chain new SettingsStore(c).open(). querySettings,
      // updateSettings and close all depend on the fields set here.
      database = helper.getWritableDatabase();
      return this;
  	}

  // Update the setting
  public boolean updateSettings(long id,String coneSetting,String ctwoSetting,String cfiveSetting,String ctenSetting,String ctwentySetting,
		  String ctwentyfiveSetting,String cfiftySetting,String noneoneSetting,String ntwoSetting,String nfiveSetting,String ntenSetting,
		  String ntwentySetting,String nfiftySetting,String nhundredSetting,String ntwohundredSetting,String nfivehundredSetting,
		  String nthousandSetting,String ntwothousandSetting,String nfivethousandSetting,String ntenthousandSetting){
      // Passes the flags in the same order as buildValues declares its parameters, since that
      // method maps values to columns by position.
      ContentValues newValues = buildValues(coneSetting,ctwoSetting,cfiveSetting,ctenSetting,ctwentySetting,ctwentyfiveSetting,cfiftySetting,
    		  noneoneSetting,ntwoSetting,nfiveSetting,ntenSetting,ntwentySetting,nfiftySetting,nhundredSetting,
    		  ntwohundredSetting,nfivehundredSetting,nthousandSetting,ntwothousandSetting,nfivethousandSetting,ntenthousandSetting
    		  );
      // update returns the number of rows it changed, so the result is true only when a row with
      // this id existed. An unknown id inserts nothing and yields false.
      return (database.update(DATABASE_TABLE,newValues,KEY_ROWID+"="+id,null)>0);
  	}

  /**
   * Uses the helper assigned by open, so open must have been called first.
   */
  public void close() {
	   helper.close();
  }  
  
}
