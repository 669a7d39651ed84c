/*
 * Runs one headless MicroEmulator instance of MFMIDlet and shares it with every test through the
 * static midlet field. Only the first start() launches the emulator; later calls reset the game in
 * place. Input goes in by reflection: key() calls the current canvas's keyPressed, and command()
 * fires a labelled Command straight at the Displayable's private listener. Both are followed by
 * settle(), which waits until a callSerially marker has passed through the display queue. paint()
 * and texts() render the current canvas into a 176x220 image; texts() paints on the display thread
 * with a Graphics that records each drawString. start() must run before any other call, since they
 * all read midlet.
 */
import java.lang.reflect.Method;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;

/**
 * Test helper: starts MFMIDlet once in MicroEmulator's headless device, and before each test begins a fresh
 * game at the title screen the way the MIDlet's first start does (a new LeagueGame, then startApp).
 */
public class Phone {

    static MFMIDlet midlet;

    /** A fresh game at the title screen (the MIDlet is launched again once it has quit). */
    static MFMIDlet start() throws Exception {
        // A launch happens only when there is no MIDlet yet or the last one has been destroyed, as
        // exitOnTheTitleQuits does, which leaves its context null; otherwise the running instance
        // is reused.
        if (midlet == null || MIDletBridge.getMIDletContext(midlet) == null) {
            // Set before the emulator starts AWT, so that no window is opened.
            System.setProperty("java.awt.headless", "true");
            org.microemu.app.Headless.main(new String[] {"--appclassloader", "system", "MFMIDlet"});
            midlet = (MFMIDlet) MIDletBridge.getCurrentMIDlet();
            // Polls up to 200 times at 50 ms, about 10 seconds, while the MIDlet loads the league.
            // If the title never appears, the loop simply ends and the caller finds the wrong
            // screen.
            for (int i = 0; i < 200 && !(current() instanceof ManagerSetupCanvas); i++) {
                Thread.sleep(50);
            }
        } else {
            midlet.game = new LeagueGame();
            // Clearing started, along with the new LeagueGame, makes this startApp behave like a
            // first start; resumeKeepsTheGameInPlay shows that a startApp with the flag left set
            // keeps the current game.
            midlet.started = false;
            midlet.startApp();
        }
        settle();
        return midlet;
    }

    /** A new game from the title: a manager with three traits takes over this club; returns the hub. */
    static FootballCanvas newGame(int club) throws Exception {
        start();
        ManagerSetupCanvas title = midlet.menuScreen;
        // Fire on the title opens the Manager Configuration form.
        key(-5);
        title.nameField.setString("Alex Tester");
        command("Next");
        title.traitChoice.setSelectedIndex(0, true);
        // In MIDP, setting a Choice from code notifies no ItemStateListener, so the form's
        // itemStateChanged is called by hand to see the change.
        title.itemStateChanged(title.traitChoice);
        command("Next");
        // The choice index is taken as the club's index in game.clubs; newGame(6) gives userClub
        // 6.
        title.teamChoice.setSelectedIndex(club, true);
        command("Next");
        command("Yes");
        texts(); // the phone paints the hub as it shows it, and the hub takes the user's club from there
        return (FootballCanvas) current();
    }

    /** Waits until the display has handled everything asked of it so far (setCurrent, repaints). */
    static void settle() throws Exception {
        // A one-element array, so the anonymous Runnable can set it and both threads can lock on
        // it. callSerially runs the Runnable after the display work queued before it, so seeing
        // done means earlier setCurrent and repaint requests have been handled.
        final boolean[] done = new boolean[1];
        midlet.display.callSerially(new Runnable() {
            public void run() {
                synchronized (done) {
                    done[0] = true;
                    done.notifyAll();
                }
            }
        });
        synchronized (done) {
            // Gives up after 50 waits of 100 ms, about 5 seconds, without failing; a stuck display
            // then shows up as a wrong screen in the test rather than as a hang.
            for (int i = 0; i < 50 && !done[0]; i++) {
                done.wait(100);
            }
        }
    }

