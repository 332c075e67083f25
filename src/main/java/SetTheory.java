/*
 * Runs a pitch-class set calculator as an AWT applet that uses the handleEvent event model, with
 * one PitchSet in theSet as the state that every control reads and replaces. init builds a
 * card-switched centre area (results, set entry with preset lists, a 12 by 12 matrix), a column of
 * edit buttons, a clickable clock face and keyboard, and a play panel; start then loads twelve
 * audio clips. Most handlers follow one path: erase the old set's highlights, assign a new
 * PitchSet, highlight it again, and call fillFields, which rebuilds the matrix only while that
 * card is showing. Drawing on the canvases is done here through getGraphics, so paint and the
 * highlight helpers depend on a fixed drawing order.
 */
import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.CardLayout;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;

public class SetTheory extends Applet implements Runnable {
  
    /**
     * The current set. Handlers replace it with the PitchSet returned by an operation or built
     * from typed text, and the text fields, matrix, highlights and playback all read it afresh
     * each time.
     */
    PitchSet theSet;
    
    Panel buttonPanel, cardsPanel;
    
    /**
     * theCard switches cardsPanel between the cards named "MAIN", "DEFINESET" and "MATRICES";
     * playerCard switches playerPanel between "PROGRESS" and "PLAYBUTTONS".
     */
    CardLayout theCard, playerCard;
    
    Panel mainCard, defineSetCard, 
        matricesCard, aboutCard, helpCard, clockPanel, stats, 
        graph, mainMatrix, xMatrix, yMatrix, pianoPanel, playerPanel, playButtonsPanel;
    
    /**
     * One GridBagLayout shared by the applet and several panels. setConstraints stores constraints
     * per component inside this instance, so every addComponent call must register with the same
     * object the target container uses as its layout.
     */
    GridBagLayout gridbag;
    
    GridLayout grid;
    
    Button defineSetBtn, invertBtn, sortBtn, rotateBtn, complementsetBtn, matricesBtn, 
        helpBtn, transposeUp, transposeDown, REDRAW, play, defineSetOK, matricesOK;
    
    Canvas titleCanvas, cp, mp, playerCanvas, xLine, yLine; 
    
    /**
     * handleEvent compares MOUSE_UP targets against these two canvases to route a click to the
     * clock or keyboard polygon tests.
     */
    ClickableCanvas clockCanvas, pianoCanvas;
    
    /**
     * Applet bounds captured in init; only its width is used, to stretch the title canvas across
     * the top.
     */
    Rectangle r;
    
    TextField setclassTF, normalformTF, primeformTF, fortenumberTF, intervalvectorTF, tnTF, tniTF, defineSetTF;    
    
    int transposer;
    
    Scrollbar scroller;
    
    Label lblTn, lblTnI;
        
    /**
     * The four preset tables map an Integer list position to a comma-separated note string; the
     * three matrix tables map a Point coordinate to the Label drawn at that spot.
     */
    Hashtable triadsHash,
        seventhsHash,
        scalesHash,
        forteNumberHash,
        mainMatrixHash,
        xMatrixHash,
        yMatrixHash;
    
    List presets;
    
    CheckboxGroup preset_choices, axis_choices, matrix_types, play_choices;
    
    Checkbox triads, sevenths, scales, fortes, normalAxis, invertedAxis, Tmatrix, Imatrix, melody, simultaneity;
    
    /**
     * Name of the card last passed to theCard.show. CardLayout does not report which card is
     * visible, so paint, fillFields and the Enter key read this field, and every show call on
     * cardsPanel must update it.
     */
    String cardShowing;
    
    /**
     * Help page location. It stays null when the URL cannot be built in init.
     */
    URL helpURL;
    
    Color tan;

    /**
     * One clip per pitch class. A note's value is used directly as the index, so each note played
     * must lie in 0..11.
     */
    AudioClip[] SoundArray;
    
    /**
     * A new thread is created for each melody; earlier ones are not stopped and run until their
     * own loop ends.
     */
    Thread playerThread;

    /**
     * Hit regions for the twelve keyboard keys, in canvas coordinates, built once by
     * definePianoPolygons.
     */
    Polygon piano0, piano1, piano2, piano3, piano4, piano5, piano6, piano7, piano8, piano9, piano10, piano11;
    
    /**
     * Hit squares around the twelve clock digits, derived from clockPoint by defineClockPolygons.
     */
    Polygon clock0, clock1, clock2, clock3, clock4, clock5, clock6, clock7, clock8, clock9, clock10, clock11;
    
    /**
     * The 144 matrix cells. In a name XnYm, n is the column and m is the row, because layoutMatrix
     * adds them row by row into a 12 by 12 GridLayout.
     */
    Label mainMatrixCellX0Y0, mainMatrixCellX0Y1, mainMatrixCellX0Y2, mainMatrixCellX0Y3, mainMatrixCellX0Y4, 
        mainMatrixCellX0Y5, mainMatrixCellX0Y6, mainMatrixCellX0Y7, mainMatrixCellX0Y8, mainMatrixCellX0Y9, 
        mainMatrixCellX0Y10, mainMatrixCellX0Y11, mainMatrixCellX1Y0, mainMatrixCellX1Y1, mainMatrixCellX1Y2, 
        mainMatrixCellX1Y3, mainMatrixCellX1Y4, mainMatrixCellX1Y5, mainMatrixCellX1Y6, mainMatrixCellX1Y7, 
        mainMatrixCellX1Y8, mainMatrixCellX1Y9, mainMatrixCellX1Y10, mainMatrixCellX1Y11, mainMatrixCellX2Y0, 
        mainMatrixCellX2Y1, mainMatrixCellX2Y2, mainMatrixCellX2Y3, mainMatrixCellX2Y4, mainMatrixCellX2Y5, 
        mainMatrixCellX2Y6, mainMatrixCellX2Y7, mainMatrixCellX2Y8, mainMatrixCellX2Y9, mainMatrixCellX2Y10, 
        mainMatrixCellX2Y11, mainMatrixCellX3Y0, mainMatrixCellX3Y1, mainMatrixCellX3Y2, mainMatrixCellX3Y3, 
        mainMatrixCellX3Y4, mainMatrixCellX3Y5, mainMatrixCellX3Y6, mainMatrixCellX3Y7, mainMatrixCellX3Y8, 
        mainMatrixCellX3Y9, mainMatrixCellX3Y10, mainMatrixCellX3Y11, mainMatrixCellX4Y0, mainMatrixCellX4Y1, 
        mainMatrixCellX4Y2, mainMatrixCellX4Y3, mainMatrixCellX4Y4, mainMatrixCellX4Y5, mainMatrixCellX4Y6, 
        mainMatrixCellX4Y7, mainMatrixCellX4Y8, mainMatrixCellX4Y9, mainMatrixCellX4Y10, mainMatrixCellX4Y11, 
        mainMatrixCellX5Y0, mainMatrixCellX5Y1, mainMatrixCellX5Y2, mainMatrixCellX5Y3, mainMatrixCellX5Y4, 
        mainMatrixCellX5Y5, mainMatrixCellX5Y6, mainMatrixCellX5Y7, mainMatrixCellX5Y8, mainMatrixCellX5Y9, 
        mainMatrixCellX5Y10, mainMatrixCellX5Y11, mainMatrixCellX6Y0, mainMatrixCellX6Y1, mainMatrixCellX6Y2, 
        mainMatrixCellX6Y3, mainMatrixCellX6Y4, mainMatrixCellX6Y5, mainMatrixCellX6Y6, mainMatrixCellX6Y7, 
        mainMatrixCellX6Y8, mainMatrixCellX6Y9, mainMatrixCellX6Y10, mainMatrixCellX6Y11, mainMatrixCellX7Y0, 
        mainMatrixCellX7Y1, mainMatrixCellX7Y2, mainMatrixCellX7Y3, mainMatrixCellX7Y4, mainMatrixCellX7Y5, 
        mainMatrixCellX7Y6, mainMatrixCellX7Y7, mainMatrixCellX7Y8, mainMatrixCellX7Y9, mainMatrixCellX7Y10, 
        mainMatrixCellX7Y11, mainMatrixCellX8Y0, mainMatrixCellX8Y1, mainMatrixCellX8Y2, mainMatrixCellX8Y3, 
        mainMatrixCellX8Y4, mainMatrixCellX8Y5, mainMatrixCellX8Y6, mainMatrixCellX8Y7, mainMatrixCellX8Y8, 
        mainMatrixCellX8Y9, mainMatrixCellX8Y10, mainMatrixCellX8Y11, mainMatrixCellX9Y0, mainMatrixCellX9Y1, 
        mainMatrixCellX9Y2, mainMatrixCellX9Y3, mainMatrixCellX9Y4, mainMatrixCellX9Y5, mainMatrixCellX9Y6,   
        mainMatrixCellX9Y7, mainMatrixCellX9Y8, mainMatrixCellX9Y9, mainMatrixCellX9Y10, mainMatrixCellX9Y11, 
        mainMatrixCellX10Y0, mainMatrixCellX10Y1, mainMatrixCellX10Y2, mainMatrixCellX10Y3, mainMatrixCellX10Y4,
        mainMatrixCellX10Y5, mainMatrixCellX10Y6, mainMatrixCellX10Y7, mainMatrixCellX10Y8, mainMatrixCellX10Y9, 
        mainMatrixCellX10Y10, mainMatrixCellX10Y11, mainMatrixCellX11Y0, mainMatrixCellX11Y1, mainMatrixCellX11Y2, 
        mainMatrixCellX11Y3, mainMatrixCellX11Y4, mainMatrixCellX11Y5, mainMatrixCellX11Y6, mainMatrixCellX11Y7, 
        mainMatrixCellX11Y8, mainMatrixCellX11Y9, mainMatrixCellX11Y10, mainMatrixCellX11Y11;

    /**
     * Column headings shown above the matrix, keyed in xMatrixHash by Point(i, -1).
     */
    Label xMatrixLabel0, xMatrixLabel1, xMatrixLabel2, xMatrixLabel3, xMatrixLabel4, xMatrixLabel5, 
        xMatrixLabel6, xMatrixLabel7, xMatrixLabel8, xMatrixLabel9, xMatrixLabel10, xMatrixLabel11;
    
    /**
     * Row headings shown left of the matrix, keyed in yMatrixHash by Point(-1, i).
     */
    Label yMatrixLabel0, yMatrixLabel1, yMatrixLabel2, yMatrixLabel3, yMatrixLabel4, yMatrixLabel5, 
        yMatrixLabel6, yMatrixLabel7, yMatrixLabel8, yMatrixLabel9, yMatrixLabel10, yMatrixLabel11;
    
