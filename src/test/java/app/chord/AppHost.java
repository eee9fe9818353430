/*
 * Base class for the Robolectric tests. Before each test it starts the local SongServer, points
 * the app at it and launches MainActivity; after each test it stops the server and clears the
 * property. The helpers drive the main looper so posted work and fragment transactions settle, and
 * they read views, list rows and fragments the way the tests assert on them. waitFor alternates
 * looper time with real sleeps so replies from the server thread can arrive, and holdTasks lets a
 * test delay background work until it calls runAll.
 */
package app.chord;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.data.AppUtils;
import app.data.Navigator;
import com.trilema.ciframelodica.R;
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
        // Port 0 lets the server take any free port; the real port is read back from getAddress on
        // the next line.
        server = SongServer.start(0);
        // Set before the activity is built, so anything the app reads during its setup already
        // points at this server.
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        Robolectric.setupContentProvider(PicassoProvider.class);
        // A static flag, reset on every start so each test begins as a first run.
        AppUtils.firstRun = true;
        // setup() takes the activity through create, start and resume, as on a device.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void stopApp() {
        server.stop(0);
        // Cleared so the next test starts without this value, including after a test that overrode
        // it.
        System.clearProperty("app.server");
    }

    /** Runs the main looper until the condition holds, for at most 10 s of replies. */
    protected void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each round gives the main looper 20 ms of simulated time, checks the condition, then
        // sleeps 50 ms of real time so the server thread can answer. The condition is checked only
        // after idling, so even one that is already true costs one round.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /** Holds the app's background tasks from now on, until the test runs them. */
    protected PausedExecutorService holdTasks() {
        PausedExecutorService held = new PausedExecutorService();
        // From here on every AsyncTask is queued in held and runs only when the test runs it, for
        // example with runAll.
        ShadowPausedAsyncTask.overrideExecutor(held);
        return held;
    }

    protected Fragment shown() {
        // Queued commits are applied first, so the lookup sees the fragment that the last
        // navigation chose.
        Navigator.fragmentManager.executePendingTransactions();
        return Navigator.fragmentManager.findFragmentById(R.id.container);
    }

    protected View view(int id) {
        // The looper is drained first so the views reflect any posted updates.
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

    /** Picks a drawer item, as a tap on it does. */
    protected void drawer(int itemId) {
        ((NavigationView) view(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The titles of a list's rows, as its adapter binds them. */
    protected List<String> rows(int listId) {
        List<String> titles = new ArrayList<>();
        RecyclerView list = (RecyclerView) view(listId);
        // Every adapter position is bound, whether on screen or not, so the list has as many
        // titles as getItemCount.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) row(list, i).findViewById(R.id.txtRowTitulo)).getText().toString());
        }
        return titles;
    }

    protected void tapRow(int listId, int position) {
        row((RecyclerView) view(listId), position).performClick();
    }

    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // A fresh holder of view type 0 is made for each position and bound directly. This runs
        // the adapter's bind code, including any click listeners it sets, without a layout pass.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }
}
