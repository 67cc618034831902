/*
 * Holds the static helpers the page tests share. noNetworkForGlide swaps Glide's loader for
 * GlideUrl so every remote image load fails at once, and tests call it before building any
 * activity. idle drains the Robolectric main looper, and waitFor and touch both call it. drag is
 * built from touch, hasText searches a view tree, and toast and clipboard read back what the app
 * showed or copied.
 */
package tai.mengzhu.circle;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ClipboardUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.util.function.BooleanSupplier;

/** Shared test helpers: no picture host is ever called, main looper idling, touches, clipboard. */
public final class Local {
    /** Glide's URL loads fail at once instead of going to the hosts named in the code. */
    public static void noNetworkForGlide(Context context) {
        // replace drops the GlideUrl-to-InputStream loaders already registered on this context's
        // Glide and installs this factory in their place.
        Glide.get(context).getRegistry().replace(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory factory) {
                return new ModelLoader<GlideUrl, InputStream>() {
                    // The URL itself serves as the load key, as with a real URL load.
                    public LoadData<InputStream> buildLoadData(GlideUrl url, int w, int h, Options options) {
                        return new LoadData<>(url, new DataFetcher<InputStream>() {
                            public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
                                // Reports the failure synchronously inside loadData, so no request
                                // ever opens a connection or waits on a socket.
                                callback.onLoadFailed(new IOException("no network in tests"));
                            }

                            public void cleanup() {
                            }

                            public void cancel() {
                            }

                            public Class<InputStream> getDataClass() {
                                return InputStream.class;
                            }

                            public DataSource getDataSource() {
                                // Reports the same remote source that a real URL fetch would.
                                return DataSource.REMOTE;
                            }
                        });
                    }

                    public boolean handles(GlideUrl url) {
                        // Accepts every URL, so no GlideUrl load can escape to another loader.
                        return true;
                    }
                };
            }

            public void teardown() {
            }
        });
    }

    /**
     * Runs the tasks due on the main looper, including tasks they post in turn; it does not wait
     * for background threads.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (background work posts back to it). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Sets a 15-second wall-clock deadline. The loop drains the main looper, checks the
        // condition, and sleeps 20 ms so background threads can post their results before the next
        // pass.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }

    public static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Both down time and event time are now and the meta state is 0; x and y are relative to
        // the given view.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event goes back to the pool right after dispatch, so the view must not keep a
        // reference to it.
        event.recycle();
        idle();
    }

    public static void drag(View view, float x0, float y0, float x1, float y1) {
        touch(view, MotionEvent.ACTION_DOWN, x0, y0);
        // Moves in four equal steps. For a drag from (0,0) to (100,40), the moves land at (25,10),
        // (50,20), (75,30) and (100,40), the last matching the UP point.
        for (int i = 1; i <= 4; i++) {
            touch(view, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 4, y0 + (y1 - y0) * i / 4);
        }
        touch(view, MotionEvent.ACTION_UP, x1, y1);
    }

    public static boolean hasText(View view, String text) {
        // contentEquals compares the CharSequence by content, so styled or spanned text still
        // matches a plain string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Text of the latest toast: Toast.makeText's, or the message view of ToastUtils' own toast. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // If the latest toast was made with text, the shadow returns that text. No toast at all
        // also ends here and returns null. Otherwise the toast carries its own view, and its text
        // is read from the android.R.id.message TextView.
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    public static String clipboard() {
        return ClipboardUtils.getText().toString();
    }
}
