/**
 * The interval-class vector of a set, as "Vector de clase de intervalo" shows it: how many
 * pairs of its distinct pitch classes lie 1, 2, 3, 4, 5 and 6 semitones apart, the shorter way
 * round. Repeated notes count once.
 */
public class IntervalVector {

    int[] counts = new int[6];

    public IntervalVector(PitchSet pitchset) {
        for (int i = 0; i < 12; i++)
            for (int j = i + 1; j < 12; j++)
                if (pitchset.contains(i) && pitchset.contains(j))
                    counts[Math.min(j - i, 12 - (j - i)) - 1]++;
    }

    /**
     * Written <0,0,1,1,1,0>, the counts for interval classes 1 to 6.
     */
    public String toString() {
        String s = new String("<");
        for (int i = 0; i < 6; i++)
            s = s + (i == 0 ? "" : ",") + counts[i];
        return s + ">";
    }
}
