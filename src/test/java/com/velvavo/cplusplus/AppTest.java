/*
 * Drives the app's screens under Robolectric and checks how they lead into one another. The splash
 * screen leads home, and the home buttons open ShowAllList with a "type" extra. List rows open
 * AllView with "type" and "prgno" extras, and AllView shows, colours and shares an asset file's
 * text. Every test builds its activity through open, then reads the intent that activity started
 * from the shadow application, so results come from recorded intents and view contents. Expected
 * texts are read from the app's own assets, so the checks follow whatever those files contain.
 */
package com.velvavo.cplusplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Prefix of the store page address, used both for the web fallback link and inside the shared
     * text, always followed by a package id.
     */
    private static final String STORE = "http://play.google.com/store/apps/details?id=";
    /**
     * One application instance serves the asset reads and every shadow lookup in these tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setup drives the activity through its create and resume steps, and visible attaches its
     * window so that clicks and findViewById act on real views.
     */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    private Intent typed(String type) {
        return new Intent().putExtra("type", type);
    }

    /**
     * prgno travels as a string, so AllView receives "2", not the number 2.
     */
    private Intent entry(String type, String number) {
        return typed(type).putExtra("prgno", number);
    }

    /**
     * Takes the oldest recorded started intent off the shadow's queue, or null when none is left,
     * so each call consumes one intent.
     */
    private Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Lines come back without their terminators; a missing asset throws IOException, which fails
     * the test.
     */
    private List<String> lines(String asset) throws IOException {
        List<String> lines = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(app.getAssets().open(asset)))) {
            for (String line; (line = in.readLine()) != null; ) {
                lines.add(line);
            }
        }
        return lines;
    }

    /** An entry's file as AllView shows it: each line with its newline, then two blank lines. */
    private String shown(String asset) throws IOException {
        // For lines "a" and "b" this gives "a\nb\n\n\n".
        return String.join("\n", lines(asset)) + "\n\n\n";
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    private String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void splashOpensHomeOnTouchAndCloses() throws Exception {
        Bootscreen splash = open(Bootscreen.class, new Intent());
        splash.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Intent home = null;
        // The splash screen starts home from another thread, so this polls up to 100 times at 20
        // ms each, about two seconds; if nothing arrives, home stays null and the later
        // getComponent call fails.
        for (int tries = 0; tries < 100 && (home = started()) == null; tries++) {
            Thread.sleep(20);
        }
        // Waits up to two seconds for each thread declared inside Bootscreen, so that its work is
        // over before isFinishing is checked.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getEnclosingClass() == Bootscreen.class) {
                thread.join(2000);
            }
        }
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeButtonsOpenEachList() {
        MainActivity home = open(MainActivity.class, new Intent());
        // buttons and types are parallel arrays: the button at index i must open the list with
        // types[i].
        int[] buttons = {R.id.img_prg, R.id.img_theory, R.id.img_iq};
        String[] types = {"prg", "tutorial", "iq"};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            // Reading the intent right after each click keeps one button's intent from being
            // checked against the next button's type.
            Intent list = started();
            assertEquals(ShowAllList.class.getName(), list.getComponent().getClassName());
            assertEquals(types[i], list.getStringExtra("type"));
        }
    }

    @Test
    public void moreAppsOpensMarketElseWebPage() {
        MainActivity home = open(MainActivity.class, new Intent());
        home.findViewById(R.id.img_moreApp).performClick();
        // Without activity checks, the shadow records the market intent even though nothing can
        // handle it.
        assertEquals("market://details?id=com.velvavo.group.ctutorial", started().getDataString());

        String web = STORE + "com.velvavo.group.ctutorial";
        // This registers a handler for the web address only, and checkActivities(true) makes
        // starting an unhandled intent throw, so the second click is expected to fall back to the
        // web page.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(app).checkActivities(true);
        home.findViewById(R.id.img_moreApp).performClick();
        assertEquals(web, started().getDataString());
    }

    @Test
    public void listShowsFileTitlesAndOpensTappedEntry() throws IOException {
        ShowAllList list = open(ShowAllList.class, typed("tutorial"));
        assertEquals("Tutorials List", text(list, R.id.textview_title));
        ListView rows = list.findViewById(R.id.Lv_list);
        List<String> titles = lines("tutorials/tutorialslist.txt");
        assertEquals(titles.size(), rows.getCount());
        for (int i = 0; i < titles.size(); i++) {
            // A null convertView makes the adapter build each row afresh.
            assertEquals(titles.get(i), ((TextView) rows.getAdapter().getView(i, null, rows)).getText());
        }
        // Row positions start at 0 while entry numbers start at 1, so position 2 opens entry "3".
        shadowOf(rows).performItemClick(2);
        Intent entry = started();
        assertEquals(AllView.class.getName(), entry.getComponent().getClassName());
        assertEquals("3", entry.getStringExtra("prgno"));
        assertEquals("tutorial", entry.getStringExtra("type"));
    }

    @Test
    public void entryShowsFileLinesOnBlueForProgramsAndBackCloses() throws IOException {
        AllView program = open(AllView.class, entry("prg", "2"));
        assertEquals(shown("programs/2.txt"), text(program, R.id.tvprogram));
        // Program entries are shown on a blue background, while the tutorial below has no
        // background at all.
        assertEquals(Color.BLUE, ((ColorDrawable) program.findViewById(R.id.scrollView1).getBackground()).getColor());
        program.findViewById(R.id.imageview_back).performClick();
        assertTrue(program.isFinishing());

        AllView tutorial = open(AllView.class, entry("tutorial", "1"));
        assertEquals(shown("tutorials/1.txt"), text(tutorial, R.id.tvprogram));
        assertNull(tutorial.findViewById(R.id.scrollView1).getBackground());
        // Clicking back on the first screen must not close this separate instance.
        assertFalse(tutorial.isFinishing());
    }

    @Test
    public void shareSendsShownTextAndStoreLink() {
        AllView question = open(AllView.class, entry("iq", "3"));
        question.findViewById(R.id.imgShare).performClick();
        Intent share = started();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Shared text is the shown text, a newline, the visit line, a newline, then the store
        // prefix with the app's package id.
        assertEquals(text(question, R.id.tvprogram) + "\nFor More Tutorials Visit:\n" + STORE + "com.velvavo.cplusplus",
                share.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(text(question, R.id.tvprogram).startsWith("Q: What is the difference between new and malloc?"));
    }

    @Test
    public void bannersLoadAndInterstitialShowsOnceLoaded() {
        MainActivity home = open(MainActivity.class, new Intent());
        AllView entry = open(AllView.class, entry("iq", "1"));
        // Runs the tasks queued on the main looper, including the interstitial's posted load;
        // AdView.loadAd sets each banner's text to "Ad", and one toast is expected across both
        // screens.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ad", text(home, R.id.adViewHome));
        assertEquals("Ad", text(entry, R.id.adView));
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
