/*
 * Entry activity. onCreate hands its fragment manager to Navigator and restores the saved user
 * before any screen can navigate, then wires the drawer and shows HomeFragment. Drawer picks go
 * through Navigator.openSection, which needs that fragment manager to be set first.
 */
package app.chord;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.trilema.ciframelodica.R;

import app.data.AppUtils;
import app.data.Navigator;
import app.data.PrefsHelper;

/**
 * The start: a drawer of sections over the screen container, home first.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private DrawerLayout drawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Navigator.fragmentManager = getSupportFragmentManager();
        // Restores the user saved by PrefsHelper, so a login survives restarts.
        AppUtils.currentUser = PrefsHelper.loadUser(getApplicationContext());

        drawer = findViewById(R.id.drawer_layout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.drawer_open, R.string.drawer_close);
        drawer.addDrawerListener(toggle);
        // Makes the toolbar icon match the drawer's current state.
        toggle.syncState();
        ((NavigationView) findViewById(R.id.nav_view)).setNavigationItemSelectedListener(this);

        // On recreation the fragment manager restores the shown screens itself; adding
        // HomeFragment again would stack a duplicate.
        if (savedInstanceState == null) {
            // Added without a back stack entry, so Navigator's home choice pops back down to it.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new HomeFragment()).commit();
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Navigator.openSection(item.getItemId(), getApplicationContext());
        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the tapped item as selected.
        return true;
    }
}
