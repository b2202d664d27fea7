package noppes.npcs.shared.common.util;

import java.math.BigInteger;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Orders text so that runs of digits compare as numbers ("item2" before "item10") and the rest as text, case aside. */
public class NaturalOrderComparator implements Comparator<String> {
    private static final Pattern CHUNK = Pattern.compile("\\d+|\\D+", Pattern.UNICODE_CHARACTER_CLASS);

    @Override
    public int compare(String a, String b) {
        Matcher ma = CHUNK.matcher(a), mb = CHUNK.matcher(b);
        while (ma.find() && mb.find()) {
            String ca = ma.group(), cb = mb.group();
            boolean digits = Character.isDigit(ca.charAt(0)) && Character.isDigit(cb.charAt(0));
            int c = digits ? new BigInteger(ca).compareTo(new BigInteger(cb)) : ca.compareToIgnoreCase(cb);
            if (c != 0)
                return c;
        }
        return Integer.compare(a.length(), b.length());
    }
}