    static Displayable current() {
        return midlet == null ? null : midlet.display.getCurrent();
    }

    /** Shows this screen, as dismissing an alert does. */
    static void show(Displayable d) throws Exception {
        midlet.display.setCurrent(d);
        settle();
    }

    /** Presses the keys, one after the other, on the canvas that is current at each press. */
    static void key(int... codes) throws Exception {
        for (int code : codes) {
            call(current(), "keyPressed", code);
            // Settled twice, because handling the key can itself queue more display work, such as
            // a setCurrent or a repaint; the second marker waits behind that work.
            settle();
            settle();
        }
    }

    /** Paints the current canvas into a 176x220 image (the skin's full-screen canvas), as the phone would. */
    static Image paint() throws Exception {
        Image image = Image.createImage(176, 220);
        // Runs on the test thread, unlike texts(), which paints on the display thread.
        call(current(), "paint", image.getGraphics());
        return image;
    }

    /** Chooses the command with this label on the current form. */
    static void command(String label) throws Exception {
        Displayable d = current();
        // A refused input shows an Alert in place of the form, so the failure reports the alert's
        // text.
        if (d instanceof Alert) {
            throw new AssertionError("an alert is showing: " + ((Alert) d).getString());
        }
        // The listener field is found by walking superclasses in field(), and the command is
        // delivered to it directly, as a real soft-key press would be.
        CommandListener listener = (CommandListener) field(d, "listener");
        for (Command c : commands(d)) {
            if (c.getLabel().equals(label)) {
                listener.commandAction(c, d);
                settle();
                settle();
                return;
            }
        }
        throw new AssertionError("no command " + label + " on " + d.getTitle());
    }

    private static Command[] commands(Displayable d) throws Exception {
        // getCommands is not public on the emulator's Displayable and returns a Vector, so it is
        // reached by reflection.
        Method m = Displayable.class.getDeclaredMethod("getCommands");
        m.setAccessible(true);
        java.util.Vector v = (java.util.Vector) m.invoke(d);
        return (Command[]) v.toArray(new Command[v.size()]);
    }

    private static Object field(Object o, String name) throws Exception {
        // Walks up from the runtime class, because the field may be declared on any superclass;
        // the first match wins.
        for (Class c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    private static void call(Object target, String name, Object arg) throws Exception {
        // Matches on the name and on one parameter only, taking the first such method from the
        // subclass upward. setAccessible lets it reach Canvas's protected keyPressed and paint.
        for (Class c = target.getClass(); c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterTypes().length == 1) {
                    m.setAccessible(true);
                    m.invoke(target, arg);
                    return;
                }
            }
        }
        throw new NoSuchMethodException(name);
    }

    /** The strings the current canvas draws when it is painted, in the order drawn. */
    static java.util.List<String> texts() throws Exception {
        Graphics real = Image.createImage(176, 220).getGraphics();
        final java.util.List<String> drawn = new java.util.ArrayList<String>();
        // Reuses the private AWT Graphics2D and image behind a real image Graphics, so the
        // recording subclass still draws into an image.
        final Graphics graphics = new org.microemu.device.j2se.J2SEDisplayGraphics((java.awt.Graphics2D) field(real, "g"),
                (org.microemu.device.MutableImage) field(real, "image")) {
            public void drawString(String s, int x, int y, int anchor) {
                drawn.add(s);
                super.drawString(s, x, y, anchor);
            }
        };
        // An exception thrown on the display thread cannot reach the test, so the first one is
        // kept and rethrown after settle.
        final Exception[] failed = new Exception[1];
        // painted on the display's own thread, so that it never runs alongside a paint of the display
        midlet.display.callSerially(new Runnable() {
            public void run() {
                try {
                    call(current(), "paint", graphics);
                } catch (Exception e) {
                    failed[0] = e;
                }
            }
        });
        // settle's marker is queued after the paint Runnable, so drawn is complete once it
        // returns.
        settle();
        if (failed[0] != null) {
            throw failed[0];
        }
        return drawn;
    }
}
