import java.awt.Canvas;
import java.awt.Container;
import java.awt.Event;

/**
 * A Canvas whose mouse releases reach the applet's handleEvent in the canvas's own coordinates.
 * The AWT 1.0 model translates an event into each parent's coordinates as postEvent passes it
 * up, but the click polygons of the clock and the keyboard are laid out in the canvas's
 * coordinates. So a release is offered here to each parent in turn, untranslated, until one
 * handles it, and it goes no further.
 */
public class ClickableCanvas extends Canvas {

    public boolean handleEvent(Event event) {
        if (event.id != Event.MOUSE_UP)
            return super.handleEvent(event);
        for (Container c = getParent(); c != null; c = c.getParent())
            if (c.handleEvent(event))
                break;
        return true;
    }
}
