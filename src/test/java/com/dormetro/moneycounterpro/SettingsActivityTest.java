/*
 * Drives the launcher activity under Robolectric and checks that its twenty check boxes all start
 * checked. It also checks that clicking the nonecheck box saves every box to Settings row 1 and
 * sets an OK result. The second test launches a fresh activity after saving, to show that the
 * stored row is read back.
 */
package com.dormetro.moneycounterpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /** Starts the activity that the package manager gives as the package's launch intent. */
    private static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when no launcher entry exists, and the next line
        // then fails with a NullPointerException rather than an assertion.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> started =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(started, intent).setup().get();
    }

    private static ViewGroup boxes(Activity activity) {
        // The boxes are reached through the parent of conecheck, so both tests expect all twenty
        // to be its direct children.
        return (ViewGroup) activity.findViewById(R.id.conecheck).getParent();
    }

    @Test
    public void launcherStartsSettingsWithAllBoxesOn() throws Exception {
        Activity activity = launch();
        assertTrue(activity instanceof SettingsActivity);
        ViewGroup boxes = boxes(activity);
        assertEquals(20, boxes.getChildCount());
        for (int i = 0; i < 20; i++) {
            CheckBox box = (CheckBox) boxes.getChildAt(i);
            assertTrue(box.getText().length() > 0);
            assertTrue(box.isChecked());
        }
    }

    @Test
    public void clickSavesEveryBoxAndIsShownAgain() throws Exception {
        Activity activity = launch();
        activity.findViewById(R.id.nonecheck).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String[] expected = StoreTest.repeat("1");
        // Every column is expected to be "1" except the one named by KEY_NONEONE, which the click
        // turns off; indexOf gives -1 if that key is not in SETTINGS_COLUMNS, and the assignment
        // then throws.
        expected[java.util.Arrays.asList(StoreTest.SETTINGS_COLUMNS).indexOf(SettingsStore.KEY_NONEONE)] = "0";
        SettingsStore store = new SettingsStore(activity).open();
        StoreTest.assertRow(store.querySettings(1), "", expected);
        store.close();

        // A separate second launch reads the saved row, so only the nonecheck box should come up
        // unchecked.
        ViewGroup boxes = boxes(launch());
        for (int i = 0; i < 20; i++) {
            CheckBox box = (CheckBox) boxes.getChildAt(i);
            assertEquals(box.getId() != R.id.nonecheck, box.isChecked());
        }
    }
}
