// Part of the README's start (see Start): opens the manifest's launcher activity under Robolectric, signs in
// through LandingPage as a user types, shows home, optionally converts points in the wallet, and prints what
// each screen shows, with a PNG screenshot of home in target/.
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import com.example.peyaaramithu.earnmoney.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppSession {
    Application app;
    String[] args = System.getProperty("start.args").split("\n", -1);

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Activity home = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Activity landing = open(next(home));
        ((TextView) landing.findViewById(R.id.landing_name)).setText(args[0]);
        ((TextView) landing.findViewById(R.id.landing_email)).setText(args[1]);
        landing.findViewById(R.id.landing_signin).performClick();
        home = open(next(landing));
        idleFor(home, R.id.wallet_btnpoints);
        show("Home", home);
        screenshot(home, "target/home.png");
        if (args.length > 2 && !args[2].isEmpty()) {
            home.findViewById(R.id.btngift).performClick();
            Activity wallet = open(next(home));
            idleFor(wallet, R.id.wallet_userpoints);
            show("Wallet", wallet);
            ((TextView) wallet.findViewById(R.id.groups)).setText(args[2]);
            wallet.findViewById(R.id.group_divider).performClick();
            Intent after = null;
            for (int i = 0; i < 1000 && after == null; i++) {
                idle();
                after = shadowOf(app).getNextStartedActivity();
            }
            if (after == null) {
                System.out.println("== The app refused converting " + args[2] + " points");
                System.out.println("  " + ((TextView) wallet.findViewById(R.id.groups)).getError());
                System.out.println("  " + ShadowToast.getTextOfLatestToast());
                return;
            }
            home = open(after);
            idleFor(home, R.id.wallet_btnpoints);
            show("Home after converting " + args[2] + " points", home);
        }
    }

    Activity open(Intent intent) {
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    Intent next(Activity activity) {
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    // Waits, 10 s at most, until the server's reply has filled the view (its text no longer the layout's)
    void idleFor(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        CharSequence before = view.getText();
        for (int i = 0; i < 1000 && view.getText().toString().equals(before.toString()); i++) {
            idle();
        }
    }

    void show(String title, Activity activity) {
        System.out.println("== " + title + " (" + activity.getClass().getSimpleName() + ")");
        print(activity.getWindow().getDecorView());
    }

    void print(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    void screenshot(Activity activity, String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot: " + file);
    }
}
