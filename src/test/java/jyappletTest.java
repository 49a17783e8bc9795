/*
 * Tests for jyapplet, driven through Swing. One test runs init on a separate host thread while the
 * test thread polls for each showing JOptionPane, checks its message, fills in its text field and
 * clicks OK on the event thread. The other test runs main and inspects the __main__ module in
 * Jython's system state. The dialog helper rethrows any failure of init, so a broken applet ends
 * the wait instead of spinning until the timeout.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.Test;
import org.python.core.Py;
import org.python.core.PyObject;

public class jyappletTest {

    /** The host creates the applet and calls init(); a user answers its dialogs. */
    @Test(timeout = 60000)
    public void initAsksFirstAndLastNameThenShowsThem() throws Exception {
        // init runs off the test thread because its dialogs block until someone answers them; the
        // FutureTask keeps any exception for dialog and host.get.
        FutureTask<Void> host = new FutureTask<Void>(() -> { new jyapplet().init(); return null; });
        new Thread(host, "applet host").start();
        answer(host, "Enter your first name", "Ada");
        answer(host, "Enter your last name", "Lovelace");
        JOptionPane shown = dialog(host);
        assertEquals("Your name is Ada Lovelace", shown.getMessage());
        assertEquals(JOptionPane.INFORMATION_MESSAGE, shown.getMessageType());
        assertEquals("title", ((JDialog) SwingUtilities.getWindowAncestor(shown)).getTitle());
        // Passing null skips typing, since the message dialog has no field. After OK, init can
        // return, and get confirms it finished without error.
        press(shown, null);
        host.get(10, TimeUnit.SECONDS);
    }

    /** The module's main runs its body, which imports javax.swing and defines the class. */
    @Test(timeout = 60000)
    public void mainRunsTheModuleBody() throws Exception {
        // The assertions read the module back from Py's system state under the name __main__, so
        // they rely on main registering it there.
        jyapplet.main(new String[0]);
        PyObject module = Py.getSystemState().modules.__finditem__("__main__");
        assertEquals("javax.swing", module.__getattr__("swing").__getattr__("__name__").toString());
        PyObject cls = module.__getattr__("jyapplet");
        assertEquals("jyapplet", cls.__getattr__("__name__").toString());
        assertSame(javax.swing.JApplet.class,
                cls.__getattr__("__bases__").__getitem__(0).__tojava__(Class.class));
        assertNotNull(cls.__findattr__("init"));
    }

    private static void answer(FutureTask<Void> host, String prompt, String text) throws Exception {
        JOptionPane asking = dialog(host);
        assertEquals(prompt, asking.getMessage());
        press(asking, text);
    }

    /** Types the text, if any, into the dialog's field and presses its OK button, on the event thread. */
    private static void press(JOptionPane pane, String text) throws Exception {
        // The OK button is matched by the look and feel's label rather than by position, because
        // the input dialog also holds a Cancel button.
        String ok = UIManager.getString("OptionPane.okButtonText");
        SwingUtilities.invokeAndWait(() -> {
            // The first text field found is taken as the input, because the predicate accepts any
            // field.
            if (text != null) find(pane, JTextField.class, field -> true).setText(text);
            find(pane, JButton.class, button -> ok.equals(button.getText())).doClick();
        });
    }

    /** Waits for the applet's next option dialog, or for its init to fail. */
    private static JOptionPane dialog(FutureTask<Void> host) throws Exception {
        while (true) {
            // On a finished task, get rethrows init's failure as an ExecutionException. If init
            // returned normally, polling continues until the test timeout.
            if (host.isDone()) host.get();
            for (Window window : Window.getWindows()) {
                // Hidden windows are skipped because a disposed dialog can stay in getWindows;
                // without this check, an already answered dialog would be found again.
                JOptionPane pane = window.isShowing() ? find(window, JOptionPane.class, p -> true) : null;
                if (pane != null) return pane;
            }
            Thread.sleep(50);
        }
    }

    private static <T> T find(Container container, Class<T> type, Predicate<T> test) {
        for (Component child : container.getComponents()) {
            // The search is depth-first and returns the first match in component order, or null if
            // there is none.
            if (type.isInstance(child) && test.test(type.cast(child))) return type.cast(child);
            if (child instanceof Container) {
                T found = find((Container) child, type, test);
                if (found != null) return found;
            }
        }
        return null;
    }
}
