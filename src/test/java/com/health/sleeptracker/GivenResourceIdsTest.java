/*
 * Checks that the R constants loaded at run time still match the values written in checked-in
 * R.java sources. Each source is read as UTF-8 text, its declarations are pulled out with regular
 * expressions, and they are compared with the loaded classes through reflection. Styleable arrays
 * must hold the written ids in the written order, and library ids must equal the written values.
 */
package com.health.sleeptracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;

/**
 * The linked resources keep the values of the first commit's R files (excluded from the build):
 * the app's styleable attrs and the recyclerview and navigation ids the code reads.
 */
public class GivenResourceIdsTest {
    private static final Pattern ARRAY = Pattern.compile("int\\[\\] (\\w+) = \\{([^}]*)\\}");
    /**
     * Matches in file order: either a nested class header (group 1), or an int constant with its
     * name and value (groups 2 and 3). Each constant belongs to the last header matched.
     */
    private static final Pattern VALUE = Pattern.compile("class (\\w+) \\{|int (\\w+) = (\\d+);");

    @Test public void appStyleablesKeepTheirAttrIds() throws Exception {
        String given = read("src/main/java/com/health/sleeptracker/R.java");
        Matcher m = ARRAY.matcher(given);
        int checked = 0;
        while (m.find()) {
            int[] generated = (int[]) R.styleable.class.getField(m.group(1)).get(null);
            List<Integer> ids = new ArrayList<>();
            for (int id : generated) ids.add(id);
            int from = 0;
            for (String id : m.group(2).split(",")) {
                // The search starts after the previous hit, so extra generated ids may sit between
                // the written ones but the order must hold. For example, {5,7} against {5,6,7}: 5
                // is found at 0, so from=1; 7 is at 1 in the sublist, so from=3.
                int at = ids.subList(from, ids.size()).indexOf(Integer.parseInt(id.trim()));
                assertTrue(m.group(1) + " lacks " + id.trim(), at >= 0);
                from += at + 1;
            }
            checked++;
        }
        // A fixed count keeps the test from passing when the pattern matches nothing.
        assertEquals(18, checked);
    }

    @Test public void libraryIdsKeepTheirValues() throws Exception {
        checkValues("src/main/java/androidx/recyclerview/R.java", "androidx.recyclerview.R");
        checkValues("src/main/java/androidx/navigation/common/R.java", "androidx.navigation.common.R");
    }

    private static void checkValues(String file, String rClass) throws Exception {
        Matcher m = VALUE.matcher(read(file));
        String type = null;
        while (m.find()) {
            if (m.group(1) != null) { type = m.group(1); continue; }
            Field f = Class.forName(rClass + "$" + type).getField(m.group(2));
            assertEquals(rClass + "." + type + "." + m.group(2), Integer.parseInt(m.group(3)), f.getInt(null));
        }
    }

    private static String read(String path) throws Exception {
        return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
    }
}
