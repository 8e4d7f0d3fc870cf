/*
 * Shows one checkbox for each column of row 1 in the Settings table and saves the row as soon as
 * the user clicks a box. onCreate opens a SettingsStore, binds the twenty boxes, reads row 1
 * through querySettings, and checks each box whose stored value is the string 1. Every box gets a
 * click listener that calls saveSettings. saveSettings turns all twenty boxes back into 1 or 0
 * strings, rewrites the whole row through updateSettings, and sets the activity result to OK.
 * onDestroy closes the store that onCreate opened.
 */
package com.dormetro.moneycounterpro;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;

public class SettingsActivity extends AppCompatActivity {
    /**
     * Opened in onCreate, used by saveSettings on every click, and closed in onDestroy.
     */
    private SettingsStore settingsStore;
	/**
	 * Cursor on row 1, read once in onCreate to set the initial box states.
	 */
	private Cursor settingsCursor;
	/**
	 * Boxed Long that is always set to 1 before use. It is unboxed when passed to the store's long
	 * id parameters.
	 */
	private Long settingId;
	/**
	 * Raw column strings from row 1. They only decide whether each box starts checked.
	 */
	private String coneSetting,ctwoSetting,cfiveSetting,ctenSetting,ctwentySetting,ctwentyfiveSetting;
	private String cfiftySetting,noneoneSetting,ntwoSetting,nfiveSetting,ntenSetting,ntwentySetting;
	private String nfiftySetting,nhundredSetting,ntwohundredSetting,nfivehundredSetting,nthousandSetting;
	private String ntwothousandSetting,nfivethousandSetting,ntenthousandSetting;
	private CheckBox coneCheckBox,ctwoCheckBox,cfiveCheckBox,ctenCheckBox,ctwentyCheckBox,ctwentyfiveCheckBox,
	cfiftyCheckBox,noneoneCheckBox,ntwoCheckBox,nfiveCheckBox,ntenCheckBox,ntwentyCheckBox,nfiftyCheckBox,
	nhundredCheckBox,ntwohundredCheckBox,nfivehundredCheckBox,nthousandCheckBox,ntwothousandCheckBox,
	nfivethousandCheckBox,ntenthousandCheckBox;
	/**
	 * Flag strings rebuilt from the boxes on each save. They are always exactly "1" or "0".
	 */
	private String coneFlag,ctwoFlag,cfiveFlag,ctenFlag,ctwentyFlag,ctwentyfiveFlag,cfiftyFlag,noneoneFlag,ntwoFlag,
	nfiveFlag,ntenFlag,ntwentyFlag,nfiftyFlag,nhundredFlag,ntwohundredFlag,nfivehundredFlag,nthousandFlag,
	ntwothousandFlag,nfivethousandFlag,ntenthousandFlag;

