/*
 * Walks the classes path end to end. Dashboard class tiles lead to SubjectnewActivity, subject
 * rows to ChaptersnewActivity, and chapter rows to the Pdfctivity landing. From the landing the
 * path goes to an external viewer, or to PdfViewerActivity with its download and cached file. The
 * helpers chain: classTile and pdfLanding each return the intent that their tap started, and the
 * next step launches that intent. Subject and chapter rows come from the Firebase data file that
 * AppTestBase names.
 */
package com.velmetia.sasthracheppuapp;

import android.Manifest;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.velmetia.sasthracheppuapp.Activities.Chapters.ChaptersnewActivity;
import com.velmetia.sasthracheppuapp.Activities.Subjects.SubjectnewActivity;
import com.velmetia.sasthracheppuapp.PdfActivity.Pdfctivity;
import com.velmetia.sasthracheppuapp.PdfActivity.PdfViewerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ClassesTest extends AppTestBase {
    /**
     * Url of the first chapter of subject 501 in the Firebase data; the landing, viewer and
     * download checks all compare against it.
     */
    static final String CHAPTER_URL = "https://app-content.example/pdf/501/1.pdf";

    /**
     * Starts the app, switches the dashboard to the classes tab, taps the tile and returns the
     * intent that the tap started.
     */
    static Intent classTile(int tile) throws Exception {
        DashboardActivityRewamp activity = startApp();
        DashboardTest.select(activity, R.id.action_classes);
        return tap(activity, tile);
    }

    /**
     * A null view works because the list listeners read only the position; returns the intent of
     * the activity the click started.
     */
    static Intent tapRow(ListView list, int position) {
        list.performItemClick(null, position, position);
        return started();
    }

    /**
     * Opens the chapters of subject 501 and taps row 0, giving the Pdfctivity intent with that
     * chapter's url and title.
     */
    static Intent pdfLanding() throws Exception {
        Intent subjects = new Intent(context(), ChaptersnewActivity.class).putExtra("subjectId", "501");
        ChaptersnewActivity chapters = launch(subjects);
        return tapRow(chapters.findViewById(R.id.list), 0);
    }

    @Test
    public void classTilesOpenTheirSubjectsOrToastOffline() throws Exception {
        // Tile i carries classId i + 1: tiles[2], which is class3, sends "3".
        int[] tiles = {R.id.class1, R.id.class2, R.id.class3, R.id.class4, R.id.class5, R.id.class6, R.id.class7};
        DashboardActivityRewamp activity = startApp();
        DashboardTest.select(activity, R.id.action_classes);
        for (int i = 0; i < tiles.length; i++) {
            Intent intent = tap(activity, tiles[i]);
            assertEquals(SubjectnewActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(String.valueOf(i + 1), intent.getStringExtra("classId"));
        }
        goOffline();
        // Offline, the tile starts nothing and shows a toast; a count of exactly 1 also proves the
        // seven online taps showed none.
        assertNull(tap(activity, R.id.class3));
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void subjectsOfAClassOpenTheirChapters() throws Exception {
        SubjectnewActivity activity = launch(classTile(R.id.class5));
        ListView list = activity.findViewById(R.id.list);
        // Class 5 has five subjects, and row 3 is the fourth key in order, 504.
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("Malayalam", list.getAdapter().getItem(0));
        Intent chapters = tapRow(list, 3);
        assertEquals(ChaptersnewActivity.class.getName(), chapters.getComponent().getClassName());
        assertEquals("504", chapters.getStringExtra("subjectId"));
    }

    @Test
    public void chaptersOfASubjectOpenTheirPdf() throws Exception {
        Intent pdf = pdfLanding();
        assertEquals(Pdfctivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals(CHAPTER_URL, pdf.getStringExtra("url"));
        assertTrue(pdf.getStringExtra("title").length() > 0);
    }

    @Test
    public void pdfLandingShowsTitleAndOpensExternallyOrInTheViewer() throws Exception {
        Intent landing = pdfLanding();
        Pdfctivity activity = launch(landing);
        assertEquals(landing.getStringExtra("title"), ((TextView) activity.findViewById(R.id.heading)).getText().toString());
        Intent external = tap(activity, R.id.openIExternal);
        assertEquals(Intent.ACTION_VIEW, external.getAction());
        assertEquals(CHAPTER_URL, external.getDataString());
        // button123 hands the viewer the url as "link", with the same title.
        Intent viewer = tap(activity, R.id.button123);
        assertEquals(PdfViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(CHAPTER_URL, viewer.getStringExtra("link"));
        assertEquals(landing.getStringExtra("title"), viewer.getStringExtra("title"));
    }

    @Test
    public void pdfViewerDownloadsOnceThenShowsTheCachedFile() throws Exception {
        // Granted before launch, so the viewer goes straight to downloading instead of asking for
        // permission as in the last test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent viewer = tap(launch(pdfLanding()), R.id.button123);
        PdfViewerActivity activity = launch(viewer);
        DownloadManager manager = (DownloadManager) context().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(manager).getRequestCount());
        // The expected path is Documents/Sasthracheppu/ plus the md5 hex of the url, so the same
        // url always maps to the same file.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Sasthracheppu/" + md5(CHAPTER_URL));
        // An empty query returns every download, and the viewer's request is the only one.
        Cursor download = manager.query(new DownloadManager.Query());
        assertTrue(download.moveToFirst());
        assertEquals(CHAPTER_URL, download.getString(download.getColumnIndex(DownloadManager.COLUMN_URI)));
        assertEquals(file, new File(Uri.parse(download.getString(download.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))).getPath()));

        long id = download.getLong(download.getColumnIndex(DownloadManager.COLUMN_ID));
        // The test creates the file at the download's target itself, so it exists on disk when the
        // second launch below looks for it.
        file.createNewFile();
        shadowOf(shadowOf(manager).getRequest(id)).setStatus(DownloadManager.STATUS_FAILED);
        // A completion broadcast for another id must leave the progress dialog showing.
        completed(id + 1);
        assertTrue(((ProgressDialog) ShadowDialog.getLatestDialog()).isShowing());
        // Our id finishing as failed closes the dialog and leaves the PDF view empty.
        completed(id);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", ((PDFView) activity.findViewById(R.id.pdfView)).getText().toString());
        shadowOf(shadowOf(manager).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // Marked successful, the same id now puts the file's path on the PDF view.
        completed(id);
        assertEquals(file.getPath(), ((PDFView) activity.findViewById(R.id.pdfView)).getText().toString());

        // A second viewer for the same url finds the file and enqueues nothing, so the request
        // count stays 1.
        PdfViewerActivity again = launch(viewer);
        assertEquals(file.getPath(), ((PDFView) again.findViewById(R.id.pdfView)).getText().toString());
        assertEquals(1, shadowOf(manager).getRequestCount());
    }

    @Test
    public void pdfViewerWithoutStoragePermissionAsksAndDownloadsNothing() throws Exception {
        PdfViewerActivity activity = launch(new Intent(context(), PdfViewerActivity.class).putExtra("link", CHAPTER_URL));
        // Without the grant, the viewer asks for storage permission and enqueues no download.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(0, shadowOf((DownloadManager) context().getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
    }

    /** Sends the broadcast that DownloadManager sends when the download ends. */
    static void completed(long id) {
        context().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * BigInteger.toString(16) drops leading zeros, so a digest that starts with zero bits gives
     * fewer than 32 hex digits. The viewer's file name must come out the same way for the path
     * check to pass.
     */
    static String md5(String text) throws Exception {
        return new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(text.getBytes())).toString(16);
    }
}
