package tai.mengzhu.circle.colour;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static tai.mengzhu.circle.Local.waitFor;

import android.content.Intent;

import com.bumptech.glide.Glide;
import com.misecai.tk.ioc.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;
import tai.mengzhu.circle.Local;
import tai.mengzhu.circle.App;
import tai.mengzhu.circle.activty.ImgDetailActivity;

/** ImgDetailActivity's download button against a local MockWebServer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownloadTest {
    /**
     * A small fixed body; the saved file must match it byte for byte.
     */
    private static final byte[] PICTURE = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4, 5};
    private final MockWebServer server = new MockWebServer();
    private File dir;

    @Before
    public void setUp() throws Exception {
        Local.noNetworkForGlide(RuntimeEnvironment.getApplication());
        // Port 0 lets the system choose a free port, and server.url builds URLs on it.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // The file counts asserted below rely on this folder holding nothing from earlier
        // downloads.
        dir = new File(App.getInstance().getSavePath());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        Glide.tearDown();
    }

    private void download(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImgDetailActivity.class).putExtra("url", url);
        ImgDetailActivity activity = Robolectric.buildActivity(ImgDetailActivity.class, intent).setup().get();
        activity.findViewById(R.id.download).performClick();
    }

    @Test
    public void downloadSavesThePictureIntoTheSaveFolder() throws Exception {
        server.enqueue(new MockResponse().setBody(new Buffer().write(PICTURE)));
        download(server.url("/ok.png").toString());
        // loading dialog, then the tip that tells where the picture went
        waitFor(() -> ShadowDialog.getShownDialogs().size() == 2);
        File[] saved = dir.listFiles();
        assertEquals(1, saved.length);
        assertArrayEquals(PICTURE, Files.readAllBytes(saved[0].toPath()));
    }

    @Test
    public void serverErrorAndRefusedConnectionReportFailure() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404).setBody("not found"));
        download(server.url("/missing.png").toString());
        waitFor(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        // The error response must leave no file behind, not even a partial one.
        assertEquals(0, dir.listFiles().length);

        // Clears the first failure toast so the second wait can only succeed on a new one.
        ShadowToast.reset();
        int closedPort;
        // Binding and then closing a socket yields a local port with nothing listening on it, so
        // the download below gets a refused connection.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            closedPort = socket.getLocalPort();
        }
        download("http://127.0.0.1:" + closedPort + "/ok.png");
        waitFor(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, dir.listFiles().length);
    }
}