	/**
	 * Reads all twenty boxes, not just the one clicked, so each save writes a full snapshot of the
	 * screen to row 1. For example, checking only the first box stores "1" in the cone column and
	 * "0" in the other nineteen.
	 */
	private void saveSettings(){
		coneFlag = coneCheckBox.isChecked() ? "1" : "0";
		ctwoFlag = ctwoCheckBox.isChecked() ? "1" : "0";
		cfiveFlag = cfiveCheckBox.isChecked() ? "1" : "0";
		ctenFlag = ctenCheckBox.isChecked() ? "1" : "0";
		ctwentyFlag = ctwentyCheckBox.isChecked() ? "1" : "0";
		ctwentyfiveFlag = ctwentyfiveCheckBox.isChecked() ? "1" : "0";
		cfiftyFlag = cfiftyCheckBox.isChecked() ? "1" : "0";
		noneoneFlag = noneoneCheckBox.isChecked() ? "1" : "0";
		ntwoFlag = ntwoCheckBox.isChecked() ? "1" : "0";
		nfiveFlag = nfiveCheckBox.isChecked() ? "1" : "0";
		ntenFlag = ntenCheckBox.isChecked() ? "1" : "0";
		ntwentyFlag = ntwentyCheckBox.isChecked() ? "1" : "0";
		nfiftyFlag = nfiftyCheckBox.isChecked() ? "1" : "0";
		nhundredFlag = nhundredCheckBox.isChecked() ? "1" : "0";
		ntwohundredFlag = ntwohundredCheckBox.isChecked() ? "1" : "0";
		nfivehundredFlag = nfivehundredCheckBox.isChecked() ? "1" : "0";
		nthousandFlag = nthousandCheckBox.isChecked() ? "1" : "0";
		ntwothousandFlag = ntwothousandCheckBox.isChecked() ? "1" : "0";
		nfivethousandFlag = nfivethousandCheckBox.isChecked() ? "1" : "0";
		ntenthousandFlag = ntenthousandCheckBox.isChecked() ? "1" : "0";
		// Row 1 is the only row this screen reads or writes, matching the id used in onCreate.
		settingId = 1L;
        // The flags must follow updateSettings' parameter order, because the store maps them to
        // columns by position.
        settingsStore.updateSettings(settingId,coneFlag,ctwoFlag,cfiveFlag,ctenFlag,ctwentyFlag,ctwentyfiveFlag,cfiftyFlag,
        		noneoneFlag,ntwoFlag,nfiveFlag,ntenFlag,ntwentyFlag,nfiftyFlag,nhundredFlag,ntwohundredFlag,
        		nfivehundredFlag,nthousandFlag,ntwothousandFlag,nfivethousandFlag,ntenthousandFlag);
        // Runs whether or not updateSettings reported a changed row, so the result is OK after any
        // click.
        setResult(RESULT_OK);
	}

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated before the findViewById calls below, which would otherwise
		// return null.
		setContentView(R.layout.settings);
		settingsStore = new SettingsStore(this);
		// Must come before querySettings, because open creates the database that the query uses.
		settingsStore.open();
		// findViewById infers the CheckBox type from each field, so every id must refer to a
		// CheckBox in the settings layout.
		coneCheckBox = findViewById(R.id.conecheck);
		ctwoCheckBox = findViewById(R.id.ctwocheck);
		cfiveCheckBox = findViewById(R.id.cfivecheck);
		ctenCheckBox = findViewById(R.id.ctencheck);
		ctwentyCheckBox = findViewById(R.id.ctwentycheck);
		ctwentyfiveCheckBox = findViewById(R.id.ctwentyfivecheck);
		cfiftyCheckBox = findViewById(R.id.cfiftycheck);
		noneoneCheckBox = findViewById(R.id.nonecheck);
		ntwoCheckBox = findViewById(R.id.ntwocheck);
		nfiveCheckBox = findViewById(R.id.nfivecheck);
		ntenCheckBox = findViewById(R.id.ntencheck);	
		ntwentyCheckBox = findViewById(R.id.ntwentycheck);
		nfiftyCheckBox = findViewById(R.id.nfiftycheck);
		nhundredCheckBox = findViewById(R.id.nhundredcheck);
		ntwohundredCheckBox = findViewById(R.id.ntwohundredcheck);
		nfivehundredCheckBox = findViewById(R.id.nfivehundredcheck);
		nthousandCheckBox = findViewById(R.id.nthousandcheck);
		ntwothousandCheckBox = findViewById(R.id.ntwothousandcheck);
		nfivethousandCheckBox = findViewById(R.id.nfivethousandcheck);
		ntenthousandCheckBox = findViewById(R.id.ntenthousandcheck);
		settingId = 1L;
		// Relies on row 1 existing. querySettings leaves the cursor on its first row, and the
		// getString calls below read from that row.
		settingsCursor = settingsStore.querySettings(settingId);
		// Hands the cursor to the activity so it follows the activity lifecycle. This is why it is
		// not closed in onDestroy.
		startManagingCursor(settingsCursor);
		// getColumnIndexOrThrow throws IllegalArgumentException if a column is missing from the
		// projection. Each name used here is in querySettings' column list.
		coneSetting = settingsCursor.getString(settingsCursor.getColumnIndexOrThrow(SettingsStore.KEY_CONE));
		ctwoSetting = settingsCursor.getString(settingsCursor.getColumnIndexOrThrow(SettingsStore.KEY_CTWO));
		cfiveSetting = settingsCursor.getString(settingsCursor.getColumnIndexOrThrow(SettingsStore.KEY_CFIVE));
		ctenSetting = settingsCursor.getString(settingsCursor.getColumnIndexOrThrow(SettingsStore.KEY_CTEN));
		ctwentySetting = settingsCursor.getString(settingsCursor.getColumnIndexOrThrow(SettingsStore.KEY_CTWENTY));
		ctwentyfiveSetting = settingsCursor.getString(settingsCursor.getColumnIndexOrThrow(SettingsStore.KEY_CTWENTYFIVE));
		cfiftySetting = settingsCursor.getString(settingsCursor.getColumnIndexOrThrow(SettingsStore.KEY_CFIFTY));
		noneoneSetting = settingsCursor.getString(settingsCursor.getColumnIndexOrThrow(SettingsStore.KEY_NONEONE));
		ntwoSetting = settingsCursor.getString(settingsCursor.getColumnIndexOrThrow(SettingsStore.KEY_NTWO));
		nfiveSetting = settingsCursor.getString(settingsCursor.getColumnIndexOrThrow(SettingsStore.KEY_NFIVE));
		ntenSetting = settingsCursor.getString(settingsCursor.getColumnIndexOrThrow(SettingsStore.KEY_NTEN));
		ntwentySetting = settingsCursor.getString(settingsCursor.getColumnIndexOrThrow(SettingsStore.KEY_NTWENTY));
		nfiftySetting = settingsCursor.getString(settingsCursor.getColumnIndexOrThrow(SettingsStore.KEY_NFIFTY));
		nhundredSetting = settingsCursor.getString(settingsCursor.getColumnIndexOrThrow(SettingsStore.KEY_NHUNDRED));
		ntwohundredSetting = settingsCursor.getString(settingsCursor.getColumnIndexOrThrow(SettingsStore.KEY_NTWOHUNDRED));
		nfivehundredSetting = settingsCursor.getString(settingsCursor.getColumnIndexOrThrow(SettingsStore.KEY_NFIVEHUNDRED));
		nthousandSetting = settingsCursor.getString(settingsCursor.getColumnIndexOrThrow(SettingsStore.KEY_NTHOUSAND));
		ntwothousandSetting = settingsCursor.getString(settingsCursor.getColumnIndexOrThrow(SettingsStore.KEY_NTWOTHOUSAND));
		nfivethousandSetting = settingsCursor.getString(settingsCursor.getColumnIndexOrThrow(SettingsStore.KEY_NFIVETHOUSAND));
		ntenthousandSetting = settingsCursor.getString(settingsCursor.getColumnIndexOrThrow(SettingsStore.KEY_NTENTHOUSAND));		
		// Only the exact string "1" checks a box. "0", an empty string or any other value leaves
		// it unchecked. Calling equals on the stored value requires each column to hold a non-null
		// string.
		if(coneSetting.equals("1")){
			coneCheckBox.setChecked(true);
		}else{
			coneCheckBox.setChecked(false);
		}
		if(ctwoSetting.equals("1")){
			ctwoCheckBox.setChecked(true);
		}else{
			ctwoCheckBox.setChecked(false);
		}
		if(cfiveSetting.equals("1")){
			cfiveCheckBox.setChecked(true);
		}else{
			cfiveCheckBox.setChecked(false);
		}
		if(ctenSetting.equals("1")){
			ctenCheckBox.setChecked(true);
		}else{
			ctenCheckBox.setChecked(false);
		}
		if(ctwentySetting.equals("1")){
			ctwentyCheckBox.setChecked(true);
		}else{
			ctwentyCheckBox.setChecked(false);
		}
		if(ctwentyfiveSetting.equals("1")){
			ctwentyfiveCheckBox.setChecked(true);
		}else{
			ctwentyfiveCheckBox.setChecked(false);
		}
		if(cfiftySetting.equals("1")){
			cfiftyCheckBox.setChecked(true);
		}else{
			cfiftyCheckBox.setChecked(false);
		}
		if(noneoneSetting.equals("1")){
			noneoneCheckBox.setChecked(true);
		}else{
			noneoneCheckBox.setChecked(false);
		}
		if(ntwoSetting.equals("1")){
			ntwoCheckBox.setChecked(true);
		}else{
			ntwoCheckBox.setChecked(false);
		}
		if(nfiveSetting.equals("1")){
			nfiveCheckBox.setChecked(true);
		}else{
			nfiveCheckBox.setChecked(false);
		}
		if(ntenSetting.equals("1")){
			ntenCheckBox.setChecked(true);
		}else{
			ntenCheckBox.setChecked(false);
		}
		if(ntwentySetting.equals("1")){
			ntwentyCheckBox.setChecked(true);
		}else{
			ntwentyCheckBox.setChecked(false);
		}
		if(nfiftySetting.equals("1")){
			nfiftyCheckBox.setChecked(true);
		}else{
			nfiftyCheckBox.setChecked(false);
		}
		if(nhundredSetting.equals("1")){
			nhundredCheckBox.setChecked(true);
		}else{
			nhundredCheckBox.setChecked(false);
		}
		if(ntwohundredSetting.equals("1")){
			ntwohundredCheckBox.setChecked(true);
		}else{
			ntwohundredCheckBox.setChecked(false);
		}
		if(nfivehundredSetting.equals("1")){
			nfivehundredCheckBox.setChecked(true);
		}else{
			nfivehundredCheckBox.setChecked(false);
		}
		if(nthousandSetting.equals("1")){
			nthousandCheckBox.setChecked(true);
		}else{
			nthousandCheckBox.setChecked(false);
		}
		if(ntwothousandSetting.equals("1")){
			ntwothousandCheckBox.setChecked(true);
		}else{
			ntwothousandCheckBox.setChecked(false);
		}
		if(nfivethousandSetting.equals("1")){
			nfivethousandCheckBox.setChecked(true);
		}else{
			nfivethousandCheckBox.setChecked(false);
		}
		if(ntenthousandSetting.equals("1")){
			ntenthousandCheckBox.setChecked(true);
		}else{
			ntenthousandCheckBox.setChecked(false);
		}