    /**
     * Builds every component. theSet must exist before defineSetTF is filled from it, and r must
     * be read before titleCanvas is sized; the polygons are also built here so that clicks work
     * from the first paint.
     */
    public void init() {

        theSet = new PitchSet();
        
        r = bounds();
        
        gridbag = new GridBagLayout();
        
        transposer = 0;
        
        // Fills the preset tables that LIST_SELECT handling looks up.
        defineHashes();
        
        tan = new Color(160, 220, 200);
        
        setBackground(tan);
        
        // A URL relative to the applet's code base; if it is malformed the exception is ignored
        // and helpURL keeps its null default.
        try {
            helpURL = new URL(getCodeBase(), "ayuda.html");
        }
        catch (MalformedURLException mue) {
        }
                
        definePianoPolygons();
        
        // Clock squares are computed from clockPoint, so a change to the clock centre or radius
        // moves the click regions with the drawn digits.
        defineClockPolygons();
        
        buttonPanel = new Panel();
        buttonPanel.setBackground(tan);

        defineSetBtn = new Button("Escala...");
        invertBtn = new Button("Invertir");
        REDRAW = new Button("Repintar");
        sortBtn = new Button("Ordenar");
        rotateBtn = new Button("Rotar");
        complementsetBtn = new Button("Complementario");
        matricesBtn = new Button("Matrices...");
        helpBtn = new Button("Ayuda...");

        // Nine rows for eight buttons: an empty Canvas in row seven leaves a gap between the edit
        // buttons and Repintar and Ayuda.
        grid = new GridLayout(9, 1);
        buttonPanel.setLayout(grid);
        buttonPanel.add(defineSetBtn);
        buttonPanel.add(invertBtn);
        buttonPanel.add(sortBtn);
        buttonPanel.add(rotateBtn);
        buttonPanel.add(complementsetBtn);
        buttonPanel.add(matricesBtn);
        buttonPanel.add(new Canvas());
        buttonPanel.add(REDRAW);
        buttonPanel.add(helpBtn);
        
        titleCanvas = new Canvas();
        // Full applet width and 36 pixels high; paint draws the title on baseline 24 and two
        // one-pixel rules along the bottom two rows.
        titleCanvas.resize(r.width, 36);        
                
        clockPanel = new Panel();
        clockPanel.setBackground(tan);
        
        clockCanvas = new ClickableCanvas();
        // 150 by 150 fits the clock layout: centre (75, 75), radius 50, and 12-pixel half squares,
        // so every click square lies inside 13..137 on both axes.
        clockCanvas.resize(150, 150);
        
        transposeUp = new Button(">");
        transposeDown = new Button("<"); 
                
        clockPanel.setLayout(new BorderLayout());
        clockPanel.add("Center", clockCanvas);
        
        // Panel's default FlowLayout keeps the two transpose buttons side by side under the clock.
        Container container = new Panel();
        container.add(transposeDown);
        container.add(transposeUp);
        clockPanel.add("South", container);
        
        mainCard = new Panel();
        mainCard.setBackground(tan);
        
        // The only editable result field: pressing Enter while the main card shows parses its text
        // into a new set. The other six only display derived values.
        setclassTF = new TextField(24);
        normalformTF = new TextField(24);
        normalformTF.setEditable(false);
        primeformTF = new TextField(24);
        primeformTF.setEditable(false);
        fortenumberTF = new TextField(24);
        fortenumberTF.setEditable(false);
        intervalvectorTF = new TextField(24);
        intervalvectorTF.setEditable(false);
        tnTF = new TextField(24);
        tnTF.setEditable(false);
        tniTF = new TextField(24);
        tniTF.setEditable(false);
     
        // Placeholder text; fillTFields rewrites both labels with the current transposer value.
        lblTn = new Label(" T(0) : ", Label.RIGHT);
        lblTnI = new Label(" T(0)I : ", Label.RIGHT);
                        
        // Vertical, starting value 0, visible amount 0, minimum 0 and maximum 12. Handlers read
        // getValue directly, so the T rows follow whatever value the scrollbar holds.
        scroller = new Scrollbar(Scrollbar.VERTICAL, 0, 0, 0, 12);

        // A click in the trough moves the value by 3 steps.
        scroller.setPageIncrement(3);
                
        // Main card grid: the five captions span columns 0-1, the result fields sit in column 2,
        // and rows 1-7 hold one quantity each.
        mainCard.setLayout(gridbag);

        addComponent(mainCard, new Label("Conjunto tonal : ", Label.RIGHT), 0, 1, 2, 1, GridBagConstraints.EAST, GridBagConstraints.NONE);
        addComponent(mainCard, new Label("Intervalo mínimo : ", Label.RIGHT), 0, 2, 2, 1, GridBagConstraints.EAST, GridBagConstraints.NONE);
        addComponent(mainCard, new Label("Forma básica : ", Label.RIGHT), 0, 3, 2, 1, GridBagConstraints.EAST, GridBagConstraints.NONE);
        addComponent(mainCard, new Label("Número de Forte : ", Label.RIGHT), 0, 4, 2, 1, GridBagConstraints.EAST, GridBagConstraints.NONE);
        addComponent(mainCard, new Label("Vector de clase de intervalo : ", Label.RIGHT), 0, 5, 2, 1, GridBagConstraints.EAST, GridBagConstraints.NONE);
        // The scrollbar takes column 0 across rows 6 and 7, next to both T labels, since it drives
        // both rows.
        addComponent(mainCard, scroller, 0, 6, 1, 2, GridBagConstraints.SOUTHEAST, GridBagConstraints.NONE);
        addComponent(mainCard, lblTn, 1, 6, 1, 1, GridBagConstraints.EAST, GridBagConstraints.NONE);
        addComponent(mainCard, lblTnI, 1, 7, 1, 1, GridBagConstraints.EAST, GridBagConstraints.NONE);
        addComponent(mainCard, setclassTF, 2, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.NONE);
        addComponent(mainCard, normalformTF, 2, 2, 1, 1, GridBagConstraints.WEST, GridBagConstraints.NONE);
        addComponent(mainCard, primeformTF, 2, 3, 1, 1, GridBagConstraints.WEST, GridBagConstraints.NONE);
        addComponent(mainCard, fortenumberTF, 2, 4, 1, 1, GridBagConstraints.WEST, GridBagConstraints.NONE);
        addComponent(mainCard, intervalvectorTF, 2, 5, 1, 1, GridBagConstraints.WEST, GridBagConstraints.NONE);
        addComponent(mainCard, tnTF, 2, 6, 1, 1, GridBagConstraints.WEST, GridBagConstraints.NONE);        
        addComponent(mainCard, tniTF, 2, 7, 1, 1, GridBagConstraints.WEST, GridBagConstraints.NONE);
                
        defineSetCard = new Panel();
        defineSetCard.setBackground(tan);

        // Exactly one of the four checkboxes is on at a time. It decides which list* method fills
        // presets and which table a list selection looks up.
        preset_choices = new CheckboxGroup();
        triads = new Checkbox("Tríadas", preset_choices, true);
        sevenths = new Checkbox("Acordes de séptima", preset_choices, false);
        scales = new Checkbox("Escalas y modos", preset_choices, false);
        fortes = new Checkbox("Números de Forte", preset_choices, false);        
        // Six visible rows, single selection. It is filled with the triad names because the triads
        // checkbox starts checked.
        presets = new List(6, false);
        listTriads();
        defineSetTF = new TextField(24);
        // Starts with the current set's text so OK without edits keeps the set.
        defineSetTF.setText(theSet.toString());
        defineSetOK = new Button(" OK ");

        Label instructionsLabel = new Label("Escribe una lista de tonos separada por");
        Label listLabel = new Label("comas o elige una lista predefinida,");
        Label okLabel = new Label("y luego pulsa OK.");
        Label presetsLabel = new Label("Predefinidas:");

        defineSetCard.setLayout(gridbag);
        addComponent(defineSetCard, instructionsLabel, 0, 0, 4, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE);
        addComponent(defineSetCard, listLabel, 0, 1, 4, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE);    
        addComponent(defineSetCard, okLabel, 0, 2, 4, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE);                    
        addComponent(defineSetCard, presetsLabel, 0, 4, 4, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE);                    
        // A blank label in column 0 over rows 6-10 indents the checkboxes.
        addComponent(defineSetCard, new Label("    "), 0, 6, 1, 5, GridBagConstraints.WEST, GridBagConstraints.NONE);
        addComponent(defineSetCard, triads, 1, 6, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE);    
        addComponent(defineSetCard, sevenths, 1, 7, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE);    
        addComponent(defineSetCard, scales, 1, 8, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE);    
        addComponent(defineSetCard, fortes, 1, 9, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE);                        
        // The preset list sits in columns 2-3, rows 5-9, beside the checkboxes.
        addComponent(defineSetCard, presets, 2, 5, 2, 5, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE);    
        addComponent(defineSetCard, defineSetTF, 1, 10, 2, 1, GridBagConstraints.EAST, GridBagConstraints.NONE);
        addComponent(defineSetCard, defineSetOK, 3,10, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.NONE);    

        matricesCard = new Panel();
        matricesCard.setBackground(tan);

        mainMatrix = new Panel();
        // Twelve rows of twelve; GridLayout fills left to right, then top to bottom, which fixes
        // the column and row meaning of each cell name.
        mainMatrix.setLayout(new GridLayout(12, 12));

        xMatrix = new Panel();
        xMatrix.setLayout(new GridLayout(1, 12));

        yMatrix = new Panel();
        yMatrix.setLayout(new GridLayout(12, 1));

        // Must run after the three matrix panels exist. It also builds the matrix hashes that
        // clearMatrix and the populate methods look up.
        layoutMatrix();

        axis_choices = new CheckboxGroup();
        normalAxis = new Checkbox("Normal", axis_choices, true);
        invertedAxis = new Checkbox("Invertida", axis_choices, false);  

        matrix_types = new CheckboxGroup();
        Tmatrix = new Checkbox("T-matriz", matrix_types, true);
        Imatrix = new Checkbox("I-matriz", matrix_types, false);  

        // Thin canvases between the axis headings and the grid; paint draws a two-tone rule on
        // them while the matrices card shows.
        xLine = new Canvas();
        xLine.resize(250, 6);

        yLine = new Canvas();
        yLine.resize(6, 250);

        matricesOK = new Button(" OK ");

        matricesCard.setLayout(gridbag);
        // Matrix card grid: headings in row 0 over column 2, a rule in row 1, the grid in row 2
        // spanning seven rows; row headings in column 0, a rule in column 1; controls down column
        // 3.
        addComponent(matricesCard, mainMatrix, 2, 2, 1, 7, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE);    
        addComponent(matricesCard, xMatrix, 2, 0, 1, 1, GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE);    
        addComponent(matricesCard, yMatrix, 0, 2, 1, 7, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE);    
        addComponent(matricesCard, xLine, 2, 1, 1, 1, GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE);    
        addComponent(matricesCard, yLine, 1, 2, 1, 7, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE);    
        addComponent(matricesCard, Tmatrix, 3, 2, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE);    
        addComponent(matricesCard, Imatrix, 3, 3, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE);    
        addComponent(matricesCard, new Label(""), 3, 4, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE);                    
        addComponent(matricesCard, new Label("El eje Y es:"), 3, 5, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE);    
        addComponent(matricesCard, normalAxis, 3, 6, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE);        
        addComponent(matricesCard, invertedAxis, 3, 7, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE);            
        addComponent(matricesCard, matricesOK, 3, 8, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.NONE);    

        cardsPanel = new Panel();
        cardsPanel.setBackground(tan);

        theCard = new CardLayout();
        cardsPanel.setLayout(theCard);
        // These card names are the strings later passed to show and stored in cardShowing, so they
        // must match exactly.
        cardsPanel.add("MAIN", mainCard);
        cardsPanel.add("DEFINESET", defineSetCard);
        cardsPanel.add("MATRICES", matricesCard);

        theCard.show(cardsPanel, "MAIN");
        cardShowing = new String("MAIN");
        
        pianoCanvas = new ClickableCanvas();
        // Slightly larger than the 280 by 100 keyboard: drawRect covers pixels 0 through 280 and 0
        // through 100 inclusive.
        pianoCanvas.resize(285, 105);

        playerCanvas = new Canvas();
        // The loading bar in start draws and then clears exactly this 285 by 50 area.
        playerCanvas.resize(285, 50);
        
        pianoPanel = new Panel();
        pianoPanel.setLayout(gridbag);
        
        play = new Button("Toca");
        play_choices = new CheckboxGroup();
        melody = new Checkbox("Melodía", play_choices, true);
        simultaneity = new Checkbox("Acorde", play_choices, false);  
        playButtonsPanel = new Panel();
        playButtonsPanel.setLayout(gridbag);
        addComponent(playButtonsPanel, play, 0, 1, 1, 2, GridBagConstraints.NORTH, GridBagConstraints.NONE);    
        addComponent(playButtonsPanel, melody, 1, 1, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE);    
        addComponent(playButtonsPanel, simultaneity, 1, 2, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE);        

        playerPanel = new Panel();
        playerCard = new CardLayout();
        playerPanel.setLayout(playerCard);
        playerPanel.add("PROGRESS", playerCanvas);
        playerPanel.add("PLAYBUTTONS", playButtonsPanel);

        // The progress card shows first so the loading bar is visible; start switches to the play
        // buttons once every clip is fetched.
        playerCard.show(playerPanel, "PROGRESS");
        
        addComponent(pianoPanel, pianoCanvas, 0, 0, 2, 1, GridBagConstraints.NORTH, GridBagConstraints.NONE);    
        addComponent(pianoPanel, playerPanel, 0, 1, 2, 1, GridBagConstraints.NORTH, GridBagConstraints.NONE);    
                
        // Top level: title across row 0; cards in columns 0-1 of row 1, stretching both ways;
        // buttons in column 2; the clock under the cards in column 0 and the keyboard across
        // columns 1-2 of row 2.
        setLayout(gridbag);
        addComponent(this, titleCanvas, 0, 0, 3, 1, GridBagConstraints.SOUTH, GridBagConstraints.NONE);    
        addComponent(this, cardsPanel, 0, 1, 2, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH);    
        addComponent(this, buttonPanel, 2, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.NONE);    
        addComponent(this, pianoPanel, 1, 2, 2, 1, GridBagConstraints.CENTER, GridBagConstraints.NONE);    
        addComponent(this, clockPanel, 0, 2, 1, 1, GridBagConstraints.NORTH, GridBagConstraints.NONE);    
        
        show();      
    }

    /**
     * Refreshes the fields and the screen, then fetches the twelve clips one after another while
     * drawing a progress bar on playerCanvas.
     */
    public void start() {
        fillFields();
        super.repaint();
        int x = 15;
        int y = 25;

        // Draws on the canvas directly rather than through a paint override, so the bar is painted
        // while the loop runs.
        Graphics pg = playerCanvas.getGraphics();
        pg.setColor(Color.black);
        pg.drawString("Cargando sonidos . . .", x, y - 4);
        pg.drawRect(x, y, 253, 10);
        pg.setColor(Color.blue);

        SoundArray = new AudioClip[12];
        for (int i = 0; i < 12; ++i) {
            // File names "0.au" through "11.au" beside the applet code, so clip i sits at
            // SoundArray[i] and a pitch class indexes its own sound.
            String soundName = new String((new Integer(i)).toString() + ".au");
            SoundArray[i] = getAudioClip(getCodeBase(), soundName);
            // Text and outline are redrawn each pass. The bar grows 21 pixels per clip: 21 after
            // the first, 252 after the twelfth, just inside the 253-wide outline that starts one
            // pixel to its left.
            pg.setColor(Color.black);
            pg.drawString("Cargando sonidos . . .", x, y - 4);
            pg.drawRect(x, y, 253, 10);
            pg.setColor(Color.blue);
            pg.fillRect(x + 1, y + 1, 21 * (i + 1), 9);
            }
        // Paints over the whole 285 by 50 area in the background colour before the card switch
        // hides the canvas.
        pg.setColor(getBackground());
        pg.fillRect(0, 0, 285, 50);
        pg.dispose();
        playerCard.show(playerPanel, "PLAYBUTTONS");
        }

    /**
     * Ignores the Graphics it is handed and draws each region through that component's own
     * getGraphics, in order: background, title, clock divider, keyboard, highlights, digits, and
     * matrix rules.
     */
    public void paint(Graphics graphics)  {
        
        Rectangle r = bounds();
        
        Graphics g = getGraphics();
        g.setColor(tan);
        // Covers the whole applet area in the tan colour before any other drawing.
        g.fillRect(0, 0, r.width, r.height);       
        g.dispose();

        Rectangle b = titleCanvas.bounds();
        
        String s = new String("Calculadora de Teoría Musical");
        Font f = new Font("Helvetica", Font.BOLD, 18);
        
        Graphics g2 = titleCanvas.getGraphics();                  
        g2.setFont(f);
        
        FontMetrics fm = titleCanvas.getFontMetrics(f);
        int width = fm.stringWidth(s);
         
        // Both operands are int, so the division truncates before widening to double. Example: a
        // 400-pixel canvas and a 250-pixel title give x = 75; a title wider than the canvas gives
        // a negative x, which the next test clamps to 0.
        double x = (b.width - width) / 2;
                  
        if (x < 0.0)
            x = 0.0;          
        if ((x % 2) == 1)
            x += .5;
         
        g2.setColor(Color.black);
        g2.drawString(s, (new Double(x)).intValue(), 24);
        // The lighter line on the bottom row and the darker one just above it, each inset 20
        // pixels from both ends, form an etched rule under the title.
        g2.setColor(getBackground().brighter());
        g2.drawLine(20, b.height - 1, b.width - 20, b.height - 1);
        g2.setColor(getBackground().darker());
        g2.drawLine(20, b.height - 2, b.width - 20, b.height - 2);
        g2.dispose();

        Graphics g3 = clockCanvas.getGraphics();
        g3.setColor(getBackground().brighter());
        // Light and dark vertical lines at x 149 and 148, from y 10 to 140, etch a divider along
        // the clock canvas's right edge.
        g3.drawLine(149, 10, 149, 140);
        g3.setColor(getBackground().darker());
        g3.drawLine(148, 10, 148, 140);

        Graphics g4 = pianoCanvas.getGraphics();        
        // The keyboard goes first because drawPiano fills the whole key area and would cover any
        // highlight drawn earlier.
        drawPiano(g4);        
       
        // Yellow discs over the set's notes; the loop below then redraws all twelve digits on top,
        // on both canvases.
        hilite(theSet);
       
        for (int index = 0; index < 12; index ++) {
            drawClockDigit(index, g3);
            drawPianoDigit(index, g4);
            }
        g3.dispose();
        g4.dispose();
         
        // The matrix rules are drawn only when that card shows, each as long as its axis panel's
        // current bounds.
        if (cardShowing.equals("MATRICES")) {
            Graphics g5 = xLine.getGraphics();
            Rectangle r4 = xMatrix.bounds();
            g5.setColor(tan.darker());
            g5.drawLine(0, 3, r4.width, 3);
            g5.setColor(tan.brighter());
            g5.drawLine(0, 4, r4.width, 4);
            g5.dispose();

            g5 = yLine.getGraphics();
            r4 = yMatrix.bounds();
            g5.setColor(tan.darker());
            g5.drawLine(3, 0, 3, r4.height);
            g5.setColor(tan.brighter());
            g5.drawLine(4, 0, 4, r4.height);
            g5.dispose();
            }
        
        }          
    
