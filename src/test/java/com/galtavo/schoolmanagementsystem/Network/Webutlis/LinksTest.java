/*
 * Robolectric tests that pin down what Links does. They cover pulling the id out of YouTube links,
 * turning documents-provider URIs into paths and showing a snackbar. They also cover listing the
 * videos folder, and downloading a video through DownloadManager and encrypting it once the
 * download completes. Extractor answers come from localhost with itag 18, and some are posted to
 * the main looper, so tests idle it before checking. Links.download_material_list is static and
 * shared between calls.
 */
package com.galtavo.schoolmanagementsystem.Network.Webutlis;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtavo.schoolmanagementsystem.Model.VideoModel;

import org.apache.harmony.security.provider.crypto.CryptoProvider;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class LinksTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The folder that create_folder makes and returns and that download_video saves into, under
     * Downloads on Robolectric's simulated storage.
     */
    private final File videoFolder = new File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "School System/Videos");

    /**
     * Runs before every test, so the provider that one test removes is back for the rest;
     * Security.addProvider changes nothing when a provider named Crypto is already installed.
     */
    @Before
    public void registerCryptoProvider() {
        // the platform registered it on the devices this code was written for
        Security.addProvider(new CryptoProvider());
    }

    @Test
    public void getYouTubeIdFindsTheIdOfEachLinkForm() {
        // Each form yields the bare id; the &t=42 here and ?si=share below are not part of it.
        assertEquals("dQw4w9WgXcQ", Links.getYouTubeId("https://www.youtube.com/watch?v=dQw4w9WgXcQ&t=42"));
        assertEquals("dQw4w9WgXcQ", Links.getYouTubeId("https://youtu.be/dQw4w9WgXcQ?si=share"));
        assertEquals("dQw4w9WgXcQ", Links.getYouTubeId("https://www.youtube.com/embed/dQw4w9WgXcQ"));
        assertEquals("dQw4w9WgXcQ", Links.getYouTubeId("https://www.youtube.com/user/school#p/a/u/1/videos/dQw4w9WgXcQ"));
        // A link with no id gives the literal string "error", not null.
        assertEquals("error", Links.getYouTubeId("https://www.example.com/lesson"));
    }

    /** Answers a query with one row whose _data names the URI and selection it was asked. */
    public static class DataProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Columns are whatever projection was asked, and addRow needs one value per column, so
            // a query for more than one column throws IllegalArgumentException.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Every ? becomes selectionArgs[0]; with no selection nothing is appended. Asked for
            // external/video/media with argument 7, the row reads /external/video/media?_id=7.
            String asked = selection == null ? "" : "?" + selection.replace("?", selectionArgs[0]);
            cursor.addRow(new Object[]{uri.getPath() + asked});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * DocumentsContract.isDocumentUri accepts only authorities of providers answering
     * PROVIDER_INTERFACE, so each authority used below is listed with the shadow package manager.
     */
    private static void addDocumentsProvider(String authority) {
        ResolveInfo info = new ResolveInfo();
        info.providerInfo = new ProviderInfo();
        info.providerInfo.authority = authority;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), info);
    }

    @Test
    public void getRealPathOfVideoResolvesEachDocumentsProvider() {
        addDocumentsProvider("com.android.externalstorage.documents");
        addDocumentsProvider("com.android.providers.downloads.documents");
        addDocumentsProvider("com.android.providers.media.documents");
        // Both providers Links queries are DataProvider, so each result below shows the path and
        // selection asked for.
        Robolectric.setupContentProvider(DataProvider.class, "downloads");
        Robolectric.setupContentProvider(DataProvider.class, "media");

        // primary selects the external storage root, and Movies/lesson.mp4 after the colon is
        // appended to it.
        assertEquals(Environment.getExternalStorageDirectory() + "/Movies/lesson.mp4", Links.get_real_path_of_video(context,
                DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:Movies/lesson.mp4")));
        // The numeric id 12 is looked up at public_downloads/12; the answer has no ?, so no
        // selection was sent.
        assertEquals("/public_downloads/12", Links.get_real_path_of_video(context,
                DocumentsContract.buildDocumentUri("com.android.providers.downloads.documents", "12")));
        // recent Android: a downloads document id that is the file's path, or that no number is
        assertEquals("/storage/emulated/0/Download/lesson.mp4", Links.get_real_path_of_video(context,
                DocumentsContract.buildDocumentUri("com.android.providers.downloads.documents", "raw:/storage/emulated/0/Download/lesson.mp4")));
        assertEquals("", Links.get_real_path_of_video(context,
                DocumentsContract.buildDocumentUri("com.android.providers.downloads.documents", "msf:12")));
        // The type before the colon picks the table (video here, images for image:8), and the
        // number fills the _id selection.
        assertEquals("/external/video/media?_id=7", Links.get_real_path_of_video(context,
                DocumentsContract.buildDocumentUri("com.android.providers.media.documents", "video:7")));
        assertEquals("/external/images/media?_id=8", Links.get_real_path_of_video(context,
                DocumentsContract.buildDocumentUri("com.android.providers.media.documents", "image:8")));
        // A plain media URI that is not a document URI gives an empty string, though a provider
        // answers under media.
        assertEquals("", Links.get_real_path_of_video(context, Uri.parse("content://media/external/video/media/7")));
    }

    @Test
    public void snackbarShortShowsTheMessageInTheLayout() {
        RelativeLayout layout = new RelativeLayout(context);
        Links.Snackbar_Short(layout, "Batch saved");
        // Snackbar as shown here adds its TextView last and removes it only after 1500 ms, which
        // this test never lets pass.
        TextView shown = (TextView) layout.getChildAt(layout.getChildCount() - 1);
        assertEquals("Batch saved", shown.getText().toString());
    }

    @Test
    public void findVideosListsNothingWithoutTheVideoFolderWhichCreateFolderMakes() {
        // The list is static, so this stale entry shows findVideos empties it rather than only
        // appending.
        Links.download_material_list.add(new VideoModel("old.mp4", "/old.mp4"));
        Links.findVideos();
        assertTrue(Links.download_material_list.isEmpty());

        assertEquals(videoFolder.getAbsolutePath(), Links.create_folder(context));
        assertTrue(videoFolder.isDirectory());
    }

    @Test
    public void downloadVideoSavesTheStreamEncryptsItOnceDownloadedAndListsIt() throws Exception {
        Links.download_video(context, "https://www.youtube.com/watch?v=dQw4w9WgXcQ");
        // The title checked below is the one YouTubeUriExtractor posts to the main looper; idling
        // runs that post so the request exists.
        shadowOf(Looper.getMainLooper()).idle();

        ShadowDownloadManager downloads = shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        // Saves the itag 18 stream to the title plus .mp4 in the video folder: Video
        // dQw4w9WgXcQ.mp4.
        assertEquals("http://localhost/videoplayback?id=dQw4w9WgXcQ&itag=18", request.getUri().toString());
        assertEquals("Video dQw4w9WgXcQ", request.getTitle());
        File video = new File(videoFolder, "Video dQw4w9WgXcQ.mp4");
        assertEquals(video.getPath(), request.getDestination().getPath());

        // DownloadManager's part: another download completes first; then this file arrives and its
        // completion is broadcast twice (once it has run, the receiver is gone)
        broadcastDownloadComplete(request.getId() + 1);
        // Had the other id's broadcast removed the receiver, this file would never be encrypted
        // and the check below would fail.
        byte[] downloaded = "the lesson's video".getBytes(StandardCharsets.UTF_8);
        Files.write(video.toPath(), downloaded);
        broadcastDownloadComplete(request.getId());
        // Encrypting twice would leave bytes one decryption cannot restore, so the check shows a
        // single encryption.
        broadcastDownloadComplete(request.getId());

        // On the JDK, AES alone means AES/ECB/PKCS5Padding, so this round-trips only if Links used
        // that mode and padding.
        Cipher cipher = Cipher.getInstance("AES");
        // The test rebuilds Links' key, so generateKey must return the same bytes for the same
        // input every call.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Links.generateKey("password"), "AES"));
        assertArrayEquals(downloaded, cipher.doFinal(Files.readAllBytes(video.toPath())));

        Links.findVideos();
        assertEquals(1, Links.download_material_list.size());
        assertEquals(video.getName(), Links.download_material_list.get(0).getName());
        assertEquals(video.getAbsolutePath(), Links.download_material_list.get(0).getPath());
    }

    /**
     * Idles the main looper so registered receivers have run before this returns.
     */
    private void broadcastDownloadComplete(long id) {
        context.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void encryptionLeavesTheVideoAsItWasWhenNoKeyCanBeMade() throws Exception {
        // as on Android 9 and later, where the "Crypto" provider is gone
        Security.removeProvider("Crypto");
        File video = new File(Links.create_folder(context), "lesson.mp4");
        byte[] downloaded = "the lesson's video".getBytes(StandardCharsets.UTF_8);
        Files.write(video.toPath(), downloaded);
        Links.encryption(video.getName());
        // Unchanged bytes, and no exception escaped: without a key the file is left alone.
        assertArrayEquals(downloaded, Files.readAllBytes(video.toPath()));
    }

    @Test
    public void downloadEnqueuesNothingForALinkWithNoVideoIdOrWithoutTheChosenStream() {
        Links.download_video(context, "https://www.example.com/lesson");
        // The extractors here offer only itag 18, so asking for 22 finds no stream.
        Links.YTDownload(context, "https://youtu.be/dQw4w9WgXcQ", 22);
        // Without idling, posted extractor answers would not have run and zero requests would
        // prove nothing.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
    }
}
