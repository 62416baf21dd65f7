/*
 * Robolectric tests of the screens reached from the home tiles: the dictionary menu, the in-app
 * web page, the useful links list and the about menu. fromHome starts the app, taps one tile and
 * launches the intent that tap started, so each test begins on the target screen as if navigated
 * there. Tests then tap entries and check either the started intent's extras or the title, text or
 * URL the launched page shows.
 */
package com.velmetia.sasthracheppuapp;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PagesTest extends AppTestBase {

    static Activity fromHome(int tile) throws Exception {
        return launch(tap(startApp(), tile));
    }

    @Test
    public void dictionaryEntriesOpenTheirPagesOrToastOffline() throws Exception {
        Activity dictionary = fromHome(R.id.dictionary);
        // d0 is the only entry with its own title; every other entry shares the title Dictionary.
        Intent olam = tap(dictionary, R.id.d0);
        assertEquals(TextbookmenuActivity.class.getName(), olam.getComponent().getClassName());
        assertEquals("https://olam.in/", olam.getStringExtra("url"));
        assertEquals("Olam Dictionary", olam.getStringExtra("title"));
        int[] entries = {R.id.d1, R.id.d11, R.id.d2, R.id.d21, R.id.d3, R.id.d31, R.id.d4, R.id.d41, R.id.d5, R.id.d51, R.id.d6, R.id.d61};
        // Entry i's URL ends with languages[i], a source and target pair; e.g. d1 ends with
        // sl=en&tl=ml and d11 with the reverse pair.
        String[] languages = {"sl=en&tl=ml", "sl=ml&tl=en", "sl=ml&tl=hi", "sl=hi&tl=ml", "sl=ml&tl=ur", "sl=ur&tl=ml",
                "sl=ml&tl=ta", "sl=ta&tl=ml", "sl=ml&tl=kn", "sl=kn&tl=ml", "sl=ml&tl=ar", "sl=ar&tl=ml"};
        for (int i = 0; i < entries.length; i++) {
            Intent intent = tap(dictionary, entries[i]);
            assertEquals(TextbookmenuActivity.class.getName(), intent.getComponent().getClassName());
            assertTrue(intent.getStringExtra("url").endsWith(languages[i]));
            assertEquals("Dictionary", intent.getStringExtra("title"));
        }
        // Network is cut after the menu is open, so the entry then starts nothing and shows one
        // toast.
        goOffline();
        assertNull(tap(dictionary, R.id.d4));
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void webPageShowsTitleAndLoadsTheUrl() throws Exception {
        // Chains two launches: the dictionary screen, then the web page its d0 entry opened.
        Activity page = launch(tap(fromHome(R.id.dictionary), R.id.d0));
        assertEquals("Olam Dictionary", ((TextView) page.findViewById(R.id.title)).getText().toString());
        // The WebView shadow records the last URL loaded, which must match the url extra the entry
        // passed.
        assertEquals("https://olam.in/", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void usefulLinksListsTheLinksAndOpensTheTappedOne() throws Exception {
        Activity links = fromHome(R.id.links);
        RecyclerView list = links.findViewById(R.id.paper_recyclerview);
        // Five rows come from the data read; each row's item view is itself the TextView holding
        // the link name.
        assertEquals(5, list.getAdapter().getItemCount());
        TextView first = (TextView) list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Samagra - KITE Kerala", first.getText().toString());
        // A row opens the link with ACTION_VIEW rather than through the in-app web page.
        first.performClick();
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://samagra.kite.kerala.gov.in/", intent.getDataString());
    }

    @Test
    public void usefulLinksToastsWhenTheReadIsCancelled() throws Exception {
        // Points the data read at stubs/data/missing.json; the read is expected to be cancelled,
        // and the screen answers with this toast.
        System.setProperty("firebase.data", "stubs/data/missing.json");
        fromHome(R.id.links);
        assertEquals("Opsss..Cant fetch Data..Try Again Later..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutMenuOpensTheThreePagesAndTheTeam() throws Exception {
        Activity about = fromHome(R.id.about);
        int[] entries = {R.id.aboutApp, R.id.aboutTech, R.id.aboutTeam};
        // Parallel arrays: entry i opens a page whose titles view shows titles[i] and whose
        // content shows string resource texts[i].
        String[] titles = {"About Sasthracheppu", "About TECH", "TECH EXECUTIVE COMMITTEE"};
        int[] texts = {R.string.about1, R.string.about2, R.string.about3};
        for (int i = 0; i < entries.length; i++) {
            Activity page = launch(tap(about, entries[i]));
            assertEquals(titles[i], ((TextView) page.findViewById(R.id.titles)).getText().toString());
            assertEquals(page.getString(texts[i]), ((TextView) page.findViewById(R.id.content)).getText().toString());
        }
        // The team entry opens its own activity instead of the shared text page.
        assertEquals(TechTeamNewActivity.class.getName(), launch(tap(about, R.id.techTeam)).getClass().getName());
    }
}