    /**
     * Dispatches on the event id. Returning true marks an event as handled; false lets AWT pass it
     * on. Most edit branches follow erase, replace theSet, hilite, fillFields.
     */
    public boolean handleEvent(Event event) {
            switch(event.id) {
               case Event.KEY_PRESS:
                   {
                   // Digits, comma, space, backspace and delete go to the default handler and
                   // then fall through. Enter commits the typed set. Every other key is reported
                   // as handled here.
                   if (event.key == ',' || event.key == ' ' 
                       || event.key == Event.BACK_SPACE || event.key == Event.DELETE 
                       || (event.key >= '0' && event.key <= '9')) 
                       super.handleEvent(event);
                   else if (event.key == Event.ENTER) {
                       // erase only repaints the notes of the set it is handed, so it must run
                       // while theSet still holds the outgoing set; otherwise its highlights stay
                       // on screen.
                       erase(theSet);
                       // The text parsed depends on the card. On the matrices card neither branch
                       // runs, so the same set is highlighted again and the view returns to the
                       // main card.
                       if (cardShowing.equals("MAIN"))                               
                           theSet = new PitchSet(setclassTF.getText());
                       if (cardShowing.equals("DEFINESET"))                               
                           theSet = new PitchSet(defineSetTF.getText());
                              
                       // Enter always ends on the main card with every field refreshed.
                       theCard.show(cardsPanel, "MAIN");
                       cardShowing = new String("MAIN");
                       fillFields();
                       hilite(theSet);
                       super.repaint();
                       return true;  
                       }
                   else
                       return true;
                   }
                   // accepted keys fall through to the list selection handling
               case Event.LIST_SELECT:
                   {
                   // The id test is needed because key presses fall through into this case. For a
                   // List selection event.arg is the selected item's Integer position, which is
                   // the key type the preset tables use.
                   if (event.target == presets && event.id == Event.LIST_SELECT) {
                       // Only the checked box's table is consulted. Example: with triads checked,
                       // choosing the second item gives key 1 and the text "0,4,7".
                       if (triads.getState()) defineSetTF.setText((String)triadsHash.get(event.arg));
                       if (sevenths.getState()) defineSetTF.setText((String)seventhsHash.get(event.arg));
                       if (scales.getState()) defineSetTF.setText((String)scalesHash.get(event.arg));
                       if (fortes.getState()) defineSetTF.setText((String)forteNumberHash.get(event.arg));
                       // A selection previews the set on the clock and keyboard but stays on the
                       // define card; the result fields are refreshed only by OK, Enter or a
                       // double-click.
                       erase(theSet);
                       theSet = new PitchSet(defineSetTF.getText());                              
                       hilite(theSet);
                       return true;  
                       }
                   // Accepted key presses also reach this break, the list's own among them, since
                   // they carry no item position; so they end in return false and stay unhandled.
                   break;
                   }
               case Event.MOUSE_UP:
                   {
                   // Clicks on the two canvases go to the polygon tests; any other mouse release
                   // goes to the default handler.
                   if (event.target == clockCanvas) {
                       handleClockClick(event.x, event.y);                    
                       return true;  
                       }
                   else if (event.target == pianoCanvas) {
                       handlePianoClick(event.x, event.y);
                       return true;  
                       }
                   else 
                       super.handleEvent(event);
                   }
                   // other mouse releases fall through to the scrollbar handling
               case Event.SCROLL_ABSOLUTE:
                   {
                   // Each of the five scroll ids runs the same three steps: read the scrollbar
                   // value, refresh only the two T rows, and consume the event.
                   transposer = scroller.getValue();
                   fillTFields();
                   return true;
                   }
               case Event.SCROLL_LINE_DOWN:
                   {
                   transposer = scroller.getValue();
                   fillTFields();
                   return true;
                   }
               case Event.SCROLL_LINE_UP:
                   {
                   transposer = scroller.getValue();
                   fillTFields();
                   return true;
                   }
               case Event.SCROLL_PAGE_DOWN:
                   {
                   transposer = scroller.getValue();
                   fillTFields();
                   return true;
                   }
               case Event.SCROLL_PAGE_UP:
                   {
                   transposer = scroller.getValue();
                   fillTFields();
                   return true;
                   }
               case Event.ACTION_EVENT:
                   {
                   // Reloads the entry field from the current set and selects all of its text, so
                   // typing replaces it at once.
                   if(event.target == defineSetBtn) {
                       theCard.show(cardsPanel, "DEFINESET");
                       cardShowing = new String("DEFINESET");
                       defineSetTF.setText(theSet.toString());
                       hilite(theSet);
                       defineSetTF.selectAll();
                       return true;
                       } 
                   // cardShowing must change before fillFields, which builds the matrix only when
                   // cardShowing equals "MATRICES".
                   if(event.target == matricesBtn) {
                       theCard.show(cardsPanel, "MATRICES");
                       cardShowing = new String("MATRICES");
                       hilite(theSet);
                       fillFields();
                       return true;
                       } 
                   // Erase, swap and highlight: the returned set may hold different notes, so the
                   // old highlights are cleared first.
                   if(event.target == invertBtn) {
                       erase(theSet);
                       theSet = theSet.invert();
                       hilite(theSet);
                       fillFields();
                       return true;
                       } 
                   else if(event.target == transposeUp) {
                       erase(theSet);
                       // Moves the set up by one step.
                       theSet = theSet.transpose(1);
                       hilite(theSet);
                       fillFields();
                       return true;
                       } 
                   else if(event.target == transposeDown) {
                       erase(theSet);
                       // Passes 11 rather than a negative amount for the step in the other
                       // direction.
                       theSet = theSet.transpose(11);
                       hilite(theSet);
                       fillFields();
                       return true;
                       } 
                   else if(event.target == sortBtn) {
                       // No erase and hilite pass is made here or for rotate, so the clock and
                       // keyboard keep the highlight drawn for the previous set; only the fields
                       // are refreshed.
                       theSet = theSet.sort();
                       fillFields();
                       return true;
                       } 
                   else if(event.target == complementsetBtn) {
                       // Takes the set built by getComplement; the old highlights are erased
                       // first.
                       erase(theSet);
                       theSet = theSet.getComplement();
                       hilite(theSet);
                       fillFields();
                       return true;
                       } 
                   else if(event.target == rotateBtn) {
                       // Rotates by one position; like sort, only the fields are refreshed.
                       theSet = theSet.rotate(1);                       
                       fillFields();
                       return true;
                       } 
                   else if(event.target == defineSetOK) {
                       // Commits the typed or preset text, as Enter does on this card, and returns
                       // to the main card.
                       erase(theSet);
                       theSet = new PitchSet(defineSetTF.getText());                              
                       theCard.show(cardsPanel, "MAIN");
                       cardShowing = new String("MAIN");
                       fillFields();
                       hilite(theSet);
                       super.repaint();
                       return true;  
                       } 
                   else if(event.target == matricesOK) {
                       // Leaves the matrices card without changing the set; since cardShowing is
                       // already "MAIN", fillFields skips the matrix.
                       theCard.show(cardsPanel, "MAIN");
                       cardShowing = new String("MAIN");
                       fillFields();
                       hilite(theSet);
                       return true;  
                       }     
                   else if(event.target == play) {
                       // The Acorde checkbox starts every clip at once; otherwise a thread plays
                       // them in order.
                       if (simultaneity.getState()) playSimultaneity();
                       else playMelody();
                       return true;  
                       } 
                   else if(event.target == triads) {
                       // Each preset checkbox refills the list, so list positions line up again
                       // with the table that LIST_SELECT will consult.
                       listTriads();
                       return true;  
                       }
                   else if(event.target == sevenths) {
                       listSevenths();
                       return true;  
                       }
                   else if(event.target == scales) {
                       listScales();
                       return true;  
                       }
                   else if(event.target == fortes) {
                       listFortes();
                       return true;  
                       }
                   else if(event.target == presets) {
                       // An AWT List posts an action event on a double-click. The click before it
                       // already loaded defineSetTF through LIST_SELECT, so that text is committed
                       // here and the main card returns.
                       erase(theSet);
                       theSet = new PitchSet(defineSetTF.getText());                              
                       theCard.show(cardsPanel, "MAIN");
                       cardShowing = new String("MAIN");
                       fillFields();
                       hilite(theSet);
                       super.repaint();
                       return true;  
                       } 
                   else if(event.target == normalAxis || 
                           event.target == invertedAxis || 
                           event.target == Tmatrix || 
                           event.target == Imatrix) {                           
                       // Axis and matrix type changes only need a rebuild; fillFields redraws the
                       // matrix because this card is showing.
                       fillFields();
                       return true;
                       } 
                   else if(event.target == REDRAW) {
                       super.repaint();
                       return true;
                       } 
                   else if(event.target == helpBtn) {
                       // Opens the help page in a browser window named "SetTheoryWindow", reused
                       // by later clicks.
                       getAppletContext().showDocument(helpURL, "SetTheoryWindow");
                       return true;
                       } 
                   else 
                       return false;
                   }
               }
            // Ids not listed above are left unhandled.
            return false;
    }

    /**
     * Places index 0 at the top and steps clockwise by 30 degrees: x uses sine, and y subtracts
     * cosine because screen y grows downward. Example: index 3 gives an angle of pi/2 and lands at
     * about (125, 75).
     */
    public Point clockPoint(int index) {
        
        Point center = new Point(75, 75);
        int radius = 50;
        double x = center.x + radius * Math.sin((index * Math.PI) / 6);
        double y = center.y - radius * Math.cos((index * Math.PI) / 6);
        
        return new Point((new Double(x)).intValue(),
            (new Double(y)).intValue());
        }
    
    public Point pianoPoint(int index) {
        // Digit anchors every 20 pixels across the keyboard; indexes 1, 3, 6, 8 and 10 sit on the
        // black keys at y 35, the rest lower on white keys at y 85. An index outside 0..11 throws
        // from the array access.
        int[] x = {20, 40, 60, 80, 100, 140, 160, 180, 200, 220, 240, 260};
        int[] y = {85, 35, 85, 35, 85, 85, 35, 85, 35, 85, 35, 85};
        return new Point(x[index], y[index]);
        }
    
    /**
     * Draws the number in black, centred on its clock point: half the string width to the left and
     * a baseline 5 pixels below the point.
     */
    public void drawClockDigit(int value, Graphics g) {
        
        Point p = clockPoint(value);
        
        Font f = new Font("TimesRoman", Font.BOLD, 14);
        g.setFont(f);
              
        g.setColor(Color.black);
        String s = (new Integer(value)).toString();
        // Measures with the applet's font metrics for the same font, so centring does not depend
        // on the Graphics passed in.
        int width = getFontMetrics(f).stringWidth(s);
        g.drawString(s, p.x - width / 2, p.y + 5);
        
        }

    /**
     * Picks the digit colour: black on a yellow disc for a member of theSet, white on a bare black
     * key, black on a bare white key. Example: 6 not in the set draws white; 6 in the set draws
     * black.
     */
    public void drawPianoDigit(int value, Graphics g) {
        
        Point p = pianoPoint(value);
        
        Font f = new Font("TimesRoman", Font.BOLD, 14);
        g.setFont(f);

        if (theSet.contains(value))             
            g.setColor(Color.black);
        else if (value == 1 || value == 3 || value == 6 || value == 8 || value == 10)         
            g.setColor(Color.white);
        else
            g.setColor(Color.black);
              
        String s = (new Integer(value)).toString();
        int width = getFontMetrics(f).stringWidth(s);
        g.drawString(s, p.x - width / 2, p.y + 5);
        
        }
    
    /**
     * Paints a 22-pixel yellow disc centred on the clock point, then the digit over it.
     */
    public void drawDigitHilite(int value, Graphics g) {
        
        g.setColor(Color.yellow);
        
        Point p = clockPoint(value);
        g.fillOval(p.x - 11, p.y - 11, 22, 22);  
        
        drawClockDigit(value, g); 
            
        }   
     
    /**
     * Same disc on the keyboard; drawPianoDigit then chooses black because the note is expected to
     * be in theSet.
     */
    public void drawKeyboardHilite(int value, Graphics g) {
        
        g.setColor(Color.yellow);
        
        Point p = pianoPoint(value);
        g.fillOval(p.x - 11, p.y - 11, 22, 22);  
        
        drawPianoDigit(value, g); 
            
        }   
     
    /**
     * Covers the disc with the clock canvas's background colour and redraws the black digit.
     */
    public void eraseDigitHilite(int value, Graphics g) {
        
        g.setColor(clockCanvas.getBackground());
        
        Point p = clockPoint(value);
        g.fillOval(p.x - 11, p.y - 11, 22, 22);
        
        drawClockDigit(value, g);      
            
        }   
 
    /**
     * Restores a key: the disc is filled in the key's own colour and the digit in the contrasting
     * one. drawPianoDigit is not called because erase runs while theSet still holds the erased
     * notes, and it would draw them black, even on black keys.
     */
    public void eraseKeyboardHilite(int value, Graphics g) {
        
        if (value == 1 || value == 3 || value == 6 || value == 8 || value == 10)                      
            g.setColor(Color.black);        
        else
            g.setColor(Color.white);
        
        Point p = pianoPoint(value);
        g.fillOval(p.x - 11, p.y - 11, 22, 22);

        Font f = new Font("TimesRoman", Font.BOLD, 14);
        g.setFont(f);
              
        if (value == 1 || value == 3 || value == 6 || value == 8 || value == 10)
            g.setColor(Color.white);
        else
            g.setColor(Color.black);
        String s = (new Integer(value)).toString();
        int width = getFontMetrics(f).stringWidth(s);
        g.drawString(s, p.x - width / 2, p.y + 5);            
        }   
     
    /**
     * Highlights each note in the set's array on both canvases; a repeated note just paints the
     * same disc twice. Each Graphics is disposed once at the end.
     */
    public void hilite(PitchSet pitchset) {
        Graphics g = clockCanvas.getGraphics();
        Graphics g2 = pianoCanvas.getGraphics();
        int n = pitchset.noteArray.length ;
        for (int index = 0; index < n; index ++) {
            drawDigitHilite(pitchset.noteArray[index], g);
            drawKeyboardHilite(pitchset.noteArray[index], g2);
            }
        g.dispose();
        g2.dispose();
        }

    /**
     * White 280 by 100 area with an outline, then six key boundaries at x = 40 times index.
     * Example: index 1 gives a black key from x 28 to 51 and 60 pixels tall, with a line at x 40;
     * index 3 gets only its line at 120, so there are five black keys among seven white ones.
     */
    public void drawPiano(Graphics g) {
        
        g.setColor(Color.white);
        g.fillRect(0, 0, 280, 100);
        g.setColor(Color.black);
        g.drawRect(0, 0, 280, 100);
       
        for (int index = 1; index < 7; index++) {
            if (index != 3) {
                g.fillRect(40 * index - 12, 0, 24, 60);
                g.drawLine(40 * index, 0, 40 * index, 100);                
                }
            else {
                g.drawLine(40 * index, 0, 40 * index, 100);
                }
            }
        }
    
