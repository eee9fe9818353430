package app.chord;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import app.data.AppUtils;
import app.data.Navigator;
import server.SongServer;

/**
 * The host's part of a run: the backend stand-in on a free 127.0.0.1 port, app.server pointed
 * at it, Picasso's provider, and MainActivity started as a device would.
 */
public abstract class AppHost {

    protected HttpServer server;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void startApp() throws Exception {
        server = SongServer.start(0);
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        Robolectric.setupContentProvider(PicassoProvider.class);
        AppUtils.firstRun = true;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void stopApp() {
        server.stop(0);
        System.clearProperty("app.server");
    }

    /** Runs the main looper until the condition holds, for at most 10 s of replies. */
    protected void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    protected Fragment shown() {
        Navigator.fragmentManager.executePendingTransactions();
        return Navigator.fragmentManager.findFragmentById(com.trilema.ciframelodica.R.id.container);
    }

    protected View view(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(id);
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected void click(int id) {
        view(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
