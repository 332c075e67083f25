/*
 * Runs every check on a new SetTheory opened in a new RecordingViewer frame, which is disposed
 * afterwards. Buttons, lists, fields and the scrollbar get AWT 1.0 Events passed straight to
 * handleEvent, while canvas clicks go as real mouse releases through the system event queue.
 * Results are read from the text fields, from which card is visible, from the URLs and clip names
 * the viewer recorded, and from screen pixels captured with a Robot, which needs a real display.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.applet.AudioClip;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Component;
import java.awt.Event;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.net.URL;
import java.util.Hashtable;
import java.util.Vector;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The jobs of the applet, one test each, driven through handleEvent with the applet's own
 * components as targets, on an applet that the host stand-in has opened. Its clips and its
 * help window are replaced by recorders.
 */
public class SetTheoryTest {

    static class RecordingViewer extends AppletViewer {
        Vector requested = new Vector(), played = new Vector(), shown = new Vector();

        /**
         * Records each URL asked for, in order, and returns a clip whose play adds only the file
         * name, everything up to the last slash stripped, so tests compare names such as 6.au.
         */
        public AudioClip getAudioClip(final URL url) {
            requested.add(url);
            return new AudioClip() {
                public void play() { played.add(url.getFile().replaceAll(".*/", "")); }
                public void loop() { }
                public void stop() { }
            };
        }

        /**
         * Adds the URL, then the target, so indexes 0 and 1 of shown hold the first call's pair;
         * no window opens.
         */
        public void showDocument(URL url, String target) {
            shown.add(url);
            shown.add(target);
        }
    }

    SetTheory applet;
    RecordingViewer viewer;

    @Before
    public void open() throws Exception {
        applet = new SetTheory();
        viewer = new RecordingViewer();
        // open sizes the applet, runs init, shows the frame, waits for idle and runs start before
        // it returns, so each test begins on a drawn, started applet.
        viewer.open(applet);
    }

    @After
    public void close() {
        ((Window) applet.getParent()).dispose();
    }

    /**
     * Bypasses the event queue, so the effects can be checked as soon as it returns; the result is
     * whether the applet took the event.
     */
    boolean handle(Object target, int id, Object arg) {
        return applet.handleEvent(new Event(target, id, arg));
    }

    void click(Object target) {
        assertTrue(handle(target, Event.ACTION_EVENT, null));
    }

    void enter(TextField field, String text) {
        field.setText(text);
        // Key 10 is the newline character, which is what pressing Enter in a field reports in the
        // AWT 1.0 event model.
        assertTrue(applet.handleEvent(new Event(field, 0, Event.KEY_PRESS, 0, 0, 10, 0)));
    }

    /** Posts a real mouse release on a canvas and waits until it has been dispatched. */
    void release(Component canvas, int x, int y) throws Exception {
        // The coordinates are in the canvas's own space, which ClickableCanvas hands to the
        // parents untranslated, so clockPoint and pianoPoint values can be used as they are.
        Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(new MouseEvent(canvas,
            MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, x, y, 1, false));
        // The queue dispatches in order, so this empty task returns only after the release posted
        // ahead of it has been handled.
        EventQueue.invokeAndWait(() -> { });
    }

    /** Whether the component shows a pixel of the colour on screen, once drawing is done. */
    boolean shows(Component c, Color color) throws Exception {
        Robot robot = new Robot();
        // Waits until queued events and paints are processed, so drawing the applet has asked for
        // is on screen before the capture.
        robot.waitForIdle();
        BufferedImage image = robot.createScreenCapture(new Rectangle(c.getLocationOnScreen(), c.getSize()));
        // Only an exact RGB match counts; a blended or antialiased pixel does not.
        for (int x = 0; x < image.getWidth(); x++)
            for (int y = 0; y < image.getHeight(); y++)
                if (image.getRGB(x, y) == color.getRGB())
                    return true;
        return false;
    }

    void assertFields(String set, String normal, String prime, String forte, String vector, String tn, String tni) {
        assertEquals(set, applet.setclassTF.getText());
        assertEquals(normal, applet.normalformTF.getText());
        assertEquals(prime, applet.primeformTF.getText());
        assertEquals(forte, applet.fortenumberTF.getText());
        assertEquals(vector, applet.intervalvectorTF.getText());
        assertEquals(tn, applet.tnTF.getText());
        assertEquals(tni, applet.tniTF.getText());
    }

