/*
 * Robolectric tests that run MainActivity and MyPreferences through their real lifecycle and check
 * their views, action bar, menu, toasts and what survives in the shared preferences file. Each
 * helper builds a fresh activity, so a second preferences() call reads whatever an earlier
 * instance saved; that is how persistence is checked. Buttons are pressed by their position among
 * the layout root's children, so the tests depend on child order in the layouts. The defaults test
 * expects each test to start with an empty preferences file.
 */
package com.sybedor.mysharedpreferences;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

@RunWith(RobolectricTestRunner.class)
public class MySharedPreferencesTest {

    /**
     * Takes the first child of android.R.id.content, which is the inflated layout root, and clicks
     * its child at index. The index counts every child view, not only buttons, so adding or
     * reordering views in a layout shifts every index used below.
     */
    private static void click(Activity activity, int index) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(index).performClick();
    }

    /**
     * setup() drives the activity through create, start and resume, so any restore code in
     * onCreate has already run when get() returns.
     */
    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static MyPreferences preferences() {
        return Robolectric.buildActivity(MyPreferences.class).setup().get();
    }

    private static TextView message(Activity activity) {
        return (TextView) activity.findViewById(R.id.message);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void assertVisibility(int visibility, Activity activity) {
        for (int id : new int[]{R.id.logo, R.id.welcome, R.id.giveInformation}) {
            assertEquals(visibility, activity.findViewById(id).getVisibility());
        }
    }

    @Test
    public void startShowsViewsLogoAndMenu() {
        MainActivity activity = main();
        assertVisibility(View.VISIBLE, activity);
        // Masking with both flags ignores any other display options the activity sets, while still
        // requiring both flags to be on.
        int logo = ActionBar.DISPLAY_USE_LOGO | ActionBar.DISPLAY_SHOW_HOME;
        assertEquals(logo, activity.getSupportActionBar().getDisplayOptions() & logo);
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        // Four entries, matching the four menu ids exercised in menuItemsToastOnBothScreens.
        assertEquals(4, menu.size());
    }

    @Test
    public void informationHidesViewsAndShowsText() {
        MainActivity activity = main();
        click(activity, 3);
        assertVisibility(View.INVISIBLE, activity);
        assertEquals(activity.getString(R.string.text_info), text(activity, R.id.information));
    }

    @Test
    public void preferencesButtonShowsViewsAndStartsMyPreferences() {
        MainActivity activity = main();
        click(activity, 3);
        // Child 4 must undo what child 3 did: the three views are visible again, the information
        // text is empty, and a MyPreferences start is queued.
        click(activity, 4);
        assertVisibility(View.VISIBLE, activity);
        assertEquals("", text(activity, R.id.information));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyPreferences.class.getName(), next.getComponent().getClassName());
        // Launches the queued intent, so the test fails if MyPreferences cannot start with it.
        Robolectric.buildActivity(MyPreferences.class, next).setup();
    }

    @Test
    public void menuItemsToastOnBothScreens() {
        int[] items = {R.id.action_settings, R.id.id_search, R.id.id_contact_us, R.id.id_about_us};
        String[] toasts = {"Sorry, there is no any option for setting!!!",
                "Sorry, there is no any option for search!!!",
                "If you want to cantact me, please write email to developer@mail.example!!!",
                "I am Junior Android Developer!!!"};
        // Both screens must accept the same four ids, return true and show identical toast text.
        for (Activity screen : new Activity[]{main(), preferences()}) {
            for (int index = 0; index < items.length; index++) {
                assertTrue(screen.onOptionsItemSelected(new RoboMenuItem(items[index])));
                assertEquals(toasts[index], getTextOfLatestToast());
            }
        }
    }

    @Test
    public void restoreShowsSavedMessageSizeAndColour() {
        MyPreferences activity = preferences();
        // Writes straight to the file named by the string resources and commits synchronously, so
        // the fresh instance built next restores these values.
        activity.getSharedPreferences(activity.getString(R.string.PREF_FILE), Activity.MODE_PRIVATE).edit()
                .putString(activity.getString(R.string.TEXT_INFO), "Hello")
                .putFloat(activity.getString(R.string.FONT_SIZE), 40)
                .putString(activity.getString(R.string.FONT_COLOR), "GREEN").commit();
        MyPreferences restored = preferences();
        assertEquals("Hello", text(restored, R.id.message));
        // The stored float 40 must appear both as the text size and as the seek bar progress, so
        // one number drives both.
        assertEquals(40f, message(restored).getTextSize(), 0);
        assertEquals(Color.parseColor("#03FF20"), message(restored).getCurrentTextColor());
        assertEquals(40, ((SeekBar) restored.findViewById(R.id.seekBar_preferences)).getProgress());
    }

    @Test
    public void seekBarResizesMessageAndKeepsSizeAtStop() {
        MyPreferences activity = preferences();
        SeekBar seekBar = (SeekBar) activity.findViewById(R.id.seekBar_preferences);
        // The listener comes from the shadow because SeekBar has no public getter. Start and stop
        // are called by hand because setProgress only triggers onProgressChanged.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(seekBar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(seekBar);
        assertEquals("Changing text size is started", getTextOfLatestToast());
        seekBar.setProgress(60);
        assertEquals(60f, message(activity).getTextSize(), 0);
        listener.onStopTrackingTouch(seekBar);
        assertEquals("Changing text size is finished", getTextOfLatestToast());
        // Child 5 acts as save here: a new instance shows the size of 60.
        click(activity, 5);
        assertEquals(60f, message(preferences()).getTextSize(), 0);
    }

    @Test
    public void colourButtonsColourMessageAndKeepColour() {
        MyPreferences activity = preferences();
        String[] colours = {"#FC0116", "#03FF20", "#0810F5"};
        for (int index = 0; index < colours.length; index++) {
            // Children 2, 3 and 4 apply the three colours in array order. The last one, #0810F5,
            // is the colour that must survive the save.
            click(activity, 2 + index);
            assertEquals(Color.parseColor(colours[index]), message(activity).getCurrentTextColor());
        }
        click(activity, 5);
        assertEquals(Color.parseColor("#0810F5"), message(preferences()).getCurrentTextColor());
    }

    @Test
    public void saveWritesMessage() {
        MyPreferences activity = preferences();
        message(activity).setText("Saved text");
        click(activity, 5);
        assertEquals("Saved text", text(preferences(), R.id.message));
    }

    @Test
    public void clearEmptiesFile() {
        MyPreferences activity = preferences();
        message(activity).setText("Saved text");
        click(activity, 5);
        // Child 6 clears the file after the save, so the next instance falls back to empty text.
        click(activity, 6);
        assertEquals("", text(preferences(), R.id.message));
    }

    @Test
    public void emptyFileDefaultsAndUnknownIdsChangeNothing() {
        MyPreferences empty = preferences();
        assertEquals("", text(empty, R.id.message));
        // With nothing stored, the size defaults to 25 and the seek bar progress to 0.
        assertEquals(25f, message(empty).getTextSize(), 0);
        assertEquals(0, ((SeekBar) empty.findViewById(R.id.seekBar_preferences)).getProgress());
        int colour = message(empty).getCurrentTextColor();
        // Passing the message view, whose id matches no colour button, must leave the colour
        // unchanged.
        empty.changeColor(message(empty));
        assertEquals(colour, message(empty).getCurrentTextColor());
        // An id that is not a menu item must return false so the event is not consumed.
        assertFalse(main().onOptionsItemSelected(new RoboMenuItem(R.id.logo)));
    }
}