    /**
     * Mirror of hilite; the caller must pass the set whose highlights are on screen, which is why
     * handlers call it before reassigning theSet.
     */
    public void erase(PitchSet pitchset) {
        Graphics g = clockCanvas.getGraphics();
        Graphics g2 = pianoCanvas.getGraphics();
        int n = pitchset.noteArray.length ;
        for (int index = 0; index < n; index ++) {
            eraseDigitHilite(pitchset.noteArray[index], g);
            eraseKeyboardHilite(pitchset.noteArray[index], g2);
            }
        g.dispose();
        g2.dispose();
        }
       
    /**
     * Refreshes all derived text from theSet. An empty set blanks the result fields without
     * building any derived values; defineSetTF is left as it was.
     */
    void fillFields() {
        
        if (theSet.noteArray.length != 0) {
            setclassTF.setText(theSet.toString());
            defineSetTF.setText(theSet.toString());
            normalformTF.setText(theSet.getNormalForm().toString());
            primeformTF.setText(theSet.getPrimeForm().toString());
            fortenumberTF.setText((new ForteNumber(theSet)).toString());
            intervalvectorTF.setText((new IntervalVector(theSet)).toString());
            fillTFields();
            }
        else {
            setclassTF.setText("");
            normalformTF.setText("");
            primeformTF.setText("");
            fortenumberTF.setText("");
            intervalvectorTF.setText("");
            tnTF.setText("");        
            tniTF.setText("");        
            }
        // The matrix is rebuilt only while its card shows; matricesBtn calls this again after
        // switching, so it is never stale when it appears.
        if (cardShowing.equals("MATRICES"))
            calculateMatrix();
        super.repaint();
        }

    /**
     * Example: with transposer 2 the labels read "T(2) : " and "T(2)I : ", and the fields show
     * theSet transposed by 2 and theSet inverted and then transposed by 2.
     */
    void fillTFields() {

        String lblTnText = new String("T(" + 
            transposer + ") : ");
        String lblTnIText = new String("T(" + 
            transposer + ")I : ");
        lblTn.setText(lblTnText);
        lblTnI.setText(lblTnIText);            
        PitchSet t = theSet.transpose(transposer);
        PitchSet ti = theSet.invert().transpose(transposer);
        tnTF.setText(t.toString());        
        tniTF.setText(ti.toString());        
        
        }
    
    /**
     * Clears first so a smaller set leaves no old numbers in unused cells. With the inverted axis,
     * the row headings and the right-hand operand of every cell come from theSet.invert().
     */
    void calculateMatrix() {
        clearMatrix();
        if (normalAxis.getState()) {
            populateXaxis(theSet);
            populateYaxis(theSet);
            populateMainMatrix(theSet);
            }
        else {
            populateXaxis(theSet);
            populateYaxis(theSet.invert());
            populateMainMatrix(theSet.invert());
            }
        }
        
    /**
     * Heading i shows the i-th note in array order, so the headings follow the set's own order
     * rather than sorted order. A set longer than 12 notes has no heading for index 12.
     */
    void populateXaxis(PitchSet innerPitchSet) {
        int end = innerPitchSet.noteArray.length; 
        for (int i = 0; i < end; i++) {
            ((Label)xMatrixHash.get(new Point(i, -1))).setText((new Integer(innerPitchSet.noteArray[i])).toString());
            }
        }
    
    /**
     * Same as the column headings, for the rows down the left side.
     */
    void populateYaxis(PitchSet innerPitchSet) {        
        int end = innerPitchSet.noteArray.length; 
        for (int i = 0; i < end; i++) {
            ((Label)yMatrixHash.get(new Point(-1, i))).setText((new Integer(innerPitchSet.noteArray[i])).toString());
            }
        }
    
    void populateMainMatrix(PitchSet innerPitchSet) {
        // Column i pairs theSet's i-th note with row j's note from innerPitchSet. Both loops run
        // to theSet's length, so innerPitchSet needs at least as many notes.
        int raw, end = theSet.noteArray.length;
        for (int i = 0; i < end; i++) {
            for (int j = 0; j < end; j++) {            
               //MAIN MATRIX CELL
               Label l = ((Label)mainMatrixHash.get(new Point(i, j)));               
                if (Tmatrix.getState())             
                    raw = theSet.modTwelve(theSet.noteArray[i] - innerPitchSet.noteArray[j]);
                else                           
                    raw = theSet.modTwelve(theSet.noteArray[i] + innerPitchSet.noteArray[j]);
                l.setText((new Integer(raw)).toString());
                }
            }        
        }
    
    /**
     * Blanks all 24 headings and all 144 cells, whatever size the set has.
     */
    void clearMatrix() {
        for (int i = 0; i < 12; i++) {
            ((Label)xMatrixHash.get(new Point(i, -1))).setText("");
            ((Label)yMatrixHash.get(new Point(-1, i))).setText("");
            }
        for (int i = 0; i < 12; i++) {
            for (int j = 0; j < 12; j++) {            
               //MAIN MATRIX CELL
               ((Label)mainMatrixHash.get(new Point(i, j))).setText("");
               }            
           }
        }
    
    /**
     * Starts every clip in array order; AudioClip.play returns without waiting for the sound, so
     * the notes sound together as a chord.
     */
    void playSimultaneity() {
        int end = theSet.noteArray.length; 
        for (int i = 0; i < end; i++) 
            SoundArray[theSet.noteArray[i]].play();                        
        }
    
    /**
     * Runs run on a new thread so the half-second pauses do not hold up event handling.
     */
    void playMelody() {
        playerThread = new Thread(this);
        playerThread.start();
        }
    
    /**
     * Plays every key whose polygon contains the click point; it leaves theSet unchanged.
     */
    void handlePianoClick(int x, int y) {
        Polygon v[] = {piano0, piano1, piano2, piano3, piano4, 
            piano5, piano6, piano7, piano8, piano9, piano10, piano11};
        for (int i = 0; i < 12; i ++) {
           if (v[i].inside(x, y)) {

            SoundArray[i].play();
            }
         }
        }
    
    /**
     * Toggles every pitch class whose square contains the click point.
     */
    void handleClockClick(int x, int y) {
        Polygon v[] = {clock0, clock1, clock2, clock3, clock4, 
            clock5, clock6, clock7, clock8, clock9, clock10, clock11};
        for (int i = 0; i < 12; i ++) {
           if (v[i].inside(x, y)) {
            toggle(i);
            }
         }
        }
  
    /**
     * Adds the value if absent, otherwise drops it, by rebuilding the set from a comma-separated
     * string. If the value appears more than once, toBeRemoved ends on its last position and only
     * that copy is dropped.
     */
    void toggle(int value) {
        String s;
        int notePresent = 0;
        int toBeRemoved = 0;
        for (int i = 0; i < theSet.noteArray.length; i++) 
            if (value == theSet.noteArray[i]) {
                notePresent = 1;
                toBeRemoved = i;
                }
        if (notePresent != 0) {
            // Example: removing 4 from 0,4,7 builds "0,7," with a trailing comma.
            s = new String();
            for (int i = 0; i < theSet.noteArray.length; i++) 
                if (i != toBeRemoved) 
                    s = s + theSet.noteArray[i] + ",";
            }
        else {
            // Adding appends a comma and the value to the set's string form.
            s = theSet.toString();
            s = s + "," + value;
            }                        
        // Highlights for the old set are erased before theSet is replaced, then redrawn for the
        // new one.
        erase(theSet);            
        theSet = new PitchSet(s);            
        hilite(theSet);
        fillFields();            
        }
    
    /**
     * Plays the notes in array order, half a second apart. The notes are read once at the start,
     * so a set changed while the melody plays does not cut into it.
     */
    public void run() {
        // Each note doubles as the index of its clip.
        int notes[] = theSet.noteArray;
        int end = notes.length; 
        for (int i = 0; i < end; i++) {
            SoundArray[notes[i]].play();  
            try {
                Thread.sleep(500);
                }
            catch (InterruptedException ie) {
                }
            }              
        }
                
    /**
     * Leaves anchor and fill at their GridBagConstraints defaults, CENTER and NONE.
     */
    void addComponent(Container container, 
        Component c, 
        int gridx, 
        int gridy, 
        int gridwidth, 
        int gridheight) {

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = gridx;
        gbc.gridy = gridy;
        gbc.gridwidth = gridwidth;
        gbc.gridheight = gridheight;
        // Constraints are registered before add so the shared layout has them when it lays the
        // container out.
        gridbag.setConstraints(c, gbc);
        container.add(c);
        }

    /**
     * Same as the shorter overload, with an explicit anchor and fill.
     */
    void addComponent(Container container, Component c,
        int gridx, 
        int gridy, 
        int gridwidth, 
        int gridheight, 
        int anchor, 
        int fill) {
      
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = gridx;
        gbc.gridy = gridy;
        gbc.gridwidth = gridwidth;
        gbc.gridheight = gridheight;
        gbc.anchor = anchor;
        gbc.fill = fill;
        gridbag.setConstraints(c, gbc);
        container.add(c);
        }
    
