/*
 * Checks PitchSet's parsing, wrapping, normal and prime forms, IntervalVector and ForteNumber
 * through the strings they print, so each expected value is written as toString's comma-joined
 * notes.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The rules the main card's fields rest on: parsing, wrapping, normal and prime form, the
 * interval vector and the sizes that have no Forte name.
 */
public class PitchSetTest {

    static String normal(String s) {
        return new PitchSet(s).getNormalForm().toString();
    }

    static String prime(String s) {
        return new PitchSet(s).getPrimeForm().toString();
    }

    @Test
    public void anythingButDigitsSeparatesNotes() {
        assertEquals("0,4,7", new PitchSet("0, 4, 7").toString());
        assertEquals("0,7", new PitchSet("0,7,").toString());
        assertEquals("5", new PitchSet(",5").toString());
        // 13 folds to 1; the minus sign and the x only separate numbers, so -1 reads as 1; 120
        // folds 1, then 12 to 0, then 0.
        assertEquals("1,1,0", new PitchSet("13;-1 x 120").toString());
        assertEquals("", new PitchSet("").toString());
        assertEquals(0, new PitchSet(" , ").noteArray.length);
    }

    @Test
    public void modTwelveWrapsNegatives() {
        PitchSet set = new PitchSet();
        assertEquals(9, set.modTwelve(-3));
        assertEquals(0, set.modTwelve(-12));
        // In Java -13 % 12 is -1; adding 12 and taking % 12 again gives 11.
        assertEquals(11, set.modTwelve(-13));
        assertEquals(1, set.modTwelve(25));
    }

    @Test
    public void normalFormTakesTheSmallestSpanThenTheMostPackedThenTheLowestStart() {
        assertEquals("0,4,7", normal("7,0,4"));
        // Ascending 0,4,9 spans 9 and 4,9,0 spans 8, but 9,0,4 spans 7, so it wins though it does
        // not start lowest.
        assertEquals("9,0,4", normal("9,0,4"));
        // Every rotation of 2,5,8,11 ties at every interval, so the first one tried, starting on
        // 2, stays.
        assertEquals("2,5,8,11", normal("11,2,5,8"));
        // 5,6,10,11,1 and 10,11,1,5,6 both span 8; the next interval, 6 against 7, picks the
        // first.
        assertEquals("5,6,10,11,1", normal("5,6,10,11,1"));
        assertEquals("0,4,7", normal("4,7,0,4,7"));
        assertEquals("3", normal("3"));
    }

    @Test
    public void primeFormKeepsTheMorePackedOfTheSetAndItsInversion() {
        // The inversion 0,8,5 has normal form 5,8,0, moved to 0,3,7; both candidates span 7, and 3
        // beats 4 at the next interval.
        assertEquals("0,3,7", prime("0,4,7"));
        assertEquals("0,1,5,6,8", prime("0,1,5,6,8"));
        assertEquals("0,4,8", prime("8,4,0"));
    }

    @Test
    public void intervalVectorCountsDistinctPairs() {
        assertEquals("<0,0,1,1,1,0>", new IntervalVector(new PitchSet("0,4,7,4,0")).toString());
        assertEquals("<1,1,1,1,1,1>", new IntervalVector(new PitchSet("0,1,4,6")).toString());
        assertEquals("<1,1,1,1,1,1>", new IntervalVector(new PitchSet("0,1,3,7")).toString());
        assertEquals("<0,0,0,0,0,0>", new IntervalVector(new PitchSet("5")).toString());
    }

    @Test
    public void forteNumberNamesOnlyThreeToNineDistinctNotes() {
        assertEquals("3-11", new ForteNumber(new PitchSet("9,0,4")).toString());
        assertEquals("5-20", new ForteNumber(new PitchSet("5,6,10,11,1")).toString());
        assertEquals("", new ForteNumber(new PitchSet("0,7,7")).toString());
        assertEquals("", new ForteNumber(new PitchSet("0,1,2,3,4,5,6,7,8,9")).toString());
    }
}