    @Test
    public void startLoadsTheClipsAndDrawsTheScreen() throws Exception {
        // The first twelve clips requested must be 0.au to 11.au under the code base, in that
        // order, and each must hold at least one byte.
        for (int i = 0; i < 12; i++) {
            URL url = (URL) viewer.requested.get(i);
            assertEquals(new URL(applet.getCodeBase(), i + ".au"), url);
            InputStream in = url.openStream();
            assertTrue(in.read() >= 0);
            in.close();
            }
        assertTrue(applet.playButtonsPanel.isVisible());
        assertFalse(applet.playerCanvas.isVisible());
        assertTrue(applet.mainCard.isVisible());
        assertFields("", "", "", "", "", "", "");
        assertTrue(shows(applet.titleCanvas, Color.black));
        assertTrue(shows(applet.clockCanvas, Color.black));
        assertTrue(shows(applet.pianoCanvas, Color.white));
        // With no notes yet, the clock shows no yellow; the next test sees yellow appear once a
        // set is entered.
        assertFalse(shows(applet.clockCanvas, Color.yellow));
    }

    @Test
    public void enteringASetFillsEveryFieldAndAnEmptyOneBlanksThem() throws Exception {
        enter(applet.setclassTF, "7,0,4");
        // Normal form reorders 7,0,4 to 0,4,7; at the starting transposition the T row shows the
        // set as typed and the TnI row its inversion, where -7 is 5 and -4 is 8.
        assertFields("7,0,4", "0,4,7", "0,3,7", "3-11", "<0,0,1,1,1,0>", "7,0,4", "5,0,8");
        assertTrue(shows(applet.clockCanvas, Color.yellow));
        assertTrue(shows(applet.pianoCanvas, Color.yellow));
        enter(applet.setclassTF, "");
        assertFields("", "", "", "", "", "", "");
        assertFalse(shows(applet.clockCanvas, Color.yellow));
    }

    @Test
    public void presetsFillTheEditorAndCommitToTheMainCard() {
        click(applet.defineSetBtn);
        assertTrue(applet.defineSetCard.isVisible());
        // Each group is a checkbox, a preset index in its list and the notes expected for that
        // index.
        Object[][] groups = {{applet.triads, 1, "0,4,7"}, {applet.sevenths, 0, "0,4,7,10"},
            {applet.scales, 12, "0,1,3,4,6,7,9,10"}, {applet.fortes, 40, "0,1,3,7"}};
        for (int i = 0; i < groups.length; i++) {
            ((Checkbox) groups[i][0]).setState(true);
            // The state is set before the action, as a real click changes a checkbox before AWT
            // reports it.
            click(groups[i][0]);
            assertTrue(handle(applet.presets, Event.LIST_SELECT, groups[i][1]));
            assertEquals(groups[i][2], applet.defineSetTF.getText());
            // Choosing a preset already replaces theSet, before OK is pressed.
            assertEquals(groups[i][2], applet.theSet.toString());
            }
        click(applet.defineSetOK);
        assertTrue(applet.mainCard.isVisible());
        // TnI of 0,1,3,7 at T0 negates each note: 0, then -1 is 11, -3 is 9 and -7 is 5.
        assertFields("0,1,3,7", "0,1,3,7", "0,1,3,7", "4-Z29", "<1,1,1,1,1,1>", "0,1,3,7", "0,11,9,5");

        click(applet.defineSetBtn);
        // The fortes checkbox is still chosen from the last loop pass, so index 0 is the first
        // Forte preset, named 3-1.
        handle(applet.presets, Event.LIST_SELECT, 0);
        // An action on the list, which AWT reports for a double-click, commits straight to the
        // main card without OK.
        click(applet.presets);
        assertTrue(applet.mainCard.isVisible());
        assertEquals("3-1", applet.fortenumberTF.getText());

        click(applet.defineSetBtn);
        // Enter in the editor's field also commits; the spaces are dropped in parsing, and TnI of
        // 2,6,9 gives 10,6,3.
        enter(applet.defineSetTF, "2, 6, 9");
        assertTrue(applet.mainCard.isVisible());
        assertFields("2,6,9", "2,6,9", "0,3,7", "3-11", "<0,0,1,1,1,0>", "2,6,9", "10,6,3");
    }