    /**
     * Each table's keys are the 0-based positions of the items that the matching list* method
     * adds, so an item's position and its key must stay in step.
     */
    void defineHashes() {

        triadsHash = new Hashtable(5);
        // Key 0 pairs with the first triad name listed; key 1, "Mayor", gives "0,4,7".
        triadsHash.put(new Integer(0), new String("0,1,6"));
        triadsHash.put(new Integer(1), new String("0,4,7"));
        triadsHash.put(new Integer(2), new String("0,3,7"));
        triadsHash.put(new Integer(3), new String("0,4,8"));
        triadsHash.put(new Integer(4), new String("0,3,6"));

        seventhsHash = new Hashtable(5);
        // Five entries for the five names in listSevenths, in the same order.
        seventhsHash.put(new Integer(0), "0,4,7,10");
        seventhsHash.put(new Integer(1), "0,4,7,11");
        seventhsHash.put(new Integer(2), "0,3,7,10");
        seventhsHash.put(new Integer(3), "0,3,6,10");
        seventhsHash.put(new Integer(4), "0,3,6,9");

        scalesHash = new Hashtable(13);
        // Thirteen entries for the thirteen names in listScales; several names share the same
        // notes.
        scalesHash.put(new Integer(0), "0,2,4,5,7,9,11");
        scalesHash.put(new Integer(1), "0,2,3,5,7,8,10");
        scalesHash.put(new Integer(2), "0,2,3,5,7,9,11");
        scalesHash.put(new Integer(3), "0,2,3,5,7,8,11");
        scalesHash.put(new Integer(4), "0,2,4,5,7,9,11");
        scalesHash.put(new Integer(5), "0,2,3,5,7,9,10");
        scalesHash.put(new Integer(6), "0,1,3,5,7,8,10");
        scalesHash.put(new Integer(7), "0,2,4,6,7,9,11");
        scalesHash.put(new Integer(8), "0,2,4,5,7,9,10");
        scalesHash.put(new Integer(9), "0,2,3,5,7,8,10");
        scalesHash.put(new Integer(10), "0,1,3,5,6,8,10");
        scalesHash.put(new Integer(11), "0,2,4,6,8,10");
        scalesHash.put(new Integer(12), "0,1,3,4,6,7,9,10");

        forteNumberHash = new Hashtable(208);
        // Keys 0 to 207 follow the 208 names in listFortes: twelve 3-note names, then 29, 38, 50,
        // 38, 29 and twelve 9-note names. Example: "4-Z15" is item 26, and key 26 holds "0,1,4,6".
        forteNumberHash.put(new Integer(0), "0,1,2");
        forteNumberHash.put(new Integer(1), "0,1,3");
        forteNumberHash.put(new Integer(2), "0,1,4");
        forteNumberHash.put(new Integer(3), "0,1,5");
        forteNumberHash.put(new Integer(4), "0,1,6");
        forteNumberHash.put(new Integer(5), "0,2,4");
        forteNumberHash.put(new Integer(6), "0,2,5");
        forteNumberHash.put(new Integer(7), "0,2,6");
        forteNumberHash.put(new Integer(8), "0,2,7");
        forteNumberHash.put(new Integer(9), "0,3,6");
        forteNumberHash.put(new Integer(10), "0,3,7");
        forteNumberHash.put(new Integer(11), "0,4,8");
        forteNumberHash.put(new Integer(12), "0,1,2,3");
        forteNumberHash.put(new Integer(13), "0,1,2,4");
        forteNumberHash.put(new Integer(14), "0,1,3,4");
        forteNumberHash.put(new Integer(15), "0,1,2,5");
        forteNumberHash.put(new Integer(16), "0,1,2,6");
        forteNumberHash.put(new Integer(17), "0,1,2,7");
        forteNumberHash.put(new Integer(18), "0,1,4,5");
        forteNumberHash.put(new Integer(19), "0,1,5,6");
        forteNumberHash.put(new Integer(20), "0,1,6,7");
        forteNumberHash.put(new Integer(21), "0,2,3,5");
        forteNumberHash.put(new Integer(22), "0,1,3,5");
        forteNumberHash.put(new Integer(23), "0,2,3,6");
        forteNumberHash.put(new Integer(24), "0,1,3,6");
        forteNumberHash.put(new Integer(25), "0,2,3,7");
        forteNumberHash.put(new Integer(26), "0,1,4,6");
        forteNumberHash.put(new Integer(27), "0,1,5,7");
        forteNumberHash.put(new Integer(28), "0,3,4,7");
        forteNumberHash.put(new Integer(29), "0,1,4,7");
        forteNumberHash.put(new Integer(30), "0,1,4,8");
        forteNumberHash.put(new Integer(31), "0,1,5,8");
        forteNumberHash.put(new Integer(32), "0,2,4,6");
        forteNumberHash.put(new Integer(33), "0,2,4,7");
        forteNumberHash.put(new Integer(34), "0,2,5,7");
        forteNumberHash.put(new Integer(35), "0,2,4,8");
        forteNumberHash.put(new Integer(36), "0,2,6,8");
        forteNumberHash.put(new Integer(37), "0,3,5,8");
        forteNumberHash.put(new Integer(38), "0,2,5,8");
        forteNumberHash.put(new Integer(39), "0,3,6,9");
        forteNumberHash.put(new Integer(40), "0,1,3,7");
        forteNumberHash.put(new Integer(41), "0,1,2,3,4");
        forteNumberHash.put(new Integer(42), "0,1,2,3,5");
        forteNumberHash.put(new Integer(43), "0,1,2,4,5");
        forteNumberHash.put(new Integer(44), "0,1,2,3,6");
        forteNumberHash.put(new Integer(45), "0,1,2,3,7");
        forteNumberHash.put(new Integer(46), "0,1,2,5,6");
        forteNumberHash.put(new Integer(47), "0,1,2,6,7");
        forteNumberHash.put(new Integer(48), "0,2,3,4,6");
        forteNumberHash.put(new Integer(49), "0,1,2,4,6");
        forteNumberHash.put(new Integer(50), "0,1,3,4,6");
        forteNumberHash.put(new Integer(51), "0,2,3,4,7");
        forteNumberHash.put(new Integer(52), "0,1,3,5,6");
        forteNumberHash.put(new Integer(53), "0,1,2,4,8");
        forteNumberHash.put(new Integer(54), "0,1,2,5,7");
        forteNumberHash.put(new Integer(55), "0,1,2,6,8");
        forteNumberHash.put(new Integer(56), "0,1,3,4,7");
        forteNumberHash.put(new Integer(57), "0,1,3,4,8");
        forteNumberHash.put(new Integer(58), "0,1,4,5,7");
        forteNumberHash.put(new Integer(59), "0,1,3,6,7");
        forteNumberHash.put(new Integer(60), "0,1,5,6,8");
        forteNumberHash.put(new Integer(61), "0,1,4,5,8");
        forteNumberHash.put(new Integer(62), "0,1,4,7,8");
        forteNumberHash.put(new Integer(63), "0,2,3,5,7");
        forteNumberHash.put(new Integer(64), "0,1,3,5,7");
        forteNumberHash.put(new Integer(65), "0,2,3,5,8");
        forteNumberHash.put(new Integer(66), "0,2,4,5,8");
        forteNumberHash.put(new Integer(67), "0,1,3,5,8");
        forteNumberHash.put(new Integer(68), "0,2,3,6,8");
        forteNumberHash.put(new Integer(69), "0,1,3,6,8");
        forteNumberHash.put(new Integer(70), "0,1,4,6,8");
        forteNumberHash.put(new Integer(71), "0,1,3,6,9");
        forteNumberHash.put(new Integer(72), "0,1,4,6,9");
        forteNumberHash.put(new Integer(73), "0,2,4,6,8");
        forteNumberHash.put(new Integer(74), "0,2,4,6,9");
        forteNumberHash.put(new Integer(75), "0,2,4,7,9");
        forteNumberHash.put(new Integer(76), "0,1,2,4,7");
        forteNumberHash.put(new Integer(77), "0,3,4,5,8");
        forteNumberHash.put(new Integer(78), "0,1,2,5,8");
        forteNumberHash.put(new Integer(79), "0,1,2,3,4,5");
        forteNumberHash.put(new Integer(80), "0,1,2,3,4,6");
        forteNumberHash.put(new Integer(81), "0,1,2,3,5,6");
        forteNumberHash.put(new Integer(82), "0,1,2,4,5,6");
        forteNumberHash.put(new Integer(83), "0,1,2,3,6,7");
        forteNumberHash.put(new Integer(84), "0,1,2,5,6,7");
        forteNumberHash.put(new Integer(85), "0,1,2,6,7,8");
        forteNumberHash.put(new Integer(86), "0,2,3,4,5,7");
        forteNumberHash.put(new Integer(87), "0,1,2,3,5,7");
        forteNumberHash.put(new Integer(88), "0,1,3,4,5,7");
        forteNumberHash.put(new Integer(89), "0,1,2,4,5,7");
        forteNumberHash.put(new Integer(90), "0,1,2,4,6,7");
        forteNumberHash.put(new Integer(91), "0,1,3,4,6,7");
        forteNumberHash.put(new Integer(92), "0,1,3,4,5,8");
        forteNumberHash.put(new Integer(93), "0,1,2,4,5,8");
        forteNumberHash.put(new Integer(94), "0,1,4,5,6,8");
        forteNumberHash.put(new Integer(95), "0,1,2,4,7,8");
        forteNumberHash.put(new Integer(96), "0,1,2,5,7,8");
        forteNumberHash.put(new Integer(97), "0,1,3,4,7,8");
        forteNumberHash.put(new Integer(98), "0,1,4,5,8,9");
        forteNumberHash.put(new Integer(99), "0,2,3,4,6,8");
        forteNumberHash.put(new Integer(100), "0,1,2,4,6,8");
        forteNumberHash.put(new Integer(101), "0,2,3,5,6,8");
        forteNumberHash.put(new Integer(102), "0,1,3,4,6,8");
        forteNumberHash.put(new Integer(103), "0,1,3,5,6,8");
        forteNumberHash.put(new Integer(104), "0,1,3,5,7,8");
        forteNumberHash.put(new Integer(105), "0,1,3,4,6,9");
        forteNumberHash.put(new Integer(106), "0,1,3,5,6,9");
        forteNumberHash.put(new Integer(107), "0,2,3,6,7,9");
        forteNumberHash.put(new Integer(108), "0,1,3,6,7,9");
        forteNumberHash.put(new Integer(109), "0,1,4,5,7,9");
        forteNumberHash.put(new Integer(110), "0,2,4,5,7,9");
        forteNumberHash.put(new Integer(111), "0,2,3,5,7,9");
        forteNumberHash.put(new Integer(112), "0,1,3,5,7,9");
        forteNumberHash.put(new Integer(113), "0,2,4,6,8,10");
        forteNumberHash.put(new Integer(114), "0,1,2,3,4,7");
        forteNumberHash.put(new Integer(115), "0,1,2,3,4,8");
        forteNumberHash.put(new Integer(116), "0,1,2,3,7,8");
        forteNumberHash.put(new Integer(117), "0,2,3,4,5,8");
        forteNumberHash.put(new Integer(118), "0,1,2,3,5,8");
        forteNumberHash.put(new Integer(119), "0,1,2,3,6,8");
        forteNumberHash.put(new Integer(120), "0,1,2,3,6,9");
        forteNumberHash.put(new Integer(121), "0,1,2,5,6,8");
        forteNumberHash.put(new Integer(122), "0,1,2,5,6,9");
        forteNumberHash.put(new Integer(123), "0,2,3,4,6,9");
        forteNumberHash.put(new Integer(124), "0,1,2,4,6,9");
        forteNumberHash.put(new Integer(125), "0,1,2,4,7,9");
        forteNumberHash.put(new Integer(126), "0,1,2,5,7,9");
        forteNumberHash.put(new Integer(127), "0,1,3,4,7,9");
        forteNumberHash.put(new Integer(128), "0,1,4,6,7,9");
        forteNumberHash.put(new Integer(129), "0,1,2,3,4,5,6");
        forteNumberHash.put(new Integer(130), "0,1,2,3,4,5,7");
        forteNumberHash.put(new Integer(131), "0,1,2,3,4,5,8");
        forteNumberHash.put(new Integer(132), "0,1,2,3,4,6,7");
        forteNumberHash.put(new Integer(133), "0,1,2,3,5,6,7");
        forteNumberHash.put(new Integer(134), "0,1,2,3,4,7,8");
        forteNumberHash.put(new Integer(135), "0,1,2,3,6,7,8");
        forteNumberHash.put(new Integer(136), "0,2,3,4,5,6,8");
        forteNumberHash.put(new Integer(137), "0,1,2,3,4,6,8");
        forteNumberHash.put(new Integer(138), "0,1,2,3,4,6,9");
        forteNumberHash.put(new Integer(139), "0,1,3,4,5,6,8");
        forteNumberHash.put(new Integer(140), "0,1,2,3,4,7,9");
        forteNumberHash.put(new Integer(141), "0,1,2,4,5,6,8");
        forteNumberHash.put(new Integer(142), "0,1,2,3,5,7,8");
        forteNumberHash.put(new Integer(143), "0,1,2,4,6,7,8");
        forteNumberHash.put(new Integer(144), "0,1,2,3,5,6,9");
        forteNumberHash.put(new Integer(145), "0,1,2,4,5,6,9");
        forteNumberHash.put(new Integer(146), "0,1,2,3,6,7,10");
        forteNumberHash.put(new Integer(147), "0,1,2,3,6,7,9");
        forteNumberHash.put(new Integer(148), "0,1,2,5,6,7,9");
        forteNumberHash.put(new Integer(149), "0,1,2,4,5,8,9");
        forteNumberHash.put(new Integer(150), "0,1,3,4,7,8,9");
        forteNumberHash.put(new Integer(151), "0,2,3,4,5,7,9");
        forteNumberHash.put(new Integer(152), "0,1,2,3,5,7,9");
        forteNumberHash.put(new Integer(153), "0,2,3,4,6,7,9");
        forteNumberHash.put(new Integer(154), "0,1,3,4,5,7,9");
        forteNumberHash.put(new Integer(155), "0,1,2,4,5,7,9");
        forteNumberHash.put(new Integer(156), "0,1,3,5,6,7,9");
        forteNumberHash.put(new Integer(157), "0,1,2,4,6,7,9");
        forteNumberHash.put(new Integer(158), "0,1,2,4,6,8,9");
        forteNumberHash.put(new Integer(159), "0,1,3,4,6,7,9");
        forteNumberHash.put(new Integer(160), "0,1,3,4,6,8,9");
        forteNumberHash.put(new Integer(161), "0,1,2,4,6,8,10");
        forteNumberHash.put(new Integer(162), "0,1,3,4,6,8,10");
        forteNumberHash.put(new Integer(163), "0,1,3,5,6,8,10");
        forteNumberHash.put(new Integer(164), "0,1,2,3,5,6,8");
        forteNumberHash.put(new Integer(165), "0,1,3,4,5,7,8");
        forteNumberHash.put(new Integer(166), "0,1,2,4,5,7,8");
        forteNumberHash.put(new Integer(167), "0,1,2,3,4,5,6,7");
        forteNumberHash.put(new Integer(168), "0,1,2,3,4,5,6,8");
        forteNumberHash.put(new Integer(169), "0,1,2,3,4,5,6,9");
        forteNumberHash.put(new Integer(170), "0,1,2,3,4,5,7,8");
        forteNumberHash.put(new Integer(171), "0,1,2,3,4,6,7,8");
        forteNumberHash.put(new Integer(172), "0,1,2,3,5,6,7,8");
        forteNumberHash.put(new Integer(173), "0,1,2,3,4,5,8,9");
        forteNumberHash.put(new Integer(174), "0,1,2,3,4,7,8,9");
        forteNumberHash.put(new Integer(175), "0,1,2,3,6,7,8,9");
        forteNumberHash.put(new Integer(176), "0,2,3,4,5,6,7,9");
        forteNumberHash.put(new Integer(177), "0,1,2,3,4,5,7,9");
        forteNumberHash.put(new Integer(178), "0,1,3,4,5,6,7,9");
        forteNumberHash.put(new Integer(179), "0,1,2,3,4,6,7,9");
        forteNumberHash.put(new Integer(180), "0,1,2,4,5,6,7,9");
        forteNumberHash.put(new Integer(181), "0,1,2,3,4,6,8,9");
        forteNumberHash.put(new Integer(182), "0,1,2,3,5,7,8,9");
        forteNumberHash.put(new Integer(183), "0,1,3,4,5,6,8,9");
        forteNumberHash.put(new Integer(184), "0,1,2,3,5,6,8,9");
        forteNumberHash.put(new Integer(185), "0,1,2,4,5,6,8,9");
        forteNumberHash.put(new Integer(186), "0,1,2,4,5,7,8,9");
        forteNumberHash.put(new Integer(187), "0,1,2,3,5,7,9,11");
        forteNumberHash.put(new Integer(188), "0,1,2,3,5,6,8,10");
        forteNumberHash.put(new Integer(189), "0,2,3,4,5,7,9,10");
        forteNumberHash.put(new Integer(190), "0,1,2,4,5,6,8,10");
        forteNumberHash.put(new Integer(191), "0,1,2,4,6,7,8,10");
        forteNumberHash.put(new Integer(192), "0,1,3,4,5,7,8,10");
        forteNumberHash.put(new Integer(193), "0,1,2,4,5,7,8,10");
        forteNumberHash.put(new Integer(194), "0,1,3,4,6,7,9,10");
        forteNumberHash.put(new Integer(195), "0,1,2,3,5,6,7,9");
        forteNumberHash.put(new Integer(196), "0,1,2,3,4,5,6,7,8");
        forteNumberHash.put(new Integer(197), "0,1,2,3,4,5,6,7,9");
        forteNumberHash.put(new Integer(198), "0,1,2,3,4,5,6,8,9");
        forteNumberHash.put(new Integer(199), "0,1,2,3,4,5,7,8,9");
        forteNumberHash.put(new Integer(200), "0,1,2,3,4,6,7,8,9");
        forteNumberHash.put(new Integer(201), "0,1,2,3,4,5,6,8,10");
        forteNumberHash.put(new Integer(202), "0,1,2,3,4,5,7,8,10");
        forteNumberHash.put(new Integer(203), "0,1,2,3,4,6,7,8,10");
        forteNumberHash.put(new Integer(204), "0,1,2,3,5,6,7,8,10");
        forteNumberHash.put(new Integer(205), "0,1,2,3,4,6,7,9,10");
        forteNumberHash.put(new Integer(206), "0,1,2,3,5,6,7,9,10");
        forteNumberHash.put(new Integer(207), "0,1,2,4,5,6,8,9,10");

        }

    
    /**
     * Each list* method clears the list before adding, so a position always refers to the category
     * currently checked.
     */
    void listTriads() {
        presets.clear();
        presets.addItem("Tríada vienesa");
        presets.addItem("Mayor");
        presets.addItem("Menor");
        presets.addItem("Aumentada");
        presets.addItem("Disminuída");
        }

    void listSevenths() {
        presets.clear();
        presets.addItem("Dominante (Mm)");
        presets.addItem("Mayor (MM)");
        presets.addItem("Menor (mm)");
        presets.addItem("Medio-disminuída");
        presets.addItem("Completa-disminuída");
        }

    void listScales() {
        presets.clear();
        presets.addItem("Mayor");
        presets.addItem("Menor natural");
        presets.addItem("Menor ascendente");
        presets.addItem("Menor armónica");
        presets.addItem("Iónico");
        presets.addItem("Dórico");
        presets.addItem("Frigio");
        presets.addItem("Lidio");
        presets.addItem("Mixolidio");
        presets.addItem("Eolio");
        presets.addItem("Locrio");
        presets.addItem("Tono entero");
        presets.addItem("Octatónico");
        }

