import java.util.Arrays;

/**
 * An ordered row of pitch classes 0 to 11. Order and repeats are kept as given, since toggle
 * relies on repeats and rotate and the matrices on order. A PitchSet never changes: every
 * operation returns a new one, which is how SetTheory replaces theSet on each change.
 */
public class PitchSet {

    int[] noteArray;

    /**
     * The empty set, which the applet starts with.
     */
    public PitchSet() {
        noteArray = new int[0];
    }

    /**
     * Each run of digits is one number and anything else separates numbers, so the "0,7," and
     * ",5" that toggle builds parse as well as "0, 4, 7". The digits are folded through
     * modTwelve one at a time, so a long run still gives its pitch class.
     */
    public PitchSet(String s) {
        int[] notes = new int[s.length()];
        int n = 0;
        for (int i = 0; i < s.length(); i++) {
            if (isDigit(s.charAt(i))) {
                int note = 0;
                for (; i < s.length() && isDigit(s.charAt(i)); i++)
                    note = modTwelve(note * 10 + s.charAt(i) - '0');
                notes[n++] = note;
                }
            }
        noteArray = Arrays.copyOf(notes, n);
    }

    private PitchSet(int[] notes) {
        noteArray = notes;
    }

    private static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    /**
     * The notes joined by commas with no spaces, which parses back to the same set.
     */
    public String toString() {
        String s = new String();
        for (int i = 0; i < noteArray.length; i++)
            s = s + (i == 0 ? "" : ",") + noteArray[i];
        return s;
    }

    /**
     * The pitch class of any int. Negatives wrap too, since populateMainMatrix passes
     * differences: -3 gives 9.
     */
    public int modTwelve(int value) {
        return ((value % 12) + 12) % 12;
    }

    /**
     * Every note plus n, order kept. transpose(11) is one step down.
     */
    public PitchSet transpose(int n) {
        return multiplyAndAdd(1, n);
    }

    /**
     * Every note n becomes -n, order kept: 0,4,7 gives 0,8,5.
     */
    public PitchSet invert() {
        return multiplyAndAdd(-1, 0);
    }

    private PitchSet multiplyAndAdd(int factor, int n) {
        int[] notes = new int[noteArray.length];
        for (int i = 0; i < notes.length; i++)
            notes[i] = modTwelve(factor * noteArray[i] + n);
        return new PitchSet(notes);
    }

    public PitchSet sort() {
        int[] notes = noteArray.clone();
        Arrays.sort(notes);
        return new PitchSet(notes);
    }

    /**
     * The first n notes move to the end: rotate(1) of 0,4,7 is 4,7,0.
     */
    public PitchSet rotate(int n) {
        int[] notes = new int[noteArray.length];
        for (int i = 0; i < notes.length; i++)
            notes[i] = noteArray[(i + n) % notes.length];
        return new PitchSet(notes);
    }

    public boolean contains(int value) {
        for (int i = 0; i < noteArray.length; i++)
            if (noteArray[i] == value)
                return true;
        return false;
    }

    /**
     * The pitch classes 0 to 11 that are not in the set, ascending.
     */
    public PitchSet getComplement() {
        return classes(false);
    }

    /**
     * The pitch classes 0 to 11 that are in the set when inSet is true, or not in it when
     * false, ascending and each once.
     */
    private PitchSet classes(boolean inSet) {
        String s = new String();
        for (int i = 0; i < 12; i++)
            if (contains(i) == inSet)
                s = s + i + ",";
        return new PitchSet(s);
    }

    /**
     * The distinct pitch classes in normal order. Each rotation of the ascending classes is
     * tried in turn, and a later one replaces the best so far only when it is more packed, so a
     * symmetric set keeps its lowest first note. The actual pitch classes are kept.
     */
    public PitchSet getNormalForm() {
        PitchSet classes = classes(true);
        PitchSet best = classes;
        for (int r = 1; r < classes.noteArray.length; r++) {
            PitchSet candidate = classes.rotate(r);
            if (candidate.morePacked(best))
                best = candidate;
            }
        return best;
    }

    /**
     * Of the normal forms of the set and of its inversion, each moved to start on 0, the one
     * the normal-form rule finds more packed.
     */
    public PitchSet getPrimeForm() {
        PitchSet a = getNormalForm();
        a = a.transpose(-a.noteArray[0]);
        PitchSet b = invert().getNormalForm();
        b = b.transpose(-b.noteArray[0]);
        return b.morePacked(a) ? b : a;
    }

    /**
     * Compares the intervals from the first note to the last, then to the second-to-last, and
     * so on down to the second note; the first smaller one wins. Equal rows are not more packed.
     */
    private boolean morePacked(PitchSet other) {
        int[] x = noteArray, y = other.noteArray;
        for (int j = x.length - 1; j > 0; j--) {
            int diff = modTwelve(x[j] - x[0]) - modTwelve(y[j] - y[0]);
            if (diff != 0)
                return diff < 0;
            }
        return false;
    }
}