    @Test
    public void invertMirrorsEachNote() {
        enter(applet.setclassTF, "0,4,7");
        click(applet.invertBtn);
        assertEquals("0,8,5", applet.setclassTF.getText());
    }

    @Test
    public void sortPutsTheNotesInOrder() {
        enter(applet.setclassTF, "7,0,4");
        click(applet.sortBtn);
        assertEquals("0,4,7", applet.setclassTF.getText());
    }

    @Test
    public void rotateMovesTheFirstNoteToTheEnd() {
        enter(applet.setclassTF, "0,4,7");
        click(applet.rotateBtn);
        assertEquals("4,7,0", applet.setclassTF.getText());
    }

    @Test
    public void complementTakesTheOtherNotes() {
        enter(applet.setclassTF, "0,4,7");
        click(applet.complementsetBtn);
        assertEquals("1,2,3,5,6,8,9,10,11", applet.setclassTF.getText());
        assertEquals("9-11", applet.fortenumberTF.getText());
    }

    @Test
    public void transposeButtonsMoveOneStepEachWay() {
        enter(applet.setclassTF, "0,4,7");
        click(applet.transposeUp);
        assertEquals("1,5,8", applet.setclassTF.getText());
        // The set is entered again because the up click has changed it.
        enter(applet.setclassTF, "0,4,7");
        click(applet.transposeDown);
        assertEquals("11,3,6", applet.setclassTF.getText());
    }

    @Test
    public void scrollbarSetsTheTranspositionRows() {
        enter(applet.setclassTF, "0,4,7");
        // The scrollbar's own value is set too, since a bare event does not move it, so the event
        // argument and the scrollbar's position agree at 3.
        applet.scroller.setValue(3);
        assertTrue(handle(applet.scroller, Event.SCROLL_ABSOLUTE, 3));
        assertEquals("T(3) : ", applet.lblTn.getText());
        assertEquals("T(3)I : ", applet.lblTnI.getText());
        assertEquals("3,7,10", applet.tnTF.getText());
        assertEquals("3,11,8", applet.tniTF.getText());
    }

    String cell(int x, int y) {
        // Matrix labels are keyed by Point(x, y); a -1 on either axis marks a header label.
        return ((Label) applet.mainMatrixHash.get(new Point(x, y))).getText();
    }

    String header(Hashtable hash, boolean row) {
        String s = "";
        // A blank header adds only its comma, so twelve labels holding three notes read 0,4,7
        // followed by nine bare commas.
        for (int i = 0; i < 12; i++)
            s += ((Label) hash.get(row ? new Point(i, -1) : new Point(-1, i))).getText() + ",";
        return s;
    }

    @Test
    public void matricesFollowTheTypeAndTheAxis() {
        enter(applet.setclassTF, "0,4,7");
        click(applet.matricesBtn);
        assertTrue(applet.matricesCard.isVisible());
        assertEquals("0,4,7,,,,,,,,,,", header(applet.xMatrixHash, true));
        assertEquals("0,4,7,,,,,,,,,,", header(applet.yMatrixHash, false));
        // Cell (1,2) pairs x header 4 with y header 7; in the T matrix 4-7 is -3, which wraps to
        // 9.
        assertEquals("9", cell(1, 2));
        // Column 3 has no note, so its cells stay blank.
        assertEquals("", cell(3, 0));

        applet.Imatrix.setState(true);
        click(applet.Imatrix);
        assertEquals("11", cell(1, 2));

        applet.invertedAxis.setState(true);
        click(applet.invertedAxis);
        assertEquals("0,4,7,,,,,,,,,,", header(applet.xMatrixHash, true));
        assertEquals("0,8,5,,,,,,,,,,", header(applet.yMatrixHash, false));
        assertEquals("9", cell(1, 2));
        applet.Tmatrix.setState(true);
        click(applet.Tmatrix);
        assertEquals("11", cell(1, 2));

        click(applet.matricesOK);
        assertTrue(applet.mainCard.isVisible());
        // Leaving the matrices card keeps the set unchanged.
        assertEquals("0,4,7", applet.setclassTF.getText());
    }

