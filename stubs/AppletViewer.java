import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.AWTException;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Robot;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

/**
 * Stand-in for the applet's host. No browser or appletviewer that runs applets can be had on
 * these machines, so this class plays the host's part and no more: it sizes the applet as an
 * applet tag would, frames it, runs init and start, hands clips on to the JDK and shows help
 * pages in a plain window per target name. Everything else gets the plain empty answer.
 */
public class AppletViewer implements AppletStub, AppletContext {

    URL codeBase;

    Hashtable pages = new Hashtable();

    public static void main(String[] args) throws MalformedURLException, AWTException {
        new AppletViewer().open(new SetTheory());
    }

    /**
     * The steps of a host, in its order. init sizes the title from bounds(), so the size comes
     * first. start draws through getGraphics, so the frame is up before it runs, and the
     * frame's first paints, in which each canvas clears itself, are waited for: drawn earlier,
     * the applet's own drawing on its canvases would be wiped. The code base is the folder that
     * holds the applet's class and its resources.
     */
    public void open(Applet applet) throws MalformedURLException, AWTException {
        codeBase = new URL(applet.getClass().getResource(applet.getClass().getName() + ".class"), ".");
        applet.setStub(this);
        applet.resize(620, 520);
        Frame frame = new Frame(applet.getClass().getName()) {
            public boolean handleEvent(Event event) {
                if (event.id == Event.WINDOW_DESTROY)
                    System.exit(0);
                return super.handleEvent(event);
                }
            };
        frame.add("Center", applet);
        applet.init();
        frame.pack();
        Insets insets = frame.insets();
        frame.resize(620 + insets.left + insets.right, 520 + insets.top + insets.bottom);
        frame.show();
        new Robot().waitForIdle();
        applet.start();
    }

    public boolean isActive() {
        return true;
    }

    public URL getDocumentBase() {
        return codeBase;
    }

    public URL getCodeBase() {
        return codeBase;
    }

    public String getParameter(String name) {
        return null;
    }

    public AppletContext getAppletContext() {
        return this;
    }

    public void appletResize(int width, int height) {
    }

    public AudioClip getAudioClip(URL url) {
        return Applet.newAudioClip(url);
    }

    public Image getImage(URL url) {
        return null;
    }

    public Applet getApplet(String name) {
        return null;
    }

    public Enumeration getApplets() {
        return new Vector().elements();
    }

    public void showDocument(URL url) {
        showDocument(url, "_self");
    }

    /**
     * One window per target name, made on the first call and reused on the next.
     */
    public void showDocument(URL url, String target) {
        JEditorPane page = (JEditorPane) pages.get(target);
        if (page == null) {
            page = new JEditorPane();
            page.setEditable(false);
            JFrame window = new JFrame(target);
            window.getContentPane().add(new JScrollPane(page));
            window.setSize(520, 420);
            pages.put(target, page);
            }
        try {
            page.setPage(url);
            }
        catch (IOException ioe) {
            page.setText(ioe.toString());
            }
        page.getTopLevelAncestor().setVisible(true);
    }

    public void showStatus(String status) {
    }

    public void setStream(String key, InputStream stream) {
    }

    public InputStream getStream(String key) {
        return null;
    }

    public Iterator getStreamKeys() {
        return new Vector().iterator();
    }
}