    void listFortes() {
        presets.clear();
        presets.addItem("3-1");
        presets.addItem("3-2");
        presets.addItem("3-3");
        presets.addItem("3-4");
        presets.addItem("3-5");
        presets.addItem("3-6");
        presets.addItem("3-7");
        presets.addItem("3-8");
        presets.addItem("3-9");
        presets.addItem("3-10");
        presets.addItem("3-11");
        presets.addItem("3-12");
        presets.addItem("4-1");
        presets.addItem("4-2");
        presets.addItem("4-3");
        presets.addItem("4-4");
        presets.addItem("4-5");
        presets.addItem("4-6");
        presets.addItem("4-7");
        presets.addItem("4-8");
        presets.addItem("4-9");
        presets.addItem("4-10");
        presets.addItem("4-11");
        presets.addItem("4-12");
        presets.addItem("4-13");
        presets.addItem("4-14");
        presets.addItem("4-Z15");
        presets.addItem("4-16");
        presets.addItem("4-17");
        presets.addItem("4-18");
        presets.addItem("4-19");
        presets.addItem("4-20");
        presets.addItem("4-21");
        presets.addItem("4-22");
        presets.addItem("4-23");
        presets.addItem("4-24");
        presets.addItem("4-25");
        presets.addItem("4-26");
        presets.addItem("4-27");
        presets.addItem("4-28");
        presets.addItem("4-Z29");
        presets.addItem("5-1");
        presets.addItem("5-2");
        presets.addItem("5-3");
        presets.addItem("5-4");
        presets.addItem("5-5");
        presets.addItem("5-6");
        presets.addItem("5-7");
        presets.addItem("5-8");
        presets.addItem("5-9");
        presets.addItem("5-10");
        presets.addItem("5-11");
        presets.addItem("5-Z12");
        presets.addItem("5-13");
        presets.addItem("5-14");
        presets.addItem("5-15");
        presets.addItem("5-16");
        presets.addItem("5-Z17");
        presets.addItem("5-Z18");
        presets.addItem("5-19");
        presets.addItem("5-20");
        presets.addItem("5-21");
        presets.addItem("5-22");
        presets.addItem("5-23");
        presets.addItem("5-24");
        presets.addItem("5-25");
        presets.addItem("5-26");
        presets.addItem("5-27");
        presets.addItem("5-28");
        presets.addItem("5-29");
        presets.addItem("5-30");
        presets.addItem("5-31");
        presets.addItem("5-32");
        presets.addItem("5-33");
        presets.addItem("5-34");
        presets.addItem("5-35");
        presets.addItem("5-Z36");
        presets.addItem("5-Z37");
        presets.addItem("5-Z38");
        presets.addItem("6-1");
        presets.addItem("6-2");
        presets.addItem("6-Z3");
        presets.addItem("6-Z4");
        presets.addItem("6-5");
        presets.addItem("6-Z6");
        presets.addItem("6-7");
        presets.addItem("6-8");
        presets.addItem("6-9");
        presets.addItem("6-Z10");
        presets.addItem("6-Z11");
        presets.addItem("6-Z12");
        presets.addItem("6-Z13");
        presets.addItem("6-14");
        presets.addItem("6-15");
        presets.addItem("6-16");
        presets.addItem("6-Z17");
        presets.addItem("6-18");
        presets.addItem("6-Z19");
        presets.addItem("6-20");
        presets.addItem("6-21");
        presets.addItem("6-22");
        presets.addItem("6-Z23");
        presets.addItem("6-Z24");
        presets.addItem("6-Z25");
        presets.addItem("6-Z26");
        presets.addItem("6-27");
        presets.addItem("6-Z28");
        presets.addItem("6-Z29");
        presets.addItem("6-30");
        presets.addItem("6-31");
        presets.addItem("6-32");
        presets.addItem("6-33");
        presets.addItem("6-34");
        presets.addItem("6-35");
        presets.addItem("6-Z36");
        presets.addItem("6-Z37");
        presets.addItem("6-Z38");
        presets.addItem("6-Z39");
        presets.addItem("6-Z40");
        presets.addItem("6-Z41");
        presets.addItem("6-Z42");
        presets.addItem("6-Z43");
        presets.addItem("6-Z44");
        presets.addItem("6-Z45");
        presets.addItem("6-Z46");
        presets.addItem("6-Z47");
        presets.addItem("6-Z48");
        presets.addItem("6-Z49");
        presets.addItem("6-Z50");
        presets.addItem("7-1");
        presets.addItem("7-2");
        presets.addItem("7-3");
        presets.addItem("7-4");
        presets.addItem("7-5");
        presets.addItem("7-6");
        presets.addItem("7-7");
        presets.addItem("7-8");
        presets.addItem("7-9");
        presets.addItem("7-10");
        presets.addItem("7-11");
        presets.addItem("7-Z12");
        presets.addItem("7-13");
        presets.addItem("7-14");
        presets.addItem("7-15");
        presets.addItem("7-16");
        presets.addItem("7-Z17");
        presets.addItem("7-Z18");
        presets.addItem("7-19");
        presets.addItem("7-20");
        presets.addItem("7-21");
        presets.addItem("7-22");
        presets.addItem("7-23");
        presets.addItem("7-24");
        presets.addItem("7-25");
        presets.addItem("7-26");
        presets.addItem("7-27");
        presets.addItem("7-28");
        presets.addItem("7-29");
        presets.addItem("7-30");
        presets.addItem("7-31");
        presets.addItem("7-32");
        presets.addItem("7-33");
        presets.addItem("7-34");
        presets.addItem("7-35");
        presets.addItem("7-Z36");
        presets.addItem("7-Z37");
        presets.addItem("7-Z38");
        presets.addItem("8-1");
        presets.addItem("8-2");
        presets.addItem("8-3");
        presets.addItem("8-4");
        presets.addItem("8-5");
        presets.addItem("8-6");
        presets.addItem("8-7");
        presets.addItem("8-8");
        presets.addItem("8-9");
        presets.addItem("8-10");
        presets.addItem("8-11");
        presets.addItem("8-12");
        presets.addItem("8-13");
        presets.addItem("8-14");
        presets.addItem("8-Z15");
        presets.addItem("8-16");
        presets.addItem("8-17");
        presets.addItem("8-18");
        presets.addItem("8-19");
        presets.addItem("8-20");
        presets.addItem("8-21");
        presets.addItem("8-22");
        presets.addItem("8-23");
        presets.addItem("8-24");
        presets.addItem("8-25");
        presets.addItem("8-26");
        presets.addItem("8-27");
        presets.addItem("8-28");
        presets.addItem("8-Z29");
        presets.addItem("9-1");
        presets.addItem("9-2");
        presets.addItem("9-3");
        presets.addItem("9-4");
        presets.addItem("9-5");
        presets.addItem("9-6");
        presets.addItem("9-7");
        presets.addItem("9-8");
        presets.addItem("9-9");
        presets.addItem("9-10");
        presets.addItem("9-11");
        presets.addItem("9-12");
        }

    
    /**
     * Adds 144 labels row by row (Y0 for X0..X11, then Y1 and so on), then the 12 column and 12
     * row headings, then builds the lookup tables. The three spaces in each label give a blank
     * cell a width before any number is set.
     */
    public void layoutMatrix() {       
        mainMatrixCellX0Y0 = new Label("   ");
        mainMatrix.add(mainMatrixCellX0Y0);
        mainMatrixCellX1Y0 = new Label("   ");
        mainMatrix.add(mainMatrixCellX1Y0);
        mainMatrixCellX2Y0 = new Label("   ");
        mainMatrix.add(mainMatrixCellX2Y0);
        mainMatrixCellX3Y0 = new Label("   ");
        mainMatrix.add(mainMatrixCellX3Y0);
        mainMatrixCellX4Y0 = new Label("   ");
        mainMatrix.add(mainMatrixCellX4Y0);
        mainMatrixCellX5Y0 = new Label("   ");
        mainMatrix.add(mainMatrixCellX5Y0);
        mainMatrixCellX6Y0 = new Label("   ");
        mainMatrix.add(mainMatrixCellX6Y0);
        mainMatrixCellX7Y0 = new Label("   ");
        mainMatrix.add(mainMatrixCellX7Y0);
        mainMatrixCellX8Y0 = new Label("   ");
        mainMatrix.add(mainMatrixCellX8Y0);
        mainMatrixCellX9Y0 = new Label("   ");
        mainMatrix.add(mainMatrixCellX9Y0);
        mainMatrixCellX10Y0 = new Label("   ");
        mainMatrix.add(mainMatrixCellX10Y0);
        mainMatrixCellX11Y0 = new Label("   ");
        mainMatrix.add(mainMatrixCellX11Y0);
        mainMatrixCellX0Y1 = new Label("   ");
        mainMatrix.add(mainMatrixCellX0Y1);
        mainMatrixCellX1Y1 = new Label("   ");
        mainMatrix.add(mainMatrixCellX1Y1);
        mainMatrixCellX2Y1 = new Label("   ");
        mainMatrix.add(mainMatrixCellX2Y1);
        mainMatrixCellX3Y1 = new Label("   ");
        mainMatrix.add(mainMatrixCellX3Y1);
        mainMatrixCellX4Y1 = new Label("   ");
        mainMatrix.add(mainMatrixCellX4Y1);
        mainMatrixCellX5Y1 = new Label("   ");
        mainMatrix.add(mainMatrixCellX5Y1);
        mainMatrixCellX6Y1 = new Label("   ");
        mainMatrix.add(mainMatrixCellX6Y1);
        mainMatrixCellX7Y1 = new Label("   ");
        mainMatrix.add(mainMatrixCellX7Y1);
        mainMatrixCellX8Y1 = new Label("   ");
        mainMatrix.add(mainMatrixCellX8Y1);
        mainMatrixCellX9Y1 = new Label("   ");
        mainMatrix.add(mainMatrixCellX9Y1);
        mainMatrixCellX10Y1 = new Label("   ");
        mainMatrix.add(mainMatrixCellX10Y1);
        mainMatrixCellX11Y1 = new Label("   ");
        mainMatrix.add(mainMatrixCellX11Y1);
        mainMatrixCellX0Y2 = new Label("   ");
        mainMatrix.add(mainMatrixCellX0Y2);
        mainMatrixCellX1Y2 = new Label("   ");
        mainMatrix.add(mainMatrixCellX1Y2);
        mainMatrixCellX2Y2 = new Label("   ");
        mainMatrix.add(mainMatrixCellX2Y2);
        mainMatrixCellX3Y2 = new Label("   ");
        mainMatrix.add(mainMatrixCellX3Y2);
        mainMatrixCellX4Y2 = new Label("   ");
        mainMatrix.add(mainMatrixCellX4Y2);
        mainMatrixCellX5Y2 = new Label("   ");
        mainMatrix.add(mainMatrixCellX5Y2);
        mainMatrixCellX6Y2 = new Label("   ");
        mainMatrix.add(mainMatrixCellX6Y2);
        mainMatrixCellX7Y2 = new Label("   ");
        mainMatrix.add(mainMatrixCellX7Y2);
        mainMatrixCellX8Y2 = new Label("   ");
        mainMatrix.add(mainMatrixCellX8Y2);
        mainMatrixCellX9Y2 = new Label("   ");
        mainMatrix.add(mainMatrixCellX9Y2);
        mainMatrixCellX10Y2 = new Label("   ");
        mainMatrix.add(mainMatrixCellX10Y2);
        mainMatrixCellX11Y2 = new Label("   ");
        mainMatrix.add(mainMatrixCellX11Y2);
        mainMatrixCellX0Y3 = new Label("   ");
        mainMatrix.add(mainMatrixCellX0Y3);
        mainMatrixCellX1Y3 = new Label("   ");
        mainMatrix.add(mainMatrixCellX1Y3);
        mainMatrixCellX2Y3 = new Label("   ");
        mainMatrix.add(mainMatrixCellX2Y3);
        mainMatrixCellX3Y3 = new Label("   ");
        mainMatrix.add(mainMatrixCellX3Y3);
        mainMatrixCellX4Y3 = new Label("   ");
        mainMatrix.add(mainMatrixCellX4Y3);
        mainMatrixCellX5Y3 = new Label("   ");
        mainMatrix.add(mainMatrixCellX5Y3);
        mainMatrixCellX6Y3 = new Label("   ");
        mainMatrix.add(mainMatrixCellX6Y3);
        mainMatrixCellX7Y3 = new Label("   ");
        mainMatrix.add(mainMatrixCellX7Y3);
        mainMatrixCellX8Y3 = new Label("   ");
        mainMatrix.add(mainMatrixCellX8Y3);
        mainMatrixCellX9Y3 = new Label("   ");
        mainMatrix.add(mainMatrixCellX9Y3);
        mainMatrixCellX10Y3 = new Label("   ");
        mainMatrix.add(mainMatrixCellX10Y3);
        mainMatrixCellX11Y3 = new Label("   ");
        mainMatrix.add(mainMatrixCellX11Y3);
        mainMatrixCellX0Y4 = new Label("   ");
        mainMatrix.add(mainMatrixCellX0Y4);
        mainMatrixCellX1Y4 = new Label("   ");
        mainMatrix.add(mainMatrixCellX1Y4);
        mainMatrixCellX2Y4 = new Label("   ");
        mainMatrix.add(mainMatrixCellX2Y4);
        mainMatrixCellX3Y4 = new Label("   ");
        mainMatrix.add(mainMatrixCellX3Y4);
        mainMatrixCellX4Y4 = new Label("   ");
        mainMatrix.add(mainMatrixCellX4Y4);
        mainMatrixCellX5Y4 = new Label("   ");
        mainMatrix.add(mainMatrixCellX5Y4);
        mainMatrixCellX6Y4 = new Label("   ");
        mainMatrix.add(mainMatrixCellX6Y4);
        mainMatrixCellX7Y4 = new Label("   ");
        mainMatrix.add(mainMatrixCellX7Y4);
        mainMatrixCellX8Y4 = new Label("   ");
        mainMatrix.add(mainMatrixCellX8Y4);
        mainMatrixCellX9Y4 = new Label("   ");
        mainMatrix.add(mainMatrixCellX9Y4);
        mainMatrixCellX10Y4 = new Label("   ");
        mainMatrix.add(mainMatrixCellX10Y4);
        mainMatrixCellX11Y4 = new Label("   ");
        mainMatrix.add(mainMatrixCellX11Y4);
        mainMatrixCellX0Y5 = new Label("   ");
        mainMatrix.add(mainMatrixCellX0Y5);
        mainMatrixCellX1Y5 = new Label("   ");
        mainMatrix.add(mainMatrixCellX1Y5);
        mainMatrixCellX2Y5 = new Label("   ");
        mainMatrix.add(mainMatrixCellX2Y5);
        mainMatrixCellX3Y5 = new Label("   ");
        mainMatrix.add(mainMatrixCellX3Y5);
        mainMatrixCellX4Y5 = new Label("   ");
        mainMatrix.add(mainMatrixCellX4Y5);
        mainMatrixCellX5Y5 = new Label("   ");
        mainMatrix.add(mainMatrixCellX5Y5);
        mainMatrixCellX6Y5 = new Label("   ");
        mainMatrix.add(mainMatrixCellX6Y5);
        mainMatrixCellX7Y5 = new Label("   ");
        mainMatrix.add(mainMatrixCellX7Y5);
        mainMatrixCellX8Y5 = new Label("   ");
        mainMatrix.add(mainMatrixCellX8Y5);
        mainMatrixCellX9Y5 = new Label("   ");
        mainMatrix.add(mainMatrixCellX9Y5);
        mainMatrixCellX10Y5 = new Label("   ");
        mainMatrix.add(mainMatrixCellX10Y5);
        mainMatrixCellX11Y5 = new Label("   ");
        mainMatrix.add(mainMatrixCellX11Y5);
        mainMatrixCellX0Y6 = new Label("   ");
        mainMatrix.add(mainMatrixCellX0Y6);
        mainMatrixCellX1Y6 = new Label("   ");
        mainMatrix.add(mainMatrixCellX1Y6);
        mainMatrixCellX2Y6 = new Label("   ");
        mainMatrix.add(mainMatrixCellX2Y6);
        mainMatrixCellX3Y6 = new Label("   ");
        mainMatrix.add(mainMatrixCellX3Y6);
        mainMatrixCellX4Y6 = new Label("   ");
        mainMatrix.add(mainMatrixCellX4Y6);
        mainMatrixCellX5Y6 = new Label("   ");
        mainMatrix.add(mainMatrixCellX5Y6);
        mainMatrixCellX6Y6 = new Label("   ");
        mainMatrix.add(mainMatrixCellX6Y6);
        mainMatrixCellX7Y6 = new Label("   ");
        mainMatrix.add(mainMatrixCellX7Y6);
        mainMatrixCellX8Y6 = new Label("   ");
        mainMatrix.add(mainMatrixCellX8Y6);
        mainMatrixCellX9Y6 = new Label("   ");
        mainMatrix.add(mainMatrixCellX9Y6);
        mainMatrixCellX10Y6 = new Label("   ");
        mainMatrix.add(mainMatrixCellX10Y6);
        mainMatrixCellX11Y6 = new Label("   ");
        mainMatrix.add(mainMatrixCellX11Y6);
        mainMatrixCellX0Y7 = new Label("   ");
        mainMatrix.add(mainMatrixCellX0Y7);
        mainMatrixCellX1Y7 = new Label("   ");
        mainMatrix.add(mainMatrixCellX1Y7);
        mainMatrixCellX2Y7 = new Label("   ");
        mainMatrix.add(mainMatrixCellX2Y7);
        mainMatrixCellX3Y7 = new Label("   ");
        mainMatrix.add(mainMatrixCellX3Y7);
        mainMatrixCellX4Y7 = new Label("   ");
        mainMatrix.add(mainMatrixCellX4Y7);
        mainMatrixCellX5Y7 = new Label("   ");
        mainMatrix.add(mainMatrixCellX5Y7);
        mainMatrixCellX6Y7 = new Label("   ");
        mainMatrix.add(mainMatrixCellX6Y7);
        mainMatrixCellX7Y7 = new Label("   ");
        mainMatrix.add(mainMatrixCellX7Y7);
        mainMatrixCellX8Y7 = new Label("   ");
        mainMatrix.add(mainMatrixCellX8Y7);
        mainMatrixCellX9Y7 = new Label("   ");
        mainMatrix.add(mainMatrixCellX9Y7);
        mainMatrixCellX10Y7 = new Label("   ");
        mainMatrix.add(mainMatrixCellX10Y7);
        mainMatrixCellX11Y7 = new Label("   ");
        mainMatrix.add(mainMatrixCellX11Y7);
        mainMatrixCellX0Y8 = new Label("   ");
        mainMatrix.add(mainMatrixCellX0Y8);
        mainMatrixCellX1Y8 = new Label("   ");
        mainMatrix.add(mainMatrixCellX1Y8);
        mainMatrixCellX2Y8 = new Label("   ");
        mainMatrix.add(mainMatrixCellX2Y8);
        mainMatrixCellX3Y8 = new Label("   ");
        mainMatrix.add(mainMatrixCellX3Y8);
        mainMatrixCellX4Y8 = new Label("   ");
        mainMatrix.add(mainMatrixCellX4Y8);
        mainMatrixCellX5Y8 = new Label("   ");
        mainMatrix.add(mainMatrixCellX5Y8);
        mainMatrixCellX6Y8 = new Label("   ");
        mainMatrix.add(mainMatrixCellX6Y8);
        mainMatrixCellX7Y8 = new Label("   ");
        mainMatrix.add(mainMatrixCellX7Y8);
        mainMatrixCellX8Y8 = new Label("   ");
        mainMatrix.add(mainMatrixCellX8Y8);
        mainMatrixCellX9Y8 = new Label("   ");
        mainMatrix.add(mainMatrixCellX9Y8);
        mainMatrixCellX10Y8 = new Label("   ");
        mainMatrix.add(mainMatrixCellX10Y8);
        mainMatrixCellX11Y8 = new Label("   ");
        mainMatrix.add(mainMatrixCellX11Y8);
        mainMatrixCellX0Y9 = new Label("   ");
        mainMatrix.add(mainMatrixCellX0Y9);
        mainMatrixCellX1Y9 = new Label("   ");
        mainMatrix.add(mainMatrixCellX1Y9);
        mainMatrixCellX2Y9 = new Label("   ");
        mainMatrix.add(mainMatrixCellX2Y9);
        mainMatrixCellX3Y9 = new Label("   ");
        mainMatrix.add(mainMatrixCellX3Y9);
        mainMatrixCellX4Y9 = new Label("   ");
        mainMatrix.add(mainMatrixCellX4Y9);
        mainMatrixCellX5Y9 = new Label("   ");
        mainMatrix.add(mainMatrixCellX5Y9);
        mainMatrixCellX6Y9 = new Label("   ");
        mainMatrix.add(mainMatrixCellX6Y9);
        mainMatrixCellX7Y9 = new Label("   ");
        mainMatrix.add(mainMatrixCellX7Y9);
        mainMatrixCellX8Y9 = new Label("   ");
        mainMatrix.add(mainMatrixCellX8Y9);
        mainMatrixCellX9Y9 = new Label("   ");
        mainMatrix.add(mainMatrixCellX9Y9);
        mainMatrixCellX10Y9 = new Label("   ");
        mainMatrix.add(mainMatrixCellX10Y9);
        mainMatrixCellX11Y9 = new Label("   ");
        mainMatrix.add(mainMatrixCellX11Y9);
        mainMatrixCellX0Y10 = new Label("   ");
        mainMatrix.add(mainMatrixCellX0Y10);
        mainMatrixCellX1Y10 = new Label("   ");
        mainMatrix.add(mainMatrixCellX1Y10);
        mainMatrixCellX2Y10 = new Label("   ");
        mainMatrix.add(mainMatrixCellX2Y10);
        mainMatrixCellX3Y10 = new Label("   ");
        mainMatrix.add(mainMatrixCellX3Y10);
        mainMatrixCellX4Y10 = new Label("   ");
        mainMatrix.add(mainMatrixCellX4Y10);
        mainMatrixCellX5Y10 = new Label("   ");
        mainMatrix.add(mainMatrixCellX5Y10);
        mainMatrixCellX6Y10 = new Label("   ");
        mainMatrix.add(mainMatrixCellX6Y10);
        mainMatrixCellX7Y10 = new Label("   ");
        mainMatrix.add(mainMatrixCellX7Y10);
        mainMatrixCellX8Y10 = new Label("   ");
        mainMatrix.add(mainMatrixCellX8Y10);
        mainMatrixCellX9Y10 = new Label("   ");
        mainMatrix.add(mainMatrixCellX9Y10);
        mainMatrixCellX10Y10 = new Label("   ");
        mainMatrix.add(mainMatrixCellX10Y10);
        mainMatrixCellX11Y10 = new Label("   ");
        mainMatrix.add(mainMatrixCellX11Y10);
        mainMatrixCellX0Y11 = new Label("   ");
        mainMatrix.add(mainMatrixCellX0Y11);
        mainMatrixCellX1Y11 = new Label("   ");
        mainMatrix.add(mainMatrixCellX1Y11);
        mainMatrixCellX2Y11 = new Label("   ");
        mainMatrix.add(mainMatrixCellX2Y11);
        mainMatrixCellX3Y11 = new Label("   ");
        mainMatrix.add(mainMatrixCellX3Y11);
        mainMatrixCellX4Y11 = new Label("   ");
        mainMatrix.add(mainMatrixCellX4Y11);
        mainMatrixCellX5Y11 = new Label("   ");
        mainMatrix.add(mainMatrixCellX5Y11);
        mainMatrixCellX6Y11 = new Label("   ");
        mainMatrix.add(mainMatrixCellX6Y11);
        mainMatrixCellX7Y11 = new Label("   ");
        mainMatrix.add(mainMatrixCellX7Y11);
        mainMatrixCellX8Y11 = new Label("   ");
        mainMatrix.add(mainMatrixCellX8Y11);
        mainMatrixCellX9Y11 = new Label("   ");
        mainMatrix.add(mainMatrixCellX9Y11);
        mainMatrixCellX10Y11 = new Label("   ");
        mainMatrix.add(mainMatrixCellX10Y11);
        mainMatrixCellX11Y11 = new Label("   ");
        mainMatrix.add(mainMatrixCellX11Y11);
        xMatrixLabel0 = new Label("   ");
        xMatrix.add(xMatrixLabel0);
        xMatrixLabel1 = new Label("   ");
        xMatrix.add(xMatrixLabel1);
        xMatrixLabel2 = new Label("   ");
        xMatrix.add(xMatrixLabel2);
        xMatrixLabel3 = new Label("   ");
        xMatrix.add(xMatrixLabel3);
        xMatrixLabel4 = new Label("   ");
        xMatrix.add(xMatrixLabel4);
        xMatrixLabel5 = new Label("   ");
        xMatrix.add(xMatrixLabel5);
        xMatrixLabel6 = new Label("   ");
        xMatrix.add(xMatrixLabel6);
        xMatrixLabel7 = new Label("   ");
        xMatrix.add(xMatrixLabel7);
        xMatrixLabel8 = new Label("   ");
        xMatrix.add(xMatrixLabel8);
        xMatrixLabel9 = new Label("   ");
        xMatrix.add(xMatrixLabel9);
        xMatrixLabel10 = new Label("   ");
        xMatrix.add(xMatrixLabel10);
        xMatrixLabel11 = new Label("   ");
        xMatrix.add(xMatrixLabel11);
        yMatrixLabel0 = new Label("   ");
        yMatrix.add(yMatrixLabel0);
        yMatrixLabel1 = new Label("   ");
        yMatrix.add(yMatrixLabel1);
        yMatrixLabel2 = new Label("   ");
        yMatrix.add(yMatrixLabel2);
        yMatrixLabel3 = new Label("   ");
        yMatrix.add(yMatrixLabel3);
        yMatrixLabel4 = new Label("   ");
        yMatrix.add(yMatrixLabel4);
        yMatrixLabel5 = new Label("   ");
        yMatrix.add(yMatrixLabel5);
        yMatrixLabel6 = new Label("   ");
        yMatrix.add(yMatrixLabel6);
        yMatrixLabel7 = new Label("   ");
        yMatrix.add(yMatrixLabel7);
        yMatrixLabel8 = new Label("   ");
        yMatrix.add(yMatrixLabel8);
        yMatrixLabel9 = new Label("   ");
        yMatrix.add(yMatrixLabel9);
        yMatrixLabel10 = new Label("   ");
        yMatrix.add(yMatrixLabel10);
        yMatrixLabel11 = new Label("   ");
        yMatrix.add(yMatrixLabel11);
        // Keys are Point(column, row). java.awt.Point compares and hashes by its coordinates, so a
        // fresh Point with the same values finds the label.
        mainMatrixHash = new Hashtable(144);
        mainMatrixHash.put(new Point(0, 0), mainMatrixCellX0Y0);
        mainMatrixHash.put(new Point(0, 1), mainMatrixCellX0Y1);
        mainMatrixHash.put(new Point(0, 2), mainMatrixCellX0Y2);
        mainMatrixHash.put(new Point(0, 3), mainMatrixCellX0Y3);
        mainMatrixHash.put(new Point(0, 4), mainMatrixCellX0Y4);
        mainMatrixHash.put(new Point(0, 5), mainMatrixCellX0Y5);
        mainMatrixHash.put(new Point(0, 6), mainMatrixCellX0Y6);
        mainMatrixHash.put(new Point(0, 7), mainMatrixCellX0Y7);
        mainMatrixHash.put(new Point(0, 8), mainMatrixCellX0Y8);
        mainMatrixHash.put(new Point(0, 9), mainMatrixCellX0Y9);
        mainMatrixHash.put(new Point(0, 10), mainMatrixCellX0Y10);
        mainMatrixHash.put(new Point(0, 11), mainMatrixCellX0Y11);
        mainMatrixHash.put(new Point(1, 0), mainMatrixCellX1Y0);
        mainMatrixHash.put(new Point(1, 1), mainMatrixCellX1Y1);
        mainMatrixHash.put(new Point(1, 2), mainMatrixCellX1Y2);
        mainMatrixHash.put(new Point(1, 3), mainMatrixCellX1Y3);
        mainMatrixHash.put(new Point(1, 4), mainMatrixCellX1Y4);
        mainMatrixHash.put(new Point(1, 5), mainMatrixCellX1Y5);
        mainMatrixHash.put(new Point(1, 6), mainMatrixCellX1Y6);
        mainMatrixHash.put(new Point(1, 7), mainMatrixCellX1Y7);
        mainMatrixHash.put(new Point(1, 8), mainMatrixCellX1Y8);
        mainMatrixHash.put(new Point(1, 9), mainMatrixCellX1Y9);
        mainMatrixHash.put(new Point(1, 10), mainMatrixCellX1Y10);
        mainMatrixHash.put(new Point(1, 11), mainMatrixCellX1Y11);
        mainMatrixHash.put(new Point(2, 0), mainMatrixCellX2Y0);
        mainMatrixHash.put(new Point(2, 1), mainMatrixCellX2Y1);
        mainMatrixHash.put(new Point(2, 2), mainMatrixCellX2Y2);
        mainMatrixHash.put(new Point(2, 3), mainMatrixCellX2Y3);
        mainMatrixHash.put(new Point(2, 4), mainMatrixCellX2Y4);
        mainMatrixHash.put(new Point(2, 5), mainMatrixCellX2Y5);
        mainMatrixHash.put(new Point(2, 6), mainMatrixCellX2Y6);
        mainMatrixHash.put(new Point(2, 7), mainMatrixCellX2Y7);
        mainMatrixHash.put(new Point(2, 8), mainMatrixCellX2Y8);
        mainMatrixHash.put(new Point(2, 9), mainMatrixCellX2Y9);
        mainMatrixHash.put(new Point(2, 10), mainMatrixCellX2Y10);
        mainMatrixHash.put(new Point(2, 11), mainMatrixCellX2Y11);
        mainMatrixHash.put(new Point(3, 0), mainMatrixCellX3Y0);
        mainMatrixHash.put(new Point(3, 1), mainMatrixCellX3Y1);
        mainMatrixHash.put(new Point(3, 2), mainMatrixCellX3Y2);
        mainMatrixHash.put(new Point(3, 3), mainMatrixCellX3Y3);
        mainMatrixHash.put(new Point(3, 4), mainMatrixCellX3Y4);
        mainMatrixHash.put(new Point(3, 5), mainMatrixCellX3Y5);
        mainMatrixHash.put(new Point(3, 6), mainMatrixCellX3Y6);
        mainMatrixHash.put(new Point(3, 7), mainMatrixCellX3Y7);
        mainMatrixHash.put(new Point(3, 8), mainMatrixCellX3Y8);
        mainMatrixHash.put(new Point(3, 9), mainMatrixCellX3Y9);
        mainMatrixHash.put(new Point(3, 10), mainMatrixCellX3Y10);
        mainMatrixHash.put(new Point(3, 11), mainMatrixCellX3Y11);
        mainMatrixHash.put(new Point(4, 0), mainMatrixCellX4Y0);
        mainMatrixHash.put(new Point(4, 1), mainMatrixCellX4Y1);
        mainMatrixHash.put(new Point(4, 2), mainMatrixCellX4Y2);
        mainMatrixHash.put(new Point(4, 3), mainMatrixCellX4Y3);
        mainMatrixHash.put(new Point(4, 4), mainMatrixCellX4Y4);
        mainMatrixHash.put(new Point(4, 5), mainMatrixCellX4Y5);
        mainMatrixHash.put(new Point(4, 6), mainMatrixCellX4Y6);
        mainMatrixHash.put(new Point(4, 7), mainMatrixCellX4Y7);
        mainMatrixHash.put(new Point(4, 8), mainMatrixCellX4Y8);
        mainMatrixHash.put(new Point(4, 9), mainMatrixCellX4Y9);
        mainMatrixHash.put(new Point(4, 10), mainMatrixCellX4Y10);
        mainMatrixHash.put(new Point(4, 11), mainMatrixCellX4Y11);
        mainMatrixHash.put(new Point(5, 0), mainMatrixCellX5Y0);
        mainMatrixHash.put(new Point(5, 1), mainMatrixCellX5Y1);
        mainMatrixHash.put(new Point(5, 2), mainMatrixCellX5Y2);
        mainMatrixHash.put(new Point(5, 3), mainMatrixCellX5Y3);
        mainMatrixHash.put(new Point(5, 4), mainMatrixCellX5Y4);
        mainMatrixHash.put(new Point(5, 5), mainMatrixCellX5Y5);
        mainMatrixHash.put(new Point(5, 6), mainMatrixCellX5Y6);
        mainMatrixHash.put(new Point(5, 7), mainMatrixCellX5Y7);
        mainMatrixHash.put(new Point(5, 8), mainMatrixCellX5Y8);
        mainMatrixHash.put(new Point(5, 9), mainMatrixCellX5Y9);
        mainMatrixHash.put(new Point(5, 10), mainMatrixCellX5Y10);
        mainMatrixHash.put(new Point(5, 11), mainMatrixCellX5Y11);
        mainMatrixHash.put(new Point(6, 0), mainMatrixCellX6Y0);
        mainMatrixHash.put(new Point(6, 1), mainMatrixCellX6Y1);
        mainMatrixHash.put(new Point(6, 2), mainMatrixCellX6Y2);
        mainMatrixHash.put(new Point(6, 3), mainMatrixCellX6Y3);
        mainMatrixHash.put(new Point(6, 4), mainMatrixCellX6Y4);
        mainMatrixHash.put(new Point(6, 5), mainMatrixCellX6Y5);
        mainMatrixHash.put(new Point(6, 6), mainMatrixCellX6Y6);
        mainMatrixHash.put(new Point(6, 7), mainMatrixCellX6Y7);
        mainMatrixHash.put(new Point(6, 8), mainMatrixCellX6Y8);
        mainMatrixHash.put(new Point(6, 9), mainMatrixCellX6Y9);
        mainMatrixHash.put(new Point(6, 10), mainMatrixCellX6Y10);
        mainMatrixHash.put(new Point(6, 11), mainMatrixCellX6Y11);
        mainMatrixHash.put(new Point(7, 0), mainMatrixCellX7Y0);
        mainMatrixHash.put(new Point(7, 1), mainMatrixCellX7Y1);
        mainMatrixHash.put(new Point(7, 2), mainMatrixCellX7Y2);
        mainMatrixHash.put(new Point(7, 3), mainMatrixCellX7Y3);
        mainMatrixHash.put(new Point(7, 4), mainMatrixCellX7Y4);
        mainMatrixHash.put(new Point(7, 5), mainMatrixCellX7Y5);
        mainMatrixHash.put(new Point(7, 6), mainMatrixCellX7Y6);
        mainMatrixHash.put(new Point(7, 7), mainMatrixCellX7Y7);
        mainMatrixHash.put(new Point(7, 8), mainMatrixCellX7Y8);
        mainMatrixHash.put(new Point(7, 9), mainMatrixCellX7Y9);
        mainMatrixHash.put(new Point(7, 10), mainMatrixCellX7Y10);
        mainMatrixHash.put(new Point(7, 11), mainMatrixCellX7Y11);
        mainMatrixHash.put(new Point(8, 0), mainMatrixCellX8Y0);
        mainMatrixHash.put(new Point(8, 1), mainMatrixCellX8Y1);
        mainMatrixHash.put(new Point(8, 2), mainMatrixCellX8Y2);
        mainMatrixHash.put(new Point(8, 3), mainMatrixCellX8Y3);
        mainMatrixHash.put(new Point(8, 4), mainMatrixCellX8Y4);
        mainMatrixHash.put(new Point(8, 5), mainMatrixCellX8Y5);
        mainMatrixHash.put(new Point(8, 6), mainMatrixCellX8Y6);
        mainMatrixHash.put(new Point(8, 7), mainMatrixCellX8Y7);
        mainMatrixHash.put(new Point(8, 8), mainMatrixCellX8Y8);
        mainMatrixHash.put(new Point(8, 9), mainMatrixCellX8Y9);
        mainMatrixHash.put(new Point(8, 10), mainMatrixCellX8Y10);
        mainMatrixHash.put(new Point(8, 11), mainMatrixCellX8Y11);
        mainMatrixHash.put(new Point(9, 0), mainMatrixCellX9Y0);
        mainMatrixHash.put(new Point(9, 1), mainMatrixCellX9Y1);
        mainMatrixHash.put(new Point(9, 2), mainMatrixCellX9Y2);
        mainMatrixHash.put(new Point(9, 3), mainMatrixCellX9Y3);
        mainMatrixHash.put(new Point(9, 4), mainMatrixCellX9Y4);
        mainMatrixHash.put(new Point(9, 5), mainMatrixCellX9Y5);
        mainMatrixHash.put(new Point(9, 6), mainMatrixCellX9Y6);
        mainMatrixHash.put(new Point(9, 7), mainMatrixCellX9Y7);
        mainMatrixHash.put(new Point(9, 8), mainMatrixCellX9Y8);
        mainMatrixHash.put(new Point(9, 9), mainMatrixCellX9Y9);
        mainMatrixHash.put(new Point(9, 10), mainMatrixCellX9Y10);
        mainMatrixHash.put(new Point(9, 11), mainMatrixCellX9Y11);
        mainMatrixHash.put(new Point(10, 0), mainMatrixCellX10Y0);
        mainMatrixHash.put(new Point(10, 1), mainMatrixCellX10Y1);
        mainMatrixHash.put(new Point(10, 2), mainMatrixCellX10Y2);
        mainMatrixHash.put(new Point(10, 3), mainMatrixCellX10Y3);
        mainMatrixHash.put(new Point(10, 4), mainMatrixCellX10Y4);
        mainMatrixHash.put(new Point(10, 5), mainMatrixCellX10Y5);
        mainMatrixHash.put(new Point(10, 6), mainMatrixCellX10Y6);
        mainMatrixHash.put(new Point(10, 7), mainMatrixCellX10Y7);
        mainMatrixHash.put(new Point(10, 8), mainMatrixCellX10Y8);
        mainMatrixHash.put(new Point(10, 9), mainMatrixCellX10Y9);
        mainMatrixHash.put(new Point(10, 10), mainMatrixCellX10Y10);
        mainMatrixHash.put(new Point(10, 11), mainMatrixCellX10Y11);
        mainMatrixHash.put(new Point(11, 0), mainMatrixCellX11Y0);
        mainMatrixHash.put(new Point(11, 1), mainMatrixCellX11Y1);
        mainMatrixHash.put(new Point(11, 2), mainMatrixCellX11Y2);
        mainMatrixHash.put(new Point(11, 3), mainMatrixCellX11Y3);
        mainMatrixHash.put(new Point(11, 4), mainMatrixCellX11Y4);
        mainMatrixHash.put(new Point(11, 5), mainMatrixCellX11Y5);
        mainMatrixHash.put(new Point(11, 6), mainMatrixCellX11Y6);
        mainMatrixHash.put(new Point(11, 7), mainMatrixCellX11Y7);
        mainMatrixHash.put(new Point(11, 8), mainMatrixCellX11Y8);
        mainMatrixHash.put(new Point(11, 9), mainMatrixCellX11Y9);
        mainMatrixHash.put(new Point(11, 10), mainMatrixCellX11Y10);
        mainMatrixHash.put(new Point(11, 11), mainMatrixCellX11Y11);
        // A y of -1 marks the heading row above the grid.
        xMatrixHash = new Hashtable(12);
        xMatrixHash.put(new Point(0, -1), xMatrixLabel0);
        xMatrixHash.put(new Point(1, -1), xMatrixLabel1);
        xMatrixHash.put(new Point(2, -1), xMatrixLabel2);
        xMatrixHash.put(new Point(3, -1), xMatrixLabel3);
        xMatrixHash.put(new Point(4, -1), xMatrixLabel4);
        xMatrixHash.put(new Point(5, -1), xMatrixLabel5);
        xMatrixHash.put(new Point(6, -1), xMatrixLabel6);
        xMatrixHash.put(new Point(7, -1), xMatrixLabel7);
        xMatrixHash.put(new Point(8, -1), xMatrixLabel8);
        xMatrixHash.put(new Point(9, -1), xMatrixLabel9);
        xMatrixHash.put(new Point(10, -1), xMatrixLabel10);
        xMatrixHash.put(new Point(11, -1), xMatrixLabel11);
        // An x of -1 marks the heading column to the left of the grid.
        yMatrixHash = new Hashtable(12);
        yMatrixHash.put(new Point(-1, 0), yMatrixLabel0);
        yMatrixHash.put(new Point(-1, 1), yMatrixLabel1);
        yMatrixHash.put(new Point(-1, 2), yMatrixLabel2);
        yMatrixHash.put(new Point(-1, 3), yMatrixLabel3);
        yMatrixHash.put(new Point(-1, 4), yMatrixLabel4);
        yMatrixHash.put(new Point(-1, 5), yMatrixLabel5);
        yMatrixHash.put(new Point(-1, 6), yMatrixLabel6);
        yMatrixHash.put(new Point(-1, 7), yMatrixLabel7);
        yMatrixHash.put(new Point(-1, 8), yMatrixLabel8);
        yMatrixHash.put(new Point(-1, 9), yMatrixLabel9);
        yMatrixHash.put(new Point(-1, 10), yMatrixLabel10);
        yMatrixHash.put(new Point(-1, 11), yMatrixLabel11);
        }


