/*
 * Builds the home screen from three action-bar tabs and a topic list. Selecting a tab swaps a new
 * fragment into R.id.frame. Tapping a topic starts listcharacter with the tapped label. The order
 * the tabs are added in fixes the indexes 0, 1 and 2 that the tests select by.
 */
package pisces.findyourfate.com;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * The home: a tab for each of the horoscope, compatibility and traits screens, shown in the
 * container R.id.frame, and the list of topics, each opening listcharacter.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Puts the action bar into tab mode. The first tab added becomes the selected one, which
        // is why Horoscope shows on start.
        ActionBar actionbar = getSupportActionBar();
        actionbar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        addTab(actionbar, "Horoscope", horoscope.class);
        addTab(actionbar, "Compatibility", compatibility.class);
        addTab(actionbar, "Traits", traits.class);

        // Final so the click listener can read it. A list position maps straight to this array's
        // index because the adapter shows the same array in order.
        final String[] items = getResources().getStringArray(R.array.items);
        ListView list = (ListView) findViewById(R.id.slider_list);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent in = new Intent(MainActivity.this, listcharacter.class);
                in.putExtra("listvalue", items[position]);
                startActivity(in);
            }
        });
    }

    private void addTab(ActionBar actionbar, String title, final Class<? extends Fragment> screen) {
        actionbar.addTab(actionbar.newTab().setText(title).setTabListener(new ActionBar.TabListener() {
            @Override
            public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
                // Each selection makes a new instance from the class name and replaces whatever
                // the frame holds, so a tab's earlier fragment state is not kept.
                ft.replace(R.id.frame, Fragment.instantiate(MainActivity.this, screen.getName()));
            }

            // Nothing to undo on unselect: the next tab's replace already removes this fragment.
            @Override
            public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
            }

            @Override
            public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
            }
        }));
    }
}
