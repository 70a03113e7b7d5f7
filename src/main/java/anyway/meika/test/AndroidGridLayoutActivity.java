/*
 * Builds fifty labels, 第1課 to 第50課, and shows them in the grid. A tap stores the tapped position
 * in the static lessonNo and then starts StartScreenActivity. The screens opened afterwards are
 * built only after lessonNo has been set.
 */
package anyway.meika.test;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

/**
 * Grid of the 50 lessons; a tap on one sets lessonNo (0-based) and opens its lesson menu.
 */
public class AndroidGridLayoutActivity extends Activity {
    /**
     * Static, so the value outlives this activity and is shared by every screen. It is not saved
     * in the Bundle, and 0 stands for lesson 1.
     */
    public static int lessonNo = 0;

    GridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);

        String[] lessons = new String[50];
        for (int i = 0; i < lessons.length; i++) {
            // The i + 1 makes labels 1-based: index 0 shows 第1課 and index 49 shows 第50課.
            lessons[i] = "第" + (i + 1) + "課";
        }
        gridView = (GridView) findViewById(R.id.gridView);
        gridView.setAdapter(new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, lessons));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The grid position, such as 2 for 第3課, is stored unchanged, so lessonNo stays
                // 0-based.
                lessonNo = position;
                Intent i = new Intent(getApplicationContext(),
                        StartScreenActivity.class);
                startActivity(i);
            }
        });
    }
}