    /**
     * Hit regions that follow the drawn keyboard: a black key is a rectangle in the top 50 pixels,
     * and a white key is narrow above y 50 between the black keys and a full 40 pixels wide below.
     */
    void definePianoPolygons() {
        
        // Key 0 has no black key on its left: it fills x 0 to 27 above y 50 and 0 to 39 below.
        piano0 = new Polygon();
        piano0.addPoint(0, 0);
        piano0.addPoint(27, 0);
        piano0.addPoint(27, 50);
        piano0.addPoint(39, 50);
        piano0.addPoint(39, 100);
        piano0.addPoint(0, 100);
        
        piano1 = new Polygon();
        piano1.addPoint(28, 0);
        piano1.addPoint(51, 0);
        piano1.addPoint(51, 50);
        piano1.addPoint(28, 50);

        // Example of a middle white key: x 52 to 67 above y 50, widening to 40 to 79 below.
        piano2 = new Polygon();
        piano2.addPoint(52, 0);
        piano2.addPoint(67, 0);
        piano2.addPoint(67, 50);
        piano2.addPoint(79, 50);
        piano2.addPoint(79, 100);
        piano2.addPoint(40, 100);
        piano2.addPoint(40, 50);
        piano2.addPoint(52, 50);
        
        piano3 = new Polygon();
        piano3.addPoint(68, 0);
        piano3.addPoint(91, 0);
        piano3.addPoint(91, 50);
        piano3.addPoint(68, 50);

        piano4 = new Polygon();
        piano4.addPoint(92, 0);
        piano4.addPoint(119, 0);
        piano4.addPoint(119, 100);
        piano4.addPoint(80, 100);
        piano4.addPoint(80, 50);
        piano4.addPoint(92, 50);
        
        piano5 = new Polygon();
        piano5.addPoint(120, 0);
        piano5.addPoint(147, 0);
        piano5.addPoint(147, 50);
        piano5.addPoint(159, 50);
        piano5.addPoint(159, 100);
        piano5.addPoint(120, 100);
        
        piano6 = new Polygon();
        piano6.addPoint(148, 0);
        piano6.addPoint(171, 0);
        piano6.addPoint(171, 50);
        piano6.addPoint(148, 50);
        
        piano7 = new Polygon();
        piano7.addPoint(172, 0);
        piano7.addPoint(187, 0);
        piano7.addPoint(187, 50);
        piano7.addPoint(199, 50);
        piano7.addPoint(199, 100);
        piano7.addPoint(160, 100);
        piano7.addPoint(160, 50);
        piano7.addPoint(172, 50);
        
        piano8 = new Polygon();
        piano8.addPoint(188, 0);
        piano8.addPoint(211, 0);
        piano8.addPoint(211, 50);
        piano8.addPoint(188, 50);
        
        piano9 = new Polygon();
        piano9.addPoint(212, 0);
        piano9.addPoint(227, 0);
        piano9.addPoint(227, 50);
        piano9.addPoint(239, 50);
        piano9.addPoint(239, 100);
        piano9.addPoint(200, 100);
        piano9.addPoint(200, 50);
        piano9.addPoint(212, 50);
        
        piano10 = new Polygon();
        piano10.addPoint(228, 0);
        piano10.addPoint(251, 0);
        piano10.addPoint(251, 50);
        piano10.addPoint(228, 50);
        
        piano11 = new Polygon();
        piano11.addPoint(252, 0);
        piano11.addPoint(280, 0);
        piano11.addPoint(280, 100);
        piano11.addPoint(240, 100);
        piano11.addPoint(240, 50);
        piano11.addPoint(252, 50);
        }

    
    /**
     * Each clock polygon is a 24 by 24 square centred on clockPoint, two pixels wider than the
     * 22-pixel highlight disc.
     */
    void defineClockPolygons() {
        
        clock0 = new Polygon();
        clock1 = new Polygon();
        clock2 = new Polygon();
        clock3 = new Polygon();
        clock4 = new Polygon();
        clock5 = new Polygon();
        clock6 = new Polygon();
        clock7 = new Polygon();
        clock8 = new Polygon();
        clock9 = new Polygon();
        clock10 = new Polygon();
        clock11 = new Polygon();
        // The array makes the twelve separate fields reachable by index for the loop.
        Polygon v[] = {clock0, clock1, clock2, clock3, clock4, 
            clock5, clock6, clock7, clock8, clock9, clock10, clock11};
        for (int i = 0; i < 12; i ++) {
            Point p = clockPoint(i);
            v[i].addPoint(p.x - 12, p.y - 12);
            v[i].addPoint(p.x + 12, p.y - 12);
            v[i].addPoint(p.x + 12, p.y + 12);
            v[i].addPoint(p.x - 12, p.y + 12);
            }
        }

}