    @Test
    public void clickOnAClockDigitTogglesIt() throws Exception {
        enter(applet.setclassTF, "0,4,7");
        Point four = applet.clockPoint(4);
        release(applet.clockCanvas, four.x, four.y);
        // Releasing on digit 4 removes it; 0 and 7 lie 5 apart the shorter way, hence interval
        // class 5 alone.
        assertEquals("0,7", applet.setclassTF.getText());
        assertEquals("<0,0,0,0,1,0>", applet.intervalvectorTF.getText());
        release(applet.clockCanvas, four.x, four.y);
        // A second release adds 4 back at the end, not at its old position.
        assertEquals("0,7,4", applet.setclassTF.getText());
    }

    @Test
    public void clickOnAKeyPlaysItsClipOnly() throws Exception {
        enter(applet.setclassTF, "0,4,7");
        Point six = applet.pianoPoint(6);
        release(applet.pianoCanvas, six.x, six.y);
        // Only the pressed key's clip plays, and the set is left as it was.
        assertEquals("[6.au]", viewer.played.toString());
        assertEquals("0,4,7", applet.setclassTF.getText());
    }

    @Test
    public void playSoundsTheSetAsMelodyOrChord() throws Exception {
        enter(applet.setclassTF, "7,0,4");
        long begin = System.currentTimeMillis();
        click(applet.play);
        // The melody plays on playerThread, so the test joins it; the three notes must take at
        // least a second in all.
        applet.playerThread.join();
        assertTrue(System.currentTimeMillis() - begin >= 1000);
        assertEquals("[7.au, 0.au, 4.au]", viewer.played.toString());

        viewer.played.clear();
        applet.simultaneity.setState(true);
        click(applet.play);
        // There is no join here: in chord mode every clip must have played by the time handleEvent
        // returns.
        assertEquals("[7.au, 0.au, 4.au]", viewer.played.toString());
    }

    @Test
    public void redrawPaintsTheCanvasesAgain() throws Exception {
        enter(applet.setclassTF, "0,4,7");
        assertTrue(shows(applet.pianoCanvas, Color.white));
        for (Component c : new Component[] {applet.titleCanvas, applet.clockCanvas, applet.pianoCanvas}) {
            // Drawing straight through getGraphics causes no repaint, so the canvases stay tan
            // until the applet draws them again.
            Graphics g = c.getGraphics();
            g.setColor(applet.tan);
            g.fillRect(0, 0, c.getWidth(), c.getHeight());
            }
        // Confirms the overpaint reached the screen before REDRAW is tested.
        assertFalse(shows(applet.pianoCanvas, Color.white));
        click(applet.REDRAW);
        assertTrue(shows(applet.titleCanvas, Color.black));
        // REDRAW must restore the set's yellow marks as well as the base drawing.
        assertTrue(shows(applet.clockCanvas, Color.yellow));
        assertTrue(shows(applet.pianoCanvas, Color.white));
    }

    @Test
    public void helpOpensThePageInItsNamedWindow() throws Exception {
        click(applet.helpBtn);
        URL page = new URL(applet.getCodeBase(), "ayuda.html");
        // RecordingViewer stored the URL first and then the window name.
        assertEquals(page, viewer.shown.get(0));
        assertEquals("SetTheoryWindow", viewer.shown.get(1));
        InputStream in = page.openStream();
        // The page must really exist next to the class and contain its title text.
        assertTrue(new String(in.readAllBytes(), "UTF-8").contains("Calculadora de Teoría Musical"));
        in.close();
    }

    /**
     * Every "Números de Forte" preset, and an inversion of it moved up 5, gives back the name
     * the list shows for it.
     */
    @Test
    public void everyFortePresetGetsItsOwnName() {
        applet.listFortes();
        // The Forte list holds 208 names, and forteNumberHash maps each list index to its notes.
        assertEquals(208, applet.presets.getItemCount());
        for (int i = 0; i < 208; i++) {
            PitchSet set = new PitchSet((String) applet.forteNumberHash.get(i));
            assertEquals(applet.presets.getItem(i), new ForteNumber(set).toString());
            // A Forte name covers a set together with its transpositions and inversions, so
            // inverting and moving up 5 must leave the name unchanged.
            assertEquals(applet.presets.getItem(i), new ForteNumber(set.invert().transpose(5)).toString());
            }
    }
}
