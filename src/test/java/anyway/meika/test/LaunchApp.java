/*
 * Resolves the package's launch intent as a home-screen tap would and runs that activity through
 * Robolectric's full lifecycle. It then prints the activity's title followed by the grid's items,
 * ten per row.
 */
package anyway.meika.test;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a tap on its icon does and prints its first screen. Not a test: run it with
 * mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("anyway.meika.test");
        // The class comes from the launch intent rather than being named in the code, so the
        // printout follows whatever the manifest declares as launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        AdapterView<?> lessons = (AdapterView<?>) activity.findViewById(R.id.gridView);
        StringBuilder screen = new StringBuilder(activity.getTitle() + "\n");
        for (int i = 0; i < lessons.getCount(); i++) {
            // The check i % 10 == 9 ends a row after the 10th, 20th and later items, so fifty
            // lessons print as five lines.
            screen.append(lessons.getItemAtPosition(i)).append(i % 10 == 9 ? "\n" : " ");
        }
        System.out.print(screen);
    }
}
