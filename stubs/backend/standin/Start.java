// The README's start: the app's host here is Robolectric. Starts the backend stand-in on the port that
// BaseClass's address setting names, then runs AppSession (the launcher activity under Robolectric) through
// JUnitCore on a daemon thread, and ends when it is done.
// Arguments: name email [points to convert in the wallet].
package standin;

import java.nio.file.Path;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public class Start {
    public static void main(String[] args) throws Exception {
        System.setProperty("start.args", String.join("\n", args));
        String address = System.getProperty("earnmoney.backend", "http://127.0.0.1:8089/");
        Backend.start(Integer.parseInt(address.replaceAll(".*:(\\d+)/?$", "$1")), Path.of("stubs/backend/accounts.tsv"));
        Result[] result = new Result[1];
        Thread session = new Thread(() -> result[0] = JUnitCore.runClasses(AppSession.class));
        session.setDaemon(true);
        session.start();
        session.join();
        for (Failure failure : result[0].getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result[0].wasSuccessful() ? 0 : 1);
    }
}
