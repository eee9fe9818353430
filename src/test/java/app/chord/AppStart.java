/*
 * Starts the app through AppHost, waits until the first home square has a label, then prints each
 * of the five home rows as one line, with the square labels separated by " | ".
 */
package app.chord;

import android.view.ViewGroup;
import android.widget.TextView;

import com.trilema.ciframelodica.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (a runner, not a test): MainActivity under Robolectric against the backend
 * stand-in; prints what the home grid shows. Run with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends AppHost {

    @Test
    public void start() throws Exception {
        // Only the first txtInicioSquare found is checked; a non-empty label is taken to mean the
        // home data has arrived.
        waitFor(() -> !text(R.id.txtInicioSquare).isEmpty());
        System.out.println("home");
        for (int row : new int[]{R.id.layout01, R.id.layout02, R.id.layout03, R.id.layout04, R.id.layout05}) {
            ViewGroup squares = (ViewGroup) view(row);
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < squares.getChildCount(); i++) {
                line.append(i == 0 ? "" : " | ")
                        .append(((TextView) squares.getChildAt(i).findViewById(R.id.txtInicioSquare)).getText());
            }
            System.out.println(line);
        }
    }
}