		// A CheckBox toggles its own state before it calls its click listener, so saveSettings
		// already sees the new isChecked value. The setChecked calls above do not trigger these
		// listeners, because only clicks are handled. Loading the screen therefore writes nothing.
		coneCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	saveSettings();
            }
        });
		ctwoCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	saveSettings();
            }
        });
		cfiveCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	saveSettings();
            }
        });
		ctenCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	saveSettings();
            }
        });
		ctwentyCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	saveSettings();
            }
        });
		ctwentyfiveCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	saveSettings();
            }
        });
		cfiftyCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	saveSettings();
            }
        });
		noneoneCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	saveSettings();
            }
        });
		ntwoCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	saveSettings();
            }
        });
		nfiveCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	saveSettings();
            }
        });
		ntenCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	saveSettings();
            }
        });
		ntwentyCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	saveSettings();
            }
        });
		nfiftyCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	saveSettings();
            }
        });
		nhundredCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	saveSettings();
            }
        });
		ntwohundredCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	saveSettings();
            }
        });
		nfivehundredCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	saveSettings();
            }
        });
		nthousandCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	saveSettings();
            }
        });
		ntwothousandCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	saveSettings();
            }
        });
		nfivethousandCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	saveSettings();
            }
        });
		ntenthousandCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	saveSettings();
            }
        });
	}
	
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Closes the store that onCreate opened. The null check covers a store that was never
        // created.
        if(settingsStore != null){ settingsStore.close(); }
    }
	
}
